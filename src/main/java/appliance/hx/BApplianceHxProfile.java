package appliance.hx;

import javax.baja.agent.AgentInfo;
import javax.baja.file.BExporter;
import javax.baja.hx.BHxProfile;
import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BApplianceHxProfile represents the profile used to render the
 * appliance web pages.  It is responsible for rendering the wrapper
 * around views like the view menu bar and location bar.
 */
public
class BApplianceHxProfile
  extends BHxProfile
{

///////////////////////////////////////////////////////////////
// Singleton
///////////////////////////////////////////////////////////////

  protected BApplianceHxProfile() {}
  /**
   * One shared instance renders every page, so no per-request state may live in fields.
   */
  public static final BApplianceHxProfile INSTANCE = new BApplianceHxProfile();

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceHxProfile.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


///////////////////////////////////////////////////////////////
// BHxProfile
///////////////////////////////////////////////////////////////

  static final String InitechLeft = "module://demoAppliance/appliance/ui/InitechLeft.png";
  static final String InitechRight = "module://demoAppliance/appliance/ui/InitechRight.png";

  public String getAppName()    { return "demoAppliance"; }

  /**
   * Write out the header, locator bar, and view.
   */
  public void doBody(BHxView view, HxOp op)
    throws Exception
  {
    // wrapper
    HtmlWriter out = op.getHtmlWriter();
    out.w("<div class='appliance-profile-border'");
      // Only IE gets the inline height:1% style. Other user agents get the bare div. The content
      // wrapper below does the same.
      if (op.getUserAgent().isIE()) out.w(" style='height:1%;'");
    out.w(">");

    // header
    out.w("<table width='100%' cellspacing='0' cellpadding='0' class='appliance-header'>");
      out.w("<tr>");
        out.w(" <td><img ").attr("src", InitechLeft).w("/></td>");
        out.w(" <td width='100%' valign='bottom'>");
          // Each sub-view gets its own op made from this one. The view menu is rendered inside the
          // header cell, beside the left image.
          BApplianceHxViewMenu.INSTANCE.write(op.make(op));
        out.w(" </td>");
      out.w("</tr>");
    out.w("</table>");

    // locator bar
    BApplianceHxLocatorBar.INSTANCE.write(op.make(op));

    // write view to content wrapper
    out.w("<div class='appliance-profile-content'");
      if (op.getUserAgent().isIE()) out.w(" style='height:1%;'");
    out.w(">");
      // The view writes with the profile's own op, not a derived one.
      view.write(op);
    out.w("</div>");

    // close the appliance-profile-border
    out.w("</div>");

    // add custom style sheet reference
    op.addStyleSheet("module://demoAppliance/appliance/hx/appliance.css");

    // display any pending error
    displayError(op);
  }

  /**
   * Update the view menu and locator bar, and then the document.
   */
  public void updateDocument(BHxView view, HxOp op)
    throws Exception
  {
    // update
    BApplianceHxViewMenu.INSTANCE.update(op.make(op));
    // The update order matches doBody's write order: view menu, then locator bar, then the view.
    BApplianceHxLocatorBar.INSTANCE.update(op.make(op));
    view.update(op);
  }

  /**
   * Process the view menu and locator bar, and then the document.
   */
  public boolean processDocument(BHxView view, HxOp op)
    throws Exception
  {
    // pass interest onto sub-views
    if (BApplianceHxViewMenu.INSTANCE.process(op.make(op))) return true;
    // The first sub-view that handles the request ends processing. Later sub-views and the view
    // itself are not asked.
    if (BApplianceHxLocatorBar.INSTANCE.process(op.make(op))) return true;
    return view.process(op);
  }

  /**
   * Save the view menu and locator bar, and then the document.
   */
  public void saveDocument(BHxView view, HxOp op)
    throws Exception
  {
    // save
    BApplianceHxViewMenu.INSTANCE.save(op.make(op));
    // The save order matches the other passes: view menu, then locator bar, then the view.
    BApplianceHxLocatorBar.INSTANCE.save(op.make(op));
    view.save(op);
  }

  /**
   * Filter the agents to remove ones we don't want.
   */
  public boolean hasView(BObject node, AgentInfo view)
  {
    // Agent types are compared by their full type string, exactly and case-sensitively.
    String v = view.getAgentType().toString();
    if (v.equals("wbutil:UserManager")) return false;
    if (v.equals("workbench:CollectionTable")) return false;
    if (v.equals("workbench:NavContainerView")) return false;
    if (v.equals("workbench:PropertySheet")) return false;
    if (v.equals("workbench:SlotSheet")) return false;
    if (v.equals("web:FileUploadView")) return false;
    // This check is different: a case-insensitive substring match hides every agent type whose
    // name contains it.
    if (v.toLowerCase().indexOf("wattstopper") != -1) return false;
    // Any exporter is hidden, including subtypes of BExporter.
    if (view.getAgentType().is(BExporter.TYPE)) return false;
    return true;
  }
}
