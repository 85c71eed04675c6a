// Stands in for Niagara's BSubMenuItem.
package javax.baja.ui;

import javax.baja.util.TextUtil;

public class BSubMenuItem extends BMenuItem
{
  BSubMenuItem(BWidget owner, String name, BMenu menu) { super(new Command(owner, TextUtil.toFriendly(name))); add("menu", menu); }
  public BMenu getMenu() { return (BMenu)get("menu"); }
}
