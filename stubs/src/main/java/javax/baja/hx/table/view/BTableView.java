// Stands in for Niagara's BTableView: the model's rows in its columns, the columns' editors and the commands a post runs.
package javax.baja.hx.table.view;

import javax.baja.hx.BHxFieldEditor;
import javax.baja.hx.BHxView;
import javax.baja.hx.Command;
import javax.baja.hx.HxOp;
import javax.baja.hx.HxUtil;
import javax.baja.io.HtmlWriter;
import javax.baja.sys.BObject;

public abstract class BTableView extends BHxView
{
  public abstract TableViewModel makeModel(HxOp op) throws Exception;

  public void write(HxOp op) throws Exception
  {
    CompTableViewModel m = (CompTableViewModel)makeModel(op);
    CompTableViewCol[] cols = m.makeColumns(op);
    String[] heads = new String[cols.length];
    for (int i = 0; i < cols.length; i++) heads[i] = cols[i].name;
    HxUtil.writeTable(op, m.getTableTitle(op), m.rows, heads, (row, i) -> HxUtil.text(cols[i].get(row), cols[i].cx), true);
    HtmlWriter out = op.getHtmlWriter();
    out.w("<div class='tableViewCommands'>");
    for (CompTableViewCol col : cols)
    {
      BHxFieldEditor fe = col.getEditor(m.rows);
      if (fe != null && m.rows.length > 0) { out.safe(col.name).w(" "); fe.write(op.make(col.name, (BObject)col.get(m.rows[0]))); }
    }
    out.w(" <input type='text'").attr("name", op.scope("name")).w("/>");
    for (Command c : m.makeCommands(op)) out.w("<input type='submit'").attr("name", op.scope("cmd")).attr("value", c.getId()).w("/>");
    out.w("</div>");
  }

  public boolean process(HxOp op) throws Exception
  {
    String id = op.getFormValue("cmd");
    for (Command c : ((CompTableViewModel)makeModel(op)).makeCommands(op)) if (c.getId().equals(id)) { c.handle(op); return true; }
    return false;
  }
}
