// Stands in for Niagara's HyperlinkInfo.
package javax.baja.ui;

import javax.baja.naming.BOrd;
import javax.baja.ui.event.BMouseEvent;

public class HyperlinkInfo
{
  public HyperlinkInfo(BOrd ord, BMouseEvent event) { this.ord = ord; }
  public BOrd getOrd() { return ord; }
  final BOrd ord;
}
