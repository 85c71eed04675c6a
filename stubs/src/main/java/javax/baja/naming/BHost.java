// Stands in for Niagara's BHost: a host and its sessions; the local host and the remote hosts met so far.
package javax.baja.naming;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BObject;

public abstract class BHost extends BObject
{
  public static BHost[] getAllHosts() { return hosts.toArray(new BHost[0]); }
  public static BHost[] getRemoteHosts() { return hosts.stream().filter(h -> h != BLocalHost.INSTANCE).toArray(BHost[]::new); }
  protected BHost(String hostname) { this.hostname = hostname; hosts.add(this); }
  public String getHostname() { return hostname; }
  public BISession[] getChildSessions() { return sessions.toArray(new BISession[0]); }
  public final List<BISession> sessions = new ArrayList<>();
  static final List<BHost> hosts = new ArrayList<>();
  final String hostname;
}
