// Stands in for Niagara's BGridPane: its children in columns.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget
{
  public BGridPane() { this(1); }
  public BGridPane(int columns) { this.columns = columns; }
  public void setColumnCount(int n) { columns = n; }
  public int getColumnCount() { return columns; }
  public void setColumnGap(double gap) {}
  int columns;
}
