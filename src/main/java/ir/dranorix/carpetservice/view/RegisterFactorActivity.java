/*
 * Runs the invoice entry screen. It gathers a customer, operation types, item lines and pictures
 * into public static fields, then opens FinalFactorActivity. onCreate resets the shared lists and
 * builds the two dialogs and the image grid. When a "masterInvoiceId" extra is present, it loads
 * that invoice from the server into the same fields. Customer and operation-type choices come from
 * server lists shown in dialogs, and their row adapters write each pick straight into the static
 * fields and labels. Item lines are held twice at matching indexes, and pictures three times, so
 * every add or removal has to touch each copy; the customer label's text decides whether items can
 * be added and the invoice moved on.
 */
package ir.dranorix.carpetservice.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickResult;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.OperationTypeModel;
import ir.dranorix.carpetservice.model.request.RequestCollectiveModel;
import ir.dranorix.carpetservice.model.request.RequestCreateMasterModel;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsDetailModel;
import ir.dranorix.carpetservice.model.request.RequestShowAllDetailInvoice;
import ir.dranorix.carpetservice.model.request.RequestShowOperationTypeModel;
import ir.dranorix.carpetservice.model.response.ResponseCollectiveList;
import ir.dranorix.carpetservice.model.response.ResponseShowOperationTypeModel;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.BackDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Invoice entry screen used both for new invoices and for editing one given by "masterInvoiceId".
 * Shared state lives in public static fields, so it outlives this instance and can be reached by
 * class name; onCreate resets the item, image and operation-type lists and the loaded discount.
 */
public class RegisterFactorActivity extends AppCompatActivity implements IPickResult {
    /**
     * Pictures in the order they were added, whether picked by the user or decoded from a loaded
     * invoice. onCreate replaces it with an empty list, and each add or removal in the grid is
     * mirrored here.
     */
    public static ArrayList<Bitmap> bitmaps;
    /**
     * Holds the same bitmaps as bitmaps; the shown code adds and removes them in the same places.
     */
    public static ArrayList<Bitmap> tempImages;
    /**
     * Set when a customer is picked and when an invoice is loaded, and again from the customer
     * label just before FinalFactorActivity starts. onCreate does not reset it.
     */
    public static String CUSTOMER_NAME = "";
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    public static String USER_ID = "";
    /**
     * Comes from the "data" extra, from a customer picked in the dialog, or from a loaded invoice,
     * whichever happened last. Unlike the discounts, onCreate does not clear it.
     */
    public static String CUSTOMER_ID = "";
    public static String FULL_ADDRESS = "";
    /**
     * Every assignment in this class takes it from Utility.getWorkShop whenever a customer is set,
     * never from the customer or invoice data.
     */
    public static String WORKSHOP_ID = "";
    @BindView(R.id.RvItems)
    RecyclerView RvItems;
    @BindView(R.id.RvImages)
    RecyclerView RvImages;
    @BindView(R.id.loading)
    LinearLayout loading;
    Context mContext;
    Dialog dialog;
    Dialog checkDialog;
    CustomFontTextView TxtTitle;
    CustomEditTextView EdtSearch;
    CardView CardSelect;
    CustomFontTextView TxtTitleCheck;
    RecyclerView RvSearch;
    RecyclerView RvCheck;
    /**
     * Item lines as they are sent. Each line sits at the same index as its display copy in
     * showMasterItemsModels, and row removal relies on that.
     */
    public static List<RequestMasterItemsDetailModel> requestMasterItemsModels;
    /**
     * Display copies of the item lines. Both onResume and callShowMasterInvoice build the item
     * list from this list.
     */
    public static List<RequestMasterItemsDetailModel> showMasterItemsModels;
    /**
     * Operation types chosen for the invoice. The select button and a loaded invoice each replace
     * it with a new list rather than appending to the old one.
     */
    public static List<OperationTypeModel> operationTypeModels;
    @BindView(R.id.text_operation)
    CustomFontTextView textOperations;
    @BindView(R.id.txt_customer_name)
    CustomFontTextView txtCustomerName;
    /**
     * Null when the screen opens without a "masterInvoiceId" extra. TextUtils.isEmpty treats that
     * null as new-invoice mode in the customer button.
     */
    public static String MASTER_INVOICE_ID = "";
    /**
     * Discounts of a loaded invoice. onCreate clears them to empty text, so a new invoice does not
     * inherit the values of the last one.
     */
    public static String DISCOUNT_PRICE = "";
    public static String DISCOUNT_PERCENT = "";
    @BindView(R.id.txt_driver_name)
    CustomFontTextView txtDriverName;

