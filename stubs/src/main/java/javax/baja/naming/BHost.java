// Stands in for Niagara's BHost: a host and its sessions (its nav children); the local host and the remote hosts met so far.
package javax.baja.naming;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nav.BINavNode;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public abstract class BHost extends BObject implements BINavNode
{
  public static BHost[] getAllHosts() { return hosts.toArray(new BHost[0]); }
  public static BHost[] getRemoteHosts() { return hosts.stream().filter(h -> h != BLocalHost.INSTANCE).toArray(BHost[]::new); }
  protected BHost(String hostname) { this.hostname = hostname; hosts.add(this); }
  public String getHostname() { return hostname; }
  public BISession[] getChildSessions() { return sessions.toArray(new BISession[0]); }
  public String getNavName() { return hostname; }
  public String getNavDisplayName(Context cx) { return hostname; }
  public BOrd getNavOrd() { return BOrd.make(this == BLocalHost.INSTANCE ? "local:" : "ip:" + hostname); }
  /**
   * In this stub a host has no nav parent, while in Niagara the hosts are children of the nav
   * root.
   */
  public BINavNode getNavParent() { return null; }
  public BINavNode[] getNavChildren() { return getChildSessions(); }
  public boolean hasNavChildren() { return !sessions.isEmpty(); }
  public BIcon getNavIcon() { return BIcon.std("host.png"); }
  public final List<BISession> sessions = new ArrayList<>();
  static final List<BHost> hosts = new ArrayList<>();
  final String hostname;
}
