/*
 * Shows a dialog with no title bar and a vertical list of the phones it was given, built in
 * onCreate when the dialog is first created.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.CustomerPhoneModel;
import ir.dranorix.carpetservice.view.adapter.CustomerPhoneAdapter;

import java.util.List;

/**
 * Lists a customer's phone numbers; tapping one dials it (CustomerPhoneAdapter does that).
 */
public class CustomerPhoneDialog extends Dialog {
    private final Activity activity;
    private final List<CustomerPhoneModel> phones;

    /**
     * The activity is both the dialog's context and the adapter's; the phone list is stored as
     * passed and only read in onCreate.
     */
    public CustomerPhoneDialog(Activity activity, List<CustomerPhoneModel> phones) {
        super(activity);
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customer_phone);
        RecyclerView recycler = findViewById(R.id.recycler_phone);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CustomerPhoneAdapter(activity, phones));
    }
}
