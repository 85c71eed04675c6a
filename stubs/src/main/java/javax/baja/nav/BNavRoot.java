// Stands in for Niagara's BNavRoot: hands nav events to its listeners.
package javax.baja.nav;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.baja.sys.BObject;

public class BNavRoot extends BObject
{
  public static final BNavRoot INSTANCE = new BNavRoot();
  public void addNavListener(NavListener l) { listeners.add(l); }
  public void removeNavListener(NavListener l) { listeners.remove(l); }
  public void fireNavEvent(NavEvent event) { for (NavListener l : listeners) l.navEvent(event); }
  final CopyOnWriteArrayList<NavListener> listeners = new CopyOnWriteArrayList<>();
}
