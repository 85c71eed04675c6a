// Stands in for Niagara's BISession.
package javax.baja.naming;

import javax.baja.nav.BINavNode;
import javax.baja.sys.Type;

public interface BISession extends BINavNode
{
  Type getType();
  boolean isConnected();
}
