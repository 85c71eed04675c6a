// Stands in for Niagara's BMouseEvent.
package javax.baja.ui.event;

public class BMouseEvent {}
