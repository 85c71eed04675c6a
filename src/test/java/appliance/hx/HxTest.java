/*
 * Boots a station from the inline BOG for each test. It holds a user service with two role
 * prototypes and three users, two groups and a folder, and a network whose V1 and V2 point at the
 * groups by handle while V3 has none. Each test renders a page through
 * BApplianceHxProfile.INSTANCE, as a get when the form is null and as a post otherwise, and checks
 * the markup of the frame, view menu, locator bar, summaries, managers and group field editor. One
 * test runs ApplianceStation in a child process to check its line-by-line answers.
 */
package appliance.hx;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.baja.file.BExporter;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import appliance.BGroup;
import appliance.driver.BApplianceDevice;

public class HxTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  BStation station;

  /**
   * Handles 12 and 13 are what the devices' group slots and the field editor's option values refer
   * to. The folder's name holds characters the pages must show escaped, as F&lt;b&gt;.
   */
  static final String BOG = "<bajaObjectGraph version='1.0'><p m='b=baja' t='b:Station' h='1'>"
    + "<p n='Services' t='b:ServiceContainer'><p n='UserService' t='b:UserService'><p n='protos' t='b:Folder'>"
    + "<p n='Night$20Shift' t='b:User'><p n='permissions' t='b:String' v='op'/></p><p n='Manager' t='b:User'><p n='permissions' t='b:String' v='mgr'/></p></p>"
    + "<p n='admin' t='b:User'/><p n='guest' t='b:User'/><p n='bob' t='b:User'><p n='role' t='b:String' v='Night Shift'/></p></p></p>"
    + "<p n='App' m='d=demoAppliance' t='d:ApplianceApp'><p n='groups'><p n='G1' t='d:Group' h='12'/><p n='G2' t='d:Group' h='13'/><p n='F$3cb$3e' t='d:GroupFolder'/></p></p>"
    + "<p n='Drivers' t='driver:DriverContainer' m='driver=driver'><p n='Net' m='d=demoAppliance' t='d:ApplianceNetwork'>"
    + "<p n='V1' t='d:Vav'><p n='group' v='station:|h:12'/></p><p n='V2' t='d:Vav'><p n='group' v='station:|h:13'/></p><p n='V3' t='d:Vav'/></p></p></p></bajaObjectGraph>";

  @Before public void boot() throws Exception
  {
    File home = tmp.getRoot();
    Files.writeString(new File(home, "config.bog").toPath(), BOG);
    station = BStation.boot(home);
  }

  @After public void shutdown() { station.shutdown(); }

  // the page the web server answers; a form ("name=value&...") makes it a post
  static String page(String ord, String form) throws Exception
  {
    // Splits each pair at the first "=" only and does not URL-decode, so
    // "group.value=station:|h:13" keeps its value whole; a repeated name keeps only its last
    // value.
    Map<String, String> f = form == null ? null : new HashMap<>();
    if (form != null) for (String nv : form.split("&")) f.put(nv.split("=", 2)[0], nv.split("=", 2)[1]);
    return BApplianceHxProfile.INSTANCE.write(BOrd.make(ord), f);
  }

  static final String G1 = "station:|slot:/App/groups/G1", USERS = "station:|slot:/Services/UserService";
  static BComponent at(String ord) { return (BComponent)BOrd.make(ord).get(); }

  @Test public void profileFramesThePage() throws Exception
  {
    String p = page(G1, null);
    // String.matches must cover the whole page and "." stops at line breaks, so this also requires
    // the page to be a single line.
    assertTrue(p.matches("<html><head>.*appliance/hx/appliance.css.*</head><body><form.*"));
    assertTrue(p.contains("InitechLeft.png") && p.contains("appliance-views") && p.contains("appliance-locator-border"));
    // The locator bar must come before the view content.
    assertTrue(p.indexOf("appliance-locator-border") < p.indexOf("appliance-profile-content"));
    assertTrue(p.contains("Equip for G1"));
  }

  @Test public void hasViewDropsListedViews() throws Exception
  {
    assertFalse(page(G1, null).contains("view:workbench:PropertySheet"));
    assertFalse(BApplianceHxProfile.INSTANCE.hasView(at(G1), BExporter.TYPE));
  }

  @Test public void viewMenuListsAndMarksTheViews() throws Exception
  {
    // With no view in the ord the page falls back to the equip summary, so both ords below mark
    // the same link active.
    String active = "class='appliance-view-link active'  href='" + G1 + "|view:demoAppliance:HxEquipSummary'";
    assertTrue(page(G1, null).contains(active));
    assertTrue(page(G1 + "|view:demoAppliance:HxEquipSummary", null).contains(active));
    String p = page(G1 + "|view:workbench:PropertySheet", null);
    // The property sheet is left out of the menu, so no link is marked active.
    assertTrue(p.contains("view:demoAppliance:HxEquipSummary") && !p.contains("active"));
    p = page(G1 + "|view:scheduling", null);
    // Fixes the menu order: equip summary, then the active scheduling link, with alarming last.
    assertTrue(p.matches(".*Equip Summary</a></li><li><a  class='appliance-view-link active'  href='[^']*\\|view:scheduling'>.* Scheduling</a></li>.* Alarming</a></li></ul>.*"));
    assertTrue(p.contains("<div class='appliance-profile-content'>file:^px/GroupScheduling.px</div>"));
  }

  @Test public void locatorBarShowsThePathAndKids() throws Exception
  {
    String p = page(G1, null);
    assertTrue(p.matches(".*>Home</a> &raquo; .*>Groups</a> &raquo; .*>G1</a></div><div class='appliance-locator-kids'>.*>V1</a></div>.*"));
    // V2 belongs to G2, so only V1 is listed under G1.
    assertFalse(p.contains(">V2</a>"));
    assertTrue(page("station:|slot:/App/groups", null).contains(">F&lt;b&gt;</a>"));
  }

  @Test public void equipSummaryShowsTheGroupsDevices() throws Exception
  {
    String p = page(G1, null);
    assertTrue(p.contains("1 objects") && p.contains(">V1  </a>") && p.contains("<td>Vav</td>"));
    assertFalse(p.contains(">V2  </a>"));
  }

  @Test public void groupManagerListsTheGroups() throws Exception
  {
    ((BGroup)at(G1)).doCompute();
    String p = page("station:|slot:/App/groups", null);
    // G1, G2 and the folder make three rows; the folder's state and temperature cells stay empty.
    assertTrue(p.contains("3 objects</span>Groups"));
    assertTrue(p.contains("<tr><td>G1</td><td>Unoccupied</td><td>70.0 °F</td></tr>"));
    assertTrue(p.contains("<tr><td>F&lt;b&gt;</td><td></td><td></td></tr>"));
  }

  @Test public void groupFieldEditorPicksAGroup() throws Exception
  {
    String v1 = "station:|slot:/Drivers/Net/V1";
    String p = page(v1, null);
    // The 'null' option stands for no group, and it is the one selected for V3, whose group slot
    // is unset.
    assertTrue(p.contains("<option value='null'></option><option value='station:|h:12' selected='selected'>G1</option><option value='station:|h:13'>G2</option>"));
    assertTrue(page("station:|slot:/Drivers/Net/V3", null).contains("<option value='null' selected='selected'></option><option value='station:|h:12'>G1</option>"));
    // Posting group.value moves V1 to handle 13, and the re-rendered page then selects G2.
    p = page(v1, "group.value=station:|h:13");
    assertEquals(BOrd.make("station:|h:13"), ((BApplianceDevice)at(v1)).getGroup());
    assertTrue(p.contains("<option value='station:|h:13' selected='selected'>G2</option>"));
  }

  // the start answers a line whose form can't be decoded with an error, and goes on
  @Test public void startAnswersEachLine() throws Exception
  {
    // The directory the profile class was loaded from becomes the child's classpath, and java runs
    // the single source file directly.
    String classes = new File(BApplianceHxProfile.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    String java = System.getProperty("java.home") + "/bin/java";
    Process start = new ProcessBuilder(java, "-cp", classes, "example/ApplianceStation.java", tmp.getRoot().getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    // "%zz" is not a valid escape, so URLDecoder throws IllegalArgumentException on the first
    // line, which is printed as an error before the second line renders G1. Closing stdin ends the
    // loop and shuts the station down, and the test expects exit code 0.
    start.getOutputStream().write((G1 + "\tx=%zz\n" + G1 + "\n").getBytes());
    start.getOutputStream().close();
    String out = new String(start.getInputStream().readAllBytes(), "UTF-8");
    assertEquals(0, start.waitFor());
    assertTrue(out.contains("Error: java.lang.IllegalArgumentException") && out.contains("Equip for G1"));
  }

  @Test public void userManagerMakesAndEditsUsers() throws Exception
  {
    String p = page(USERS, null);
    // Only bob is listed; admin and guest are not.
    assertTrue(p.contains("1 objects") && p.contains("<td>bob</td>") && !p.contains("<td>admin</td>") && !p.contains("<td>guest</td>"));
    // The new user carol is expected to get role Night Shift and permissions op.
    page(USERS, "cmd=New&name=carol");
    BComponent carol = at(USERS + "/carol");
    assertEquals("Night Shift", carol.get("role").toString());
    assertEquals("op", carol.get("permissions").toString());
    // Switching the role to Manager also brings that prototype's permissions, mgr.
    page(USERS, "cmd=Edit&sel=carol&Role.role=Manager");
    assertEquals("Manager", carol.get("role").toString());
    assertEquals("mgr", carol.get("permissions").toString());
  }
}
