/*
 * Workbench actions that take a station folder from the local "!stations" directory and either run
 * it on the local platform or install it onto a remote host. Each action collects input in a modal
 * dialog and keeps the entries in static fields for the next prompt. It then connects a
 * PlatformDaemon into the shared plat field and runs a chain of PlatformOperation steps. Each step
 * does its platform call on its own thread while a modal progress dialog blocks the caller.
 * execute returns only when the step has ended and rethrows its exception, so the steps run
 * strictly in sequence and the chain stops at the first failure.
 */
package appliance.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.baja.file.BDirectory;
import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.gx.BImage;
import javax.baja.naming.BHost;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.platform.BStationStatus;
import javax.baja.platform.IPlatformOperationListener;
import javax.baja.platform.PlatformDaemon;
import javax.baja.platform.RemoteStation;
import javax.baja.security.BUsernameAndPassword;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BTextEditorPane;
import javax.baja.ui.text.BTextEditor;
import javax.baja.ui.text.PasswordRenderer;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;

/**
 * The inner operation classes are not static, so they reach shell and plat through the enclosing
 * instance; plat must be assigned before any operation executes.
 */
public class PlatformUtil
{

  public PlatformUtil(BWbShell shell)
  {
    this.shell = shell;
  }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  public void openOffline()
    throws Exception
  {

    // load local stations
    LocalStation[] stations = getLocalStations();
    // A "!stations" directory with no subfolder holding config.bog ends the action here, with an
    // error dialog and no connection attempt.
    if (stations.length == 0)
    {
      BDialog.error(shell, "No stations found on local machine");
      return;
    }

    // construct drop down
    BListDropDown dd = new BListDropDown();
    // The items are LocalStation objects: the list shows their toString (the folder name), and
    // getSelectedItem later returns the object itself for the cast.
    for( int i=0; i<stations.length; ++i)
      dd.getList().addItem(stationIcon, stations[i]);
    dd.setSelectedIndex(0);
    
    // prompt for info
    BTextField user = new BTextField(lastLocalUser, 20);
    BTextField pass = new BTextField(lastLocalPass, 20);
    pass.setRenderer(new PasswordRenderer());
    BGridPane g = new BGridPane(2);
    g.add("a", new BLabel(lex.getText("openOffline.select")));
    g.add("b", dd);
    g.add("c", new BLabel(lex.getText("openOffline.user")));
    g.add("d", user);    
    g.add("e", new BLabel(lex.getText("openOffline.password")));
    g.add("f", pass);
    int result = BDialog.open(shell, lex.getText("openOffline.label"), new BBorderPane(g),
      BDialog.OK | BDialog.CANCEL, BDialog.QUESTION_ICON);
    // Cancel leaves the remembered entries unchanged and opens no connection.
    if (result != BDialog.OK) return;

    // map input
    LocalStation local = (LocalStation)dd.getSelectedItem();
    // The entries are stored before connecting, so they are still remembered if the connection
    // throws.
    lastLocalUser = user.getText();
    lastLocalPass = pass.getText();
    BUsernameAndPassword s = new BUsernameAndPassword(user.getText(), pass.getText());      
    
    // connect to local platform and start the station if needed
    plat = PlatformDaemon.make(BLocalHost.INSTANCE, 3011, s);
    // Stopping every station before starting the chosen one leaves only that station running on
    // the local host.
    if (plat.getStationManager().getStation(local.name).getStatus() != BStationStatus.running)
    {
      new StopAllStations().execute();
      new StartStation(local.name).execute();
    }

    // send them to the station
    RemoteStation station = plat.getStationManager().getStation(local.name);
    // The status is checked again because the start step can end without the station reaching
    // running; in that case the method returns without navigating.
    if (station.getStatus() == BStationStatus.running)
      shell.hyperlink(BOrd.make(station.getFoxOrd(), "station:|slot:/App"));
  }

