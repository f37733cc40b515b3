/*
 * Connects RegisterFactorActivity's seven view fields to views found by id under a source view. It
 * sends clicks on six views, none of which are stored in the activity, to the activity's
 * onViewClicked(View). Each required lookup throws if an id is missing or a view has the wrong
 * type. The clickable views are held only in this class's private fields, which unbind uses to
 * remove their listeners. unbind may run only once.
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

public class RegisterFactorActivity_ViewBinding implements Unbinder {
  private RegisterFactorActivity target;

  /**
   * The six clickable views have no matching activity fields, so these private references are the
   * only way to detach their listeners on unbind.
   */
  private View imageViewBackView;

  private View addCustomerView;

  private View txtPreFactorView;

  private View addImageView;

  private View addWareView;

  private View addOperationView;

  public RegisterFactorActivity_ViewBinding(RegisterFactorActivity target) {
    // The decor view is searched, so the layout must be inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterFactorActivity_ViewBinding(final RegisterFactorActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txt_driver_name, "field 'txtDriverName'", CustomFontTextView.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", CustomFontTextView.class);
    target.RvItems = Utils.findRequiredViewAsType(source, R.id.RvItems, "field 'RvItems'", RecyclerView.class);
    target.RvImages = Utils.findRequiredViewAsType(source, R.id.RvImages, "field 'RvImages'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // The layout id text_operation fills the field named textOperations.
    target.textOperations = Utils.findRequiredViewAsType(source, R.id.text_operation, "field 'textOperations'", CustomFontTextView.class);
    // Every click view below shares the same handler and passes the clicked view, so the activity
    // must tell the six views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_customer, "method 'onViewClicked'");
    addCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is TxtPreFactor, with a capital T, and its reference is stored in txtPreFactorView.
    view = Utils.findRequiredView(source, R.id.TxtPreFactor, "method 'onViewClicked'");
    txtPreFactorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_image, "method 'onViewClicked'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ware, "method 'onViewClicked'");
    addWareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_operation, "method 'onViewClicked'");
    addOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFactorActivity target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.txtDriverName = null;
    target.txtCustomerName = null;
    target.RvItems = null;
    target.RvImages = null;
    target.loading = null;
    target.textOperations = null;

    // The listener removals come after the fields are nulled but only use this class's own
    // references, so that order is safe to change.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    addCustomerView.setOnClickListener(null);
    addCustomerView = null;
    txtPreFactorView.setOnClickListener(null);
    txtPreFactorView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    addWareView.setOnClickListener(null);
    addWareView = null;
    addOperationView.setOnClickListener(null);
    addOperationView = null;
  }
}
