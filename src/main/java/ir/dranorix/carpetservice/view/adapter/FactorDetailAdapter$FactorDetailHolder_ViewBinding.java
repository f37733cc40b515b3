/*
 * Connects the seven text views of an invoice line row to its holder. The constructor finds the
 * meter size, stuff title, count, sum, price, services and problems views by id in the given view,
 * checks that each is a CustomFontTextView and assigns it to the matching holder field. unbind
 * nulls all seven fields and drops the holder, so the views are no longer reachable through it.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class FactorDetailAdapter$FactorDetailHolder_ViewBinding implements Unbinder {
  private FactorDetailAdapter.FactorDetailHolder target;

  public FactorDetailAdapter$FactorDetailHolder_ViewBinding(FactorDetailAdapter.FactorDetailHolder target,
      View source) {
    this.target = target;

    target.textMeter = Utils.findRequiredViewAsType(source, R.id.text_meter, "field 'textMeter'", CustomFontTextView.class);
    target.textStuff = Utils.findRequiredViewAsType(source, R.id.text_stuff, "field 'textStuff'", CustomFontTextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", CustomFontTextView.class);
    target.textSum = Utils.findRequiredViewAsType(source, R.id.text_sum, "field 'textSum'", CustomFontTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", CustomFontTextView.class);
    target.txtServices = Utils.findRequiredViewAsType(source, R.id.txt_services, "field 'txtServices'", CustomFontTextView.class);
    target.textProblem = Utils.findRequiredViewAsType(source, R.id.text_problem, "field 'textProblem'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    FactorDetailAdapter.FactorDetailHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null. If
    // a bound view is missing from the layout, the constructor throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMeter = null;
    target.textStuff = null;
    target.textCount = null;
    target.textSum = null;
    target.textPrice = null;
    target.txtServices = null;
    target.textProblem = null;
  }
}
