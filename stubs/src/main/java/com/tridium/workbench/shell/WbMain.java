// Stands in for Niagara's WbMain.
package com.tridium.workbench.shell;

import javax.baja.naming.BOrd;
import javax.baja.workbench.BWbShell;

public class WbMain
{
  public static void openHelp(BWbShell shell, BOrd ord) { shell.hyperlink(ord); }
}
