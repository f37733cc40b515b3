/*
 * Collects a signature for an invoice and sends it to the server. On create, the views are bound,
 * the stored permissions set two print flags, and the invoice objects from the intent fill the
 * header and totals. The send button turns the drawn pad into an encoded image and posts it with
 * the invoice id through ServiceApi. A successful reply opens PrintTicketDialog with the two
 * flags, and dismissing that dialog starts MainActivity and finishes this screen. The date, number
 * and id always come from masterInvoiceModel when it is present, and otherwise from
 * userMasterInvoiceModel.
 */
package ir.dranorix.carpetservice.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestSetMasterInvoiceSignature;
import ir.dranorix.carpetservice.model.response.ResponseCreateMasterInvoiceModel;
import ir.dranorix.carpetservice.model.response.ResponseMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.response.ResponsePermissions;
import ir.dranorix.carpetservice.model.response.ResponseUserMasterInvoiceModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;
import ir.dranorix.carpetservice.view.dialog.BackDialog;
import ir.dranorix.carpetservice.view.dialog.PrintTicketDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Invoice confirmation screen. It shows the invoice header and totals taken from the intent extras
 * and requires the agreement checkbox and a drawn signature. It then sends the signature and opens
 * the print dialog once the server has taken it.
 */
public class SignFactorActivity extends AppCompatActivity {

    /**
     * Encoded signature image. It is set only when send is pressed with the agreement checked and
     * a signature drawn.
     */
    String signature = "";
    /**
     * Set to this in init and used as the context for toasts and dialogs.
     */
    private AppCompatActivity activity;
    /**
     * When both invoice objects are passed, this one wins for the date, number and id;
     * userMasterInvoiceModel is read only when this is null.
     */
    private ResponseCreateMasterInvoiceModel masterInvoiceModel;
    private ResponseUserMasterInvoiceModel userMasterInvoiceModel;
    private ResponseMasterInvoiceSubTotal masterInvoiceSubTotal;
    /**
     * Agreement text from the intent, shown unchanged in the agreement view.
     */
    private String stringAgreement;
    /**
     * Non-null only while the print dialog is open; its dismiss listener sets it back to null.
     */
    private PrintTicketDialog printTicketDialog;
    /**
     * Both flags start false and are only ever set to true by checkPermissions; they are passed as
     * they stand to PrintTicketDialog.
     */
    private boolean withPrice = false;
    private boolean withoutPrice = false;

