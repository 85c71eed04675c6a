// Stands in for Niagara's BIDirectory.
package javax.baja.file;

public interface BIDirectory extends BIFile
{
  BIFile[] listFiles();
}
