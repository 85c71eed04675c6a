// Stands in for Niagara's BString.
package javax.baja.sys;

public final class BString extends BSimple
{
  public static BString make(String s) { return new BString(s); }
  public static final BString DEFAULT = make("");
  private BString(String s) { this.s = s; }
  public String getString() { return s; }
  public BSimple decodeFromString(String s) { return make(s); }
  public boolean equals(Object o) { return o instanceof BString && ((BString)o).s.equals(s); }
  public int hashCode() { return s.hashCode(); }
  public String toString() { return s; }
  final String s;
}
