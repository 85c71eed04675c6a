// Stands in for Niagara's Theme: brushes and fonts that paint nothing.
package com.tridium.ui.theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;

public class Theme
{
  public static Theme widget() { return INSTANCE; }
  public BBrush getControlBackground() { return new BBrush(); }
  public BBrush getControlHighlight() { return new BBrush(); }
  public BBrush getControlShadow() { return new BBrush(); }
  public BFont getBoldText() { return new BFont(); }
  static final Theme INSTANCE = new Theme();
}
