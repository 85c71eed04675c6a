// Stands in for Niagara's BTextEditorPane: holds its text editor.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.text.BTextEditor;

public class BTextEditorPane extends BWidget
{
  public BTextEditorPane(String text, int rows, int columns, boolean editable)
  {
    BTextEditor editor = new BTextEditor();
    editor.getModel().insert(0, text);
    add("editor", editor);
  }
  public BTextEditor getEditor() { return (BTextEditor)get("editor"); }
}
