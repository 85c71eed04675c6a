// Stands in for Niagara's BHxProfile, with the web server's part: a request for an ord answers the page the profile renders.
package javax.baja.hx;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.baja.agent.AgentInfo;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;

public abstract class BHxProfile extends BObject
{
  public String getAppName() { return getType().getTypeName(); }
  public void doBody(BHxView view, HxOp op) throws Exception { view.write(op); }
  public void updateDocument(BHxView view, HxOp op) throws Exception { view.update(op); }
  public boolean processDocument(BHxView view, HxOp op) throws Exception { return view.process(op); }
  public void saveDocument(BHxView view, HxOp op) throws Exception { view.save(op); }
  public boolean hasView(BObject node, AgentInfo view) { return true; }
  public void displayError(HxOp op) { if (op.error != null) op.out.w("<div class='error'>").safe(String.valueOf(op.error)).w("</div>"); }

  // the page for the ord's view (|view: or the default); a post (form not null) first runs through process, else save
  public String write(BOrd ord, Map<String, String> form) throws Exception
  {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    HxOp op = new HxOp(this, ord, ord.get(), new HtmlWriter(body), form);
    BHxView view = HxUtil.getView(op);
    if (form != null)
      try { if (!processDocument(view, op)) saveDocument(view, op); }
      catch (Exception e) { op.error = e; }
    op.out.w("<form method='post'>");
    doBody(view, op);
    op.out.w("</form>").flush();
    StringBuilder page = new StringBuilder("<html><head><title>").append(getAppName()).append("</title>");
    for (String s : op.sheets) page.append("<link rel='stylesheet' type='text/css' href='").append(s).append("'/>");
    return page.append("</head><body>").append(body.toString("UTF-8")).append("</body></html>").toString();
  }
}
