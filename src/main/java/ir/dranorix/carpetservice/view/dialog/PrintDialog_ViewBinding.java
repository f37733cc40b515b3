/*
 * Unlike FactorDialog_ViewBinding, only loading is assigned here; FactorDialog's other bound
 * fields are neither set nor cleared. The one-argument constructor looks views up from the dialog
 * window's decor view.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;

/**
 * Binds FactorDialog's loading view and routes text_show_sign and text_send clicks to
 * onViewClicked. FactorDialog's layout must contain both ids or construction throws.
 */
public class PrintDialog_ViewBinding implements Unbinder {
  private FactorDialog target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f09020d;

  private View view7f09020c;

  public PrintDialog_ViewBinding(FactorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintDialog_ViewBinding(final FactorDialog target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_show_sign, "method 'onViewClicked'");
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_send, "method 'onViewClicked'");
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of detaching the listeners
    // twice.
    this.target = null;

    // Only loading is cleared, the single field this binding assigned.
    target.loading = null;

    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
