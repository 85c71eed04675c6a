// Stands in for Niagara's BButton: a button that invokes its command.
package javax.baja.ui;

public class BButton extends BWidget
{
  public BButton(Command command) { this.command = command; }
  final Command command;
}
