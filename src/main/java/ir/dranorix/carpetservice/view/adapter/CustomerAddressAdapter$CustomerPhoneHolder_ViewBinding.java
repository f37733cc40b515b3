/*
 * Binds and releases the single address text view of an address row holder. The constructor finds
 * the view with id Title and stores it on the holder, and unbind sets it back to null.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class CustomerAddressAdapter$CustomerPhoneHolder_ViewBinding implements Unbinder {
  private CustomerAddressAdapter.CustomerPhoneHolder target;

  public CustomerAddressAdapter$CustomerPhoneHolder_ViewBinding(
      CustomerAddressAdapter.CustomerPhoneHolder target, View source) {
    this.target = target;

    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CustomerAddressAdapter.CustomerPhoneHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title = null;
  }
}
