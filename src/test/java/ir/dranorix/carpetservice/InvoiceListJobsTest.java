/*
 * Tests OrdersActivity, reached from the home grid's third tile, and the detail, signing, printing
 * and address screens it leads to. Every test starts from openList, which logs in as the driver
 * and waits for the list's adapter. Rows are found by laying out the RecyclerView and reading the
 * title of each view holder. Tests change server tables, refuse endpoints or stop the server
 * between steps, then check what the screens, dialogs, toasts and stored rows show. Asynchronous
 * loads are awaited with waitFor, usually on a new adapter, a row count or the loading view going
 * away.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.helper.ItemTouchHelperAdapter;
import ir.dranorix.carpetservice.view.FactorDetailActivity;
import ir.dranorix.carpetservice.view.FinalFactorActivity;
import ir.dranorix.carpetservice.view.MainActivity;
import ir.dranorix.carpetservice.view.OrdersActivity;
import ir.dranorix.carpetservice.view.RegisterFactorActivity;
import ir.dranorix.carpetservice.view.SignFactorActivity;
import ir.dranorix.carpetservice.view.WebViewActivity;
import ir.dranorix.carpetservice.view.dialog.AddAddressDialog;
import ir.dranorix.carpetservice.view.dialog.CustomerPhoneDialog;
import ir.dranorix.carpetservice.view.dialog.PrintTicketDialog;
import ir.dranorix.carpetservice.view.dialog.QuartersDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invoice list from the home screen's third tile and the screens it leads to. */
public class InvoiceListJobsTest extends ServerTest {

    // ---- jobs ---------------------------------------------------------------------------------------------

