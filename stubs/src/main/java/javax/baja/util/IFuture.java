// Stands in for Niagara's IFuture.
package javax.baja.util;

public interface IFuture
{
}
