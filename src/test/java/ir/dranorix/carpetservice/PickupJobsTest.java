/*
 * Robolectric tests for the driver's pickup list, run against the stub server that ServerTest
 * starts for each test. Each test logs in as the driver, taps position 1 of the home grid and
 * waits for the list adapter before checking rows, dialogs, started intents and toasts. Reordering
 * and confirming are checked twice: in the server's "collects" table through collect, and on
 * screen after a pull-to-refresh replaces the adapter. Failure cases use server.refuse or
 * server.stop and check the toast and the state left behind.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.view.CollectiveDetailActivity;
import ir.dranorix.carpetservice.view.CollectiveListActivity;
import ir.dranorix.carpetservice.view.FactorDetailActivity;
import ir.dranorix.carpetservice.view.MainActivity;
import ir.dranorix.carpetservice.view.OrdersActivity;
import ir.dranorix.carpetservice.view.RegisterFactorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pickup list, its order, confirming a pickup and a customer's history. */
public class PickupJobsTest extends ServerTest {

    @Test
    public void pickupListShowsOpenEntriesWithTheirActions() {
        // Granted before the list is built, so the print and permission-refresh icons are checked
        // with the call permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CollectiveListActivity list = openPickupList();
        assertEquals(View.GONE, list.findViewById(R.id.image_print).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.image_permission_refresh).getVisibility());
        RecyclerView rv = list.findViewById(R.id.RvTransaction);
        // The server gives three open entries, shown in the order T-201, T-202, T-203 as the last
        // three asserts expect.
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("مریم احمدی - 1101", text(first, R.id.Title));
        assertEquals("تجریش، خیابان دربند، کوچه لاله، پلاک ۴", text(first, R.id.address));
        assertEquals("دو تخته فرش، زنگ واحد ۴", text(first, R.id.desc));
        assertEquals("تاریخ جمعی : 1405/09/22", text(first, R.id.text_date));
        assertEquals("T-201", text(first, R.id.text_track_number));
        assertEquals("T-202", text(row(rv, 1), R.id.text_track_number));
        assertEquals("T-203", text(row(rv, 2), R.id.text_track_number));

