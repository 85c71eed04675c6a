// Stands in for Niagara's hx Command: a form button of a view, run on a post that names it.
package javax.baja.hx;

public abstract class Command
{
  protected Command(BHxView view, String id) { this.view = view; this.id = id; }
  public String getId() { return id; }
  public abstract void handle(HxOp op) throws Exception;
  protected final BHxView view;
  final String id;
}
