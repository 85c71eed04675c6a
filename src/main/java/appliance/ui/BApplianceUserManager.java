/*
 * Presents the station's user components in a manager table with name, password and role columns,
 * and ties each user's role to the user prototypes stored under the UserService protos folder. A
 * new user gets the first prototype's unescaped name as its role, plus a copy of that prototype's
 * properties. Changing the role cell later copies the matching prototype's properties onto the
 * user. The static getProtos and copyFromProto helpers serve both paths, and the role cell is
 * edited through a BUserRoleFE drop-down.
 */
package appliance.ui;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.user.BUser;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
* Simplify the user manager
*
*/
public class BApplianceUserManager extends BAbstractManager // ApplianceUserManager:begin
{
  public javax.baja.sys.Type getType() { return TYPE; }
  public static final javax.baja.sys.Type TYPE = Sys.loadType(BApplianceUserManager.class);

  protected MgrModel makeModel()
  {
    return new Model(this);
  }

////////////////////////////////////////////////////////////////
// Model
////////////////////////////////////////////////////////////////

  class Model
    extends MgrModel
  {
    Model(BApplianceUserManager m) { super(m); }
    protected String makeTableTitle() { return "User Manager"; }
    protected MgrColumn[] makeColumns()
    {
      return new MgrColumn[]
        {
          new MgrColumn.Name(),
          new MgrColumn.Prop(BUser.password, 3),
          new RoleColumn()
        };
    }

    public int getSubscribeDepth() { return 2; }
    /**
     * Only BUser components are listed, and accept below removes two of them by name.
     */
    public javax.baja.sys.Type[] getIncludeTypes() { return new javax.baja.sys.Type[] { BUser.TYPE };  }
    public MgrTypeInfo[] getNewTypes() { return new MgrTypeInfo[] { MgrTypeInfo.make(new BUser()) }; }

    /**
     * Prototypes are read relative to the shell's active ord target. The role string is the first
     * prototype's slot name unescaped, so a slot named Site$20Admin gives the role Site Admin, and
     * that prototype's properties are then copied onto the new user.
     */
    public BComponent newInstance(MgrTypeInfo ti)
      throws Exception
    {
      BUser[] protos = getProtos(owner.getWbShell().getActiveOrdTarget().get());
      BUser user = (BUser)ti.newInstance();
      user.add("role", BString.make(SlotPath.unescape(protos[0].getName())), 1);
      return copyFromProto(user, protos[0]);
    }

    public boolean accept(BComponent c)
    {
      // Matching uses String.equals, so the check is case-sensitive and a user named Admin is
      // still listed.
      if (c.getName().equals("admin")) return false;
      if (c.getName().equals("guest")) return false;
      return true;
    }

    final BApplianceUserManager owner = BApplianceUserManager.this;
  }

  class RoleColumn
    extends MgrColumn
  {
    RoleColumn() { super("Role", 1); }

    public Object get(Object row)
    {
      // Returns the live role value for display, while load below hands the editor a copy instead.
      return ((BComplex)row).get("role");
    }

    public BValue load(MgrEditRow row)
    {
      return ((BComplex)row.getTarget()).get("role").newCopy();
    }

    public void save(MgrEditRow row, BValue cell, Context cx)
    {
      BComponent c = row.getTarget();
      Property p = c.getProperty("role");
      // Returning early when the value is unchanged means prototype properties are copied only on
      // a real role change, so saving an untouched row keeps the user's own settings.
      if (c.get(p).equivalent(cell)) return;
      c.set(p, cell.newCopy(), cx);
      String roleName = ((BString)cell).getString();
      // Each prototype whose unescaped name equals the new role is copied onto the user, and when
      // none matches only the role slot changes.
      BUser[] protos = getProtos(owner.getWbShell().getActiveOrdTarget().get());
      for(int i=0; i<protos.length; ++i)
        if (roleName.equals(SlotPath.unescape(protos[i].getName())))
          copyFromProto((BUser)c, protos[i]);
    }

    public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor complex)
    {
      if (complex == null) complex = new BUserRoleFE();
      complex.loadValue(rows[0].getCell(col)); // loads first row only
      return complex;
    }

    public void fromEditor(MgrEditRow[] rows, int col, BWbEditor complex)
      throws Exception
    {
      // The one saved value is set on every selected row, so editing several rows gives them all
      // the same role.
      BValue value = (BValue)complex.saveValue();
      for (int i=0; i<rows.length; ++i)
        rows[i].setCell(col, value);
    }

    final BApplianceUserManager owner = BApplianceUserManager.this;
  }


////////////////////////////////////////////////////////////////
// Utils
////////////////////////////////////////////////////////////////

  public static BUser[] getProtos(BObject station)
  {
    BOrd ord = BOrd.make("station:|slot:/Services/UserService/protos");
    BComponent protos = ord.get(station).asComponent();
    // Only BUser children of the protos folder are returned, so other kinds of children there are
    // ignored.
    return (BUser[])protos.getChildren(BUser.class);
  }

  public static BUser copyFromProto(BUser user, BUser proto)
  {
    // Walks every prototype property except name and password, so the user keeps its own identity
    // and credentials. Each value is copied with newCopy, properties the user lacks are added as
    // new slots, and existing ones are overwritten.
    SlotCursor c = proto.getProperties();
    while(c.next())
    {
      String pn = c.property().getName();
      if (pn.equals("name")) continue;
      if (pn.equals("password")) continue;
      BValue pv = proto.get(pn).newCopy();
      if (user.getProperty(pn) == null)
        user.add(pn, pv);
      else
        user.set(pn, pv);
    }
    return user;
  }


}  // ApplianceUserManager:end
