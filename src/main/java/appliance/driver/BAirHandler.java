package appliance.driver;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * AirHandler device.  It adds nothing to BApplianceDevice
 * beyond its own type.
 */

public class BAirHandler extends BApplianceDevice
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  /**
   * Registers the type; every slot, default and behaviour comes from BApplianceDevice.
   */
  public static final Type TYPE = Sys.loadType(BAirHandler.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
