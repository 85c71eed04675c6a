// Stands in for Niagara's BExporter.
package javax.baja.file;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BExporter extends BObject
{
  public static final Type TYPE = Sys.loadType(BExporter.class);
}
