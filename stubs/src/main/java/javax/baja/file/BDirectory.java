// Stands in for Niagara's BDirectory: a folder of the local file system.
package javax.baja.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.baja.sys.BObject;

public class BDirectory extends BObject implements BIDirectory
{
  public BDirectory(File file) { this.file = file; }
  public String getFileName() { return file.getName(); }
  public boolean isDirectory() { return true; }
  public InputStream getInputStream() throws IOException { throw new IOException("Directory: " + file); }
  public BIFile[] listFiles()
  {
    File[] kids = file.listFiles();
    Arrays.sort(kids);
    return Arrays.stream(kids).map(f -> f.isDirectory() ? new BDirectory(f) : new BDataFile(f)).toArray(BIFile[]::new);
  }
  public FilePath getFilePath() { return new FilePath(file.getPath()); }
  public String toString() { return file.getPath(); }
  final File file;
}
