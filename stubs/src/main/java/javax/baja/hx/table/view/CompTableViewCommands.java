// Stands in for Niagara's CompTableViewCommands: New, Edit (checked rows through the columns' editors) and Delete.
package javax.baja.hx.table.view;

import javax.baja.hx.BHxFieldEditor;
import javax.baja.hx.Command;
import javax.baja.hx.HxOp;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;

public final class CompTableViewCommands
{
  public static class New extends Command
  {
    public New(BTableView view) { super(view, "New"); }
    public void handle(HxOp op) throws Exception
    {
      CompTableViewModel m = (CompTableViewModel)((BTableView)view).makeModel(op);
      String name = op.getFormValue("name");
      m.target.add(name == null || name.isEmpty() ? null : name, m.newInstance(m.getNewTypes()[0]));
    }
  }

  public static class Edit extends Command
  {
    public Edit(BTableView view) { super(view, "Edit"); }
    public void handle(HxOp op) throws Exception
    {
      CompTableViewModel m = (CompTableViewModel)((BTableView)view).makeModel(op);
      BComponent[] comps = m.selected(op);
      if (comps.length == 0) return;
      for (CompTableViewCol col : m.makeColumns(op))
      {
        BHxFieldEditor fe = col.getEditor(comps);
        if (fe != null) col.save(comps, (BValue)fe.save(op.make(col.name, (BObject)col.get(comps[0]))), op);
      }
    }
  }

  public static class Delete extends Command
  {
    public Delete(BTableView view) { super(view, "Delete"); }
    public void handle(HxOp op) throws Exception
    {
      CompTableViewModel m = (CompTableViewModel)((BTableView)view).makeModel(op);
      for (BComponent c : m.selected(op)) m.target.remove(c);
    }
  }
}
