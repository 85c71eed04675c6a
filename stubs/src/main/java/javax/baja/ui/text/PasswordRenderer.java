// Stands in for Niagara's PasswordRenderer: marks a text field as a password.
package javax.baja.ui.text;

public class PasswordRenderer {}
