package appliance;

import appliance.driver.BApplianceDevice;
import appliance.driver.BApplianceNetwork;

import java.io.File;

import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nav.BNavRoot;
import javax.baja.nav.NavEvent;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.xml.XWriter;

/**
 * Application service holding the group organization and
 * writing the station's nav file.
 */
public class BApplianceApp
  extends BAbstractService
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "splash"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>splash</code> property.
   * @see appliance.BApplianceApp#getSplash
   * @see appliance.BApplianceApp#setSplash
   */
  public static final Property splash = newProperty(0, BOrd.make("module://demoAppliance/appliance/ui/InitechSplash.png"), null);
  
  /**
   * Get the <code>splash</code> property.
   * @see appliance.BApplianceApp#splash
   */
  public BOrd getSplash() { return (BOrd)get(splash); }
  
  /** 
  * Set the <code>splash</code> property.
  * @see appliance.BApplianceApp#splash
  */
  public void setSplash(BOrd v) { set(splash, v, null); }

////////////////////////////////////////////////////////////////
// Property "groups"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>groups</code> property.
   * Organization of folders and groups.
   * @see appliance.BApplianceApp#getGroups
   * @see appliance.BApplianceApp#setGroups
   */
  public static final Property groups = newProperty(0, new BGroupFolder(), null);
  
  /**
   * Get the <code>groups</code> property.
   * Organization of folders and groups.
   * @see appliance.BApplianceApp#groups
   */
  public BGroupFolder getGroups() { return (BGroupFolder)get(groups); }
  
  /** 
  * Set the <code>groups</code> property.
  * Organization of folders and groups.
  * @see appliance.BApplianceApp#groups
  */
  public void setGroups(BGroupFolder v) { set(groups, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /** Get the <code>Type</code> instance.  @return the Type for this object. */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceApp.class);
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  
  public static BApplianceApp get() 
  {
    // The cast holds because getServiceTypes registers this class under its own TYPE.
    return (BApplianceApp) Sys.getService(TYPE);
  }     

  public static BApplianceNetwork getEquip()
  {
    return (BApplianceNetwork) Sys.getService(BApplianceNetwork.TYPE);
  }

  /**
   * Each call rewrites NavFile.nav in the station home from scratch. The file holds a Home node,
   * then the group tree, the equipment network tree, and fixed Histories, Alarms and Users
   * entries. Any exception is printed and swallowed, so a failed rewrite never reaches the change
   * callback that triggered it.
   */
  public void rebuildNavFile()
  {
    try (XWriter out = new XWriter(new File(Sys.getStationHome(), "NavFile.nav")))
    {

System.out.println("rebuildNavFile");
      out.prolog();      
      out.w("<nav version='1.0'>\n");          
      out.w("<node name='Home' ord='station:|slot:/App' icon='module://icons/x16/home.png'>\n");
      
      // Groups come first and the network second. Both start at indent 2, which places them
      // directly under Home.
      writeTree(out, getGroups(), 2);  
      writeTree(out, getEquip(), 2); 
      out.w("  <node name='Histories' ord='history:' icon='module://icons/x16/historyDatabase.png'/>\n");                 
      out.w("  <node name='Alarms' ord='station:|slot:/Services/AlarmService/Console' icon='module://icons/x16/alarm.png'/>\n");                       
      out.w("  <node name='Users' ord='station:|slot:/Services/UserService' icon='module://icons/x16/user.png'/>\n");
      out.w("</node>\n");                 

      out.w("</nav>\n");          
      out.close();
      // The replaced event is fired only after the writer is closed, so open nav views reload the
      // complete file.
      BNavRoot.INSTANCE.fireNavEvent(NavEvent.makeReplaced(BOrd.make("local:|file:^"), "NavFile.nav", null));
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Writes one node element and then recurses into its children, indenting each level two spaces
   * further.
   */
  void writeTree(XWriter out, BINavNode node, int indent)
  {
    // Text goes through safe() so quotes and markup characters in names end up escaped inside the
    // attributes. The ord is relativized to the session, so the file is not tied to one
    // connection.
    out.indent(indent).w("<node name='").safe(node.getNavDisplayName(null)).
                       w("' ord='").safe(node.getNavOrd().relativizeToSession().toString()).       
                       w("' icon='").safe(node.getNavIcon().toString()).
                       w("'>\n");

    // A group lists its member devices, even though those devices live under the network and not
    // under the group. A device is always written as a leaf. Everything else uses its nav
    // children.
    BINavNode[] kids;
    if (node instanceof BGroup)
      kids = ((BGroup)node).getDevicesInGroup();
    else if (node instanceof BApplianceDevice) 
      kids = new BINavNode[0];
    else
      kids = node.getNavChildren();

    for(int i=0; i<kids.length; ++i)
      writeTree(out, kids[i], indent+2);

    out.indent(indent).w("  </node>"); 
  }
  
////////////////////////////////////////////////////////////////
// BService 
////////////////////////////////////////////////////////////////

  public Type[] getServiceTypes() { return new Type[] { TYPE }; }
  
////////////////////////////////////////////////////////////////
// Lifecycle 
////////////////////////////////////////////////////////////////

  public void started() { rebuildNavFile(); }

////////////////////////////////////////////////////////////////
// Icon
////////////////////////////////////////////////////////////////
  
  public BIcon getIcon() { return icon; }
  private static final BIcon icon = BIcon.std("site.png");  
  
}
