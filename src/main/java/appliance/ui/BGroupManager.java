/*
 * Lists groups and group folders in a manager table with name, schedule and average temperature
 * columns, and offers only BGroup as a new type. The controller clears the edit command's flags
 * and adds a New Folder command ahead of the default commands. It also trims the popup through
 * BApplianceProfile.trim and hyperlinks to a row's component on double-click. New Folder calls
 * doNewFolder, which inserts a BGroupFolder named SubGroup into the component currently shown.
 */
package appliance.ui;

import appliance.BGroup;
import appliance.BGroupFolder;

import com.tridium.workbench.transfer.TransferUtil;

import javax.baja.space.Mark;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.HyperlinkInfo;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.component.table.ComponentTableSubject;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
* BGroupManager is used to manage BGroups of devices.
*
* @see appliance.BGroup
*/
public class BGroupManager
  extends BAbstractManager // GroupManager:begin
{
  public javax.baja.sys.Type getType() { return TYPE; }
  public static final javax.baja.sys.Type TYPE = Sys.loadType(BGroupManager.class);

  @Override
  protected MgrModel makeModel()
  {
    return new Model(this);
  }


  @Override
  protected MgrController makeController()
  {
    return new Controller(this);
  }

////////////////////////////////////////////////////////////////
// Model
////////////////////////////////////////////////////////////////
  class Model
    extends MgrModel
  {
    Model(BGroupManager m) { super(m); }
    protected String makeTableTitle() { return "Groups"; }
    protected MgrColumn[] makeColumns()
    {
      return new MgrColumn[]
        {
          new MgrColumn.Name(),
          new MgrColumn("Schedule")
          {
            public final Object get(Object row)
            {
              // Folder rows have no schedule, so any row that is not a BGroup shows an empty
              // string.
              return row instanceof BGroup ? ((BGroup)row).scheduleToString() : "";
            }
          },
          new MgrColumn.Prop(BGroup.averageTemp)
        };
    }

    public int getSubscribeDepth() { return 2; }
    /**
     * Folders are listed with groups so nested SubGroup folders show in the table.
     */
    public javax.baja.sys.Type[] getIncludeTypes() { return new javax.baja.sys.Type[] { BGroup.TYPE, BGroupFolder.TYPE };  }
    /**
     * Folders are not offered here and are created only through the New Folder command.
     */
    public MgrTypeInfo[] getNewTypes() { return MgrTypeInfo.makeArray(BGroup.TYPE); }
  }

////////////////////////////////////////////////////////////////
// Controller
////////////////////////////////////////////////////////////////
  class Controller
    extends MgrController
  {
    /**
     * The edit command's flags are set to zero and the new command's flags to 15. The command
     * object is kept in newFolder so makeCommands can place it.
     */
    Controller(BGroupManager m) { super(m); edit.setFlags(0); newFolder = new NewFolder(m); newFolder.setFlags(15); }

    @Override
    protected IMgrCommand[] makeCommands()
    {
      // The New Folder command comes first, followed by the base controller's commands.
      return append(new IMgrCommand[] { newFolder }, super.makeCommands());
    }

    @Override
    public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col)
    {
      // get the component at this row
      BComponent comp = table.getComponentAt(row);

      // we really don't do anything until we have a component
      BWbShell shell = owner.getWbShell();
      // The hyperlink carries the component's nav ord and the mouse event, so a row with no
      // component, or a manager with no shell, does nothing.
      if (comp != null && shell != null)
        shell.hyperlink(new HyperlinkInfo(comp.getNavOrd(), event));
    }

    public BMenu makePopup(BMgrTable table, ComponentTableSubject subject, BMenu specs)
    {
      return BApplianceProfile.trim(super.makePopup(table, subject, specs));
    }

    MgrController.MgrCommand newFolder;
    final BGroupManager owner = BGroupManager.this;
  }

////////////////////////////////////////////////////////////////
// NewFolder command
////////////////////////////////////////////////////////////////

  class NewFolder
    extends MgrController.MgrCommand
  {
    /**
     * The label and icon come from the newFolder key of the workbench lexicon.
     */
    NewFolder(BWidget owner) { super(owner, Lexicon.make("workbench"), "newFolder"); }

    public CommandArtifact doInvoke() throws Exception
    {
      return owner.doNewFolder();
    }

    final BGroupManager owner = BGroupManager.this;
  }

  public CommandArtifact doNewFolder() throws Exception
  {
    getModel();
    // The folder goes into the component the manager is showing, not into a selected row.
    BComponent parent  = (BComponent)getCurrentValue();
    BComponent c = new BGroupFolder();
    // The Mark names the new folder SubGroup, and the artifact returned by TransferUtil.insert is
    // passed back to the command.
    return TransferUtil.insert(this, 16, new Mark(c, "SubGroup"), parent, null, null);
  }

}  // GroupManager:end
