/*
 * Connects a ServiceDialog to its layout in ButterKnife's style. The two-argument constructor
 * looks up each required view by id, casts it and writes it into the dialog's package-visible
 * fields. It also attaches a debouncing listener to each clickable id and keeps that view in a
 * private field of its own. unbind undoes both, using target as the flag that shows whether the
 * bindings are still live. Build it only after the dialog's content view is set, and call unbind
 * at most once.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

/**
 * Binds ServiceDialog's ten fields from dialog_service and sends seven click ids to
 * onViewClicked. unbind reverses both.
 */
public class ServiceDialog_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bound; unbind clears it before doing anything else, so a second call
     * throws instead of clearing the bindings twice.
     */
    private ServiceDialog target;

    /**
     * These views are held only so that unbind can remove their listeners, since the dialog has no
     * fields for them.
     */
    private View imageViewBackListenerView;
    private View addGroupListenerView;
    private View addStuffGroupListenerView;
    private View addStuffCategoryListenerView;
    private View addWareListenerView;
    private View imageViewSearchListenerView;
    private View txtAddListenerView;

    @UiThread
    public ServiceDialog_ViewBinding(ServiceDialog target) {
        // Views are searched in the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDialog_ViewBinding(final ServiceDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException carrying the quoted description
        // if the id is missing from the layout or the view has another type, so a renamed layout
        // id fails here rather than later with a NullPointerException.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
        target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", CustomFontTextView.class);
        target.txtStuffGroup = Utils.findRequiredViewAsType(source, R.id.txt_stuff_group, "field 'txtStuffGroup'", CustomFontTextView.class);
        target.txtStuffCategory = Utils.findRequiredViewAsType(source, R.id.txt_stuff_category, "field 'txtStuffCategory'", CustomFontTextView.class);
        target.txtWareName = Utils.findRequiredViewAsType(source, R.id.txt_ware_name, "field 'txtWareName'", CustomFontTextView.class);
        target.edtMeter = Utils.findRequiredViewAsType(source, R.id.edt_meter, "field 'edtMeter'", CustomEditTextView.class);
        target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", CustomEditTextView.class);
        target.edtProblem = Utils.findRequiredViewAsType(source, R.id.edt_problem, "field 'edtProblem'", CustomEditTextView.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", CustomEditTextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        // One local variable is reused for every click view; each one is also copied into its own
        // field before the next lookup overwrites it.
        View view;
        // Click-only ids, no fields. The debouncing listener drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
        imageViewBackListenerView = view;
        // ButterKnife's debouncing listeners share one static enabled flag that is reset by a post
        // to the main thread. After a tap on any debounced view, further taps are dropped until
        // the main looper runs once more.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every one of the seven listeners forwards the tapped view itself, so
                // onViewClicked has to tell the actions apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_group, "method 'onViewClicked'");
        addGroupListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_stuff_group, "method 'onViewClicked'");
        addStuffGroupListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_stuff_category, "method 'onViewClicked'");
        addStuffCategoryListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_ware, "method 'onViewClicked'");
        addWareListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewSearch, "method 'onViewClicked'");
        imageViewSearchListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.TxtAdd, "method 'onViewClicked'");
        txtAddListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled before the fields are cleared, so a
        // repeated call fails at the check instead of clearing a dialog that is already unbound.
        ServiceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any dialog code that still reads these fields gets a NullPointerException,
        // so unbind belongs only where the dialog's views are no longer used.
        target.textViewTitle = null;
        target.txtGroupName = null;
        target.txtStuffGroup = null;
        target.txtStuffCategory = null;
        target.txtWareName = null;
        target.edtMeter = null;
        target.edtCount = null;
        target.edtProblem = null;
        target.edtPrice = null;
        target.loading = null;

        // Clearing listeners stops the views from holding a reference to the dialog.
        imageViewBackListenerView.setOnClickListener(null);
        imageViewBackListenerView = null;
        addGroupListenerView.setOnClickListener(null);
        addGroupListenerView = null;
        addStuffGroupListenerView.setOnClickListener(null);
        addStuffGroupListenerView = null;
        addStuffCategoryListenerView.setOnClickListener(null);
        addStuffCategoryListenerView = null;
        addWareListenerView.setOnClickListener(null);
        addWareListenerView = null;
        imageViewSearchListenerView.setOnClickListener(null);
        imageViewSearchListenerView = null;
        txtAddListenerView.setOnClickListener(null);
        txtAddListenerView = null;
    }
}
