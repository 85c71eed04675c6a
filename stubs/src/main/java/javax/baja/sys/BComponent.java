// Stands in for Niagara's BComponent.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;

public class BComponent extends BComplex implements BINavNode
{
  public Property add(String name, BValue v) { return add(name, v, 0, null, null); }
  public Property add(String name, BValue v, int flags) { return add(name, v, flags, null, null); }
  public Property add(String name, BValue v, int flags, BFacets facets, Context cx)
  {
    if (name == null) { int i = props.size(); while (getProperty("_" + i) != null) i++; name = "_" + i; }
    // Throws IllegalArgumentException here, whereas Niagara throws DuplicateSlotException.
    if (getProperty(name) != null) throw new IllegalArgumentException("Duplicate name: " + name);
    Property p = new Property(flags, v, facets);
    p.name = name;
    p.dynamic = true;
    props.add(p);
    values.put(p, adopt(p, v));
    if (v instanceof BComponent)
    {
      BStation station = getStation();
      if (station != null) ((BComponent)v).mount(station);
      if (running) ((BComponent)v).start();
    }
    if (running) added(p, cx);
    return p;
  }

  public void remove(String name) { remove(getProperty(name)); }
  public void remove(BValue v) { for (Property p : props) if (values.get(p) == v) { remove(p); return; } }
  /**
   * There is no check that the property is dynamic, so a frozen property is dropped like any
   * other, whereas Niagara refuses to remove frozen slots.
   */
  public void remove(Property p)
  {
    BValue old = values.remove(p);
    props.remove(p);
    if (old instanceof BComponent) ((BComponent)old).unmount();
    if (old instanceof BComplex) ((BComplex)old).parent = null;
    if (running) removed(p, old, null);
  }

  /**
   * The new name is not checked, so a duplicate name or a frozen property is renamed without
   * error, whereas Niagara throws.
   */
  public void rename(Property p, String newName)
  {
    String oldName = p.name;
    p.name = newName;
    if (running) renamed(p, oldName, null);
  }

  public void reorder(Property[] order)
  {
    List<Property> dynamic = Arrays.asList(order);
    props.removeAll(dynamic);
    props.addAll(dynamic);
    if (running) reordered(null);
  }

  public void reorderToTop(Property p)
  {
    props.remove(p);
    int i = 0;
    while (i < props.size() && !props.get(i).dynamic) i++;
    props.add(i, p);
    if (running) reordered(null);
  }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    List<Object> kids = new ArrayList<>();
    for (Property p : props) if (cls.isInstance(values.get(p))) kids.add(values.get(p));
    return kids.toArray((T[])java.lang.reflect.Array.newInstance(cls, kids.size()));
  }
  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

////////////////////////////////////////////////////////////////
// Handles and ords
////////////////////////////////////////////////////////////////

  public BOrd getHandleOrd() { return BOrd.make("station:|h:" + handle); }
  public String getSlotPath() { return parent == null ? "" : ((BComponent)parent).getSlotPath() + "/" + getName(); }
  public BOrd getNavOrd() { String path = getSlotPath(); return BOrd.make("station:|slot:" + (path.isEmpty() ? "/" : path)); }
  public BOrd getOrdInSession() { return getNavOrd(); }

  public BStation getStation()
  {
    BComplex c = this;
    while (c.parent != null) c = c.parent;
    return c instanceof BStation && ((BStation)c).booted ? (BStation)c : null;
  }

////////////////////////////////////////////////////////////////
// BINavNode
////////////////////////////////////////////////////////////////

  public String getNavName() { return getName(); }
  public String getNavDisplayName(Context cx) { return getDisplayName(cx); }
  public BINavNode getNavParent() { return (BINavNode)parent; }
  public BINavNode[] getNavChildren() { return getChildComponents(); }
  public boolean hasNavChildren() { return getNavChildren().length > 0; }
  public BIcon getNavIcon() { return getIcon(); }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }
  public void started() throws Exception {}
  public void stopped() throws Exception {}
  public void changed(Property p, Context cx) {}
  public void added(Property p, Context cx) {}
  public void removed(Property p, BValue old, Context cx) {}
  public void renamed(Property p, String oldName, Context cx) {}
  public void reordered(Context cx) {}

  void mount(BStation station)
  {
    if (handle == null) handle = station.nextHandle();
    station.handles.put(handle, this);
    for (BComponent kid : getChildComponents()) kid.mount(station);
  }

  void start()
  {
    List<BComponent> all = new ArrayList<>();
    collect(all);
    for (BComponent c : all) c.running = true;
    for (BComponent c : all)
    {
      try { c.started(); }
      catch (Exception e) { e.printStackTrace(); }
    }
  }

  void unmount()
  {
    List<BComponent> all = new ArrayList<>();
    collect(all);
    for (BComponent c : all)
    {
      try { if (c.running) c.stopped(); }
      catch (Exception e) { e.printStackTrace(); }
      c.running = false;
      BStation station = getStation();
      if (station != null) station.handles.remove(c.handle);
    }
  }

  void collect(List<BComponent> all)
  {
    all.add(this);
    for (BComponent kid : getChildComponents()) kid.collect(all);
  }

////////////////////////////////////////////////////////////////
// Actions and agents
////////////////////////////////////////////////////////////////

  public BValue invoke(Action a, BValue arg, Context cx)
  {
    String name = "do" + Character.toUpperCase(a.name.charAt(0)) + a.name.substring(1);
    try
    {
      for (Method m : getClass().getMethods())
        if (m.getName().equals(name) && m.getParameterCount() <= 1)
          return (BValue)(m.getParameterCount() == 0 ? m.invoke(this) : m.invoke(this, arg));
    }
    catch (InvocationTargetException e) { throw new RuntimeException(e.getCause()); }
    catch (IllegalAccessException e) { throw new RuntimeException(e); }
    throw new IllegalArgumentException(name);
  }

  public AgentList getAgents(Context cx)
  {
    AgentList agents = super.getAgents(cx);
    for (BPxView view : getChildren(BPxView.class)) agents.add(view);
    return agents;
  }

  String handle;
  boolean running;
}
