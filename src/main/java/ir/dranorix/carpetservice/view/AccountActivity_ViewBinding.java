/*
 * Connects AccountActivity's annotated fields to the views in its layout and routes back-image
 * clicks to onViewClicked. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root, filling each field with a required lookup that is
 * typed to the field's class. unbind reverses this by clearing the fields and the click listener,
 * and it can only run once per binding.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Holds the back view so unbind can remove its listener after the activity field has been
   * cleared.
   */
  private View imageViewBackView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    target.ImgAddCredit = Utils.findRequiredViewAsType(source, R.id.ImgAddCredit, "field 'ImgAddCredit'", ImageView.class);
    target.ImgPay = Utils.findRequiredViewAsType(source, R.id.ImgPay, "field 'ImgPay'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", CustomFontTextView.class);
    target.RvTransaction = Utils.findRequiredViewAsType(source, R.id.RvTransaction, "field 'RvTransaction'", RecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // A debouncing listener drops a rapid repeat tap, so onViewClicked does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.Main = Utils.findRequiredViewAsType(source, R.id.Main, "field 'Main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later use of this binding hits the check above.
    this.target = null;

    target.ImgAddCredit = null;
    target.ImgPay = null;
    target.amount = null;
    target.RvTransaction = null;
    target.textViewTitle = null;
    target.imageViewBack = null;
    target.Main = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
