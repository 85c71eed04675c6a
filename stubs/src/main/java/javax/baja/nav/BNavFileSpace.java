// Stands in for Niagara's BNavFileSpace: the tree of a decoded nav file.
package javax.baja.nav;

import javax.baja.naming.BOrd;
import javax.baja.space.BSpace;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;

public class BNavFileSpace extends BSpace implements BINavNode
{
  public BINavNode getRootNode() { return root; }
  public String getNavName() { return "nav"; }
  public String getNavDisplayName(Context cx) { return "nav"; }
  public BOrd getNavOrd() { return BOrd.NULL; }
  public BINavNode getNavParent() { return null; }
  public BINavNode[] getNavChildren() { return new BINavNode[] { root }; }
  public boolean hasNavChildren() { return true; }
  public BIcon getNavIcon() { return BIcon.std("nav.png"); }

  // the first node, depth first, whose ord is the given one
  public BINavNode lookup(BOrd ord) { return lookup(root, ord.relativizeToSession()); }

  static BNavFileNode lookup(BNavFileNode node, BOrd ord)
  {
    if (node.ord.relativizeToSession().equals(ord)) return node;
    for (BNavFileNode kid : node.kids)
    {
      BNavFileNode found = lookup(kid, ord);
      if (found != null) return found;
    }
    return null;
  }

  BNavFileNode root;
}
