// Stands in for Niagara's BFont: measures nothing.
package javax.baja.gx;

public class BFont
{
  public double width(String s) { return 0; }
  public double getHeight() { return 0; }
  public double getAscent() { return 0; }
}
