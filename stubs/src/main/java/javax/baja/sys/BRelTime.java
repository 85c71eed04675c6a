// Stands in for Niagara's BRelTime.
package javax.baja.sys;

public final class BRelTime extends BSimple
{
  public static BRelTime make(long millis) { return new BRelTime(millis); }
  private BRelTime(long millis) { this.millis = millis; }
  public long getMillis() { return millis; }
  final long millis;
}
