// Stands in for Niagara's BWidget: a component holding its child widgets by name, its bounds and state; paints nothing.
package javax.baja.ui;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.workbench.BWbShell;

public class BWidget extends BComponent
{
  public BWidget getParentWidget() { return getParent() instanceof BWidget ? (BWidget)getParent() : null; }
  public BWbShell getWbShell() { BComplex c = this; while (c != null && !(c instanceof BWbShell)) c = c.getParent(); return c == null ? BWbShell.current : (BWbShell)c; }
  public void put(String name, BWidget w) { if (getProperty(name) != null) remove(name); if (w != null) add(name, w); }
  public void removeAll() { for (Property p : getPropertiesArray()) if (p.isDynamic()) remove(p); }
  public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot) {}
  public void relayout() {}
  public void doLayout(BWidget[] kids) {}
  public void computePreferredSize() {}
  public double getPreferredWidth() { return 0; }
  public double getPreferredHeight() { return 0; }
  /**
   * Only width and height are kept here and x and y are ignored, unlike Niagara, where the widget
   * keeps its position too.
   */
  public void setBounds(double x, double y, double w, double h) { width = w; height = h; }
  public double getWidth() { return width; }
  public double getHeight() { return height; }
  double width, height;
}
