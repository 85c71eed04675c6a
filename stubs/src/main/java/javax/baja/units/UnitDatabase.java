// Stands in for Niagara's UnitDatabase, holding the few units the module names.
package javax.baja.units;

import java.util.HashMap;
import java.util.Map;

public final class UnitDatabase
{
  public static synchronized UnitDatabase getDefault()
  {
    if (units.isEmpty())
    {
      units.put("fahrenheit", new BUnit("fahrenheit", "\u00b0F"));
      units.put("cubic feet per minute", new BUnit("cubic feet per minute", "cfm"));
    }
    return INSTANCE;
  }
  static final UnitDatabase INSTANCE = new UnitDatabase();
  static final Map<String, BUnit> units = new HashMap<>();
}
