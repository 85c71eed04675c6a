// Stands in for Niagara's BDialog: open, confirm and error are answered by the handler the caller sets (Cancel or No with none); a modal dialog's open() blocks until a close() made after it.
package javax.baja.ui;

import javax.baja.gx.BImage;

public class BDialog extends BWidget
{
  public static final int OK = 1, CANCEL = 2, YES = 4, NO = 8;
  public static final BImage QUESTION_ICON = BImage.make("module://icons/x32/question.png");
  public interface Handler { int answer(String title, Object content, int buttons); }
  public static Handler handler;
  public static int open(BWidget owner, String title, Object content, int buttons, BImage icon) { return handler != null ? handler.answer(title, content, buttons) : (buttons & NO) != 0 ? NO : CANCEL; }
  public static int confirm(BWidget owner, Object msg) { return open(owner, "Confirm", msg, YES | NO, QUESTION_ICON); }
  public static int error(BWidget owner, Object msg) { return open(owner, "Error", msg, OK, null); }

  public BDialog(BWidget owner, String title, boolean modal, BWidget content) { this.modal = modal; add("content", content); }
  /**
   * This does nothing here; Niagara positions the dialog over its owner.
   */
  public void setBoundsCenteredOnOwner() {}
  public synchronized void open() { open = true; while (modal && open) try { wait(); } catch (InterruptedException e) { return; } }
  public synchronized void close() { open = false; notifyAll(); }
  final boolean modal;
  boolean open;
}
