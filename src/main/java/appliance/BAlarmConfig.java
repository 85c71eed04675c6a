package appliance;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.units.UnitDatabase;

/**
 * Temperature and equipment alarm settings of a group.
 */
public class BAlarmConfig
    extends BComponent
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  // load the unit database before looking up units
  static { UnitDatabase.getDefault(); }
  /**
   * This field sits above the slot fields on purpose. Static fields initialize in textual order,
   * and the units facet of tempAlarmDeadband reads this field. If it moved below the slots, that
   * facet would be built while the field is still null. It must also follow the static block,
   * which loads the unit database so the lookup of "fahrenheit" by name can succeed. With the unit
   * in place, the deadband default of 5 displays as 5 degrees Fahrenheit.
   */
  static final BUnit degrees = BUnit.getUnit("fahrenheit");

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "tempAlarmEnabled"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>tempAlarmEnabled</code> property.
   * Does the group device temperature alarms
   * @see appliance.BAlarmConfig#getTempAlarmEnabled
   * @see appliance.BAlarmConfig#setTempAlarmEnabled
   */
  public static final Property tempAlarmEnabled = newProperty(0, true, null);
  
  /**
   * Get the <code>tempAlarmEnabled</code> property.
   * Does the group device temperature alarms
   * @see appliance.BAlarmConfig#tempAlarmEnabled
   */
  public boolean getTempAlarmEnabled() { return getBoolean(tempAlarmEnabled); }
  
  /** 
  * Set the <code>tempAlarmEnabled</code> property.
  * Does the group device temperature alarms
  * @see appliance.BAlarmConfig#tempAlarmEnabled
  */
  public void setTempAlarmEnabled(boolean v) { setBoolean(tempAlarmEnabled, v, null); }

////////////////////////////////////////////////////////////////
// Property "tempAlarmDeadband"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>tempAlarmDeadband</code> property.
   * Specifies the difference between the average temperature
   * and setpoint that will trigger the alarm.
   * @see appliance.BAlarmConfig#getTempAlarmDeadband
   * @see appliance.BAlarmConfig#setTempAlarmDeadband
   */
  public static final Property tempAlarmDeadband = newProperty(0, 5, BFacets.make("units", degrees));
  
  /**
   * Get the <code>tempAlarmDeadband</code> property.
   * Specifies the difference between the average temperature
   * and setpoint that will trigger the alarm.
   * @see appliance.BAlarmConfig#tempAlarmDeadband
   */
  public double getTempAlarmDeadband() { return getDouble(tempAlarmDeadband); }
  
  /** 
  * Set the <code>tempAlarmDeadband</code> property.
  * Specifies the difference between the average temperature
  * and setpoint that will trigger the alarm.
  * @see appliance.BAlarmConfig#tempAlarmDeadband
  */
  public void setTempAlarmDeadband(double v) { setDouble(tempAlarmDeadband, v, null); }

////////////////////////////////////////////////////////////////
// Property "tempAlarmAckRequired"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>tempAlarmAckRequired</code> property.
   * Enable alarm ack for temperature alarms
   * @see appliance.BAlarmConfig#getTempAlarmAckRequired
   * @see appliance.BAlarmConfig#setTempAlarmAckRequired
   */
  public static final Property tempAlarmAckRequired = newProperty(0, true, null);
  
  /**
   * Get the <code>tempAlarmAckRequired</code> property.
   * Enable alarm ack for temperature alarms
   * @see appliance.BAlarmConfig#tempAlarmAckRequired
   */
  public boolean getTempAlarmAckRequired() { return getBoolean(tempAlarmAckRequired); }
  
  /** 
  * Set the <code>tempAlarmAckRequired</code> property.
  * Enable alarm ack for temperature alarms
  * @see appliance.BAlarmConfig#tempAlarmAckRequired
  */
  public void setTempAlarmAckRequired(boolean v) { setBoolean(tempAlarmAckRequired, v, null); }

////////////////////////////////////////////////////////////////
// Property "equipAlarmEnabled"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>equipAlarmEnabled</code> property.
   * does the group device equipment alarms
   * @see appliance.BAlarmConfig#getEquipAlarmEnabled
   * @see appliance.BAlarmConfig#setEquipAlarmEnabled
   */
  public static final Property equipAlarmEnabled = newProperty(0, true, null);
  
  /**
   * Get the <code>equipAlarmEnabled</code> property.
   * does the group device equipment alarms
   * @see appliance.BAlarmConfig#equipAlarmEnabled
   */
  public boolean getEquipAlarmEnabled() { return getBoolean(equipAlarmEnabled); }
  
  /** 
  * Set the <code>equipAlarmEnabled</code> property.
  * does the group device equipment alarms
  * @see appliance.BAlarmConfig#equipAlarmEnabled
  */
  public void setEquipAlarmEnabled(boolean v) { setBoolean(equipAlarmEnabled, v, null); }

////////////////////////////////////////////////////////////////
// Property "eqiupAlarmAckRequired"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>eqiupAlarmAckRequired</code> property.
   * enable alarm ack for equipment alarms
   * @see appliance.BAlarmConfig#getEqiupAlarmAckRequired
   * @see appliance.BAlarmConfig#setEqiupAlarmAckRequired
   */
  public static final Property eqiupAlarmAckRequired = newProperty(0, true, null);
  
  /**
   * Get the <code>eqiupAlarmAckRequired</code> property.
   * enable alarm ack for equipment alarms
   * @see appliance.BAlarmConfig#eqiupAlarmAckRequired
   */
  public boolean getEqiupAlarmAckRequired() { return getBoolean(eqiupAlarmAckRequired); }
  
  /** 
  * Set the <code>eqiupAlarmAckRequired</code> property.
  * enable alarm ack for equipment alarms
  * @see appliance.BAlarmConfig#eqiupAlarmAckRequired
  */
  public void setEqiupAlarmAckRequired(boolean v) { setBoolean(eqiupAlarmAckRequired, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /** Get the <code>Type</code> instance.  @return the Type for this object. */
  public Type getType() { return TYPE; }
  /**
   * TYPE is loaded only after every slot field above has been set, because static initialization
   * runs top to bottom. As declared, the two enable flags and the two ack flags default to true
   * and the deadband to 5. A new group therefore raises both temperature and equipment alarms and
   * requires them to be acknowledged until someone changes these settings.
   */
  public static final Type TYPE = Sys.loadType(BAlarmConfig.class);
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Icon
////////////////////////////////////////////////////////////////
  
  public BIcon getIcon() { return icon; }
  /**
   * All instances share one static icon, so getIcon never allocates.
   */
  private static final BIcon icon = BIcon.std("alarm.png");  
  
}
