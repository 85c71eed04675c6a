package appliance.ui;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.user.BUser;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
* BUserRoleFE is a simple combo for choosing a user role
* from the user prototypes of the station.
*
*/
public class BUserRoleFE
  extends BWbFieldEditor // UserRoleFE:begin
{

////////////////////////////////////////////////////////////////
// BUserRoleFE
////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  /** public Type for this object. */
  public Type getType() { return TYPE; }

  /** public Type for this object. */
  public static final Type TYPE = Sys.loadType(BUserRoleFE.class);

  protected void doSetReadonly(boolean b) { field.setDropDownEnabled(!b); }

  protected void doLoadValue(BObject value, Context cx)
  {
    String roleName = ((BString)value).getString();

    // The list is rebuilt on every load. If reading the prototypes fails, the exception is
    // swallowed and the list stays empty.
    field.getList().removeAllItems();
    try
    {
      // get list of roles
      BUser[] protos = BApplianceUserManager.getProtos(getWbShell().getActiveOrdTarget().get());

      // build drop down
      for (int i=0; i<protos.length; ++i)
      {
        // Role names are unescaped prototype names, the same form BApplianceUserManager stores.
        String protoName = SlotPath.unescape(protos[i].getName());
        field.getList().addItem(protoName);
        if (protoName.equals(roleName))
          field.getList().setSelectedIndex(i);
      }
    }
    catch(Exception e) {}
  }

  protected BObject doSaveValue(BObject value, Context cx)
  {
    // The selected item's text is saved as the role string.
    return BString.make((String)field.getList().getSelectedItem());
  }

////////////////////////////////////////////////////////////////
// Members
////////////////////////////////////////////////////////////////

  private final void initField() { field = new BListDropDown(); }
  BListDropDown field;

  public BUserRoleFE()
  {
    initField();

    setContent(field); // "content" is the slot my hosts looks at to get my GUI

    linkTo("la", field, BListDropDown.valueModified, setModified);
    linkTo("lb", field, BListDropDown.actionPerformed, actionPerformed);
  }

}
