// Stands in for Niagara's hx property sheet, written for host views: a property whose fieldEditor has an hx agent goes through it.
package javax.baja.hx;

import javax.baja.agent.AgentList;
import javax.baja.io.HtmlWriter;
import javax.baja.registry.Registry;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public class BHxPropertySheet extends BHxView
{
  public static final BHxPropertySheet INSTANCE = new BHxPropertySheet();

  public void write(HxOp op) throws Exception
  {
    BComponent c = (BComponent)op.get();
    HtmlWriter out = op.getHtmlWriter();
    out.w("<table class='table'>");
    for (Property p : c.getPropertiesArray())
    {
      BHxFieldEditor fe = editor(p);
      out.w("<tr><td>").safe(p.getDisplayName(op)).w("</td><td>");
      if (fe != null) fe.write(op.make(p.getName(), c.get(p)));
      else if (!(c.get(p) instanceof BComponent)) out.safe(c.propertyValueToString(p, op));
      out.w("</td></tr>");
    }
    out.w("</table><input type='submit' value='Save'/>");
  }

  public void save(HxOp op) throws Exception
  {
    BComponent c = (BComponent)op.get();
    for (Property p : c.getPropertiesArray())
    {
      BHxFieldEditor fe = editor(p);
      BValue v = fe == null ? null : (BValue)fe.save(op.make(p.getName(), c.get(p)));
      if (v != null && !v.equivalent(c.get(p))) c.set(p, v, op);
    }
  }

  /**
   * Only a fieldEditor facet finds an editor here. Niagara also picks hx editors registered on the
   * value's type, so properties without that facet stay read-only text in this stub.
   */
  static BHxFieldEditor editor(Property p) throws Exception
  {
    BObject spec = p.getFacets().get("fieldEditor");
    AgentList on = spec == null ? new AgentList() : Registry.getAgentsOn(spec.toString());
    for (int i = 0; i < on.size(); i++) if (HxUtil.is(on.get(i), BHxFieldEditor.class)) return (BHxFieldEditor)on.get(i).getAgentType().getInstance();
    return null;
  }
}
