// Stands in for Niagara's BNiagaraWbShell: takes the profile's title, icon and bars; a hyperlink loads the last |view: view, else the first Workbench view (class-less host ones, BWbViews, Px views) that hasView keeps; an ord that does not resolve gets an empty view.
package com.tridium.workbench.shell;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.UnresolvedException;
import javax.baja.naming.ViewQuery;
import javax.baja.sys.Sys;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbProfile;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.sidebar.BWbSideBar;
import javax.baja.workbench.view.BWbView;

public class BNiagaraWbShell extends BWbShell
{
  public BNiagaraWbShell(String profileType) throws Exception
  {
    profile = (BWbProfile)Sys.getType(profileType).getTypeClass().getConstructor(BWbShell.class).newInstance(this);
    title = profile.getFrameTitle();
    icon = profile.getFrameIcon();
    add("menuBar", profile.makeMenuBar());
    add("toolBar", profile.makeToolBar());
    add("locatorBar", locatorBar = profile.makeLocatorBar());
    for (BWbSideBar s : profile.getDefaultSideBars()) { add(null, s); s.started(); }
    hyperlink(profile.getStartOrd());
  }

  public BWbProfile getProfile() { return profile; }
  public String getTitle() { return title; }
  public BImage getFrameIcon() { return icon; }
  public Tab tab() { return tab; }
  public BOrd getActiveOrd() { return ord; }
  public OrdTarget getActiveOrdTarget() { return target; }
  public void close() throws Exception { for (BWbSideBar s : getChildren(BWbSideBar.class)) s.stopped(); }

  public void hyperlink(BOrd ord)
  {
    ord = BOrd.make(ord.toString().replaceAll("\\|view:[^|]*(?=.*\\|view:)", ""));
    OrdTarget t = null;
    try { t = ord.resolve(); }
    catch (UnresolvedException e) {}
    AgentList all = t == null ? new AgentList() : t.get().getAgents(null), views = new AgentList();
    for (int i = 0; i < all.size(); i++)
    {
      Class<?> k = all.get(i).getAgentType().getTypeClass();
      if ((k == null || BWbView.class.isAssignableFrom(k) || BPxView.class.isAssignableFrom(k)) && profile.hasView(t.get(), all.get(i))) views.add(all.get(i));
    }
    String id = null;
    for (OrdQuery q : ord.parse()) if (q instanceof ViewQuery) id = ((ViewQuery)q).getViewId();
    AgentInfo agent = id != null ? views.get(id) : views.size() > 0 ? views.get(0) : null;
    Class<?> c = agent == null ? null : agent.getAgentType().getTypeClass();
    BWbView view;
    // Any chosen agent that is not a BWbView, a Px view for one, also gets a blank BWbView here,
    // while Workbench would show the Px page.
    try { view = c != null && BWbView.class.isAssignableFrom(c) ? (BWbView)agent.getAgentType().getInstance() : new BWbView(); }
    catch (Exception e) { throw new RuntimeException(e); }
    this.ord = ord; target = t; tab.views = views; tab.agent = agent;
    put("view", view);
    if (t != null) view.loadValue(t.get());
    locatorBar.activeViewChanged();
  }

  public static class Tab
  {
    public AgentList getViewAgents() { return views; }
    public AgentInfo getViewAgent() { return agent; }
    AgentList views;
    AgentInfo agent;
  }

  final BWbProfile profile;
  final String title;
  final BImage icon;
  final Tab tab = new Tab();
  BWbLocatorBar locatorBar;
  BOrd ord;
  OrdTarget target;
}