    /**
     * Operation types currently ticked in the operation dialog. Each new
     * RecyclerOperationTypeListItemAdapter replaces it with an empty list, and its check listeners
     * add and remove entries.
     */
    private List<ResponseShowOperationTypeModel> operationChecked;
    /**
     * The customer record passed in the "data" extra, or null when the screen was started without
     * one.
     */
    public static ResponseCollectiveList responseCollectiveList;

    /**
     * Back never closes the screen directly; it opens BackDialog. The toolbar back icon goes
     * through the same method.
     */
    @Override
    public void onBackPressed() {
        new BackDialog(this).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_factor);
        ButterKnife.bind(this);
        mContext = this;
        textViewTitle.setText(R.string.factor);

        // With a "data" extra, the driver and the customer come from that record. Without one,
        // only the driver label is filled, and the customer must then be chosen in the dialog.
        responseCollectiveList = (ResponseCollectiveList) getIntent().getSerializableExtra("data");
        if(responseCollectiveList != null){
            txtDriverName.setText(responseCollectiveList.getDriverName());
            txtCustomerName.setText(responseCollectiveList.getCustomerName());
            CUSTOMER_ID = responseCollectiveList.getCustomerID();
            // The workshop comes from Utility.getWorkShop, not from the passed record.
            WORKSHOP_ID  = Utility.getWorkShop(MyApplication.getAppContext());
        }else {
            if(Utility.userData.getUsername() != null){
                // Utility.userData must already be set at this point. The label is filled only
                // when the username is not null.
                txtDriverName.setText(Utility.userData.getUsername());
            }
        }

        // The shared lists are replaced before anything can add to them, so lines from an earlier
        // visit to this screen do not carry over. The invoice load further down appends to these
        // new lists.
        requestMasterItemsModels = new ArrayList<>();
        showMasterItemsModels = new ArrayList<>();
        operationTypeModels = new ArrayList<>();
        DISCOUNT_PRICE = "";
        DISCOUNT_PERCENT = "";
        // Both dialogs are built here, before any button can trigger getCustomers or
        // getOperationType, because those methods write into the dialogs' views.
        setDialog();

        // The grid adapter must be attached before callShowMasterInvoice runs. Its callback and
        // onPickResult both cast RvImages.getAdapter() and add to it.
        bitmaps = new ArrayList<>();
        tempImages = new ArrayList<>();
        RvImages.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerImageListItemAdapter adapter = new RecyclerImageListItemAdapter(bitmaps, R.layout.imageview_items);
        RvImages.setAdapter(adapter);

        setCheckDialog();

        // getStringExtra returns null when the extra is missing, which keeps the screen in
        // new-invoice mode.
        MASTER_INVOICE_ID = getIntent().getStringExtra("masterInvoiceId");

