/*
 * Wires TakeActivity to its layout. The constructor finds the title, the two edit fields and the
 * grid list under a root view and stores them in the activity. It then attaches debounced click
 * listeners that forward imageViewBack and add to onViewClicked. unbind clears the fields,
 * detaches both listeners and, being one-shot, throws on a second call.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class TakeActivity_ViewBinding implements Unbinder {
  private TakeActivity target;

  /**
   * Held only so that unbind can remove the back button's listener.
   */
  private View view7f090109;

  /**
   * Held only so that unbind can remove the add button's listener.
   */
  private View view7f090065;

  public TakeActivity_ViewBinding(TakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and each required lookup throws if the id is absent
   * or of another type.
   */
  public TakeActivity_ViewBinding(final TakeActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.txtGiver = Utils.findRequiredViewAsType(source, R.id.txt_giver, "field 'txtGiver'", CustomEditTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomEditTextView.class);
    target.RvGrid = Utils.findRequiredViewAsType(source, R.id.Rv_grid, "field 'RvGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f090109 = view;
    // Drops a repeat click that arrives before the first is handled, then passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeActivity target = this.target;
    // target is nulled on the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.txtGiver = null;
    target.txtDesc = null;
    target.RvGrid = null;

    // Removing the listeners releases their captured reference to the activity.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
