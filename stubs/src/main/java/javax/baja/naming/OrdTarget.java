// Stands in for Niagara's OrdTarget.
package javax.baja.naming;

import javax.baja.sys.BObject;

public class OrdTarget
{
  OrdTarget(BOrd ord, BObject obj) { this.ord = ord; this.obj = obj; }
  public BOrd getOrd() { return ord; }
  public BObject get() { return obj; }
  final BOrd ord;
  final BObject obj;
}
