// Stands in for Niagara's BWbView: a view of the shell's active target.
package javax.baja.workbench.view;

import javax.baja.workbench.BWbEditor;

public class BWbView extends BWbEditor {}
