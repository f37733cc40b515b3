/*
 * Final invoice screen: it shows the customer, items and discounts left in
 * RegisterFactorActivity's static fields, then creates or updates the master invoice and opens
 * SignFactorActivity with the result. An empty RegisterFactorActivity.MASTER_INVOICE_ID marks a
 * new invoice. A new invoice is sent by sendFactor after getLocation fills LAT and LONG. An
 * existing one is resent by updateFactor. Both paths chain into callSubTotal, whose reply,
 * together with the footer text from callGetFooter, starts the sign screen. Price and percent come
 * from the server's discount lists through one shared picker dialog.
 */
package ir.dranorix.carpetservice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.GpsTracker;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseRequestModel;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestCreateMasterModel;
import ir.dranorix.carpetservice.model.request.RequestDriverDiscountList;
import ir.dranorix.carpetservice.model.request.RequestMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsDetailModel;
import ir.dranorix.carpetservice.model.request.RequestSelectCustomerModel;
import ir.dranorix.carpetservice.model.request.RequestShowallFactorDetail;
import ir.dranorix.carpetservice.model.response.ResponseCreateMasterInvoiceModel;
import ir.dranorix.carpetservice.model.response.ResponseCustomerAddress;
import ir.dranorix.carpetservice.model.response.ResponseDriverDiscountList;
import ir.dranorix.carpetservice.model.response.ResponseMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.response.ResponsePermissions;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontEditView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;
import ir.dranorix.carpetservice.view.dialog.AddAddressDialog;
import ir.dranorix.carpetservice.view.dialog.PrintTicketDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the state that outlives single callbacks: the discount strings, the location text, the
 * encoded pictures and the saved invoice model. The network methods all enqueue calls, so each
 * step runs from the previous step's reply rather than in sequence within one method.
 */
public class FinalFactorActivity extends AppCompatActivity {

