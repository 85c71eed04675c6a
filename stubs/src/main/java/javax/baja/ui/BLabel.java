// Stands in for Niagara's BLabel.
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.ui.enums.BHalign;

public class BLabel extends BWidget
{
  public BLabel(String text) { this(null, text); }
  public BLabel(BImage image) { this(image, ""); }
  /**
   * Drops the text, which Niagara's BLabel keeps.
   */
  public BLabel(BImage image, String text) { this.image = image; }
  public BImage getImage() { return image; }
  public void setHalign(BHalign halign) { this.halign = halign; }
  final BImage image;
  BHalign halign;
}
