// Stands in for Niagara's BDataFile: a file of the local file system.
package javax.baja.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.baja.sys.BObject;

public class BDataFile extends BObject implements BIFile
{
  public BDataFile(File file) { this.file = file; }
  public String getFileName() { return file.getName(); }
  public boolean isDirectory() { return false; }
  public InputStream getInputStream() throws IOException { return new FileInputStream(file); }
  public String toString() { return file.getPath(); }
  final File file;
}
