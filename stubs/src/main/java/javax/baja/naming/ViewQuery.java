// Stands in for Niagara's ViewQuery.
package javax.baja.naming;

public class ViewQuery implements OrdQuery
{
  public ViewQuery(String body) { this.body = body; }
  public String getScheme() { return "view"; }
  public String getBody() { return body; }
  public String getViewId() { return body; }
  final String body;
}
