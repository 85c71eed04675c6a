/*
 * Builds a workbench locator bar that shows two logo images in bordered panes in the center and,
 * anchored at the bottom right, one clickable tab for each view agent of the shell's active tab.
 * The constructor adds the tab grid as a child and sets the centered logos. activeViewChanged
 * rebuilds the grid from the shell's current agent list. doLayout then places the grid by its
 * preferred size after the superclass has laid out the other children. Each tab paints itself with
 * theme colors, sets the active view apart, and hyperlinks the shell to its view ord when pressed.
 */
package appliance.ui;

import com.tridium.ui.theme.Theme;
import com.tridium.workbench.shell.BNiagaraWbShell;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.gx.Graphics;
import javax.baja.gx.PathGeom;
import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.util.BAuxWidget;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbShell;

/**
 *  The locator bar shows the logos in the center and a tab
 *  for each view of the active ord at the bottom right.
 *
 */
public class BApplianceLocatorBar extends BWbLocatorBar
{

//////////////////////////////////////////////////////////////////////////
// Public
//////////////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  /**
   * Rebuilds every tab from scratch on each call instead of updating existing ones, so the grid
   * follows the current agent list. Any exception is printed, and the grid stays in whatever state
   * it had reached.
   */
  public void activeViewChanged()
  {
    try
    {
      AgentList list = shell.tab().getViewAgents();

      // The loop below compares by reference, so a tab is marked active only for this exact agent
      // instance.
      AgentInfo active = shell.tab().getViewAgent();

      // remove all children from the group
      views.removeAll();

      // one column per view
      views.setColumnCount(list.size());

      // add the view tabs
      for(int i=0; i<list.size(); i++)
      {
        String name = list.get(i).getDisplayName(null);
        BImage image = BImage.make( list.get(i).getIcon(null));
        boolean activeView = false;

        // mark the tab of the active view
        if( active == list.get(i) )
          activeView = true;

        String agentId = list.get(i).getAgentId();
        // The tab's target is the active ord with a view: query for this agent appended, so a
        // click switches views on the same object.
        BOrd item = BOrd.make(shell.getActiveOrd(), "view:" + agentId);
        // Wrapping in BAuxWidget lets the lightweight ViewTab painter sit in the grid as a widget.
        views.add(null, new BAuxWidget(new ViewTab(name, image, item, activeView)));
      }

      // tell grid parent to layout all children
      views.getParentWidget().relayout();
    }
    catch(Exception e)
    {
      System.out.println("LocatarBar.activeViewChanged " + e);
    }
  }
  
  public void doLayout(BWidget[] kids)
  {
    //position viewtabs to the right with padding of 7 pixels 
    
    super.doLayout(kids);
    
    // The preferred size is computed before it is read. With one column per tab, the width spans
    // all the tabs.
    views.computePreferredSize();
    // The grid gets exactly its preferred size, flush with the bottom and 7 pixels in from the
    // right. For example, a 300x400 bar with a 120x30 grid gives bounds at x=173, y=370.
    double x = views.getPreferredWidth();
    double y = views.getPreferredHeight();
    
    // position viewtabs to the bottom right
    views.setBounds(getWidth() - x - 7, getHeight() - y , x, y);
  }

//////////////////////////////////////////////////////////////////////////
// Class ViewTab
//////////////////////////////////////////////////////////////////////////

