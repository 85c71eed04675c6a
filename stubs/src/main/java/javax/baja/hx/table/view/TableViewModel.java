// Stands in for Niagara's TableViewModel.
package javax.baja.hx.table.view;

public abstract class TableViewModel
{
}
