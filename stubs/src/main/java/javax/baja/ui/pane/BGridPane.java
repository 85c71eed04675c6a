// Stands in for Niagara's BGridPane: its children in columns.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget
{
  public BGridPane() {}
  /**
   * The column count is dropped; Niagara's BGridPane lays children out in it.
   */
  public BGridPane(int columns) {}
  public void setColumnCount(int n) {}
  public void setColumnGap(double gap) {}
}
