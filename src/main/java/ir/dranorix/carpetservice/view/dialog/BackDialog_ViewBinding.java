/*
 * Connects BackDialog's loading field and its two buttons to the dialog's layout, and removes
 * those links in unbind. The constructor looks up each view by ID from the window's decor view,
 * sets the field, and installs debouncing listeners that forward to onViewClicked. The button
 * views are kept here only so that unbind can remove their listeners.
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

public class BackDialog_ViewBinding implements Unbinder {
    private BackDialog target;

    private View textNoListenerView;
    private View textYesListenerView;

    @UiThread
    public BackDialog_ViewBinding(BackDialog target) {
        // Looks up views in the dialog window's decor view, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackDialog_ViewBinding(final BackDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no LinearLayout with this ID.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_no, "method 'onViewClicked'");
        textNoListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_yes, "method 'onViewClicked'");
        textYesListenerView = view;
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
        BackDialog target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;

        // Clearing the listeners removes the views' references to the dialog.
        textNoListenerView.setOnClickListener(null);
        textNoListenerView = null;
        textYesListenerView.setOnClickListener(null);
        textYesListenerView = null;
    }
}
