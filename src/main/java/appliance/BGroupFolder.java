/*
 * Folder component for organizing groups that keeps the station's nav file in step with its
 * contents. Adding, removing, renaming or reordering a child slot asks the application service to
 * rewrite that file, but only while this folder is running. Its agent list puts the group manager
 * view first.
 */
package appliance;

import javax.baja.agent.AgentList;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/**
 * BGroupFolder is an BFolder for organizing BGroups.
 */
public class BGroupFolder extends BFolder
{
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  /** Get the <code>Type</code> instance.  @return the Type for this object. */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGroupFolder.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Lifecycle 
////////////////////////////////////////////////////////////////

  public void added(Property prop, Context cx)
  {
    super.added(prop, cx);
    // Called after the superclass callback, so the rewrite walks the folder's children with the
    // change already in place.
    rebuildNavFile();
  }

  public void removed(Property prop, BValue old, Context cx)
  {
    super.removed(prop, old, cx);
    rebuildNavFile();
  }

  public void renamed(Property oldProp, String newName, Context cx)
  {
    super.renamed(oldProp, newName, cx);
    rebuildNavFile();
  }

  public void reordered(Context cx)
  {
    super.reordered(cx);
    rebuildNavFile();
  }

  void rebuildNavFile()
  {
    try
    {
      // While stopped, such as during station load, nothing is written. The service's started()
      // builds the file once. A failed lookup is printed, so the slot change is not undone.
      if (isRunning()) BApplianceApp.get().rebuildNavFile();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////
  
  public AgentList getAgents(Context cx)
  {
    AgentList agents = super.getAgents(cx);
    // Moved to the top so it becomes the folder's default view.
    agents.toTop("demoAppliance:GroupManager");
    return agents;
  }
  
////////////////////////////////////////////////////////////////
// Icon
////////////////////////////////////////////////////////////////
    
  public BIcon getIcon() { return icon; }
  private static final BIcon icon = BIcon.std("pointFolder.png");  
}
