// Stands in for Niagara's Mark: a value and the name to give it.
package javax.baja.space;

import javax.baja.sys.BValue;

public class Mark
{
  public Mark(BValue value, String name) { this.value = value; this.name = name; }
  public BValue getValue() { return value; }
  public String getName() { return name; }
  final BValue value;
  final String name;
}
