/*
 * Robolectric tests for screens that no other screen opens, each started by an intent, and for the
 * invoice signature dialog, which is shown on the home screen after a driver login. Most tests
 * build the activity with setup(), act on its views through ServerTest helpers such as click, draw
 * and text, and then check the shown text, the toasts, whether the screen is finishing, or its
 * result. The two dialog tests send the signature to the server that ServerTest provides, then
 * either read the stored invoice back or expect the refusal for an unknown id.
 * FinalFactorActivity.setSign is static and shared with the app, so the refusal test sets it
 * itself first.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.model.request.RequestMasterItemsDetailModel;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsModel2;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsServiceModel;
import ir.dranorix.carpetservice.model.response.ResponseCreateMasterInvoiceModel;
import ir.dranorix.carpetservice.model.response.ResponseMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.view.DeviceListActivity;
import ir.dranorix.carpetservice.view.FaqActivity;
import ir.dranorix.carpetservice.view.FinalFactorActivity;
import ir.dranorix.carpetservice.view.OrdersHistoryActivity;
import ir.dranorix.carpetservice.view.PreviewItemActivity;
import ir.dranorix.carpetservice.view.RateActivity;
import ir.dranorix.carpetservice.view.SignatureActivity;
import ir.dranorix.carpetservice.view.TakeActivity;
import ir.dranorix.carpetservice.view.dialog.BackDialog;
import ir.dranorix.carpetservice.view.dialog.FactorDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens that no other screen opens, each started with an intent (the dialog on an activity). */
public class StandaloneScreensTest extends ServerTest {

    /**
     * The text of row i as the adapter holds it; the tests compare it with the expected row, such
     * as "Printer\n00:11:22:33:44:55" for a paired device.
     */
    private static String item(ListView list, int i) {
        return list.getAdapter().getItem(i).toString();
    }

    @Test
    public void deviceListShowsPairedAndFoundDevicesAndReturnsThePickedAddress() {
        // These permissions guard the calls for bonded devices and for discovery from Android 12
        // on, so they are granted before any activity touches the adapter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        // The first run has no bonded devices and finds nothing, so both lists should hold only
        // their placeholder rows.
        DeviceListActivity empty = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView paired = empty.findViewById(R.id.paired_devices);
        assertEquals(empty.getString(R.string.none_paired), item(paired, 0));
        click(empty.findViewById(R.id.txtPrint));
        // Ends discovery with nothing found, which should replace the new-devices list with the
        // none_found row.
        empty.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // The broadcast is only delivered once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(empty.getString(R.string.none_found), item(empty.findViewById(R.id.new_devices), 0));
        // A tap on a placeholder row must neither finish the screen nor set a result. A ListView
        // creates its child views only after measure and layout, so getChildAt(0) would otherwise
        // be null.
        for (int list : new int[] {R.id.paired_devices, R.id.new_devices}) {
            ListView placeholder = empty.findViewById(list);
            placeholder.measure(0, 0);
            placeholder.layout(0, 0, 1000, 500);
            placeholder.performItemClick(placeholder.getChildAt(0), 0, 0);
        }
        assertFalse(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());

        // The second run bonds one named device before the activity starts, so it is listed with
        // its name and address on two lines.
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        assertEquals("Printer\n00:11:22:33:44:55", item(activity.findViewById(R.id.paired_devices), 0));
        click(activity.findViewById(R.id.txtPrint));
        // The same button that ended with none_found above should have started discovery on the
        // shadow adapter.
        assertTrue(adapter.isDiscovering());
        BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(found).setName("Other");
        // A found device arrives through ACTION_FOUND with the device as EXTRA_DEVICE, the way the
        // system reports it.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        shadowOf(Looper.getMainLooper()).idle();
        ListView others = activity.findViewById(R.id.new_devices);
        assertEquals("Other\n66:77:88:99:AA:BB", item(others, 0));
        others.measure(0, 0);
        others.layout(0, 0, 1000, 500);
        others.performItemClick(others.getChildAt(0), 0, 0);
        // Picking a found device should finish the screen with RESULT_OK and its address under
        // "device_address".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("66:77:88:99:AA:BB", shadowOf(activity).getResultIntent().getStringExtra("device_address"));
    }

