// Stands in for Niagara's TextUtil.
package javax.baja.util;

public final class TextUtil
{
  public static String replace(String s, String from, String to) { return s.replace(from, to); }
  public static String toFriendly(String name)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (i == 0) c = Character.toUpperCase(c);
      else if (Character.isUpperCase(c) && Character.isLowerCase(name.charAt(i - 1))) s.append(' ');
      s.append(c);
    }
    return s.toString();
  }
}
