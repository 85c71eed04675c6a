// Stands in for Niagara's PlatformDaemon: a host's platform, whose stations are the folders in !stations (the local host) or !hosts/<host>/stations.
package javax.baja.platform;

import javax.baja.file.FilePath;
import javax.baja.naming.BHost;
import javax.baja.security.BUsernameAndPassword;

public class PlatformDaemon
{
  /**
   * Port and credentials are ignored here; Niagara's connects to the host's daemon.
   */
  public static PlatformDaemon make(BHost host, int port, BUsernameAndPassword credentials) { return new PlatformDaemon("!stations", "local:|fox:"); }
  public static PlatformDaemon make(String host, int port, String user, String pass) { return new PlatformDaemon("!hosts/" + host + "/stations", "ip:" + host + "|fox:"); }
  PlatformDaemon(String stations, String fox) { manager = new StationManager(new FilePath(stations).toFile().getAbsoluteFile(), fox); }
  public StationManager getStationManager() { return manager; }
  final StationManager manager;
}
