// Stands in for Niagara's BTree.
package javax.baja.ui.tree;

import javax.baja.ui.BWidget;

public class BTree extends BWidget
{
  public BTree(TreeModel model) { this.model = model; model.tree = this; }
  public TreeController getController() { return controller; }
  public void setController(TreeController c) { controller = c; }
  final TreeModel model;
  TreeController controller = new TreeController();
}
