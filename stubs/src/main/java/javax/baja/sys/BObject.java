// Stands in for Niagara's BObject.
package javax.baja.sys;

import javax.baja.agent.AgentList;
import javax.baja.registry.Registry;

public abstract class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }
  public BComponent asComponent() { return (BComponent)this; }
  public BIcon getIcon() { return BIcon.std("object.png"); }
  public AgentList getAgents(Context cx) { return Registry.getAgents(this); }
  public String toString(Context cx) { return toString(); }
}
