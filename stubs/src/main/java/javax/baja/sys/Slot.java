// Stands in for Niagara's Slot.
package javax.baja.sys;

import javax.baja.naming.SlotPath;
import javax.baja.util.TextUtil;

public abstract class Slot
{
  Slot(int flags, BFacets facets) { this.flags = flags; this.facets = facets == null ? BFacets.NULL : facets; }
  public String getName() { return name; }
  public BFacets getFacets() { return facets; }
  public boolean isDynamic() { return dynamic; }
  public String getDisplayName(Context cx) { return dynamic ? SlotPath.unescape(name) : TextUtil.toFriendly(name); }
  public String toString() { return name; }
  String name;
  boolean dynamic;
  final int flags;
  final BFacets facets;
}