  class ViewTab
    extends BAuxWidget.Support
  {
    /**
     * Holds the label, icon, target ord and active flag that sizing, painting and clicking read.
     */
    public ViewTab(String name, BImage icon, BOrd ord, boolean active)
    {
      this.name = name;
      this.icon = icon;
      this.ord  = ord;
      this.active = active;
    }

    /**
     * Width adds 16 pixels to icon plus text, which covers the 4-pixel icon gap and the borders.
     * Height adds 14 to the taller of icon and font. For example, a 16x16 icon, 60-pixel text and
     * a 13-pixel font give 92x30.
     */
    public BSize getPreferredSize()
    {
      // override to return preferred size
      double x = icon.getWidth() + font.width(name) + 16;
      double y = Math.max(icon.getHeight(), font.getHeight()) + 14;
      return BSize.make(x,y);
    }

    public void paint(Graphics g, double w, double h)
    {
      // beveled top left corner
      PathGeom c = new PathGeom();
      // Triangle for the 7x7 bevel: an absolute start at (0,7), relative lines up to (7,0) and
      // down to (7,7), then closed.
      c.moveTo(true, 0, 7);
      c.lineTo(false, 7, -7);
      c.lineTo(false, 0, 7);
      c.closePath();

      // The active tab uses the theme control background so it blends with the content below.
      // Inactive tabs are grey.
      g.setBrush( active ? Theme.widget().getControlBackground()
                         : BColor.make(0x999999).toBrush());

      g.fill(c);

      //fill main panel background
      g.fillRect(7, 0, w-9, 7);
      // The active tab fills to the bottom edge, while inactive ones stop 2 pixels short, so only
      // the active tab seems to join the area beneath.
      g.fillRect(2, 7, w-4, active ? h-7 : h-9);

      // border
      g.setBrush( BColor.black );
      // The outline covers the bevel, top, left and right edges. No bottom edge is drawn.
      g.strokeLine(7, 0, 0, 7);
      g.strokeLine(7, 0, w-1, 0);
      g.strokeLine(0, 7, 0, h-2);
      g.strokeLine(w-1, 0, w-1, h-2);

      g.setBrush( active ? Theme.widget().getControlHighlight()
                         : Theme.widget().getControlBackground() );
      g.strokeLine(7, 1, w-2, 1);
      g.strokeLine(7, 1, 1, 7);
      g.strokeLine(1, 7, 1, h-(active?2:3));

      g.setBrush( Theme.widget().getControlShadow() );
      g.strokeLine(w-2, 1, w-2, h-(active?2:3));

      // Centers icon, 4-pixel gap and text together. For example, w=92, a 16-pixel icon and
      // 60-pixel text give x=6.
      double x = (w - icon.getWidth() - 4 - font.width(name)) / 2;
      double y = (h - icon.getHeight()) / 2;
      g.drawImage(icon, x, y);

      g.setBrush( BColor.black );
      g.setFont( font );
      x = x + icon.getWidth() + 4;
      // The baseline is the top of the vertically centered text box plus the font ascent.
      y = (h - font.getHeight()) / 2 + font.getAscent();
      g.drawString(name, x, y);
    }

    public void mousePressed(BMouseEvent event)
    {
      shell.hyperlink(ord);
    }

    // Fields

    private String name;
    private BImage icon;
    private BOrd ord;
    private boolean active = true;
  }

//////////////////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////////////////

  /**
   *  Construct for specified shell.
   */
  public BApplianceLocatorBar(BWbShell shell)
  {
    // The cast requires a BNiagaraWbShell. Its tab() and getActiveOrd() supply the agents and the
    // base ord for the tabs.
    this.shell = (BNiagaraWbShell)shell;

    // view tabs drawn on the right
    add(null, views);
    // A negative gap overlaps neighbouring tabs by one pixel, so their borders share a line.
    views.setColumnGap(-1);
    
    BEdgePane logos = new BEdgePane();
    logos.setLeft(new BLabel(javax.baja.gx.BImage.make("module://demoAppliance/appliance/ui/InitechLeft.png")));
    logos.setRight(new BLabel(javax.baja.gx.BImage.make("module://demoAppliance/appliance/ui/InitechRight.png")));
    
    // The logos get a solid border and a light blue fill, then the whole is wrapped again in an
    // inset border.
    BBorderPane center = new BBorderPane( logos, BBorder.solid, BInsets.DEFAULT);
    center.setFill(BColor.make(0xcadff4).toBrush());
 
    setCenter(new BBorderPane( center, BBorder.inset, BInsets.DEFAULT));
  }


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BApplianceLocatorBar.class);

  /**
   * Shared by all tabs for measuring and drawing. It is read once, when the class loads.
   */
  static BFont font = Theme.widget().getBoldText();

  BNiagaraWbShell shell;
  
  // Top right components
  BGridPane views = new BGridPane();  // holds the view tabs

}
