/*
 * Customizes the Workbench profile for an appliance demo. It trims and reorders the standard menus
 * and toolbar to a fixed set of commands, adds help, site-install and offline-open commands, and
 * plugs in the custom locator bar and sidebar. It decides which sidebars, tools, option pages and
 * views are offered by matching type spec strings. Start and home both open the same bundled HTML
 * page. The three inner commands take their labels from a lexicon made for this class and hand the
 * work to Workbench help or to PlatformUtil.
 */
package appliance.ui;

import com.tridium.workbench.shell.WbMain;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.BPxView;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BSubMenuItem;
import javax.baja.ui.BToolBar;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbProfile;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.sidebar.BWbSideBar;

public class BApplianceProfile
  extends BWbProfile
{
  public static final Type TYPE = Sys.loadType(BApplianceProfile.class);

  public BApplianceProfile(BWbShell shell)
  {
    super(shell);
  }

  public Type getType() { return TYPE; }

  public BMenuBar makeMenuBar()
  {
    // Starts from the default menus so that kept items keep their standard commands. Each lookup
    // expects that top-level menu to exist.
    BMenuBar menuBar  = super.makeMenuBar();
    BMenu fileMenu        = (BMenu)menuBar.get("file");
    BMenu editMenu        = (BMenu)menuBar.get("edit");
    BMenu toolsMenu       = (BMenu)menuBar.get("tools");
    // The sidebars submenu is taken out of the window menu to become a top-level menu. The window
    // menu itself is not re-added below.
    BMenu sidebarsMenu    = ((BMenu)menuBar.get("window")).removeSubMenu("sidebars");
    BMenu helpMenu        = (BMenu)menuBar.get("help");

    BSeparator separator = new BSeparator();

    // Restricts the file menu to these item names.
    fileMenu.keep(new String[]
    {
      "open",
      "text",
      "save",
      "export",
      "back",
      "forward",
      "home",
      "refresh",
      "close",
      "exit",
    });
    // Adds a separator and moves it to the top of the file menu.
    fileMenu.reorderToTop(fileMenu.add(null, separator)); // ensure separator appears at top

    editMenu.keep(new String[]
    {
      "cut",
      "copy",
      "paste",
      "duplicate",
      "delete",
    });

    // An empty keep list empties the help menu, so the custom help command added next becomes its
    // only entry.
    helpMenu.keep(new String[]
    {
    });

    helpMenu.add("help", new HelpCommand(getShell()));
    toolsMenu.add("installSite", new InstallSiteCommand(getShell()));
    toolsMenu.add("openOffline", new OpenOfflineCommand(getShell()));
    
    // Clearing and re-adding fixes the top-level order and leaves out any menu not added back.
    menuBar.removeAll();
    menuBar.add("file", fileMenu);
    menuBar.add("edit", editMenu);
    menuBar.add("tools", toolsMenu);
    menuBar.add("sidebars", sidebarsMenu);
    menuBar.add("help", helpMenu);
    return menuBar;
  }

  public BToolBar makeToolBar()
  {
    BToolBar toolBar = super.makeToolBar();
    // The toolbar keeps only the navigation buttons.
    toolBar.keep(new String[] { "back", "forward", "refresh", "home" });
    return toolBar;
  }

  public BWbLocatorBar makeLocatorBar()
  {
    return new BApplianceLocatorBar(getShell());
  }

  public String getAppName()         { return "demoAppliance"; }

  public BImage getFrameIcon()       { return BImage.make("module://demoAppliance/appliance/ui/initech.png"); }

  public String getFrameTitle()      { return "Initech Appliance Demo"; }

  /**
   * Start and home are the same ord, so Home returns to the page shown at startup.
   */
  public BOrd getStartOrd()          { return home; }

  public BOrd getHomeOrd()           { return home; }

  public BWbSideBar[] getDefaultSideBars() { return new BWbSideBar[] { new BApplianceSideBar() }; }

  /**
   * Allows only sidebars whose type spec begins with demoAppliance.
   */
  public boolean hasSideBar(TypeInfo side) { 
    if( side.toString().startsWith("demoAppliance") )
      return true;
    else
      return false;
  }

  public boolean hasTool(TypeInfo tool)
  {
    // Of all the tools, only the credentials manager is offered.
    if ( tool.toString().equals("workbench:ManageCredentialsTool") )
      return true;
    else
      return false;
  }

  public boolean hasUserOptions(TypeInfo options)
  {
    String type = options.toString();
    if( type.equals("workbench:GeneralOptions") )
      return true;
    else if( type.equals("bajaui:TextEditorOptions") )
      return true;
    else
      return false;
  }
  
  /**
   * Decides by agent type spec. The listed editor and admin views are hidden first, then this
   * module's views are shown, then any type containing the lowercase substring below is hidden,
   * and every other view is shown, Px or not. For example, wiresheet:WireSheet gives false,
   * demoAppliance:X true, bajaui:Foo true.
   */
  public boolean hasView(BObject obj, AgentInfo view)
  {
    String ag = view.getAgentType().toString();
    if( ag.equals("workbench:PropertySheet") )
      return false;
    else if( ag.equals("workbench:SlotSheet") )
      return false;
    else if( ag.equals("workbench:LinkSheet") )
      return false;
    else if( ag.equals("wiresheet:WireSheet") )
      return false;
    else if( ag.equals("wbutil:CategorySheet") )
      return false;
    else if( ag.equals("pxEditor:PxEditor") )
      return false;
    else if( ag.equals("workbench:TextFileEditor") )
      return false;
    else if( ag.equals("workbench:HexFileEditor") )
      return false;
    else if( ag.equals("workbench:NavContainerView") )
      return false;
    else if( ag.equals("wbutil:UserManager") )
      return false;
    else if( ag.equals("wbutil:PermissionsBrowser") )
      return false;
    
    if( ag.startsWith("demoAppliance") )
      return true;
    
    if( ag.toLowerCase().indexOf("wattstopper") != -1 )
      return false;
    
    if( view instanceof BPxView )
      return true;
    
    return true;
  }

  /**
   * Static helper for trimming a nav context menu. It strips the help and spy entries from the
   * views submenu, keeps only the views and editing items at top level, and collapses the
   * separator runs left behind. A null menu returns null.
   */
  public static BMenu trim(BMenu menu)
  {
    if (menu == null) return null;
    BSubMenuItem views = (BSubMenuItem)menu.get("views");
    if (views != null)
      views.getMenu().strip(new String[] { "helpGuide", "helpRef", "spyLocal", "spyRemote" });
    menu.keep(new String[]
    {
      "views",
      "cut", "copy", "paste", "duplicate", "delete", "rename", "reorder",
    });
    menu.removeConsecutiveSeparators();
    return menu;
  }

  /**
   * Supplies the display text for the help, installSite and openOffline commands.
   */
  static Lexicon lex = Lexicon.make(BApplianceProfile.class);
  static BOrd home = BOrd.make("local:|module://demoAppliance/appliance/ui/about.html");

  class HelpCommand extends Command
  {
    HelpCommand(BWbShell shell) 
    {
      // Uses the help key, so the label and icon come from the lexicon.
      super(shell, lex, "help");
    }

    public CommandArtifact doInvoke()
    {
      // Opens the module's bundled documentation index in Workbench help for the owning shell. No
      // artifact is returned.
      WbMain.openHelp((BWbShell)getOwner(), BOrd.make("local:|module://demoAppliance/doc/index.html"));
      return null;
    }
  }
  
  class InstallSiteCommand extends Command
  {
    InstallSiteCommand(BWbShell shell)  {
      super(shell, lex, "installSite");    }

    public CommandArtifact doInvoke() throws Exception  {
      // Makes a new PlatformUtil for the owning shell on each invocation. Exceptions propagate to
      // the command framework.
      new PlatformUtil((BWbShell)getOwner()).installSite();
      return null;
    }
  }

  class OpenOfflineCommand extends Command
  {
    OpenOfflineCommand(BWbShell shell) { 
      super(shell, lex, "openOffline");    }

    public CommandArtifact doInvoke() throws Exception  {
      // Same pattern as installSite: a new PlatformUtil on each invocation, with exceptions left
      // to the caller.
      new PlatformUtil((BWbShell)getOwner()).openOffline();
      return null;
    }
  }
}
