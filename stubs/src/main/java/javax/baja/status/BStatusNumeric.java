// Stands in for Niagara's BStatusNumeric.
package javax.baja.status;

import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BStatusNumeric extends BStatusValue
{
  public static final Property value = newProperty(0, 0, null);
  public BStatusNumeric() {}
  public BStatusNumeric(double v) { setValue(v); }
  public BStatusNumeric(double v, BStatus s) { setValue(v); setStatus(s); }
  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }
  public String toString(Context cx) { return BDouble.toString(getValue(), cx) + " " + getStatus(); }
}