  public void installSite()
    throws Exception
  {
    // load local stations
    LocalStation[] stations = getLocalStations();
    if (stations.length == 0)
    {
      BDialog.error(shell, "No stations found on local machine");
      return;
    }

    // construct local drop down
    BListDropDown localDD = new BListDropDown();
    for (int i=0; i<stations.length; ++i)
      localDD.getList().addItem(stationIcon, stations[i]);
    localDD.setSelectedIndex(0);

    // construct remote drop down
    BTextDropDown remoteDD = new BTextDropDown(lastRemoteAddr, 18, true);    
    BHost[] remotes = BHost.getRemoteHosts();
    for (int i=0; i<remotes.length; ++i)
      remoteDD.getList().addItem(remotes[i].getHostname());    

    // prompt for info
    BTextField user = new BTextField(lastRemoteUser, 20);
    BTextField pass = new BTextField(lastRemotePass, 20);
    pass.setRenderer(new PasswordRenderer());
    BGridPane g = new BGridPane(2);
    g.add("a", new BLabel(lex.getText("installSite.local")));
    g.add("b", localDD);
    g.add("c", new BLabel(lex.getText("installSite.remote")));
    g.add("d", remoteDD);
    g.add("e", new BLabel(lex.getText("installSite.user")));
    g.add("f", user);    
    g.add("g", new BLabel(lex.getText("installSite.password")));
    g.add("h", pass);
    int result = BDialog.open(shell, lex.getText("installSite.label"), new BBorderPane(g),
      BDialog.OK | BDialog.CANCEL, BDialog.QUESTION_ICON);
    if (result != BDialog.OK) return;

    // map input
    LocalStation local = (LocalStation)localDD.getSelectedItem();
    lastRemoteAddr = remoteDD.getText();
    lastRemoteUser = user.getText();
    lastRemotePass = pass.getText();    
    
    // connect to remote platform
    plat = PlatformDaemon.make(lastRemoteAddr, 3011, user.getText(), pass.getText());    
        
    // stop all stations
    new StopAllStations().execute();
    
    // if there is an existing station, optionally back it up, then delete it
    RemoteStation[] stations2 = plat.getStationManager().getAllStations();
    // Only the first station the manager reports is backed up and deleted; any others are left in
    // place.
    if (stations2.length > 0)
    {
      RemoteStation station2 = stations2[0];

      // backup
      SimpleDateFormat f = new SimpleDateFormat("yyMMdd_HHmm");
      f.setTimeZone(TimeZone.getDefault());
      String now = f.format(new Date());
      String backupPath = new StringBuffer("!backups/").append(station2.getName()).append('_').append(now).toString();      
      String msg = new StringBuffer("Backup existing station: ")
        .append(station2.getName()).append(" to\n").append(backupPath).append('?').toString();
      // Declining skips only the backup; the delete below still runs, so the existing station is
      // removed either way.
      if (BDialog.confirm(shell, msg) == BDialog.YES)
      {
        // The backup folder is made in the local file system, and BackupStation then copies the
        // remote station into it.
        BDirectory backupDir = BFileSystem.INSTANCE.makeDir(new FilePath(backupPath));
        new BackupStation(station2, backupDir).execute();
      }
      
      // delete
      new DeleteStation(station2).execute();
    }    
    
    // create the new station
    new CreateStation(local.dir, local.name).execute();
    
    // reboot the host if the station can't be started yet, then start the station
    RemoteStation newStation = plat.getStationManager().getStation(local.name);
    // A reboot is done only when the new station reports that it cannot start; the start step then
    // runs over the same plat connection.
    if (!newStation.canStart())
      new RebootHost().execute();
    new StartStation(local.name).execute();
        
    // send them to the station's fox port
    RemoteStation station = plat.getStationManager().getStation(local.name);    
    // Remote installs open the root of the station's fox ord, while openOffline opens the /App
    // slot.
    shell.hyperlink(station.getFoxOrd());

  }

  /**
   * Only the direct children of "!stations" are scanned; a directory counts only if config.bog
   * sits directly inside it, and plain files are skipped. The order follows listFiles, and index 0
   * becomes the default choice in both dialogs.
   */
  LocalStation[] getLocalStations()
  {
    Array acc = new Array(LocalStation.class);
    BFileSystem fs = BFileSystem.INSTANCE;
    BDirectory stationsDir = (BDirectory)fs.resolveFile(new FilePath("!stations"));
    BIFile[] kids = stationsDir.listFiles();
    for (int i=0; i<kids.length; ++i)
    {
      if (kids[i].isDirectory())
      {
        BDirectory dir = (BDirectory)kids[i];
        BIFile config = fs.findFile(dir.getFilePath().merge("config.bog"));
        if (config != null) acc.add(new LocalStation(dir, config));
      }
    }
    
    // trim returns an array sized to the count; the cast holds because the Array was built for
    // LocalStation.class.
    return (LocalStation[])acc.trim();
  }

////////////////////////////////////////////////////////////////
// LocalStation
////////////////////////////////////////////////////////////////

