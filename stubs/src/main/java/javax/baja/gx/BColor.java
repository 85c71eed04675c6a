// Stands in for Niagara's BColor.
package javax.baja.gx;

public class BColor extends BBrush
{
  public static final BColor black = make(0);
  /**
   * The rgb value is ignored here, unlike Niagara's BColor, which keeps it.
   */
  public static BColor make(int rgb) { return new BColor(); }
  public BBrush toBrush() { return this; }
}
