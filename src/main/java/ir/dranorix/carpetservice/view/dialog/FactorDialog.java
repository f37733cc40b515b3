/*
 * onCreate fills the summary rows from the two response models and the agreement text from the
 * constructor string, after binding views through ButterKnife. The sign button reveals the
 * signature card, attaches touch handling that pauses the scroll view while drawing, and scrolls
 * to the bottom. The send button is gated on the agreement checkbox; it captures the drawing view
 * as an encoded image and passes it to callSetSign. callSetSign shows the loading overlay, and
 * each of its three outcomes hides it again. Back presses open BackDialog instead of closing this
 * dialog.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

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
import ir.dranorix.carpetservice.view.FinalFactorActivity;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.component.LockableScrollView;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen dialog that shows an invoice summary and agreement text and collects a drawn
 * signature. It sends the signature with the invoice id, and when the server accepts it sets
 * FinalFactorActivity.setSign and closes.
 */
public class FactorDialog extends Dialog {

    /**
     * Supplies the date and number shown in onCreate, and the id that is sent with the signature.
     */
    private final ResponseCreateMasterInvoiceModel masterInvoiceModel;
    /**
     * Source of the discount, sum, total and tax values shown in onCreate.
     */
    private final ResponseMasterInvoiceSubTotal masterInvoiceSubTotal;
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
    @BindView(R.id.simpleDrawing)
    SimpleDrawingView simpleDrawing;
    @BindView(R.id.card_sign)
    CardView cardSign;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.LockSV)
    LockableScrollView LockSV;
    @BindView(R.id.agreement)
    CustomFontTextView agreement;
    private Activity activity;
    /**
     * Reassigned on each accepted send tap, so a retry after an error encodes the current drawing
     * again.
     */
    String signature = "";
    /**
     * Agreement checkbox; while it is unchecked, send only shows a toast and makes no request.
     */
    @BindView(R.id.chkRemember)
    CheckBox chkRemember;
    private String stringAgreement;

    /**
     * Everything is only stored here and read in onCreate, so both models must be non-null by the
     * time the dialog is shown.
     */
    public FactorDialog(Activity activity, ResponseCreateMasterInvoiceModel masterInvoiceModel, ResponseMasterInvoiceSubTotal masterInvoiceSubTotal,String agreementString) {
        super(activity);
        this.activity = activity;
        this.masterInvoiceModel = masterInvoiceModel;
        this.masterInvoiceSubTotal = masterInvoiceSubTotal;
        stringAgreement = agreementString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_factor);
        // Full-width, full-height window with a transparent background, so the layout's own views
        // make up everything visible.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding has to follow setContentView, since views are looked up in the window's content;
        // every field access below depends on it.
        ButterKnife.bind(this);
        textDate.setText(masterInvoiceModel.getDate());
        textFactor.setText(masterInvoiceModel.getNumber());
        textPercent.setText(masterInvoiceSubTotal.getDiscountPercent());
        // Prices pass through Utility.getPureNumber and then Utility.addCommas, while the discount
        // and tax percents are shown as received.
        textPriceDiscount.setText(Utility.addCommas(Utility.getPureNumber(masterInvoiceSubTotal.getDiscountPrice())));
        textSum.setText(Utility.addCommas(Utility.getPureNumber(masterInvoiceSubTotal.getSumPrice())));
        textTotal.setText(Utility.addCommas(Utility.getPureNumber(masterInvoiceSubTotal.getTotalPrice())));
        textTax.setText(masterInvoiceSubTotal.getValueAddedTaxPercent());
        agreement.setText(stringAgreement);
        // A long toast is raised each time the dialog is created, before any tap.
        Toast.makeText(activity, "گرفتن امضا الزامی می باشد", Toast.LENGTH_LONG).show();

    }

    @OnClick({R.id.text_send, R.id.text_show_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_show_sign:
                // The card is revealed and the touch listener attached in the same step, so the
                // scroll lock only applies once the pad can be used.
                cardSign.setVisibility(View.VISIBLE);
                setSimpleDraw();
                cardSign.requestFocus();
                // Posted so the scroll runs after the newly visible card has been laid out; called
                // at once, fullScroll would measure the old, shorter content.
                LockSV.post(new Runnable() {
                    @Override
                    public void run() {
                        LockSV.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.text_send:
                if (chkRemember.isChecked()) {
                    // The drawing view's cached bitmap is encoded and sent together with the
                    // invoice id from masterInvoiceModel.
                    signature = Utility.encodeImage(ConvertToBitmap(simpleDrawing));
                    callSetSign(new RequestSetMasterInvoiceSignature(signature, masterInvoiceModel.getId()));
                } else {
                    Toast.makeText(getContext(), "پذیرفتن توافقنامه الزامی می باشد", Toast.LENGTH_LONG).show();
                    chkRemember.requestFocus();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted: a BackDialog is shown, and this dialog is not dismissed here.
        new BackDialog(activity).show();
    }

    /**
     * The listener only toggles scrolling and returns false, so the drawing view still receives
     * and handles each event itself.
     */
    private void setSimpleDraw() {
        simpleDrawing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        LockSV.setScrollingEnabled(false);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        LockSV.setScrollingEnabled(true);
                        break;
                    // MOVE keeps scrolling off for the whole stroke; ACTION_CANCEL is not handled,
                    // so scrolling stays off until the next UP.
                    case MotionEvent.ACTION_MOVE:
                        LockSV.setScrollingEnabled(false);

                        break;
                }

                return false;
            }
        });
    }

    /**
     * The request runs asynchronously through Retrofit, whose Android callbacks arrive on the main
     * thread, so they can update views and show toasts directly.
     */
    private void callSetSign(RequestSetMasterInvoiceSignature data) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).SetMasterInvoiceSignature(data).enqueue(new Callback<BaseResponseModel<Integer>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Integer>> call, Response<BaseResponseModel<Integer>> response) {
                if (response.isSuccessful()) {
                    loading.setVisibility(View.GONE);
                    // The static flag on FinalFactorActivity is set before dismiss, so it is
                    // already true when the dialog closes.
                    FinalFactorActivity.setSign = true;
                    dismiss();
                } else {
                    // A refused signature leaves the invoice unsigned and the dialog open.
                    loading.setVisibility(View.GONE);
                    try {
                        // The error body is parsed as an ExceptionMessage and its message shown;
                        // any failure reading or parsing it, including a null body, falls to the
                        // generic server error.
                        ExceptionMessage errorModel = (new Gson()).fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(activity, errorModel.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ee) {
                        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Integer>> call, Throwable t) {
                // Network errors land here; the dialog stays open and the user can send again.
                loading.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Enables and builds the view's drawing cache and returns it, so the bitmap shows what the
     * view currently displays; caching stays enabled afterwards.
     */
    private Bitmap ConvertToBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }
}
