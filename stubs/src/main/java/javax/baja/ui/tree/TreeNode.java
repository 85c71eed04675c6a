// Stands in for Niagara's TreeNode.
package javax.baja.ui.tree;

public abstract class TreeNode
{
  /**
   * Parent is dropped; Niagara's node keeps it.
   */
  public TreeNode(TreeModel model, TreeNode parent) { this.model = model; }
  public TreeModel getModel() { return model; }
  public BTree getTree() { return model.tree; }
  public boolean isExpanded() { return expanded; }
  public void setExpanded(boolean b) { expanded = b; }
  final TreeModel model;
  boolean expanded;
}
