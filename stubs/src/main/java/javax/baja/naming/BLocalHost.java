// Stands in for Niagara's BLocalHost.
package javax.baja.naming;

public class BLocalHost extends BHost
{
  public static final BLocalHost INSTANCE = new BLocalHost();
  BLocalHost() { super("localhost"); }
}
