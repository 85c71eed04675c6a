// Stands in for Niagara's CopyHints.
package javax.baja.sys;

public class CopyHints
{
  public boolean swizzleHandles;
}
