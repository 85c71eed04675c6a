// Stands in for Niagara's MgrTypeInfo: a type a manager can make.
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public class MgrTypeInfo
{
  public static MgrTypeInfo make(BComponent proto) { return make(proto.getType()); }
  public static MgrTypeInfo make(Type type) { MgrTypeInfo t = new MgrTypeInfo(); t.type = type; return t; }
  public static MgrTypeInfo[] makeArray(Type type) { return new MgrTypeInfo[] { make(type) }; }
  protected MgrTypeInfo() {}
  public String getDisplayName() { return type.getDisplayName(null); }
  public BImage getIcon() { return BImage.make(type.getIcon(null)); }
  public BComponent newInstance() throws Exception { return (BComponent)type.getInstance(); }
  public String toString() { return getDisplayName(); }
  Type type;
}
