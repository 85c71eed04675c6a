/*
 * Provides a Workbench sidebar tree with one root for each Fox session on every known host. A
 * root's children come from the NavFile.nav file read through that session, not from the session's
 * own nav children. While started, it listens on the nav root. Events under a host or session
 * rebuild the roots, and an event whose old child name is NavFile.nav reloads the matching root's
 * file. Nodes load their children lazily and cache them. On reload the old children are kept, so
 * expansion state can be copied onto new nodes with equal ords. Right-click opens a node's nav
 * menu, and double-click hyperlinks the shell to it.
 */
package appliance.ui;

import javax.baja.file.BIFile;
import javax.baja.gx.BImage;
import javax.baja.naming.BHost;
import javax.baja.naming.BISession;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nav.BNavRoot;
import javax.baja.nav.NavEvent;
import javax.baja.nav.NavFileDecoder;
import javax.baja.nav.NavListener;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.pane.BTreePane;
import javax.baja.ui.tree.BTree;
import javax.baja.ui.tree.TreeController;
import javax.baja.ui.tree.TreeModel;
import javax.baja.ui.tree.TreeNode;
import javax.baja.util.Array;
import javax.baja.util.TextUtil;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.nav.menu.BNavMenuAgent;
import javax.baja.workbench.sidebar.BWbSideBar;

/**
 * SiteBar controls Nav Navigation sidebar.
 *
 */

public class BApplianceSideBar extends BWbSideBar implements NavListener
{

//////////////////////////////////////////////////////////////////////////
// Public
//////////////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  public void started() 
  {
    // Paired with stopped, so the sidebar reacts to nav events only while it is running.
    BNavRoot.INSTANCE.addNavListener(this);
  }
  
  public void stopped()  
  {
    BNavRoot.INSTANCE.removeNavListener(this);
  }

  public boolean hasCloseCommand() { return false; }
  
  /**
   * Synchronized so that nav events are handled one at a time on this sidebar.
   */
  public synchronized void navEvent(NavEvent event)
  {
    // determine if need to update roots
    BINavNode parent = event.getParent();
    if (parent instanceof BHost || parent instanceof BISession)
      updateRoots();

    String navFileName = "NavFile.nav";
    String oldChildName = event.getOldChildName();

    // A change to NavFile.nav reloads the session root whose nav ord prefixes the event's parent
    // ord.
    if( oldChildName != null && oldChildName.equals(navFileName) )
    {
      BOrd parentOrd = event.getParentOrd();
      SessionNode root = findRoot(parentOrd.toString());
      if( root != null )
        root.reloadNavFile();
    }
  }
  
  public void updateRoots()
  {
    // sites
    Array t = new Array();
    BHost[] hosts = BHost.getAllHosts();
    for( int n=0; n<hosts.length; ++n )
    {
      BISession[] sessions = hosts[n].getChildSessions();
      for( int m=0; m<sessions.length; ++m )
      {
        BISession session = sessions[m];
        String type = session.getType().getTypeName();

        // Only sessions whose type name is FoxSession get a root.
        if (type.equals("FoxSession"))
        {
          SessionNode root = findRoot(session);
          if (root == null)
            root = new SessionNode(model, session);
          t.add(root);
        }
      }
    }
    roots = t;
    model.updateTree();
  }

  /**
   * Matches by session reference. A found root also has its cached children cleared, so they load
   * again from the nav file on next access. Expansion is not preserved, because oldKids is not
   * set.
   */
  public SessionNode findRoot(BISession session)
  {
    for( int i=0; i<roots.size(); ++i )
    {
      SessionNode n = (SessionNode)roots.get(i);
      if( n.session == session )
      {
        n.kids = null;
        return n;
      }
    }
    return null;
  }

