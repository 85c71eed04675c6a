// Stands in for Niagara's BSimple.
package javax.baja.sys;

public abstract class BSimple extends BValue
{
  public BSimple decodeFromString(String s) throws Exception { throw new UnsupportedOperationException(getType().toString()); }
}
