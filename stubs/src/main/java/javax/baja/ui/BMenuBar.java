// Stands in for Niagara's BMenuBar: its menus by name.
package javax.baja.ui;

public class BMenuBar extends BWidget {}
