package appliance.driver;

import appliance.BApplianceApp;

import javax.baja.agent.AgentList;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BIService;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BApplianceNetwork represents the BDeviceNetwork
 * that organizes all the BApplianceDevice objects in the driver.
 */

public class BApplianceNetwork
    extends BDeviceNetwork
    implements BIService
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceNetwork.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//////////////////////////////////////////////////////////////////////////
// BIService
//////////////////////////////////////////////////////////////////////////

  public Type[] getServiceTypes() { return new Type[] { TYPE }; }
  /**
   * These are empty because no extra work is needed when the service starts or stops.
   * getServiceTypes registers the network under its own type.
   */
  public void serviceStarted() {}
  public void serviceStopped() {}

//////////////////////////////////////////////////////////////////////////
// Component
//////////////////////////////////////////////////////////////////////////

  public void added(Property prop, Context context)
  {
    // Every structural change to the network's children (add, remove, rename and reorder) rebuilds
    // the nav file, because each can change what the nav file lists.
    super.added(prop, context);
    rebuildNavFile();
  }

  public void removed(Property prop, BValue oldValue, Context context)
  {
    super.removed(prop, oldValue, context);
    rebuildNavFile();
  }

  public void renamed(Property prop, String oldName, Context context)
  {
    super.renamed(prop, oldName, context);
    rebuildNavFile();
  }

  public void reordered(Context context)
  {
    super.reordered(context);
    rebuildNavFile();
  }

//////////////////////////////////////////////////////////////////////////
// Nav File Rebuilding
//////////////////////////////////////////////////////////////////////////

  void rebuildNavFile()
  {
    // Skipped until the network is running. Exceptions are printed and swallowed so a failed
    // rebuild never aborts the slot change that triggered it.
    try { if (isRunning()) BApplianceApp.get().rebuildNavFile(); }
    catch(Exception e) { e.printStackTrace(); }
  }

//////////////////////////////////////////////////////////////////////////
// BDeviceNetwork Overrides
//////////////////////////////////////////////////////////////////////////

  /**
   * The driver framework uses getDeviceType to know what
   * kind of BDevice should be considered the type of children
   * devices for this network.
   */
  public Type getDeviceType()
  {
    return BApplianceDevice.TYPE;
  }

  /**
   * The driver framework uses getDeviceFolderType to know what
   * kind of BDeviceFolder can be a subfolder of this network.
   */
  public Type getDeviceFolderType()
  {
    return BApplianceDeviceFolder.TYPE;
  }

  /**
   * Hide the device manager view for this network.
   */
  public AgentList getAgents(Context cx) {
    AgentList agents = super.getAgents(cx);
    // Matched by exact agent id, so the string must be spelled exactly as the framework registers
    // it.
    agents.remove("driver:DeviceManager");
    return agents;
  }

}
