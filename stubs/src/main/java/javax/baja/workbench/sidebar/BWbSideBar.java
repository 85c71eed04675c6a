// Stands in for Niagara's BWbSideBar.
package javax.baja.workbench.sidebar;

import javax.baja.workbench.BWbEditor;

public class BWbSideBar extends BWbEditor
{
  public boolean hasCloseCommand() { return true; }
}
