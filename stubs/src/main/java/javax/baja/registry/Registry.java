// Stands in for Niagara's Registry: the modules' types and agents, read from META-INF/module.xml and the stand-in's niagara/modules.xml.
package javax.baja.registry;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.agent.AgentList;
import javax.baja.sys.BObject;
import javax.baja.sys.Type;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class Registry
{
  public static synchronized Type getType(String spec)
  {
    Type t = types.get(spec);
    if (t != null) return t;
    String module = spec.substring(0, spec.indexOf(':'));
    for (Map.Entry<String, String> e : packages.entrySet())
    {
      if (!e.getValue().equals(module)) continue;
      try { return loadType(Class.forName(e.getKey() + ".B" + spec.substring(spec.indexOf(':') + 1))); }
      catch (ClassNotFoundException ignore) {}
    }
    throw new IllegalArgumentException("Unknown type: " + spec);
  }

  public static synchronized Type loadType(Class<?> cls)
  {
    Type t = byClass.get(cls.getName());
    if (t != null) return t;
    String pkg = cls.getPackageName();
    String name = cls.getSimpleName().startsWith("B") ? cls.getSimpleName().substring(1) : cls.getSimpleName();
    t = new Type(packages.getOrDefault(pkg, pkg), name, cls.getName());
    types.putIfAbsent(t.toString(), t);
    byClass.put(cls.getName(), t);
    return t;
  }

  // the agents on the object's type and its supertypes, the most specific first
  public static synchronized AgentList getAgents(BObject obj)
  {
    AgentList agents = new AgentList();
    // Only the superclass chain is walked, so agents registered on an interface the object
    // implements are not found here, unlike Niagara's Registry.
    for (Class<?> c = obj.getClass(); BObject.class.isAssignableFrom(c); c = c.getSuperclass()) addAgentsOn(loadType(c).toString(), agents);
    return agents;
  }

  /**
   * Abstract types are not filtered out in this stub, while Niagara's getConcreteTypes returns
   * only concrete ones.
   */
  public static synchronized TypeInfo[] getConcreteTypes(TypeInfo base) { return types.values().stream().filter(t -> t != base && t.is(base)).toArray(TypeInfo[]::new); }

  public static synchronized AgentList getAgentsOn(String spec) { AgentList agents = new AgentList(); addAgentsOn(spec, agents); return agents; }

  static void addAgentsOn(String spec, AgentList agents) { for (TypeInfo t : types.values()) if (t.agentOn.contains(spec)) agents.add(t); }

  static void read(URL url) throws Exception
  {
    Element root;
    try (InputStream in = url.openStream()) { root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(); }
    NodeList modules = root.getOwnerDocument().getElementsByTagName("module");
    for (int i = 0; i < modules.getLength(); i++)
    {
      Element m = (Element)modules.item(i);
      String module = m.getAttribute("name");
      for (String pkg : m.getAttribute("packages").split("\\s+")) if (!pkg.isEmpty()) packages.put(pkg, module);
      NodeList list = m.getElementsByTagName("type");
      for (int j = 0; j < list.getLength(); j++)
      {
        Element e = (Element)list.item(j);
        String className = e.hasAttribute("class") ? e.getAttribute("class") : null;
        Type t = new Type(module, e.getAttribute("name"), className);
        ((TypeInfo)t).base = e.getAttribute("is");
        NodeList on = e.getElementsByTagName("on");
        for (int k = 0; k < on.getLength(); k++) ((TypeInfo)t).agentOn.add(((Element)on.item(k)).getAttribute("type"));
        types.put(t.toString(), t);
        if (className != null)
        {
          byClass.put(className, t);
          packages.putIfAbsent(className.substring(0, className.lastIndexOf('.')), module);
        }
      }
    }
  }

  static final Map<String, Type> types = new LinkedHashMap<>();
  static final Map<String, Type> byClass = new HashMap<>();
  static final Map<String, String> packages = new HashMap<>();
  static
  {
    try
    {
      for (String res : new String[] { "niagara/modules.xml", "META-INF/module.xml" })
        for (Enumeration<URL> e = Registry.class.getClassLoader().getResources(res); e.hasMoreElements(); ) read(e.nextElement());
    }
    catch (Exception e) { throw new ExceptionInInitializerError(e); }
  }
}
