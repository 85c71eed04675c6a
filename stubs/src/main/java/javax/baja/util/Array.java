// Stands in for Niagara's Array.
package javax.baja.util;

import java.util.ArrayList;

public class Array
{
  public Array() { this(Object.class); }
  public Array(Class<?> type) { this.type = type; }
  public void add(Object o) { list.add(o); }
  public Object get(int i) { return list.get(i); }
  public int size() { return list.size(); }
  public Object trim() { return list.toArray((Object[])java.lang.reflect.Array.newInstance(type, list.size())); }
  final Class<?> type;
  final ArrayList<Object> list = new ArrayList<>();
}
