/*
 * Connects PreviewItemActivity's ten view fields to views found by id under a source view. It also
 * sends clicks on the back image to the activity's no-argument onViewClicked. Each required lookup
 * throws if the id is missing or the view has the wrong type. unbind nulls the fields, removes the
 * listener and may run only once.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class PreviewItemActivity_ViewBinding implements Unbinder {
  private PreviewItemActivity target;

  private View imageViewBackView;

  public PreviewItemActivity_ViewBinding(PreviewItemActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewItemActivity_ViewBinding(final PreviewItemActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", CustomFontTextView.class);
    target.txtWareName = Utils.findRequiredViewAsType(source, R.id.txt_ware_name, "field 'txtWareName'", CustomFontTextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", CustomFontTextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", CustomFontTextView.class);
    target.txtMeter = Utils.findRequiredViewAsType(source, R.id.txt_meter, "field 'txtMeter'", CustomFontTextView.class);
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txt_service_name, "field 'txtServiceName'", CustomFontTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomFontTextView.class);
    target.RvItems = Utils.findRequiredViewAsType(source, R.id.RvItems, "field 'RvItems'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // The back image has a handler but no field, so this private reference is the only one unbind
    // can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewItemActivity target = this.target;
    // A repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.txtGroupName = null;
    target.txtWareName = null;
    target.txtCount = null;
    target.txtPrice = null;
    target.txtMeter = null;
    target.txtServiceName = null;
    target.txtDesc = null;
    target.RvItems = null;
    target.loading = null;

    // Clears the listener so the released view no longer holds the anonymous listener and, through
    // it, the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
