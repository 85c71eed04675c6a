// Stands in for Niagara's bog decoding: reads a bog (an XML object graph) into values, keeping handles.
package javax.baja.sys;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BogDecoder
{
  public static BValue decode(InputStream in) throws Exception
  {
    Element graph = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    for (Node n = graph.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) return decode((Element)n, null, new HashMap<>());
    throw new IllegalArgumentException("Empty bog");
  }

  static BValue decode(Element e, BValue v, Map<String, String> modules) throws Exception
  {
    String m = e.getAttribute("m");
    if (!m.isEmpty()) modules.put(m.substring(0, m.indexOf('=')), m.substring(m.indexOf('=') + 1));
    String t = e.getAttribute("t");
    if (!t.isEmpty())
    {
      Type type = Sys.getType(modules.get(t.substring(0, t.indexOf(':'))) + t.substring(t.indexOf(':')));
      if (v == null || v.getType() != type) v = (BValue)type.getInstance();
    }
    if (e.hasAttribute("v")) return ((BSimple)v).decodeFromString(e.getAttribute("v"));
    BComplex c = (BComplex)v;
    if (e.hasAttribute("h")) ((BComponent)c).handle = e.getAttribute("h");
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element)) continue;
      String name = ((Element)n).getAttribute("n");
      Property p = c.getProperty(name);
      BValue kid = decode((Element)n, p == null ? null : c.get(p), new HashMap<>(modules));
      if (p == null) ((BComponent)c).add(name, kid);
      else c.set(p, kid);
    }
    return v;
  }
}
