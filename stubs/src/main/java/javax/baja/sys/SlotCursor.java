// Stands in for Niagara's SlotCursor.
package javax.baja.sys;

import java.util.List;

public class SlotCursor
{
  SlotCursor(List<Property> props) { this.props = props; }
  public boolean next() { return ++index < props.size(); }
  public Property property() { return props.get(index); }
  final List<Property> props;
  int index = -1;
}
