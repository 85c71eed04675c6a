// Stands in for Niagara's BWbProfile: the host's menus (Home goes to the home ord), tool bar and bars for a shell, and the filters it asks the profile; side bars come from the registry.
package javax.baja.workbench;

import java.util.function.Predicate;

import javax.baja.agent.AgentInfo;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.registry.Registry;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BSubMenuItem;
import javax.baja.ui.BToolBar;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.sidebar.BWbSideBar;

public class BWbProfile extends BObject
{
  public BWbProfile(BWbShell shell) { this.shell = shell; }
  public BWbShell getShell() { return shell; }

  public BMenuBar makeMenuBar()
  {
    BMenuBar bar = new BMenuBar();
    bar.add("file", BMenu.make(shell, "newWindow newTab open text save saveAll export print - back forward up home refresh - close exit"));
    bar.add("edit", BMenu.make(shell, "undo redo - cut copy paste duplicate delete - find"));
    bar.add("search", BMenu.make(shell, "find findFiles"));
    bar.add("bookmarks", BMenu.make(shell, "addBookmark manageBookmarks"));
    bar.add("tools", BMenu.make(shell, "options/ -"));
    bar.add("window", BMenu.make(shell, "sidebars/ hideConsole tile"));
    bar.add("help", BMenu.make(shell, "helpContents helpBajadoc about"));
    list((BMenu)bar.get("tools"), TOOLS, this::hasTool);
    list(((BSubMenuItem)((BMenu)bar.get("tools")).get("options")).getMenu(), OPTIONS, this::hasUserOptions);
    list(((BSubMenuItem)((BMenu)bar.get("window")).get("sidebars")).getMenu(), Registry.getConcreteTypes(Sys.loadType(BWbSideBar.class)), this::hasSideBar);
    home((BMenu)bar.get("file"));
    return bar;
  }
  void list(BMenu menu, TypeInfo[] types, Predicate<TypeInfo> keep) { for (TypeInfo t : types) if (keep.test(t)) menu.add(t.getTypeName(), new Command(shell, t.getDisplayName(null))); }
  public BToolBar makeToolBar() { return (BToolBar)home(BMenu.fill(new BToolBar(), shell, "back forward up refresh home - newTab find")); }
  BMenu home(BMenu menu)
  {
    menu.set("home", new BMenuItem(new Command(shell, "Home") { public CommandArtifact doInvoke() { shell.hyperlink(getHomeOrd()); return null; } }));
    return menu;
  }
  public BWbLocatorBar makeLocatorBar() { return new BWbLocatorBar(); }
  public BWbSideBar[] getDefaultSideBars() { return new BWbSideBar[0]; }
  public String getAppName() { return "workbench"; }
  public String getFrameTitle() { return "Workbench"; }
  public BImage getFrameIcon() { return null; }
  public BOrd getStartOrd() { return BOrd.NULL; }
  public BOrd getHomeOrd() { return BOrd.NULL; }
  public boolean hasSideBar(TypeInfo side) { return true; }
  public boolean hasTool(TypeInfo tool) { return true; }
  public boolean hasUserOptions(TypeInfo options) { return true; }
  public boolean hasView(BObject obj, AgentInfo view) { return true; }

  /**
   * These are fixed lists here; Niagara's profile finds its tools and options in the registry.
   */
  static final TypeInfo[] TOOLS = { Sys.getType("workbench:ManageCredentialsTool"), Sys.getType("workbench:TodoListTool"), Sys.getType("workbench:BqlQueryBuilder") };
  static final TypeInfo[] OPTIONS = { Sys.getType("workbench:GeneralOptions"), Sys.getType("bajaui:TextEditorOptions"), Sys.getType("workbench:FontOptions") };
  final BWbShell shell;
}
