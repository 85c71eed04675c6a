// Stands in for Niagara's BFoxSession: a session to the station started in this process; its nav ord is "local:".
package com.tridium.fox.sys;

import javax.baja.naming.BHost;
import javax.baja.naming.BISession;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;

public class BFoxSession extends BObject implements BISession
{
  public BFoxSession(BHost host) { this.host = host; host.sessions.add(this); }
  public void close() { host.sessions.remove(this); }
  public boolean isConnected() { return host.sessions.contains(this) && Sys.getStation() != null && Sys.getStation().isRunning(); }
  public String getNavName() { return "fox"; }
  public String getNavDisplayName(Context cx) { return "Station (" + Sys.getStationHome().getName() + ")"; }
  public BOrd getNavOrd() { return BOrd.make("local:"); }
  public BINavNode getNavParent() { return null; }
  public BINavNode[] getNavChildren() { return new BINavNode[] { Sys.getStation() }; }
  public boolean hasNavChildren() { return true; }
  public BIcon getNavIcon() { return BIcon.std("site.png"); }
  final BHost host;
}