  static class LocalStation
  {
    /**
     * The folder name serves as the station name, both for local lookups and when the station is
     * created on a remote host.
     */
    LocalStation(BDirectory dir, BIFile config)
    {
      this.name = dir.getFileName();
      this.dir = dir;
      this.config = config;
    }    

    public String toString() { return name; }

    String name;
    BDirectory dir;
    BIFile config;
  }

////////////////////////////////////////////////////////////////
// PlatformOperation
////////////////////////////////////////////////////////////////
  
  abstract class PlatformOperation extends Thread implements IPlatformOperationListener
  {
    
    /**
     * Text shown beside the clock icon at the top of the progress dialog.
     */
    abstract String description();
    
    /**
     * Runs on the operation's own thread. Implementations pass this as the listener, so progress
     * lines arrive through notifyStatus and the cancel flag is read through isCanceled.
     */
    abstract void doRun() 
      throws Exception;

    /**
     * Each operation is a Thread, so one instance can be executed only once; a second start()
     * throws IllegalThreadStateException.
     */
    public void execute()
      throws Exception
    {

      // build dialog
      BTextEditorPane ed = new BTextEditorPane("", 10, 80, false);
      // status is set before the thread starts, so worker messages have a target; notifyStatus
      // ignores any message sent while it is null.
      status = ed.getEditor();
      BLabel desc = new BLabel(clockIcon, description());
      desc.setHalign(BHalign.left);
      BEdgePane e = new BEdgePane();
      e.setTop(new BBorderPane(desc, 0, 0, 10, 0));
      e.setCenter(ed);
      BGridPane g = new BGridPane(1);
      // The Cancel button only sets the canceled flag; the dialog stays open until doRun returns.
      g.add(null, new BButton(new CancelCommand(this)));
      BEdgePane ep = new BEdgePane();
      ep.setCenter(e);
      ep.setBottom(new BBorderPane(g, 10, 0, 0, 0));
      dialog = new BDialog(shell, "Please Wait", true, new BBorderPane(ep));      
    
      // run it and block until completed
      start();
      dialog.setBoundsCenteredOnOwner();
      dialog.open();
      // Setting closed ends the worker's loop that keeps closing the dialog.
      closed = true;
      // An exception caught on the worker thread is rethrown on the caller's thread, which stops
      // the caller's chain of steps.
      if (exception != null) throw exception;
    }
    
    public boolean isCanceled() { return canceled; }
    
    /**
     * Each message is appended as a new line at the end of the text. The caret is then moved to
     * the end so the latest line stays in view, and relayoutSync lays the editor out again at
     * once.
     */
    public void notifyStatus(String string) 
    {
      if (status == null) return;
      status.getModel().insert(
        status.getModel().getEndPosition(), 
        new StringBuffer().append(string).append('\n').toString());
      status.moveCaretPosition(status.getModel().getEndPosition());
      status.relayoutSync();
    }

    public void run()
    {
      try { doRun(); }
      catch(Exception e) { exception = e; }
      // a quick doRun may end before the dialog opens: close it until open() returns
      while (!closed) { dialog.close(); try { sleep(50); } catch (InterruptedException e) {} }
    }
    
    BDialog dialog;
    BTextEditor status;
    Exception exception;
    /**
     * It is volatile because the caller's thread writes it after open() returns while the worker
     * thread polls it.
     */
    volatile boolean closed;
    /**
     * Written by CancelCommand and read by the platform call through isCanceled.
     */
    boolean canceled;
  }
  
////////////////////////////////////////////////////////////////
// CancelCommand
////////////////////////////////////////////////////////////////  
  
  class CancelCommand extends Command
  {
    
    /**
     * The shell owns the command; op is the operation whose flag the button sets.
     */
    CancelCommand(PlatformOperation op)
    {
      super(shell, "Cancel");
      this.op = op;
    }
    
