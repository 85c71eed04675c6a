// Stands in for Niagara's BServiceContainer.
package javax.baja.util;

public class BServiceContainer extends BFolder
{
}
