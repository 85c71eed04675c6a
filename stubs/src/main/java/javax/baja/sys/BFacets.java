// Stands in for Niagara's BFacets.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BFacets extends BSimple implements Context
{
  public static final BFacets NULL = new BFacets();
  public static final BFacets DEFAULT = NULL;
  public static BFacets make(String key, BObject value) { BFacets f = new BFacets(); f.map.put(key, value); return f; }
  public static BFacets make(String key, String value) { return make(key, BString.make(value)); }
  public static BFacets make(String k1, BObject v1, String k2, BObject v2) { BFacets f = make(k1, v1); f.map.put(k2, v2); return f; }
  public static BFacets makeBoolean(String trueText, String falseText) { return make("trueText", BString.make(trueText), "falseText", BString.make(falseText)); }
  public BObject get(String key) { return map.get(key); }
  public BFacets getFacets() { return this; }
  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }
  public String toString() { return map.toString(); }
  final Map<String, BObject> map = new LinkedHashMap<>();
}
