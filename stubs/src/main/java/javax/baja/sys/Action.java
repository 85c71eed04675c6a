// Stands in for Niagara's Action.
package javax.baja.sys;

public class Action extends Slot
{
  Action(int flags, BFacets facets) { super(flags, facets); }
}
