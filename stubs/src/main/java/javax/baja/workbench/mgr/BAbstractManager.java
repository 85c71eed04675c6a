// Stands in for Niagara's BAbstractManager: a view whose model loads the rows of its target and whose controller acts on them.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.workbench.view.BWbView;

public abstract class BAbstractManager extends BWbView
{
  protected abstract MgrModel makeModel();
  protected MgrController makeController() { return new MgrController(this); }
  public MgrModel getModel() { if (model == null) model = makeModel(); return model; }
  public MgrController getController() { if (controller == null) controller = makeController(); return controller; }
  public BMgrTable getTable() { return (BMgrTable)get("table"); }
  protected void doLoadValue(BObject value, Context cx) { getModel().load((BComponent)value); put("table", new BMgrTable(getModel())); }
  MgrModel model;
  MgrController controller;
}
