// Stands in for Niagara's Command: a labelled action of its owner widget.
package javax.baja.ui;

import javax.baja.util.Lexicon;

public class Command
{
  /**
   * Reads only the label key; Niagara's Command also takes the icon and accelerator.
   */
  public Command(BWidget owner, Lexicon lex, String key) { this(owner, lex.getText(key + ".label")); }
  public Command(BWidget owner, String label) { this.owner = owner; this.label = label; }
  public BWidget getOwner() { return owner; }
  public String getLabel() { return label; }
  public CommandArtifact invoke() throws Exception { return doInvoke(); }
  public CommandArtifact doInvoke() throws Exception { return null; }
  final BWidget owner;
  final String label;
}
