// Stands in for Niagara's BUsernameAndPassword: credentials, passed on and not checked.
package javax.baja.security;

public class BUsernameAndPassword
{
  public BUsernameAndPassword(String username, String password) { this.username = username; this.password = password; }
  final String username, password;
}
