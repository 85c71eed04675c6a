// Stands in for Niagara's BUserService.
package javax.baja.user;

import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUserService extends BAbstractService
{
  public static final Type TYPE = Sys.loadType(BUserService.class);
  public Type[] getServiceTypes() { return new Type[] { TYPE }; }
}
