package appliance;

import appliance.driver.BApplianceDevice;
import appliance.driver.BApplianceDeviceFolder;
import appliance.driver.BApplianceNetwork;

import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.schedule.BBooleanSchedule;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.units.UnitDatabase;
import javax.baja.util.Array;

/**
 * A group of appliance devices sharing a schedule and alarm settings.
 */
public class BGroup
  extends BComponent
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  // load the unit database before looking up units
  static { UnitDatabase.getDefault(); }
  /**
   * This field is declared above the slots because the units facets of unoccupiedSetpoint and
   * averageTemp read it during static initialization. It must come after the block that loads the
   * unit database.
   */
  static final BUnit degrees = BUnit.getUnit("fahrenheit");

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "unoccupiedSetpoint"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>unoccupiedSetpoint</code> property.
   * @see appliance.BGroup#getUnoccupiedSetpoint
   * @see appliance.BGroup#setUnoccupiedSetpoint
   */
  public static final Property unoccupiedSetpoint = newProperty(0, 65, BFacets.make("units", degrees));
  
  /**
   * Get the <code>unoccupiedSetpoint</code> property.
   * @see appliance.BGroup#unoccupiedSetpoint
   */
  public double getUnoccupiedSetpoint() { return getDouble(unoccupiedSetpoint); }
  
  /** 
  * Set the <code>unoccupiedSetpoint</code> property.
  * @see appliance.BGroup#unoccupiedSetpoint
  */
  public void setUnoccupiedSetpoint(double v) { setDouble(unoccupiedSetpoint, v, null); }

////////////////////////////////////////////////////////////////
// Property "schedule"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>schedule</code> property.
   * Scheduled entries for the group.
   * @see appliance.BGroup#getSchedule
   * @see appliance.BGroup#setSchedule
   */
  public static final Property schedule = newProperty(0, makeSchedule(), null);
  
  /**
   * Get the <code>schedule</code> property.
   * Scheduled entries for the group.
   * @see appliance.BGroup#schedule
   */
  public BBooleanSchedule getSchedule() { return (BBooleanSchedule)get(schedule); }
  
  /** 
  * Set the <code>schedule</code> property.
  * Scheduled entries for the group.
  * @see appliance.BGroup#schedule
  */
  public void setSchedule(BBooleanSchedule v) { set(schedule, v, null); }

////////////////////////////////////////////////////////////////
// Property "averageTemp"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>averageTemp</code> property.
   * Current average temperature of all the devices in the group.
   * @see appliance.BGroup#getAverageTemp
   * @see appliance.BGroup#setAverageTemp
   */
  public static final Property averageTemp = newProperty(0, Double.NaN, BFacets.make("units", degrees));
  
  /**
   * Get the <code>averageTemp</code> property.
   * Current average temperature of all the devices in the group.
   * @see appliance.BGroup#averageTemp
   */
  public double getAverageTemp() { return getDouble(averageTemp); }
  
  /** 
  * Set the <code>averageTemp</code> property.
  * Current average temperature of all the devices in the group.
  * @see appliance.BGroup#averageTemp
  */
  public void setAverageTemp(double v) { setDouble(averageTemp, v, null); }

////////////////////////////////////////////////////////////////
// Property "alarmConfig"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>alarmConfig</code> property.
   * Configuration for temperature and equipment alarms.
   * @see appliance.BGroup#getAlarmConfig
   * @see appliance.BGroup#setAlarmConfig
   */
  public static final Property alarmConfig = newProperty(0, new BAlarmConfig(), null);
  
  /**
   * Get the <code>alarmConfig</code> property.
   * Configuration for temperature and equipment alarms.
   * @see appliance.BGroup#alarmConfig
   */
  public BAlarmConfig getAlarmConfig() { return (BAlarmConfig)get(alarmConfig); }
  
  /** 
  * Set the <code>alarmConfig</code> property.
  * Configuration for temperature and equipment alarms.
  * @see appliance.BGroup#alarmConfig
  */
  public void setAlarmConfig(BAlarmConfig v) { set(alarmConfig, v, null); }

////////////////////////////////////////////////////////////////
// Property "scheduling"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>scheduling</code> property.
   * Group scheduling view.
   * @see appliance.BGroup#getScheduling
   * @see appliance.BGroup#setScheduling
   */
  public static final Property scheduling = newProperty(0, makeView("schedule.png", "file:^px/GroupScheduling.px"), null);
  
  /**
   * Get the <code>scheduling</code> property.
   * Group scheduling view.
   * @see appliance.BGroup#scheduling
   */
  public BPxView getScheduling() { return (BPxView)get(scheduling); }
  
  /** 
  * Set the <code>scheduling</code> property.
  * Group scheduling view.
  * @see appliance.BGroup#scheduling
  */
  public void setScheduling(BPxView v) { set(scheduling, v, null); }

////////////////////////////////////////////////////////////////
// Property "alarming"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>alarming</code> property.
   * Group alarming view.
   * @see appliance.BGroup#getAlarming
   * @see appliance.BGroup#setAlarming
   */
  public static final Property alarming = newProperty(0, makeView("alarm.png", "file:^px/GroupAlarming.px"), null);
  
  /**
   * Get the <code>alarming</code> property.
   * Group alarming view.
   * @see appliance.BGroup#alarming
   */
  public BPxView getAlarming() { return (BPxView)get(alarming); }
  
  /** 
  * Set the <code>alarming</code> property.
  * Group alarming view.
  * @see appliance.BGroup#alarming
  */
  public void setAlarming(BPxView v) { set(alarming, v, null); }

