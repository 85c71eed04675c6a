// Stands in for Niagara's BSize.
package javax.baja.gx;

public class BSize
{
  /**
   * The width and height are ignored here, unlike Niagara's BSize, which keeps them.
   */
  public static BSize make(double w, double h) { return new BSize(); }
}
