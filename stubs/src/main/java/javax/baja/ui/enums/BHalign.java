// Stands in for Niagara's BHalign.
package javax.baja.ui.enums;

public enum BHalign { left }
