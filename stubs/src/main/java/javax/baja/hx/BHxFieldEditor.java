// Stands in for Niagara's BHxFieldEditor: writes a value's form field; save makes the value from the posted form.
package javax.baja.hx;

import javax.baja.sys.BObject;

public abstract class BHxFieldEditor extends BObject
{
  public abstract void write(HxOp op) throws Exception;
  public abstract BObject save(HxOp op) throws Exception;
}
