// Stands in for Niagara's CompTableViewModel: its rows are the target's children of the include types that accept keeps.
package javax.baja.hx.table.view;

import java.util.Arrays;
import java.util.List;

import javax.baja.hx.Command;
import javax.baja.hx.HxOp;
import javax.baja.hx.HxUtil;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class CompTableViewModel extends TableViewModel
{
  public CompTableViewModel(HxOp op) throws Exception { target = (BComponent)op.get(); rows = HxUtil.rows(target, getIncludeTypes(), this::accept); }
  public String getTableTitle(HxOp op) { return target.getDisplayName(op); }
  public Type[] getNewTypes() { return new Type[0]; }
  public abstract Type[] getIncludeTypes();
  public boolean accept(BComponent comp) { return true; }
  public BComponent newInstance(Type type) throws Exception { return (BComponent)type.getInstance(); }
  public abstract CompTableViewCol[] makeColumns(HxOp op);
  public Command[] makeCommands(HxOp op) { return new Command[0]; }

  // the rows checked in the posted form
  BComponent[] selected(HxOp op)
  {
    String sel = op.getFormValue("sel");
    List<String> names = Arrays.asList(sel == null ? new String[0] : sel.split(","));
    return Arrays.stream(rows).filter(c -> names.contains(c.getName())).toArray(BComponent[]::new);
  }

  final BComponent target;
  final BComponent[] rows;
}
