/*
 * Binds an AddItemActivity's layout into fifteen fields and routes clicks on nine views, none of
 * them fields, to its single onViewClicked handler. That handler must tell the nine apart by id.
 * The constructor resolves each id under a root view and stores every clickable view in its own
 * field. unbind nulls the activity fields, then clears and forgets each listener, and may run only
 * once.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontEditView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class AddItemActivity_ViewBinding implements Unbinder {
  private AddItemActivity target;

  /**
   * Each of these nine View fields holds one clickable view, assigned in the constructor's order
   * starting with imageViewBack. They are kept only so unbind can remove each listener.
   */
  private View view7f090109;

  private View view7f09006a;

  private View view7f090071;

  private View view7f090070;

  private View view7f090072;

  private View view7f09006f;

  private View view7f090024;

  private View view7f09006d;

  private View view7f09010d;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first or
   * every lookup fails.
   */
  public AddItemActivity_ViewBinding(AddItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type throws IllegalStateException naming the field. The fields
   * assigned before the failing lookup stay set and the later ones stay unset.
   */
  public AddItemActivity_ViewBinding(final AddItemActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", CustomFontTextView.class);
    target.txtWareName = Utils.findRequiredViewAsType(source, R.id.txt_ware_name, "field 'txtWareName'", CustomFontTextView.class);
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txt_service_name, "field 'txtServiceName'", CustomFontTextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", CustomEditTextView.class);
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", CustomEditTextView.class);
    target.edtMeter = Utils.findRequiredViewAsType(source, R.id.edt_meter, "field 'edtMeter'", CustomEditTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.txtProblemName = Utils.findRequiredViewAsType(source, R.id.txt_problem_name, "field 'txtProblemName'", CustomFontTextView.class);
    // recyclerType and recyclerServices are bound only as RecyclerView instances; no adapter or
    // layout manager is attached here.
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.txtStuffGroup = Utils.findRequiredViewAsType(source, R.id.txt_stuff_group, "field 'txtStuffGroup'", CustomFontTextView.class);
    target.txtStuffCategory = Utils.findRequiredViewAsType(source, R.id.txt_stuff_category, "field 'txtStuffCategory'", CustomFontTextView.class);
    target.recyclerServices = Utils.findRequiredViewAsType(source, R.id.recycler_services, "field 'recyclerServices'", RecyclerView.class);
    target.textProblems = Utils.findRequiredViewAsType(source, R.id.text_problems, "field 'textProblems'", CustomFontTextView.class);
    // desc is typed as CustomFontEditView, unlike the CustomEditTextView inputs above, so the
    // layout must declare that type for this id or the lookup throws.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CustomFontEditView.class);
    // From here on only click targets are bound. Each listener forwards the clicked view so the
    // shared handler can switch on its id.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    view7f090109 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group, "method 'onViewClicked'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_stuff_group, "method 'onViewClicked'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_stuff_category, "method 'onViewClicked'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ware, "method 'onViewClicked'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_service, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtAdd, "method 'onViewClicked'");
    view7f090024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_problem, "method 'onViewClicked'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSearch, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated unbind throws
    // before any view is touched.
    AddItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.textViewTitle = null;
    target.txtGroupName = null;
    target.txtWareName = null;
    target.txtServiceName = null;
    target.edtPrice = null;
    target.edtCount = null;
    target.edtMeter = null;
    target.loading = null;
    target.txtProblemName = null;
    target.recyclerType = null;
    target.txtStuffGroup = null;
    target.txtStuffCategory = null;
    target.recyclerServices = null;
    target.textProblems = null;
    target.desc = null;

    // Each listener is removed before its field is forgotten. The listeners capture the activity,
    // so leaving them set would keep it reachable from the views.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090024.setOnClickListener(null);
    view7f090024 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
