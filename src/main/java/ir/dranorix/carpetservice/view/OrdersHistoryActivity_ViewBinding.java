/*
 * Binds an OrdersHistoryActivity to its layout. It looks up three required views by id and stores
 * them in the activity's fields. The back and TxtRegister views get debounced click listeners that
 * forward to onViewClicked. unbind may run only once and clears the fields and listeners.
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

public class OrdersHistoryActivity_ViewBinding implements Unbinder {
  private OrdersHistoryActivity target;

  private View imageViewBackView;
  private View txtRegisterView;

  public OrdersHistoryActivity_ViewBinding(OrdersHistoryActivity target) {
    // The root is the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrdersHistoryActivity_ViewBinding(final OrdersHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.RvOrdersHistory = Utils.findRequiredViewAsType(source, R.id.RvOrdersHistory, "field 'RvOrdersHistory'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // Back and TxtRegister have no activity field; they are kept here only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtRegister, "method 'onViewClicked'");
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrdersHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.textViewTitle = null;
    target.RvOrdersHistory = null;
    target.loading = null;

    // Removing the listeners drops their captured reference to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
  }
}
