// Stands in for Niagara's HxMgrModel: a manager's title, row types and columns.
package javax.baja.hx.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class HxMgrModel
{
  public abstract String makeTableTitle();
  public abstract Type[] getIncludeTypes();
  public boolean accept(BComponent comp) { return true; }
  protected abstract HxMgrColumn[] makeColumns();
}
