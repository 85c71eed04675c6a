// Stands in for Niagara's BStatusBoolean.
package javax.baja.status;

import javax.baja.sys.BBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public class BStatusBoolean extends BStatusValue
{
  public static final Property value = newProperty(0, false, null);
  public BStatusBoolean() {}
  public boolean getValue() { return getBoolean(value); }
  public BBoolean getValueValue() { return (BBoolean)get(value); }
  public String toString(Context cx) { return getValueValue().toString(cx) + " " + getStatus(); }
}
