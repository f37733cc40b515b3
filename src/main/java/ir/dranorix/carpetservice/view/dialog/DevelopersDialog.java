/*
 * Shows the about dialog; its title bar is removed and its views are filled in onCreate, which
 * runs the first time the dialog is shown.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.Utility;

/**
 * About dialog: the app's name and version; its button closes it.
 */
public class DevelopersDialog extends Dialog {

    public DevelopersDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Window rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_developers);
        ((TextView) findViewById(R.id.text_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.text_version)).setText(
                getContext().getString(R.string.version) + " " + Utility.getAppVersion(getContext()));
        findViewById(R.id.text_close).setOnClickListener(v -> dismiss());
    }
}
