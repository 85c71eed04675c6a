/*
 * Builds a read-only table of the appliance devices whose group property refers to the viewed
 * group, using a BQL query run once when the value loads. The table shows name, type, temperature,
 * icon, nav and status columns and has its popup menu disabled. It sits in a title pane that names
 * the group.
 */
package appliance.ui;

import appliance.BGroup;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.util.BTitlePane;
import javax.baja.workbench.bql.table.BBqlTable;
import javax.baja.workbench.bql.table.BqlTableColumn;
import javax.baja.workbench.bql.table.BqlTableController;
import javax.baja.workbench.bql.table.BqlTableModel;
import javax.baja.workbench.bql.table.BqlTableSubject;
import javax.baja.workbench.view.BWbComponentView;

/**
* BEquipSummary is used to show all of the ApplianceDevices associated with
* the Group being viewed.
*
* @see appliance.BGroup
*/
public class BEquipSummary
  extends BWbComponentView
{

////////////////////////////////////////////////////////////////
// BEquipSummary
////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  /** public Type for this object. */
  public Type getType() { return TYPE; }

  /** public Type for this object. */
  public static final Type TYPE = Sys.loadType(BEquipSummary.class);

  public void doLoadValue(BObject intro, Context cx)
  {
    // The loaded value must be a BGroup, and any other value fails this cast.
    BGroup group = (BGroup)intro;


    BBqlTable table = new BBqlTable(
      new BqlTableColumn[] {
            new BqlTableColumn("displayName", "Name", 0),
            new BqlTableColumn("type.displayName", "Type", 0),
            new BqlTableColumn("tempToString", "Temp", 0),
            new BqlTableColumn.Icon(),
            new BqlTableColumn.Nav(),
            new BqlTableColumn.Status()
        });

    BqlTableModel model = table.getBqlModel();

    // The extent limits the query to demoAppliance:ApplianceDevice components, so other components
    // with a group property are not listed.
    model.setExtent("demoAppliance:ApplianceDevice");

    // The predicate compares each device's group to the string form of the group's handle ord
    // wrapped in single quotes.
    model.setPredicate("group = '" + group.getHandleOrd() + '\'');
    // The query runs from the station root, with the group as the base object for resolving it.
    model.setBase(group, "station:|slot:/");

    // Perform the query
    model.load();

    // make a controller which shows no popup menu
    table.setController(
      new BqlTableController()
      {
        protected final BMenu makePopup(BqlTableSubject s)
        {
          return null;
        }
      });

    // The title uses the group's display name with a null context.
    setContent(BTitlePane.makePane("Equip for " + group.getDisplayName(null), table));
  }

}
