// Stands in for Niagara's BBorder.
package javax.baja.ui;

public class BBorder
{
  public static final BBorder solid = new BBorder(), inset = new BBorder();
}
