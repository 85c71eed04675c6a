// Stands in for Niagara's BBorderPane: its content as child "content".
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BInsets;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget
{
  public BBorderPane(BWidget content) { put("content", content); }
  /**
   * Border and insets are ignored; Niagara draws them.
   */
  public BBorderPane(BWidget content, BBorder border, BInsets insets) { this(content); }
  public BBorderPane(BWidget content, double top, double right, double bottom, double left) { this(content); }
  public void setFill(BBrush fill) {}
}
