// Stands in for Niagara's ColumnList.
package javax.baja.collection;

public class ColumnList
{
  public ColumnList(Column[] columns) { this.columns = columns; }
  public Column get(int i) { return columns[i]; }
  final Column[] columns;
}
