// Stands in for Niagara's AgentInfo.
package javax.baja.agent;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;

public interface AgentInfo
{
  String getAgentId();
  TypeInfo getAgentType();
  String getDisplayName(Context cx);
  BIcon getIcon(Context cx);
}
