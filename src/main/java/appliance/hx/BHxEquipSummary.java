package appliance.hx;

import appliance.BGroup;

import javax.baja.collection.BITable;
import javax.baja.collection.ColumnList;
import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHxEquipSummary is a subclass of BHxView
 * which shows an overview of all equips in a group.
 */
public class BHxEquipSummary
    extends BHxView
{

    public void write(HxOp op)
        throws Exception
    {
        // the view's target is a BGroup component
        BGroup group = (BGroup)op.get();
        
        // make a bql query to get all the equips for this group.
        BOrd query = BOrd.make("station:|slot:/|bql:select icon, ordInSession, displayName, type.displayName, tempToString, status"+
                          " from demoAppliance:ApplianceDevice where group = '"+
                          group.getHandleOrd()+"'");
        
        // resolve that ord against the group to get the query result table
        BITable table = (BITable)query.resolve(group).get();
        
        // get column list and implicitly map to indexes 0-5 (aka icon, ordInSession, displayName, ...)
        ColumnList cols = table.getColumns(); 
        
        // get the html writer
        HtmlWriter out = op.getHtmlWriter();
        
        // output HTML
        out.w("<div class='controlShadow-bg tableViewHeader'>"); 
          // With no equips, the header shows "0 objects" and the table holds only the heading row.
          out.w("<span style='float:right'>").w(table.size()).w(" objects</span>"); 
          out.w("Equip for ").safe(group.getDisplayName(op));
        out.w("</div>");
        out.w("<table width='100%' cellspacing='0' class='table'>");
        out.w("<tr>");
        out.w(" <th>Name</th>");
        out.w(" <th>Type</th>");
        out.w(" <th>Temp</th>");
        out.w(" <th>Status</th>");
        out.w("</tr>");
        for (int i=0; i<table.size(); ++i)
        {
          String icon   = table.get(i, cols.get(0)).toString();
          String ord    = table.get(i, cols.get(1)).toString();
          String name   = table.get(i, cols.get(2)).toString();
          String type   = table.get(i, cols.get(3)).toString();
          String temp   = table.get(i, cols.get(4)).toString();
          String status = table.get(i, cols.get(5)).toString();
          
          out.w("<tr>");
          out.w(" <td>");
          // The icon and the ord go through attr(), and the text cells through safe(), so values
          // are escaped into the markup.
          out.w("  <img ").attr("src", icon).w(" alt=''/> ");
          out.w("  <a ").attr("href", ord).w(">"); out.safe(name); out.w("  </a>");
          out.w("</td>");
          out.w(" <td>").safe(type).w("</td>");
          out.w(" <td>").safe(temp).w("</td>");
          out.w(" <td width='100%'>").safe(status).w("</td>");
          out.w("</tr>");
        }
        out.w("</table>");
    }

    public final static BHxEquipSummary INSTANCE = new BHxEquipSummary() ;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHxEquipSummary.class);
    
    protected BHxEquipSummary() {}

}
