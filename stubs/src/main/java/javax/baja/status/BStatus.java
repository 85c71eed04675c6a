// Stands in for Niagara's BStatus.
package javax.baja.status;

import javax.baja.sys.BFacets;
import javax.baja.sys.BSimple;

public final class BStatus extends BSimple
{
  public static final int DOWN = 8;
  public static final BStatus ok = make(0, BFacets.NULL);
  public static final BStatus down = make(DOWN, BFacets.NULL);
  public static final BStatus DEFAULT = ok;
  public static BStatus make(int bits, BFacets facets) { return new BStatus(bits, facets); }
  private BStatus(int bits, BFacets facets) { this.bits = bits; this.facets = facets; }
  public boolean isOk() { return bits == 0; }
  public BFacets getFacets() { return facets; }
  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus)o).bits == bits && ((BStatus)o).facets.equals(facets); }
  public int hashCode() { return bits; }
  /**
   * Any nonzero status without the DOWN bit prints "{fault}" here, whereas Niagara lists each set
   * bit.
   */
  public String toString() { return bits == 0 ? "{ok}" : (bits & DOWN) != 0 ? "{down}" : "{fault}"; }
  final int bits;
  final BFacets facets;
}
