// Stands in for Niagara's BqlQuery: select paths from a type, where a path = 'value'; a path is properties or no-argument methods.
package com.tridium.bql;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BqlQuery
{
  static final Pattern SYNTAX = Pattern.compile("select\\s+(.+?)\\s+from\\s+(\\S+)(?:\\s+where\\s+(\\S+)\\s*=\\s*'(.*)')?\\s*");

  public static BqlQuery make(String text)
  {
    Matcher m = SYNTAX.matcher(text.trim());
    if (!m.matches()) throw new IllegalArgumentException("Bad bql: " + text);
    return new BqlQuery(m.group(1).split("\\s*,\\s*"), Sys.getType(m.group(2)), m.group(3), m.group(4));
  }

  BqlQuery(String[] paths, Type extent, String where, String value) { this.paths = paths; this.extent = extent; this.where = where; this.value = value; }

  public BITable run(BComponent base)
  {
    List<Object[]> rows = new ArrayList<>();
    scan(base, rows);
    Column[] cols = new Column[paths.length];
    for (int i = 0; i < cols.length; i++) cols[i] = new Column(paths[i]);
    return new Table()
    {
      public ColumnList getColumns() { return new ColumnList(cols); }
      public int size() { return rows.size(); }
      public Object get(int row, Column col) { return rows.get(row)[Arrays.asList(cols).indexOf(col)]; }
    };
  }

  abstract static class Table extends BObject implements BITable {}

  void scan(BComponent c, List<Object[]> rows)
  {
    // The where test compares text: the String.valueOf form of the value must equal the quoted
    // text exactly. Niagara's BQL instead compares typed values.
    if (c.getType().is(extent) && (where == null || String.valueOf(eval(c, where)).equals(value)))
    {
      Object[] row = new Object[paths.length];
      for (int i = 0; i < row.length; i++) row[i] = eval(c, paths[i]);
      rows.add(row);
    }
    for (BComponent kid : c.getChildComponents()) scan(kid, rows);
  }

  public static Object eval(Object obj, String path)
  {
    for (String step : path.split("\\."))
    {
      if (obj instanceof BComplex && ((BComplex)obj).getProperty(step) != null) { obj = ((BComplex)obj).get(step); continue; }
      obj = call(obj, step);
    }
    return obj;
  }

  static Object call(Object obj, String step)
  {
    String getter = "get" + Character.toUpperCase(step.charAt(0)) + step.substring(1);
    for (Method m : obj.getClass().getMethods())
    {
      if (!m.getName().equals(step) && !m.getName().equals(getter)) continue;
      try
      {
        if (m.getParameterCount() == 0) return m.invoke(obj);
        if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Context.class) return m.invoke(obj, (Object)null);
      }
      catch (Exception e) { throw new IllegalStateException(step, e); }
    }
    throw new IllegalArgumentException("No " + step + " on " + ((BObject)obj).getType());
  }

  final String[] paths;
  final Type extent;
  final String where, value;
}
