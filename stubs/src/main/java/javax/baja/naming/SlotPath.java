// Stands in for Niagara's SlotPath.
package javax.baja.naming;

public final class SlotPath
{
  public static String unescape(String s)
  {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      if (s.charAt(i) == '$' && i + 2 < s.length()) { b.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2; }
      else b.append(s.charAt(i));
    }
    return b.toString();
  }
}
