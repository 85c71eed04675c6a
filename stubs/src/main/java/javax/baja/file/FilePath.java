// Stands in for Niagara's FilePath: "!" leads a path under the Niagara home (system property niagara.home, else the current directory).
package javax.baja.file;

import java.io.File;

public class FilePath
{
  public FilePath(String body) { this.body = body; }
  public FilePath merge(String child) { return new FilePath(body + "/" + child); }
  public File toFile() { return body.startsWith("!") ? new File(System.getProperty("niagara.home", "."), body.substring(1)) : new File(body); }
  final String body;
}
