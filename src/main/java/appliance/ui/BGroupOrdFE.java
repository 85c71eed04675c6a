/*
 * Edits a BOrd property with a drop-down of the station's groups, filled from a BQL query that
 * selects each group's handle ord, display name and icon. Loading a value rebuilds the list unless
 * the current selection already holds that ord, then selects the item whose ord equals it. Saving
 * returns the selected item's ord, or BOrd.NULL when nothing is selected. Links made in the
 * constructor forward the drop-down's valueModified and actionPerformed events to the editor.
 */
package appliance.ui;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
* BGroupOrdFE is a simple combo for choosing a BOrd to
* a Group from the list of groups in the station.
*
*/
public class BGroupOrdFE
  extends BWbFieldEditor // GroupOrdFE:begin
{

////////////////////////////////////////////////////////////////
// BGroupOrdFE
////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  /** public Type for this object. */
  public Type getType() { return TYPE; }

  /** public Type for this object. */
  public static final Type TYPE = Sys.loadType(BGroupOrdFE.class);

  /**
   * Read-only mode disables the drop-down, so the current selection stays visible but cannot be
   * changed.
   */
  protected void doSetReadonly(boolean b) { field.setDropDownEnabled(!b); }

  protected void doLoadValue(BObject value, Context cx)
  {
    BOrd ord = (BOrd)value;

    // if this value already matches we are good
    Item selected = (Item)field.getSelectedItem();
    // Reloading the same ord keeps the existing list and skips the query.
    if (selected != null && ord.equals(selected.ord))
      return;

    // The list is cleared before querying, so an exception, which is swallowed silently, leaves it
    // empty or partly filled.
    field.getList().removeAllItems();
    items = null;

    try
    {
      // get list of groups
      items = list();

      // add items to drop down
      Item match = null;
      for (int i=0; i<items.length; ++i)
      {
        Item c = items[i];
        // If more than one item has the ord, the last one is selected.
        if (c.ord.equals(ord)) match = c;
        field.getList().addItem(c.icon, c);
      }
      if (match != null) field.setSelectedItem(match);
    }
    catch(Exception e) {}
  }

  protected BObject doSaveValue(BObject old, Context cx)
  {
    Item selected = (Item)field.getSelectedItem();
    if (selected == null) return BOrd.NULL;
    return selected.ord;
  }

  public Item[] list()
    throws Exception
  {
    // The query runs against the shell's active ord target, and the three columns are read by
    // position in the order of the select clause.
    BITable table = (BITable)BOrd.make("station:|slot:/|bql:select handleOrd, displayName, icon from demoAppliance:Group").get(getWbShell().getActiveOrdTarget().get());

    Column handleOrd = table.getColumns().get(0);
    Column displayName = table.getColumns().get(1);
    Column icon = table.getColumns().get(2);

    Item[] items = new Item[table.size()];
    for (int i = 0; i < items.length; i++)
    {
      items[i] = new Item(table.getString(i, handleOrd),
                          table.getString(i, displayName),
                          table.getString(i, icon));
    }

    return items;
  }

////////////////////////////////////////////////////////////////
// Item
////////////////////////////////////////////////////////////////  

  static class Item
  {
    Item(String ord, String displayName, String icon)
    {
      // The ord and icon strings from the query are turned into objects here, so later comparisons
      // use BOrd.equals.
      this.ord = BOrd.make(ord);
      this.displayName = displayName;
      this.icon = BImage.make(icon);
    }

    /**
     * The drop-down shows toString, so items appear by display name.
     */
    public String toString() { return displayName; }

    BOrd ord;
    String displayName;
    BImage icon;
  }

////////////////////////////////////////////////////////////////
// Members
////////////////////////////////////////////////////////////////

  BGroupOrdFE.Item[] items;
  private final void initField() { field = new BListDropDown(); }
  BListDropDown field;

  public BGroupOrdFE()
  {
    initField();

    setContent(field); // "content" is the slot my hosts looks at to get my GUI

    // These links let the host see edits and actions made in the drop-down through the editor's
    // own setModified and actionPerformed.
    linkTo("la", field, BListDropDown.valueModified, setModified);
    linkTo("lb", field, BListDropDown.actionPerformed, actionPerformed);
  }

}
