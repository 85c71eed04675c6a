// Stands in for Niagara's BTextField: holds its text.
package javax.baja.ui;

import javax.baja.ui.text.PasswordRenderer;

public class BTextField extends BWidget
{
  public BTextField(String text, int columns) { this.text = text; }
  public String getText() { return text; }
  public void setRenderer(PasswordRenderer renderer) { this.renderer = renderer; }
  String text;
  PasswordRenderer renderer;
}
