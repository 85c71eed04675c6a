// Stands in for Niagara's BInsets.
package javax.baja.gx;

public class BInsets
{
  public static final BInsets DEFAULT = new BInsets();
}
