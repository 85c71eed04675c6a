// Stands in for Niagara's BWbLocatorBar: told by the shell when the active view changes.
package javax.baja.workbench;

import javax.baja.ui.pane.BEdgePane;

public class BWbLocatorBar extends BEdgePane
{
  public void activeViewChanged() {}
}
