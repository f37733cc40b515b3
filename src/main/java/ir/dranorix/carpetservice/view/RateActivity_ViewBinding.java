/*
 * Connects three RateActivity view fields to views found by id under a source view, and nulls them
 * again on unbind. No click listeners are set, so unbind only clears fields and the target. A
 * missing id or wrong view type makes construction throw.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class RateActivity_ViewBinding implements Unbinder {
  private RateActivity target;

  public RateActivity_ViewBinding(RateActivity target) {
    // Needs the content view already set, since lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RateActivity_ViewBinding(RateActivity target, View source) {
    this.target = target;

    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", CustomFontTextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", CustomFontTextView.class);
    target.EdtComment = Utils.findRequiredViewAsType(source, R.id.EdtComment, "field 'EdtComment'", CustomEditTextView.class);
  }

  @Override
  public void unbind() {
    RateActivity target = this.target;
    // Marks a second unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismiss = null;
    target.submit = null;
    target.EdtComment = null;
  }
}
