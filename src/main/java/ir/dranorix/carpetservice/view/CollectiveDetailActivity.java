/*
 * Shows one collection entry passed in through the intent and lets the user open the customer's
 * orders or mark the entry collected. Marking posts the workshop value, the entry's ID and true to
 * the server. On a 2xx reply the screen closes and RegisterFactorActivity opens with the same
 * entry. Otherwise the loading overlay is hidden and an error toast is shown.
 * responseCollectiveList, set in onCreate, is the state every click path reads.
 */
package ir.dranorix.carpetservice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.request.RequestDoneCollectModel;
import ir.dranorix.carpetservice.model.response.ResponseCollectiveList;
import ir.dranorix.carpetservice.model.response.ResponseDoneCollectModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectiveDetailActivity extends AppCompatActivity {

    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.txt_zone)
    CustomFontTextView txt_zone;
    @BindView(R.id.txt_name)
    CustomFontTextView txtName;
    @BindView(R.id.txt_register_date)
    CustomFontTextView txtRegisterDate;
    @BindView(R.id.txt_collect_date)
    CustomFontTextView txtCollectDate;
    @BindView(R.id.txt_customer_code)
    CustomFontTextView txtCustomerCode;
    @BindView(R.id.txt_track_number)
    CustomFontTextView txtTrackNumber;
    @BindView(R.id.txt_driver_name)
    CustomFontTextView txtDriverName;
    @BindView(R.id.txt_desc)
    CustomFontTextView txtDesc;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.txt_address)
    CustomFontTextView txtAddress;
    /**
     * Holds this activity for use inside the network callbacks, where this would name the
     * callback.
     */
    Context mContext;
    /**
     * Set only in onCreate from the data extra; the orders and save click paths both read it.
     */
    ResponseCollectiveList responseCollectiveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collective_detail);
        ButterKnife.bind(this);
        mContext = this;
        // The title is a fixed literal rather than a string resource.
        textViewTitle.setText("جمعی");

        // The data extra must be a ResponseCollectiveList. If it is absent the cast yields null
        // and the next line throws.
        responseCollectiveList = (ResponseCollectiveList) getIntent().getSerializableExtra("data");

        // Region and zone titles are joined by one space, so region A and zone 3 give "A 3".
        txt_zone.setText(String.format("%s %s", responseCollectiveList.getRegionTitle(), responseCollectiveList.getZoneTitle()));
        txtAddress.setText(responseCollectiveList.getCollectCustomerAddressFullAddress());
        txtCollectDate.setText(responseCollectiveList.getCollectDate());
        txtDesc.setText(responseCollectiveList.getDescription());
        txtDriverName.setText(responseCollectiveList.getDriverName());
        txtName.setText(responseCollectiveList.getCustomerName());
        txtRegisterDate.setText(responseCollectiveList.getRegisterDate());
        txtCollectDate.setText(responseCollectiveList.getCollectDate());
        txtCustomerCode.setText(responseCollectiveList.getCustomerCode());
        txtTrackNumber.setText(responseCollectiveList.getTrackNumber());
    }

    @OnClick({R.id.imageViewBack, R.id.imageViewHistory, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.imageViewHistory:
                // The customer's ID is passed under the customer_id extra.
                startActivity(new Intent(this, OrdersActivity.class).putExtra("customer_id", responseCollectiveList.getCustomerID()));
                break;
            case R.id.save:
                callDoneCollect();
                break;
        }
    }

    /**
     * Shows the overlay and posts the completion flag for this entry. The reply's payload is not
     * read, only whether the call succeeded.
     */
    private void callDoneCollect() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).
                postDoneCollect(new RequestDoneCollectModel(Utility.getWorkShop(MyApplication.getAppContext()),
                        responseCollectiveList.getID(), true)).enqueue(new Callback<BaseResponseListModel<ResponseDoneCollectModel>>() {
            @Override
            public void onResponse(Call<BaseResponseListModel<ResponseDoneCollectModel>> call, Response<BaseResponseListModel<ResponseDoneCollectModel>> response) {
                try {
                    loading.setVisibility(View.GONE);
                    // A non-2xx reply leaves the entry unmarked, so the catch shows its message.
                    if (!response.isSuccessful())
                        throw new IllegalStateException(response.message());
                    // finish runs before startActivity so this screen leaves the back stack and
                    // back from RegisterFactorActivity does not return here. The new activity
                    // still starts.
                    finish();
                    startActivity(new Intent(mContext,
                            RegisterFactorActivity.class).putExtra("data", responseCollectiveList));

                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        // Reached for a non-2xx reply through the throw above, or if leaving the
                        // screen throws. In that second case errorBody is null and the generic
                        // server-error toast shows.
                        ExceptionMessage exceptionMessage = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);

                        Toast.makeText(mContext, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception exp) {
                        Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseListModel<ResponseDoneCollectModel>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }

        });
    }
}