    @BindView(R.id.text_factor)
    CustomFontTextView textFactor;
    @BindView(R.id.text_date)
    CustomFontTextView textDate;
    @BindView(R.id.text_percent)
    CustomFontTextView textPercent;
    @BindView(R.id.text_price_discount)
    CustomFontTextView textPriceDiscount;
    @BindView(R.id.text_sum)
    CustomFontTextView textSum;
    @BindView(R.id.text_tax)
    CustomFontTextView textTax;
    @BindView(R.id.text_total)
    CustomFontTextView textTotal;
    /**
     * Signature pad: isEmpty decides whether a signature was drawn, and its drawing cache becomes
     * the uploaded image.
     */
    @BindView(R.id.simpleDrawing)
    SimpleDrawingView simpleDrawing;
    @BindView(R.id.card_sign)
    CardView cardSign;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.LockSV)
    NestedScrollView LockSV;
    @BindView(R.id.agreement)
    CustomFontTextView agreement;
    /**
     * Agreement checkbox; send does nothing but warn until it is checked.
     */
    @BindView(R.id.chkRemember)
    CheckBox chkRemember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_factor);
        // Binding must come before init, because init writes into the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        activity = this;
        textViewTitle.setText("تایید فاکتور");
        // Fills withPrice and withoutPrice before anything can open the print dialog.
        checkPermissions();
        masterInvoiceModel = (ResponseCreateMasterInvoiceModel) getIntent().getSerializableExtra("masterInvoiceModel");
        userMasterInvoiceModel = (ResponseUserMasterInvoiceModel) getIntent().getSerializableExtra("userMasterInvoiceModel");
        masterInvoiceSubTotal = (ResponseMasterInvoiceSubTotal) getIntent().getSerializableExtra("masterInvoiceSubTotal");
        stringAgreement = getIntent().getStringExtra("stringAgreement");

        // If masterInvoiceModel is absent, userMasterInvoiceModel must be present, because its
        // date and number are read here.
        textDate.setText(masterInvoiceModel != null ? masterInvoiceModel.getDate() : userMasterInvoiceModel.getDate());
        textFactor.setText(masterInvoiceModel != null ? masterInvoiceModel.getNumber() : userMasterInvoiceModel.getNumber());
        // masterInvoiceSubTotal must be in the intent. The two percent values are shown as
        // received, while the three prices go through getPureNumber and then addCommas before
        // display.
        textPercent.setText(masterInvoiceSubTotal.getDiscountPercent());
        textPriceDiscount.setText(Utility.addCommas(Utility.getPureNumber(masterInvoiceSubTotal.getDiscountPrice())));
        textSum.setText(Utility.addCommas(Utility.getPureNumber(masterInvoiceSubTotal.getSumPrice())));
        textTotal.setText(Utility.addCommas(Utility.getPureNumber(masterInvoiceSubTotal.getTotalPrice())));
        textTax.setText(masterInvoiceSubTotal.getValueAddedTaxPercent());
        agreement.setText(stringAgreement);
        // Shows, on every opening, the same reminder that send shows when the pad is empty.
        Toast.makeText(activity, "گرفتن امضا الزامی می باشد", Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.text_send, R.id.imageViewBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                onBackPressed();
                break;
            case R.id.text_send:
                // Sending needs the agreement checkbox and a drawn signature.
                if (chkRemember.isChecked() && simpleDrawing.isEmpty()) {
                    Toast.makeText(activity, "گرفتن امضا الزامی می باشد", Toast.LENGTH_LONG).show();
                } else if (chkRemember.isChecked()) {
                    // The encoded bitmap is kept in signature and also put into the request.
                    signature = Utility.encodeImage(ConvertToBitmap(simpleDrawing));
                    callSetSign(new RequestSetMasterInvoiceSignature(
                            signature, masterInvoiceModel != null ? masterInvoiceModel.getId() : userMasterInvoiceModel.getID()));
                } else {
                    Toast.makeText(activity, "پذیرفتن توافقنامه الزامی می باشد", Toast.LENGTH_LONG).show();
                    chkRemember.requestFocus();
                }
                break;
        }
    }

    /**
     * Back, from the button or the system, never leaves directly. It always goes through
     * BackDialog.
     */
    @Override
    public void onBackPressed() {
        BackDialog confirmDialog = new BackDialog(activity);
        confirmDialog.show();
    }

    private void callSetSign(RequestSetMasterInvoiceSignature requestSetMasterInvoiceSignature) {
        // Stays visible until onResponse or onFailure hides it.
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).SetMasterInvoiceSignature(requestSetMasterInvoiceSignature).enqueue(new Callback<BaseResponseModel<Integer>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Integer>> call, Response<BaseResponseModel<Integer>> response) {
                try {
                    // Hidden before anything else, so every reply path clears it.
                    loading.setVisibility(View.GONE);
                    // An error reply did not take the signature: its message is shown instead.
                    if (!response.isSuccessful()) {
                        ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(activity, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Set before the dialog is built, so it stays set even if building or showing
                    // the dialog throws.
                    FinalFactorActivity.setSign = true;
                    // Opens at most one print dialog; a second success while it is open shows
                    // nothing new.
                    if (printTicketDialog == null) {
                        printTicketDialog = new PrintTicketDialog(SignFactorActivity.this, masterInvoiceModel != null ? masterInvoiceModel.getId() : userMasterInvoiceModel.getID(), withPrice, withoutPrice);
                        printTicketDialog.show();
                        // Dismissing the dialog, by any means, ends this screen, so back cannot
                        // return to an already signed invoice.
                        printTicketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                printTicketDialog = null;
                                startActivity(new Intent(activity, MainActivity.class));
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Reached if building or showing the dialog throws, or if an error reply's
                    // body cannot be read as ExceptionMessage JSON. The error body is then parsed
                    // again; if that fails, or there is no error body, the generic server error is
                    // shown.
                    loading.setVisibility(View.GONE);
                    try {
                        ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(activity, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ee) {
                        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Integer>> call, Throwable t) {
                // Reached when no reply arrives at all, so it shows the connection error rather
                // than the server error used for unreadable replies.
                loading.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Walks every permission entry from Utility.getPermissions. Menu ID "315" with Allow "1" sets
     * withPrice, "322" with Allow "1" sets withoutPrice, and any other ID is ignored. Because the
     * flags are only raised, a duplicate or later entry with another Allow value never clears
     * them.
     */
    private void checkPermissions() {
        for (ResponsePermissions responsePermissions : Utility.getPermissions(this)) {
            switch (responsePermissions.getPermissionMenuID()) {
                case "315":
                    if (responsePermissions.getAllow().equals("1")) {
                        withPrice = true;
                    }
                    break;
                case "322":
                    if (responsePermissions.getAllow().equals("1")) {
                        withoutPrice = true;
                    }
                    break;
            }
        }
    }

    /**
     * Turns on the view's drawing cache, builds it and returns that cached bitmap of the view as
     * currently drawn.
     */
    private Bitmap ConvertToBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

}