    @Test
    public void listShowsSearchesSortsRefreshesAndOffersRowActions() throws Exception {
        OrdersActivity orders = openList();
        // By default the invoices are listed by number, ascending.
        assertEquals(Arrays.asList("5001", "5002", "5003"), numbers(orders));
        View first = row(orders, 0);
        assertEquals("1405/09/12", text(first, R.id.date));
        assertEquals("حسین کریمی", text(first, R.id.deliver));
        assertEquals("نارمک، میدان هفت حوض، خیابان گلبرگ، پلاک ۹", text(first, R.id.address));
        assertEquals("علی رانندگان", text(first, R.id.collect));
        assertEquals(View.GONE, first.findViewById(R.id.image_draft).getVisibility());
        // Only the third invoice, 5003, is a draft and shows the draft icon; it is also the one
        // the signing tests complete.
        assertEquals(View.VISIBLE, row(orders, 2).findViewById(R.id.image_draft).getVisibility());

        ((EditText) orders.findViewById(R.id.edt_search)).setText("5002");
        // The search box filters by invoice number, and clearing it brings all three rows back;
        // both changes are applied asynchronously.
        waitFor(() -> numbers(orders).equals(List.of("5002")));
        ((EditText) orders.findViewById(R.id.edt_search)).setText("");
        waitFor(() -> numbers(orders).size() == 3);

        click(orders.findViewById(R.id.imageViewSort));
        // Each tap on the sort button reverses the order, so two taps bring back the ascending
        // list.
        assertEquals(Arrays.asList("5003", "5002", "5001"), numbers(orders));
        click(orders.findViewById(R.id.imageViewSort));
        assertEquals(Arrays.asList("5001", "5002", "5003"), numbers(orders));

        invoice("101").addProperty("Description", "تازه");
        pull(orders);
        // A Description changed on the server shows up after a pull, so a pull fetches the rows
        // again instead of reusing the old ones.
        waitFor(() -> "تازه".equals(text(row(orders, 0), R.id.desc)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(orders, 0).findViewById(R.id.call).performClick();
        // The row actions act as in the delivery list: dial the primary number, open directions,
        // and list two phones where tapping the second dials it.
        assertEquals("tel:09122222222", startedAction(orders, Intent.ACTION_DIAL).getDataString());
        row(orders, 0).findViewById(R.id.image_location).performClick();
        assertEquals("http://maps.google.com/maps?daddr=35.7370,51.5010", startedAction(orders, Intent.ACTION_VIEW).getDataString());
        row(orders, 1).findViewById(R.id.phones).performClick();
        Dialog phones = ShadowDialog.getLatestDialog();
        assertTrue(phones instanceof CustomerPhoneDialog);
        RecyclerView phoneList = laidOut(phones.findViewById(R.id.recycler_phone));
        assertEquals(2, phoneList.getAdapter().getItemCount());
        phoneList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("tel:02122223333", startedAction(orders, Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void aReloadKeepsTheSortOrderAndTheSearch() throws Exception {
        OrdersActivity orders = openList();
        click(orders.findViewById(R.id.imageViewSort));
        // The adapter reference is kept so the wait below can tell when the reload has replaced
        // it.
        RecyclerView.Adapter<?> before = list(orders).getAdapter();
        pull(orders);
        waitFor(() -> list(orders).getAdapter() != before);
        // The descending sort chosen before the pull is still applied to the reloaded rows.
        assertEquals(Arrays.asList("5003", "5002", "5001"), numbers(orders));
        ((EditText) orders.findViewById(R.id.edt_search)).setText("5002");
        waitFor(() -> numbers(orders).equals(List.of("5002")));
        RecyclerView.Adapter<?> searched = list(orders).getAdapter();
        pull(orders);
        waitFor(() -> list(orders).getAdapter() != searched);
        // The search text also survives a reload: the new adapter is filtered to 5002 again.
        waitFor(() -> numbers(orders).equals(List.of("5002")));
    }

    @Test
    public void reorderIsStoredAndFollowedByTheNextLoad() {
        OrdersActivity orders = openList();
        click(orders.findViewById(R.id.imageViewEdit));
        assertEquals(View.VISIBLE, row(orders, 0).findViewById(R.id.image_move).getVisibility());
        ItemTouchHelperAdapter adapter = (ItemTouchHelperAdapter) list(orders).getAdapter();
        adapter.onItemMove(0, 1);
        // Moving 0 to 1 and then 1 to 2 turns 5001, 5002, 5003 into 5002, 5003, 5001. Invoice 102
        // gets SortIndex 0 and 101 gets 2, and reopening the list shows that order.
        adapter.onItemMove(1, 2);
        ShadowToast.reset();
        click(orders.findViewById(R.id.imageViewEdit));
        assertEquals("ترتیب جدید ذخیره شد", toast());
        assertEquals("2", invoice("101").get("SortIndex").getAsString());
        assertEquals("0", invoice("102").get("SortIndex").getAsString());

        OrdersActivity again = openList();
        assertEquals(Arrays.asList("5002", "5003", "5001"), numbers(again));
    }

    @Test
    public void reorderUnderASearchMovesTheShownInvoices() {
        // Renumbering 102 to 6002 makes the search for 500 hide it, so only 5001 and 5003 take
        // part in the move.
        invoice("102").addProperty("Number", "6002");
        OrdersActivity orders = openList();
        ((EditText) orders.findViewById(R.id.edt_search)).setText("500");
        waitFor(() -> numbers(orders).equals(List.of("5001", "5003")));
        click(orders.findViewById(R.id.imageViewEdit));
        ((ItemTouchHelperAdapter) list(orders).getAdapter()).onItemMove(1, 0);
        ShadowToast.reset();
        click(orders.findViewById(R.id.imageViewEdit));
        assertEquals("ترتیب جدید ذخیره شد", toast());
        // Moving 5003 above 5001 swaps the two shown invoices into the slots they held, 0 and 2,
        // while the hidden 102 keeps slot 1. That gives SortIndex 0 for 103, 1 for 102 and 2 for
        // 101.
        assertEquals("0", invoice("103").get("SortIndex").getAsString());
        assertEquals("1", invoice("102").get("SortIndex").getAsString());
        assertEquals("2", invoice("101").get("SortIndex").getAsString());
    }

    @Test
    public void detailShowsLinesTotalsAndCommissions() {
        FactorDetailActivity detail = openDetail(openList(), 0);
        RecyclerView lines = laidOut(detail.findViewById(R.id.RvFactorDetail));
        assertEquals(2, lines.getAdapter().getItemCount());
        View line = lines.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("فرش ماشینی ۷۰۰ شانه", text(line, R.id.text_stuff));
        assertEquals("لکه‌گیری", text(line, R.id.txt_services));
        assertEquals("پارگی", text(line, R.id.text_problem));
        // The totals agree with each other: 10% of 1,020,000 is 102,000, leaving 918,000, and 9%
        // tax brings it to 1,000,620. The percentages are shown as bare numbers.
        assertEquals("1,020,000", text(detail, R.id.sumFactor));
        assertEquals("102,000", text(detail, R.id.SumDiscount));
        assertEquals("10", text(detail, R.id.DiscountPercent));
        assertEquals("9", text(detail, R.id.ValueAddedTaxPercent));
        assertEquals("1,000,620", text(detail, R.id.TotalPrice));
        // 5001 is not a draft, so the signing card stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.card_sign).getVisibility());

        // Tapping the label reveals the commission list at once, but its adapter is set later, so
        // the test waits before counting the three rows.
        detail.findViewById(R.id.label).performClick();
        RecyclerView commissions = laidOut(detail.findViewById(R.id.RvFactorCommission));
        assertEquals(View.VISIBLE, commissions.getVisibility());
        waitFor(() -> commissions.getAdapter() != null);
        assertEquals(3, commissions.getAdapter().getItemCount());
        laidOut(commissions);
        assertEquals("پورسانت جمع‌آوری", text(commissions.findViewHolderForAdapterPosition(0).itemView, R.id.text_title));
    }

    @Test
    public void signingADraftEndsIt() {
        FactorDetailActivity detail = openDetail(openList(), 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_sign).getVisibility());
        // The test waits until loading is hidden before tapping sign, so the sign button is
        // pressed only after the detail has finished loading.
        waitFor(() -> detail.findViewById(R.id.loading).getVisibility() == View.GONE);
        detail.findViewById(R.id.TxtSign).performClick();
        SignFactorActivity sign = next(detail, SignFactorActivity.class);
        assertEquals("5003", text(sign, R.id.text_factor));
        assertEquals("1,550,000", text(sign, R.id.text_sum));
        // No discount applies here: 1,550,000 plus 9% tax of 139,500 gives 1,689,500. The
        // agreement text is the workshop's Footer.
        assertEquals("1,689,500", text(sign, R.id.text_total));
        assertEquals(server.table("workshops").get(0).getAsJsonObject().get("Footer").getAsString(), text(sign, R.id.agreement));

        ((CheckBox) sign.findViewById(R.id.chkRemember)).setChecked(true);
        // The checkbox is ticked and a stroke drawn before sending, so the send goes through. The
        // server then clears IsDraft, stores a non-empty signature, and the app moves on to
        // PrintTicketDialog.
        draw(sign.findViewById(R.id.simpleDrawing));
        sign.findViewById(R.id.text_send).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrintTicketDialog);
        assertEquals(0, invoice("103").get("IsDraft").getAsInt());
        assertFalse(invoice("103").get("Signature").getAsString().isEmpty());
    }

    @Test
    public void aBlankOrRefusedSignatureLeavesTheDraft() {
        FactorDetailActivity detail = openDetail(openList(), 2);
        waitFor(() -> detail.findViewById(R.id.loading).getVisibility() == View.GONE);
        detail.findViewById(R.id.TxtSign).performClick();
        SignFactorActivity sign = next(detail, SignFactorActivity.class);
        ((CheckBox) sign.findViewById(R.id.chkRemember)).setChecked(true);
        ShadowToast.reset();
        click(sign.findViewById(R.id.text_send));
        // An empty drawing is refused on the device with a toast, even with the checkbox ticked.
        assertEquals("گرفتن امضا الزامی می باشد", ShadowToast.getTextOfLatestToast());

        draw(sign.findViewById(R.id.simpleDrawing));
        // When the server refuses the signature, the screen shows the server's message, does not
        // go on to printing, and the invoice stays a draft.
        server.refuse("driver/set-master-invoice-signature", 500);
        ShadowToast.reset();
        click(sign.findViewById(R.id.text_send));
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrintTicketDialog);
        assertEquals(1, invoice("103").get("IsDraft").getAsInt());
    }

    @Test
    public void printOpensTheInvoiceWithAndWithoutPrices() {
        OrdersActivity orders = openList();
        FactorDetailActivity detail = openDetail(orders, 0);
        // The yes choice prints with prices, so the HTML contains the payable-amount line; the no
        // choice leaves it out. Each choice opens WebViewActivity and finishes the detail.
        printDialog(detail).findViewById(R.id.text_yes).performClick();
        String html = started(detail, WebViewActivity.class.getName()).getStringExtra("data");
        assertTrue(html.contains("فاکتور شماره 5001") && html.contains("مبلغ قابل پرداخت"));
        assertTrue(detail.isFinishing());

        // The first detail has finished, so the second one is opened again from the same orders
        // screen.
        detail = openDetail(orders, 0);
        printDialog(detail).findViewById(R.id.text_no).performClick();
        html = started(detail, WebViewActivity.class.getName()).getStringExtra("data");
        assertTrue(html.contains("فاکتور شماره 5001") && !html.contains("مبلغ قابل پرداخت"));
    }

    @Test
    public void pickingAnAddressSetsTheDeliveryAddress() throws Exception {
        OrdersActivity orders = openList();
        AddAddressDialog dialog = addressDialog(orders, 1);
        RecyclerView addresses = laidOut(dialog.findViewById(R.id.RvItems));
        assertEquals(2, addresses.getAdapter().getItemCount());
        assertEquals("تجریش، خیابان دربند، کوچه لاله، پلاک ۴", text(addresses.findViewHolderForAdapterPosition(0).itemView, R.id.Title));
        ShadowToast.reset();
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("آدرس تحویل فاکتور ثبت شد", toast());
        // Picking the first address points invoice 102 at address 31.
        assertEquals("31", invoice("102").get("DeliveryAddressID").getAsString());
        // the dismissal's reload races the update, so the row is read after a pull that follows both
        waitFor(() -> orders.findViewById(R.id.loading).getVisibility() == View.GONE);
        pull(orders);
        waitFor(() -> orders.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("تجریش، خیابان دربند، کوچه لاله، پلاک ۴", text(row(orders, 1), R.id.address));
    }

    @Test
    public void aNewAddressWithAQuarterIsStoredAndSet() {
        OrdersActivity orders = openList();
        AddAddressDialog dialog = addressDialog(orders, 1);
        ((EditText) dialog.findViewById(R.id.edit_address)).setText("ونک، خیابان گاندی، پلاک ۷");
        // The quarter field opens QuartersDialog. Its search narrows the list to one quarter, and
        // that quarter's row text is formatted differently from the label the address dialog shows
        // once it is picked.
        dialog.findViewById(R.id.text_quarter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QuartersDialog);
        Dialog quarters = ShadowDialog.getLatestDialog();
        ((EditText) quarters.findViewById(R.id.auto_search)).setText("منطقه ۳ - ونک");
        RecyclerView quarterList = quarters.findViewById(R.id.recycler_list);
        waitFor(() -> quarterList.getAdapter().getItemCount() == 1);
        View quarter = laidOut(quarterList).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ونک (شمال، منطقه ۳)", text(quarter, R.id.text_name));
        quarter.performClick();
        assertEquals("شمال - منطقه ۳ - ونک", text(dialog.getWindow().getDecorView(), R.id.text_quarter));
        ShadowToast.reset();
        dialog.findViewById(R.id.text_register).performClick();
        assertEquals("آدرس تحویل فاکتور ثبت شد", toast());
        // The new address is the last row on the server, with QuarterID 2, and the invoice's
        // delivery address now points to its ID.
        JsonObject added = last(server.table("addresses"));
        assertEquals("ونک، خیابان گاندی، پلاک ۷", added.get("FullAddress").getAsString());
        assertEquals("2", added.get("QuarterID").getAsString());
        assertEquals(added.get("ID").getAsString(), invoice("102").get("DeliveryAddressID").getAsString());
    }

    @Test
    public void theFinalInvoiceChangesItsDeliveryAddressWhenEditing() {
        FactorDetailActivity detail = openDetail(openList(), 1);
        detail.findViewById(R.id.TxtEdit).performClick();
        RegisterFactorActivity register = next(detail, RegisterFactorActivity.class);
        // RegisterFactorActivity fills its static requestMasterItemsModels asynchronously; moving
        // on to the pre-invoice step before that list has items would carry no lines.
        waitFor(() -> !RegisterFactorActivity.requestMasterItemsModels.isEmpty());
        register.findViewById(R.id.TxtPreFactor).performClick();
        FinalFactorActivity fin = next(register, FinalFactorActivity.class);
        fin.findViewById(R.id.linear_edit_address).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddAddressDialog);
        RecyclerView addresses = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.RvItems));
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("تجریش، خیابان دربند، کوچه لاله، پلاک ۴", text(fin, R.id.txt_customer_address));
        // FinalFactorActivity updates its static customerDeliveryId and the shown address at once,
        // while the server's DeliveryAddressID follows asynchronously.
        assertEquals("31", FinalFactorActivity.customerDeliveryId);
        waitFor(() -> "31".equals(invoice("102").get("DeliveryAddressID").getAsString()));
    }

