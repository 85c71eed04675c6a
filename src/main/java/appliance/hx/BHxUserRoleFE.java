/*
 * Renders a role string as a drop-down of the station's user prototypes and returns the chosen
 * name as a BString. Option values are the prototypes' unescaped slot names, which match what
 * BHxApplianceUserManager stores and compares in the role slot.
 */
package appliance.hx;

import appliance.ui.BApplianceUserManager;

import javax.baja.hx.BHxFieldEditor;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.user.BUser;

/**
 * BHxUserRoleFE is a subclass of BHxFieldEditor which is a
 * extension that renders the User Role proto values in a drop down
 * table column
 */
public class BHxUserRoleFE
    extends BHxFieldEditor
{

//  ___________________________________________________ WRITE  ___________________________________________________

    public void write(HxOp op)
        throws Exception
    {
        // The edited value must be a BString, as RoleColumn.get supplies from the role slot.
        String curRole = ((BString)op.get()).getString();
        BUser[] protoArray = BApplianceUserManager.getProtos(Sys.getStation());
        HtmlWriter out = op.getHtmlWriter();
        out.w("<select name='").w(op.scope("role")).w("'");
        if (!op.canWrite()) 
            { out.w(" disabled='disabled'"); }
        out.w(">");
        for (int i = 0; i < protoArray.length; i++) 
        {
           String roleOption = SlotPath.unescape( protoArray[i].getName());
           out.w("<option ").attr("value", roleOption);
           // If the current role matches no prototype, no option is marked, and the browser shows
           // the first one.
           if (curRole.equals(roleOption))
           {
              out.w(" selected='selected'");
           }
           out.w(">");
           out.safe(roleOption);
           out.w("</option>");
        }
        out.w("</select>");
    }

//  ____________________________________________________ SAVE  ___________________________________________________

    public BObject save(HxOp op)
        throws Exception
    {
        // Reads the scoped role key that write emits. The value is wrapped unchanged, so it is the
        // unescaped prototype name the user picked.
        String formValue = op.getFormValue("role");
        return BString.make(formValue);
    }


    public final static BHxUserRoleFE INSTANCE = new BHxUserRoleFE();
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHxUserRoleFE.class);
    
    
    protected BHxUserRoleFE() {}
    
    
}