  /**
   * Prefix match of the ord string against each root's session nav ord. The first match in list
   * order wins.
   */
  public SessionNode findRoot(String ord)
  {
    for( int i=0; i<roots.size(); ++i )
    {
      SessionNode n = (SessionNode)roots.get(i);
      if( ord.startsWith(n.session.getNavOrd().toString()) )
      {
        return n;
      }
    }
    return null;
  }

//////////////////////////////////////////////////////////////////////////
// Model
//////////////////////////////////////////////////////////////////////////

/**
 * Model is the tree model for the sidebar tree.
 */
public class Model extends TreeModel
{
  /**
   * Reads roots live, so updateRoots only has to swap the list and tell the tree to update.
   */
  public int getRootCount() { return roots.size(); }

  public TreeNode getRoot(int index) { return (TreeNode)roots.get(index); }
}

//////////////////////////////////////////////////////////////////////////
// Controller
//////////////////////////////////////////////////////////////////////////

/**
 * Controller is the tree controller for the sidebar tree.
 */
class Controller extends TreeController
{
  protected void popup(BMouseEvent event, TreeNode node)
  {
    // Node is null when the click lands on empty space, and then no menu opens.
    if (node != null)
    {
      BMenu menu = ((Node)node).getMenu();
      if (menu != null)
      {
        menu.removeConsecutiveSeparators();
        menu.open(event);
      }
    }
  }

  public void nodeDoubleClicked(BMouseEvent event, TreeNode node)
  {
    BWbShell shell = getWbShell();
    // Each node type supplies its own target. A session root overrides it.
    BOrd temp = ((Node)node).getHyperlink();
    if (shell != null && temp != null)
    {
      shell.hyperlink(temp);
    }
  }
}

//////////////////////////////////////////////////////////////////////////
// Node
//////////////////////////////////////////////////////////////////////////

public class Node extends TreeNode
{
  /**
   * The nav ord and icon are captured once here, while the text is read from the nav node each
   * time.
   */
  public Node(TreeModel model, Node parent, BINavNode navNode)
  {
    super(model, parent);
    this.navNode = navNode;
    this.ord = navNode.getNavOrd();
    this.icon = BImage.make(navNode.getNavIcon());
  }

  // Paint overrides

  public String getText() { return navNode.getNavDisplayName(null); }

  public BImage getIcon() { return icon; }

  // Container overrides

  public boolean hasChildren() { return navNode.hasNavChildren(); }

  /**
   * Both methods force a load. hasChildren asks the nav node directly, so the expander can show
   * without loading.
   */
  public int getChildCount() { return load().length; }

  public TreeNode getChild(int index) { return load()[index]; }

 /**
  * Get TreeNode menu.
  */
  public BMenu getMenu()
  {
    BObject object = (BObject)navNode;
    BNavMenuAgent agent = BNavMenuAgent.makeFor(object);
    return agent.makeMenu(getTree(), object);
  }

  /**
   * Loads the children once and caches them. If a reload left oldKids, their expansion state is
   * copied across and oldKids is released. A failure is printed and caches an empty array, so the
   * node stays empty until kids is cleared again.
   */
  final Node[] load()
  {
    if (kids == null)
    {
      try
      {
        Node[] newKids = doLoad(navNode);
        if (oldKids != null)
        {
          preserve(oldKids, newKids);
          oldKids = null;
        }
        kids = newKids;
      }
      catch(Exception e)
      {
        e.printStackTrace();
        kids = new Node[0];
      }
    }
    return kids;
  }

  /**
   * Wraps each nav child in a Node with this node as parent, in nav order.
   */
  Node[] doLoad(BINavNode parent) throws Exception
  {
    BINavNode[] navKids = parent.getNavChildren();

    Node[] nodes = new Node[navKids.length];
    for (int i=0; i<nodes.length; ++i)
      nodes[i] = new Node(getModel(), this, navKids[i]);

    return nodes;
  }

