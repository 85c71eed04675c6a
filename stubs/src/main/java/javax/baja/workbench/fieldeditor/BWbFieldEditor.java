// Stands in for Niagara's BWbFieldEditor.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.Action;
import javax.baja.workbench.BWbEditor;

public class BWbFieldEditor extends BWbEditor
{
  public static final Action setModified = newAction(0, null);
  public static final Action actionPerformed = newAction(0, null);
}