    @Test
    public void faqShowsItsQuestionsAndAnswers() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_faq);
        // Layout is needed before findViewHolderForAdapterPosition can return the holder for row
        // 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("سوال", ((TextView) first.findViewById(R.id.text_question)).getText().toString());
        assertEquals("جواب", ((TextView) first.findViewById(R.id.text_answer)).getText().toString());
        click(activity.findViewById(R.id.imageViewBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ordersHistoryOpensAndBackCloses() {
        OrdersHistoryActivity activity = Robolectric.buildActivity(OrdersHistoryActivity.class).setup().get();
        assertEquals("سفارشات گذشته", text(activity, R.id.textViewTitle));
        // This button should keep the screen open; only the back image finishes it.
        click(activity.findViewById(R.id.TxtRegister));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.imageViewBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsTheItemLineWithItsService() {
        // The price is given with a thousands separator, "12,500", and the screen should show it
        // without one, "12500". The other fields should show the constructor values as passed.
        RequestMasterItemsDetailModel item = new RequestMasterItemsDetailModel("2", "6", "12,500", "3", "1", null,
                Collections.singletonList(new RequestMasterItemsServiceModel("1", "6", "4000", "6", "5")), "");
        PreviewItemActivity activity = Robolectric.buildActivity(PreviewItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewItemActivity.class).putExtra("data", item)).setup().get();
        assertEquals("2", text(activity, R.id.txt_count));
        assertEquals("6", text(activity, R.id.txt_meter));
        assertEquals("12500", text(activity, R.id.txt_price));
        assertEquals("3", text(activity, R.id.txt_ware_name));
        assertEquals("6", text(activity, R.id.txt_service_name));
    }

    @Test
    public void anItemLineWithImagesGoesThroughJavaSerialization() throws Exception {
        // The image list holds a content Uri, so this checks that an item line with images can be
        // written and read back with Java serialization.
        RequestMasterItemsModel2 item = new RequestMasterItemsModel2("2", "6", "12500", "3", "1", "1", "",
                new ArrayList<>(Collections.singletonList(Uri.parse("content://media/external/images/media/7"))));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        RequestMasterItemsModel2 back = (RequestMasterItemsModel2) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("12500", back.getPrice());
        assertEquals("content://media/external/images/media/7", back.getImages().get(0).toString());
        // Writing the item must leave the original's image list as it was.
        assertEquals(1, item.getImages().size());
    }

    @Test
    public void signatureSavesTheDrawingToAFile() {
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        draw(activity.findViewById(R.id.simpleDrawing));
        click(activity.findViewById(R.id.save));
        assertEquals(activity.getString(R.string.save_success), toast());
        // The saved drawing is looked up by name pattern in the app's files directory. Exactly one
        // non-empty file is expected.
        File[] saved = activity.getFilesDir().listFiles((d, n) -> n.startsWith("image_") && n.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void takeOpensAndBackCloses() {
        TakeActivity activity = Robolectric.buildActivity(TakeActivity.class).setup().get();
        assertEquals("ثبت تحویل", text(activity, R.id.textViewTitle));
        // Pressing add should leave the screen open.
        click(activity.findViewById(R.id.add));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.imageViewBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensWithItsCommentBoxAndBothButtonsClose() {
        // Each button is tried on its own instance, because the first click already finishes the
        // activity.
        RateActivity dismissed = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertTrue(dismissed.findViewById(R.id.EdtComment).isShown());
        click(dismissed.findViewById(R.id.dismiss));
        assertTrue(dismissed.isFinishing());
        RateActivity submitted = Robolectric.buildActivity(RateActivity.class).setup().get();
        click(submitted.findViewById(R.id.submit));
        assertTrue(submitted.isFinishing());
    }

    @Test
    public void factorDialogShowsThePadAndSendsTheSignature() {
        FactorDialog dialog = factorDialog("103");
        // This toast is expected as soon as the dialog is shown, before any action.
        assertEquals("گرفتن امضا الزامی می باشد", toast());
        assertEquals("5003", ((TextView) dialog.findViewById(R.id.text_factor)).getText().toString());
        // The total shows TotalPrice 49050 with a thousands separator. It matches the other values
        // passed in: (50000 − 5000) plus 9% VAT of 45000, which is 4050, gives 49050.
        assertEquals("49,050", ((TextView) dialog.findViewById(R.id.text_total)).getText().toString());
        // Back does not simply close the dialog; it opens a BackDialog. That one is dismissed so
        // the test can go on with the factor dialog.
        dialog.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BackDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(dialog.findViewById(R.id.text_show_sign));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.card_sign).getVisibility());
        draw(dialog.findViewById(R.id.simpleDrawing));
        // Sending without ticking the agreement box should be refused with a toast and no request.
        click(dialog.findViewById(R.id.text_send));
        assertEquals("پذیرفتن توافقنامه الزامی می باشد", toast());
        ((CheckBox) dialog.findViewById(R.id.chkRemember)).setChecked(true);
        click(dialog.findViewById(R.id.text_send));
        // The send completes asynchronously, and the dialog closes only after the server has
        // accepted the signature.
        waitFor(() -> !dialog.isShowing());
        // The server stores the signature and sets IsDraft to 0 (see Api.signature), so the stored
        // invoice should be signed and no longer a draft.
        JsonObject invoice = invoice("103");
        assertFalse(invoice.get("Signature").getAsString().isEmpty());
        assertEquals(0, invoice.get("IsDraft").getAsInt());
    }

    @Test
    public void factorDialogKeepsARefusedSignatureUnsigned() {
        // The field is static, so it is set to a known value here instead of relying on what
        // earlier tests left behind.
        FinalFactorActivity.setSign = false;
        // an invoice the server no longer has (server.refuse would answer before the large signature is read)
        FactorDialog dialog = factorDialog("999");
        click(dialog.findViewById(R.id.text_show_sign));
        draw(dialog.findViewById(R.id.simpleDrawing));
        ((CheckBox) dialog.findViewById(R.id.chkRemember)).setChecked(true);
        // Clears the toast raised when the dialog opened, so the following assertion can only
        // match a toast from the send.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.text_send));
        // The server's "invoice not found" refusal should reach the user as a toast, while the
        // dialog stays open and setSign stays false.
        assertEquals("فاکتور یافت نشد", toast());
        assertTrue(dialog.isShowing());
        assertFalse(FinalFactorActivity.setSign);
    }

    /** Logs in and shows, on the home screen, the signature dialog for the invoice id (shown as number 5003). */
    private static FactorDialog factorDialog(String id) {
        // The dialog is shown on the activity that loginDriver returns, which is logged in, so the
        // send goes out with a valid token.
        Activity main = loginDriver();
        Gson gson = new Gson();
        // Gson builds the response models from JSON that uses the same keys as the server replies.
        // Only the ID changes between tests, and the Number 5003 is what text_factor shows.
        FactorDialog dialog = new FactorDialog(main,
                gson.fromJson("{\"ID\":\"" + id + "\",\"Number\":\"5003\",\"Date\":\"1402/05/01\"}", ResponseCreateMasterInvoiceModel.class),
                gson.fromJson("{\"DiscountPercent\":\"10\",\"DiscountPrice\":\"5000\",\"SumPrice\":\"50000\","
                        + "\"ValueAddedTaxPercent\":\"9\",\"TotalPrice\":\"49050\"}", ResponseMasterInvoiceSubTotal.class),
                "توافقنامه");
        dialog.show();
        return dialog;
    }
}