////////////////////////////////////////////////////////////////
// Action "compute"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>compute</code> action.
   * @see appliance.BGroup#compute()
   */
  public static final Action compute = newAction(0, null);
  
  /**
   * Invoke the <code>compute</code> action.
   * @see appliance.BGroup#compute
   */
  public void compute() { invoke(compute, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /** Get the <code>Type</code> instance.  @return the Type for this object. */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGroup.class);
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Default values
////////////////////////////////////////////////////////////////
  
	static BBooleanSchedule makeSchedule()
  {
    // The boolean facets label a true output as Occupied and a false output as Unoccupied, and
    // scheduleToString reads them.
    BBooleanSchedule s = new BBooleanSchedule();
    s.setFacets(BFacets.makeBoolean("Occupied", "Unoccupied"));
    return s;
  }

  /**
   * Builds a Px view slot with a standard icon. The callers pass file:^ ords, which point into the
   * station's own file space.
   */
  static BPxView makeView(String icon, String ord)
  {
    BPxView v = new BPxView();
    v.setIcon(BIcon.std(icon));
    v.setPxFile(BOrd.make(ord));
    return v;
  }

////////////////////////////////////////////////////////////////
// BINavNode
////////////////////////////////////////////////////////////////

  public BINavNode[] getNavChildren() { return new BINavNode[0]; }
  
  public String scheduleToString()
  {
    BBooleanSchedule schedule = getSchedule();
    BFacets f = schedule.getFacets();
    // Formats the schedule output through those facets, so a true output reads as "Occupied".
    return schedule.getOut().getValueValue().toString(f);
  }
  
////////////////////////////////////////////////////////////////
// Lifecycle 
////////////////////////////////////////////////////////////////

  Clock.Ticket ticket;
  public void started()
  {
    // Invokes the compute action every 5000 ms, that is, every 5 seconds. The ticket is kept so
    // that stopped can cancel it.
    ticket = Clock.schedulePeriodically(this, BRelTime.make(5000L), compute, null);
  }
  
  public void stopped()
  { 
    // The null check covers a stop when no ticket was ever set.
    if (ticket!=null) ticket.cancel();
  }

  public void added(Property prop, Context cx)
  {
    super.added(prop, cx);
    // Any slot added to or removed from a group triggers a full nav file rewrite.
    rebuildNavFile();
  }

  public void removed(Property prop, BValue old, Context cx)
  {
    super.removed(prop, old, cx);
    rebuildNavFile();
  }
  
  void rebuildNavFile()
  {
    try
    {
      // The rewrite is skipped until the component is running, so loading a station does not
      // rewrite the file once per slot. The app service's started performs one rewrite. Exceptions
      // stay inside this method.
      if (isRunning()) BApplianceApp.get().rebuildNavFile();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Returns the devices whose group ord equals this group's handle ord. The search covers the
   * whole network, including device folders. The result is an empty array when no device matches.
   */
  public BApplianceDevice[] getDevicesInGroup()
  {
    BOrd groupOrd = getHandleOrd();

    BComponent network = Sys.getService(BApplianceNetwork.TYPE);
    BApplianceDevice[] kids = getDevices(network);

    Array result = new Array(BApplianceDevice.class);
    double tempSum = 0;
    double tempCount = 0;
    for(int i=0; i<kids.length; ++i)
    {
      BApplianceDevice kid = kids[i];
      if (! groupOrd.equals(kid.getGroup())) continue;
      result.add(kid);
    }

    // Because the Array was created with BApplianceDevice.class, trim yields an array of that
    // type, so the cast holds.
    return (BApplianceDevice[]) result.trim();
  }
  
  // the devices under a network or device folder, at any depth
  static BApplianceDevice[] getDevices(BComponent parent)
  {
    // Devices are collected and folders are searched recursively. Nothing below a device is
    // searched, and devices under any other kind of component are not found.
    Array result = new Array(BApplianceDevice.class);
    BComponent[] kids = parent.getChildComponents();
    for(int i=0; i<kids.length; ++i)
    {
      if (kids[i] instanceof BApplianceDevice) result.add(kids[i]);
      if (! (kids[i] instanceof BApplianceDeviceFolder)) continue;
      BApplianceDevice[] sub = getDevices(kids[i]);
      for(int j=0; j<sub.length; ++j) result.add(sub[j]);
    }
    return (BApplianceDevice[]) result.trim();
  }
  
////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////   

  public void doCompute()
  {
    // Asks each member device to compute against this group, then stores the mean of their
    // temperatures.
    BOrd groupOrd = getHandleOrd();
    
    BComponent network = Sys.getService(BApplianceNetwork.TYPE);
    BApplianceDevice[] kids = getDevices(network);
    
    double tempSum = 0;
    double tempCount = 0;
    for(int i=0; i<kids.length; ++i)
    {
      if (! groupOrd.equals(kids[i].getGroup())) continue;
      
      try
      {
        // A device that throws is printed and skipped, but its last temperature still counts
        // toward the average.
        kids[i].compute(this);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
      
      tempCount++;
      // If any member reports NaN, the average becomes NaN.
      tempSum += kids[i].getTemp().getValue();
    }
    // An empty group yields NaN rather than 0. For example, members at 70 and 74 give an average
    // of 72.
    if (tempCount == 0)
      setAverageTemp(Double.NaN);
    else
      setAverageTemp(tempSum / tempCount);
  }   
  
  public AgentList getAgents(Context cx)
  {
    AgentList agents = super.getAgents(cx);
    // Puts the equipment summary view at the top of the group's views, making it the default.
    agents.toTop("demoAppliance:EquipSummary");
    return agents;
  }
  
////////////////////////////////////////////////////////////////
// Icon
////////////////////////////////////////////////////////////////
  
  public BIcon getIcon() { return icon; }
  private static final BIcon icon = BIcon.std("facets.png");  
  
}