    public CommandArtifact doInvoke()
    {
      op.canceled = true;
      // Returning null means the command leaves no artifact behind.
      return null;
    }
    
    PlatformOperation op;
    
  }
  
////////////////////////////////////////////////////////////////
// StopAllStations
////////////////////////////////////////////////////////////////

  class StopAllStations extends PlatformOperation
  {

    String description()
    {           
      return "Ensuring all stations are stopped...";
    }

    void doRun() throws Exception
    {
      // Stops every station the manager controls on the connected platform, not just the one
      // chosen.
      plat.getStationManager().stopAllStations(this);      
    }
    
  }
  
////////////////////////////////////////////////////////////////
// DeleteStation
////////////////////////////////////////////////////////////////
  
  class DeleteStation extends PlatformOperation
  {
    DeleteStation(RemoteStation station)
    {
      this.station = station;
    }
    
    String description()
    {
      return new StringBuffer()
        .append("Deleting existing station \"").append(station.getName()).append("\"...")
        .toString();
    }

    void doRun() throws Exception
    {
      // Deletes the station on the platform that reported it, with progress shown in this
      // operation's dialog.
      station.delete(this);      
    }
    
    RemoteStation station;
  }  
  
////////////////////////////////////////////////////////////////
// BackupStation
////////////////////////////////////////////////////////////////
  
  class BackupStation extends PlatformOperation
  {
    BackupStation(RemoteStation station, BDirectory dir)
    {
      this.station = station;
      this.dir = dir;
    }    

    String description()
    {
      return new StringBuffer()
        .append("Backing up station \"").append(station.getName()).append("\"...")
        .toString();
    }

    void doRun() throws Exception
    {
      // Copies the remote station into the local directory created by installSite.
      station.makeLocalCopy(dir, this);      
    }

    RemoteStation station;
    BDirectory dir;
  }  
  
////////////////////////////////////////////////////////////////
// CreateStation
////////////////////////////////////////////////////////////////
  
  class CreateStation extends PlatformOperation
  {
    CreateStation(BDirectory dir, String name)
    {
      this.dir = dir;
      this.name = name;
    }    

    String description()
    {
      return new StringBuffer()
        .append("Creating station \"").append(name).append("\"...")
        .toString();
    }

    void doRun() throws Exception
    {
      // Creates the station on the connected platform from the local folder's contents, under the
      // given name.
      plat.getStationManager().createStation(dir, name, this);
    }

    BDirectory dir;
    String name;
  }    
  
////////////////////////////////////////////////////////////////
// StartStation
////////////////////////////////////////////////////////////////
  
  class StartStation extends PlatformOperation
  {
    StartStation(String name)
    {
      this.name = name;
    }    

    String description()
    {
      return new StringBuffer()
        .append("Starting station \"").append(name).append("\"...")
        .toString();
    }    
  
    void doRun() throws Exception
    {
      // The station is looked up by name when the step runs, so a station created by an earlier
      // step is found.
      plat.getStationManager().getStation(name).start(this);
    }
  
    String name;
  }          

////////////////////////////////////////////////////////////////
// RebootHost
////////////////////////////////////////////////////////////////

  class RebootHost extends PlatformOperation
  {
    String description()
    {
      return "Rebooting host...";
    }          

    void doRun() throws Exception
    {
      // The call runs on the worker thread, so the progress dialog stays open until it returns.
      plat.getStationManager().rebootSync(this);
    }

    String name;
  }            
  
////////////////////////////////////////////////////////////////
// Class Init
////////////////////////////////////////////////////////////////

  static final Lexicon lex = Lexicon.make(PlatformUtil.class);
  
  /**
   * Icons used for the station drop-down items and the progress dialog's description label.
   */
  static final BImage stationIcon = BImage.make("module://icons/x16/database.png");
  static final BImage clockIcon = BImage.make("module://icons/x32/clock.png");

  /**
   * These static fields remember the last entries across calls and across PlatformUtil instances
   * for the life of the JVM.
   */
  static String lastLocalUser = "";
  static String lastLocalPass = "";
  static String lastRemoteAddr = "";
  static String lastRemoteUser = "";
  static String lastRemotePass = "";
  
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  BWbShell shell;  
  /**
   * Each action replaces plat; the operations read it when they run, so they act on the most
   * recently made connection.
   */
  PlatformDaemon plat;
}
