// Stands in for Niagara's BqlTableModel: runs "select <columns> from <extent> where <predicate>" from its base.
package javax.baja.workbench.bql.table;

import com.tridium.bql.BqlQuery;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class BqlTableModel
{
  BqlTableModel(BqlTableColumn[] columns) { this.columns = columns; }
  public void setExtent(String extent) { this.extent = extent; }
  public void setPredicate(String predicate) { this.predicate = predicate; }
  public void setBase(BObject base, String ord) { this.base = BOrd.make(ord).get(base); }
  public void load()
  {
    String paths = Stream.of(columns).map(c -> c.path).collect(Collectors.joining(", "));
    table = BqlQuery.make("select " + paths + " from " + extent + (predicate == null ? "" : " where " + predicate)).run((BComponent)base);
  }
  public int getRowCount() { return table.size(); }
  public Object getValueAt(int row, int col) { return table.get(row, table.getColumns().get(col)); }
  final BqlTableColumn[] columns;
  String extent, predicate;
  BObject base;
  BITable table;
}
