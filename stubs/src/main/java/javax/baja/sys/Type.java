// Stands in for Niagara's Type: a module's type, its class and its agents.
package javax.baja.sys;

import javax.baja.registry.TypeInfo;

public final class Type extends TypeInfo
{
  public Type(String module, String name, String className) { super(module, name, className); }
}
