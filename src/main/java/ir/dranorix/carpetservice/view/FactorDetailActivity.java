/*
 * Shows one invoice's line items, totals and commissions, and starts the edit, print and sign
 * flows for it. init reads the line items from the "data" extra and the summary model from the
 * "datamain" extra. It then fills the list and total fields, requests the commission list, and for
 * a draft invoice shows the sign card and fetches footer text. Tapping sign requests the invoice
 * subtotal and opens SignFactorActivity with the invoice, the first subtotal row and whatever
 * footer text the earlier call has stored. Print opens PrintTicketDialog with two flags that
 * checkPermissions derives from the stored permission list.
 */
package ir.dranorix.carpetservice.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import ir.dranorix.carpetservice.model.BaseRequestModel;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.request.RequestShowDetailInvoiceCommission;
import ir.dranorix.carpetservice.model.response.ResponseMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.response.ResponsePermissions;
import ir.dranorix.carpetservice.model.response.ResponseShowDetailInvoiceCommission;
import ir.dranorix.carpetservice.model.response.ResponseShowallDetailMasterInvoice;
import ir.dranorix.carpetservice.model.response.ResponseUserMasterInvoiceModel;
import ir.dranorix.carpetservice.view.adapter.CommissionAdapter;
import ir.dranorix.carpetservice.view.adapter.FactorDetailAdapter;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.PrintTicketDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FactorDetailActivity extends AppCompatActivity {
    @BindView(R.id.RvFactorDetail) RecyclerView RvFactorDetail;
    @BindView(R.id.sumFactor) CustomFontTextView sumFactor;
    @BindView(R.id.SumDiscount) CustomFontTextView SumDiscount;
    @BindView(R.id.TotalPrice) CustomFontTextView TotalPrice;
    @BindView(R.id.DiscountPercent) CustomFontTextView DiscountPercent;
    @BindView(R.id.DiscountPrice) CustomFontTextView DiscountPrice;
    @BindView(R.id.ValueAddedTaxPercent) CustomFontTextView ValueAddedTaxPercent;
    @BindView(R.id.TxtEdit) CustomFontTextView TxtEdit;
    @BindView(R.id.TxtSign)
    CustomFontTextView TxtSign;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.header)
    CardView header;
    @BindView(R.id.Commission)
    CustomFontTextView Commission;
    @BindView(R.id.label)
    CustomFontTextView label;
    @BindView(R.id.RvFactorCommission)
    RecyclerView RvFactorCommission;
    @BindView(R.id.card_edit)
    CardView cardEdit;
    @BindView(R.id.card_sign)
    CardView cardSign;
    /**
     * Line items from the "data" extra. init reads element 0 for the master invoice and its ID, so
     * the list needs at least one entry.
     */
    List<ResponseShowallDetailMasterInvoice> detailMasterInvoice;
    /**
     * Master invoice of the first line item; it drives the draft check, the subtotal request and
     * the sign screen.
     */
    private ResponseUserMasterInvoiceModel masterInvoiceModel;
    /**
     * Summary from the "datamain" extra; it supplies the displayed totals, the editable flag and
     * the ID used for editing.
     */
    private ResponseUserMasterInvoiceModel responseUserMasterInvoiceModel;
    @BindView(R.id.loading)
    LinearLayout loading;
    private Context mContext;
    /**
     * Print permissions set by checkPermissions and handed to the print dialog when it is created.
     */
    private boolean withPrice = false, withoutPrice = false;
    /**
     * Non-null while a print dialog is open, which keeps a second tap from opening another.
     */
    PrintTicketDialog printTicketDialog = null;
    @BindView(R.id.image_permission_refresh)
    ImageView imagePermissionRefresh;
    @BindView(R.id.image_print)
    ImageView imagePrint;
    /**
     * Footer text stored by callGetFooter's reply and forwarded to the sign screen.
     */
    private String stringAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factor_detail);
        ButterKnife.bind(this);
        init();


    }

    private void init() {
        mContext = this;
        textViewTitle.setText("جزئیات سفارش");
        // The collective view hides printing and editing; the rest of the screen is the same.
        if (getIntent().getBooleanExtra("isCollective", false)) {
            imagePrint.setVisibility(View.GONE);
            TxtEdit.setVisibility(View.GONE);
        }

        detailMasterInvoice = (List<ResponseShowallDetailMasterInvoice>) getIntent().getSerializableExtra("data");
        masterInvoiceModel = detailMasterInvoice.get(0).getMasterInvoice();
        // Only a draft invoice gets the sign card and the footer request.
        if (masterInvoiceModel.isDraft()) {
            cardSign.setVisibility(View.VISIBLE);
            callGetFooter();
        }

        responseUserMasterInvoiceModel = (ResponseUserMasterInvoiceModel) getIntent().getSerializableExtra("datamain");


        RvFactorDetail.setLayoutManager(new LinearLayoutManager(this));
        RvFactorDetail.setAdapter(new FactorDetailAdapter(this, detailMasterInvoice));
        // Each total is passed through Utility.getPureNumber and then Utility.addCommas before it
        // is shown.
        sumFactor.setText(Utility.addCommas(Utility.getPureNumber(responseUserMasterInvoiceModel.getSumPrice())));
        SumDiscount.setText(Utility.addCommas(Utility.getPureNumber(responseUserMasterInvoiceModel.getSumDiscount())));
        TotalPrice.setText(Utility.addCommas(Utility.getPureNumber(responseUserMasterInvoiceModel.getTotalPrice())));
        DiscountPercent.setText(Utility.addCommas(Utility.getPureNumber(responseUserMasterInvoiceModel.getDiscountPercent())));
        DiscountPrice.setText(Utility.addCommas(Utility.getPureNumber(responseUserMasterInvoiceModel.getDiscountPrice())));
        ValueAddedTaxPercent.setText(Utility.addCommas(Utility.getPureNumber(responseUserMasterInvoiceModel.getValueAddedTaxPercent())));
        // The commission request uses the current workshop and the master invoice ID of the first
        // line item.
        callShowCommission(new RequestShowDetailInvoiceCommission(Utility.getWorkShop(mContext), detailMasterInvoice.get(0).getMasterInvoiceID()));
        // Runs synchronously at the end of init, so the print flags are set before any print tap
        // is handled.
        checkPermissions();
    }

    /**
     * One handler serves six views, switching on the clicked ID.
     */
    @OnClick({R.id.TxtEdit,R.id.TxtSign, R.id.imageViewBack, R.id.image_permission_refresh, R.id.image_print,R.id.label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.TxtEdit:

                // Editing needs both the editable flag equal to "1" and permission "331"; each
                // refusal shows its own message.
                if (responseUserMasterInvoiceModel.getIsEditable().equals("1")) {
                    if (Utility.checkPermissions(mContext, "331")) {
                        startActivity(new Intent(mContext, RegisterFactorActivity.class).putExtra("masterInvoiceId", responseUserMasterInvoiceModel.getID()));

                    } else {
                        Toast.makeText(mContext, "شما به ویرایش فاکتور دسترسی ندارید", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(mContext, "امکان ویرایش فاکتور وجود ندارد", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.image_permission_refresh:
                // Refreshes the stored permission list only; withPrice and withoutPrice are not
                // recomputed, since checkPermissions runs only from init.
                Utility.refreshPermissions(mContext);
                break;
            case R.id.TxtSign:
                callSubTotal(new RequestMasterInvoiceSubTotal(masterInvoiceModel.getID()), true);
                break;
            case R.id.image_print:
                // Guards against stacking dialogs; the flags passed are the ones computed in init.
                if (printTicketDialog == null) {
                    printTicketDialog = new PrintTicketDialog(this, detailMasterInvoice.get(0).getMasterInvoiceID(), withPrice, withoutPrice);
                    printTicketDialog.show();
                    // Clearing the field on dismiss lets the next tap open a new dialog.
                    printTicketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            printTicketDialog = null;
                        }
                    });
                }
                break;
            case R.id.label:
                // Nothing here hides the list again, so it stays visible once revealed.
                RvFactorCommission.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void callShowCommission(RequestShowDetailInvoiceCommission requestShowDetailInvoiceCommission) {
        // The loading view is hidden again in both callbacks.
        loading.setVisibility(View.VISIBLE);
        {
            Global.getInstance().createService(ServiceApi.class).ShowDetailInvoiceCommission(requestShowDetailInvoiceCommission).enqueue(new Callback<BaseResponseListModel<ResponseShowDetailInvoiceCommission>>() {
                @Override
                public void onResponse(Call<BaseResponseListModel<ResponseShowDetailInvoiceCommission>> call, Response<BaseResponseListModel<ResponseShowDetailInvoiceCommission>> response) {
                    loading.setVisibility(View.GONE);
                    // Retrofit leaves body() null for a non-success status, so the resulting
                    // NullPointerException lands in the catch. The catch tries to read the error
                    // body as an ExceptionMessage and falls back to the generic server-error
                    // message if that also fails.
                    try {
                        RvFactorCommission.setLayoutManager(new LinearLayoutManager(mContext));
                        RvFactorCommission.setAdapter(new CommissionAdapter((Activity) mContext, response.body().getData()));
                    } catch (Exception e) {
                        loading.setVisibility(View.GONE);
                        try {
                            ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                            Toast.makeText(mContext, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<BaseResponseListModel<ResponseShowDetailInvoiceCommission>> call, Throwable t) {
                    // A network-level failure with no reply shows the connection error instead.
                    loading.setVisibility(View.GONE);
                    Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Scans the stored permission list for menu IDs 315 and 322. Flags are only ever set to true,
     * so any entry allowed with "1" wins, whatever the order or duplicates. Example: [315 allow
     * "1", 322 allow "0"] gives withPrice true and withoutPrice false.
     */
    private void checkPermissions() {
        List<ResponsePermissions> permissionList = Utility.getPermissions(this);
        for (ResponsePermissions permission : permissionList) {
            switch (permission.getPermissionMenuID()) {
                // print with price
                case "315":
                    if (permission.getAllow().equals("1"))
                        withPrice = true;
                    break;
                // print without price
                case "322":
                    if (permission.getAllow().equals("1"))
                        withoutPrice = true;
                    break;
            }
        }
    }


    private void callGetFooter() {
        loading.setVisibility(View.VISIBLE);
        ServiceApi service = Global.getInstance().createService(ServiceApi.class);
        Call<BaseResponseModel<String>> call = service.getShowFooter(new BaseRequestModel());
        call.enqueue(new Callback<BaseResponseModel<String>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                loading.setVisibility(View.GONE);
                try {
                    // A reply without footer text leaves stringAgreement null, so the sign screen
                    // shows no agreement text.
                    stringAgreement = response.body().getData();
                } catch (Exception e) {
                    // Same error path as the commission call: parse the error body, or fall back
                    // to the server-error message.
                    loading.setVisibility(View.GONE);
                    try {
                        ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(mContext, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {
                        Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Does not show the loading view itself, but hides it when the reply arrives.
     */
    private void callSubTotal(RequestMasterInvoiceSubTotal requestMasterInvoiceSubTotal, boolean myData) {
        ServiceApi service = Global.getInstance().createService(ServiceApi.class);
        Call<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> call = service.MasterInvoiceSubTotal(requestMasterInvoiceSubTotal);
        call.enqueue(new Callback<BaseResponseListModel<ResponseMasterInvoiceSubTotal>>() {
            @Override
            public void onResponse(Call<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> call, Response<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> response) {
                loading.setVisibility(View.GONE);

                try {
                    // stringAgreement is read now, so it is null if the footer reply has not
                    // arrived yet. A success with an empty data list throws
                    // IndexOutOfBoundsException here. The catch then finds a null error body,
                    // which fails in turn and ends in the generic server-error toast.
                    startActivity(new Intent(FactorDetailActivity.this, SignFactorActivity.class)
                            .putExtra("userMasterInvoiceModel", masterInvoiceModel)
                            .putExtra("masterInvoiceSubTotal", response.body().getData().get(0))
                            .putExtra("stringAgreement", stringAgreement));
                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        ExceptionMessage exceptionMessage = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(mContext, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {
                        Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
