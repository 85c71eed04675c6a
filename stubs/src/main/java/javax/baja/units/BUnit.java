// Stands in for Niagara's BUnit.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BUnit extends BSimple
{
  public static BUnit getUnit(String name)
  {
    // Finds units only once UnitDatabase.getDefault has filled the map; Niagara's loads its
    // database itself.
    BUnit unit = UnitDatabase.units.get(name);
    if (unit == null) throw new IllegalArgumentException("Unknown unit: " + name);
    return unit;
  }
  BUnit(String name, String symbol) { this.name = name; this.symbol = symbol; }
  public String getSymbol() { return symbol; }
  public String toString() { return name; }
  final String name, symbol;
}
