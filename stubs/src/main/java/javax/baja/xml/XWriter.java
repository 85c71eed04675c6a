// Stands in for Niagara's XWriter.
package javax.baja.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class XWriter extends PrintWriter
{
  public XWriter(File file) throws IOException { this(new FileOutputStream(file)); }
  public XWriter(OutputStream out) { super(new OutputStreamWriter(out, StandardCharsets.UTF_8)); }
  public XWriter w(String s) { print(s); return this; }
  public XWriter w(int i) { print(i); return this; }
  public XWriter indent(int n) { for (int i = 0; i < n; i++) print(' '); return this; }
  public XWriter prolog() { return w("<?xml version='1.0' encoding='UTF-8'?>\n"); }
  public XWriter attr(String name, Object value) { return w(" ").w(name).w("='").safe(String.valueOf(value)).w("'"); }
  public XWriter safe(String s)
  {
    for (char c : s.toCharArray())
    {
      switch (c)
      {
        case '<': print("&lt;"); break;
        case '>': print("&gt;"); break;
        case '&': print("&amp;"); break;
        case '\'': print("&#x27;"); break;
        case '"': print("&quot;"); break;
        default: print(c);
      }
    }
    return this;
  }
}
