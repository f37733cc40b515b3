/*
 * Connects AddAddressDialog's annotated fields and click handler to the views in its layout, and
 * removes those links again in unbind. The constructor finds each view by ID, assigns it to the
 * dialog's field and, for the four clickable IDs, installs a listener that forwards to
 * onViewClicked. The clickable views are also stored here so unbind can remove their listeners.
 * The binding must be made after the dialog's content view is set, because the views are found
 * through the window's decor view.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class AddAddressDialog_ViewBinding implements Unbinder {
    private AddAddressDialog target;

    private View addQuarterListenerView;
    private View textQuarterListenerView;
    private View textBackListenerView;
    private View textRegisterListenerView;

    @UiThread
    public AddAddressDialog_ViewBinding(AddAddressDialog target) {
        // Uses the dialog window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressDialog_ViewBinding(final AddAddressDialog target, View source) {
        this.target = target;

        // A required lookup throws when the ID is missing from the layout or the view has another
        // type, so a layout change that drops or changes one of these views fails here rather than
        // later.
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", CustomEditTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_quarter, "field 'addQuarter' and method 'onViewClicked'");
        target.addQuarter = Utils.castView(view, R.id.add_quarter, "field 'addQuarter'", LinearLayout.class);
        addQuarterListenerView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding, so a double
        // tap on register does not send two insert requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_quarter, "field 'textQuarter' and method 'onViewClicked'");
        target.textQuarter = Utils.castView(view, R.id.text_quarter, "field 'textQuarter'", CustomFontTextView.class);
        textQuarterListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.RvItems = Utils.findRequiredViewAsType(source, R.id.RvItems, "field 'RvItems'", RecyclerView.class);
        // text_back and text_register have no field in the dialog; only their click listeners are
        // installed.
        view = Utils.findRequiredView(source, R.id.text_back, "method 'onViewClicked'");
        textBackListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_register, "method 'onViewClicked'");
        textRegisterListenerView = view;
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
        AddAddressDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a later call hits the check above.
        this.target = null;

        target.editAddress = null;
        target.addQuarter = null;
        target.textQuarter = null;
        target.loading = null;
        target.RvItems = null;

        // Removing the listeners drops the references that kept the dialog reachable from its
        // views.
        addQuarterListenerView.setOnClickListener(null);
        addQuarterListenerView = null;
        textQuarterListenerView.setOnClickListener(null);
        textQuarterListenerView = null;
        textBackListenerView.setOnClickListener(null);
        textBackListenerView = null;
        textRegisterListenerView.setOnClickListener(null);
        textRegisterListenerView = null;
    }
}
