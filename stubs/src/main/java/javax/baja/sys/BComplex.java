// Stands in for Niagara's BComplex.
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BComplex extends BValue
{
  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(flags, def, facets); }
  protected static Property newProperty(int flags, double def, BFacets facets) { return new Property(flags, BDouble.make(def), facets); }
  protected static Property newProperty(int flags, boolean def, BFacets facets) { return new Property(flags, BBoolean.make(def), facets); }
  protected static Property newProperty(int flags, String def, BFacets facets) { return new Property(flags, BString.make(def), facets); }
  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, facets); }

  // the frozen slots of a class, named from their static fields, superclass first
  static synchronized List<Slot> frozenSlots(Class<?> c)
  {
    List<Slot> list = frozen.get(c);
    if (list != null) return list;
    list = new ArrayList<>();
    if (c != BComplex.class) list.addAll(frozenSlots(c.getSuperclass()));
    boolean complete = true;
    for (Field f : c.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      try
      {
        f.setAccessible(true);
        Slot s = (Slot)f.get(null);
        if (s == null) { complete = false; continue; }
        s.name = f.getName();
        list.add(s);
      }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
    if (complete) frozen.put(c, list);
    return list;
  }
  private static final Map<Class<?>, List<Slot>> frozen = new HashMap<>();

  protected BComplex()
  {
    for (Slot s : frozenSlots(getClass()))
      if (s instanceof Property) { Property p = (Property)s; props.add(p); values.put(p, adopt(p, p.def.newCopy())); }
  }

  BValue adopt(Property p, BValue v)
  {
    if (v instanceof BComplex) { ((BComplex)v).parent = this; ((BComplex)v).propInParent = p; }
    return v;
  }

  public BValue get(Property p) { return values.get(p); }
  public BValue get(String name) { Property p = getProperty(name); return p == null ? null : values.get(p); }
  public Property getProperty(String name)
  {
    for (Property p : props) if (p.name.equals(name)) return p;
    return null;
  }
  public SlotCursor getProperties() { return new SlotCursor(new ArrayList<>(props)); }
  public Property[] getPropertiesArray() { return props.toArray(new Property[0]); }

  public void set(Property p, BValue v, Context cx)
  {
    // A complex value that already has a parent is simply re-parented here, whereas Niagara
    // rejects it with AlreadyParentedException.
    BValue old = values.put(p, adopt(p, v));
    if (old instanceof BComplex && old != v) ((BComplex)old).parent = null;
    if (this instanceof BComponent && ((BComponent)this).running) ((BComponent)this).changed(p, cx);
  }
  public void set(Property p, BValue v) { set(p, v, null); }
  /**
   * An unknown name here gives a null property, which is stored as a null key, whereas Niagara
   * throws NoSuchSlotException.
   */
  public void set(String name, BValue v) { set(getProperty(name), v, null); }

  public double getDouble(Property p) { return ((BDouble)get(p)).getDouble(); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public String getString(Property p) { return ((BString)get(p)).getString(); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

  public String getName() { return propInParent == null ? null : propInParent.name; }
  public BComplex getParent() { return parent; }
  public String getDisplayName(Context cx) { return propInParent == null ? getType().getDisplayName(cx) : propInParent.getDisplayName(cx); }

  public String propertyValueToString(Property p, Context cx) { return get(p).toString(p.getFacets()); }

  public BValue newCopy(CopyHints hints)
  {
    BComplex c;
    try
    {
      Constructor<?> k = getClass().getDeclaredConstructor();
      k.setAccessible(true);
      c = (BComplex)k.newInstance();
    }
    catch (Exception e) { throw new IllegalStateException(e); }
    for (Property p : props)
    {
      BValue v = values.get(p).newCopy(hints);
      if (p.dynamic) ((BComponent)c).add(p.name, v, p.flags, p.facets, null);
      else c.values.put(p, c.adopt(p, v));
    }
    return c;
  }

  BComplex parent;
  Property propInParent;
  final List<Property> props = new ArrayList<>();
  final Map<Property, BValue> values = new HashMap<>();
}
