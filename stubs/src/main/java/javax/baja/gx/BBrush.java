// Stands in for Niagara's BBrush.
package javax.baja.gx;

public class BBrush {}
