// Stands in for Niagara's OrdTarget.
package javax.baja.naming;

import javax.baja.sys.BObject;

public class OrdTarget
{
  OrdTarget(BObject obj) { this.obj = obj; }
  public BObject get() { return obj; }
  final BObject obj;
}
