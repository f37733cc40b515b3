/*
 * Binds ChangePassActivity's title, three password inputs and loading overlay to its fields. It
 * routes clicks on imageViewBack and TxtLogin to onViewClicked, and unbind reverses this once. The
 * two clickable views are held only so their listeners can be removed later.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View view7f090109;

  private View view7f090028;

  /**
   * Uses the decor view as the root, so the content view must be set before this runs.
   */
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException naming the field.
   */
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.oldPass, "field 'oldPass'", CustomEditTextView.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.newPass, "field 'newPass'", CustomEditTextView.class);
    target.newPassConfrim = Utils.findRequiredViewAsType(source, R.id.newPassConfrim, "field 'newPassConfrim'", CustomEditTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f090109 = view;
    // Both listeners call the same handler, which tells the back arrow from TxtLogin by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtLogin, "method 'onViewClicked'");
    view7f090028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws at the null check.
    ChangePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.oldPass = null;
    target.newPass = null;
    target.newPassConfrim = null;
    target.loading = null;

    // Removing the listeners drops the views' references to the activity.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090028.setOnClickListener(null);
    view7f090028 = null;
  }
}
