// Stands in for Niagara's NavFileDecoder.
package javax.baja.nav;

import java.io.InputStream;

import javax.baja.file.BIFile;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NavFileDecoder
{
  public static BNavFileSpace load(BIFile file) throws Exception { return new NavFileDecoder(file).decodeDocument(); }

  public NavFileDecoder(BIFile file) { this.file = file; }

  public BNavFileSpace decodeDocument() throws Exception
  {
    Element nav;
    try (InputStream in = file.getInputStream()) { nav = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(); }
    BNavFileSpace space = new BNavFileSpace();
    for (Node n = nav.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) { space.root = decode((Element)n, space); break; }
    return space;
  }

  static BNavFileNode decode(Element e, BINavNode parent)
  {
    BNavFileNode node = new BNavFileNode(parent, e.getAttribute("name"), e.getAttribute("ord"), e.getAttribute("icon"));
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) node.kids.add(decode((Element)n, node));
    return node;
  }

  final BIFile file;
}
