/*
 * ButterKnife.bind in PrintTicketDialog.onCreate creates this binding. It assigns the loading
 * overlay and sends clicks on text_no and text_yes, through debouncing listeners, to
 * onViewClicked, which tells them apart by view id. unbind clears the field, removes both
 * listeners and throws if called twice.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;

public class PrintTicketDialog_ViewBinding implements Unbinder {
  private PrintTicketDialog target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View view7f0901fd;

  private View view7f090217;

  public PrintTicketDialog_ViewBinding(PrintTicketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintTicketDialog_ViewBinding(final PrintTicketDialog target, View source) {
    this.target = target;

    View view;
    // dialog_print_factor must contain loading, text_no and text_yes, or this constructor throws.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_no, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yes, "method 'onViewClicked'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrintTicketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;

    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
