/*
 * Connects an OrdersActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also gives three views click listeners that all forward
 * to the activity's onViewClicked, and unbind undoes all of this. Construction must come after the
 * activity's content view is set, and unbind may run only once.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  /**
   * The binding keeps these only so unbind can detach their listeners; the back button has no
   * activity field, so this is its only reference.
   */
  private View imageViewEditView;
  private View imageViewSortView;
  private View imageViewBackView;

  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // The window decor view is the lookup root, so views are found only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.RvOrdersHistory = Utils.findRequiredViewAsType(source, R.id.RvOrdersHistory, "field 'RvOrdersHistory'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomEditTextView.class);
    // Lookup and cast are split so one view gets both the field and the listener; either step
    // throws if the id is missing or the type differs, and the quoted text names what was being
    // bound.
    view = Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageViewEdit' and method 'onViewClicked'");
    target.imageViewEdit = Utils.castView(view, R.id.imageViewEdit, "field 'imageViewEdit'", ImageView.class);
    imageViewEditView = view;
    // The debouncing listener ignores rapid repeat clicks; the single handler tells the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewSort, "field 'imageViewSort' and method 'onViewClicked'");
    target.imageViewSort = Utils.castView(view, R.id.imageViewSort, "field 'imageViewSort'", ImageView.class);
    imageViewSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.textViewTitle = null;
    target.RvOrdersHistory = null;
    target.loading = null;
    target.edtSearch = null;
    target.imageViewEdit = null;
    target.refresh = null;
    target.imageViewSort = null;

    // The listeners capture the activity, so removing them keeps the views from holding it.
    imageViewEditView.setOnClickListener(null);
    imageViewEditView = null;
    imageViewSortView.setOnClickListener(null);
    imageViewSortView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