    // ---- branches -----------------------------------------------------------------------------------------

    @Test
    public void searchWithNoMatchEmptiesTheList() {
        OrdersActivity orders = openList();
        ((EditText) orders.findViewById(R.id.edt_search)).setText("9999");
        // A search that matches nothing leaves zero rows, not an unfiltered list.
        waitFor(() -> numbers(orders).isEmpty());
    }

    @Test
    public void anInvoiceWithoutLinesShowsItsToast() {
        OrdersActivity orders = openList();
        // The lines are emptied after the list has loaded, and the tap still sees it, so the
        // detail is fetched when the row is tapped.
        invoice("102").add("Lines", new JsonArray());
        ShadowToast.reset();
        row(orders, 1).performClick();
        assertEquals("فاکتور جزئیات ندارد", toast());
    }

    @Test
    public void aRefusedDetailShowsTheServersMessage() {
        OrdersActivity orders = openList();
        server.refuse("driver/show-all-detail-invoice", 500);
        ShadowToast.reset();
        row(orders, 1).performClick();
        // A refused detail request shows the server's message and hides the loading view, so the
        // list stays usable.
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertEquals(View.GONE, orders.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void aRefusedPrintCodeShowsItsToast() {
        for (JsonElement e : server.table("permissions")) {
            JsonObject p = e.getAsJsonObject();
            // Only permission 322 is withdrawn for account 1, and only the print without prices is
            // checked against it.
            if (p.get("UserAccountID").getAsString().equals("1") && p.get("PermissionMenuID").getAsString().equals("322")) {
                p.addProperty("Allow", "0");
            }
        }
        FactorDetailActivity detail = openDetail(openList(), 0);
        ShadowToast.reset();
        printDialog(detail).findViewById(R.id.text_no).performClick();
        assertEquals(detail.getString(R.string.dont_have_permission), toast());
    }

    @Test
    public void aRefusedInvoicePrintShowsTheServersMessage() {
        // The print with prices calls this endpoint; when it is refused, the detail shows the
        // message and stays open.
        server.refuse("driver/show-all-factor-detail", 500);
        FactorDetailActivity detail = openDetail(openList(), 0);
        ShadowToast.reset();
        printDialog(detail).findViewById(R.id.text_yes).performClick();
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aLineWithoutSizeAndQuantityShowsNoneInARecycledRow() {
        // Clearing MeterSize and Quantity on the second line makes them bind as empty strings.
        JsonObject second = invoice("101").getAsJsonArray("Lines").get(1).getAsJsonObject();
        second.addProperty("MeterSize", "");
        second.addProperty("Quantity", "");
        RecyclerView lines = laidOut(openDetail(openList(), 0).findViewById(R.id.RvFactorDetail));
        // Binding position 1 into the holder already used for position 0 checks that the earlier
        // size and count texts are overwritten with empty text rather than kept.
        RecyclerView.ViewHolder first = lines.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) lines.getAdapter()).onBindViewHolder(first, 1);
        assertEquals("", text(first.itemView, R.id.text_meter));
        assertEquals("", text(first.itemView, R.id.text_count));
    }

    @Test
    public void aNewAddressWithoutAQuarterIsRefused() {
        AddAddressDialog dialog = addressDialog(openList(), 1);
        ((EditText) dialog.findViewById(R.id.edit_address)).setText("ونک، خیابان گاندی، پلاک ۷");
        ShadowToast.reset();
        dialog.findViewById(R.id.text_register).performClick();
        assertEquals("آدرس خود را وارد نمایید", toast());
        // The refusal happens on the device, so the server's four address rows stay unchanged.
        assertEquals(4, server.table("addresses").size());
    }

    @Test
    public void aNewAddressRefusedOrNotSentSaysWhy() {
        AddAddressDialog dialog = addressDialog(openList(), 1);
        ((EditText) dialog.findViewById(R.id.edit_address)).setText("ونک، خیابان گاندی، پلاک ۷");
        dialog.findViewById(R.id.text_quarter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QuartersDialog);
        // The second quarter in the unfiltered list is picked, so that registering can pass the
        // on-device quarter check.
        laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        server.refuse("driver/insert-customer-address", 500);
        ShadowToast.reset();
        // The same filled dialog is sent twice: once when the server answers 500 and once when it
        // is unreachable. Each failure has its own toast, and the dialog stays open for another
        // try.
        dialog.findViewById(R.id.text_register).performClick();
        assertEquals("درخواست توسط سرور رد شد", toast());
        server.stop();
        ShadowToast.reset();
        dialog.findViewById(R.id.text_register).performClick();
        assertEquals(dialog.getContext().getString(R.string.connection_error), toast());
        assertTrue(dialog.isShowing());
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    /** Logs in, taps the invoice-list tile and waits for the list to load. */
    private OrdersActivity openList() {
        MainActivity main = loginDriver();
        RecyclerView grid = laidOut(main.findViewById(R.id.Rv_grid));
        // Position 2 of the home grid is the invoice-list tile.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        OrdersActivity orders = next(main, OrdersActivity.class);
        waitFor(() -> list(orders).getAdapter() != null);
        return orders;
    }

    private FactorDetailActivity openDetail(OrdersActivity orders, int position) {
        row(orders, position).performClick();
        return next(orders, FactorDetailActivity.class);
    }

    private static Dialog printDialog(FactorDetailActivity detail) {
        // The print icon has to be visible before the tap, so a hidden icon fails here rather than
        // as a missing dialog.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image_print).getVisibility());
        click(detail.findViewById(R.id.image_print));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrintTicketDialog);
        return dialog;
    }

    private static AddAddressDialog addressDialog(OrdersActivity orders, int position) {
        row(orders, position).findViewById(R.id.edit_Add).performClick();
        // The address dialog appears asynchronously, so the helper waits for it before casting.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddAddressDialog);
        return (AddAddressDialog) ShadowDialog.getLatestDialog();
    }

    private static RecyclerView list(OrdersActivity orders) {
        return orders.findViewById(R.id.RvOrdersHistory);
    }

    private static View row(OrdersActivity orders, int position) {
        // The list is laid out before each row lookup, so later adapter changes are picked up.
        return row(laidOut(list(orders)), position);
    }

    private static List<String> numbers(OrdersActivity orders) {
        RecyclerView rv = laidOut(list(orders));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // This relies on every row fitting inside the layout laidOut makes; a row with no
            // holder would make itemView throw a NullPointerException.
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.title));
        }
        return out;
    }
}
