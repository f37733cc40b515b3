/*
 * Wires SignFactorActivity to its layout under ButterKnife's Unbinder contract. The constructor
 * finds each annotated view under a root view and stores it in the activity's field, then routes
 * clicks on text_send and imageViewBack to onViewClicked. unbind reverses this by clearing the
 * fields and both click listeners, and it may succeed only once per binding.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;

public class SignFactorActivity_ViewBinding implements Unbinder {
  private SignFactorActivity target;

  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f09020c;

  private View view7f090109;

  /**
   * Searches the whole window by using its decor view as the root.
   */
  public SignFactorActivity_ViewBinding(SignFactorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignFactorActivity_ViewBinding(final SignFactorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used only in that error message.
    target.textFactor = Utils.findRequiredViewAsType(source, R.id.text_factor, "field 'textFactor'", CustomFontTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", CustomFontTextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'textPercent'", CustomFontTextView.class);
    target.textPriceDiscount = Utils.findRequiredViewAsType(source, R.id.text_price_discount, "field 'textPriceDiscount'", CustomFontTextView.class);
    target.textSum = Utils.findRequiredViewAsType(source, R.id.text_sum, "field 'textSum'", CustomFontTextView.class);
    target.textTax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'textTax'", CustomFontTextView.class);
    target.textTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textTotal'", CustomFontTextView.class);
    target.simpleDrawing = Utils.findRequiredViewAsType(source, R.id.simpleDrawing, "field 'simpleDrawing'", SimpleDrawingView.class);
    target.cardSign = Utils.findRequiredViewAsType(source, R.id.card_sign, "field 'cardSign'", CardView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.LockSV = Utils.findRequiredViewAsType(source, R.id.LockSV, "field 'LockSV'", NestedScrollView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CustomFontTextView.class);
    target.chkRemember = Utils.findRequiredViewAsType(source, R.id.chkRemember, "field 'chkRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_send, "method 'onViewClicked'");
    view7f09020c = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignFactorActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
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
    target.textViewTitle = null;
    target.loading = null;
    target.LockSV = null;
    target.agreement = null;
    target.chkRemember = null;

    // Detaching the listeners drops their references to the activity.
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
