// Stands in for Niagara's BStruct.
package javax.baja.sys;

public abstract class BStruct extends BComplex
{
}
