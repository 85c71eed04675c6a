// Stands in for Niagara's BDevice; the host's ping monitor is reduced to one ping on start.
package javax.baja.driver;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(0, BStatus.down, null);
  /**
   * Nothing in this stub reads enabled, while in Niagara a disabled device shows a disabled
   * status.
   */
  public static final Property enabled = newProperty(0, true, null);
  public static final Action ping = newAction(0, null);
  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v); }
  public void ping() { invoke(ping, null, null); }
  public void pingOk() { setStatus(BStatus.ok); }

  public BDeviceNetwork getNetwork()
  {
    BComplex c = getParent();
    while (!(c instanceof BDeviceNetwork)) c = c.getParent();
    return (BDeviceNetwork)c;
  }

  public void started() throws Exception { ping(); }
}
