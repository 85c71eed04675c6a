// Stands in for Niagara's TreeController: the tree's mouse handling; popup on a right click, hyperlink on a double click.
package javax.baja.ui.tree;

import javax.baja.ui.event.BMouseEvent;

public class TreeController
{
  protected void popup(BMouseEvent event, TreeNode node) {}
  public void nodeDoubleClicked(BMouseEvent event, TreeNode node) {}
}
