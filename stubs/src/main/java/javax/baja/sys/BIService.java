// Stands in for Niagara's BIService.
package javax.baja.sys;

public interface BIService
{
  Type[] getServiceTypes();
  default void serviceStarted() throws Exception {}
  default void serviceStopped() throws Exception {}
}
