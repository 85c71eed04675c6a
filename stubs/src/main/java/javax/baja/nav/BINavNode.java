// Stands in for Niagara's BINavNode.
package javax.baja.nav;

import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;

public interface BINavNode
{
  String getNavName();
  String getNavDisplayName(Context cx);
  BOrd getNavOrd();
  BINavNode getNavParent();
  BINavNode[] getNavChildren();
  boolean hasNavChildren();
  BIcon getNavIcon();
}
