// Stands in for Niagara's BTextDropDown: a text with a list to choose it from.
package javax.baja.ui;

import javax.baja.ui.list.BList;

public class BTextDropDown extends BWidget
{
  public BTextDropDown(String text, int columns, boolean editable) { this.text = text; }
  public BList getList() { return list; }
  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  final BList list = new BList();
  String text;
}
