/*
 * Connects PlayListActivity's view fields to views found by id under a source view, and sends
 * clicks on four image views to the activity's onViewClicked(View). The constructor does all
 * lookups and listener setup in one pass, and unbind undoes both. Each required lookup throws if
 * the id is absent or the view has the wrong type, so the layout must contain every id used here.
 * The four clickable views are also kept in private fields. unbind can then still reach them after
 * it has nulled the activity's fields. unbind may run only once per binding.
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
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class PlayListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PlayListActivity target;

  /**
   * Kept here because unbind nulls target.imageViewBack before it removes the listener, so the
   * activity field can no longer reach the view.
   */
  private View imageViewBackView;

  private View imageViewEditView;

  private View imagePermissionRefreshView;

  private View imagePrintView;

  public PlayListActivity_ViewBinding(PlayListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    target.RvTransaction = Utils.findRequiredViewAsType(source, R.id.RvTransaction, "field 'RvTransaction'", RecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    // The description names both the field and the handler and appears only in the exception
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // Passes the clicked view to the handler, so one onViewClicked(View) can serve all four image
    // views by checking which view it got.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageViewEdit' and method 'onViewClicked'");
    target.imageViewEdit = Utils.castView(view, R.id.imageViewEdit, "field 'imageViewEdit'", ImageView.class);
    imageViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_permission_refresh, "field 'imagePermissionRefresh' and method 'onViewClicked'");
    target.imagePermissionRefresh = Utils.castView(view, R.id.image_permission_refresh, "field 'imagePermissionRefresh'", ImageView.class);
    imagePermissionRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_print, "field 'imagePrint' and method 'onViewClicked'");
    target.imagePrint = Utils.castView(view, R.id.image_print, "field 'imagePrint'", ImageView.class);
    imagePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayListActivity target = this.target;
    // A second unbind call ends here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RvTransaction = null;
    target.textViewTitle = null;
    target.imageViewBack = null;
    target.loading = null;
    target.imageViewEdit = null;
    target.refresh = null;
    target.imagePermissionRefresh = null;
    target.imagePrint = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so the
    // released views do not keep it reachable.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewEditView.setOnClickListener(null);
    imageViewEditView = null;
    imagePermissionRefreshView.setOnClickListener(null);
    imagePermissionRefreshView = null;
    imagePrintView.setOnClickListener(null);
    imagePrintView = null;
  }
}
