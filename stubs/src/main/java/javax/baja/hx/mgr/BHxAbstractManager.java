// Stands in for Niagara's BHxAbstractManager: a table of the target's children of the model's include types that accept keeps.
package javax.baja.hx.mgr;

import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.hx.HxUtil;
import javax.baja.sys.BComponent;

public abstract class BHxAbstractManager extends BHxView
{
  protected abstract HxMgrModel makeModel();

  public void write(HxOp op) throws Exception
  {
    HxMgrModel m = makeModel();
    HxMgrColumn[] cols = m.makeColumns();
    String[] heads = new String[cols.length];
    for (int i = 0; i < cols.length; i++) heads[i] = cols[i].name;
    HxUtil.writeTable(op, m.makeTableTitle(), HxUtil.rows((BComponent)op.get(), m.getIncludeTypes(), m::accept), heads, (row, i) -> HxUtil.text(cols[i].get(row), cols[i].cx), false);
  }
}
