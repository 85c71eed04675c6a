// Stands in for Niagara's BFileSystem: the local file system.
package javax.baja.file;

import java.io.File;

public class BFileSystem
{
  public static final BFileSystem INSTANCE = new BFileSystem();
  public BIFile findFile(FilePath p) { File f = p.toFile(); return f.isDirectory() ? new BDirectory(f) : f.exists() ? new BDataFile(f) : null; }
  public BIFile resolveFile(FilePath p) { return findFile(p); }
  public BDirectory makeDir(FilePath p) { p.toFile().mkdirs(); return new BDirectory(p.toFile()); }
}
