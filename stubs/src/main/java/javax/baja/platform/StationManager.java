// Stands in for Niagara's StationManager: a platform's stations are the folders in its stations folder; a started one is marked running, nothing is spawned.
package javax.baja.platform;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import javax.baja.file.BDirectory;

public class StationManager
{
  StationManager(File dir, String fox) { this.dir = dir; this.fox = fox; }
  public RemoteStation getStation(String name) { File f = new File(dir, name); return f.isDirectory() ? new RemoteStation(f, fox) : null; }
  public RemoteStation[] getAllStations()
  {
    File[] kids = dir.listFiles(File::isDirectory);
    return kids == null ? new RemoteStation[0] : Arrays.stream(kids).sorted().map(f -> new RemoteStation(f, fox)).toArray(RemoteStation[]::new);
  }
  public void stopAllStations(IPlatformOperationListener l)
  {
    for (RemoteStation s : getAllStations())
    {
      if (l.isCanceled()) return;
      l.notifyStatus("Stopping " + s.getName());
      running.remove(s.dir);
    }
  }
  public void createStation(BDirectory from, String name, IPlatformOperationListener l) throws IOException { copy(from.getFilePath().toFile(), new File(dir, name), l); }
  /**
   * Here a reboot only notifies and clears the running marks, while Niagara's rebootSync restarts
   * the host's platform.
   */
  public void rebootSync(IPlatformOperationListener l) { l.notifyStatus("Rebooting " + dir); stopAllStations(l); }

  static void copy(File from, File to, IPlatformOperationListener l) throws IOException
  {
    try (Stream<Path> s = Files.walk(from.toPath()))
    {
      for (Path p : (Iterable<Path>)s::iterator)
      {
        if (l.isCanceled()) return;
        Path t = to.toPath().resolve(from.toPath().relativize(p));
        l.notifyStatus("Copying " + t);
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Set<File> running = new HashSet<>();
  final File dir;
  final String fox;
}
