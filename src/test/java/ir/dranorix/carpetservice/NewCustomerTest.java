/*
 * Drives the add-customer form from the driver's home grid and checks the toasts the form shows
 * and the rows the test server stores. Each test logs in, opens the form, fills its three fields
 * and picks a quarter through the quarter dialog's search. register clicks the button and returns
 * the toast raised by that click alone. After a successful register, the test reads the last
 * customer and address rows to confirm that they are linked.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.view.AddCustomerActivity;
import ir.dranorix.carpetservice.view.CollectiveListActivity;
import ir.dranorix.carpetservice.view.MainActivity;
import ir.dranorix.carpetservice.view.dialog.QuartersDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register a new customer from the home screen's new-customer tile. */
public class NewCustomerTest extends ServerTest {

    @Test
    public void registersTheCustomerWithTypeAddressAndQuarter() {
        AddCustomerActivity form = openForm();
        Spinner type = form.findViewById(R.id.spinner_type);
        // The person-type spinner starts on its first entry. Choosing position 1 is what makes the
        // stored PersonTypeID come out as 2 further down.
        assertEquals(0, type.getSelectedItemPosition());
        type.setSelection(1);
        fill(form, "مریم نوری", "09124444444", "ونک، خیابان ملاصدرا، پلاک ۱۰");
        pickQuarter(form, "ونک");
        // The label shows the whole path of the picked quarter, not only the searched name.
        assertEquals("شمال - منطقه ۳ - ونک", ((TextView) form.findViewById(R.id.text_quarter)).getText().toString());

        assertEquals("مشتری با موفقیت ثبت شد", register(form));
        // A successful register goes on to the collective list screen.
        started(form, CollectiveListActivity.class.getName());
        JsonObject customer = last(server.table("customers"));
        assertEquals("مریم نوری", customer.get("FullName").getAsString());
        assertEquals("09124444444", customer.get("Mobile").getAsString());
        // The stored Password must not be the plain mobile number, even though both are derived
        // from the same form.
        assertNotEquals("09124444444", customer.get("Password").getAsString());
        assertEquals("2", customer.get("PersonTypeID").getAsString());
        JsonObject address = last(server.table("addresses"));
        // The address row points back at the new customer through CustomerID.
        assertEquals(customer.get("ID").getAsString(), address.get("CustomerID").getAsString());
        assertEquals("ونک، خیابان ملاصدرا، پلاک ۱۰", address.get("FullAddress").getAsString());
        assertEquals("2", address.get("QuarterID").getAsString());
    }

    @Test
    public void refusesAShortMobileNoQuarterAndATakenMobile() {
        // The three refusals are hit in order: mobile length, then a missing quarter, then a
        // mobile the server already holds. Each step clears only the check before it.
        AddCustomerActivity form = openForm();
        // "0912444" is seven digits, so it fails the mobile check before the quarter is
        // considered.
        fill(form, "مریم نوری", "0912444", "خیابان ملاصدرا");
        assertEquals("لطفا شماره موبایل را پرکنید", register(form));
        // A well-formed mobile passes the local mobile check, so the missing quarter is now what
        // stops the register.
        fill(form, "مریم نوری", "09121111111", "خیابان ملاصدرا");
        assertEquals("لطفا محله را انتخاب کنید", register(form));
        pickQuarter(form, "تجریش");
        // With every local check passed, the server refuses the mobile as already registered.
        assertEquals("این شماره موبایل قبلاً ثبت شده است", register(form));
        assertFalse(form.isFinishing());
        // The customers table still holds its three seeded rows, so none of the three refused
        // attempts stored anything.
        assertEquals(3, server.table("customers").size());
    }

    @Test
    public void aRefusedPersonTypeListHidesTheLoading() {
        loginDriver();
        // Clears earlier toasts so that toast() reads only the message raised while this screen
        // opens.
        ShadowToast.reset();
        // A refusal answered with status 200 must still be reported as a refusal and must hide the
        // loading view.
        server.refuse("customer/person-type", 200);
        AddCustomerActivity form = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertEquals(View.GONE, form.findViewById(R.id.loading).getVisibility());
        server.refuse("customer/person-type", 500);
        AddCustomerActivity again = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        // With a 500 refusal only the loading view is checked, and the test waits for it because
        // it may hide after setup returns.
        waitFor(() -> again.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    private static AddCustomerActivity openForm() {
        MainActivity main = loginDriver();
        RecyclerView grid = main.findViewById(R.id.Rv_grid);
        // RecyclerView creates its row views only after measure and layout, so the tile at adapter
        // position 4 exists only after these two calls.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        AddCustomerActivity form = next(main, AddCustomerActivity.class);
        Spinner type = form.findViewById(R.id.spinner_type);
        // Person types arrive from the server, and the spinner has no adapter until they do.
        waitFor(() -> type.getAdapter() != null);
        return form;
    }

    private static void fill(AddCustomerActivity form, String name, String mobile, String address) {
        ((EditText) form.findViewById(R.id.edit_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.edit_address)).setText(address);
    }

    /** Opens the quarter dialog, searches it and taps the only row left. */
    private static void pickQuarter(AddCustomerActivity form, String search) {
        form.findViewById(R.id.text_quarter).performClick();
        // The dialog opens asynchronously, so the test waits until the newest dialog is a
        // QuartersDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QuartersDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.auto_search)).setText(search);
        RecyclerView rows = dialog.findViewById(R.id.recycler_list);
        // Waiting for exactly one row makes the search text decide which quarter gets tapped.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Taps register and returns the toast it brings. */
    private static String register(AddCustomerActivity form) {
        // Counting toasts before the click keeps an earlier toast from satisfying the wait.
        int before = ShadowToast.shownToastCount();
        form.findViewById(R.id.textRegister).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast().toString();
    }
}
