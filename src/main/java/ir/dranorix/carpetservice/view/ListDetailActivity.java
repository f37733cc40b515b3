/*
 * Shows one delivery record passed in by the launching intent and lets the user request its
 * collect invoice. onCreate reads the ResponsePlayList from the "data" extra, fills the header
 * text views from it and hands its detail list to a FactorDetailAdapter. Tapping the register view
 * sends a ShowCollectFactor request built from the stored workshop code and the record's ID. A
 * successful body goes to WebViewActivity together with that ID, and this screen closes. The
 * loading overlay is shown while the request runs and is hidden on every callback path.
 */
package ir.dranorix.carpetservice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.request.RequestShowCollectFactorModel;
import ir.dranorix.carpetservice.model.response.ResponsePlayList;
import ir.dranorix.carpetservice.view.adapter.FactorDetailAdapter;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListDetailActivity extends AppCompatActivity {
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.r_card)
    CardView rCard;
    @BindView(R.id.RvFactorDetail)
    RecyclerView RvFactorDetail;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.txt_name)
    CustomFontTextView txtName;
    @BindView(R.id.txt_address)
    CustomFontTextView txtAddress;
    @BindView(R.id.txt_desc)
    CustomFontTextView txtDesc;
    @BindView(R.id.txt_tax)
    CustomFontTextView txtTax;
    @BindView(R.id.txt_register_date)
    CustomFontTextView txtRegisterDate;
    @BindView(R.id.txt_Deliver_date)
    CustomFontTextView txtDeliverDate;
    @BindView(R.id.txt_deliver_driver_name)
    CustomFontTextView txtDeliverDriverName;
    @BindView(R.id.txt_collective_driver_name)
    CustomFontTextView txtCollectiveDriverName;
    @BindView(R.id.txt_vehicle_name)
    CustomFontTextView txtVehicleName;
    @BindView(R.id.txt_zone_name)
    CustomFontTextView txtZoneName;
    @BindView(R.id.TxtRegister)
    CustomFontTextView TxtRegister;
    @BindView(R.id.txt_amount)
    CustomFontTextView txtAmount;
    private Context mContext;

    /**
     * Kept as a field because the register click builds its request from this record's ID, and the
     * response handler forwards the same ID.
     */
    ResponsePlayList responsePlayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_detail);
        ButterKnife.bind(this);
        mContext = this;
        textViewTitle.setText("پخشی");

        // The launching intent must carry a ResponsePlayList under "data"; without it the cast
        // yields null and the first getter call below throws, so the screen cannot open.
        responsePlayList = (ResponsePlayList) getIntent().getSerializableExtra("data");

        // Region and zone titles are joined with one space, so region "North" and zone "3" show as
        // "North 3".
        txtZoneName.setText(String.format("%s %s", responsePlayList.getRegionTitle(),
                responsePlayList.getZoneTitle()));

        txtDeliverDate.setText(responsePlayList.getDeliveryDate());
        txtDesc.setText(String.format("%s - %s", responsePlayList.getDescription(),
                responsePlayList.getReadyForDeliverDescription()));

        txtCollectiveDriverName.setText(responsePlayList.getCollectDriverName());
        txtDeliverDriverName.setText(responsePlayList.getDeliveryDriverName());
        txtName.setText(responsePlayList.getCustomerFullName());

        txtRegisterDate.setText(responsePlayList.getDate());
        txtDeliverDate.setText(responsePlayList.getDeliveryDate());
        txtVehicleName.setText(responsePlayList.getVehicleTitle());

        // The percent value follows a fixed label inside the same text view.
        txtTax.setText(String.format(" درصد %s", responsePlayList.getValueAddedTaxPercent()));
        txtAddress.setText(responsePlayList.getDeliveryCustomerAddressFullAddress());
        txtAmount.setText(Utility.addCommas(responsePlayList.getTotalPrice()));

        // The list needs a layout manager before it can lay out any row; the rows come straight
        // from the record's detail list, with no further request.
        RvFactorDetail.setLayoutManager(new LinearLayoutManager(this));
        FactorDetailAdapter adapter = new FactorDetailAdapter(this, responsePlayList.getDetail());
        RvFactorDetail.setAdapter(adapter);
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Bound to both the back image and the register view; the id switch picks the action.
     */
    @OnClick({R.id.imageViewBack, R.id.TxtRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.TxtRegister:
                // The workshop code is the one LoginActivity saved on a successful login; the
                // third argument is always an empty string here.
                callShowCollectFactor(new RequestShowCollectFactorModel(Utility.getWorkShop(mContext),
                        responsePlayList.getID(), ""));
                break;
            default:
                break;
        }
    }

    private void callShowCollectFactor(RequestShowCollectFactorModel requestShowCollectFactorModel) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance()
                .createService(ServiceApi.class)
                .ShowCollectFactor(requestShowCollectFactorModel)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        loading.setVisibility(View.GONE);
                        try {
                            // A non-2xx reply has a null body, so requireNonNull throws and the
                            // catch shows the server's message.
                            startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("data", Objects.requireNonNull(response.body()))
                                    .putExtra("masterId", responsePlayList.getID())
                            );
                            // Closing this screen after starting the web view means going back
                            // from there skips this screen.
                            finish();
                        } catch (Exception e) {
                            loading.setVisibility(View.GONE);
                            try {
                                Gson gson = new Gson();
                                // The error body is read as JSON into ExceptionMessage; a missing
                                // body, an unreadable stream or mismatched JSON throws and falls
                                // through to the generic server error below.
                                ExceptionMessage exceptionMessage = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Reached when no HTTP reply arrives at all, such as on a network failure,
                        // so the user sees a connection error rather than a server one.
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
