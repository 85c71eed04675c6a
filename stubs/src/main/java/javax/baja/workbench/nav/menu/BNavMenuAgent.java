// Stands in for Niagara's BNavMenuAgent: the host's popup menu for a nav node.
package javax.baja.workbench.nav.menu;

import javax.baja.sys.BObject;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;

public class BNavMenuAgent
{
  public static BNavMenuAgent makeFor(BObject object) { return new BNavMenuAgent(); }
  public BMenu makeMenu(BWidget owner, BObject object)
  {
    return BMenu.make(owner, SPEC);
  }
  public static final String SPEC = "views/propertySheet,helpGuide,helpRef,spyLocal,spyRemote - cut copy paste duplicate delete - rename reorder - spyRemote find";
}
