// Stands in for Niagara's RemoteStation: a station folder of a platform.
package javax.baja.platform;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.baja.file.BDirectory;
import javax.baja.naming.BOrd;

public class RemoteStation
{
  RemoteStation(File dir, String fox) { this.dir = dir; this.fox = fox; }
  public String getName() { return dir.getName(); }
  /**
   * A station is only ever idle or running here, while Niagara's BStationStatus also has states
   * such as starting and stopping.
   */
  public BStationStatus getStatus() { return StationManager.running.contains(dir) ? BStationStatus.running : BStationStatus.idle; }
  public boolean canStart() { return new File(dir, "config.bog").isFile(); }
  public BOrd getFoxOrd() { return BOrd.make(fox); }
  public void makeLocalCopy(BDirectory to, IPlatformOperationListener l) throws IOException { StationManager.copy(dir, to.getFilePath().toFile(), l); }
  public void start(IPlatformOperationListener l)
  {
    if (l.isCanceled()) return;
    l.notifyStatus("Starting " + getName());
    StationManager.running.add(dir);
  }
  public void delete(IPlatformOperationListener l) throws IOException
  {
    StationManager.running.remove(dir);
    try (Stream<Path> s = Files.walk(dir.toPath()))
    {
      for (Path p : (Iterable<Path>)s.sorted(Comparator.reverseOrder())::iterator)
      {
        if (l.isCanceled()) return;
        l.notifyStatus("Deleting " + p);
        Files.delete(p);
      }
    }
  }
  final File dir;
  final String fox;
}
