// Stands in for Niagara's Sys: the running station, its home, its services and the type registry.
package javax.baja.sys;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.baja.registry.Registry;

public final class Sys
{
  public static Type loadType(Class<?> cls) { return Registry.loadType(cls); }
  public static Type getType(String spec) { return Registry.getType(spec); }
  public static BStation getStation() { return station; }
  public static File getStationHome() { return home; }

  public static BComponent getService(Type type)
  {
    BComponent service = services.get(type);
    // Niagara throws ServiceNotFoundException here, not IllegalStateException.
    if (service == null) throw new IllegalStateException("Service not found: " + type);
    return service;
  }

  static BStation station;
  static File home = new File(".");
  static final Map<Type, BComponent> services = new HashMap<>();
}
