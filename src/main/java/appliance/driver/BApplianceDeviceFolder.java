package appliance.driver;

import appliance.BApplianceApp;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BApplianceDeviceFolder is the folder type used under
 * BApplianceNetwork.  It is a very simple class and only
 * defines an added and removed callback to know when its
 * children are added and removed.
 */

public class BApplianceDeviceFolder
    extends BDeviceFolder
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  /**
   * Get the {@code Type} for this class.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BApplianceDeviceFolder.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * When a device is added to the folder, we rebuild
   * the nav file like we do in BApplianceNetwork.
   *
   * @param prop the newly added slot
   * @param cx the change context
   */
  public void added(Property prop, Context cx)
  {
    super.added(prop, cx);
    // Mirrors BApplianceNetwork so that devices added or removed inside subfolders also refresh
    // the nav file.
    rebuildNavFile();
  }


  /**
   * When a device is removed from the folder, we rebuild
   * the nav file like we do in BApplianceNetwork.removed().
   *
   * @param prop the slot being removed
   * @param oldValue the value being removed
   * @param cx the change context
   */
  public void removed(Property prop, BValue oldValue, Context cx)
  {
    super.removed(prop, oldValue, cx);
    rebuildNavFile();
  }

  /**
   * Works the same as BApplianceNetwork.rebuildNavFile. It is skipped while the folder is not
   * running, and failures are only printed, so the slot change that triggered it still completes.
   */
  void rebuildNavFile()
  {
    try { if (isRunning()) BApplianceApp.get().rebuildNavFile(); }
    catch(Exception e) { e.printStackTrace(); }
  }
}
