// Stands in for Niagara's BTextEditor: holds its text model and caret.
package javax.baja.ui.text;

import javax.baja.ui.BWidget;

public class BTextEditor extends BWidget
{
  public static class Model
  {
    public void insert(int position, String s) { text.insert(position, s); }
    public int getEndPosition() { return text.length(); }
    final StringBuilder text = new StringBuilder();
  }
  public Model getModel() { return model; }
  public void moveCaretPosition(int position) { caret = position; }
  public void relayoutSync() {}
  final Model model = new Model();
  int caret;
}