        if(MASTER_INVOICE_ID!=null){
            RequestShowAllDetailInvoice request = new RequestShowAllDetailInvoice(Utility.getWorkShop(this),MASTER_INVOICE_ID);
            callShowMasterInvoice(request);
        }

    }

    /**
     * One handler serves every toolbar and action button and branches on the clicked view's id.
     */
    @OnClick({R.id.imageViewBack, R.id.add_customer, R.id.add_image, R.id.TxtPreFactor, R.id.add_operation, R.id.add_ware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                onBackPressed();
                break;
            case R.id.add_customer:
                // Changing the customer is refused while editing. An empty or null invoice id
                // means a new invoice, and the dialog then opens with an empty filter that keeps
                // every customer.
                if(TextUtils.isEmpty(MASTER_INVOICE_ID)){
                    getCustomers("");
                }else {
                    Toast.makeText(mContext, "انتخاب مشتری در حالت ویرایش امکان پذیر نیست", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_image:
                // The picker reports back through onPickResult, because this activity implements
                // IPickResult and passes itself to show.
                PickImageDialog.build(new PickSetup()
                        .setTitle("انتخاب عکس")
                        .setCancelText("بستن")
                        .setFlip(true)
                        .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
                        .setCameraButtonText("دوربین")
                        .setGalleryButtonText("گالری")
                        .setButtonOrientation(LinearLayoutCompat.HORIZONTAL)
                        .setSystemDialog(true)
                ).show(this);
                break;
            case R.id.TxtPreFactor:
                // Without braces, Java pairs the first else with the inner size check and the last
                // else with the outer customer-name check. So a missing customer shows the
                // pick-customer message, and a customer with zero items shows the add-items
                // message.
                if (!TextUtils.isEmpty(txtCustomerName.getText().toString()))
                    if (requestMasterItemsModels.size() == 0)
                        Toast.makeText(mContext, "ایتم اضافه کنید", Toast.LENGTH_LONG).show();
                    else {
                        // The label is copied into CUSTOMER_NAME right before FinalFactorActivity
                        // starts, so the field holds whatever the label shows at that moment. The
                        // repeated empty check always passes here, since the outer check already
                        // did.
                        if (!TextUtils.isEmpty(txtCustomerName.getText().toString()))
                            CUSTOMER_NAME = txtCustomerName.getText().toString();

                        Intent intent = new Intent(mContext, FinalFactorActivity.class);
                        startActivityForResult(intent,1);
                    }
                else
                    Toast.makeText(mContext, "مشتری را انتخاب کنید", Toast.LENGTH_LONG).show();
                break;
            case R.id.add_operation:
                getOperationType();
                break;
            case R.id.add_ware:
                // Items can be added only once a customer name is on the label, whether it was
                // picked, loaded or passed in.
                if (!txtCustomerName.getText().toString().isEmpty()) {
                    Intent intent = new Intent(mContext, AddItemActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "مشتری را انتخاب کنید", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter copies the list in its constructor. Building a new one on every resume
        // therefore shows showMasterItemsModels as it stands each time the screen comes back to
        // the foreground.
        RvItems.setLayoutManager(new LinearLayoutManager(this));
        RecyclerItemsListItemAdapter adapter = new RecyclerItemsListItemAdapter(showMasterItemsModels, R.layout.rv_list);
        RvItems.setAdapter(adapter);

    }

    @Override
    public void onPickResult(PickResult r) {
        // A picked image goes into three separate lists: the grid adapter's copy, bitmaps and
        // tempImages. When the picker reports an error, its message is shown in a long toast and
        // nothing is added.
        if (r.getError() == null) {
            Uri imageUri = r.getUri();
            Bitmap bitmap = r.getBitmap();

            String imagePath = r.getPath();

            RecyclerImageListItemAdapter a = (RecyclerImageListItemAdapter) RvImages.getAdapter();
            a.AddItem(bitmap);
            bitmaps.add(bitmap);
            tempImages.add(bitmap);
        } else {
            //Handle possible errors
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads an existing invoice and fills all the shared state from it: customer, discounts,
     * operation types, item lines and pictures. If the body or its data is null, the screen stays
     * as it was and no message appears. A network failure hides the overlay and shows the
     * connection error.
     */
    private void callShowMasterInvoice(RequestShowAllDetailInvoice request) {
        loading.setVisibility(View.VISIBLE);
        Call<BaseResponseModel<RequestCreateMasterModel>> call = Global.getInstance().createService(ServiceApi.class).ShowDetailMasterInvoice(request);
        call.enqueue(new Callback<BaseResponseModel<RequestCreateMasterModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseModel<RequestCreateMasterModel>> call, @NonNull Response<BaseResponseModel<RequestCreateMasterModel>> response) {
                if(response.body()!=null && response.body().getData()!=null){
                    RequestCreateMasterModel data = response.body().getData();
                    CUSTOMER_ID = data.getCustomer_id();
                    CUSTOMER_NAME = data.getCustomerFullName();
                    DISCOUNT_PRICE = data.getDiscount_price();
                    DISCOUNT_PERCENT = data.getDiscount_percent();
                    WORKSHOP_ID  = Utility.getWorkShop(MyApplication.getAppContext());
                    txtCustomerName.setText(data.getCustomerFullName());

                    // The loaded operation types replace any earlier list. Each title is followed
                    // by " - " and the last three characters are then cut. For example, titles "A"
                    // and "B" build "A - B - ", and the label shows "A - B". With no types, the
                    // label is left untouched.
                    operationTypeModels = new ArrayList<>();

                    StringBuilder operationNames = new StringBuilder();
                    for (OperationTypeModel model: data.getOperation_types()){
                        operationNames.append(model.getOperationTypeTitle());
                        operationNames.append(" - ");
                        operationTypeModels.add(new OperationTypeModel(model.getOperation()));
                    }
                    if (operationNames.length() > 3)
                        textOperations.setText(operationNames.substring(0, operationNames.length() - 3));

                    // Each server line goes into requestMasterItemsModels as it is.
                    // showMasterItemsModels gets a new model built from selected fields. Both
                    // lists grow by one at the same index for each line.
                    for (RequestMasterItemsDetailModel item:data.getDetail()) {
                        requestMasterItemsModels.add(item);
                        showMasterItemsModels.add(new RequestMasterItemsDetailModel(item.getQuantity(),item.getMeter_size(),item.getPrice(),
                                item.getStuffTitle(),item.getDetail_price_list_id(),item.getProblem_text(),item.getService()
                        ,item.getDescription()));
                    }

                    // The item list is rebuilt here because an adapter built earlier holds a copy
                    // of the list as it was before these lines were added.
                    RvItems.setLayoutManager(new LinearLayoutManager(mContext));
                    RecyclerItemsListItemAdapter adapter = new RecyclerItemsListItemAdapter(showMasterItemsModels, R.layout.rv_list);
                    RvItems.setAdapter(adapter);

                    // Each picture's Base64 text is decoded into a bitmap and added to the grid
                    // and to both static lists. Any exception ends the loop quietly: pictures
                    // already added stay, and the rest are dropped.
                    if(data.getPictures()!=null) {
                        try {
                            for (RequestCreateMasterModel.Picture picture : data.getPictures()) {
                                byte[] decodedString = Base64.decode(picture.getPictureData(), Base64.DEFAULT);
                                final Bitmap decodeDecryptImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                RecyclerImageListItemAdapter a = (RecyclerImageListItemAdapter) RvImages.getAdapter();
                                a.AddItem(decodeDecryptImage);
                                tempImages.add(decodeDecryptImage);
                                bitmaps.add(decodeDecryptImage);
                            }
                        }catch (Exception ignored){}
                    }
                }

                // The overlay is hidden whether or not the body carried data.
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseModel<RequestCreateMasterModel>> call, @NonNull Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Builds the customer search dialog once. Pressing the keyboard's search action reloads the
     * customer list, filtered by the typed name.
     */
    private void setDialog() {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_list_search);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;

        TxtTitle = dialog.findViewById(R.id.txt_title);
        EdtSearch = dialog.findViewById(R.id.edt_search);
        RvSearch = dialog.findViewById(R.id.rv_search);

        EdtSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                getCustomers(EdtSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Builds the operation-type dialog once, in the same way as the customer dialog. Its select
     * button gets a click handler only when getOperationType loads a list.
     */
    private void setCheckDialog() {
        checkDialog = new Dialog(mContext);
        checkDialog.setContentView(R.layout.dialog_list_check);
        checkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        checkDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        checkDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;

        TxtTitleCheck = checkDialog.findViewById(R.id.txt_title);
        RvCheck = checkDialog.findViewById(R.id.rv_check);
        CardSelect = checkDialog.findViewById(R.id.card_select);

    }

    /**
     * Fetches the customer list for the stored workshop, filters it by query and shows it in the
     * customer dialog. Any exception while building the list, such as a null body on an HTTP
     * error, lands in the catch. The catch tries to read the error body as ExceptionMessage JSON
     * and show its msg, and falls back to the server error text.
     */
    private void getCustomers(String query) {
        loading.setVisibility(View.VISIBLE);
        Call<BaseResponseListModel<ResponseCollectiveList>> call = Global.getInstance().createService(ServiceApi.class).getCollectiveList(new RequestCollectiveModel(Utility.getWorkShop(MyApplication.getAppContext()), "0", Utility.setTimeStamp(), ""));
        call.enqueue(new Callback<BaseResponseListModel<ResponseCollectiveList>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseListModel<ResponseCollectiveList>> call, @NonNull Response<BaseResponseListModel<ResponseCollectiveList>> response) {
                try {
                    TxtTitle.setText("لیست مشتری...");
                    RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                    // The request takes no search text, so the list is filtered here by the
                    // customer's name; an empty query keeps every customer.
                    List<ResponseCollectiveList> customers = new ArrayList<>();
                    // Matching ignores case and accepts substrings, so the query "ab" keeps "Abc".
                    // String.valueOf turns a null name into the text "null" instead of throwing.
                    for (ResponseCollectiveList customer : response.body().getData())
                        if (String.valueOf(customer.getCustomerName()).toLowerCase().contains(query.toLowerCase()))
                            customers.add(customer);
                    RecyclerCustomerListItemAdapter adapter = new RecyclerCustomerListItemAdapter(customers, R.layout.rv_customer);
                    RvSearch.setAdapter(adapter);
                    loading.setVisibility(View.GONE);
                    // The dialog is shown only after its list is ready. A search typed inside the
                    // open dialog just swaps in a new adapter.
                    dialog.show();
                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        ExceptionMessage message = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseListModel<ResponseCollectiveList>> call, @NonNull Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads every operation type and shows it in the check dialog. Each load builds a new adapter,
     * which also starts a new, empty operationChecked. Errors are handled the same way as in
     * getCustomers.
     */
    private void getOperationType() {
        loading.setVisibility(View.VISIBLE);
        Call<BaseResponseListModel<ResponseShowOperationTypeModel>> call = Global.getInstance().createService(ServiceApi.class).ShowOperationType(new RequestShowOperationTypeModel());
        call.enqueue(new Callback<BaseResponseListModel<ResponseShowOperationTypeModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseListModel<ResponseShowOperationTypeModel>> call, @NonNull Response<BaseResponseListModel<ResponseShowOperationTypeModel>> response) {
                try {
                    TxtTitleCheck.setText("نوع عملیات...");
                    RvCheck.setLayoutManager(new LinearLayoutManager(mContext));
                    RvCheck.setHasFixedSize(true);
                    List<ResponseShowOperationTypeModel> list = response.body().getData();
                    List<Boolean> isSelected = new ArrayList<>();
                    // One false flag is built per row, so the flag list matches the size of the
                    // server list.
                    for (int i = 0; i < list.size(); i++) {
                        isSelected.add(false);
                    }
                    RecyclerOperationTypeListItemAdapter adapter = new RecyclerOperationTypeListItemAdapter(list, isSelected, R.layout.rv_check);
                    RvCheck.setAdapter(adapter);
                    loading.setVisibility(View.GONE);
                    checkDialog.show();
                    // The select handler is reassigned on every load, so it always reads the
                    // operationChecked list of the current adapter. Only select replaces the
                    // operations (closing the dialog keeps them), and the label always shows
                    // what it picked; with nothing checked it shows its hint.
                    CardSelect.setOnClickListener(view -> {
                        operationTypeModels = new ArrayList<>();
                        StringBuilder operationNames = new StringBuilder();
                        // The IDs go into operationTypeModels in the order the boxes were ticked,
                        // leaving out any that were unticked again. getID must hold integer text,
                        // because Integer.valueOf parses it. With one checked type "A", the label
                        // shows just "A".
                        for (ResponseShowOperationTypeModel model : operationChecked) {
                            operationNames.append(model.getTitle()).append(" - ");
                            operationTypeModels.add(new OperationTypeModel(Integer.valueOf(model.getID())));
                        }
                        textOperations.setText(operationNames.length() > 3 ? operationNames.substring(0, operationNames.length() - 3) : "");
                        checkDialog.dismiss();
                    });
                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        ExceptionMessage message = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseListModel<ResponseShowOperationTypeModel>> call, @NonNull Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists customers in the search dialog. Tapping a row makes that customer the invoice's
     * customer.
     */
    public class RecyclerCustomerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponseCollectiveList> data;
        private int mLayoutID;

        /**
         * Copies the given list, so later changes to the caller's list do not reach the rows.
         */
        public RecyclerCustomerListItemAdapter(List<ResponseCollectiveList> data, int layoutId) {
            this.data = new ArrayList<>();
            this.data.addAll(data);
            mLayoutID = layoutId;
        }

        @Override
        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ItemView iv = (ItemView) holder;
            iv.SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CustomFontTextView address;
            CustomFontTextView Price;
            View MyView;

            ItemView(View v) {
                super(v);
                // Each row shows the customer name, the full collection address and the track
                // number, in the views Title, Desc and Price.
                Title = v.findViewById(R.id.Title);
                address = v.findViewById(R.id.Desc);
                Price = v.findViewById(R.id.Price);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap copies the customer's id, collect list id and name into shared
                        // static fields, including the one in CollectiveListActivity. It then puts
                        // the name on the label that allows items to be added and the invoice
                        // moved on, and closes the dialog.
                        CUSTOMER_ID = data.get(getAdapterPosition()).getCustomerID();
                        CollectiveListActivity.CUSTOMER_COLLECT_LIST_ID = data.get(getAdapterPosition()).getCustomer_collect_list_id();
                        CUSTOMER_NAME = data.get(getAdapterPosition()).getCustomerName();
                        WORKSHOP_ID  = Utility.getWorkShop(MyApplication.getAppContext());
                        txtCustomerName.setText(data.get(getAdapterPosition()).getCustomerName());
                        dialog.dismiss();
                    }
                });
                MyView = v;
            }

            void SetBindData(ResponseCollectiveList info) {
                Title.setText(info.getCustomerName());
                address.setText(info.getCollectCustomerAddressFullAddress());
                Price.setText(info.getTrackNumber());
            }
        }
    }

    /**
     * Grid of invoice pictures with a remove button on each. It keeps its own list, separate from
     * bitmaps and tempImages.
     */
    public class RecyclerImageListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Bitmap> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerImageListItemAdapter(ArrayList<Bitmap> data, int layoutId) {
            this.data.addAll(data);
            mLayoutID = layoutId;
        }

        /**
         * Replaces the whole list and redraws every cell, while AddData below appends a batch and
         * also redraws all cells.
         */
        public void Refresh(List<Bitmap> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void AddData(List<Bitmap> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Appends one bitmap and announces only the new last index. For example, with two images
         * shown, the new one is inserted at index 2.
         */
        public void AddItem(Bitmap model) {
            data.add(model);
            notifyItemInserted(data.size() - 1);
        }

        @Override
        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ItemView iv = (ItemView) holder;
            iv.SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemView extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView remove;
            View MyView;

            ItemView(View v) {
                super(v);
                image = v.findViewById(R.id.image);
                remove = v.findViewById(R.id.remove);
                remove.setOnClickListener(v1 -> {
                    // The removed bitmap is taken out of bitmaps, tempImages and the adapter's
                    // copy, so the pictures FinalFactorActivity sends are the ones the grid shows.
                    bitmaps.remove(data.get(getAdapterPosition()));
                    tempImages.remove(data.get(getAdapterPosition()));
                    data.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                });
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                MyView = v;
            }

            void SetBindData(Bitmap info) {
                image.setImageBitmap(info);
            }
        }
    }

    /**
     * Numbered list of invoice lines, each with its total and a remove button. It works on its own
     * copy of showMasterItemsModels.
     */
    public class RecyclerItemsListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<RequestMasterItemsDetailModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerItemsListItemAdapter(List<RequestMasterItemsDetailModel> data, int layoutId) {
            this.data.addAll(data);
            mLayoutID = layoutId;
        }

        public void Refresh(List<RequestMasterItemsDetailModel> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void AddData(List<RequestMasterItemsDetailModel> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }


        @Override
        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ItemView iv = (ItemView) holder;
            iv.SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @SuppressLint("SetTextI18n")
        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CustomFontTextView address;
            CustomFontTextView Price;
            ImageView remove;
            CustomFontTextView desc;
            View MyView;

            ItemView(View v) {
                super(v);
                Title = v.findViewById(R.id.Title);
                address = v.findViewById(R.id.Desc);
                Price = v.findViewById(R.id.Price);
                remove = v.findViewById(R.id.remove);
                desc = v.findViewById(R.id.desc);
                remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same adapter position is removed from both static lists and from the
                        // copy. This relies on all three holding the same line at each index. The
                        // position is read before any notify, so all three calls get the same
                        // value, and notifyDataSetChanged then rebinds every row so the line
                        // numbers close the gap.
                        showMasterItemsModels.remove(getAdapterPosition());
                        requestMasterItemsModels.remove(getAdapterPosition());
                        data.remove(getAdapterPosition());
                        notifyDataSetChanged();

                    }
                });
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                MyView = v;
            }

            void SetBindData(RequestMasterItemsDetailModel info) {
                // Line numbers start at 1, so the first row reads "1- " followed by the stuff id.
                int index = getAdapterPosition() + 1;
                Title.setText(String.format("%d- %s", index, info.getStuff_id()));
                // The meter size must parse as a number, and the quantity and price as integers;
                // any other text throws while binding. The shown total is m*q*p as a whole amount
                // with commas, like the price. For example, 2.5 * 2 * 1000 gives
                // "5,000 = 2 * 2.5 * 1,000".
                double m = Double.parseDouble(info.getMeter_size());
                double q =Integer.parseInt(info.getQuantity()) ;
                double p =Integer.parseInt(info.getPrice());
                Price.setText(Utility.addCommas("" + (m*q*p)) + " = " + info.getQuantity() + " * " + m + " * " + Utility.addCommas(info.getPrice()));
                desc.setText(info.getDescription());
            }
        }
    }

    /**
     * Checklist of operation types for the check dialog. Ticks are tracked on each model and in
     * the activity's operationChecked.
     */
    public class RecyclerOperationTypeListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponseShowOperationTypeModel> data;
        private int mLayoutID;
        private List<Boolean> isSelected;

        RecyclerOperationTypeListItemAdapter(List<ResponseShowOperationTypeModel> data, List<Boolean> isSelected, int layoutId) {
            this.isSelected = isSelected;
            this.data = new ArrayList<>();
            // Creating the adapter clears the activity's selection, so only boxes ticked after
            // this load reach the select button.
            operationChecked = new ArrayList<>();
            this.data.addAll(data);
            mLayoutID = layoutId;
        }

        @Override
        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ItemView iv = (ItemView) holder;
            iv.SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CheckBox check;

            ItemView(View v) {
                super(v);
                Title = v.findViewById(R.id.Title);
                check = v.findViewById(R.id.check);


            }

            void SetBindData(ResponseShowOperationTypeModel info) {
                check.setVisibility(View.VISIBLE);
                Title.setText(info.getTitle());
                // Detaching the listener first keeps a recycled row from reporting state changes
                // against the item it showed before, and the row's state is applied before the
                // new listener is attached, so rebinding a checked row does not add it again.
                check.setOnCheckedChangeListener(null);
                check.setSelected(info.isChecked());
                check.setChecked(info.isChecked());
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The item is read by adapter position at the moment of the change.
                        // Unticking removes the first equal entry from operationChecked.
                        ResponseShowOperationTypeModel p = data.get(getAdapterPosition());
                        if(isChecked)
                            operationChecked.add(p);
                        else
                            operationChecked.remove(p);
                        // The flag is stored on the model, so when a recycled row is bound to this
                        // item again its box is restored to the right state.
                        info.setChecked(isChecked);


                    }
                });
            }
        }
    }


}
