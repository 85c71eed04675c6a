// Stands in for Niagara's BImage: an image named by its ord; draws nothing.
package javax.baja.gx;

import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.BSimple;

public class BImage extends BSimple
{
  public static BImage make(String ord) { return new BImage(ord); }
  public static BImage make(BIcon icon) { return make(icon.toString()); }
  BImage(String ord) { this.ord = ord; }
  public BImage getDisabledImage() { return this; }
  public double getWidth() { return 0; }
  public double getHeight() { return 0; }
  public List<BOrd> getOrdList() { return List.of(BOrd.make(ord)); }
  public String toString() { return ord; }
  final String ord;
}
