// Stands in for Niagara's BFoxSession: a session to the station started in this process, open from its making to close(), which fire nav events on its host; its nav ord is "local:".
package com.tridium.fox.sys;

import javax.baja.naming.BHost;
import javax.baja.naming.BISession;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nav.BNavRoot;
import javax.baja.nav.NavEvent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;

public class BFoxSession extends BObject implements BISession
{
  public BFoxSession(BHost host) { this.host = host; host.sessions.add(this); BNavRoot.INSTANCE.fireNavEvent(NavEvent.makeAdded(host, getNavName(), null)); }
  public void close() { host.sessions.remove(this); BNavRoot.INSTANCE.fireNavEvent(NavEvent.makeRemoved(host, getNavName(), null)); }
  /**
   * Connected only to this process's station, unlike Niagara's fox session over the network.
   */
  public boolean isConnected() { return host.sessions.contains(this) && Sys.getStation() != null && Sys.getStation().isRunning(); }
  public String getNavName() { return "fox"; }
  public String getNavDisplayName(Context cx) { return "Station (" + Sys.getStationHome().getName() + ")"; }
  public BOrd getNavOrd() { return BOrd.make("local:"); }
  public BINavNode getNavParent() { return host; }
  public BINavNode[] getNavChildren() { return new BINavNode[] { Sys.getStation() }; }
  public boolean hasNavChildren() { return true; }
  public BIcon getNavIcon() { return BIcon.std("site.png"); }
  final BHost host;
}
