// Stands in for Niagara's BListDropDown: a drop-down over a BList.
package javax.baja.ui;

import javax.baja.sys.Action;
import javax.baja.ui.list.BList;

public class BListDropDown extends BWidget
{
  public static final Action valueModified = newAction(0, null);
  public static final Action actionPerformed = newAction(0, null);
  public BList getList() { return list; }
  public Object getSelectedItem() { return list.getSelectedItem(); }
  public void setSelectedItem(Object item) { list.setSelectedItem(item); }
  public void setSelectedIndex(int i) { list.setSelectedIndex(i); }
  /**
   * Ignored here, whereas in Niagara it enables or disables the drop-down.
   */
  public void setDropDownEnabled(boolean b) {}
  final BList list = new BList();
}
