/*
 * Assigns LoginActivity's five annotated view fields from its layout and nulls them again on
 * unbind, with no click listeners; the login text view is left for the activity to find itself.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the activity's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", CustomEditTextView.class);
        target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", CustomEditTextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CustomEditTextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.pass = null;
        target.code = null;
        target.loading = null;
        target.version = null;
    }
}
