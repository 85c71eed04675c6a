// Stands in for Niagara's BSpace.
package javax.baja.space;

import javax.baja.sys.BObject;

public abstract class BSpace extends BObject
{
}
