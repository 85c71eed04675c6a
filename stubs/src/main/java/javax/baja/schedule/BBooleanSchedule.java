// Stands in for Niagara's BBooleanSchedule: its out is set from the config; weekly evaluation is not rebuilt.
package javax.baja.schedule;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;

public class BBooleanSchedule extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property out = newProperty(0, new BStatusBoolean(), null);
  public BFacets getFacets() { return (BFacets)get(facets); }
  public void setFacets(BFacets v) { set(facets, v); }
  public BStatusBoolean getOut() { return (BStatusBoolean)get(out); }
}
