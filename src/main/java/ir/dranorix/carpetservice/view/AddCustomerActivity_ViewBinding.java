/*
 * Binds an AddCustomerActivity's layout views into its fields and sends clicks on three of them to
 * its onViewClicked; unbind undoes both. The constructor looks each id up under a root view and
 * checks its type. It keeps the three clickable views so unbind can detach their listeners. unbind
 * may run only once.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * Kept only so unbind can remove the click listener from the text_quarter view. view7f090109 and
   * view7f0901e2 below do the same for imageViewBack and textRegister.
   */
  private View view7f090206;

  private View view7f090109;

  private View view7f0901e2;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set.
   */
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing or the
   * view has another type. A layout change therefore fails here.
   */
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", CustomEditTextView.class);
    // text_quarter is both a field and a click target, so the one view found is cast for the field
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.text_quarter, "field 'textQuarter' and method 'onViewClicked'");
    target.textQuarter = Utils.castView(view, R.id.text_quarter, "field 'textQuarter'", CustomFontTextView.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", CustomEditTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", CustomEditTextView.class);
    // imageViewBack and textRegister have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRegister, "method 'onViewClicked'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind fail at the null check
    // instead of touching the views again.
    AddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.spinnerType = null;
    target.editName = null;
    target.textQuarter = null;
    target.editAddress = null;
    target.loading = null;
    target.editMobile = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
