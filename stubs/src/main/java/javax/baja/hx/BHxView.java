// Stands in for Niagara's BHxView: a web view, written into a page and given the page's form posts.
package javax.baja.hx;

import javax.baja.sys.BObject;

public abstract class BHxView extends BObject
{
  public void write(HxOp op) throws Exception {}
  public void update(HxOp op) throws Exception {}
  public boolean process(HxOp op) throws Exception { return false; }
  public void save(HxOp op) throws Exception {}
}
