/*
 * Fills a FaqHolder's two text fields from its row view when ButterKnife.bind runs in the holder
 * constructor, and clears them on unbind; unbind may be called only once.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class FaqAdapter$FaqHolder_ViewBinding implements Unbinder {
  private FaqAdapter.FaqHolder target;

  public FaqAdapter$FaqHolder_ViewBinding(FaqAdapter.FaqHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not a CustomFontTextView.
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", CustomFontTextView.class);
    target.textAnswer = Utils.findRequiredViewAsType(source, R.id.text_answer, "field 'textAnswer'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    FaqAdapter.FaqHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textQuestion = null;
    target.textAnswer = null;
  }
}
