// Stands in for Niagara's BDouble.
package javax.baja.sys;

import javax.baja.units.BUnit;

public final class BDouble extends BSimple
{
  public static BDouble make(double d) { return new BDouble(d); }
  public static final BDouble DEFAULT = make(0);
  private BDouble(double d) { this.d = d; }
  public double getDouble() { return d; }
  public BSimple decodeFromString(String s) { return make(Double.parseDouble(s)); }
  public boolean equals(Object o) { return o instanceof BDouble && Double.compare(((BDouble)o).d, d) == 0; }
  public int hashCode() { return Double.hashCode(d); }
  public String toString() { return String.valueOf(d); }

  // formats with the precision (1 by default) and units of the context's facets
  public static String toString(double d, Context cx)
  {
    BFacets f = cx == null ? BFacets.NULL : cx.getFacets();
    BObject precision = f.get("precision");
    BObject units = f.get("units");
    String s = String.format("%." + (precision == null ? 1 : ((BInteger)precision).getInt()) + "f", d);
    return units == null ? s : s + " " + ((BUnit)units).getSymbol();
  }
  public String toString(Context cx) { return toString(d, cx); }
  final double d;
}
