/*
 * Presents station users as an editable web table whose rows are BUser components, hiding any
 * named admin or guest. A new user gets a dynamic role slot holding the first prototype's
 * unescaped name, and is then filled from that prototype. The role column edits that slot through
 * BHxUserRoleFE. Saving a changed role copies settings from each prototype whose unescaped name
 * equals the new value. Prototypes are read from the running station on every call, so the roles
 * on offer follow the station's current protos.
 */
package appliance.hx;

import appliance.ui.BApplianceUserManager;

import javax.baja.hx.BHxFieldEditor;
import javax.baja.hx.Command;
import javax.baja.hx.HxOp;
import javax.baja.hx.table.view.BTableView;
import javax.baja.hx.table.view.CompTableViewCol;
import javax.baja.hx.table.view.CompTableViewCommands;
import javax.baja.hx.table.view.CompTableViewModel;
import javax.baja.hx.table.view.TableViewModel;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.user.BUser;

/**
 * BHxApplianceUserManager is a web table view which lists the
 * station's users (except admin and guest) and lets them be
 * created, edited and deleted with a role taken from the protos.
 */
public class BHxApplianceUserManager
    extends BTableView
{

//  _________________________________________________ MAKE MODEL  ___________________________________________________

    public TableViewModel makeModel(HxOp op)
        throws Exception
    {
        return new Model(op);
    }

//  ________________________________________________ TABLE MODEL  ___________________________________________________

    class Model
        extends CompTableViewModel
    {
        public String getTableTitle(HxOp op)
        {
            // The heading reuses the display name of the appliance.ui user manager type, so both
            // views share one title; a null context is passed.
            return BApplianceUserManager.TYPE.getDisplayName(null);
        }

        public Type[] getNewTypes()
        {
            return new Type[]{ BUser.TYPE } ;
        }
        
        public Type[] getIncludeTypes()
        {
            return new Type[]{ BUser.TYPE } ;
        }
        
        public boolean accept(BComponent comp)
        {
            // Rows are filtered by component name only, so a user of any type named admin or guest
            // is hidden and every other included component is shown.
            if (comp.getName().equals("admin")) return false;
            if (comp.getName().equals("guest")) return false;
            return true;
        }
                
        public BComponent newInstance(Type type)
            throws Exception
        {
            // Needs at least one prototype: index 0 is read with no length check, and it supplies
            // both the default role and the copied settings.
            BUser[] proto = BApplianceUserManager.getProtos(Sys.getStation());
            BUser user = (BUser)type.getInstance();
            // The stored role is the unescaped slot name, the same form that BHxUserRoleFE offers
            // as option values and RoleColumn.save compares against, so a new user starts out
            // matching the first option.
            user.add("role", BString.make(SlotPath.unescape(proto[0].getName())), 1);
            return BApplianceUserManager.copyFromProto(user, proto[0]);
        }
            
        public CompTableViewCol[] makeColumns(HxOp op)
        {
            return new CompTableViewCol[] { new CompTableViewCol.Name(),
                                            new CompTableViewCol.Prop(BUser.password, 3),
                                            new RoleColumn(),
                                          };
        }
        
        public Command[] makeCommands(HxOp op)
        {
            // Each command is bound to the shared INSTANCE view.
            return new Command[]
            {
              new CompTableViewCommands.New(INSTANCE),
              new CompTableViewCommands.Edit(INSTANCE),
              new CompTableViewCommands.Delete(INSTANCE),
            };
        }

        public Model(HxOp op) throws Exception { super(op); }
        
        
    }

//  ___________________________________________________ ROLE COLUMN  _____________________________________________________

    class RoleColumn extends CompTableViewCol
    {
        public RoleColumn() {super("Role", 1);}
        
        public BHxFieldEditor getEditor(BComponent[] comps)
        {
            return BHxUserRoleFE.INSTANCE;
        }
        
        public void save(BComponent[] comps, BValue newValue, Context cx)
        {
            for (int i=0; i<comps.length; i++)
            {
                BComponent comp = comps[i];
                // Relies on every row having a role slot, as newInstance adds one, and on its
                // value being a BString for the cast below.
                Property prop = comp.getProperty("role");              
                // Rows whose role already equals the submitted value are skipped, so saving the
                // same role again does not copy prototype settings again.
                if (!comp.get(prop).equivalent(newValue))
                {
                    // Each row gets its own copy of the submitted value, because several rows can
                    // be saved together.
                    comp.set(prop, newValue.newCopy(), cx);
                    String roleName = ((BString)newValue).getString();
                    BUser[] protoArray = BApplianceUserManager.getProtos(Sys.getStation());
                    for (int j = 0; j < protoArray.length; j++) 
                    {   //Copy from the matching proto to the concrete user.
                        // Matching uses the same unescaped slot name that the editor emits as
                        // option values; the StringBuilder yields just that string. If no proto
                        // matches, only the role string changes; if several match, each is copied
                        // in array order.
                        if (roleName.equals(new StringBuilder().append(SlotPath.unescape( protoArray[j].getName()) ).toString()))
                            {
                                BApplianceUserManager.copyFromProto((BUser)comp, protoArray[j]);
                            }
                    }
                }
            }
        }
        
        public Object get(Object obj)
        {
            BComplex c = (BComplex)obj;
            // Returns the raw role value, which BHxUserRoleFE then reads as a BString when it
            // renders the cell editor.
            return c.get("role");
        }
    }
    
    
    /**
     * Shared instance that the table commands above refer to.
     */
    public final static BHxApplianceUserManager INSTANCE = new BHxApplianceUserManager() ;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHxApplianceUserManager.class);
    
    protected BHxApplianceUserManager() {}

}
