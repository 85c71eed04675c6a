// Stands in for Niagara's BInteger.
package javax.baja.sys;

public final class BInteger extends BSimple
{
  public static BInteger make(int i) { return new BInteger(i); }
  public static final BInteger DEFAULT = make(0);
  private BInteger(int i) { this.i = i; }
  public int getInt() { return i; }
  public BSimple decodeFromString(String s) { return make(Integer.parseInt(s)); }
  public boolean equals(Object o) { return o instanceof BInteger && ((BInteger)o).i == i; }
  public int hashCode() { return i; }
  public String toString() { return String.valueOf(i); }
  final int i;
}
