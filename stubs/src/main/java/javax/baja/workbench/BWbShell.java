// Stands in for Niagara's BWbShell: the Workbench window (BNiagaraWbShell does the work); an unplaced widget belongs to the last made.
package javax.baja.workbench;

import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.ui.BWidget;
import javax.baja.ui.HyperlinkInfo;

public abstract class BWbShell extends BWidget
{
  public static BWbShell current;
  protected BWbShell() { current = this; }
  public abstract void hyperlink(BOrd ord);
  public void hyperlink(HyperlinkInfo info) { hyperlink(info.getOrd()); }
  public abstract OrdTarget getActiveOrdTarget();
}
