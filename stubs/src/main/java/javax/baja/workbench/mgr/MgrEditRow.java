// Stands in for Niagara's MgrEditRow: a component being edited and its cells, one a column.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEditRow
{
  MgrEditRow(BComponent target, int columns) { this.target = target; cells = new BValue[columns]; }
  public BComponent getTarget() { return target; }
  public BValue getCell(int col) { return cells[col]; }
  public void setCell(int col, BValue value) { cells[col] = value; }
  final BComponent target;
  final BValue[] cells;
}
