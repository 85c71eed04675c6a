// Stands in for Niagara's BIcon.
package javax.baja.sys;

public final class BIcon extends BSimple
{
  public static BIcon std(String name) { return make("module://icons/x16/" + name); }
  public static BIcon make(String ord) { return new BIcon(ord); }
  public static final BIcon DEFAULT = std("object.png");
  private BIcon(String ord) { this.ord = ord; }
  public BSimple decodeFromString(String s) { return make(s); }
  public boolean equals(Object o) { return o instanceof BIcon && ((BIcon)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }
  public String toString() { return ord; }
  final String ord;
}
