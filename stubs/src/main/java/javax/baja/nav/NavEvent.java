// Stands in for Niagara's NavEvent.
package javax.baja.nav;

import javax.baja.naming.BOrd;
import javax.baja.sys.Context;

public class NavEvent
{
  public static NavEvent makeReplaced(BOrd parentOrd, String oldChildName, Context cx) { return new NavEvent(parentOrd, oldChildName); }
  /**
   * The new child's name is dropped in this stub; Niagara's event keeps it.
   */
  public static NavEvent makeAdded(BINavNode parent, String newChildName, Context cx) { NavEvent e = new NavEvent(parent.getNavOrd(), null); e.parent = parent; return e; }
  public static NavEvent makeRemoved(BINavNode parent, String oldChildName, Context cx) { NavEvent e = new NavEvent(parent.getNavOrd(), oldChildName); e.parent = parent; return e; }
  NavEvent(BOrd parentOrd, String oldChildName) { this.parentOrd = parentOrd; this.oldChildName = oldChildName; }
  public BOrd getParentOrd() { return parentOrd; }
  public String getOldChildName() { return oldChildName; }
  public BINavNode getParent()
  {
    if (parent != null) return parent;
    try { return (BINavNode)parentOrd.get(); }
    catch (Exception e) { return null; }
  }
  final BOrd parentOrd;
  final String oldChildName;
  BINavNode parent;
}
