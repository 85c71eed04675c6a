// Stands in for Niagara's BWbEditor: a widget that loads a value and saves it back.
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;

public class BWbEditor extends BWidget
{
  public void loadValue(BObject value) { loadValue(value, null); }
  public void loadValue(BObject value, Context cx)
  {
    this.value = value;
    try { doLoadValue(value, cx); }
    catch (Exception e) { throw new RuntimeException(e); }
  }
  public BObject saveValue() throws Exception { return value = doSaveValue(value, null); }
  public BObject getCurrentValue() { return value; }
  public void setContent(BWidget content) { put("content", content); }
  protected void doLoadValue(BObject value, Context cx) throws Exception {}
  protected BObject doSaveValue(BObject value, Context cx) throws Exception { return value; }
  protected void doSetReadonly(boolean b) {}
  BObject value;
}
