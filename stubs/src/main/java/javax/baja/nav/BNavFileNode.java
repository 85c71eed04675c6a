// Stands in for Niagara's BNavFileNode: a node of a nav file.
package javax.baja.nav;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class BNavFileNode extends BObject implements BINavNode
{
  BNavFileNode(BINavNode parent, String name, String ord, String icon) { this.parent = parent; this.name = name; this.ord = BOrd.make(ord); this.icon = BIcon.make(icon); }
  public String getNavName() { return name; }
  public String getNavDisplayName(Context cx) { return name; }
  public BOrd getNavOrd() { return ord; }
  public BINavNode getNavParent() { return parent; }
  public BINavNode[] getNavChildren() { return kids.toArray(new BINavNode[0]); }
  public boolean hasNavChildren() { return !kids.isEmpty(); }
  public BIcon getNavIcon() { return icon; }
  public String toString() { return name; }
  final BINavNode parent;
  final String name;
  final BOrd ord;
  final BIcon icon;
  final List<BNavFileNode> kids = new ArrayList<>();
}
