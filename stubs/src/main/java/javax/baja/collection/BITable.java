// Stands in for Niagara's BITable.
package javax.baja.collection;

public interface BITable
{
  ColumnList getColumns();
  int size();
  Object get(int row, Column col);
  default String getString(int row, Column col) { return String.valueOf(get(row, col)); }
}
