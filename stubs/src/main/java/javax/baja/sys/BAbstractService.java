// Stands in for Niagara's BAbstractService.
package javax.baja.sys;

public abstract class BAbstractService extends BComponent implements BIService
{
}
