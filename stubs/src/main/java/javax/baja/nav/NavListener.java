// Stands in for Niagara's NavListener.
package javax.baja.nav;

public interface NavListener
{
  void navEvent(NavEvent event);
}