    /**
     * Encoded forms of RegisterFactorActivity.bitmaps, built once in onCreate and sent with every
     * create or update request. Bitmaps added to that list after onCreate are not included.
     */
    List<RequestCreateMasterModel.Picture> pictures;
    /**
     * Set to this activity in onCreate before setDialog runs, because setDialog builds the shared
     * Dialog on it. Toasts in every callback also use it.
     */
    Context mContext;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.add_discount_percent)
    LinearLayout addDiscountPercent;
    @BindView(R.id.add_discount_price)
    LinearLayout addDiscountPrice;
    @BindView(R.id.txt_discount_percent)
    CustomFontTextView txtDiscountPercent;
    @BindView(R.id.txt_discount_price)
    CustomFontTextView txtDiscountPrice;
    @BindView(R.id.agreement)
    CustomFontTextView agreement;
    @BindView(R.id.simpleDrawing)
    SimpleDrawingView simpleDrawing;
    @BindView(R.id.desc)
    CustomFontEditView desc;
    @BindView(R.id.FCard)
    CardView FCard;
    @BindView(R.id.FCardWithoutNumber)
    CardView FCardWithoutNumber;
    @BindView(R.id.LockSV)
    ScrollView LockSV;
    @BindView(R.id.loading)
    LinearLayout loading;


    /**
     * Footer text filled by callGetFooter and passed on as the "stringAgreement" extra. It stays
     * null if the footer reply has not arrived, or has failed, by the time callSubTotal succeeds.
     */
    private String stringAgreement;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.RvItems)
    RecyclerView RvItems;
    /**
     * One dialog shared by the price and percent pickers. Each opening swaps its title and its
     * RvSearch adapter, and a row tap in either picker adapter dismisses it.
     */
    Dialog dialog;
    CustomFontTextView TxtTitle;
    CustomEditTextView EdtSearch;
    RecyclerView RvSearch;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.add_address)
    LinearLayout addAddress;
    @BindView(R.id.txt_customer_name)
    CustomFontTextView txtCustomerName;
    @BindView(R.id.txt_customer_address)
    CustomFontTextView txtCustomerAddress;
    @BindView(R.id.chkRemember)
    CheckBox chkRemember;
    String signature = "";
    @BindView(R.id.imageViewCalc)
    ImageView imageViewCalc;
    /**
     * Invoice returned by create or update. callSubTotal reads it when the subtotal arrives, so it
     * must be assigned before callSubTotal is called, as both senders do.
     */
    private ResponseCreateMasterInvoiceModel masterInvoiceModel;
    private GpsTracker gpsTracker;
    /**
     * Coordinates as text, assigned only in getLocation. The update path never calls getLocation,
     * so an update sends whatever an earlier getLocation in this instance stored, otherwise the
     * empty initial values.
     */
    private String LAT = "";
    private String LONG = "";
    @BindView(R.id.txt_main_address)
    CustomFontTextView txtMainAddress;
    @BindView(R.id.linear_main_address)
    LinearLayout linearMainAddress;
    @BindView(R.id.linear_edit_address)
    LinearLayout linearEditAddress;
    private PrintTicketDialog printTicketDialog;
    public static boolean setSign = false;
    /**
     * Chosen discounts, kept as the server's text values and sent unchanged in both requests. They
     * stay empty until the default lookup, a picker tap or edit-mode loading fills them.
     */
    private String percent = "";
    private String price = "";
    /**
     * Only checkPermissions writes these, and only ever to true. A later entry with allow "0"
     * therefore never undoes an earlier "1".
     */
    private boolean withPrice = false;
    private boolean withoutPrice = false;
    @BindView(R.id.TxtFactor)
    CustomFontTextView TxtFactor;
    @BindView(R.id.image_permission_refresh)
    ImageView imagePermissionRefresh;
    @BindView(R.id.TxtFactorWithoutNumber)
    CustomFontTextView TxtFactorWithoutNumber;
    /**
     * "0" means no delivery address was picked, and updateFactor replaces it with the collect list
     * id. Because the field is static, its value lasts across instances of this screen, and this
     * class never sets it back to "0".
     */
    public static String customerDeliveryId ="0";

    /**
     * Fills the header from RegisterFactorActivity's static state. That activity must have set
     * CUSTOMER_NAME, the address fields, showMasterItemsModels and bitmaps before this screen
     * starts; a null item list or bitmap list throws here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_factor);
        // ButterKnife.bind must follow setContentView, since it looks up the annotated views in
        // the inflated layout. Every bound field used below depends on this order.
        ButterKnife.bind(this);
        mContext = this;
        textViewTitle.setText("ثبت فاکتور");
        txtCustomerName.setText(RegisterFactorActivity.CUSTOMER_NAME);
        // A collective-list entry, when present, takes priority over FULL_ADDRESS. The same choice
        // is made again below for the main address label.
        if (RegisterFactorActivity.responseCollectiveList != null) {
            txtCustomerAddress.setText(RegisterFactorActivity.responseCollectiveList.getCollectCustomerAddressFullAddress());
        } else {
            txtCustomerAddress.setText(RegisterFactorActivity.FULL_ADDRESS);
        }

        if (RegisterFactorActivity.responseCollectiveList != null) {
            txtMainAddress.setText(RegisterFactorActivity.responseCollectiveList.getCollectCustomerAddressFullAddress());
        } else {
            txtMainAddress.setText(RegisterFactorActivity.FULL_ADDRESS);
        }

        //#####INITIALIZE#######
        RvItems.setLayoutManager(new LinearLayoutManager(FinalFactorActivity.this));
        // The adapter copies the list. Removing a row must therefore also edit the static lists,
        // which ItemView's remove handler does.
        RvItems.setAdapter(new RecyclerItemsListItemAdapter(RegisterFactorActivity.showMasterItemsModels, R.layout.rv_list));
        setDialog();
        setSimpleDraw();
        pictures = new ArrayList<RequestCreateMasterModel.Picture>();
        // One Picture is added per bitmap, in list order. An empty list leaves pictures empty, and
        // the request still goes out without images.
        if (RegisterFactorActivity.bitmaps.size() > 0) {
            for (Bitmap bitmap : RegisterFactorActivity.bitmaps) {
                String encodedImage = Utility.encodeImage(bitmap);
                RequestCreateMasterModel.Picture picture = new RequestCreateMasterModel.Picture(encodedImage);
                pictures.add(picture);
            }
        }
        // The permission request is asynchronous, so onCreate goes on without waiting. GpsTracker
        // is consulted only later, when a submit button is tapped. Request code 101 identifies
        // this request to a result callback.
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(this, permissions, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call shows the loading view, but its success path does not hide it. The discount
        // lookup, or in edit mode the branch below, hides it instead.
        callGetFooter();

        // The empty invoice id is the new-invoice marker used across the class. It chooses between
        // create and update, decides whether a location fix is taken, and decides whether
        // discounts may be changed.
        if (TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID)) {
            imgEdit.setVisibility(View.GONE);
            // Type "1" requests the fixed-amount discount list and "0" the percent list. A new
            // invoice loads the default amount, and the default percent after it.
            callGetPrice(new RequestDriverDiscountList("1"), true);
        } else {
            imgEdit.setVisibility(View.VISIBLE);
            // An edited invoice keeps the discount it was loaded with, so no discount list is
            // awaited and the loading view goes at once.
            loading.setVisibility(View.GONE);
            // These are the same fields that sendFactor and updateFactor read, so the labels and
            // the request always carry the same values.
            price = RegisterFactorActivity.DISCOUNT_PRICE;
            percent = RegisterFactorActivity.DISCOUNT_PERCENT;
            txtDiscountPrice.setText(price);
            txtDiscountPercent.setText(percent);
        }
        // Runs after the views are bound, because it only toggles the visibility of the two submit
        // cards.
        checkPermissions();
    }

    /**
     * Scans the stored permission list from Utility.getPermissions. Each entry for one of the two
     * menus with allow "1" turns its flag on, and other menu ids are ignored. If both flags stay
     * false, neither submit card is visible.
     */
    private void checkPermissions() {
        // Menu 315 enables the invoice with prices, menu 322 the one without
        for (ResponsePermissions responsePermissions : Utility.getPermissions(FinalFactorActivity.this)) {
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

        // Visibility is set in both branches, so each card follows its flag whatever the layout's
        // default is.
        if (withoutPrice) {
            FCardWithoutNumber.setVisibility(View.VISIBLE);
        }else {
            FCardWithoutNumber.setVisibility(View.GONE);
        }

        if (withPrice) {
            FCard.setVisibility(View.VISIBLE);
        }else {
            FCard.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the footer text for the sign screen. The error handling here is repeated by the
     * other calls: a null body makes getData throw inside the try. The error body is then parsed
     * as ExceptionMessage JSON for its message. If that parse also fails, a generic server error
     * toast is shown.
     */
    private void callGetFooter() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .getShowFooter(new BaseRequestModel())
                .enqueue(new Callback<BaseResponseModel<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                        try {
                            BaseResponseModel<String> baseResponseModel = response.body();
                            // A reply without footer text leaves the field null, so the sign
                            // screen shows no agreement text.
                            stringAgreement = baseResponseModel.getData();
                        } catch (Exception e) {
                            TxtFactor.setEnabled(true);
                            TxtFactorWithoutNumber.setEnabled(true);
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // onFailure covers the case where no reply arrived at all, so a fixed
                    // connection-error toast is shown and the cards are re-enabled.
                    @Override
                    public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        TxtFactor.setEnabled(true);
                        TxtFactorWithoutNumber.setEnabled(true);
                    }
                });
    }

    /**
     * Dispatches every bound click. The submit actions branch on MASTER_INVOICE_ID: a new invoice
     * first needs a location fix, while an existing one is updated directly with LAT and LONG as
     * they stand.
     */
    @OnClick({R.id.TxtFactor, R.id.save, R.id.add_discount_percent, R.id.add_discount_price, R.id.imageViewBack, R.id.imageViewCalc,
            R.id.linear_edit_address, R.id.add_address, R.id.TxtFactorWithoutNumber, R.id.image_permission_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TxtFactorWithoutNumber:
                if (TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID)) {
                    getLocation(false);
                } else {
                    // Updating an existing invoice requires the agreement checkbox to be ticked.
                    // The new-invoice branch above does not look at the checkbox here.
                    if(chkRemember.isChecked()) {
                        updateFactor(false);
                    }else {
                        Toast.makeText(mContext, "امضا توافقنامه الزامی می باشد", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.TxtFactor:
                if (TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID)) {
                    getLocation(true);
                } else {
                    if(chkRemember.isChecked()) {
                        updateFactor(true);
                    }else {
                        Toast.makeText(mContext, "امضا توافقنامه الزامی می باشد", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.add_discount_percent:
                // Discounts can only be chosen for a new invoice. In edit mode the request sends
                // the loaded invoice's price and percent.
                if (TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID))
                    callGetPercent(new RequestDriverDiscountList("0"), false);
                else
                    Toast.makeText(mContext, "در حالت ویرایش امکان پذیر نیست", Toast.LENGTH_SHORT).show();
                break;
            // This button always sends with prices. In edit mode it updates without looking at
            // chkRemember, unlike the two cards.
            case R.id.save:
                if (TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID))
                    getLocation(true);
                else
                    updateFactor(true);
                break;
            case R.id.add_discount_price:
                if (TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID))
                    callGetPrice(new RequestDriverDiscountList("1"), false);
                else
                    Toast.makeText(mContext, "در حالت ویرایش امکان پذیر نیست", Toast.LENGTH_SHORT).show();
                break;
            // Shows the pre-discount total: the sum, over all items, of quantity times meter size
            // times unit price, with each item rounded to a long. For quantity "2", meter size
            // "1.5" and price "100000", the item adds 2 * 1.5 * 100000 = 300000. A non-numeric
            // field throws NumberFormatException out of the click handler.
            case R.id.imageViewCalc:
                Long total = 0L;
                for (RequestMasterItemsDetailModel itemsDetailModel : RegisterFactorActivity.showMasterItemsModels) {
                    total = total + Math.round(Integer.parseInt(itemsDetailModel.getQuantity()) * Double.parseDouble(itemsDetailModel.getMeter_size()) * Long.parseLong(itemsDetailModel.getPrice())) ;
                }

                Toast.makeText(mContext, "" + getString(R.string.amout_without_off) + " " + Utility.addCommas("" + total) + " می باشد ", Toast.LENGTH_LONG).show();
                break;
            case R.id.imageViewBack:
                finish();
                break;
            // Only an existing invoice can change its address here. For a new invoice the tap does
            // nothing.
            case R.id.linear_edit_address:
                if (!TextUtils.isEmpty(RegisterFactorActivity.MASTER_INVOICE_ID))
                    callGetCustomerAddress();
                break;
            case R.id.add_address:
                // Opens the map screen to add an address. This screen does not wait for a result
                // from it.
                startActivity(new Intent(mContext, MapsActivity.class));
                break;
            case R.id.image_permission_refresh:
                // Reloads the permissions through Utility. The cards are not re-evaluated here,
                // because checkPermissions runs only in onCreate.
                Utility.refreshPermissions(mContext);
                break;
        }
    }

    /**
     * Loads the customer's addresses and opens AddAddressDialog with them and the current
     * FULL_ADDRESS. A null body makes getData throw, which falls into the shared error path.
     */
    private void callGetCustomerAddress() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .SelectCustomerAddress(new RequestSelectCustomerModel(RegisterFactorActivity.CUSTOMER_ID))
                .enqueue(new Callback<BaseResponseListModel<ResponseCustomerAddress>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseCustomerAddress>> call, Response<BaseResponseListModel<ResponseCustomerAddress>> response) {
                        try {
                            loading.setVisibility(View.GONE);
                            AddAddressDialog addAddressDialog = new AddAddressDialog(FinalFactorActivity.this, RegisterFactorActivity.FULL_ADDRESS,
                                    RegisterFactorActivity.CUSTOMER_ID, response.body().getData());
                            addAddressDialog.show();

                        } catch (Exception e) {
                            TxtFactor.setEnabled(true);
                            TxtFactorWithoutNumber.setEnabled(true);
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseCustomerAddress>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        TxtFactor.setEnabled(true);
                        TxtFactorWithoutNumber.setEnabled(true);
                    }
                });
    }

    /**
     * Returns the view's drawing cache as a bitmap. Enabling and then building the cache is what
     * makes getDrawingCache return the view's current content. The bitmap belongs to the view's
     * cache.
     */
    protected Bitmap ConvertToBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * Creates a new GpsTracker on every call and reads one fix. Without a fix, only the settings
     * alert is shown, nothing is sent, and the user must tap submit again.
     */
    public void getLocation(boolean showPrice) {
        gpsTracker = new GpsTracker(FinalFactorActivity.this);
        // With a fix, the doubles are stored as text; for example, 35.7 becomes "35.7". The
        // invoice is then sent at once.
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            LAT = String.valueOf(latitude);
            LONG = String.valueOf(longitude);
            sendFactor(showPrice);
        } else {
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Creates the invoice from the static items, operation types and pictures plus the chosen
     * discounts and description. Both submit cards are disabled first and re-enabled only on
     * failure. On success, control moves on to callSubTotal and the sign screen.
     */
    private void sendFactor(boolean showPrice) {
        TxtFactor.setEnabled(false);
        TxtFactorWithoutNumber.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .CreateMasterInvoice(new RequestCreateMasterModel(RegisterFactorActivity.CUSTOMER_ID, CollectiveListActivity.CUSTOMER_COLLECT_LIST_ID,
                        RegisterFactorActivity.WORKSHOP_ID, LAT, LONG, price, percent, pictures,
                        RegisterFactorActivity.requestMasterItemsModels, RegisterFactorActivity.operationTypeModels,
                        RegisterFactorActivity.MASTER_INVOICE_ID, desc.getText().toString(), customerDeliveryId))
                .enqueue(new Callback<BaseResponseModel<ResponseCreateMasterInvoiceModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<ResponseCreateMasterInvoiceModel>> call, Response<BaseResponseModel<ResponseCreateMasterInvoiceModel>> response) {
                        try {
                            // The subtotal request is keyed by the returned invoice's id, because
                            // MASTER_INVOICE_ID is empty for a new invoice. A null body or null
                            // data throws into the error path.
                            masterInvoiceModel = response.body().getData();
                            callSubTotal(new RequestMasterInvoiceSubTotal(masterInvoiceModel.getId()), showPrice);
                        } catch (Exception e) {
                            TxtFactor.setEnabled(true);
                            TxtFactorWithoutNumber.setEnabled(true);
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel<ResponseCreateMasterInvoiceModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        TxtFactor.setEnabled(true);
                        TxtFactorWithoutNumber.setEnabled(true);
                    }
                });
    }

    /**
     * Sends the same request shape as sendFactor to the update endpoint, identified by
     * MASTER_INVOICE_ID. Unlike sendFactor, it checks the body's status: anything other than
     * "success" shows the server's msg and re-enables the cards.
     */
    private void updateFactor(boolean showPrice) {

        // If no delivery address was picked, the collect list id is sent as the delivery id.
        // Because the field is static, the replaced value is kept for later updates in the same
        // process.
        if (customerDeliveryId.equals("0")) {
            customerDeliveryId = CollectiveListActivity.CUSTOMER_COLLECT_LIST_ID;
        }
        TxtFactor.setEnabled(false);
        TxtFactorWithoutNumber.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .UpdateMasterInvoice(new RequestCreateMasterModel(RegisterFactorActivity.CUSTOMER_ID, CollectiveListActivity.CUSTOMER_COLLECT_LIST_ID,
                        RegisterFactorActivity.WORKSHOP_ID, LAT, LONG, price, percent, pictures,
                        RegisterFactorActivity.requestMasterItemsModels, RegisterFactorActivity.operationTypeModels,
                        RegisterFactorActivity.MASTER_INVOICE_ID, desc.getText().toString(), customerDeliveryId))
                .enqueue(new Callback<BaseResponseModel<ResponseCreateMasterInvoiceModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<ResponseCreateMasterInvoiceModel>> call, Response<BaseResponseModel<ResponseCreateMasterInvoiceModel>> response) {
                        // The loading view is hidden before the subtotal call, and callSubTotal
                        // does not show it again, so the wait for the subtotal shows no loading
                        // view.
                        loading.setVisibility(View.GONE);
                        try {
                            if (response.body().getStatus().equals("success")) {
                                masterInvoiceModel = response.body().getData();
                                // Here the subtotal is keyed by the existing invoice id, not by
                                // the id in the returned model.
                                callSubTotal(new RequestMasterInvoiceSubTotal(RegisterFactorActivity.MASTER_INVOICE_ID), showPrice);
                            } else {
                                TxtFactor.setEnabled(true);
                                TxtFactorWithoutNumber.setEnabled(true);
                                Toast.makeText(FinalFactorActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            TxtFactor.setEnabled(true);
                            TxtFactorWithoutNumber.setEnabled(true);
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel<ResponseCreateMasterInvoiceModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        TxtFactor.setEnabled(true);
                        TxtFactorWithoutNumber.setEnabled(true);
                    }
                });
    }

    /**
     * Fetches the invoice subtotal and starts SignFactorActivity with three extras: the saved
     * invoice, the first subtotal row and the footer text. An empty list makes get(0) throw, and
     * the catch turns that into the error toast. On success the cards stay disabled, and this
     * activity stays open beneath the sign screen.
     */
    private void callSubTotal(RequestMasterInvoiceSubTotal requestMasterInvoiceSubTotal, boolean showPrice) {
        Global.getInstance().createService(ServiceApi.class)
                .MasterInvoiceSubTotal(requestMasterInvoiceSubTotal)
                .enqueue(new Callback<BaseResponseListModel<ResponseMasterInvoiceSubTotal>>() {
                    @Override
                    public void onResponse
                            (Call<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> call,
                             Response<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> response) {
                        loading.setVisibility(View.GONE);
                        try {
                            // The extra keys "masterInvoiceModel", "masterInvoiceSubTotal" and
                            // "stringAgreement" are the names the sign screen must read them by.
                            startActivity(new Intent(FinalFactorActivity.this, SignFactorActivity.class)
                                    .putExtra("masterInvoiceModel", masterInvoiceModel)
                                    .putExtra("masterInvoiceSubTotal", response.body().getData().get(0))
                                    .putExtra("stringAgreement", stringAgreement));

                        } catch (Exception e) {
                            loading.setVisibility(View.GONE);
                            TxtFactor.setEnabled(true);
                            TxtFactorWithoutNumber.setEnabled(true);
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        TxtFactor.setEnabled(true);
                        TxtFactorWithoutNumber.setEnabled(true);
                    }
                });
    }

    /**
     * Fetches the whole invoice detail as one string body, not a JSON model. The success path
     * re-enables the cards before leaving this screen.
     */
    private void callShowAllFactorDetail(RequestShowallFactorDetail requestShowallFactorDetail) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .ShowAllFactorDetailHTML(requestShowallFactorDetail)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        loading.setVisibility(View.GONE);
                        try {
                            TxtFactor.setEnabled(true);
                            TxtFactorWithoutNumber.setEnabled(true);
                            //Pass the returned HTML to the web view screen
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("data", "" + response.body()));
                            // Finishing this screen after starting the web view means Back does
                            // not return to it.
                            finish();
                        } catch (Exception e) {
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                TxtFactor.setEnabled(true);
                                TxtFactorWithoutNumber.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        TxtFactor.setEnabled(true);
                        TxtFactorWithoutNumber.setEnabled(true);
                    }
                });
    }

    /**
     * Builds the shared picker dialog once, full screen with a transparent window background. The
     * search field is hidden, so the pickers offer only the list.
     */
    private void setDialog() {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_list_search);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // TxtTitle and RvSearch are cached here for callGetPrice and callGetPercent, which reach
        // them through these fields and so depend on setDialog having run in onCreate.
        TxtTitle = dialog.findViewById(R.id.txt_title);
        EdtSearch = dialog.findViewById(R.id.edt_search);
        RvSearch = dialog.findViewById(R.id.rv_search);
        EdtSearch.setVisibility(View.GONE);

    }

    private void setSimpleDraw() {
    }

    /**
     * Fetches the fixed-amount discount list. In default mode it stores the amount of the first
     * entry flagged isdefault "1" and then chains callGetPercent. If no entry is flagged, neither
     * value is set and the percent lookup is never made. Otherwise it fills the shared dialog with
     * a RecyclerPriceListItemAdapter and shows it.
     */
    private void callGetPrice(RequestDriverDiscountList requestDriverDiscountList, boolean isDefault) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .DriverDiscountList(requestDriverDiscountList)
                .enqueue(new Callback<BaseResponseListModel<ResponseDriverDiscountList>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseDriverDiscountList>> call,
                                           Response<BaseResponseListModel<ResponseDriverDiscountList>> response) {
                        loading.setVisibility(View.GONE);
                        if (response.body() != null && response.body().getData() != null) {
                            if (isDefault) {
                                for (ResponseDriverDiscountList discount : response.body().getData()) {
                                    // Only the first flagged entry counts; break stops at it, so
                                    // later flagged entries are ignored.
                                    if (discount.getIsdefault().equals("1")) {
                                        txtDiscountPrice.setText(discount.getDiscountListPrice());
                                        price = discount.getDiscountListPrice();
                                        callGetPercent(new RequestDriverDiscountList("0"), true);
                                        break;
                                    }
                                }
                            } else {
                                // The picker replaces the dialog's title and adapter each time it
                                // opens, so the last list loaded is the one shown.
                                TxtTitle.setText("مبلغ تخفیف...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                                RvSearch.setAdapter(new RecyclerPriceListItemAdapter(response.body().getData(), R.layout.rv_discount));
                                loading.setVisibility(View.GONE);
                                dialog.show();
                            }
                        } else if (response.body() != null) {
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-2xx reply has no body; its error body holds the server's message.
                            try {
                                ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseDriverDiscountList>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the percent discount list, either for the default or for the picker. In the default
     * chain it does not show the loading view, since it runs from callGetPrice's reply. The
     * default percent is the first row of the list, not a row checked for a default flag.
     */
    private void callGetPercent(RequestDriverDiscountList requestDriverDiscountList, boolean isDefault) {
        if (!isDefault)
            loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .DriverDiscountList(requestDriverDiscountList)
                .enqueue(new Callback<BaseResponseListModel<ResponseDriverDiscountList>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseDriverDiscountList>> call,
                                           Response<BaseResponseListModel<ResponseDriverDiscountList>> response) {
                        // A reply without a list shows its message, as in callGetPrice.
                        if (response.body() == null || response.body().getData() == null) {
                            loading.setVisibility(View.GONE);
                            if (response.body() != null) {
                                Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    ExceptionMessage item = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                    Toast.makeText(mContext, item.getMsg(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e1) {
                                    Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (isDefault) {
                            // isShow records whether the list had a row. With an empty list, the
                            // loading view is hidden and percent keeps its previous value.
                            boolean isShow = false;
                            List<ResponseDriverDiscountList> mList = response.body().getData();
                            if (mList.size() > 0) {
                                isShow = true;
                                txtDiscountPercent.setText(mList.get(0).getDiscountListPercent());
                                percent = mList.get(0).getDiscountListPercent();
                            }
                            if (!isShow)
                                loading.setVisibility(View.GONE);
                        } else {
                            TxtTitle.setText("درصد تخفیف...");
                            RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                            RvSearch.setAdapter(new RecyclerPercentListItemAdapter(response.body().getData(), R.layout.rv_discount));
                            loading.setVisibility(View.GONE);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseDriverDiscountList>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Lists the invoice items with their line totals. It keeps its own copy of the rows, whose
     * indices must match RegisterFactorActivity.showMasterItemsModels and requestMasterItemsModels
     * for the remove button to delete the right entries.
     */
    public class RecyclerItemsListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mLayoutID;
        private List<RequestMasterItemsDetailModel> data = new ArrayList<>();

        RecyclerItemsListItemAdapter(List<RequestMasterItemsDetailModel> items, int mLayoutID) {
            data.addAll(items);
            this.mLayoutID = mLayoutID;
        }

        /**
         * Replaces all rows and redraws the whole list. The static lists are not touched, so
         * keeping them index-aligned is up to the caller.
         */
        public void Refresh(List<RequestMasterItemsDetailModel> newData) {
            data.clear();
            data.addAll(newData);
            notifyDataSetChanged();
        }

        /**
         * Appends rows and redraws the whole list rather than only the new range.
         */
        public void AddData(List<RequestMasterItemsDetailModel> newData) {
            data.addAll(newData);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(mLayoutID, viewGroup, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ItemView holder = (ItemView) viewHolder;
            holder.SetBindData(data.get(i));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CustomFontTextView address;
            CustomFontTextView Price;
            ImageView remove;

            View MyView;


            /**
             * Listeners are attached once per holder, not on every bind. They read the row's
             * current position with getAdapterPosition when tapped.
             */
            ItemView(View view) {
                super(view);
                Title = view.findViewById(R.id.Title);
                address = view.findViewById(R.id.Desc);
                Price = view.findViewById(R.id.Price);
                remove = view.findViewById(R.id.remove);

                remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same index is removed from both static lists and from the adapter
                        // copy, so all three stay aligned. Removing from only one would leave the
                        // later rows out of step.
                        RegisterFactorActivity.showMasterItemsModels.remove(getAdapterPosition());
                        RegisterFactorActivity.requestMasterItemsModels.remove(getAdapterPosition());
                        data.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                MyView = view;
            }

            /**
             * Sets the item's stuff id as the title and its line total followed by its formula,
             * "total = quantity * meter size * price". With quantity "3", meter size "2.5" and
             * price "40000", a is 300000.0, and the text ends with 3 * 2.5 * the comma-formatted
             * price. The product is computed with the meter size parsed as a float.
             */
            void SetBindData(RequestMasterItemsDetailModel rowsModel) {
                Title.setText(rowsModel.getStuff_id());
                double a = Integer.parseInt(rowsModel.getQuantity()) * Float.parseFloat(rowsModel.getMeter_size()) * Long.parseLong(rowsModel.getPrice());
                Price.setText(Utility.addCommas("" + a) + " = "  + rowsModel.getQuantity() + " * " + Float.parseFloat(rowsModel.getMeter_size()) +
                        " * " + Utility.addCommas(rowsModel.getPrice()));
            }
        }
    }

    /**
     * Rows of the fixed-amount picker, each showing a title and an amount. The choice is only
     * stored; nothing is sent until a submit button is pressed.
     */
    public class RecyclerPriceListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mLayoutID;
        private List<ResponseDriverDiscountList> data = new ArrayList<>();

        RecyclerPriceListItemAdapter(List<ResponseDriverDiscountList> discounts, int mLayoutID) {
            data.addAll(discounts);
            this.mLayoutID = mLayoutID;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(mLayoutID, viewGroup, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ItemView holder = (ItemView) viewHolder;
            holder.SetBindData(data.get(i));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CustomFontTextView Price;

            ItemView(View view) {
                super(view);

                Title = view.findViewById(R.id.Title);
                Price = view.findViewById(R.id.Price);
                // A tap copies the row's amount into both the label and price, so the label and
                // the request stay in step, and then closes the shared dialog.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtDiscountPrice.setText(data.get(getAdapterPosition()).getDiscountListPrice());
                        price = data.get(getAdapterPosition()).getDiscountListPrice();
                        dialog.dismiss();
                    }
                });
            }

            void SetBindData(ResponseDriverDiscountList rowsModel) {
                Title.setText(rowsModel.getDiscountListTitle());
                Price.setText(rowsModel.getDiscountListPrice());
            }
        }
    }

    /**
     * Rows of the percent picker, mirroring the price picker. A tap sets txtDiscountPercent and
     * percent from the row and closes the dialog. Amount and percent are chosen independently, and
     * both are sent with the invoice.
     */
    public class RecyclerPercentListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mLayoutID;
        private List<ResponseDriverDiscountList> data = new ArrayList<>();

        RecyclerPercentListItemAdapter(List<ResponseDriverDiscountList> discounts, int mLayoutID) {
            data.addAll(discounts);
            this.mLayoutID = mLayoutID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(mLayoutID, viewGroup, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ItemView holder = (ItemView) viewHolder;
            holder.SetBindData(data.get(i));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CustomFontTextView Price;

            ItemView(View view) {
                super(view);

                Title = view.findViewById(R.id.Title);
                Price = view.findViewById(R.id.Price);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtDiscountPercent.setText(data.get(getAdapterPosition()).getDiscountListPercent());
                        percent = data.get(getAdapterPosition()).getDiscountListPercent();
                        dialog.dismiss();
                    }
                });
            }

            /**
             * The shared rv_discount row's Price view shows the percent here, not an amount.
             */
            void SetBindData(ResponseDriverDiscountList rowsModel) {
                Title.setText(rowsModel.getDiscountListTitle());
                Price.setText(rowsModel.getDiscountListPercent());
            }
        }
    }

}
