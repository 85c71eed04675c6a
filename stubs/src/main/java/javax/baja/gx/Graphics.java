// Stands in for Niagara's Graphics.
package javax.baja.gx;

public interface Graphics
{
  void setBrush(BBrush b);
  void setFont(BFont f);
  void fill(PathGeom g);
  void fillRect(double x, double y, double w, double h);
  void strokeLine(double x1, double y1, double x2, double y2);
  void drawImage(BImage i, double x, double y);
  void drawString(String s, double x, double y);
}
