// Stands in for Niagara's BWbComponentView.
package javax.baja.workbench.view;

public class BWbComponentView extends BWbView {}
