// Stands in for Niagara's BStationStatus.
package javax.baja.platform;

public enum BStationStatus { idle, running }
