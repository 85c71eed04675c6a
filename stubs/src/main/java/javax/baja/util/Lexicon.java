// Stands in for Niagara's Lexicon: a module's texts, read from lexicon/<module>.lexicon (properties) on the classpath.
package javax.baja.util;

import java.io.InputStream;
import java.util.Properties;

import javax.baja.sys.Sys;

public class Lexicon
{
  public static Lexicon make(Class<?> cls) { return make(Sys.loadType(cls).getModuleName()); }
  public static Lexicon make(String module)
  {
    Lexicon lex = new Lexicon();
    try (InputStream in = Lexicon.class.getClassLoader().getResourceAsStream("lexicon/" + module + ".lexicon")) { if (in != null) lex.texts.load(in); }
    catch (Exception e) { throw new IllegalStateException(e); }
    return lex;
  }
  public String getText(String key) { return texts.getProperty(key, key); }
  final Properties texts = new Properties();
}
