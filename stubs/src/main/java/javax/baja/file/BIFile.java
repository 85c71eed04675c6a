// Stands in for Niagara's BIFile.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

public interface BIFile
{
  String getFileName();
  boolean isDirectory();
  InputStream getInputStream() throws IOException;
}
