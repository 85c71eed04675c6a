// Stands in for Niagara's BTitlePane: a title over its content (child "content").
package javax.baja.ui.util;

import javax.baja.ui.BWidget;

public class BTitlePane extends BWidget
{
  public static BTitlePane makePane(String title, BWidget content) { BTitlePane p = new BTitlePane(); p.title = title; p.add("content", content); return p; }
  public String getTitle() { return title; }
  String title;
}
