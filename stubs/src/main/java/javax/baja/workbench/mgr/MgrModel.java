// Stands in for Niagara's MgrModel: the rows are the target's children of the include types that accept keeps.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public class MgrModel
{
  public MgrModel(BAbstractManager manager) { this.manager = manager; }
  protected String makeTableTitle() { return ""; }
  protected MgrColumn[] makeColumns() { return new MgrColumn[0]; }
  public Type[] getIncludeTypes() { return new Type[0]; }
  public MgrTypeInfo[] getNewTypes() { return new MgrTypeInfo[0]; }
  public BComponent newInstance(MgrTypeInfo type) throws Exception { return type.newInstance(); }
  public boolean accept(BComponent c) { return true; }
  public String getTableTitle() { return title; }
  public MgrColumn[] getColumns() { return columns; }
  public BComponent[] getRows() { return rows.toArray(new BComponent[0]); }
  public String getText(int row, int col)
  {
    return columns[col].toDisplayString(rows.get(row), columns[col].get(rows.get(row)), null);
  }

  public void load(BComponent target)
  {
    this.target = target;
    title = makeTableTitle();
    columns = makeColumns();
    for (MgrColumn c : columns) c.manager = manager;
    rows.clear();
    for (BComponent kid : target.getChildComponents())
      for (Type t : getIncludeTypes()) if (kid.getType().is(t) && accept(kid)) { rows.add(kid); break; }
  }

  final BAbstractManager manager;
  final List<BComponent> rows = new ArrayList<>();
  BComponent target;
  MgrColumn[] columns;
  String title;
}
