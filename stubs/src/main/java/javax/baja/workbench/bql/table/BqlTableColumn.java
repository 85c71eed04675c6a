// Stands in for Niagara's BqlTableColumn: a path the query selects; Icon, Nav and Status select icon, navOrd and status.
package javax.baja.workbench.bql.table;

public class BqlTableColumn
{
  public BqlTableColumn(String path, String name, int flags) { this.path = path; }
  public static class Icon extends BqlTableColumn { public Icon() { super("icon", "Icon", 0); } }
  public static class Nav extends BqlTableColumn { public Nav() { super("navOrd", "Ord", 0); } }
  public static class Status extends BqlTableColumn { public Status() { super("status", "Status", 0); } }
  final String path;
}
