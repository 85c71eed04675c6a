// Stands in for Niagara's FileUtil.
package javax.baja.file;

public class FileUtil
{
  public static String getBase(String name) { int dot = name.lastIndexOf('.'); return dot < 0 ? name : name.substring(0, dot); }
}
