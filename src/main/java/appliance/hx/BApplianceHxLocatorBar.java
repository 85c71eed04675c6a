package appliance.hx;

import java.util.ArrayList;

import javax.baja.file.BIFile;
import javax.baja.gx.BImage;
import javax.baja.hx.BHxView;
import javax.baja.hx.HxOp;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nav.BNavFileSpace;
import javax.baja.nav.NavFileDecoder;
import javax.baja.space.BSpace;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BApplianceHxLocatorBar is the locator bar below the
 * view menu bar.  It is responsible for showing the path to
 * the current node and its children, as found in the nav file.
 */
public
class BApplianceHxLocatorBar
  extends BHxView
{

///////////////////////////////////////////////////////////////
// Singleton
///////////////////////////////////////////////////////////////

  protected BApplianceHxLocatorBar() {}
  /**
   * One shared instance serves every request, so write keeps all per-request state in locals taken
   * from the HxOp, never in fields.
   */
  public static final BApplianceHxLocatorBar INSTANCE = new BApplianceHxLocatorBar();

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceHxLocatorBar.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/



///////////////////////////////////////////////////////////////
// Write
///////////////////////////////////////////////////////////////

  /**
   * Write out the path to the current node and its children.
   */
  public void write(HxOp op)
    throws Exception
  {
    HtmlWriter out = op.getHtmlWriter();
    out.w("<div class='appliance-locator-border'>");

//////////////////////////////////////////////////////////////////////////
// Location Path
//////////////////////////////////////////////////////////////////////////

    // figure out where we're at
    BINavNode cur = (BINavNode)op.get();
    // The nav file is read and decoded again on every write. Any failure to resolve or decode it
    // propagates out of write.
    BNavFileSpace space = NavFileDecoder.load((BIFile)BOrd.make("file:^NavFile.nav").get());
    // Null means the current ord is not in the nav file. The path is then empty and no children
    // are written.
    BINavNode node = space.lookup(cur.getNavOrd());

    // calculate path
    ArrayList path = new ArrayList();
    // The walk stops below the space root and inserts at index 0 so the path reads from the top
    // down. For space > A > B, the path is [A, B].
    while(node != null && !(node instanceof BSpace))
    {
      path.add(0, node);
      node = node.getNavParent();
    }

    // write path
    out.w("<div class='appliance-locator-path'>");
    for(int i=0; i<path.size(); ++i)
    {
      // The separator goes only between entries, never before the first.
      if (i > 0) out.w(" &raquo; ");
      BINavNode n = (BINavNode)path.get(i);
      writeNode(n, op);
    }
    out.w("</div>");

//////////////////////////////////////////////////////////////////////////
// Children
//////////////////////////////////////////////////////////////////////////

    // write children
    node = space.lookup(cur.getNavOrd());
    // The lookup is repeated because the walk above left node at the root or null.
    if (node != null)
    {
      BINavNode[] kids  = node.getNavChildren();
      if (kids.length > 0)
      {
        out.w("<div class='appliance-locator-kids'>");
        for(int i=0; i<kids.length; ++i)
        {
          if (i > 0) out.w("&nbsp;&nbsp;");
          BINavNode n = kids[i];
          writeNode(n, op);
        }
        out.w("</div>");
      }
    }

    out.w("</div>");
  }

  /**
   * Write a node in the locator bar
   */
  private final void writeNode(BINavNode node, HxOp op)
    throws Exception
  {
    HtmlWriter out = op.getHtmlWriter();

    // image
    BImage img = BImage.make(node.getNavIcon());
    // Only the first ord in the image's ord list is used as the src.
    out.w("<img ").attr("src", img.getOrdList().get(0));
    out.attr("style", "vertical-align:middle;").w("/>");

    // link
    out.w(" <a ").attr("href", node.getNavOrd()).w(">");
    out.safe(node.getNavDisplayName(op));
    out.w("</a>");
  }

}
