// Stands in for Niagara's BDeviceNetwork.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BDeviceNetwork extends BComponent
{
  public abstract Type getDeviceType();
  public abstract Type getDeviceFolderType();
}
