// Stands in for Niagara's BTreePane: its tree as child "tree".
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.tree.BTree;

public class BTreePane extends BWidget
{
  public BTreePane(BTree tree) { add("tree", tree); }
}
