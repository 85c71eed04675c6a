// Stands in for Niagara's BSeparator.
package javax.baja.ui;

public class BSeparator extends BWidget {}
