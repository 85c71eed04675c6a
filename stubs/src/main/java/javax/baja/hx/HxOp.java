// Stands in for Niagara's HxOp: one request to a view: its writer, target, ord, posted form (names scoped per sub-op) and style sheets.
package javax.baja.hx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.io.HtmlWriter;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class HxOp implements Context
{
  HxOp(BHxProfile profile, BOrd ord, BObject target, HtmlWriter out, Map<String, String> form)
  {
    this.profile = profile; this.ord = ord; this.target = target; this.out = out; this.form = form; this.path = ""; this.sheets = new ArrayList<>();
  }
  HxOp(HxOp op, String name, BObject target)
  {
    this.profile = op.profile; this.ord = op.ord; this.target = target; this.out = op.out; this.form = op.form; this.sheets = op.sheets;
    this.path = name == null ? op.path : op.path + name + ".";
  }

  public HtmlWriter getHtmlWriter() { return out; }
  public BObject get() { return target; }
  public BOrd getOrd() { return ord; }
  public HxOp make(HxOp op) { return new HxOp(op, null, op.target); }
  public HxOp make(String name, BObject target) { return new HxOp(this, name, target); }
  public String scope(String name) { return path + name; }
  public String getFormValue(String name) { return form == null ? null : form.get(scope(name)); }
  /**
   * Always true in this stub, while Niagara's checks the user's write permission on the target.
   */
  public boolean canWrite() { return true; }
  public UserAgent getUserAgent() { return new UserAgent(); }
  public void addStyleSheet(String ord) { if (!sheets.contains(ord)) sheets.add(ord); }

  /**
   * Never reports Internet Explorer in this stub, while Niagara's reads the request's browser.
   */
  public static class UserAgent { public boolean isIE() { return false; } }

  final BHxProfile profile;
  final BOrd ord;
  final BObject target;
  final HtmlWriter out;
  final Map<String, String> form;
  final String path;
  final List<String> sheets;
  Exception error;
}
