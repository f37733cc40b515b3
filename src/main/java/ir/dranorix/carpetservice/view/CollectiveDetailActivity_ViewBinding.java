/*
 * Connects a CollectiveDetailActivity's view fields and click handlers to the views in its layout,
 * and later disconnects them. The constructor finds each required view by id and assigns it to the
 * target's field, and it fails if a view is absent or has the wrong type. The back, save and
 * history views get debouncing click listeners that all forward to target.onViewClicked. unbind
 * nulls those fields and detaches the three listeners, and calling it a second time throws.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class CollectiveDetailActivity_ViewBinding implements Unbinder {
  private CollectiveDetailActivity target;

  private View view7f090109;

  private View view7f09019e;

  private View view7f09010c;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity window.
   */
  public CollectiveDetailActivity_ViewBinding(CollectiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectiveDetailActivity_ViewBinding(final CollectiveDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views; each one is also kept in its own field so
    // unbind can reach it after this local is overwritten.
    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomFontTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", CustomFontTextView.class);
    target.txt_zone = Utils.findRequiredViewAsType(source, R.id.txt_zone, "field 'txt_zone'", CustomFontTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomFontTextView.class);
    target.txtRegisterDate = Utils.findRequiredViewAsType(source, R.id.txt_register_date, "field 'txtRegisterDate'", CustomFontTextView.class);
    target.txtCollectDate = Utils.findRequiredViewAsType(source, R.id.txt_collect_date, "field 'txtCollectDate'", CustomFontTextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txt_driver_name, "field 'txtDriverName'", CustomFontTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.txtCustomerCode = Utils.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'txtCustomerCode'", CustomFontTextView.class);
    target.txtTrackNumber = Utils.findRequiredViewAsType(source, R.id.txt_track_number, "field 'txtTrackNumber'", CustomFontTextView.class);
    // The description string names the handler method, and it appears in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f090109 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has posted
    // back, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewHistory, "method 'onViewClicked'");
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before doing anything else, so a second
    // unbind sees null and throws instead of touching the activity again.
    CollectiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.txtName = null;
    target.txtAddress = null;
    target.txt_zone = null;
    target.txtDesc = null;
    target.txtRegisterDate = null;
    target.txtCollectDate = null;
    target.txtDriverName = null;
    target.loading = null;
    target.txtCustomerCode = null;
    target.txtTrackNumber = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
  }
}
