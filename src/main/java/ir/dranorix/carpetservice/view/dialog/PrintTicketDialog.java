/*
 * Offers two print choices for an invoice and, when the caller's permission flag allows the chosen
 * one, requests the invoice as HTML. text_yes is gated by withPrice and sends true; text_no is
 * gated by withoutPrice and sends false. A denied choice only shows a toast. On success the HTML
 * goes to WebViewActivity under the "data" extra and the hosting activity is finished. Errors show
 * a toast and leave the dialog open.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.request.RequestShowallFactorDetail;
import ir.dranorix.carpetservice.view.WebViewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrintTicketDialog extends Dialog {

    /**
     * Sent as is in both requests; the dialog never checks it.
     */
    private String masterInvoiceID;
    private Activity activity;
    /**
     * Both flags are fixed at construction, and each one enables exactly one of the two buttons.
     */
    private boolean withPrice = false;
    private boolean withoutPrice = false;
    @BindView(R.id.loading)
    LinearLayout loading;

    public PrintTicketDialog(Activity activity, String masterInvoiceID, boolean withPrice, boolean withoutPrice) {
        super(activity);
        this.activity = activity;
        this.masterInvoiceID = masterInvoiceID;
        this.withPrice = withPrice;
        this.withoutPrice = withoutPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No window size or title feature is set, so the default dialog size applies.
        setContentView(R.layout.dialog_print_factor);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
    }

    @OnClick({R.id.text_no, R.id.text_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_no:
                if (withoutPrice) {
                    // The boolean in the request follows the button: false here under
                    // withoutPrice, true for text_yes under withPrice.
                    callShowAllFactorDetail(new RequestShowallFactorDetail(masterInvoiceID, false));
                } else
                    Toast.makeText(activity, activity.getString(R.string.dont_have_permission), Toast.LENGTH_LONG).show();
                break;
            case R.id.text_yes:
                if (withPrice) {
                    callShowAllFactorDetail(new RequestShowallFactorDetail(masterInvoiceID, true));
                } else
                    Toast.makeText(activity, activity.getString(R.string.dont_have_permission), Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void callShowAllFactorDetail(RequestShowallFactorDetail data) {
        loading.setVisibility(View.VISIBLE);
        // The callback type is String, so the body is taken as text and forwarded without parsing.
        Global.getInstance().createService(ServiceApi.class).ShowAllFactorDetailHTML(data).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loading.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // Concatenating with "" turns a null body into the text "null" instead of
                    // null. The opening activity is finished right after the viewer starts, so
                    // leaving WebViewActivity does not return to it.
                    activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("data", "" + response.body()));
                    activity.finish();
                } else {
                    loading.setVisibility(View.GONE);
                    try {
                        // A missing or unparsable error body throws inside the try and falls back
                        // to the generic server error toast.
                        ExceptionMessage errorModel = (new Gson()).fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(activity, errorModel.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ee) {
                        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Hides the overlay so the user can choose again; no retry is made.
                loading.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
