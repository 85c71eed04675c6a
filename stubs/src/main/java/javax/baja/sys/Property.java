// Stands in for Niagara's Property.
package javax.baja.sys;

public class Property extends Slot
{
  Property(int flags, BValue def, BFacets facets) { super(flags, facets); this.def = def; }
  final BValue def;
}
