// Stands in for Niagara's BMenuItem: a menu entry for a command.
package javax.baja.ui;

public class BMenuItem extends BWidget
{
  public BMenuItem(Command command) { this.command = command; }
  public Command getCommand() { return command; }
  public String getText() { return command.getLabel(); }
  final Command command;
}
