// Stands in for Niagara's TreeModel.
package javax.baja.ui.tree;

public abstract class TreeModel
{
  public abstract int getRootCount();
  public abstract TreeNode getRoot(int index);
  public void updateTree() {}
  BTree tree;
}
