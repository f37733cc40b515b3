/*
 * Connects a commission row holder to its layout: the constructor finds four text views by id in
 * the given view, checks that each is a CustomFontTextView and stores it on the holder, and unbind
 * clears those fields so the holder no longer refers to the views. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or names a view of another type.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class CommissionAdapter$FactorDetailHolder_ViewBinding implements Unbinder {
  private CommissionAdapter.FactorDetailHolder target;

  public CommissionAdapter$FactorDetailHolder_ViewBinding(CommissionAdapter.FactorDetailHolder target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", CustomFontTextView.class);
    target.labelSum = Utils.findRequiredViewAsType(source, R.id.label_sum, "field 'labelSum'", CustomFontTextView.class);
    target.textCommission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'textCommission'", CustomFontTextView.class);
    target.text_amount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'text_amount'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CommissionAdapter.FactorDetailHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.labelSum = null;
    target.textCommission = null;
    target.text_amount = null;
  }
}
