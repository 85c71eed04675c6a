/*
 * Defines a web manager for groups. The model includes both BGroup and BGroupFolder components and
 * shows three columns: name, schedule text and the averageTemp property. Rendering and commands
 * are left to BHxAbstractManager.
 */
package appliance.hx;

import appliance.BGroup;
import appliance.BGroupFolder;

import javax.baja.hx.mgr.BHxAbstractManager;
import javax.baja.hx.mgr.HxMgrColumn;
import javax.baja.hx.mgr.HxMgrModel;
import javax.baja.sys.Sys;

/**
 * BHxGroupManager is a web manager view for groups.  It only
 * overrides a few methods and lets the framework do the rendering work.
 */
public class BHxGroupManager extends BHxAbstractManager
{

  protected HxMgrModel makeModel()
  {
    // A new model is made on each call, and its table title is fixed to Groups.
    return new Model() ;
  }

  class Model extends HxMgrModel
  {

    public String makeTableTitle()
    {
      return "Groups" ;
    }

    public javax.baja.sys.Type[] getIncludeTypes()
    {
      return new javax.baja.sys.Type[] { BGroup.TYPE, BGroupFolder.TYPE } ;
    }

    protected HxMgrColumn[] makeColumns()
    {
      return new HxMgrColumn[]
      {

      new HxMgrColumn.Name(),

      new HxMgrColumn("Schedule")
      {
        public final Object get(Object node)
        {
          // Folders have no schedule, so any node that is not a BGroup shows an empty cell instead
          // of failing the cast.
          return node instanceof BGroup ? ((BGroup)node).scheduleToString() : "" ;
        }
      },

      new HxMgrColumn.Prop(BGroup.averageTemp),

      } ;
    }
  }

//////////////////////////////////////////////////////////////////
// Boiler Plate
//////////////////////////////////////////////////////////////////

  public final static BHxGroupManager INSTANCE = new BHxGroupManager() ;

  public javax.baja.sys.Type getType() { return TYPE; }
  public static final javax.baja.sys.Type TYPE = Sys.loadType(BHxGroupManager.class);

  protected BHxGroupManager() {}
}
