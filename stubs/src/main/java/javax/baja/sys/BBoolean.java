// Stands in for Niagara's BBoolean.
package javax.baja.sys;

public final class BBoolean extends BSimple
{
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean DEFAULT = FALSE;
  public static BBoolean make(boolean b) { return b ? TRUE : FALSE; }
  private BBoolean(boolean b) { this.b = b; }
  public boolean getBoolean() { return b; }
  public BSimple decodeFromString(String s) { return make(Boolean.parseBoolean(s)); }
  public String toString() { return String.valueOf(b); }
  public String toString(Context cx)
  {
    BObject text = cx == null ? null : cx.getFacets().get(b ? "trueText" : "falseText");
    return text == null ? toString() : text.toString();
  }
  final boolean b;
}
