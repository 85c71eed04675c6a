// Stands in for Niagara's HxMgrColumn and its Name and Prop kinds.
package javax.baja.hx.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class HxMgrColumn
{
  public HxMgrColumn(String name) { this.name = name; }
  public Object get(Object node) { return null; }

  public static class Name extends HxMgrColumn
  {
    public Name() { super("Name"); }
    public Object get(Object node) { return ((BComplex)node).getDisplayName(null); }
  }

  public static class Prop extends HxMgrColumn
  {
    public Prop(Property prop) { super(prop.getDisplayName(null)); this.prop = prop; cx = prop.getFacets(); }
    public Object get(Object node) { return ((BComplex)node).get(prop); }
    final Property prop;
  }

  final String name;
  Context cx;
}
