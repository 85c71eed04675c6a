/*
 * Points the home property at a temporary folder that holds local stations a and b and station old
 * under host testhost, then opens a shell with the appliance profile. A scripted dialog handler
 * stands in for the user. It records each dialog's content, sets the station chooser to index
 * pick, types testhost where a host is asked, and answers confirmations with confirm. Tests run
 * the Open Offline and Install Site tools from the Tools menu and check station states, backups
 * and the shell's active ord.
 */
package appliance.ui;

import static org.junit.Assert.*;

import com.tridium.workbench.shell.BNiagaraWbShell;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.platform.BStationStatus;
import javax.baja.platform.IPlatformOperationListener;
import javax.baja.platform.PlatformDaemon;
import javax.baja.platform.StationManager;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BTextDropDown;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlatformUtilTest
{
  @Rule public TemporaryFolder home = new TemporaryFolder();
  List<Object> shown = new ArrayList<>();
  BNiagaraWbShell shell;
  /**
   * pick starts at 0, the first station, and confirm starts at YES.
   */
  int pick, confirm = BDialog.YES;

  @Before public void setUp() throws Exception
  {
    // Set before the stations are created and the shell is built, so both use the temporary
    // folder.
    System.setProperty("niagara.home", home.getRoot().getPath());
    station("stations/a");
    station("stations/b");
    station("hosts/testhost/stations/old");
    shell = new BNiagaraWbShell("demoAppliance:ApplianceProfile");
    // answers each dialog: picks station number pick, host testhost; confirms with confirm
    BDialog.handler = (title, content, buttons) ->
    {
      shown.add(content);
      // A message with only an OK button gets OK; any other non-component dialog gets confirm.
      if (!(content instanceof BComponent)) return buttons == BDialog.OK ? BDialog.OK : confirm;
      ((BListDropDown)find((BComponent)content, "b")).setSelectedIndex(pick);
      // The list drop-down named b has just been set to index pick. When the dialog also holds a
      // value named h, the text drop-down named d gets testhost.
      if (find((BComponent)content, "h") != null) ((BTextDropDown)find((BComponent)content, "d")).setText("testhost");
      return BDialog.OK;
    };
  }

  @After public void tearDown() throws Exception
  {
    shell.close();
    BDialog.handler = null;
    System.clearProperty("niagara.home");
  }

  /**
   * A folder with an empty config.bog is enough for it to be listed as a station.
   */
  void station(String path) throws Exception { File d = new File(home.getRoot(), path); d.mkdirs(); new File(d, "config.bog").createNewFile(); }

  /**
   * Depth-first: the component's own slot wins, then each child in order; the result is null when
   * no level has the name.
   */
  static BValue find(BComponent c, String name)
  {
    if (c.get(name) != null) return c.get(name);
    for (BComponent kid : c.getChildComponents()) { BValue v = find(kid, name); if (v != null) return v; }
    return null;
  }

  // runs a tool from the profile's Tools menu
  void tool(String name) throws Exception { ((BMenuItem)((BMenu)((BMenuBar)shell.get("menuBar")).get("tools")).get(name)).getCommand().invoke(); }

  static StationManager local() { return PlatformDaemon.make(BLocalHost.INSTANCE, 3011, null).getStationManager(); }
  static StationManager testhost() { return PlatformDaemon.make("testhost", 3011, "u", "p").getStationManager(); }
  static BStationStatus status(StationManager m, String name) { return m.getStation(name).getStatus(); }

  @Test public void openOffline() throws Exception
  {
    tool("openOffline");
    // With pick 0, station a is started.
    assertEquals(BStationStatus.running, status(local(), "a"));
    pick = 1;
    tool("openOffline");
    // Picking b stops a, leaving it idle, starts b, and opens the station's App.
    assertEquals(BStationStatus.idle, status(local(), "a"));
    assertEquals(BStationStatus.running, status(local(), "b"));
    assertEquals(BOrd.make("local:|fox:|station:|slot:/App"), shell.getActiveOrd());
  }

  @Test public void openOfflineLeavesOthersWhenAlreadyRunning() throws Exception
  {
    IPlatformOperationListener l = new IPlatformOperationListener()
    {
      public void notifyStatus(String s) {}
      public boolean isCanceled() { return false; }
    };
    local().getStation("a").start(l);
    local().getStation("b").start(l);
    pick = 1;
    tool("openOffline");
    // When both stations already run, picking b leaves a running.
    assertEquals(BStationStatus.running, status(local(), "a"));
    assertEquals(BOrd.make("local:|fox:|station:|slot:/App"), shell.getActiveOrd());
  }

  @Test public void installSite() throws Exception
  {
    pick = 1;
    tool("installSite");
    File[] backups = new File(home.getRoot(), "backups").listFiles();
    assertEquals(1, backups.length);
    // The backup folder is named old_ followed by six digits, an underscore and four digits, and
    // it holds the old config.
    assertTrue(backups[0].getName().matches("old_\\d{6}_\\d{4}"));
    assertTrue(new File(backups[0], "config.bog").isFile());
    assertNull(testhost().getStation("old"));
    assertEquals(BStationStatus.running, status(testhost(), "b"));
    assertTrue(new File(home.getRoot(), "hosts/testhost/stations/b/config.bog").isFile());
    assertEquals(BOrd.make("ip:testhost|fox:"), shell.getActiveOrd());
  }

  @Test public void installSiteBackupDeclined() throws Exception
  {
    // Declining the backup leaves no backups folder, yet old is still replaced, here by a because
    // pick is 0.
    confirm = BDialog.NO;
    tool("installSite");
    assertFalse(new File(home.getRoot(), "backups").exists());
    assertNull(testhost().getStation("old"));
    assertEquals(BStationStatus.running, status(testhost(), "a"));
  }

  @Test public void noLocalStation() throws Exception
  {
    // Without config.bog neither folder counts as a station, so both tools show the same message
    // and change nothing.
    for (String s : new String[] { "a", "b" }) new File(home.getRoot(), "stations/" + s + "/config.bog").delete();
    tool("openOffline");
    tool("installSite");
    assertEquals(List.of("No stations found on local machine", "No stations found on local machine"), shown);
    assertEquals(shell.getProfile().getStartOrd(), shell.getActiveOrd());
    assertEquals(1, testhost().getAllStations().length);
  }
}