        // The call icon dials the entry's first number; the phones icon instead opens a dialog
        // that lists both numbers, and tapping one dials that number.
        first.findViewById(R.id.call).performClick();
        assertEquals("tel:09121111111", startedAction(list, Intent.ACTION_DIAL).getDataString());
        first.findViewById(R.id.phones).performClick();
        RecyclerView phones = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_phone);
        // The dialog's list has no row views until it is measured and laid out, and row() needs
        // them.
        laidOut(phones);
        assertEquals(2, phones.getAdapter().getItemCount());
        row(phones, 1).performClick();
        assertEquals("tel:02122223333", startedAction(list, Intent.ACTION_DIAL).getDataString());
        first.findViewById(R.id.image_location).performClick();
        assertEquals("http://maps.google.com/maps?daddr=35.8041,51.4267",
                startedAction(list, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void reorderIsStoredAndShownOnNextLoad() throws Exception {
        CollectiveListActivity list = openPickupList();
        RecyclerView rv = list.findViewById(R.id.RvTransaction);
        // The first tap enters sort mode, which shows a move handle on each row.
        list.findViewById(R.id.imageViewEdit).performClick();
        laidOut(rv);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.image_move).getVisibility());
        ((CollectiveListActivity.RecyclerListItemAdapter) rv.getAdapter()).onItemMove(2, 0);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        // The second tap leaves sort mode and sends the new order to the server.
        list.findViewById(R.id.imageViewEdit).performClick();
        assertEquals("ترتیب جدید ذخیره شد", toast());
        assertEquals("0", collect("203").get("SortIndex").getAsString());
        assertEquals("1", collect("201").get("SortIndex").getAsString());
        assertEquals("2", collect("202").get("SortIndex").getAsString());

        // A reload installs a new adapter, so keeping the old one lets waitFor tell when the
        // server's reply has been applied.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        pull(list);
        waitFor(() -> rv.getAdapter() != before);
        laidOut(rv);
        assertEquals("T-203", text(row(rv, 0), R.id.text_track_number));
        assertEquals("T-201", text(row(rv, 1), R.id.text_track_number));
    }

    @Test
    public void aReloadInSortModeKeepsTheHandles() throws Exception {
        CollectiveListActivity list = openPickupList();
        RecyclerView rv = list.findViewById(R.id.RvTransaction);
        // click() runs the looper after tapping, so the later pull is not held back by the click
        // debouncer.
        click(list.findViewById(R.id.imageViewEdit));
        RecyclerView.Adapter<?> before = rv.getAdapter();
        pull(list);
        waitFor(() -> rv.getAdapter() != before);
        laidOut(rv);
        // After the reload the edit button is still selected and the new rows still show their
        // handles.
        assertTrue(list.findViewById(R.id.imageViewEdit).isSelected());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.image_move).getVisibility());
    }

    @Test
    public void aFailedLoadLeavesTheEditButtonIdle() {
        // Refused before login, so the list's first load fails with a 500.
        server.refuse("driver/show-customer", 500);
        MainActivity home = loginDriver();
        // Clears the login toasts so that toast() returns the list's error toast.
        ShadowToast.reset();
        row(laidOut(home.findViewById(R.id.Rv_grid)), 1).performClick();
        CollectiveListActivity list = next(home, CollectiveListActivity.class);
        assertEquals("درخواست توسط سرور رد شد", toast());
        // With no loaded data, tapping edit leaves the button unselected.
        click(list.findViewById(R.id.imageViewEdit));
        assertFalse(list.findViewById(R.id.imageViewEdit).isSelected());
    }

    @Test
    public void aPullWithoutTheServerStopsTheSpinner() throws Exception {
        CollectiveListActivity list = openPickupList();
        // The server stops only after the list has loaded, so only the pull meets the connection
        // error.
        server.stop();
        pull(list);
        assertEquals(list.getString(R.string.connection_error), toast());
        // pull() sets the spinner on, so a failed request must turn it off again.
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
    }

    @Test
    public void confirmingAPickupMarksItDoneAndOpensItsInvoice() throws Exception {
        CollectiveListActivity list = openPickupList();
        RecyclerView rv = list.findViewById(R.id.RvTransaction);
        row(rv, 0).performClick();
        CollectiveDetailActivity detail = next(list, CollectiveDetailActivity.class);
        assertEquals("مریم احمدی", text(detail.getWindow().getDecorView(), R.id.txt_name));
        assertEquals("T-201", text(detail.getWindow().getDecorView(), R.id.txt_track_number));
        // Saving marks the pickup Done on the server, finishes the detail screen and opens an
        // invoice for the same customer.
        detail.findViewById(R.id.save).performClick();
        RegisterFactorActivity invoice = next(detail, RegisterFactorActivity.class);
        assertTrue(collect("201").get("Done").getAsBoolean());
        assertTrue(detail.isFinishing());
        assertEquals("مریم احمدی", text(invoice.getWindow().getDecorView(), R.id.txt_customer_name));
        // The invoice screen keeps the customer id in a static field, which is 11 for the first
        // entry.
        assertEquals("11", RegisterFactorActivity.CUSTOMER_ID);

        RecyclerView.Adapter<?> before = rv.getAdapter();
        pull(list);
        waitFor(() -> rv.getAdapter() != before);
        laidOut(rv);
        // After the pull, the done pickup is no longer listed, so T-202 moves up to the first row.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("T-202", text(row(rv, 0), R.id.text_track_number));
    }

    @Test
    public void aRefusedConfirmationKeepsTheDetailOpen() {
        CollectiveListActivity list = openPickupList();
        row(list.findViewById(R.id.RvTransaction), 0).performClick();
        CollectiveDetailActivity detail = next(list, CollectiveDetailActivity.class);
        // Refused only after the detail has opened, so that only the confirmation request fails.
        server.refuse("driver/done-collect-list", 500);
        detail.findViewById(R.id.save).performClick();
        assertEquals("درخواست توسط سرور رد شد", toast());
        // On refusal the detail stays open, so the driver can try again.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void historyShowsOnlyThatCustomersInvoicesWithoutPrintOrEdit() {
        CollectiveListActivity list = openPickupList();
        // Row 1 is T-202, whose customer is 12.
        row(list.findViewById(R.id.RvTransaction), 1).performClick();
        CollectiveDetailActivity detail = next(list, CollectiveDetailActivity.class);
        detail.findViewById(R.id.imageViewHistory).performClick();
        OrdersActivity orders = next(detail, OrdersActivity.class);
        RecyclerView rv = orders.findViewById(R.id.RvOrdersHistory);
        // The history loads from the server after the screen opens, so there is no adapter until
        // the reply arrives.
        waitFor(() -> rv.getAdapter() != null);
        laidOut(rv);
        // Customer 12 has invoice 5001 only; the driver's 5002 (customer 11) and 5003 (customer 13) are left out.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("5001", text(row(rv, 0), R.id.title));

        row(rv, 0).performClick();
        FactorDetailActivity factor = next(orders, FactorDetailActivity.class);
        // Invoices opened from history are shown read-only, with print and edit hidden.
        assertEquals(View.GONE, factor.findViewById(R.id.image_print).getVisibility());
        assertEquals(View.GONE, factor.findViewById(R.id.TxtEdit).getVisibility());
    }

    /**
     * Logs in, opens the pickup list from position 1 of the home grid, waits for its rows and
     * clears earlier toasts so later toast() calls see only toasts the test causes.
     */
    private CollectiveListActivity openPickupList() {
        MainActivity home = loginDriver();
        RecyclerView grid = home.findViewById(R.id.Rv_grid);
        laidOut(grid);
        row(grid, 1).performClick();
        CollectiveListActivity list = next(home, CollectiveListActivity.class);
        RecyclerView rv = list.findViewById(R.id.RvTransaction);
        waitFor(() -> rv.getAdapter() != null);
        laidOut(rv);
        ShadowToast.reset();
        return list;
    }

    /**
     * Looks up a pickup by ID in the server's "collects" table; record throws an AssertionError if
     * no row has that ID.
     */
    private JsonObject collect(String id) {
        return record("collects", "ID", id);
    }
}
