/*
 * Attaches the two text views of a phone row holder. The constructor looks up text_title and
 * text_number in the given view, requires each to be a CustomFontTextView and stores them on the
 * holder. unbind sets both fields back to null.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class CustomerPhoneAdapter$CustomerPhoneHolder_ViewBinding implements Unbinder {
  private CustomerPhoneAdapter.CustomerPhoneHolder target;

  public CustomerPhoneAdapter$CustomerPhoneHolder_ViewBinding(
      CustomerPhoneAdapter.CustomerPhoneHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", CustomFontTextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CustomerPhoneAdapter.CustomerPhoneHolder target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textNumber = null;
  }
}
