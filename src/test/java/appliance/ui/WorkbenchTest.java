/*
 * Boots a station from the station.bog resource, with a prototypes folder holding the Vav and
 * AirHandler prototypes and one malformed file. It then opens a fox session to the local host and
 * a shell with the appliance profile, and teardown closes these in reverse order. Helpers navigate
 * the shell, flatten side bar trees and widget children into strings, read private fields by
 * reflection, and drive manager commands through a scripted dialog predicate. Tests cover the
 * shell's menus and toolbar, the locator bar's view tabs, the side bar's tree and its roots per
 * session, the equip, group and user managers with their field editors, and which views the
 * profile keeps.
 */
package appliance.ui;

import static org.junit.Assert.*;

import appliance.BGroup;
import appliance.driver.BApplianceDevice;
import appliance.driver.BVav;

import com.tridium.fox.sys.BFoxSession;
import com.tridium.workbench.shell.BNiagaraWbShell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.baja.agent.AgentList;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BSubMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.tree.TreeNode;
import javax.baja.ui.util.BAuxWidget;
import javax.baja.ui.util.BTitlePane;
import javax.baja.workbench.bql.table.BBqlTable;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorkbenchTest
{
  @Rule public TemporaryFolder home = new TemporaryFolder();
  BStation station;
  BFoxSession session;
  BNiagaraWbShell shell;

  @Before public void boot() throws Exception
  {
    File root = home.getRoot(), protos = home.newFolder("prototypes");
    Files.copy(getClass().getResourceAsStream("station.bog"), new File(root, "config.bog").toPath());
    // The source folder is a relative path, so it resolves against the working directory.
    for (String p : new String[] { "Vav.bog", "AirHandler.bog" }) Files.copy(new File("station/prototypes", p).toPath(), new File(protos, p).toPath());
    // Not a valid bog, so the new-type list has to report it and skip it.
    Files.writeString(new File(protos, "Bad.bog").toPath(), "not a bog");
    station = BStation.boot(root);
    session = new BFoxSession(BLocalHost.INSTANCE);
    shell = new BNiagaraWbShell("demoAppliance:ApplianceProfile");
  }

  @After public void stop() throws Exception
  {
    shell.close();
    session.close();
    station.shutdown();
  }

  static <T> T at(String path) { return (T)BOrd.make("station:|slot:" + path).get(); }
  <T> T view(String ord) { shell.hyperlink(BOrd.make(ord)); return (T)shell.get("view"); }
  static <T> T kid(BComponent c, String name) { return (T)c.get(name); }

  // a widget's children by name, "-" for a separator
  static String names(BComponent c)
  {
    // Children are joined by spaces in slot order, as in "- open text"; a separator shows as "-"
    // whatever its name.
    return Arrays.stream(c.getChildComponents()).map(k -> k instanceof BSeparator ? "-" : k.getName()).collect(Collectors.joining(" "));
  }

  static String tree(TreeNode n)
  {
    BApplianceSideBar.Node node = (BApplianceSideBar.Node)n;
    String s = node.getText();
    // Uses the same shape as a nav tree string, so G1 with kids V1 and V2 prints "G1(V1,V2)".
    for (int i = 0; i < node.getChildCount(); i++) s += (i == 0 ? "(" : ",") + tree(node.getChild(i)) + (i == node.getChildCount() - 1 ? ")" : "");
    return s;
  }

  static TreeNode child(TreeNode n, int i) { return ((BApplianceSideBar.Node)n).getChild(i); }
  /**
   * setAccessible lets the tests read private state such as a tab's active flag.
   */
  static Object field(Object o, String name) throws Exception { Field f = o.getClass().getDeclaredField(name); f.setAccessible(true); return f.get(o); }

  /**
   * The predicate gets each dialog widget to fill in, and every test here returns true to accept
   * it.
   */
  static void answer(BAbstractManager m, Predicate<BWidget> dialog) { m.getController().dialog = dialog; }
  /**
   * Commands are picked by index in the controller's array. In the equip and user managers 0 makes
   * a new item and 1 edits the selection, while in the group manager 1 makes a group and 0 a
   * folder.
   */
  static void run(BAbstractManager m, int command) throws Exception { m.getController().getCommands()[command].invoke(); }

  @Test public void profileMakesTheShell() throws Exception
  {
    BComponent bar = kid(shell, "menuBar");
    assertEquals("file edit tools sidebars help", names(bar));
    // The leading and trailing "-" mean the menu keeps separators at both ends.
    assertEquals("- open text save export - back forward home refresh - close exit", names(kid(bar, "file")));
    assertEquals("- cut copy paste duplicate delete -", names(kid(bar, "edit")));
    BMenu tools = kid(bar, "tools");
    // The options submenu comes first, then a separator, the credentials tool and the two profile
    // tools.
    assertEquals("options - ManageCredentialsTool installSite openOffline", names(tools));
    assertEquals("GeneralOptions TextEditorOptions", names(((BSubMenuItem)tools.get("options")).getMenu()));
    assertEquals("Install Site", ((BMenuItem)tools.get("installSite")).getText());
    assertEquals("Open Offline", ((BMenuItem)tools.get("openOffline")).getText());
    assertEquals("ApplianceSideBar", names(kid(bar, "sidebars")));
    assertEquals("back forward refresh home -", names(kid(shell, "toolBar")));
    assertEquals("Initech Appliance Demo", shell.getTitle());
    assertNotNull(BOrd.make(shell.getFrameIcon().toString()).get());
    assertEquals(1, shell.getChildren(BApplianceSideBar.class).length);
    // The start ord is the about page; Help moves to the doc index, and the toolbar's home returns
    // to the about page.
    assertEquals("local:|module://demoAppliance/appliance/ui/about.html", shell.getActiveOrd().toString());
    assertNotNull(shell.getActiveOrdTarget().get());
    ((BMenuItem)((BMenu)kid(bar, "help")).get("help")).getCommand().invoke();
    assertEquals("local:|module://demoAppliance/doc/index.html", shell.getActiveOrd().toString());
    assertNotNull(shell.getActiveOrdTarget().get());
    ((BMenuItem)((BComponent)kid(shell, "toolBar")).get("home")).getCommand().invoke();
    assertEquals("local:|module://demoAppliance/appliance/ui/about.html", shell.getActiveOrd().toString());
  }

  @Test public void locatorBarTabsTheViews() throws Exception
  {
    shell.hyperlink(BOrd.make("station:|slot:/App/groups/G1"));
    BApplianceLocatorBar bar = kid(shell, "locatorBar");
    AgentList views = shell.tab().getViewAgents();
    // Tab order follows the view agents: equip summary, scheduling, alarming.
    assertEquals("demoAppliance:EquipSummary scheduling alarming", Arrays.stream(new int[] { 0, 1, 2 }).mapToObj(i -> views.get(i).getAgentId()).collect(Collectors.joining(" ")));
    BAuxWidget[] tabs = bar.views.getChildren(BAuxWidget.class);
    assertEquals(views.size(), tabs.length);
    // Only the tab of the current view has active set.
    assertEquals(true, field(tabs[0].getSupport(), "active"));
    assertEquals(false, field(tabs[1].getSupport(), "active"));
    // Pressing the second tab switches the shell to that view's ord and agent and moves the active
    // flag to that tab.
    tabs[1].getSupport().mousePressed(null);
    assertEquals("station:|slot:/App/groups/G1|view:scheduling", shell.getActiveOrd().toString());
    assertSame(views.get(1), shell.tab().getViewAgent());
    assertEquals(true, field(bar.views.getChildren(BAuxWidget.class)[1].getSupport(), "active"));
    bar.views.getChildren(BAuxWidget.class)[2].getSupport().mousePressed(null);
    assertEquals("station:|slot:/App/groups/G1|view:alarming", shell.getActiveOrd().toString());
  }

  @Test public void sideBarShowsTheNavFile() throws Exception
  {
    BApplianceSideBar side = shell.getChildren(BApplianceSideBar.class)[0];
    // The side bar has one root per open fox session.
    assertEquals(1, side.model.getRootCount());
    TreeNode root = side.model.getRoot(0);
    // The root's text carries the station home folder's name, so the temporary folder's name is
    // part of the expected string.
    assertEquals("Site (" + home.getRoot().getName() + ")(Groups(G1(V1,V2),G2(A1),Sub),Net(V1,V2,A1),Histories,Alarms,Users)", tree(root));
    BComponent groups = at("/App/groups");
    groups.rename(groups.getProperty("G2"), "Lab");
    // Renaming a group shows up in the tree without a reload.
    assertTrue(tree(root).contains("Groups(G1(V1,V2),Lab(A1),Sub)"));
    BMenu menu = ((BApplianceSideBar.Node)root).getMenu();
    assertFalse(Arrays.stream(menu.getMenuItems()).anyMatch(i -> i.getText().contains("Spy")));
    // Double-clicking the root opens /App; the first child of its first child is G1.
    side.tree.getController().nodeDoubleClicked(null, root);
    assertSame(at("/App"), shell.getActiveOrdTarget().get());
    side.tree.getController().nodeDoubleClicked(null, child(child(root, 0), 0));
    assertSame(at("/App/groups/G1"), shell.getActiveOrdTarget().get());
    BFoxSession later = new BFoxSession(BLocalHost.INSTANCE);
    // A second session adds a root; closing that session removes it again and keeps the first node
    // object.
    assertEquals(2, side.model.getRootCount());
    later.close();
    assertEquals(1, side.model.getRootCount());
    assertSame(root, side.model.getRoot(0));
  }

  @Test public void equipManagerListsAndMakesDevices() throws Exception
  {
    BEquipManager m = view("station:|slot:/Net");
    MgrModel model = m.getModel();
    assertEquals("Equipment", model.getTableTitle());
    assertEquals("V1 V2 A1", Arrays.stream(model.getRows()).map(BComponent::getName).collect(Collectors.joining(" ")));
    // Column 5 of the first row, V1, shows the name of its group.
    assertEquals("G1", model.getText(0, 5));
    // The new-type list reads AirHandler then Vav, as the next test shows, so index 1 picks Vav
    // and the new device is named Vav with no group.
    answer(m, d -> { if (d.get("types") != null) ((BListDropDown)d.get("types")).setSelectedIndex(1); return true; });
    run(m, 0);
    BVav vav = at("/Net/Vav");
    assertEquals(BOrd.NULL, vav.getGroup());
    assertEquals(4, m.getModel().getRows().length);
    // Double-clicking row 1 hyperlinks to V2.
    m.getController().cellDoubleClicked(m.getTable(), null, 1, 0);
    assertEquals("station:|slot:/Net/V2", shell.getActiveOrd().toString());
  }

  @Test public void badPrototypeIsReportedAndSkipped() throws Exception
  {
    BEquipManager m = view("station:|slot:/Net");
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // stdout is swapped out so the printed error can be checked, and it is restored in finally
    // even if the assertion fails.
    System.setOut(new PrintStream(buf));
    try { assertEquals("AirHandler Vav", Arrays.stream(m.getModel().getNewTypes()).map(t -> t.getDisplayName()).collect(Collectors.joining(" "))); }
    finally { System.setOut(out); }
    assertTrue(buf.toString().contains("ERROR: Not prototype bog: " + new File(home.getRoot(), "prototypes/Bad.bog")));
  }

  @Test public void popupIsTrimmed() throws Exception
  {
    BEquipManager m = view("station:|slot:/Net");
    BMenu menu = m.getController().makePopup(m.getTable(), null, null);
    // The popup keeps only the property sheet among views and ends with rename and reorder.
    assertEquals("views - cut copy paste duplicate delete - rename reorder", names(menu));
    assertEquals("propertySheet", names(((BSubMenuItem)menu.get("views")).getMenu()));
    // trim accepts null and returns null.
    assertNull(BApplianceProfile.trim(null));
  }

  @Test public void groupManagerListsAndMakesGroups() throws Exception
  {
    BGroupManager m = view("station:|slot:/App/groups");
    MgrModel model = m.getModel();
    assertEquals("Groups", model.getTableTitle());
    assertEquals("G1 G2 Sub", Arrays.stream(model.getRows()).map(BComponent::getName).collect(Collectors.joining(" ")));
    ((BGroup)at("/App/groups/G1")).doCompute();
    // replaceAll cuts everything from the first space, so "72.0 °F" compares as "72.0".
    assertEquals("Occupied 72.0", model.getText(0, 1) + " " + model.getText(0, 2).replaceAll(" .*", ""));
    // Row 2, the folder Sub, has empty state and temperature cells.
    assertEquals("", model.getText(2, 1) + model.getText(2, 2));
    answer(m, d -> true);
    run(m, 1);
    assertTrue(at("/App/groups/Group") instanceof BGroup);
    run(m, 0);
    // The first command's label reads New Folder, and the component it made is a GroupFolder named
    // SubGroup.
    assertEquals("New Folder", ((Command)m.getController().getCommands()[0]).getLabel());
    assertEquals("GroupFolder", ((BComponent)at("/App/groups/SubGroup")).getType().getTypeName());
  }

  @Test public void equipSummaryShowsTheGroupsDevices() throws Exception
  {
    BEquipSummary v = view("station:|slot:/App/groups/G1");
    BTitlePane pane = kid(v, "content");
    assertEquals("Equip for G1", pane.getTitle());
    BBqlTable table = kid(pane, "content");
    // The table lists V1 and V2, the devices of G1, and its popup is null.
    assertEquals(2, table.getBqlModel().getRowCount());
    assertEquals("V1 V2", table.getBqlModel().getValueAt(0, 0) + " " + table.getBqlModel().getValueAt(1, 0));
    assertNull(table.getController().popup(null));
  }

  @Test public void groupFieldEditorPicksAGroup() throws Exception
  {
    BEquipManager m = view("station:|slot:/Net");
    // Row 0 is V1, so command 1 edits V1.
    m.getTable().setSelection(0);
    answer(m, d ->
    {
      BGroupOrdFE fe = (BGroupOrdFE)d.get("c5");
      // The c5 editor's list holds two items and shows G1, V1's current group; choosing index 1
      // moves V1 to G2.
      assertEquals(2, fe.field.getList().getItemCount());
      assertEquals("G1", fe.field.getSelectedItem().toString());
      fe.field.getList().setSelectedIndex(1);
      return true;
    });
    run(m, 1);
    BApplianceDevice v1 = at("/Net/V1");
    assertEquals(((BGroup)at("/App/groups/G2")).getHandleOrd(), v1.getGroup());
    // Index -1 clears the choice, which saves BOrd.NULL.
    answer(m, d -> { ((BGroupOrdFE)d.get("c5")).field.getList().setSelectedIndex(-1); return true; });
    run(m, 1);
    assertEquals(BOrd.NULL, v1.getGroup());
  }

  @Test public void userManagerMakesAndEditsUsers() throws Exception
  {
    BApplianceUserManager m = view("station:|slot:/Services/UserService");
    assertEquals("bob", Arrays.stream(m.getModel().getRows()).map(BComponent::getName).collect(Collectors.joining(" ")));
    answer(m, d -> true);
    run(m, 0);
    BComponent user = at("/Services/UserService/User");
    // A new user gets role Night Shift and permissions op.
    assertEquals("Night Shift op", user.get("role") + " " + user.get("permissions"));
    m.getTable().setSelection(0);
    answer(m, d ->
    {
      BUserRoleFE fe = (BUserRoleFE)d.get("c2");
      // The role editor offers Night Shift, then Manager; choosing Manager also sets the
      // permissions to mgr.
      assertEquals("Night Shift Manager", fe.field.getList().getItem(0) + " " + fe.field.getList().getItem(1));
      assertEquals("Night Shift", fe.field.getSelectedItem());
      fe.field.getList().setSelectedIndex(1);
      return true;
    });
    run(m, 1);
    BComponent bob = at("/Services/UserService/bob");
    assertEquals("Manager mgr", bob.get("role") + " " + bob.get("permissions"));
  }

  @Test public void hasViewDropsTheListedViews() throws Exception
  {
    BApplianceProfile p = (BApplianceProfile)shell.getProfile();
    String kept = "";
    // Of these five types, only the HTML view and the equip summary are kept for /App.
    for (String t : new String[] { "workbench:PropertySheet", "workbench:TextFileEditor", "wbutil:UserManager", "workbench:HtmlView", "demoAppliance:EquipSummary" })
      if (p.hasView(at("/App"), Sys.getType(t))) kept += t + " ";
    assertEquals("workbench:HtmlView demoAppliance:EquipSummary ", kept);
    // The user service opens in the appliance user manager.
    assertEquals("demoAppliance:ApplianceUserManager", this.<BComponent>view("station:|slot:/Services/UserService").getType().toString());
  }
}
