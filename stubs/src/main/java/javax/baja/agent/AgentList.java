// Stands in for Niagara's AgentList.
package javax.baja.agent;

import java.util.ArrayList;

public class AgentList
{
  public int size() { return list.size(); }
  public AgentInfo get(int i) { return list.get(i); }
  public AgentInfo get(String id) { int i = indexOf(id); return i < 0 ? null : list.get(i); }
  public void add(AgentInfo a) { list.add(a); }
  public int indexOf(String id)
  {
    for (int i = 0; i < list.size(); i++) if (list.get(i).getAgentId().equals(id)) return i;
    return -1;
  }
  public void remove(String id) { int i = indexOf(id); if (i >= 0) list.remove(i); }
  public void toTop(String id) { int i = indexOf(id); if (i >= 0) list.add(0, list.remove(i)); }
  final ArrayList<AgentInfo> list = new ArrayList<>();
}
