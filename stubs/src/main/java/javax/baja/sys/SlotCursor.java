// Stands in for Niagara's SlotCursor.
package javax.baja.sys;

import java.util.List;

public class SlotCursor
{
  SlotCursor(BComplex owner, List<Property> props) { this.owner = owner; this.props = props; }
  public boolean next() { return ++index < props.size(); }
  public Property property() { return props.get(index); }
  public BValue get() { return owner.get(property()); }
  final BComplex owner;
  final List<Property> props;
  int index = -1;
}
