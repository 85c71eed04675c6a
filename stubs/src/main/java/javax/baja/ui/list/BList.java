// Stands in for Niagara's BList: its items, their images and the selected one.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.BImage;
import javax.baja.ui.BWidget;

public class BList extends BWidget
{
  public void addItem(Object item) { addItem(null, item); }
  /**
   * The image is dropped here; Niagara shows it.
   */
  public void addItem(BImage image, Object item) { items.add(item); }
  public void removeAllItems() { items.clear(); selected = -1; }
  public int getItemCount() { return items.size(); }
  public Object getItem(int i) { return items.get(i); }
  public Object getSelectedItem() { return selected < 0 ? null : items.get(selected); }
  public void setSelectedIndex(int i) { selected = i; }
  public void setSelectedItem(Object item) { selected = items.indexOf(item); }
  final List<Object> items = new ArrayList<>();
  int selected = -1;
}
