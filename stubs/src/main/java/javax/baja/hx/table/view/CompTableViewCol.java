// Stands in for Niagara's CompTableViewCol and its Name and Prop kinds; a column with an editor is edited through it.
package javax.baja.hx.table.view;

import javax.baja.hx.BHxFieldEditor;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class CompTableViewCol
{
  public CompTableViewCol(String name, int flags) { this.name = name; }
  public Object get(Object obj) { return null; }
  public BHxFieldEditor getEditor(BComponent[] comps) { return null; }
  public void save(BComponent[] comps, BValue newValue, Context cx) {}

  public static class Name extends CompTableViewCol
  {
    public Name() { super("Name", 0); }
    public Object get(Object obj) { return ((BComplex)obj).getDisplayName(null); }
  }

  public static class Prop extends CompTableViewCol
  {
    public Prop(Property prop, int flags) { super(prop.getDisplayName(null), flags); this.prop = prop; cx = prop.getFacets(); }
    public Object get(Object obj) { return ((BComplex)obj).get(prop); }
    final Property prop;
  }

  final String name;
  Context cx;
}
