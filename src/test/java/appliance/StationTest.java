/*
 * Boots a station from the station.bog resource in a temporary home for each test and shuts it
 * down afterwards. A nav listener is registered before the boot, so the boot's own events are
 * recorded too. Tests reach components by slot path and rebuild the written NavFile.nav as a
 * compact name(kid,...) string, so whole trees can be compared. They check groups' averaged
 * temperatures and occupancy, the effective setpoints devices take from their group, and the
 * agents offered by the network and a group.
 */
package appliance;

import static org.junit.Assert.*;

import appliance.driver.BApplianceDevice;
import appliance.driver.BApplianceNetwork;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.baja.agent.AgentList;
import javax.baja.file.BDataFile;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nav.BNavRoot;
import javax.baja.nav.NavEvent;
import javax.baja.nav.NavFileDecoder;
import javax.baja.nav.NavListener;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.Property;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StationTest
{
  @Rule public TemporaryFolder home = new TemporaryFolder();
  BStation station;
  List<NavEvent> events = new ArrayList<>();
  /**
   * The listener only appends to events, so tests can read the order and number of nav events
   * afterwards; the same instance has to be passed when removing it.
   */
  NavListener listener = events::add;

  @Before public void boot() throws Exception
  {
    Files.copy(getClass().getResourceAsStream("station.bog"), new File(home.getRoot(), "config.bog").toPath());
    // Registered before the boot, so the event raised when the station writes its nav file at
    // start is already in the list.
    BNavRoot.INSTANCE.addNavListener(listener);
    station = BStation.boot(home.getRoot());
  }

  @After public void stop()
  {
    station.shutdown();
    BNavRoot.INSTANCE.removeNavListener(listener);
  }

  /**
   * T is taken from the caller's target type, so a wrong type fails with ClassCastException where
   * the result is assigned, not inside this method.
   */
  static <T> T at(String path) { return (T)BOrd.make("station:|slot:" + path).get(); }

  // each node of the nav file as "name(kid,kid,...)"
  String nav() throws Exception
  {
    return tree(NavFileDecoder.load(new BDataFile(new File(home.getRoot(), "NavFile.nav"))).getRootNode());
  }

  static String tree(BINavNode node)
  {
    StringBuilder s = new StringBuilder(node.getNavName());
    BINavNode[] kids = node.getNavChildren();
    // The first kid opens "(", later kids are prefixed with ",", and the last kid closes ")". A
    // leaf prints bare, and node A with kids B and C prints "A(B,C)"; a single kid gives "A(B)"
    // because both conditions hold at i 0.
    for (int i = 0; i < kids.length; i++) s.append(i == 0 ? "(" : ",").append(tree(kids[i])).append(i == kids.length - 1 ? ")" : "");
    return s.toString();
  }

  @Test public void startWritesNavFile() throws Exception
  {
    assertEquals("Home(Groups(Occ(V1,V2,V3),Unocc(A1),Empty),Net(V1,V2,A1,Free,North(V3)),Histories,Alarms,Users)", nav());
    assertEquals("NavFile.nav", events.get(0).getOldChildName());
  }

  @Test public void navFileFollowsChanges() throws Exception
  {
    BComponent groups = at("/App/groups");
    groups.rename(groups.getProperty("Empty"), "Spare");
    groups.add("Lab", new BGroup());
    BApplianceDevice v2 = at("/Net/V2");
    v2.setGroup(((BGroup)at("/App/groups/Unocc")).getHandleOrd());
    assertEquals("Home(Groups(Occ(V1,V3),Unocc(V2,A1),Spare,Lab),Net(V1,V2,A1,Free,North(V3)),Histories,Alarms,Users)", nav());
    // Cleared so the count below covers only the next three changes.
    events.clear();
    groups.reorder(new Property[] { groups.getProperty("Lab"), groups.getProperty("Spare") });
    ((BComponent)at("/App/groups/Lab")).add("note", BString.make("x"));
    ((BComponent)at("/Net")).remove("Free");
    // The reorder, the added non-group slot and the removed device together must raise exactly
    // three events.
    assertEquals(3, events.size());
    assertEquals("Home(Groups(Occ(V1,V3),Unocc(V2,A1),Lab,Spare),Net(V1,V2,A1,North(V3)),Histories,Alarms,Users)", nav());
  }

  @Test public void groupComputesEveryFiveSeconds() throws Exception
  {
    BGroup occ = at("/App/groups/Occ");
    // Polls every 100 ms for at most 80 rounds, about eight seconds, until the timed compute
    // replaces NaN.
    for (int i = 0; i < 80 && Double.isNaN(occ.getAverageTemp()); i++) Thread.sleep(100);
    assertEquals(74, occ.getAverageTemp(), 0);
    assertEquals(66, ((BGroup)at("/App/groups/Unocc")).getAverageTemp(), 0);

    BApplianceDevice v2 = at("/Net/V2");
    v2.setSetpoint(69);
    // Computed by hand so the new setpoint shows without waiting for the timer.
    occ.compute();
    assertTrue(v2.getOccupied().getValue());
    assertEquals(69, v2.getEffectiveSetpoint().getValue(), 0);
    assertNotNull(v2.getEffectiveSetpoint().getStatus().getFacets().get("setpoint"));
    assertEquals("Occupied", occ.scheduleToString());
  }

  @Test public void unoccupiedDevicesUseTheGroupSetpoint()
  {
    BApplianceDevice a1 = at("/Net/A1");
    assertFalse(a1.getOccupied().getValue());
    assertEquals(60, a1.getEffectiveSetpoint().getValue(), 0);
    assertNotNull(a1.getEffectiveSetpoint().getStatus().getFacets().get("unoccupied"));
    assertEquals("Unoccupied", ((BGroup)at("/App/groups/Unocc")).scheduleToString());
  }

  @Test public void groupWithNoDeviceAveragesNaN()
  {
    BGroup empty = at("/App/groups/Empty");
    // Set to a number first, so NaN afterwards proves that compute overwrote it.
    empty.setAverageTemp(1);
    empty.compute();
    assertTrue(Double.isNaN(empty.getAverageTemp()));
  }

  @Test public void deviceFollowsItsGroup()
  {
    BApplianceDevice v1 = at("/Net/V1");
    assertEquals("Occ", v1.getGroupDisplay());
    assertEquals("", ((BApplianceDevice)at("/Net/Free")).getGroupDisplay());
    v1.setGroup(((BGroup)at("/App/groups/Unocc")).getHandleOrd());
    assertEquals("Unocc", v1.getGroupDisplay());
    assertEquals(60, v1.getEffectiveSetpoint().getValue(), 0);
    // Handle 999 resolves to no group, so the display falls back to empty.
    v1.setGroup(BOrd.make("station:|h:999"));
    assertEquals("", v1.getGroupDisplay());

    v1.setStatus(BStatus.down);
    v1.ping();
    assertTrue(v1.getStatus().isOk());
  }

  @Test public void networkIsAServiceWithoutDeviceManager()
  {
    BApplianceNetwork net = BApplianceApp.getEquip();
    assertSame(at("/Net"), net);
    AgentList agents = net.getAgents(null);
    // indexOf gives -1 when the agent id is absent.
    assertEquals(-1, agents.indexOf("driver:DeviceManager"));
    assertTrue(agents.size() > 0);

    BGroup occ = at("/App/groups/Occ");
    AgentList views = occ.getAgents(null);
    assertTrue(views.indexOf("scheduling") >= 0);
    assertTrue(views.indexOf("alarming") >= 0);
  }
}
