// Stands in for Niagara's BToolBar: its buttons by name.
package javax.baja.ui;

public class BToolBar extends BMenu {}
