// Stands in for Niagara's BUser.
package javax.baja.user;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUser extends BComponent
{
  /**
   * A string, not Niagara's BPassword.
   */
  public static final Property password = newProperty(0, "", null);
  public static final Type TYPE = Sys.loadType(BUser.class);
}
