// Stands in for Niagara's IPlatformOperationListener: told each step of an operation, which stops once it is canceled.
package javax.baja.platform;

public interface IPlatformOperationListener
{
  void notifyStatus(String status);
  boolean isCanceled();
}
