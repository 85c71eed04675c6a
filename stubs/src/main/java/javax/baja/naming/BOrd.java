// Stands in for Niagara's BOrd: parses ords and resolves their queries in turn.
package javax.baja.naming;

import com.tridium.bql.BqlQuery;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.baja.file.BDataFile;
import javax.baja.file.BDirectory;
import javax.baja.file.BIFile;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BStation;
import javax.baja.sys.BogDecoder;
import javax.baja.sys.Sys;

public final class BOrd extends BSimple
{
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;
  public static BOrd make(String s) { return s == null || s.isEmpty() || s.equals("null") ? NULL : new BOrd(s); }
  public static BOrd make(BOrd base, String child) { return base == null || base.isNull() ? make(child) : make(base + "|" + child); }
  private BOrd(String s) { this.s = s; }

  public boolean isNull() { return this == NULL; }
  public BSimple decodeFromString(String s) { return make(s); }
  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).s.equals(s); }
  public int hashCode() { return s.hashCode(); }
  public String toString() { return s; }

  public OrdQuery[] parse()
  {
    List<OrdQuery> list = new ArrayList<>();
    for (String q : s.split("\\|(?=([^']*'[^']*')*[^']*$)")) // a | in quotes (a bql value) splits nothing
    {
      int colon = q.indexOf(':');
      String scheme = q.substring(0, colon), body = q.substring(colon + 1);
      list.add(scheme.equals("view") ? new ViewQuery(body) : new OrdQuery()
      {
        public String getScheme() { return scheme; }
        public String getBody() { return body; }
      });
    }
    return list.toArray(new OrdQuery[0]);
  }

  // drops the host and session queries in front of the ord
  public BOrd relativizeToSession()
  {
    String r = s;
    while (r.matches("^(local|ip|fox|foxs):[^|]*\\|.*")) r = r.substring(r.indexOf('|') + 1);
    return make(r);
  }

  public BObject get() { return resolve(null).get(); }
  public BObject get(BObject base) { return resolve(base).get(); }
  public OrdTarget resolve() { return resolve(null); }

  public OrdTarget resolve(BObject base)
  {
    if (isNull()) throw new UnresolvedException("null ord");
    BObject cur = base;
    for (OrdQuery q : parse())
    {
      cur = resolve(cur, q.getScheme(), q.getBody());
      if (cur == null) throw new UnresolvedException(s);
    }
    return new OrdTarget(cur);
  }

  static BObject resolve(BObject cur, String scheme, String body)
  {
    try
    {
      switch (scheme)
      {
        case "local": return BLocalHost.INSTANCE;
        case "view": return cur;
        case "station": return station(cur);
        case "h": return station(cur).lookup(body);
        case "slot": return slot(cur, body);
        case "file": return file(new File(Sys.getStationHome(), body.substring(1)));
        case "module":
          URL url = BOrd.class.getClassLoader().getResource(body.substring(2).substring(body.substring(2).indexOf('/') + 1));
          return url == null ? null : file(new File(url.toURI()));
        case "bog":
          try (InputStream in = ((BIFile)cur).getInputStream()) { return BogDecoder.decode(in); }
        case "bql": return (BObject)BqlQuery.make(body).run((BComponent)cur);
        // Any scheme not listed here, ip, fox and foxs among them, fails with UnresolvedException
        // in this stub, while Niagara resolves those to a host and its session.
        default: throw new UnresolvedException(scheme + ":" + body);
      }
    }
    catch (UnresolvedException e) { throw e; }
    catch (Exception e) { throw new UnresolvedException(scheme + ":" + body + ": " + e); }
  }

  static BStation station(BObject cur)
  {
    if (cur instanceof BComponent && ((BComponent)cur).getStation() != null) return ((BComponent)cur).getStation();
    return Sys.getStation();
  }

  static BObject slot(BObject cur, String path)
  {
    BComplex c = (BComplex)cur;
    if (path.startsWith("/")) while (c.getParent() != null) c = c.getParent();
    BObject o = c;
    for (String name : path.split("/"))
      if (!name.isEmpty()) o = o instanceof BComplex ? ((BComplex)o).get(name) : null;
    return o;
  }

  static BObject file(File f) { return f.isDirectory() ? new BDirectory(f) : f.exists() ? new BDataFile(f) : null; }

  final String s;
}
