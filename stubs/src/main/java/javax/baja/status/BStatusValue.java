// Stands in for Niagara's BStatusValue.
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public abstract class BStatusValue extends BStruct
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v); }
}
