// Stands in for Niagara's BMenu: its items by name; make() builds the host's menus from a spec ("a b/c,d -": item, submenu, separator).
package javax.baja.ui;

import java.util.Arrays;

import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.TextUtil;

public class BMenu extends BWidget
{
  public static BMenu make(BWidget owner, String spec) { return fill(new BMenu(), owner, spec); }
  public static BMenu fill(BMenu menu, BWidget owner, String spec)
  {
    for (String s : spec.trim().split("\\s+"))
      if (s.equals("-")) menu.add(null, new BSeparator());
      else if (s.contains("/")) menu.add(s.split("/")[0], new BSubMenuItem(owner, s.split("/")[0], make(owner, s.split("/", 2)[1].replace(',', ' '))));
      else if (!s.isEmpty()) menu.add(s, new Command(owner, TextUtil.toFriendly(s)));
    return menu;
  }
  public BMenuItem add(String name, Command c) { BMenuItem item = new BMenuItem(c); add(name, item); return item; }
  public BMenuItem[] getMenuItems() { return getChildren(BMenuItem.class); }
  public BMenu removeSubMenu(String name) { BSubMenuItem item = (BSubMenuItem)get(name); remove(name); return item.getMenu(); }
  public void keep(String[] names) { for (BWidget w : getChildren(BWidget.class)) if (!(w instanceof BSeparator) && !Arrays.asList(names).contains(w.getName())) remove(w); }
  public void strip(String[] names) { for (String n : names) if (get(n) != null) remove(n); }
  public void removeConsecutiveSeparators()
  {
    BWidget last = new BSeparator();
    for (BWidget w : getChildren(BWidget.class)) if (w instanceof BSeparator && last instanceof BSeparator) remove(w); else last = w;
    if (last instanceof BSeparator) remove(last);
  }
  /**
   * Does nothing here, whereas Niagara's BMenu pops the menu up.
   */
  public void open(BMouseEvent event) {}
}
