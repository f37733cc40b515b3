/*
 * Connects the views of a final factor screen to FinalFactorActivity, among them a drawing view, a
 * scroll view, an editable description, an agreement checkbox and two cards. Clicks from its
 * clickable views, including the save button and the back image, all go to the single
 * onViewClicked(View), which must tell the sources apart by the view it receives. The constructor
 * stores each looked-up view in the activity and keeps its own reference to every view it gives a
 * listener. unbind() may run once: it nulls the activity's bound fields, removes each listener and
 * forgets the views, and it throws if called again.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontEditView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;

public class FinalFactorActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind() nulls it, and that null marks the bindings as already
   * cleared.
   */
  private FinalFactorActivity target;

  /**
   * Each view field in this group remembers one view given a click listener in the constructor;
   * for save it is the only handle, since the activity has no field for that view.
   */
  private View view2131296294;

  private View view2131296295;

  private View view2131296565;

  private View view2131296522;

  private View view2131296521;

  private View view2131296360;

  private View view2131296361;

  private View view2131296358;

  private View view2131296534;

  private View view2131296670;

  /**
   * Uses the activity window's decor view as the root, so setContentView must already have run, or
   * the first required lookup throws.
   */
  public FinalFactorActivity_ViewBinding(FinalFactorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinalFactorActivity_ViewBinding(final FinalFactorActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field if the id is absent under
    // source or the view is not of the stated class, so changing a field's type or removing a view
    // from the layout breaks binding when the screen starts.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", CustomFontTextView.class);
    target.RvItems = Utils.findRequiredViewAsType(source, R.id.RvItems, "field 'RvItems'", RecyclerView.class);
    target.simpleDrawing = Utils.findRequiredViewAsType(source, R.id.simpleDrawing, "field 'simpleDrawing'", SimpleDrawingView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.LockSV = Utils.findRequiredViewAsType(source, R.id.LockSV, "field 'LockSV'", ScrollView.class);
    target.txtDiscountPercent = Utils.findRequiredViewAsType(source, R.id.txt_discount_percent, "field 'txtDiscountPercent'", CustomFontTextView.class);
    target.txtDiscountPrice = Utils.findRequiredViewAsType(source, R.id.txt_discount_price, "field 'txtDiscountPrice'", CustomFontTextView.class);
    // Clickable fields take two steps: an untyped required lookup whose failure message names both
    // the field and the method, then a cast into the field's type; the untyped view is what
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.TxtFactor, "field 'TxtFactor' and method 'onViewClicked'");
    target.TxtFactor = Utils.castView(view, R.id.TxtFactor, "field 'TxtFactor'", CustomFontTextView.class);
    view2131296294 = view;
    // The debouncing listener drops extra clicks on any view using it until its posted re-enable
    // step runs, so a double tap on a factor button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtFactorWithoutNumber, "field 'TxtFactorWithoutNumber' and method 'onViewClicked'");
    target.TxtFactorWithoutNumber = Utils.castView(view, R.id.TxtFactorWithoutNumber, "field 'TxtFactorWithoutNumber'", CustomFontTextView.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txt_customer_address, "field 'txtCustomerAddress'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_edit_address, "field 'linearEditAddress' and method 'onViewClicked'");
    target.linearEditAddress = Utils.castView(view, R.id.linear_edit_address, "field 'linearEditAddress'", LinearLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // desc gets no listener here; only its reference is bound.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CustomFontEditView.class);
    view = Utils.findRequiredView(source, R.id.imageViewCalc, "field 'imageViewCalc' and method 'onViewClicked'");
    target.imageViewCalc = Utils.castView(view, R.id.imageViewCalc, "field 'imageViewCalc'", ImageView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageViewBack is both a field and a click target, so unbind() clears it twice: once as an
    // activity field and once as a listener holder.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMainAddress = Utils.findRequiredViewAsType(source, R.id.txt_main_address, "field 'txtMainAddress'", CustomFontTextView.class);
    target.linearMainAddress = Utils.findRequiredViewAsType(source, R.id.linear_main_address, "field 'linearMainAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_discount_percent, "field 'addDiscountPercent' and method 'onViewClicked'");
    target.addDiscountPercent = Utils.castView(view, R.id.add_discount_percent, "field 'addDiscountPercent'", LinearLayout.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_discount_price, "field 'addDiscountPrice' and method 'onViewClicked'");
    target.addDiscountPrice = Utils.castView(view, R.id.add_discount_price, "field 'addDiscountPrice'", LinearLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", LinearLayout.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound without listeners; no click on them reaches onViewClicked through
    // this binding.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CustomFontTextView.class);
    target.chkRemember = Utils.findRequiredViewAsType(source, R.id.chkRemember, "field 'chkRemember'", CheckBox.class);
    target.FCard = Utils.findRequiredViewAsType(source, R.id.FCard, "field 'FCard'", CardView.class);
    target.FCardWithoutNumber = Utils.findRequiredViewAsType(source, R.id.FCardWithoutNumber, "field 'FCardWithoutNumber'", CardView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_permission_refresh, "field 'imagePermissionRefresh' and method 'onViewClicked'");
    target.imagePermissionRefresh = Utils.castView(view, R.id.image_permission_refresh, "field 'imagePermissionRefresh'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view has no activity field; view2131296670 is the only reference this binding
    // keeps, and its click still reaches the activity as the View argument.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target before anything else means a second unbind() stops at the guard and
    // throws, rather than failing on the view fields that are already null.
    FinalFactorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity becomes null here, so any activity code that runs after
    // unbinding must not use them.
    target.textViewTitle = null;
    target.txtCustomerName = null;
    target.RvItems = null;
    target.simpleDrawing = null;
    target.loading = null;
    target.LockSV = null;
    target.txtDiscountPercent = null;
    target.txtDiscountPrice = null;
    target.TxtFactor = null;
    target.TxtFactorWithoutNumber = null;
    target.txtCustomerAddress = null;
    target.linearEditAddress = null;
    target.desc = null;
    target.imageViewCalc = null;
    target.imageViewBack = null;
    target.txtMainAddress = null;
    target.linearMainAddress = null;
    target.addDiscountPercent = null;
    target.addDiscountPrice = null;
    target.addAddress = null;
    target.agreement = null;
    target.chkRemember = null;
    target.FCard = null;
    target.FCardWithoutNumber = null;
    target.imgEdit = null;
    target.imagePermissionRefresh = null;

    // Setting each listener to null breaks the link from the view back to the activity held by the
    // anonymous listener; the view reference is then dropped, so this binding holds nothing.
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
