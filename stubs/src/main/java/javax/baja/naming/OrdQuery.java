// Stands in for Niagara's OrdQuery.
package javax.baja.naming;

public interface OrdQuery
{
  String getScheme();
  String getBody();
}
