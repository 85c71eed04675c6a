// Stands in for Niagara's HtmlWriter.
package javax.baja.io;

import java.io.OutputStream;

import javax.baja.xml.XWriter;

public class HtmlWriter extends XWriter
{
  public HtmlWriter(OutputStream out) { super(out); }
}
