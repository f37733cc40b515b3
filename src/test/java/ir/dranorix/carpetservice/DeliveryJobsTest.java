/*
 * Tests the driver's delivery list end to end against the test server from ServerTest. Every test
 * goes in through openDeliveryList, which logs in as the driver, taps the home grid's first tile,
 * waits for the list's adapter and clears old toasts. Between steps, tests edit or refuse the
 * server's tables and endpoints, pull to reload, and wait for the adapter to change. Rows, dialogs
 * and started intents are checked against the values stored on the server.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import ir.dranorix.carpetservice.view.ListDetailActivity;
import ir.dranorix.carpetservice.view.MainActivity;
import ir.dranorix.carpetservice.view.PlayListActivity;
import ir.dranorix.carpetservice.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The delivery list, its order, its print view and a delivery's detail. */
public class DeliveryJobsTest extends ServerTest {

    @Test
    public void deliveryListShowsReadyInvoicesAndReloadsOnPull() throws Exception {
        PlayListActivity list = openDeliveryList();
        RecyclerView rv = rows(list);
        // Only the invoices marked ready for delivery are listed, two of them here.
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        // This total matches the invoice detail test: 1,020,000 less a 10% discount of 102,000 is
        // 918,000, and 9% tax on that adds 82,620, giving 1,000,620.
        assertEquals("جمع مبلغ : 1,000,620", text(first, R.id.Price));
        assertEquals("شماره فاکتور : 5001", text(first, R.id.factor));
        assertEquals("تاریخ فاکتور : 1405/09/12", text(first, R.id.factor_date));
        assertEquals("حسین کریمی - 1102", text(first, R.id.Title));
        assertEquals("نارمک، میدان هفت حوض، خیابان گلبرگ، پلاک ۹", text(first, R.id.address));
        assertEquals("فرش‌ها آماده تحویل است - شسته و بسته‌بندی شد", text(first, R.id.desc));
        assertEquals("تاریخ پخشی : 1405/09/25", text(first, R.id.text_date));
        assertEquals("T-205", text(first, R.id.text_track_number));
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_problems).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_services).getVisibility());
        View second = row(rv, 1);
        assertEquals("شماره فاکتور : 5002", text(second, R.id.factor));
        // The second invoice has no services, so its services icon is hidden; its problems icon is
        // not checked.
        assertEquals(View.GONE, second.findViewById(R.id.image_services).getVisibility());

        // Marking every invoice as not ready means the next pull has to return an empty list,
        // which the screen reports with the list_empty toast.
        for (JsonElement e : server.table("invoices")) e.getAsJsonObject().addProperty("ReadyForDeliver", "0");
        pull(list);
        // The reload is asynchronous, so the test waits for the count to reach zero before reading
        // the toast.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 0);
        assertEquals(list.getString(R.string.list_empty), toast());
    }

    @Test
    public void rowActionsDialPhonesAndMap() {
        // CALL_PHONE is granted before the call buttons are tapped, yet the intent checked is
        // still ACTION_DIAL with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PlayListActivity list = openDeliveryList();
        RecyclerView rv = rows(list);
        row(rv, 0).findViewById(R.id.call).performClick();
        assertEquals("tel:09122222222", startedAction(list, Intent.ACTION_DIAL).getDataString());

        row(rv, 1).findViewById(R.id.phones).performClick();
        // The phones button opens a dialog listing the customer's two numbers; tapping the second
        // one dials it.
        RecyclerView phones = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_phone);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has been laid out,
        // so each list is laid out before its rows are read.
        laidOut(phones);
        assertEquals(2, phones.getAdapter().getItemCount());
        assertEquals("02122223333", text(row(phones, 1), R.id.text_number));
        row(phones, 1).performClick();
        assertEquals("tel:02122223333", startedAction(list, Intent.ACTION_DIAL).getDataString());

        View map = row(rv, 0).findViewById(R.id.image_location);
        assertEquals(View.VISIBLE, map.getVisibility());
        map.performClick();
        // The map button opens a Google Maps directions URL whose daddr is the first invoice's
        // latitude and longitude, with four decimals each.
        assertEquals("http://maps.google.com/maps?daddr=35.7370,51.5010",
                startedAction(list, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void reorderIsStoredAndShownOnNextLoad() throws Exception {
        PlayListActivity list = openDeliveryList();
        RecyclerView rv = rows(list);
        // The first edit tap switches the list to move mode, which shows the drag handles; the
        // second tap saves the order.
        list.findViewById(R.id.imageViewEdit).performClick();
        laidOut(rv);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.image_move).getVisibility());
        ((PlayListActivity.RecyclerListItemAdapter) rv.getAdapter()).onItemMove(0, 1);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        list.findViewById(R.id.imageViewEdit).performClick();
        assertEquals("ترتیب جدید ذخیره شد", toast());
        // Swapping rows 0 and 1 turns the order 101, 102 into 102, 101, so the server stores
        // SortIndex 0 for 102 and 1 for 101.
        assertEquals("1", invoice("101").get("SortIndex").getAsString());
        assertEquals("0", invoice("102").get("SortIndex").getAsString());

        RecyclerView.Adapter<?> before = rv.getAdapter();
        pull(list);
        // A completed reload installs a new adapter, so a change of reference is the signal that
        // fresh data has arrived.
        waitFor(() -> rv.getAdapter() != before);
        laidOut(rv);
        // The stored SortIndex, not the invoice number, decides the order after the reload.
        assertEquals("شماره فاکتور : 5002", text(row(rv, 0), R.id.factor));
        assertEquals("شماره فاکتور : 5001", text(row(rv, 1), R.id.factor));
    }

    @Test
    public void printOpensTheListHtml() {
        PlayListActivity list = openDeliveryList();
        list.findViewById(R.id.image_print).performClick();
        Intent web = started(list, WebViewActivity.class.getName());
        String html = web.getStringExtra("data");
        assertTrue(html.contains("لیست پخش"));
        // The print HTML lists the invoices in the same order as the screen, 5001 before 5002, and
        // the list screen finishes once WebViewActivity starts.
        assertTrue(html.indexOf("5001") < html.indexOf("5002"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void printIsRefusedWithout345() {
        // Removing the driver's 345 row before opening the list leaves the print button without
        // permission, so the tap only shows a toast and the screen stays open.
        server.table("permissions").asList().removeIf(p ->
                p.getAsJsonObject().get("UserName").getAsString().equals("driver")
                        && p.getAsJsonObject().get("PermissionMenuID").getAsString().equals("345"));
        PlayListActivity list = openDeliveryList();
        list.findViewById(R.id.image_print).performClick();
        assertEquals("شما به چاپ لیست پخشی دسترسی ندارید", toast());
        assertFalse(list.isFinishing());
    }

    @Test
    public void refusedPrintsShowTheServersMessage() {
        // Both print endpoints answer 500, so the list print and the detail's register button each
        // show the server's refusal message and neither screen finishes.
        server.refuse("driver/show-master-invoice-factors", 500);
        server.refuse("driver/show-collect-factor", 500);
        PlayListActivity list = openDeliveryList();
        list.findViewById(R.id.image_print).performClick();
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertFalse(list.isFinishing());
        row(rows(list), 0).performClick();
        ListDetailActivity detail = next(list, ListDetailActivity.class);
        // Toasts are reset here so the check below sees the detail screen's toast, not the one
        // left by the list.
        ShadowToast.reset();
        detail.findViewById(R.id.TxtRegister).performClick();
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void detailShowsTheInvoiceAndOpensItsHtml() {
        PlayListActivity list = openDeliveryList();
        row(rows(list), 0).performClick();
        ListDetailActivity detail = next(list, ListDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("حسین کریمی", text(screen, R.id.txt_name));
        assertEquals("1405/09/25", text(screen, R.id.txt_Deliver_date));
        // The tax field shows a leading space, then the word and then the number, exactly as
        // asserted.
        assertEquals(" درصد 9", text(screen, R.id.txt_tax));
        assertEquals("1,000,620", text(screen, R.id.txt_amount));
        RecyclerView lines = detail.findViewById(R.id.RvFactorDetail);
        laidOut(lines);
        assertEquals(2, lines.getAdapter().getItemCount());
        View line = row(lines, 0);
        assertEquals("فرش ماشینی ۷۰۰ شانه", text(line, R.id.text_stuff));
        assertEquals("720,000", text(line, R.id.text_sum));
        assertEquals("لکه\u200cگیری", text(line, R.id.txt_services));
        assertEquals("پارگی", text(line, R.id.text_problem));
        // A line with no services shows this placeholder text instead of an empty field.
        assertEquals("ندارد", text(row(lines, 1), R.id.txt_services));

        detail.findViewById(R.id.TxtRegister).performClick();
        Intent web = started(detail, WebViewActivity.class.getName());
        assertTrue(web.getStringExtra("data").contains("فاکتور شماره 5001"));
        // The masterId extra carries the invoice's ID, 101, while the HTML shows its number, 5001.
        assertEquals("101", web.getStringExtra("masterId"));
        assertTrue(detail.isFinishing());
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    private PlayListActivity openDeliveryList() {
        // Position 0 of the home grid is the delivery-list tile, the same tile that HomeJobsTest
        // expects to open PlayListActivity.
        MainActivity home = loginDriver();
        RecyclerView grid = home.findViewById(R.id.Rv_grid);
        laidOut(grid);
        row(grid, 0).performClick();
        PlayListActivity list = next(home, PlayListActivity.class);
        waitFor(() -> rows(list).getAdapter() != null);
        laidOut(rows(list));
        // Toasts from loading are cleared so that each test's toast() reads only what its own
        // steps produced.
        ShadowToast.reset();
        return list;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.RvTransaction);
    }
}
