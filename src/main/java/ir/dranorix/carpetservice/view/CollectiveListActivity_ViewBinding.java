/*
 * Connects CollectiveListActivity's view fields to its layout. The constructor looks up eight
 * required views by ID in the source hierarchy and assigns them to the activity. Clicks on the
 * back and edit images go to the activity's onViewClicked. unbind reverses this by nulling the
 * fields and detaching both listeners. It may run only once: it clears its own target, and a
 * second call throws IllegalStateException.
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

public class CollectiveListActivity_ViewBinding implements Unbinder {
  private CollectiveListActivity target;

  /**
   * Raw back view, kept so unbind can remove the click listener that captures the activity; the
   * field below does the same for the edit view.
   */
  private View view7f090109;

  private View view7f09010b;

  public CollectiveListActivity_ViewBinding(CollectiveListActivity target) {
    // When only the activity is given, IDs are searched in the whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CollectiveListActivity_ViewBinding(final CollectiveListActivity target, View source) {
    this.target = target;

    View view;
    target.RvTransaction = Utils.findRequiredViewAsType(source, R.id.RvTransaction, "field 'RvTransaction'", RecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    // The raw view is fetched once so the same instance gets both the typed field and the
    // listener. If the ID is missing or is not an ImageView, ButterKnife throws an exception that
    // quotes this description.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    view7f090109 = view;
    // Debounced, so a quick repeated tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageViewEdit' and method 'onViewClicked'");
    target.imageViewEdit = Utils.castView(view, R.id.imageViewEdit, "field 'imageViewEdit'", ImageView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.imagePermissionRefresh = Utils.findRequiredViewAsType(source, R.id.image_permission_refresh, "field 'imagePermissionRefresh'", ImageView.class);
    target.imagePrint = Utils.findRequiredViewAsType(source, R.id.image_print, "field 'imagePrint'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectiveListActivity target = this.target;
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

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
