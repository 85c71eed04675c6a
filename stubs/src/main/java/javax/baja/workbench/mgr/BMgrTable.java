// Stands in for Niagara's BMgrTable: the model's rows and the selected ones.
package javax.baja.workbench.mgr;

import java.util.Arrays;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

public class BMgrTable extends BWidget
{
  BMgrTable(MgrModel model) { this.model = model; }
  public BComponent getComponentAt(int row) { return model.getRows()[row]; }
  public void setSelection(int... rows) { selection = rows; }
  public BComponent[] getSelectedComponents() { return Arrays.stream(selection).mapToObj(this::getComponentAt).toArray(BComponent[]::new); }
  final MgrModel model;
  int[] selection = {};
}
