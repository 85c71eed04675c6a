/*
 * Lists the station's appliance devices in a manager table showing status, group, occupancy,
 * enable state, temperature and an editable setpoint. The types offered for new rows are read from
 * the station's prototypes file folder: each bog file there supplies a component at slot
 * /Prototype, wrapped in a ProtoType whose newInstance returns a copy of it. The group ord column
 * resolves each ord to the group's display name. The controller trims the popup menu through
 * BApplianceProfile.trim and turns a double-click into a hyperlink to the row's component.
 */
package appliance.ui;

import appliance.driver.BApplianceDevice;

import javax.baja.file.BIDirectory;
import javax.baja.file.BIFile;
import javax.baja.file.FileUtil;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.CopyHints;
import javax.baja.sys.Sys;
import javax.baja.ui.BMenu;
import javax.baja.ui.HyperlinkInfo;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Array;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.component.table.ComponentTableSubject;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
* BEquipManager is used to manage all the
* equipment contained in the station.
*
*/
public class BEquipManager extends BAbstractManager // EquipManager:begin
{
  public javax.baja.sys.Type getType() { return TYPE; }
  public static final javax.baja.sys.Type TYPE = Sys.loadType(BEquipManager.class);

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
// Models
////////////////////////////////////////////////////////////////
  class Model
    extends MgrModel
  {
    Model(BEquipManager m) { super(m); }
    protected String makeTableTitle() { return "Equipment"; }
    protected MgrColumn[] makeColumns()
    {
      // The column titled Group reads the groupDisplay property, while ColGroup shows the group
      // ord property resolved to a display name. Setpoint is the only column given
      // MgrColumn.EDITABLE here.
      return new MgrColumn[]
      {
        new MgrColumn.Name(),
        new MgrColumn.Type(0),
        new MgrColumn.Prop(BApplianceDevice.status),
        new MgrColumn.Prop("Group", BApplianceDevice.groupDisplay, 0),
        new MgrColumn.Prop(BApplianceDevice.occupied),
        new ColGroup(),
        new MgrColumn.Prop(BApplianceDevice.enabled, 3),
        new MgrColumn.Prop(BApplianceDevice.temp),
        new MgrColumn.Prop(BApplianceDevice.setpoint, MgrColumn.EDITABLE)
      };
    }

    public javax.baja.sys.Type[] getIncludeTypes() { return new javax.baja.sys.Type[] { BApplianceDevice.TYPE };  }

    public MgrTypeInfo[] getNewTypes()
    {
      Array acc = new Array(MgrTypeInfo.class);

      // The prototypes folder is resolved relative to the manager's current value, so the offered
      // types depend on the station being viewed.
      BIDirectory protoFolder =
        (BIDirectory)BOrd.make("file:^prototypes").get(owner.getCurrentValue());

      BIFile [] files = protoFolder.listFiles();
      for(int i=0; i<files.length; i++)
      {
        BIFile file = files[i];
        try
        {
          // The display name is the file's base name, so Fridge.bog is offered as Fridge.
          String name = FileUtil.getBase(file.getFileName());
          BComponent com = (BComponent)BOrd.make("bog:|slot:/Prototype").get((BObject)file);
          acc.add(new ProtoType(name, com));
        }
        catch(Exception e)
        {
          // A file that cannot be read as a bog with a /Prototype slot is reported on standard
          // output and skipped, so one bad file does not hide the other prototypes.
          System.out.println("ERROR: Not prototype bog: " + file + ": " + e);
        }
      }
      // trim returns an array sized to the prototypes that loaded, which is empty when none did.
      return (MgrTypeInfo[])acc.trim();
    }

    final BEquipManager owner = BEquipManager.this;
  }

  static class ProtoType
    extends MgrTypeInfo
  {
    ProtoType(String name, BComponent proto) { this.name = name; this.proto = proto; }
    String name;
    BComponent proto;
    public String getDisplayName() { return name; }
    public BImage getIcon() { return BImage.make(proto.getIcon()); }

    public BComponent newInstance()
      throws Exception
    {
      // Each new device is a fresh copy of the loaded prototype made with swizzleHandles set, so
      // the prototype component itself is never inserted.
      CopyHints hints = new CopyHints();
      hints.swizzleHandles = true;
      return (BComponent)proto.newCopy(hints);
    }

    public boolean isMatchable(BComponent copy)
    {
      // A component matches when its type is the prototype's type or a subtype of it, so two
      // prototypes of the same type match the same components.
      return copy.getType().is(proto.getType());
    }
  }

////////////////////////////////////////////////////////////////
// Group column
////////////////////////////////////////////////////////////////

  static class ColGroup
    extends MgrColumn.Prop
  {
    ColGroup()
    {
      super(BApplianceDevice.group, 3);
    }

    @Override
    public String toDisplayString(Object row, Object obj, Context context)
    {
      BOrd ord = (BOrd)obj;
      // A null ord shows an empty cell instead of being resolved.
      if (ord.isNull())
        return "";

      // A non-null ord is resolved against the manager's current value and must reach a
      // BComponent, whose display name in the given context is shown.
      return ((BComponent)ord.get(getManager().getCurrentValue())).getDisplayName(context);
    }
  }

////////////////////////////////////////////////////////////////
// Controller
////////////////////////////////////////////////////////////////

  class Controller
    extends MgrController
  {
    Controller(BEquipManager m) { super(m); }

    @Override
    public BMenu makePopup(BMgrTable table, ComponentTableSubject subject, BMenu specs)
    {
      return BApplianceProfile.trim(super.makePopup(table, subject, specs));
    }

    @Override
    public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col)
    {
      // get the component at this row
      BComponent comp = table.getComponentAt(row);

      // we really don't do anything until we have a component
      BWbShell shell = owner.getWbShell();
      // The hyperlink carries the component's nav ord and the mouse event. A row with no
      // component, or a manager with no shell, does nothing.
      if (comp != null && shell != null)
        shell.hyperlink(new HyperlinkInfo(comp.getNavOrd(), event));
    }

    final BEquipManager owner = BEquipManager.this;
  }
}  // EquipManager:end
