// Stands in for Niagara's BqlTableController: a right click asks makePopup for the menu to open.
package javax.baja.workbench.bql.table;

import javax.baja.ui.BMenu;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.workbench.nav.menu.BNavMenuAgent;

public class BqlTableController
{
  public BMenu popup(BMouseEvent event) { return makePopup(new BqlTableSubject()); }
  protected BMenu makePopup(BqlTableSubject subject) { return BMenu.make(null, BNavMenuAgent.SPEC); }
}
