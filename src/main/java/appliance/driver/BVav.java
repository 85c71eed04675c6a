package appliance.driver;

import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BVav represents a variable air volume unit.
 * It inherits the temp, setpoint, and occupied from ApplianceDevice.
 * Additionally it provides the flowMin, flowMax, and flowAux
 * to model the behavior of a VAV unit.
 */

public class BVav
    extends BApplianceDevice
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "flowMin"

  /**
   * Slot for the {@code flowMin} property.
   * @see appliance.driver.BVav#getFlowMin
   * @see appliance.driver.BVav#setFlowMin
   */
  public static final Property flowMin = newProperty(0, 200, BFacets.make("units",cfm));

  /**
   * Get the {@code flowMin} property.
   * @see appliance.driver.BVav#flowMin
   */
  public double getFlowMin() { return getDouble(flowMin); }

  /**
   * Set the {@code flowMin} property.
   * @see appliance.driver.BVav#flowMin
   */
  public void setFlowMin(double v) { setDouble(flowMin,v,null); }

  //endregion Property "flowMin"

  //region Property "flowMax"

  /**
   * Slot for the {@code flowMax} property.
   * @see appliance.driver.BVav#getFlowMax
   * @see appliance.driver.BVav#setFlowMax
   */
  public static final Property flowMax = newProperty(0, 800, BFacets.make("units",cfm));

  /**
   * Get the {@code flowMax} property.
   * @see appliance.driver.BVav#flowMax
   */
  public double getFlowMax() { return getDouble(flowMax); }

  /**
   * Set the {@code flowMax} property.
   * @see appliance.driver.BVav#flowMax
   */
  public void setFlowMax(double v) { setDouble(flowMax,v,null); }

  //endregion Property "flowMax"

  //region Property "flowAux"

  /**
   * Slot for the {@code flowAux} property.
   * @see appliance.driver.BVav#getFlowAux
   * @see appliance.driver.BVav#setFlowAux
   */
  public static final Property flowAux = newProperty(0, 300, BFacets.make("units",cfm));

  /**
   * Get the {@code flowAux} property.
   * @see appliance.driver.BVav#flowAux
   */
  public double getFlowAux() { return getDouble(flowAux); }

  /**
   * Set the {@code flowAux} property.
   * @see appliance.driver.BVav#flowAux
   */
  public void setFlowAux(double v) { setDouble(flowAux,v,null); }

  //endregion Property "flowAux"

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  /**
   * flowMin, flowMax and flowAux default to 200, 800 and 300 cfm. Nothing in this class keeps
   * flowMin at or below flowMax or keeps flowAux between them. cfm is already set because the
   * superclass's static block runs before this class initializes.
   */
  public static final Type TYPE = Sys.loadType(BVav.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
