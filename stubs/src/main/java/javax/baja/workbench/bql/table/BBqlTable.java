// Stands in for Niagara's BBqlTable: a table of a BQL query's rows.
package javax.baja.workbench.bql.table;

import javax.baja.ui.BWidget;

public class BBqlTable extends BWidget
{
  public BBqlTable(BqlTableColumn[] columns) { model = new BqlTableModel(columns); }
  public BqlTableModel getBqlModel() { return model; }
  public BqlTableController getController() { return controller; }
  public void setController(BqlTableController c) { controller = c; }
  final BqlTableModel model;
  BqlTableController controller = new BqlTableController();
}
