// Stands in for Niagara's BStation, with the host's part of booting a station from its home's config.bog.
package javax.baja.sys;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BStation extends BComponent
{
  public static BStation boot(File home) throws Exception
  {
    BStation station;
    try (InputStream in = new FileInputStream(new File(home, "config.bog"))) { station = (BStation)BogDecoder.decode(in); }
    Sys.home = home;
    Sys.station = station;
    Sys.services.clear();
    station.booted = true;
    station.mount(station);
    List<BComponent> all = new ArrayList<>();
    station.collect(all);
    for (BComponent c : all)
      if (c instanceof BIService) for (Type t : ((BIService)c).getServiceTypes()) Sys.services.put(t, c);
    // Services are never sent serviceStarted() here, though Niagara calls it on each service as
    // the station starts.
    station.start();
    return station;
  }

  public void shutdown() { unmount(); }

  public BComponent lookup(String handle) { return handles.get(handle); }

  String nextHandle()
  {
    while (handles.containsKey(Integer.toHexString(next))) next++;
    return Integer.toHexString(next++);
  }

  boolean booted;
  int next = 1;
  final Map<String, BComponent> handles = new HashMap<>();
}
