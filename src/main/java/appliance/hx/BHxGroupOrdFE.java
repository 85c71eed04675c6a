/*
 * Edits an ord field as a drop-down of every group in the station, found with a BQL query on
 * demoAppliance:Group. On save, the submitted option value is turned back into a BOrd. A blank
 * first option stands for BOrd.NULL.
 */
package appliance.hx;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.hx.BHxFieldEditor;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHxGroupOrdFE demonstrates a custom BHxFieldEditor
 * which queries the list of groups to select.
 */
public class BHxGroupOrdFE extends BHxFieldEditor
{

  public void write(HxOp op)
    throws Exception
  {
    HtmlWriter out = op.getHtmlWriter();
    // The select is named with the scoped key value, the same key that save reads back, so the two
    // must change together.
    out.w("<select name='").w(op.scope("value")).w("'");
    if (!op.canWrite())
      out.w(" disabled='disabled'");
    out.w(">");
    
    Item[] all = list();
    // A first pass checks whether the current ord equals any group's handle ord. If none does, for
    // example when the field holds BOrd.NULL, the blank option is preselected instead.
    boolean match = false;
    for(int i=0; i<all.length; ++i)
      if (all[i].ord.equals(op.get())) match = true;
    out.w("<option").attr("value", BOrd.NULL);
    if (!match)
    {
      out.w(" selected='selected'");
    }
    out.w("></option>");
    for(int i=0; i<all.length; ++i)
    {
      out.w("<option").attr("value", all[i].ord);
      if (all[i].ord.equals(op.get()))
      {
        out.w(" selected='selected'");
      }
      out.w(">").safe(all[i].displayName).w("</option>");
    }
    out.w("</select>");
  }

  public BObject save(HxOp op)
    throws Exception
  {
    return BOrd.make(op.getFormValue("value"));
  }

  public Item[] list()
    throws Exception
  {
    // Column positions follow the select order: index 0 is handleOrd and index 1 is displayName.
    BOrd val = BOrd.make("station:|slot:/|bql:select handleOrd, displayName from demoAppliance:Group");
    
    BITable res = (BITable)val.get(Sys.getStation());
    ColumnList columns = res.getColumns();
    Column nameCol        = columns.get(0);
    Column displayNameCol = columns.get(1);
    
    // One item per result row; with no groups the editor shows only the blank option.
    Item[] items = new Item[res.size()];

    for(int i=0; i<items.length; ++i)
    {
      items[i] = new Item(res.getString(i, nameCol), 
                          res.getString(i, displayNameCol));
    }
    
    return items;
  }

  // Boiler Plate

  public final static BHxGroupOrdFE INSTANCE = new BHxGroupOrdFE();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHxGroupOrdFE.class);
  
  protected BHxGroupOrdFE() {}

//////////////////////////////////////////////////////////////////
// Item
//////////////////////////////////////////////////////////////////

  static class Item
  {    
    Item(String name, String displayName)
    {
      // The handle ord string is parsed into a BOrd, so that write can compare it with the field's
      // current value by equals.
      this.ord = BOrd.make(name);
      this.displayName = displayName;
    }

    public String toString()
    {
      return displayName;
    }

    BOrd ord;
    String displayName;
  }
}
