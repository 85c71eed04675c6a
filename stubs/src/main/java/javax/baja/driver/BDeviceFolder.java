// Stands in for Niagara's BDeviceFolder.
package javax.baja.driver;

import javax.baja.util.BFolder;

public class BDeviceFolder extends BFolder
{
}
