// Stands in for Niagara's PathGeom.
package javax.baja.gx;

public class PathGeom
{
  public void moveTo(boolean abs, double x, double y) {}
  public void lineTo(boolean abs, double x, double y) {}
  public void closePath() {}
}
