/*
 * Wires FactorDialog's annotated fields and click handler for ButterKnife. The constructor looks
 * up each required view in the dialog window, assigns it to the target, and attaches debouncing
 * click listeners that forward to onViewClicked. unbind reverses all of it. ButterKnife.bind(this)
 * in FactorDialog.onCreate is what creates this binding, so it has to run after setContentView.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.component.LockableScrollView;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;

public class FactorDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private FactorDialog target;

  /**
   * The two clicked views are kept only so unbind can detach their listeners.
   */
  private View view7f09020d;

  private View view7f09020c;

  public FactorDialog_ViewBinding(FactorDialog target) {
    // A dialog has no root view of its own, so lookups start from the window's decor view, which
    // holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FactorDialog_ViewBinding(final FactorDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or has another type, so every id
    // here must exist in dialog_factor.
    target.textFactor = Utils.findRequiredViewAsType(source, R.id.text_factor, "field 'textFactor'", CustomFontTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", CustomFontTextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'textPercent'", CustomFontTextView.class);
    target.textPriceDiscount = Utils.findRequiredViewAsType(source, R.id.text_price_discount, "field 'textPriceDiscount'", CustomFontTextView.class);
    target.textSum = Utils.findRequiredViewAsType(source, R.id.text_sum, "field 'textSum'", CustomFontTextView.class);
    target.textTax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'textTax'", CustomFontTextView.class);
    target.textTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textTotal'", CustomFontTextView.class);
    target.simpleDrawing = Utils.findRequiredViewAsType(source, R.id.simpleDrawing, "field 'simpleDrawing'", SimpleDrawingView.class);
    target.cardSign = Utils.findRequiredViewAsType(source, R.id.card_sign, "field 'cardSign'", CardView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.LockSV = Utils.findRequiredViewAsType(source, R.id.LockSV, "field 'LockSV'", LockableScrollView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CustomFontTextView.class);
    target.chkRemember = Utils.findRequiredViewAsType(source, R.id.chkRemember, "field 'chkRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_show_sign, "method 'onViewClicked'");
    view7f09020d = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // on send does not start two uploads.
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFactor = null;
    target.textDate = null;
    target.textPercent = null;
    target.textPriceDiscount = null;
    target.textSum = null;
    target.textTax = null;
    target.textTotal = null;
    target.simpleDrawing = null;
    target.cardSign = null;
    target.loading = null;
    target.LockSV = null;
    target.agreement = null;
    target.chkRemember = null;

    // Removing the listeners stops the views from holding a reference back to the dialog.
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
