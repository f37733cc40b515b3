/*
 * Fills a StuffTypeHolder's radio button and label from its row view when ButterKnife.bind runs,
 * and clears both on unbind; unbind throws if it is called a second time.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class StuffTypeAdapter$StuffTypeHolder_ViewBinding implements Unbinder {
  private StuffTypeAdapter.StuffTypeHolder target;

  public StuffTypeAdapter$StuffTypeHolder_ViewBinding(StuffTypeAdapter.StuffTypeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the row or the
    // view has a different type.
    target.radioType = Utils.findRequiredViewAsType(source, R.id.radio_type, "field 'radioType'", RadioButton.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    StuffTypeAdapter.StuffTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioType = null;
    target.textType = null;
  }
}
