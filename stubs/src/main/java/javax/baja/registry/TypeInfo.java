// Stands in for Niagara's TypeInfo: a registered type, the class behind it (or, for a class-less host type, the type it is) and the types it is an agent on.
package javax.baja.registry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

public class TypeInfo implements AgentInfo
{
  protected TypeInfo(String module, String name, String className) { this.module = module; this.name = name; this.className = className; }

  public String getModuleName() { return module; }
  public String getTypeName() { return name; }
  public String toString() { return module + ":" + name; }
  public String getDisplayName(Context cx)
  {
    String key = name + ".displayName", text = Lexicon.make(module).getText(key);
    return text.equals(key) ? TextUtil.toFriendly(name) : text;
  }

  public Class<?> getTypeClass()
  {
    try { if (cls == null && className != null) cls = Class.forName(className); }
    catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    return cls;
  }

  public boolean is(TypeInfo t)
  {
    Class<?> mine = getTypeClass(), theirs = t.getTypeClass();
    // A class-less type matches only its direct is type here, while Niagara checks every
    // supertype.
    if (mine == null) return t.toString().equals(base);
    return theirs != null && theirs.isAssignableFrom(mine);
  }

  public Object getInstance() throws Exception
  {
    Class<?> c = getTypeClass();
    try { return c.getField("DEFAULT").get(null); }
    catch (NoSuchFieldException e)
    {
      Constructor<?> k = c.getDeclaredConstructor();
      k.setAccessible(true);
      return k.newInstance();
    }
  }

  public String getAgentId() { return toString(); }
  public TypeInfo getAgentType() { return this; }
  /**
   * Every type gets the same icon in this stub, while Niagara gives each type its own.
   */
  public BIcon getIcon(Context cx) { return BIcon.std("object.png"); }

  final String module, name, className;
  final List<String> agentOn = new ArrayList<>();
  String base;
  Class<?> cls;
}
