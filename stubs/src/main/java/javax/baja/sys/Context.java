// Stands in for Niagara's Context.
package javax.baja.sys;

public interface Context
{
  default BFacets getFacets() { return BFacets.NULL; }
}
