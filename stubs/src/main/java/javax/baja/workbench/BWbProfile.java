// Stands in for Niagara's BWbProfile: the host's menus, tool bar and bars for a shell, and the filters it asks the profile.
package javax.baja.workbench;

import java.util.function.Predicate;

import javax.baja.agent.AgentInfo;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BSubMenuItem;
import javax.baja.ui.BToolBar;
import javax.baja.ui.Command;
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
    list(((BSubMenuItem)((BMenu)bar.get("window")).get("sidebars")).getMenu(), SIDEBARS, this::hasSideBar);
    return bar;
  }
  void list(BMenu menu, String[] types, Predicate<TypeInfo> keep) { for (String t : types) if (keep.test(Sys.getType(t))) menu.add(Sys.getType(t).getTypeName(), new Command(shell, Sys.getType(t).getDisplayName(null))); }
  public BToolBar makeToolBar() { return (BToolBar)BMenu.fill(new BToolBar(), shell, "back forward up refresh home - newTab find"); }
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

  static final String[] TOOLS = { "workbench:ManageCredentialsTool", "workbench:TodoListTool", "workbench:BqlQueryBuilder" };
  static final String[] OPTIONS = { "workbench:GeneralOptions", "bajaui:TextEditorOptions", "workbench:FontOptions" };
  static final String[] SIDEBARS = { "workbench:NavSideBar", "workbench:PaletteSideBar", "demoAppliance:ApplianceSideBar" };
  final BWbShell shell;
}
