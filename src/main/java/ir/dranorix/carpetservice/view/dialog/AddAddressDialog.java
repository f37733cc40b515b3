/*
 * Full-height dialog that lists a customer's addresses and lets the user add a new one, then
 * attaches it to the current invoice. Tapping the quarter row fetches all quarters and opens a
 * QuartersDialog; choosing one calls back onQuartetSelected, which stores the quarter title as
 * text and its ID as tag. Register checks the address text and the quarter, then chains two
 * requests: insertCustomerAddress, then SetCustomerAddress with the new address ID and
 * RegisterFactorActivity.MASTER_INVOICE_ID. On success the calling activity's address label and
 * FinalFactorActivity.customerDeliveryId are updated and the dialog closes.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestInsertCustomerAddress;
import ir.dranorix.carpetservice.model.request.RequestSetCustomerAddress;
import ir.dranorix.carpetservice.model.request.RequestShowAllQuarterModel;
import ir.dranorix.carpetservice.model.response.ResponseCustomerAddress;
import ir.dranorix.carpetservice.model.response.ResponseShowAllQuarterDataModel;
import ir.dranorix.carpetservice.view.FinalFactorActivity;
import ir.dranorix.carpetservice.view.RegisterFactorActivity;
import ir.dranorix.carpetservice.view.adapter.CustomerAddressAdapter;
import ir.dranorix.carpetservice.view.adapter.QuartersAdapter;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for QuartersDialog, which reports the chosen quarter through
 * onQuartetSelected.
 */
