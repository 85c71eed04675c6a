package appliance.hx;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.gx.BImage;
import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.hx.HxUtil;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.ViewQuery;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BApplianceHxViewMenu renders the view menu bar.  It uses
 * the current ord to know which item should be selected.
 * The available views come from HxUtil.getViews
 * and HxUtil.getDefaultView.
 */
public
class BApplianceHxViewMenu
  extends BHxView
{

///////////////////////////////////////////////////////////////
// Singleton
///////////////////////////////////////////////////////////////

  protected BApplianceHxViewMenu() {}
  public static final BApplianceHxViewMenu INSTANCE = new BApplianceHxViewMenu();

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceHxViewMenu.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


///////////////////////////////////////////////////////////////
// Write
///////////////////////////////////////////////////////////////

  /**
   * Write out a link for each available view.
   */
  public void write(HxOp op)
    throws Exception
  {

    // agents/views
    AgentList views = HxUtil.getViews(op);
    // The default view is used only to choose the active link when the ord has no view query.
    AgentInfo defView = HxUtil.getDefaultView(op);

    HtmlWriter out = op.getHtmlWriter();

    // get current selected view based on ord query
    String curView = null;
    OrdQuery[] queries = op.getOrd().parse();
    if (queries.length > 0)
    {
      // Only the last query is checked. A view query elsewhere in the ord does not select a link.
      OrdQuery q = queries[queries.length-1];
      if (q instanceof ViewQuery)
        curView = ((ViewQuery)q).getViewId();
    }

    // normalize ord such that it doesn't have view
    String ord = op.getOrd().toString();
    // The ord is cut at the first "|view:", and everything after it is dropped. For example,
    // "station:|slot:/A|view:x" becomes "station:|slot:/A".
    int i = ord.indexOf("|view:");
    if (i != -1) ord = ord.substring(0, i);

    // write links for each view
    out.w("<ul class='appliance-views'>");
    for(int j=0; j<views.size(); ++j)
    {
      // view
      AgentInfo v = views.get(j);
      String c = v.getDisplayName(op);
      String id = v.getAgentId();
      BImage icon = BImage.make(v.getIcon(op));

      // build href
      BOrd href = BOrd.make(ord + "|view:" + id);

      // write the link and icon and text
      out.w("<li><a");
      // An explicit view id takes priority. The default view is marked active only when the ord
      // names no view.
      if (curView != null && curView.equals(id))
        out.attr(" class", "appliance-view-link active");
      else if (curView == null && id.equals(defView.getAgentId()))
        out.attr(" class", "appliance-view-link active");
      else
        out.attr(" class", "appliance-view-link");
      // The link is made relative to the session before it is written.
      out.attr(" href", href.relativizeToSession()).w(">");
      out.w("<img ").attr("src", icon.getOrdList().get(0));
      out.w(" border='0' style='vertical-align:middle;'/> ");
      out.w(c);
      out.w("</a></li>");
    }
    out.w("</ul>");
  }



}
