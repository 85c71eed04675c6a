// Stands in for Niagara's HxUtil: a target's web views (hx views, Px views written as their px file's ord, and the host's own,
// written as a property sheet) that hasView keeps.
package javax.baja.hx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.UnresolvedException;
import javax.baja.naming.ViewQuery;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;

public final class HxUtil
{
  public static AgentList getViews(HxOp op)
  {
    AgentList all = op.get().getAgents(op), views = new AgentList();
    for (int i = 0; i < all.size(); i++) if (isWeb(all.get(i)) && op.profile.hasView(op.get(), all.get(i))) views.add(all.get(i));
    return views;
  }

  // the first kept view; with none, the first web view
  public static AgentInfo getDefaultView(HxOp op)
  {
    AgentList views = getViews(op), all = op.get().getAgents(op);
    if (views.size() > 0) return views.get(0);
    for (int i = 0; i < all.size(); i++) if (isWeb(all.get(i))) return all.get(i);
    return null;
  }

  // the view that the ord's last query names, else the default one
  static BHxView getView(HxOp op) throws Exception
  {
    OrdQuery[] q = op.getOrd().parse();
    AgentInfo view = q[q.length - 1] instanceof ViewQuery ? op.get().getAgents(op).get(((ViewQuery)q[q.length - 1]).getViewId()) : getDefaultView(op);
    if (view == null || !isWeb(view)) throw new UnresolvedException("No web view: " + op.getOrd());
    if (view instanceof BPxView) return new BHxView() { public void write(HxOp op) { op.getHtmlWriter().safe(((BPxView)view).getPxFile().toString()); } };
    return is(view, BHxView.class) ? (BHxView)view.getAgentType().getInstance() : BHxPropertySheet.INSTANCE;
  }

  static boolean isWeb(AgentInfo a) { return a.getAgentType().getTypeClass() == null || is(a, BHxView.class) || is(a, BPxView.class); }
  static boolean is(AgentInfo a, Class<?> cls) { Class<?> c = a.getAgentType().getTypeClass(); return c != null && cls.isAssignableFrom(c); }

  public static BComponent[] rows(BComponent target, Type[] types, Predicate<BComponent> accept)
  {
    List<BComponent> rows = new ArrayList<>();
    for (BComponent c : target.getChildComponents())
      for (Type t : types) if (c.getType().is(t)) { if (accept.test(c)) rows.add(c); break; }
    return rows.toArray(new BComponent[0]);
  }

  public static String text(Object v, Context cx) { return v == null ? "" : v instanceof BObject ? ((BObject)v).toString(cx) : v.toString(); }

  public static void writeTable(HxOp op, String title, BComponent[] rows, String[] heads, BiFunction<BComponent, Integer, String> cell, boolean select)
  {
    HtmlWriter out = op.getHtmlWriter();
    out.w("<div class='controlShadow-bg tableViewHeader'><span style='float:right'>").w(rows.length).w(" objects</span>").safe(title).w("</div>");
    out.w("<table width='100%' cellspacing='0' class='table'><tr>").w(select ? "<th></th>" : "");
    for (String h : heads) out.w("<th>").safe(h).w("</th>");
    out.w("</tr>");
    for (BComponent row : rows)
    {
      out.w("<tr>");
      if (select) out.w("<td><input type='checkbox'").attr("name", op.scope("sel")).attr("value", row.getName()).w("/></td>");
      for (int i = 0; i < heads.length; i++) out.w("<td>").safe(cell.apply(row, i)).w("</td>");
      out.w("</tr>");
    }
    out.w("</table>");
  }
}
