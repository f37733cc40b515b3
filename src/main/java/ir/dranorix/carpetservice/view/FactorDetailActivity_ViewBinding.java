/*
 * Binds the views of a factor detail screen to FactorDetailActivity and sends clicks from several
 * of them to its onViewClicked(View), which receives the clicked view so it can tell the sources
 * apart. The constructor looks up each id under a source view, casts it to the field's type and
 * stores it on the activity. Views that get a listener are also kept in this object's own fields.
 * unbind() undoes this once: it clears the activity's fields, detaches every listener it attached
 * and drops its references, and a second call throws.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

/**
 * Unbinder that holds the activity and the clickable views so unbind() can later detach their
 * listeners.
 */
public class FactorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private FactorDetailActivity target;

  /**
   * Each view field in this group keeps one clickable view found in the constructor, so unbind()
   * can clear its listener without looking it up again.
   */
  private View view2131296548;

  private View view2131296535;

  private View view2131296293;

  private View view2131296534;

  private View view2131296301;

  private View view2131296521;

  /**
   * Uses the activity window's decor view as the search root, so every id must already be present
   * in content set by setContentView, or the first required lookup fails.
   */
  public FactorDetailActivity_ViewBinding(FactorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorDetailActivity_ViewBinding(final FactorDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup finds the id under source and casts it to the given class; a missing view
    // or a wrong type throws with the quoted text naming the field, so the layout and the field
    // types must agree.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.RvFactorDetail = Utils.findRequiredViewAsType(source, R.id.RvFactorDetail, "field 'RvFactorDetail'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.sumFactor = Utils.findRequiredViewAsType(source, R.id.sumFactor, "field 'sumFactor'", CustomFontTextView.class);
    target.SumDiscount = Utils.findRequiredViewAsType(source, R.id.SumDiscount, "field 'SumDiscount'", CustomFontTextView.class);
    target.TotalPrice = Utils.findRequiredViewAsType(source, R.id.TotalPrice, "field 'TotalPrice'", CustomFontTextView.class);
    target.DiscountPercent = Utils.findRequiredViewAsType(source, R.id.DiscountPercent, "field 'DiscountPercent'", CustomFontTextView.class);
    target.DiscountPrice = Utils.findRequiredViewAsType(source, R.id.DiscountPrice, "field 'DiscountPrice'", CustomFontTextView.class);
    target.ValueAddedTaxPercent = Utils.findRequiredViewAsType(source, R.id.ValueAddedTaxPercent, "field 'ValueAddedTaxPercent'", CustomFontTextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);
    target.Commission = Utils.findRequiredViewAsType(source, R.id.Commission, "field 'Commission'", CustomFontTextView.class);
    target.RvFactorCommission = Utils.findRequiredViewAsType(source, R.id.RvFactorCommission, "field 'RvFactorCommission'", RecyclerView.class);
    // A view that is both a field and a click target is fetched once untyped, cast into the field,
    // remembered for unbind(), and then given a listener; the same steps repeat for each clickable
    // view below.
    view = Utils.findRequiredView(source, R.id.label, "field 'label' and method 'onViewClicked'");
    target.label = Utils.castView(view, R.id.label, "field 'label'", CustomFontTextView.class);
    view2131296548 = view;
    // The debouncing listener lets one click through and drops further clicks on any view using it
    // until a re-enable step it posts to the main thread has run, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_print, "field 'imagePrint' and method 'onViewClicked'");
    target.imagePrint = Utils.castView(view, R.id.image_print, "field 'imagePrint'", ImageView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtEdit, "field 'TxtEdit' and method 'onViewClicked'");
    target.TxtEdit = Utils.castView(view, R.id.TxtEdit, "field 'TxtEdit'", CustomFontTextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardSign = Utils.findRequiredViewAsType(source, R.id.card_sign, "field 'cardSign'", CardView.class);
    view = Utils.findRequiredView(source, R.id.image_permission_refresh, "field 'imagePermissionRefresh' and method 'onViewClicked'");
    target.imagePermissionRefresh = Utils.castView(view, R.id.image_permission_refresh, "field 'imagePermissionRefresh'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardEdit = Utils.findRequiredViewAsType(source, R.id.card_edit, "field 'cardEdit'", CardView.class);
    view = Utils.findRequiredView(source, R.id.TxtSign, "field 'TxtSign' and method 'onViewClicked'");
    target.TxtSign = Utils.castView(view, R.id.TxtSign, "field 'TxtSign'", CustomFontTextView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound only for its click and stored in no activity field, so
    // view2131296521 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so the guard makes a second
    // unbind() throw IllegalStateException instead of failing on views already released.
    FactorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view hierarchy be collected even while the
    // activity object is still referenced; code running afterwards sees null in every one of them.
    target.textViewTitle = null;
    target.RvFactorDetail = null;
    target.loading = null;
    target.sumFactor = null;
    target.SumDiscount = null;
    target.TotalPrice = null;
    target.DiscountPercent = null;
    target.DiscountPrice = null;
    target.ValueAddedTaxPercent = null;
    target.header = null;
    target.Commission = null;
    target.RvFactorCommission = null;
    target.label = null;
    target.imagePrint = null;
    target.TxtEdit = null;
    target.cardSign = null;
    target.imagePermissionRefresh = null;
    target.cardEdit = null;
    target.TxtSign = null;

    // Removing each listener breaks the anonymous listener's link back to the activity, and
    // dropping the stored view leaves this binding holding nothing.
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
