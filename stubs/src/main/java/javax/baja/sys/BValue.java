// Stands in for Niagara's BValue.
package javax.baja.sys;

public abstract class BValue extends BObject
{
  public BValue newCopy() { return newCopy(null); }
  public BValue newCopy(CopyHints hints) { return this; }
  public boolean equivalent(Object o) { return equals(o); }
}
