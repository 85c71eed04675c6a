// Stands in for Niagara's BAuxWidget: a widget whose painting and mouse handling its Support does.
package javax.baja.ui.util;

import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;

public class BAuxWidget extends BWidget
{
  public BAuxWidget(Support support) { this.support = support; }
  public Support getSupport() { return support; }
  public abstract static class Support { public void mousePressed(BMouseEvent event) {} }
  final Support support;
}
