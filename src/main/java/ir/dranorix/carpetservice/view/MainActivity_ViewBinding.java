/*
 * Binds MainActivity's views and header clicks for ButterKnife. The constructor finds each
 * required view under a root view, which is the window's decor view when only the activity is
 * given, stores the two bound views on the activity, and attaches a debouncing click listener to
 * each of the five header views, forwarding the tap to onViewClicked. The clickable views are kept
 * in fields so unbind can detach their listeners. unbind clears the target and may run only once.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTextAdd;

  private View viewAccount;

  private View viewImageChangePass;

  private View viewTextAmitis;

  private View viewImageAmitis;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so a lookup from it covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // requested type, so layout changes surface at bind time.
    target.Rv_grid = Utils.findRequiredViewAsType(source, R.id.Rv_grid, "field 'Rv_grid'", RecyclerView.class);
    target.maTxtUserName = Utils.findRequiredViewAsType(source, R.id.maTxtUserName, "field 'maTxtUserName'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.text_add, "method 'onViewClicked'");
    viewTextAdd = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "method 'onViewClicked'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_change_pass, "method 'onViewClicked'");
    viewImageChangePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_amitis, "method 'onViewClicked'");
    viewTextAmitis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_amitis, "method 'onViewClicked'");
    viewImageAmitis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rv_grid = null;
    target.maTxtUserName = null;

    // Removing the listeners drops their references to the activity once the bindings are cleared.
    viewTextAdd.setOnClickListener(null);
    viewTextAdd = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewImageChangePass.setOnClickListener(null);
    viewImageChangePass = null;
    viewTextAmitis.setOnClickListener(null);
    viewTextAmitis = null;
    viewImageAmitis.setOnClickListener(null);
    viewImageAmitis = null;
  }
}
