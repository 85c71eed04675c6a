// Stands in for Niagara's MgrController: New, Edit, Delete; their dialogs (a widget holding "types", editors "c<column>" or a label) go to the handler `dialog`, none = Cancel.
package javax.baja.workbench.mgr;

import com.tridium.workbench.transfer.TransferUtil;

import java.util.Arrays;
import java.util.function.Predicate;

import javax.baja.sys.BComponent;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.component.table.ComponentTableSubject;
import javax.baja.workbench.nav.menu.BNavMenuAgent;

public class MgrController
{
  public MgrController(BAbstractManager manager)
  {
    this.manager = manager;
    newCommand = new MgrCommand(manager, "New") { public CommandArtifact doInvoke() throws Exception { return doNew(); } };
    edit = new MgrCommand(manager, "Edit") { public CommandArtifact doInvoke() throws Exception { edit(manager.getTable().getSelectedComponents()); return null; } };
    delete = new MgrCommand(manager, "Delete") { public CommandArtifact doInvoke() throws Exception { return doDelete(); } };
  }

  public interface IMgrCommand { CommandArtifact invoke() throws Exception; }
  public static class MgrCommand extends Command implements IMgrCommand
  {
    public MgrCommand(BWidget owner, Lexicon lex, String key) { super(owner, lex, key); }
    MgrCommand(BWidget owner, String label) { super(owner, label); }
    public void setFlags(int flags) { this.flags = flags; }
    int flags;
  }

  public IMgrCommand[] getCommands() { if (commands == null) commands = makeCommands(); return commands; }
  protected IMgrCommand[] makeCommands() { return new IMgrCommand[] { newCommand, edit, delete }; }
  protected IMgrCommand[] append(IMgrCommand[] a, IMgrCommand[] b)
  {
    IMgrCommand[] r = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }
  public BMenu makePopup(BMgrTable table, ComponentTableSubject subject, BMenu specs) { return BMenu.make(table, "new edit - " + BNavMenuAgent.SPEC); }
  public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col) {}

  CommandArtifact doNew() throws Exception
  {
    MgrModel m = manager.getModel();
    BListDropDown types = new BListDropDown();
    for (MgrTypeInfo t : m.getNewTypes()) types.getList().addItem(t.getIcon(), t);
    types.setSelectedIndex(0);
    BWidget d = new BWidget();
    d.add("types", types);
    if (!ask(d)) return null;
    MgrTypeInfo t = (MgrTypeInfo)types.getSelectedItem();
    BComponent c = m.newInstance(t);
    if (edit(new BComponent[] { c })) m.target.add(TransferUtil.uniqueName(m.target, t.getDisplayName()), c);
    manager.loadValue(m.target);
    return null;
  }

  boolean edit(BComponent[] targets) throws Exception
  {
    MgrColumn[] cols = manager.getModel().getColumns();
    MgrEditRow[] rows = new MgrEditRow[targets.length];
    for (int i = 0; i < rows.length; i++) rows[i] = new MgrEditRow(targets[i], cols.length);
    BWidget d = new BWidget();
    for (int c = 0; c < cols.length; c++)
      if ((cols[c].getFlags() & MgrColumn.EDITABLE) != 0) { for (MgrEditRow r : rows) r.setCell(c, cols[c].load(r)); d.add("c" + c, cols[c].toEditor(rows, c, null)); }
    if (!ask(d)) return false;
    for (int c = 0; c < cols.length; c++)
      if ((cols[c].getFlags() & MgrColumn.EDITABLE) != 0) { cols[c].fromEditor(rows, c, (BWbEditor)d.get("c" + c)); for (MgrEditRow r : rows) cols[c].save(r, r.getCell(c), null); }
    return true;
  }

  CommandArtifact doDelete() throws Exception
  {
    BComponent[] sel = manager.getTable().getSelectedComponents();
    if (sel.length == 0 || !ask(new BLabel("Delete " + sel.length + " object(s)?"))) return null;
    for (BComponent c : sel) ((BComponent)c.getParent()).remove(c);
    manager.loadValue(manager.getModel().target);
    return null;
  }

  /**
   * No dialog opens: without a handler every prompt counts as Cancel, unlike Niagara, which asks
   * the user.
   */
  boolean ask(BWidget d) { return dialog != null && dialog.test(d); }

  public Predicate<BWidget> dialog;
  protected MgrCommand newCommand, edit, delete;
  final BAbstractManager manager;
  IMgrCommand[] commands;
}
