// Stands in for Niagara's BPxView: a dynamic view of its parent component, listed among its agents.
package javax.baja.agent;

import javax.baja.naming.BOrd;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BPxView extends BComponent implements AgentInfo
{
  public static final Property icon = newProperty(0, BIcon.DEFAULT, null);
  public static final Property pxFile = newProperty(0, BOrd.NULL, null);
  public BIcon getIcon() { return (BIcon)get(icon); }
  public void setIcon(BIcon v) { set(icon, v); }
  public BOrd getPxFile() { return (BOrd)get(pxFile); }
  public void setPxFile(BOrd v) { set(pxFile, v); }
  public String getAgentId() { return getName(); }
  public TypeInfo getAgentType() { return getType(); }
  public BIcon getIcon(Context cx) { return getIcon(); }
}