public class AddAddressDialog extends Dialog implements QuartersAdapter.QuartetsAdapterListener {
    @BindView(R.id.edit_address)
    CustomEditTextView editAddress;
    @BindView(R.id.add_quarter)
    LinearLayout addQuarter;
    @BindView(R.id.text_quarter)
    CustomFontTextView textQuarter;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.RvItems)
    RecyclerView RvItems;

    private AppCompatActivity mActivity;
    /**
     * Kept only so onQuartetSelected can dismiss it; it is set in callShowAllQuarters on a
     * "success" response, before any selection can arrive.
     */
    private QuartersDialog quartersDialog;
    private List<ResponseCustomerAddress> addresses;
    private String address;
    /**
     * Sent with each insert request; with the single-argument constructor it is null.
     */
    private String userId;

    /**
     * Leaves address, userId and addresses unset, so an insert made from this instance carries a
     * null userId.
     */
    public AddAddressDialog(@NonNull AppCompatActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    /**
     * The address list goes straight to the adapter in onCreate. With the single-argument
     * constructor it stays null.
     */
    public AddAddressDialog(@NonNull AppCompatActivity mActivity, String address, String userId, List<ResponseCustomerAddress> addresses) {
        super(mActivity);
        this.mActivity = mActivity;
        this.address = address;
        this.userId = userId;
        this.addresses = addresses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.add_address_dialog);
        // Changed after the content view is set so the dialog window fills the screen height.
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binds the annotated fields and click handlers; these fields are null until this runs, so
        // every handler depends on onCreate having finished.
        ButterKnife.bind(this);
        RvItems.setLayoutManager(new LinearLayoutManager(mActivity));

        // The dialog itself is handed to the adapter along with the activity and the address list.
        RvItems.setAdapter(new CustomerAddressAdapter(mActivity, addresses, this));
    }

    /**
     * add_quarter and text_quarter both open the quarter picker; text_back closes the dialog
     * without saving.
     */
    @OnClick({R.id.add_quarter, R.id.text_quarter, R.id.text_back, R.id.text_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_quarter:
            case R.id.text_quarter:
                callShowAllQuarters();
                break;
            case R.id.text_back:
                dismiss();
                break;
            case R.id.text_register:
                // The tag check makes sure a quarter was chosen from the picker, since only
                // onQuartetSelected sets the tag, even when the text view already shows a title.
                if (!editAddress.getText().toString().isEmpty() && !textQuarter.getText().toString().isEmpty() && textQuarter.getTag() != null) {
                    // The tag holds the quarter ID from ResponseShowAllQuarterDataModel.getID,
                    // converted to a string for the request.
                    callInsertCustomer(new RequestInsertCustomerAddress(editAddress.getText().toString(), textQuarter.getTag().toString(), userId));
                } else {
                    Toast.makeText(getContext(), "آدرس خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shows the loading overlay until the quarter list request finishes either way, then opens the
     * picker with the returned list.
     */
    private void callShowAllQuarters() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).ShowAllQuarter(new RequestShowAllQuarterModel()).enqueue(new Callback<BaseResponseListModel<ResponseShowAllQuarterDataModel>>() {
            @Override
            public void onResponse(Call<BaseResponseListModel<ResponseShowAllQuarterDataModel>> call, Response<BaseResponseListModel<ResponseShowAllQuarterDataModel>> response) {
                loading.setVisibility(View.GONE);
                // A null body, as on an HTTP error status, only hides the loading overlay and
                // shows no message.
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // Passing this dialog as listener routes the chosen quarter back to
                        // onQuartetSelected.
                        quartersDialog = new QuartersDialog(mActivity, response.body().getData(), AddAddressDialog.this);
                        quartersDialog.show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseListModel<ResponseShowAllQuarterDataModel>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mActivity, mActivity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step of registration: it runs only after a successful insert, and the loading overlay
     * shown by callInsertCustomer is hidden here on every path.
     */
    private void callSetCustomer(RequestSetCustomerAddress requestSetCustomerAddress) {
        Global.getInstance().createService(ServiceApi.class).SetCustomerAddress(requestSetCustomerAddress).enqueue(new Callback<BaseResponseModel<String>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                // A null body on an error status throws inside this block, which sends control to
                // the catch that reads the error body instead.
                try {
                    loading.setVisibility(View.GONE);

                    Toast.makeText(mActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    dismiss();
                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        // The error body is parsed as JSON into ExceptionMessage; if it cannot be
                        // read or parsed, the generic server error is shown.
                        ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(mActivity, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception ex) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Runs only when the body was present, because both catch branches return.
                try {
                    // The label exists only in the activity that opened the dialog; elsewhere the
                    // lookup is null and this update is skipped.
                    if (mActivity.findViewById(R.id.txt_customer_address) != null) {
                        CustomFontTextView customerAddress = mActivity.findViewById(R.id.txt_customer_address);
                        customerAddress.setText(editAddress.getText().toString());
                        // Records the linked address ID in a static field of FinalFactorActivity,
                        // so later code there reads the address chosen here.
                        FinalFactorActivity.customerDeliveryId = requestSetCustomerAddress.getAddressId();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mActivity, mActivity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The data returned by the insert is used as the address ID, linked to
     * RegisterFactorActivity.MASTER_INVOICE_ID. Loading stays visible until callSetCustomer ends.
     * A refused insert shows the error body's message, a failed one the connection error.
     */
    private void callInsertCustomer(RequestInsertCustomerAddress requestInsertCustomerAddress) {
        // First step of registration: it stores the address, and the address ID it returns feeds
        // callSetCustomer.
        Global.getInstance().createService(ServiceApi.class).insertCustomerAddress(requestInsertCustomerAddress).enqueue(new Callback<BaseResponseModel<String>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                // Non-2xx responses carry the server message in the error body, not in the parsed
                // body.
                if (!response.isSuccessful()) {
                    try {
                        ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(mActivity, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // The fields are checked again because the user may have cleared them while the
                // request was running; if they are now empty, nothing further happens.
                if (!editAddress.getText().toString().isEmpty() && !textQuarter.getText().toString().isEmpty() && textQuarter.getTag() != null) {
                    loading.setVisibility(View.VISIBLE);
                    // For example, an insert that returns "15" leads to a request linking address
                    // 15 to MASTER_INVOICE_ID.
                    callSetCustomer(new RequestSetCustomerAddress(RegisterFactorActivity.MASTER_INVOICE_ID, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                // No loading overlay was shown for the insert, so there is nothing to hide here.
                Toast.makeText(mActivity, mActivity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onQuartetSelected(ResponseShowAllQuarterDataModel quarter) {
        textQuarter.setText(quarter.getFullTitle());
        textQuarter.setTag(quarter.getID());
        // Closes only the picker; this dialog stays open so the user can finish entering the
        // address.
        quartersDialog.dismiss();
    }
}
