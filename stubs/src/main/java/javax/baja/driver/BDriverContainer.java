// Stands in for Niagara's BDriverContainer.
package javax.baja.driver;

import javax.baja.util.BFolder;

public class BDriverContainer extends BFolder
{
}
