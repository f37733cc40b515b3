/*
 * Takes orders end to end against the test server across the invoice, item-line, service,
 * final-invoice and signature screens. It checks both what the screens show and the invoice JSON
 * the server stores. Each test follows the app's order: log in, pick a customer, add lines, open
 * the final invoice, then sign. Each screen is built from the intent the previous screen started.
 * Some assertions read static lists on RegisterFactorActivity and AddItemActivity, which outlive a
 * single screen. The helpers lay out RecyclerViews before reaching rows, and they find a new
 * dialog by comparing the latest dialog with the one shown before the click.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.view.AddItemActivity;
import ir.dranorix.carpetservice.view.FactorDetailActivity;
import ir.dranorix.carpetservice.view.FinalFactorActivity;
import ir.dranorix.carpetservice.view.MainActivity;
import ir.dranorix.carpetservice.view.OrdersActivity;
import ir.dranorix.carpetservice.view.RegisterFactorActivity;
import ir.dranorix.carpetservice.view.SignFactorActivity;
import ir.dranorix.carpetservice.view.WebViewActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taking an order (new invoice, lines, services, final invoice, signature) and editing one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderJobsTest extends ServerTest {

    @Test
    public void takesAnOrderFromHomeWithSignatureThenEditsIt() {
        // The controller is kept so that pause and resume can replay a return to the invoice
        // screen after an item screen finishes.
        ActivityController<RegisterFactorActivity> register = startOrder();
        RegisterFactorActivity reg = register.get();

        // The customer from the server's list, an operation type, two photos of which one is removed
        pickCustomer(reg);
        assertEquals("مریم احمدی", text(reg, R.id.txt_customer_name));
        Dialog ops = opens(reg.findViewById(R.id.add_operation));
        // Ticking the first operation row and pressing select shows its name. The invoice later
        // stores it as OperationTypes [1].
        tick(ops, 0);
        ops.findViewById(R.id.card_select).performClick();
        assertEquals("شستشو", text(reg, R.id.text_operation));
        // The two bitmaps get different sizes so that the picture left after the removal can be
        // identified by its width once the invoice is sent.
        Bitmap removed = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap kept = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        takePhoto(reg, removed);
        takePhoto(reg, kept);
        assertEquals(2, laidOut(reg.getWindow().getDecorView(), R.id.RvImages).getAdapter().getItemCount());
        // Removing row 0 drops the 10×10 bitmap and keeps the 20×30 one.
        row(reg.getWindow().getDecorView(), R.id.RvImages, 0).findViewById(R.id.remove).performClick();
        assertEquals(1, laidOut(reg.getWindow().getDecorView(), R.id.RvImages).getAdapter().getItemCount());

        // Line one from the defaults with a problem and a service (رفوگری) found through the search
        AddItemActivity item = addItem(reg);
        // A new line opens on the default price list's first ware and its price.
        assertEquals("تعرفه عمومی", text(item, R.id.txt_group_name));
        assertEquals("فرش ماشینی ۷۰۰ شانه", text(item, R.id.txt_ware_name));
        assertEquals("60000", text(item, R.id.edt_price));
        Dialog problems = opens(item.findViewById(R.id.add_problem));
        // Ticking problem row 1 later becomes Problems [2] on line one.
        tick(problems, 1);
        problems.findViewById(R.id.card_select).performClick();
        assertEquals("سوختگی", text(item, R.id.text_problems));
        // Service search row 1 adds the service whose StuffID later reads 6.
        addService(item, 1);
        View serviceRow = row(item.getWindow().getDecorView(), R.id.recycler_services, 0);
        assertEquals("رفوگری", ((TextView) serviceRow.findViewById(R.id.Title)).getText().toString());
        click(item, R.id.TxtAdd);
        assertTrue(item.isFinishing());
        // The invoice screen picks up the finished line only when it resumes, which is what
        // returning from AddItemActivity would trigger.
        register.pause().resume();

        // line two: a ware found through the search, two of them at a typed price; a service added and removed
        AddItemActivity item2 = addItem(reg);
        Dialog wares = opens(item2.findViewById(R.id.imageViewSearch));
        // Ware search row 2 becomes line two's StuffID 3.
        clickRow(wares, R.id.recycler_list, 2);
        assertEquals("فرش دستباف ابریشم", text(item2, R.id.txt_ware_name));
        ((EditText) item2.findViewById(R.id.edt_count)).setText("2");
        ((EditText) item2.findViewById(R.id.edt_price)).setText("140000");
        addService(item2, 0);
        row(item2.getWindow().getDecorView(), R.id.recycler_services, 0).findViewById(R.id.remove).performClick();
        // The service is added and removed again, so line two is sent with an empty Services
        // array.
        assertEquals(0, laidOut(item2.getWindow().getDecorView(), R.id.recycler_services).getAdapter().getItemCount());
        click(item2, R.id.TxtAdd);
        assertTrue(item2.isFinishing());
        register.pause().resume();
        assertEquals(2, laidOut(reg.getWindow().getDecorView(), R.id.RvItems).getAdapter().getItemCount());

        // The final invoice with a picked discount, from a known position
        grantPosition(35.7, 51.4);
        click(reg, R.id.TxtPreFactor);
        FinalFactorActivity fin = open(reg, FinalFactorActivity.class).get();
        // A non-empty discount percent shows that the discount lists have loaded.
        waitFor(() -> text(fin, R.id.txt_discount_percent).length() > 0);
        assertEquals("مریم احمدی", text(fin, R.id.txt_customer_name));
        assertEquals(2, laidOut(fin.getWindow().getDecorView(), R.id.RvItems).getAdapter().getItemCount());
        click(fin, R.id.imageViewCalc);
        // The calculator toast holds the sum the client works out itself, while the signature
        // screen below shows figures taken from the server.
        assertTrue(toast(), toast().contains("2,040,000"));
        assertEquals("0", text(fin, R.id.txt_discount_price));
        // Discount-price row 1 sets 50000.
        clickRow(opens(fin.findViewById(R.id.add_discount_price)), R.id.rv_search, 1);
        assertEquals("50000", text(fin, R.id.txt_discount_price));
        // both pickers reuse one dialog
        click(fin, R.id.add_discount_percent);
        // The percent picker reuses the dialog that was already shown, so opens() would not see a
        // new dialog. The test instead waits for that dialog to show again.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        clickRow(ShadowDialog.getLatestDialog(), R.id.rv_search, 1);
        assertEquals("10", text(fin, R.id.txt_discount_percent));
        // the item rows also hold a "desc" view, so the note is found next to the discount picker
        ((EditText) ((View) fin.findViewById(R.id.add_discount_percent).getParent()).findViewById(R.id.desc)).setText("زنگ دوم");
        click(fin, R.id.TxtFactor);
        // Pressing TxtFactor on a new invoice sends it and moves on to signing.
        SignFactorActivity sign = next(fin, SignFactorActivity.class);

        // The same JsonObject is asserted on again after signing and after the edit, so the stored
        // invoice changes in place rather than being replaced.
        JsonObject inv = invoice("105");
        assertEquals("11", inv.get("CustomerID").getAsString());
        // Operation row 0 is stored as type 1.
        assertEquals("[1]", inv.get("OperationTypes").toString());
        assertEquals("50000", inv.get("DiscountPrice").getAsString());
        assertEquals("10", inv.get("DiscountPercent").getAsString());
        assertEquals("زنگ دوم", inv.get("Description").getAsString());
        // The latitude comes from the last known GPS position set by grantPosition.
        assertEquals("35.7", inv.get("Latitude").getAsString());
        JsonArray pics = inv.getAsJsonArray("Pictures");
        assertEquals(1, pics.size());
        // Only one picture is sent. Decoding its Base64 PNG gives a width of 20, so the kept photo
        // survived and the removed one did not.
        byte[] png = Base64.decode(pics.get(0).getAsString(), Base64.DEFAULT);
        assertEquals(20, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        JsonArray lines = inv.getAsJsonArray("Lines");
        assertEquals(2, lines.size());
        // Line order follows the order the lines were added: the default ware first, then the
        // searched ware.
        JsonObject one = lines.get(0).getAsJsonObject(), two = lines.get(1).getAsJsonObject();
        assertEquals("1", one.get("StuffID").getAsString());
        assertEquals("[2]", one.get("Problems").toString());
        assertEquals("6", one.getAsJsonArray("Services").get(0).getAsJsonObject().get("StuffID").getAsString());
        assertEquals("3", two.get("StuffID").getAsString());
        assertEquals("2", two.get("Quantity").getAsString());
        assertEquals(0, two.getAsJsonArray("Services").size());
        // The typed price 140000 is sent as it was entered.
        assertEquals("140000", two.get("Price").getAsString());

        // The signature screen shows the server's sub-total and sends the drawn signature
        assertEquals("5005", text(sign, R.id.text_factor));
        assertEquals("2,240,000", text(sign, R.id.text_sum));
        assertEquals("2,142,940", text(sign, R.id.text_total));
        assertTrue(text(sign, R.id.agreement).startsWith("اینجانب با امضای این فاکتور"));
        // Sending before drawing and accepting the agreement is refused with a toast.
        click(sign, R.id.text_send);
        assertEquals("پذیرفتن توافقنامه الزامی می باشد", ShadowToast.getTextOfLatestToast());
        draw(sign.findViewById(R.id.simpleDrawing));
        ((CheckBox) sign.findViewById(R.id.chkRemember)).setChecked(true);
        // Once the signature is drawn and the box is ticked, sending opens the print dialog.
        Dialog print = opens(sign.findViewById(R.id.text_send));
        // After signing, the stored invoice is no longer a draft and carries the encoded
        // signature.
        assertEquals(0, inv.get("IsDraft").getAsInt());
        assertTrue(inv.get("Signature").getAsString().length() > 100);
        print.findViewById(R.id.text_yes).performClick();
        // Answering yes opens the web view with HTML that contains the invoice number.
        Intent html = started(sign, WebViewActivity.class.getName());
        assertTrue(html.getStringExtra("data").contains("5005"));
        print.dismiss();
        // Dismissing the print dialog returns to the home screen.
        MainActivity back = next(sign, MainActivity.class);

        // From the invoice list to its detail and TxtEdit; the invoice loads, loses its second line and its photo, keeps its discount
        row(back.getWindow().getDecorView(), R.id.Rv_grid, 2).performClick();
        OrdersActivity orders = next(back, OrdersActivity.class);
        // The history loads from the server, so the test waits until a row carrying 5005 exists.
        waitFor(() -> rowWith(orders, R.id.RvOrdersHistory, "5005") != null);
        rowWith(orders, R.id.RvOrdersHistory, "5005").performClick();
        FactorDetailActivity detail = next(orders, FactorDetailActivity.class);
        click(detail, R.id.TxtEdit);
        RegisterFactorActivity edit = next(detail, RegisterFactorActivity.class);
        // Opening the invoice for editing fills the screen from the server, which is finished once
        // the loading view hides.
        waitFor(() -> edit.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("مریم احمدی", text(edit, R.id.txt_customer_name));
        assertEquals("شستشو", text(edit, R.id.text_operation));
        assertEquals(1, laidOut(edit.getWindow().getDecorView(), R.id.RvImages).getAdapter().getItemCount());
        assertEquals(2, laidOut(edit.getWindow().getDecorView(), R.id.RvItems).getAdapter().getItemCount());
        // Removing line two and the only photo must later reduce the stored Lines to one and
        // Pictures to none.
        row(edit.getWindow().getDecorView(), R.id.RvItems, 1).findViewById(R.id.remove).performClick();
        row(edit.getWindow().getDecorView(), R.id.RvImages, 0).findViewById(R.id.remove).performClick();
        click(edit, R.id.TxtPreFactor);
        FinalFactorActivity update = open(edit, FinalFactorActivity.class).get();
        waitFor(() -> update.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("50000", text(update, R.id.txt_discount_price));
        click(update, R.id.TxtFactor);
        // When updating an invoice, the agreement box is on the final-invoice screen and must be
        // ticked before TxtFactor will proceed.
        assertEquals("امضا توافقنامه الزامی می باشد", toast());
        ((CheckBox) update.findViewById(R.id.chkRemember)).setChecked(true);
        click(update, R.id.TxtFactor);
        SignFactorActivity resign = next(update, SignFactorActivity.class);
        assertEquals("5005", text(resign, R.id.text_factor));
        // With line two gone, the server's sub-total drops to 560,000.
        assertEquals("560,000", text(resign, R.id.text_sum));
        assertEquals(1, inv.getAsJsonArray("Lines").size());
        assertEquals(0, inv.getAsJsonArray("Pictures").size());
        // The update stores the invoice as a draft again until it is signed, while both discounts
        // stay as they were.
        assertEquals(1, inv.get("IsDraft").getAsInt());
        assertEquals("50000", inv.get("DiscountPrice").getAsString());
        assertEquals("10", inv.get("DiscountPercent").getAsString());
        // The back button asks first, and "no" keeps the signature screen open.
        click(opens(resign.findViewById(R.id.imageViewBack)).findViewById(R.id.text_no));
        assertFalse(resign.isFinishing());

        // a second new invoice, with no operation type picked, takes none of the edited one's
        back.findViewById(R.id.text_add).performClick();
        RegisterFactorActivity second = open(back, RegisterFactorActivity.class).get();
        clickRow(opens(second.findViewById(R.id.add_customer)), R.id.rv_search, 0);
        click(addItem(second), R.id.TxtAdd);
        click(second, R.id.TxtPreFactor);
        FinalFactorActivity secondFin = open(second, FinalFactorActivity.class).get();
        waitFor(() -> text(secondFin, R.id.txt_discount_percent).length() > 0);
        click(secondFin, R.id.TxtFactor);
        next(secondFin, SignFactorActivity.class);
        // With no operation picked, invoice 106 stores an empty OperationTypes array. The
        // operations ticked for the edited invoice do not carry over.
        assertEquals("[]", invoice("106").get("OperationTypes").toString());
    }

    @Test
    public void newInvoiceNeedsCustomerAndLineAndBackAsks() {
        RegisterFactorActivity reg = startOrder().get();
        // Both the final invoice and adding a line require a customer first.
        click(reg, R.id.TxtPreFactor);
        assertEquals("مشتری را انتخاب کنید", toast());
        click(reg, R.id.add_ware);
        assertEquals("مشتری را انتخاب کنید", toast());
        pickCustomer(reg);
        click(reg, R.id.TxtPreFactor);
        // After a customer is picked, the final invoice still requires at least one line.
        assertEquals("ایتم اضافه کنید", toast());
        // None of the refusals started another screen.
        assertEquals(null, shadowOf(reg).getNextStartedActivity());
        Dialog back = opens(reg.findViewById(R.id.imageViewBack));
        back.findViewById(R.id.text_yes).performClick();
        assertTrue(reg.isFinishing());
    }

    @Test
    public void customerSearchFiltersTheList() {
        RegisterFactorActivity reg = startOrder().get();
        Dialog customers = opens(reg.findViewById(R.id.add_customer));
        EditText search = customers.findViewById(R.id.edt_search);
        search.setText("کریمی");
        // The search runs on the keyboard's search action, not on each typed letter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowCount(customers, R.id.rv_search) == 1);
        assertEquals("حسین کریمی", text(row(customers.getWindow().getDecorView(), R.id.rv_search, 0), R.id.Title));
    }

    @Test
    public void aLargeLineTotalShowsAsAWholeNumber() {
        ActivityController<RegisterFactorActivity> register = startOrder();
        pickCustomer(register.get());
        AddItemActivity item = addItem(register.get());
        ((EditText) item.findViewById(R.id.edt_meter)).setText("200");
        click(item, R.id.TxtAdd);
        register.pause().resume();
        View line = row(register.get().getWindow().getDecorView(), R.id.RvItems, 0);
        // The line reads as the total, then count × meter × price: 1 × 200.0 × 60,000 =
        // 12,000,000. The total is shown grouped as a whole number.
        assertEquals("12,000,000 = 1 * 200.0 * 60,000", text(line, R.id.Price));
    }

    @Test
    public void operationsStayWhenTheirDialogClosesOrItsRowsScroll() {
        // Invoice 101 opens with two operation types.
        RegisterFactorActivity edit = editInvoice("101");
        assertEquals("شستشو - خشک‌کردن", text(edit, R.id.text_operation));
        // Closing the dialog without pressing select leaves both stored operations in place.
        opens(edit.findViewById(R.id.add_operation)).dismiss();
        assertEquals(2, RegisterFactorActivity.operationTypeModels.size());

        click(edit, R.id.add_operation);
        Dialog ops = ShadowDialog.getLatestDialog();
        waitFor(ops::isShowing);
        tick(ops, 0);
        // Rows are rebound after ticking, and select must still see exactly the one ticked row.
        scrollThrough(ops, R.id.rv_check);
        ops.findViewById(R.id.card_select).performClick();
        assertEquals("شستشو", text(edit, R.id.text_operation));
        assertEquals(1, RegisterFactorActivity.operationTypeModels.size());
        // select with nothing ticked empties both
        click(edit, R.id.add_operation);
        waitFor(ops::isShowing);
        ops.findViewById(R.id.card_select).performClick();
        assertEquals("", text(edit, R.id.text_operation));
    }

    @Test
    public void itemLineRefusesPriceOutOfRangeAndEmptyForm() {
        RegisterFactorActivity reg = startOrder().get();
        pickCustomer(reg);
        AddItemActivity item = addItem(reg);
        ((EditText) item.findViewById(R.id.edt_price)).setText("90000");
        click(item, R.id.TxtAdd);
        // The default ware accepts prices from 50,000 to 80,000, so 90000 is refused and the range
        // is named in the toast.
        assertEquals("قیمت باید بین 50,000 تومان و 80,000 تومان باشد", toast());
        ((EditText) item.findViewById(R.id.edt_count)).setText("");
        ((EditText) item.findViewById(R.id.edt_meter)).setText("");
        // With count and meter emptied, the form counts as incomplete.
        click(item, R.id.TxtAdd);
        assertEquals("لطفا فرم را کامل کنید", toast());
        assertFalse(item.isFinishing());
        // The shared line list stays empty because neither attempt was accepted.
        assertEquals(0, RegisterFactorActivity.requestMasterItemsModels.size());
    }

    @Test
    public void itemLineKeepsItsPicksWhenDialogsCloseOrRowsScroll() {
        RegisterFactorActivity reg = startOrder().get();
        pickCustomer(reg);
        AddItemActivity item = addItem(reg);
        Dialog wares = opens(item.findViewById(R.id.add_ware));
        // The ware picker lists two wares.
        assertEquals(2, rowCount(wares, R.id.rv_search));
        wares.dismiss();
        // Closing the ware picker without a pick keeps the default ware's price.
        assertEquals("60000", text(item, R.id.edt_price));

        Dialog problems = opens(item.findViewById(R.id.add_problem));
        tick(problems, 0);
        // The ticked problem must survive being rebound before select reads it.
        scrollThrough(problems, R.id.rv_check);
        problems.findViewById(R.id.card_select).performClick();
        assertEquals("پارگی", text(item, R.id.text_problems));
        click(item, R.id.add_problem);
        waitFor(problems::isShowing);
        // Reopening the problem dialog and closing it without select keeps the single picked
        // problem.
        problems.dismiss();
        click(item, R.id.TxtAdd);
        // The stored line carries exactly that one problem.
        assertEquals(1, RegisterFactorActivity.requestMasterItemsModels.get(0).getProblem_text().size());
    }

    @Test
    public void anotherStuffGroupDropsTheChosenWare() {
        RegisterFactorActivity reg = startOrder().get();
        pickCustomer(reg);
        AddItemActivity item = addItem(reg);
        // Stuff-group row 1 switches the group and drops the ware chosen by default.
        clickRow(opens(item.findViewById(R.id.add_stuff_group)), R.id.rv_search, 1);
        assertEquals("گلیم", text(item, R.id.txt_stuff_group));
        ((EditText) item.findViewById(R.id.edt_meter)).setText("4");
        click(item, R.id.TxtAdd);
        // With no ware chosen, a meter alone does not complete the form.
        assertEquals("لطفا فرم را کامل کنید", toast());
        assertEquals(0, RegisterFactorActivity.requestMasterItemsModels.size());
    }

    @Test
    public void itemLineShowsRefusedLookups() {
        RegisterFactorActivity reg = startOrder().get();
        pickCustomer(reg);
        AddItemActivity item = addItem(reg);
        server.refuse("driver/show-detail-price-list", 500);
        // A refused detail price list is reported as a toast, and the loading view is hidden
        // again.
        click(item, R.id.imageViewSearch);
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertEquals(View.GONE, item.findViewById(R.id.loading).getVisibility());

        // the price lists refused as the screen opens leave the form empty
        server.refuse("driver/show-price-group", 500);
        click(reg, R.id.add_ware);
        AddItemActivity empty = open(reg, AddItemActivity.class).get();
        waitFor(() -> empty.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("", text(empty, R.id.txt_group_name));
    }

    @Test
    public void servicePickersKeepTheFormInStepWithWhatIsShown() {
        RegisterFactorActivity reg = startOrder().get();
        pickCustomer(reg);
        AddItemActivity item = addItem(reg);
        // Marking no group as the default stops the service dialog from preloading a price list,
        // so every pick below is made by hand.
        for (JsonElement group : server.table("stuffGroups")) group.getAsJsonObject().addProperty("IsDefault", "0");
        Dialog service = opens(item.findViewById(R.id.add_service));
        waitFor(() -> service.findViewById(R.id.loading).getVisibility() == View.GONE);
        // group خدمات, category عمومی, ware رفوگری at a typed price; the ware picker's rows, bound again, leave it
        clickRow(picker(service, R.id.add_stuff_group), R.id.rv_search, 2);
        clickRow(picker(service, R.id.add_stuff_category), R.id.rv_search, 2);
        clickRow(picker(service, R.id.add_ware), R.id.rv_search, 1);
        ((EditText) service.findViewById(R.id.edt_price)).setText("300000");
        Dialog wares = picker(service, R.id.add_ware);
        // Laying out the ware picker again rebinds its rows. Closing it must not overwrite the
        // typed price.
        laidOut(wares.getWindow().getDecorView(), R.id.rv_search);
        wares.dismiss();
        assertEquals("300000", text(service.getWindow().getDecorView(), R.id.edt_price));
        // the group picker clears the shown category and ware, which then no longer count as chosen
        picker(service, R.id.add_stuff_group).dismiss();
        // Clears older toasts so the next toast read is the refusal from this click.
        ShadowToast.reset();
        click(service.findViewById(R.id.TxtAdd));
        assertEquals("دسته بندی خدمات را انتخاب کنید", toast());
        // The refused add left the shared service list empty.
        assertTrue(AddItemActivity.serviceModels.isEmpty());
        // a ware found through the search brings its group and category along
        clickRow(opens(service.findViewById(R.id.imageViewSearch)), R.id.recycler_list, 1);
        click(service.findViewById(R.id.TxtAdd));
        assertFalse(service.isShowing());
        // The service is stored with StuffID 6.
        assertEquals("6", AddItemActivity.serviceModels.get(0).getStuff_id());
    }

    @Test
    public void aRefusedDefaultPriceListShowsTheServersMessage() {
        RegisterFactorActivity reg = startOrder().get();
        pickCustomer(reg);
        AddItemActivity item = addItem(reg);
        server.refuse("driver/show-price-group", 500);
        ShadowToast.reset();
        Dialog service = opens(item.findViewById(R.id.add_service));
        // Opening the service dialog loads the default price list at once, so the refusal appears
        // without any further click.
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertEquals(View.GONE, service.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void finalInvoiceWithoutPositionShowsSettingsPrompt() {
        ActivityController<RegisterFactorActivity> register = startOrder();
        pickCustomer(register.get());
        AddItemActivity item = addItem(register.get());
        click(item, R.id.TxtAdd);
        register.pause().resume();
        click(register.get(), R.id.TxtPreFactor);
        FinalFactorActivity fin = open(register.get(), FinalFactorActivity.class).get();
        waitFor(() -> fin.findViewById(R.id.loading).getVisibility() == View.GONE);
        click(fin, R.id.TxtFactor);
        // No permission and no position were granted, so TxtFactor shows the location-settings
        // dialog instead of sending.
        assertEquals("تنظیمات موقعیت مکانی", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The invoices table still holds its four seeded rows, so nothing was sent.
        assertEquals(4, server.table("invoices").size());
    }

    @Test
    public void refusedDiscountListsShowTheirToast() {
        ActivityController<RegisterFactorActivity> register = startOrder();
        pickCustomer(register.get());
        click(addItem(register.get()), R.id.TxtAdd);
        register.pause().resume();
        server.refuse("driver/driver-discount-list", 500);
        click(register.get(), R.id.TxtPreFactor);
        FinalFactorActivity fin = open(register.get(), FinalFactorActivity.class).get();
        // The discount lists load as the final invoice opens, so the refusal shows at once.
        assertEquals("درخواست توسط سرور رد شد", toast());
        ShadowToast.reset();
        click(fin, R.id.add_discount_percent);
        // Opening the percent picker asks the server again and reports the refusal again.
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertEquals(View.GONE, fin.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void aRefusedUpdateOrSubTotalLeavesTheButtonsToRetry() {
        RegisterFactorActivity edit = editInvoice("102");
        click(edit, R.id.TxtPreFactor);
        FinalFactorActivity update = open(edit, FinalFactorActivity.class).get();
        ((CheckBox) update.findViewById(R.id.chkRemember)).setChecked(true);
        // A refused sub-total leaves TxtFactor enabled, so the user can press it again.
        server.refuse("driver/master-invoice-sub-total", 500);
        click(update, R.id.TxtFactor);
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertTrue(update.findViewById(R.id.TxtFactor).isEnabled());
        ShadowToast.reset();
        // A refused update, even with status 200, also leaves the button enabled.
        server.refuse("driver/update-master-invoice", 200);
        click(update, R.id.TxtFactor);
        assertEquals("درخواست توسط سرور رد شد", toast());
        assertTrue(update.findViewById(R.id.TxtFactor).isEnabled());
    }

    // ---- helpers ----
    /** Logs in and opens a new invoice from the home screen's text_add. */
    private static ActivityController<RegisterFactorActivity> startOrder() {
        MainActivity home = loginDriver();
        // Robolectric hands started intents back newest first, so the login screen's location-permission
        // request stays queued when the login reply is quick; it is no part of the order.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.text_add).performClick();
        return open(home, RegisterFactorActivity.class);
    }

    /** Logs in and opens the invoice for editing, as FactorDetailActivity's TxtEdit does, waiting for it to load. */
    private static RegisterFactorActivity editInvoice(String id) {
        loginDriver();
        RegisterFactorActivity edit = Robolectric.buildActivity(RegisterFactorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterFactorActivity.class).putExtra("masterInvoiceId", id)).setup().get();
        // Editing loads the invoice from the server, and the loading view hides when it is done.
        waitFor(() -> edit.findViewById(R.id.loading).getVisibility() == View.GONE);
        return edit;
    }

    /** Picks the first customer of the server's list (customer 11 of pickup 201). */
    private static void pickCustomer(RegisterFactorActivity reg) {
        Dialog customers = opens(reg.findViewById(R.id.add_customer));
        // The server's customer list has three rows.
        assertEquals(3, rowCount(customers, R.id.rv_search));
        clickRow(customers, R.id.rv_search, 0);
    }

    /** Opens an item line, waiting for its defaults. */
    private static AddItemActivity addItem(RegisterFactorActivity reg) {
        click(reg, R.id.add_ware);
        AddItemActivity item = open(reg, AddItemActivity.class).get();
        // A non-empty ware name shows that the default price list has arrived.
        waitFor(() -> text(item, R.id.txt_ware_name).length() > 0);
        return item;
    }

    /** Opens ServiceDialog, whose default price list loads by itself, and adds the service row found through its search. */
    private static void addService(AddItemActivity item, int searchRow) {
        Dialog service = opens(item.findViewById(R.id.add_service));
        waitFor(() -> service.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("تعرفه عمومی", ((TextView) service.findViewById(R.id.txt_group_name)).getText().toString());
        Dialog search = opens(service.findViewById(R.id.imageViewSearch));
        // The service search lists three rows.
        assertEquals(3, rowCount(search, R.id.recycler_list));
        clickRow(search, R.id.recycler_list, searchRow);
        service.findViewById(R.id.TxtAdd).performClick();
        // Idling the main looper lets the queued dismissal run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isShowing());
    }

    /** Clicks a ServiceDialog button and waits for the shared picker it shows again. */
    private static Dialog picker(Dialog service, int id) {
        click(service.findViewById(id));
        // The picker is a different dialog from the service dialog, so the wait excludes the
        // service dialog and requires the picker to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != service && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void grantPosition(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        // The fine-location permission and a last known GPS position together give the final
        // invoice a position without a real fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
    }

    /** Takes a picture through the picker's camera choice, answering the capture intent with the bitmap. */
    private static void takePhoto(Activity a, Bitmap picture) {
        click(a, R.id.add_image);
        // Item 1 of the picture-source list is the camera choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // The bitmap goes back under the "data" extra, the same extra a camera thumbnail result
        // uses.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /** Scrolls the dialog's list, one row tall and with no view cache, to its end and back, so its rows are rebound to recycled views. */
    private static void scrollThrough(Dialog d, int id) {
        RecyclerView rv = laidOut(d.getWindow().getDecorView(), id);
        // The height of the first row sets the list's height, so only one row is visible at a
        // time.
        int h = rv.getChildAt(0).getHeight(), n = rv.getAdapter().getItemCount();
        // With no view cache, rows that scroll off go to the recycled pool and must be bound again
        // when they come back.
        rv.setItemViewCacheSize(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, h);
        // Scrolling h × n moves past the last row, and scrolling back rebinds the first row onto a
        // reused view.
        rv.scrollBy(0, h * n);
        rv.scrollBy(0, -h * n);
    }

    private static void tick(Dialog d, int i) {
        ((CheckBox) row(d.getWindow().getDecorView(), R.id.rv_check, i).findViewById(R.id.check)).setChecked(true);
    }

    /** The laid-out row of a list in the activity whose texts contain the given text, or null. */
    private static View rowWith(Activity a, int id, String text) {
        // Only rows laid out as children are searched, so a row scrolled off screen is not found.
        RecyclerView rv = laidOut(a.getWindow().getDecorView(), id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view in the row whose text contains the given text.
            rv.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return rv.getChildAt(i);
        }
        return null;
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view and waits for the dialog it opens. */
    private static Dialog opens(View button) {
        // The dialog shown before the click lets the wait tell a newly opened dialog apart from an
        // older one.
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        // The one-element array lets the lambda hand out the dialog it found.
        Dialog[] d = new Dialog[1];
        // The wait ends only on a different dialog that is also showing.
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != before && d[0].isShowing());
        return d[0];
    }

    private static RecyclerView laidOut(View root, int id) {
        // Laying out first makes the list's row views exist before any row is asked for.
        return laidOut(root.findViewById(id));
    }

    private static int rowCount(Dialog d, int id) {
        // Counts the adapter's items, not the laid-out rows, so rows beyond the visible area are
        // included.
        return laidOut(d.getWindow().getDecorView(), id).getAdapter().getItemCount();
    }

    private static View row(View root, int id, int i) {
        // Asks for the row only after layout, because before it the row's view holder does not
        // exist.
        return row(laidOut(root, id), i);
    }

    private static void clickRow(Dialog d, int id, int i) {
        // Taps a row's whole item view, as a user tapping that row would.
        click(row(d.getWindow().getDecorView(), id, i));
    }
}
