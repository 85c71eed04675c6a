package appliance.driver;

import appliance.BGroup;

import javax.baja.agent.BPxView;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.units.UnitDatabase;
import javax.baja.util.IFuture;

/**
 * BApplianceDevice is the base class for all the devices
 * in this sample.  It derives from BDevice and
 * defines the common properties.
 */
public abstract class
    BApplianceDevice
    extends BDevice
{
  /**
   * Useful Unit Constants
   * they are constants since
   * many components can share the same set of units
   */
  static final BUnit degrees;
  /**
   * Shared by the flow properties that BVav declares with cubic feet per minute units.
   */
  static final BUnit cfm;

  /**
   * This block must stay above the property slots. Static initializers run in textual order, and
   * the temp, setpoint and effectiveSetpoint facets read degrees, which would still be null here
   * if the block moved below them.
   */
  static
  {
    // Called first so the default unit database is in place before units are looked up by name;
    // its return value is not used.
    UnitDatabase.getDefault();
    degrees = BUnit.getUnit("fahrenheit");
    cfm = BUnit.getUnit("cubic feet per minute");
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "address"

  /**
   * Slot for the {@code address} property.
   * @see appliance.driver.BApplianceDevice#getAddress
   * @see appliance.driver.BApplianceDevice#setAddress
   */
  public static final Property address = newProperty(0, "", null);

  /**
   * Get the {@code address} property.
   * @see appliance.driver.BApplianceDevice#address
   */
  public String getAddress() { return getString(address); }

  /**
   * Set the {@code address} property.
   * @see appliance.driver.BApplianceDevice#address
   */
  public void setAddress(String v) { setString(address,v,null); }

  //endregion Property "address"

  //region Property "group"

  /**
   * Slot for the {@code group} property.
   * @see appliance.driver.BApplianceDevice#getGroup
   * @see appliance.driver.BApplianceDevice#setGroup
   */
  public static final Property group = newProperty(0, BOrd.NULL, BFacets.make("fieldEditor", "demoAppliance:GroupOrdFE"));

  /**
   * Get the {@code group} property.
   * @see appliance.driver.BApplianceDevice#group
   */
  public BOrd getGroup() { return(BOrd)get(group); }

  /**
   * Set the {@code group} property.
   * @see appliance.driver.BApplianceDevice#group
   */
  public void setGroup(BOrd v) { set(group,v,null); }

  //endregion Property "group"

  //region Property "groupDisplay"

  /**
   * Slot for the {@code groupDisplay} property.
   * @see appliance.driver.BApplianceDevice#getGroupDisplay
   * @see appliance.driver.BApplianceDevice#setGroupDisplay
   */
  public static final Property groupDisplay = newProperty(0, "-", null);

  /**
   * Get the {@code groupDisplay} property.
   * @see appliance.driver.BApplianceDevice#groupDisplay
   */
  public String getGroupDisplay() { return getString(groupDisplay); }

  /**
   * Set the {@code groupDisplay} property.
   * @see appliance.driver.BApplianceDevice#groupDisplay
   */
  public void setGroupDisplay(String v) { setString(groupDisplay,v,null); }

  //endregion Property "groupDisplay"

  //region Property "temp"

  /**
   * Slot for the {@code temp} property.
   * @see appliance.driver.BApplianceDevice#getTemp
   * @see appliance.driver.BApplianceDevice#setTemp
   */
  public static final Property temp = newProperty(0, new BStatusNumeric(70), BFacets.make("units", degrees, "precision", BInteger.make(1)));

  /**
   * Get the {@code temp} property.
   * @see appliance.driver.BApplianceDevice#temp
   */
  public BStatusNumeric getTemp() { return(BStatusNumeric)get(temp); }

  /**
   * Set the {@code temp} property.
   * @see appliance.driver.BApplianceDevice#temp
   */
  public void setTemp(BStatusNumeric v) { set(temp,v,null); }

  //endregion Property "temp"

  //region Property "setpoint"

  /**
   * Slot for the {@code setpoint} property.
   * @see appliance.driver.BApplianceDevice#getSetpoint
   * @see appliance.driver.BApplianceDevice#setSetpoint
   */
  public static final Property setpoint = newProperty(0, 70, BFacets.make("units", degrees, "precision", BInteger.make(1)));

  /**
   * Get the {@code setpoint} property.
   * @see appliance.driver.BApplianceDevice#setpoint
   */
  public double getSetpoint() { return getDouble(setpoint); }

  /**
   * Set the {@code setpoint} property.
   * @see appliance.driver.BApplianceDevice#setpoint
   */
  public void setSetpoint(double v) { setDouble(setpoint,v,null); }

  //endregion Property "setpoint"

  //region Property "effectiveSetpoint"

  /**
   * Slot for the {@code effectiveSetpoint} property.
   * @see appliance.driver.BApplianceDevice#getEffectiveSetpoint
   * @see appliance.driver.BApplianceDevice#setEffectiveSetpoint
   */
  public static final Property effectiveSetpoint = newProperty(0, new BStatusNumeric(70), BFacets.make("units", degrees, "precision", BInteger.make(1)));

  /**
   * Get the {@code effectiveSetpoint} property.
   * @see appliance.driver.BApplianceDevice#effectiveSetpoint
   */
  public BStatusNumeric getEffectiveSetpoint() { return(BStatusNumeric)get(effectiveSetpoint); }

  /**
   * Set the {@code effectiveSetpoint} property.
   * @see appliance.driver.BApplianceDevice#effectiveSetpoint
   */
  public void setEffectiveSetpoint(BStatusNumeric v) { set(effectiveSetpoint,v,null); }

  //endregion Property "effectiveSetpoint"

  //region Property "occupied"

  /**
   * Slot for the {@code occupied} property.
   * @see appliance.driver.BApplianceDevice#getOccupied
   * @see appliance.driver.BApplianceDevice#setOccupied
   */
  public static final Property occupied = newProperty(0, new BStatusBoolean(), BFacets.makeBoolean("Occupied","Unoccupied"));

  /**
   * Get the {@code occupied} property.
   * @see appliance.driver.BApplianceDevice#occupied
   */
  public BStatusBoolean getOccupied() { return(BStatusBoolean)get(occupied); }

  /**
   * Set the {@code occupied} property.
   * @see appliance.driver.BApplianceDevice#occupied
   */
  public void setOccupied(BStatusBoolean v) { set(occupied,v,null); }

  //endregion Property "occupied"

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceDevice.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//////////////////////////////////////////////////////////////////////////
// Property helpers
//////////////////////////////////////////////////////////////////////////

  public String tempToString()
  {
    // Formats through the slot's facets, so the text carries the fahrenheit unit and one decimal
    // of precision.
    return propertyValueToString(BApplianceDevice.temp, null);
  }


//////////////////////////////////////////////////////////////////////////
// BDevice Overrides
//////////////////////////////////////////////////////////////////////////

  /**
   * The getNetworkType method must return the
   * service type of its parent BDeviceNetwork.
   */
  public Type getNetworkType()
  {
    return BApplianceNetwork.TYPE;
  }

  /**
   * No asynchronous ping work is posted; returns null.
   */
  public IFuture postPing() { return null; }

  /**
   * There is no real device to talk to, so the ping
   * always succeeds.
   */
  public void doPing() { pingOk(); }

  /**
   * Once started, synchronize the group display and
   * effective setpoint with the configured group.
   *
   * @throws Exception
   */
  public void started() throws Exception
  {
    // Base start-up runs first. The group is then resolved once here, because changed() ignores
    // group edits until the device is running.
    super.started();
    updateGroup();
  }

  /**
   * When the group property changes on a running device,
   * rebuild the nav file and update the group display.
   *
   * @param prop  The slot that changed
   * @param cx  the change context
   */
  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);

    // Only group edits on a running device do work here. Edits to setpoint do not recompute
    // effectiveSetpoint until the group is resolved again.
    if( isRunning() && prop.equals(group) )
    {
      // The cast relies on the parent network being a BApplianceNetwork, which getNetworkType
      // declares. The nav file is rebuilt before the group is resolved again.
      BApplianceNetwork prototypes = (BApplianceNetwork)getNetwork();
      prototypes.rebuildNavFile();
      updateGroup();
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // Group Refs
  //////////////////////////////////////////////////////////////////////////

  /**
   * Resolve the group ord, show the group's display name and
   * recompute from it.  If the group can't be resolved, the
   * group display is cleared.
   */
  public void updateGroup()
  {
    try
    {
      // Any failure lands in the catch, including an ord that does not resolve, a target that is
      // not a BGroup, or an exception thrown by compute.
      BGroup g = (BGroup)getGroup().get(this);
      setGroupDisplay(g.getDisplayName(null));
      compute(g);
    }
    catch(Exception err)
    {
      // This sets an empty string, not the "-" default. occupied and effectiveSetpoint keep their
      // last values. If compute fails after the name was set, the name is still cleared.
      setGroupDisplay("");
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // Compute
  //////////////////////////////////////////////////////////////////////////

  /**
   * Copy the group's schedule output into occupied, and use
   * it to determine the effectiveSetpoint; if occupied we use
   * our local setpoint, otherwise the group's unoccupied setpoint.
   *
   * @param g The BGroup to compute from
   */
  public void compute(BGroup g)
  {
    // newCopy gives this device its own value instead of sharing the schedule's output instance.
    // The copy keeps the output's status.
    BStatusBoolean occ = (BStatusBoolean)
      g.getSchedule().getOut().newCopy();
    setOccupied(occ);

    // Only the schedule output's value is tested, not its status. The status facet shows which
    // source was used: "setpoint" when occupied, "unoccupied" otherwise.
    if (occ.getValue()) // occupied uses the local setpoint
      setEffectiveSetpoint(new BStatusNumeric(getSetpoint(), statusSetpoint));
    else
      setEffectiveSetpoint(new BStatusNumeric(g.getUnoccupiedSetpoint(), statusUnoccupied));
  }


//////////////////////////////////////////////////////////////////////////
// Status constants
//////////////////////////////////////////////////////////////////////////

  static final BStatus statusSetpoint = BStatus.make(0, BFacets.make("setpoint",   BBoolean.TRUE));
  /**
   * Both statuses have no status bits set and differ only in the facet that names the setpoint
   * source.
   */
  static final BStatus statusUnoccupied = BStatus.make(0, BFacets.make("unoccupied",   BBoolean.TRUE));

  /**
   * display names a standard icon, and ord is parsed as given into the Px file reference.
   */
  static BPxView makeView(String display, String ord)
  {
    BPxView view = new BPxView();
    view.setIcon(BIcon.std(display));
    view.setPxFile(BOrd.make(ord));
    return view;
  }
}
