// Stands in for Niagara's MgrColumn and its kinds; flag 1 is editable; a property's editor is the one its fieldEditor facet names, else a plain one.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.workbench.BWbEditor;

public class MgrColumn
{
  public static final int EDITABLE = 1;
  public MgrColumn(String name) { this(name, 0); }
  /**
   * The name is dropped here, unlike Niagara, whose column keeps it for its header.
   */
  public MgrColumn(String name, int flags) { this.flags = flags; }
  public int getFlags() { return flags; }
  public BAbstractManager getManager() { return manager; }
  public Object get(Object row) { return null; }
  public String toDisplayString(Object row, Object value, Context cx) { return String.valueOf(value); }
  public BValue load(MgrEditRow row) { return null; }
  public void save(MgrEditRow row, BValue cell, Context cx) throws Exception {}
  public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor editor)
  {
    if (editor == null) editor = new BWbEditor();
    editor.loadValue(rows[0].getCell(col));
    return editor;
  }
  public void fromEditor(MgrEditRow[] rows, int col, BWbEditor editor) throws Exception
  {
    BValue value = (BValue)editor.saveValue();
    for (MgrEditRow row : rows) row.setCell(col, value);
  }

  public static class Name extends MgrColumn
  {
    public Name() { super("Name"); }
    public Object get(Object row) { return ((BComponent)row).getDisplayName(null); }
  }

  public static class Type extends MgrColumn
  {
    public Type(int flags) { super("Type", flags); }
    public Object get(Object row) { return ((BComponent)row).getType().getDisplayName(null); }
  }

  public static class Prop extends MgrColumn
  {
    public Prop(Property prop) { this(prop, 0); }
    public Prop(Property prop, int flags) { this(prop.getDisplayName(null), prop, flags); }
    public Prop(String name, Property prop, int flags) { super(name, flags); this.prop = prop; }
    public Object get(Object row) { return ((BComplex)row).get(prop); }
    public String toDisplayString(Object row, Object value, Context cx) { return value == null ? "" : ((BComplex)row).propertyValueToString(prop, cx); }
    public BValue load(MgrEditRow row) { return row.getTarget().get(prop).newCopy(); }
    public void save(MgrEditRow row, BValue cell, Context cx) { row.getTarget().set(prop, cell.newCopy(), cx); }
    public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor editor)
    {
      Object fe = prop.getFacets().get("fieldEditor");
      try { if (editor == null && fe != null) editor = (BWbEditor)Sys.getType(fe.toString()).getInstance(); }
      catch (Exception e) { throw new RuntimeException(e); }
      return super.toEditor(rows, col, editor);
    }
    final Property prop;
  }

  final int flags;
  BAbstractManager manager;
}