  /**
   * Matches nodes by nav ord. For each new node, the first old node with an equal ord passes on
   * its expanded flag, and its loaded children become the new node's oldKids, so the same
   * carry-over repeats a level down when that node loads. New nodes with no match keep their
   * default expansion. The work grows with new count times old count.
   */
  void preserve(Node[] oldNodes, Node[] newNodes)
  {
    for (int i=0; i<newNodes.length; ++i)
    {
      Node node = newNodes[i];
      for (int j=0; j<oldNodes.length; ++j)
      {
        Node o =  oldNodes[j];
        if (node.ord.equals(o.ord))
        {
          node.setExpanded(o.isExpanded());
          node.oldKids = o.kids;
          break;
        }
      }
    }
  }

 /**
  * Convert this TreeNode to a hyperlinkable address.
  */
  BOrd getHyperlink()
  {
    return navNode.getNavOrd();
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  BINavNode navNode;
  BOrd ord;
  BImage icon;
  Node[] kids;
  Node[] oldKids;
}

//////////////////////////////////////////////////////////////////////////
// SessionNode
//////////////////////////////////////////////////////////////////////////

public class SessionNode extends Node
{
  /**
   * Session roots have no parent. The session is also the nav node, but doLoad replaces its
   * children.
   */
  public SessionNode(TreeModel model, BISession session)
  {
    super(model, null, session);
    this.session = session;
  }

  // Paint overrides

  public String getText()
  {
    String navName = session.getNavDisplayName(null);
    // Shows Site in place of Station. For example, "Station A" becomes "Site A".
    return TextUtil.replace(navName, "Station", "Site");
  }

  public BImage getIcon()
  {
    // A connected session shows the site icon, and a disconnected one shows its disabled form.
    if( session.isConnected() )
    {
        return siteIcon;
    }
    return siteIcon.getDisabledImage();
  }

////////////////////////////////////////////////////////////////
// SiteNode Implementation
////////////////////////////////////////////////////////////////

  void reloadNavFile()
  {
    // Moving the cached children to oldKids lets the next load keep expansion state. The model
    // then refreshes the tree, which triggers that load.
    oldKids = kids;
    kids = null;
    model.updateTree();
  }

  // Container overrides

  Node[] doLoad(BINavNode parent)
    throws Exception
  {
    // A disconnected session shows no children, and no file is read for it.
    if( session.isConnected() )
    {
      // Resolves NavFile.nav relative to the session, decodes it, and builds children from the
      // decoded root node rather than from the session.
      BOrd spec = BOrd.make("file:^NavFile.nav");
      BIFile file = (BIFile)spec.get((BObject)session);
      System.out.println("loadNavFile " + file);

      // Decode the nav file and use its root node
      NavFileDecoder f = new NavFileDecoder(file);
      BINavNode node = f.decodeDocument().getRootNode();

      return super.doLoad( node );
    }
    else
      return new Node[0];
  }

  public BMenu getMenu()
  {
    BMenu menu = super.getMenu();
    
    // Remove the Spy commands.
    BMenuItem[] menuItems = menu.getMenuItems();
    // Removes every item whose text contains Spy. The item array was fetched before any removal,
    // so the loop walks a fixed list.
    for (int i=0; i<menuItems.length; i++) 
    {
        if( 
            menuItems[i].getText().indexOf("Spy") >= 0 
        ) 
        {
            menu.remove(menuItems[i]);
        }
    }
    
    return menu;
  }
  
  BOrd getHyperlink()
  {
    // Double-clicking a site opens the station's App slot rather than the session node.
    return BOrd.make(session.getNavOrd(), "station:|slot:/App");
  }

  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////

  BISession session;
}

//////////////////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////////////////
 
  public BApplianceSideBar()
  {
    // The model must exist before the tree and before updateRoots, which calls model.updateTree.
    model = new Model();

    tree = new BTree(model);
    tree.setController(new Controller());
    setContent(new BTreePane(tree));
    
    updateRoots();
  }

//////////////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BApplianceSideBar.class);

  /**
   * Shared by all session roots. Its disabled form marks a disconnected session.
   */
  static BImage siteIcon = BImage.make("module://icons/x16/site.png");

  BTree tree;
  Model model;
  /**
   * Starts empty, so the Model can answer before the first updateRoots.
   */
  Array roots = new Array();
}
