// Stands in for Niagara's Column.
package javax.baja.collection;

public class Column
{
  public Column(String name) { this.name = name; }
  public String toString() { return name; }
  final String name;
}
