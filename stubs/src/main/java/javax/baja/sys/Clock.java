// Stands in for Niagara's Clock: timers that invoke a component's action.
package javax.baja.sys;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Clock
{
  public static Ticket schedulePeriodically(BComponent c, BRelTime period, Action action, BValue arg)
  {
    long ms = period.getMillis();
    return new Ticket(timer.scheduleAtFixedRate(() -> {
      try { c.invoke(action, arg, null); }
      catch (Exception e) { e.printStackTrace(); }
    }, ms, ms, TimeUnit.MILLISECONDS));
  }

  public static class Ticket
  {
    Ticket(ScheduledFuture<?> future) { this.future = future; }
    public void cancel() { future.cancel(false); }
    final ScheduledFuture<?> future;
  }

  static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "Clock");
    t.setDaemon(true);
    return t;
  });
}
