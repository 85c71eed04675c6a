// Stands in for Niagara's TransferUtil: inserts a marked value under a name not yet taken (name, name1, name2...).
package com.tridium.workbench.transfer;

import javax.baja.space.Mark;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;

public class TransferUtil
{
  public static CommandArtifact insert(BWidget owner, int flags, Mark mark, BComponent parent, BComponent before, Context cx)
  {
    parent.add(uniqueName(parent, mark.getName()), mark.getValue());
    return null;
  }
  public static String uniqueName(BComponent parent, String name)
  {
    String n = name;
    for (int i = 1; parent.getProperty(n) != null; i++) n = name + i;
    return n;
  }
}
