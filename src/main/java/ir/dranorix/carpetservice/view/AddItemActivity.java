/*
 * Builds one line item, with a price list, stuff group, stuff category and ware chosen, then
 * count, meter, price, problems, services and a note entered, and appends it to
 * RegisterFactorActivity's static lists before the screen closes. On creation a chain of Retrofit
 * calls picks defaults in order: price list, stuff group, category, then the default ware row.
 * Each step starts the next only when its reply holds a row flagged "1", and the loading view
 * stays up until the chain ends. Each choice can also be made by hand through one shared list
 * dialog whose inner adapters write the picked ids straight into the activity's fields. Problems
 * use a second dialog with checkboxes, a search opens PriceListDetailDialog, which answers through
 * onPriceListDetailSelected, and the services list re-reads static lists on every onResume.
 */
package ir.dranorix.carpetservice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.ProblemModel;
import ir.dranorix.carpetservice.model.request.RequestGroupDetailModel;
import ir.dranorix.carpetservice.model.request.RequestGroupModel;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsDetailModel;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsServiceModel;
import ir.dranorix.carpetservice.model.request.RequestShowProblemsModel;
import ir.dranorix.carpetservice.model.request.RequestShowStuffCategoryModel;
import ir.dranorix.carpetservice.model.request.RequestShowStuffGroupModel;
import ir.dranorix.carpetservice.model.response.ResponsePriceDetailModel;
import ir.dranorix.carpetservice.model.response.ResponsePriceModel;
import ir.dranorix.carpetservice.model.response.ResponseShowProblemsModel;
import ir.dranorix.carpetservice.model.response.ResponseShowStuffCategoryModel;
import ir.dranorix.carpetservice.model.response.ResponseShowStuffGroupModel;
import ir.dranorix.carpetservice.view.adapter.PriceListDetailAdapter;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontEditView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.PriceListDetailDialog;
import ir.dranorix.carpetservice.view.dialog.ServiceDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements IPickResult so picked images arrive in onPickResult, and the PriceListDetailAdapter
 * listener so the search dialog can hand its chosen price row back to this screen.
 */
public class AddItemActivity extends AppCompatActivity implements IPickResult,
        PriceListDetailAdapter.PriceListDetailAdapterListener {

    //region Private Member
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    /**
     * Label of the chosen price list, set by the default chain or a row click in the price list
     * picker.
     */
    @BindView(R.id.txt_group_name)
    CustomFontTextView txtGroupName;
    @BindView(R.id.txt_stuff_group)
    CustomFontTextView txtStuffGroup;
    @BindView(R.id.txt_stuff_category)
    CustomFontTextView txtStuffCategory;
    @BindView(R.id.txt_ware_name)
    CustomFontTextView txtWareName;
    @BindView(R.id.txt_problem_name)
    CustomFontTextView txtProblemName;
    @BindView(R.id.txt_service_name)
    CustomFontTextView txtServiceName;
    /**
     * edtPrice and edtMeter are filled from the chosen price row and can then be edited; TxtAdd
     * checks the price text against that row's minimum and maximum.
     */
    @BindView(R.id.edt_price)
    CustomEditTextView edtPrice;
    @BindView(R.id.edt_meter)
    CustomEditTextView edtMeter;

    /**
     * Set to "1" by the default chain and by the search dialog's selection; a ware picked from the
     * ware list leaves it as it was.
     */
    @BindView(R.id.edt_count)
    CustomEditTextView edtCount;

    @BindView(R.id.desc)
    CustomFontEditView desc;

    @BindView(R.id.recycler_services)
    RecyclerView recyclerServices;

    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;

    /**
     * Spinner for network calls. The default chain shows it once in getPriceList and keeps it up
     * until a step finds no default row or the last step fills the form.
     */
    @BindView(R.id.loading)
    LinearLayout loading;
    /**
     * Shows the titles of the selected problems joined by " - ", written when the problems
     * dialog's select card is pressed.
     */
    @BindView(R.id.text_problems)
    CustomFontTextView textProblems;
    Context mContext;


    /**
     * Views of the shared single-choice list dialog, looked up once in setDialog and reused by the
     * price list, stuff group, category and ware pickers.
     */
    CustomFontTextView TxtTitle;
    CustomEditTextView EdtSearch;
    RecyclerView RvSearch;
    /**
     * Select card of a dialog; getProblems attaches the handler that confirms the ticked problems
     * to it.
     */
    CardView CardSelect;
    /**
     * Services for this item. serviceModels goes into the stored model and showServiceModels into
     * the display model; rows are removed from both by the same position. Both are public static
     * and replaced with empty lists in onCreate.
     */
    public static List<RequestMasterItemsServiceModel> serviceModels;
    public static List<RequestMasterItemsServiceModel> showServiceModels;
    /**
     * Created anew for each search reply and kept here so onPriceListDetailSelected can dismiss
     * it.
     */
    private PriceListDetailDialog priceListDetailDialog;
    Dialog dialog, checkDialog;
    CustomFontTextView TxtTitleCheck;
    RecyclerView RvCheck;
    RecyclerView recyclerImage;
    /**
     * Problem ids for the item, rebuilt only when the problems dialog's select card is pressed;
     * until then it is null, and addItem passes it on as it is.
     */
    private List<ProblemModel> problem_text;

    /**
     * Problems ticked in the open problems dialog, in tick order; the problem adapter's
     * constructor replaces it with an empty list.
     */
    private List<ResponseShowProblemsModel> checked;


    /**
     * Set when a price list, stuff group or category is chosen; add_ware loads no wares until all
     * three are true. clearOtherFiled resets only isStuffCategory.
     */
    boolean isGroup = false, isStuffGroup = false, isStuffCategory = false;

    /**
     * In every assignment shown, PRICE_GROUP gets the same id as priceId, and STUUF_GROUP and
     * STUUF_CATEGORY get the same ids as stuffGroupId and stuffCategoryId. The detail requests
     * send PRICE_GROUP or priceId; stuff_name holds the chosen ware's title for the display model.
     */
    String PRICE_GROUP = "", STUUF_GROUP = "", STUUF_CATEGORY = "", stuff_name = "";

    /**
     * Id of the chosen stuff, saved in the stored item model; being public static it is shared
     * beyond this instance, and clearOtherFiled empties it.
     */
    public static String stuffId = "";
    private String priceId = "";
    /**
     * stuffGroupId and stuffCategoryId are sent as filters by the two-argument getDetails; they
     * stay empty strings until a group or category is chosen.
     */
    private String stuffGroupId = "";
    private String stuffCategoryId = "";

    ArrayList<Uri> bitmaps;


    //region lifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the @BindView fields resolve against
        // this layout; every later step uses those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);
        ButterKnife.bind(this);


        //region init
        mContext = this;
        //endregion

        //region ToolBarSetting
        textViewTitle.setText("کالا جدید");
        // Renewing the static service lists here starts each new item without services left over
        // from an earlier one.
        serviceModels = new ArrayList<>();
        showServiceModels = new ArrayList<>();
        //endregion

        //region Dialog
        setDialog();
        // setCheckDialog runs after setDialog because both assign CardSelect, and the value left
        // must be the problems dialog's card for getProblems to wire it.
        setCheckDialog();
        //endregion

        //region ImagePic
        bitmaps = new ArrayList<>();
        // Starts the static list of picked image URIs empty for this item.
        tempImages = new ArrayList<>();
        //endregion

        getPriceList(true);


    }

    //endregion

    //region ClickListener
    @OnClick({R.id.add_ware, R.id.imageViewSearch, R.id.add_stuff_group, R.id.add_stuff_category, R.id.add_problem, R.id.add_service, R.id.TxtAdd, R.id.imageViewBack, R.id.add_group})
    public void onViewClicked(View view) {
        // Routes every click bound by @OnClick; pickers load their list first and open the shared
        // dialog only when the reply arrives.
        switch (view.getId()) {
            case R.id.add_group:
                getPriceList(false);

                break;

            case R.id.add_service:
                // Services are added inside ServiceDialog; this screen only reacts when it closes.
                ServiceDialog dialog = new ServiceDialog(this);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // Calling onResume directly rebuilds the services list from
                        // showServiceModels right after the dialog closes.
                        AddItemActivity.this.onResume();
                    }
                });


                break;

            case R.id.add_stuff_group:
                // false turns off the automatic default pick, so the stuff group list is shown for
                // a manual choice.
                getStuffGroups(false);
                break;
            case R.id.add_stuff_category:
                getStuffCategory(false);
                break;
            case R.id.add_problem:
                getProblems();
                break;
            case R.id.add_ware:
                // Wares are filtered by price list, group and category, so all three must be
                // chosen. The checks run price list, category, group, and the first one missing
                // stops with its own toast.
                if (!isGroup) {
                    Toast.makeText(mContext, "لیست قیمت را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!isStuffCategory) {
                    Toast.makeText(mContext, "دسته بندی کالا را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!isStuffGroup) {
                    Toast.makeText(mContext, "گروه کالا را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Loads wares of the chosen price list narrowed by stuffGroupId and
                // stuffCategoryId, and shows them in the ware picker.
                getDetails(priceId, false);
                break;

            case R.id.imageViewSearch:
                if (!isGroup) {
                    Toast.makeText(mContext, "لیست قیمت را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Search is limited only by the price list; the one-argument overload sends empty
                // group and category, and its result comes back through onPriceListDetailSelected.
                getDetails(PRICE_GROUP);
                break;

            case R.id.TxtAdd:
                try {
                    // An item needs a price list, a chosen ware (both id and name) and non-empty
                    // count and meter; the price may be left empty.
                    if (!priceId.isEmpty() && !stuffId.isEmpty() && !stuff_name.isEmpty()
                            && !edtCount.getText().toString().isEmpty() && !edtMeter.getText().toString().isEmpty()) {
                        if (!edtPrice.getText().toString().isEmpty()) {
                            // The allowed range comes from detailModel, the row the ware was taken
                            // from. Any exception in this block, such as price text that
                            // Double.valueOf cannot parse, falls to the catch and shows the
                            // fill-form message.
                            Double minPrice = Double.valueOf(detailModel.getMinPrice());
                            Double maxPrice = Double.valueOf(detailModel.getMaxPrice());
                            Double price = Double.valueOf(edtPrice.getText().toString());

                            // Both bounds are inclusive: with min 100000 and max 200000, a price
                            // of 200000 passes and 250000 is rejected.
                            if (price < minPrice || maxPrice < price) {
                                String min = Utility.addCommas(Utility.getPureNumber(detailModel.getMinPrice()));
                                String max = Utility.addCommas(Utility.getPureNumber(detailModel.getMaxPrice()));

                                Toast.makeText(mContext, String.format("قیمت باید بین %s تومان و %s تومان باشد", min, max), Toast.LENGTH_SHORT).show();
                                // The item is not added; focus goes back to the price so it can be
                                // corrected.
                                edtPrice.requestFocus();
                            } else {
                                addItem();

                            }
                        } else {
                            // An empty price skips the range check, and the item is added with an
                            // empty price.
                            addItem();
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.fill_form), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    Toast.makeText(mContext, getString(R.string.fill_form), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.imageViewBack:
                finish();
                break;

        }
    }

    /**
     * Adds two models at the same moment so their positions in RegisterFactorActivity's lists stay
     * paired. The first carries stuffId and serviceModels, the second stuff_name and
     * showServiceModels for display. Count, meter, price without commas, detail id, problems and
     * note are the same in both, and finish closes this screen.
     */
    private void addItem() {
        RegisterFactorActivity.requestMasterItemsModels.add(new RequestMasterItemsDetailModel(edtCount.getText().toString(), edtMeter.getText().toString(),
                Utility.removeCommas(edtPrice.getText().toString()), stuffId, detail_price_list_id, problem_text, serviceModels, desc.getText().toString()));

        RegisterFactorActivity.showMasterItemsModels.add(new RequestMasterItemsDetailModel(edtCount.getText().toString(), edtMeter.getText().toString(),
                Utility.removeCommas(edtPrice.getText().toString()), stuff_name, detail_price_list_id, problem_text, showServiceModels, desc.getText().toString()));
        finish();
    }

    //endregion
    //region Dialog

    private void setCheckDialog() {
        // Builds the problems dialog once: transparent window background, window width and height
        // attributes set to MATCH_PARENT, then its title, checkbox list and select card are looked
        // up.
        checkDialog = new Dialog(mContext);
        checkDialog.setContentView(R.layout.dialog_list_check);
        checkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        checkDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        checkDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;

        TxtTitleCheck = checkDialog.findViewById(R.id.txt_title);
        RvCheck = checkDialog.findViewById(R.id.rv_check);
        CardSelect = checkDialog.findViewById(R.id.card_select);
    }

    private void setDialog() {
        // Builds the single-choice dialog once with its search field hidden; each picker puts in
        // its own title, layout manager and adapter before calling show.
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_list_search);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;

        TxtTitle = dialog.findViewById(R.id.txt_title);
        EdtSearch = dialog.findViewById(R.id.edt_search);
        RvSearch = dialog.findViewById(R.id.rv_search);
        CardSelect = dialog.findViewById(R.id.card_select);
        EdtSearch.setVisibility(View.GONE);
    }

    //endregion
    //region Network

    private void getPriceList(boolean iSdefault) {
        // With iSdefault true this starts the default chain. Later steps show no spinner of their
        // own; each hides it when it finds no default row, and the final getDetails step also
        // hides it when it fills the form.
        loading.setVisibility(View.VISIBLE);
        // The request carries the workshop from Utility, a fixed "0" and the current time in
        // seconds from setTimeStamp.
        Global.getInstance().createService(ServiceApi.class).getPriceGroup(new RequestGroupModel(Utility.getWorkShop(MyApplication.getAppContext()),
                "0",
                setTimeStamp()))
                .enqueue(new Callback<BaseResponseListModel<ResponsePriceModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePriceModel>> call, Response<BaseResponseListModel<ResponsePriceModel>> response) {
                        if (iSdefault) {
                            // pick the default price list and continue with the default stuff group
                            boolean isDefault = false;
                            if (response.body() != null && response.body().getData() != null)
                                for (ResponsePriceModel model : response.body().getData()) {
                                    // The first list whose default flag equals "1" is taken; the
                                    // break stops the search, so later default rows are ignored.
                                    if (model.getMasterPriceListIsDefault().equals("1")) {
                                        txtGroupName.setText(model.getMasterPriceListTitle());
                                        PRICE_GROUP = model.getMasterPriceListID();
                                        priceId = model.getMasterPriceListID();
                                        isGroup = true;
                                        isDefault = true;
                                        // Next link of the chain: the default stuff group, with
                                        // the spinner still visible.
                                        getStuffGroups(true);
                                        break;
                                    }
                                }
                            // Without a default price list the chain stops here and the form stays
                            // empty.
                            if (!isDefault)
                                loading.setVisibility(View.GONE);
                        } else {
                            try {
                                // Manual branch: a null body makes the adapter constructor throw
                                // inside this try, which is handled like an error reply.
                                TxtTitle.setText("لیست قیمت...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                                RvSearch.setAdapter(new RecyclerGroupListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
                                dialog.show();
                            } catch (Exception e) {
                                loading.setVisibility(View.GONE);
                                try {
                                    Gson gson = new Gson();
                                    // Error handling used by each picker: the error body is parsed
                                    // as JSON into ExceptionMessage and its msg is shown; if
                                    // reading or parsing fails, the generic server error text is
                                    // shown instead.
                                    ExceptionMessage message = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                    Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex) {
                                    Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePriceModel>> call, Throwable t) {
                        // Called when the request could not be completed at all, for example with
                        // no connection; only the connection error text is shown.
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getStuffGroups(boolean iSdefault) {
        // In the default chain the spinner is already visible from getPriceList, so it is shown
        // here only for a manual pick.
        if (!iSdefault)
            loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).ShowStuffGroup(new RequestShowStuffGroupModel())
                .enqueue(new Callback<BaseResponseListModel<ResponseShowStuffGroupModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowStuffGroupModel>> call, Response<BaseResponseListModel<ResponseShowStuffGroupModel>> response) {
                        if (iSdefault) {
                            boolean isDefault = false;
                            if (response.body() != null && response.body().getData() != null)
                                for (ResponseShowStuffGroupModel model : response.body().getData()) {
                                    if (model.getIsDefault().equals("1")) {
                                        txtStuffGroup.setText(model.getTitle());
                                        STUUF_GROUP = model.getID();
                                        stuffGroupId = model.getID();
                                        isStuffGroup = true;
                                        // A new stuff group resets the category and ware before
                                        // the default category is looked up for it.
                                        clearOtherFiled();
                                        getStuffCategory(true);
                                        isDefault = true;
                                        break;
                                    }
                                }
                            if (!isDefault)
                                loading.setVisibility(View.GONE);
                        } else {
                            try {
                                // The category and ware are cleared as soon as the list arrives,
                                // before any row is picked, so closing the dialog without choosing
                                // still leaves them empty.
                                clearOtherFiled();
                                TxtTitle.setText("گروه کالا...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                                // Rows of this adapter write the chosen group straight into the
                                // activity's fields when clicked.
                                RvSearch.setAdapter(new RecyclerStuffGroupListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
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
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseShowStuffGroupModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Clears the category and ware with their labels, so they must be chosen again.
     * detailModel keeps its value; it is read only with a ware chosen.
     */
    private void clearOtherFiled() {

        txtStuffCategory.setText("");
        txtWareName.setText("");
        edtPrice.setText("");
        edtMeter.setText("");
        STUUF_CATEGORY = "";
        stuffCategoryId = "";
        isStuffCategory = false;
        stuffId = "";
        stuff_name = "";
        detail_price_list_id = "";
    }

    private void getStuffCategory(boolean iSdefault) {
        // As in getStuffGroups, the spinner is shown only when this call is not part of the
        // default chain.
        if (!iSdefault)
            loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).ShowStuffCategory(new RequestShowStuffCategoryModel())
                .enqueue(new Callback<BaseResponseListModel<ResponseShowStuffCategoryModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowStuffCategoryModel>> call, Response<BaseResponseListModel<ResponseShowStuffCategoryModel>> response) {

                        if (iSdefault) {
                            boolean isDefault = false;
                            if (response.body() != null && response.body().getData() != null)
                                for (ResponseShowStuffCategoryModel model : response.body().getData()) {
                                    if (model.getIsDefault().equals("1")) {

                                        txtStuffCategory.setText(model.getTitle());
                                        STUUF_CATEGORY = model.getID();
                                        stuffCategoryId = model.getID();
                                        isStuffCategory = true;
                                        isDefault = true;
                                        // Final default step: loads wares of the default price
                                        // list, filtered by the group and category ids set just
                                        // before in this chain.
                                        getDetails(PRICE_GROUP, true);
                                        break;

                                    }
                                }
                            if (!isDefault)
                                loading.setVisibility(View.GONE);
                        } else {
                            try {
                                // Manual category list; choosing a category here does not clear
                                // the ware already in the form.
                                TxtTitle.setText("دسته بندی کالا...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                                RvSearch.setAdapter(new RecyclerStuffCategoryListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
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
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseShowStuffCategoryModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends stuffGroupId and stuffCategoryId as filters. With iSdefault true the default ware row
     * fills the form; with false the rows are shown in the ware picker.
     */
    private void getDetails(String priceGroup, boolean iSdefault) {
        if (!iSdefault)
            loading.setVisibility(View.VISIBLE);
        // Same workshop, "0" and timestamp as the price list request, plus the price list, group
        // and category ids and a fixed "1".
        Global.getInstance().createService(ServiceApi.class).getPriceDetail(new RequestGroupDetailModel(Utility.getWorkShop(MyApplication.getAppContext()),
                "0",
                setTimeStamp(), priceGroup, stuffGroupId, stuffCategoryId, "1"))

                .enqueue(new Callback<BaseResponseListModel<ResponsePriceDetailModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Response<BaseResponseListModel<ResponsePriceDetailModel>> response) {
                        if (iSdefault) {

                            boolean isDefault = false;
                            // A null body or data (an error reply) leaves isDefault false, so the
                            // spinner is hidden below and the form stays empty. The steps before
                            // this one do the same.
                            if (response.body() != null && response.body().getData() != null)
                                for (ResponsePriceDetailModel model : response.body().getData()) {
                                    if (model.getIsDefault().equals("1")) {


                                        // Fills the same fields a ware row click fills, then adds
                                        // a count of 1 and hides the spinner, which ends the
                                        // default chain.
                                        detail_price_list_id = model.getID();
                                        stuffId = model.getStuffID();
                                        stuff_name = model.getStuffTitle();
                                        txtWareName.setText(model.getStuffTitle());
                                        edtPrice.setText(model.getPrice());
                                        edtMeter.setText(model.getStuffMeterSize());
                                        detailModel = model;

                                        // A default ware starts with a count of 1, so TxtAdd's
                                        // non-empty count check is already met.
                                        edtCount.setText("1");
                                        isDefault = true;
                                        loading.setVisibility(View.GONE);
                                        break;

                                    }
                                }


                            if (!isDefault)
                                loading.setVisibility(View.GONE);
                        } else {
                            try {
                                TxtTitle.setText("لیست کالا...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(mContext));
                                if (response.body() != null)
                                    RvSearch.setAdapter(new RecyclerWareListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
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
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Price row the current ware came from; TxtAdd reads its minimum and maximum. It is set by the
     * default chain, a ware row click and the search dialog, and clearOtherFiled leaves it as it
     * is.
     */
    private ResponsePriceDetailModel detailModel;
    /**
     * Id of that price detail row, saved in both item models; clearOtherFiled empties it.
     */
    private String detail_price_list_id = "";

    /**
     * Search variant: sends only the price list with empty group and category, and shows the whole
     * reply in PriceListDetailDialog.
     */
    private void getDetails(String priceGroup) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).getPriceDetail(new RequestGroupDetailModel(Utility.getWorkShop(MyApplication.getAppContext()),
                "0",
                setTimeStamp(), priceGroup, "", "", "1"))

                .enqueue(new Callback<BaseResponseListModel<ResponsePriceDetailModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Response<BaseResponseListModel<ResponsePriceDetailModel>> response) {

                        // With a null body or data, the server's message is shown instead.
                        if (response.body() != null && response.body().getData() != null) {
                            loading.setVisibility(View.GONE);
                            // This activity is passed as the listener, so a selection in the
                            // dialog calls onPriceListDetailSelected.
                            priceListDetailDialog = new PriceListDetailDialog(AddItemActivity.this, response.body().getData(), AddItemActivity.this);
                            priceListDetailDialog.show();
                        } else {
                            loading.setVisibility(View.GONE);
                            try {
                                // A body without data supplies its own msg; only a missing body
                                // falls back to parsing the error body.
                                String msg = response.body() != null ? response.body().getMsg()
                                        : new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class).getMsg();
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reloads the problems each time the dialog is opened; building the new adapter empties
     * checked, so ticks from an earlier opening are not carried over.
     */
    private void getProblems() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).ShowProblems(new RequestShowProblemsModel())
                .enqueue(new Callback<BaseResponseListModel<ResponseShowProblemsModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowProblemsModel>> call, Response<BaseResponseListModel<ResponseShowProblemsModel>> response) {
                        try {
                            TxtTitleCheck.setText("عیوب...");
                            RvCheck.setLayoutManager(new LinearLayoutManager(mContext));
                            RvCheck.setHasFixedSize(true);
                            // A null body throws here and is handled by the catch below like an
                            // error reply.
                            List<ResponseShowProblemsModel> data = response.body().getData();
                            // One false entry per problem, the same length as data, handed to the
                            // adapter.
                            List<Boolean> isSelected = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++)
                                isSelected.add(false);
                            RvCheck.setAdapter(new RecyclerProblemListItemAdapter(data, isSelected, R.layout.rv_check));
                            loading.setVisibility(View.GONE);
                            checkDialog.show();
                            // The handler is attached again on every load; it reads checked only
                            // when pressed, after the user has ticked rows.
                            CardSelect.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only select replaces the problem id list, from checked;
                                    // closing the dialog keeps the earlier one with its label.
                                    problem_text = new ArrayList<>();
                                    StringBuilder builder = new StringBuilder();
                                    for (ResponseShowProblemsModel model : checked) {
                                        builder.append(model.getTitle()).append(" - ");
                                        // Each id string becomes an Integer for ProblemModel, and
                                        // titles are joined in tick order: ticking A, then B
                                        // builds "A - B - " before the last separator is cut.
                                        problem_text.add(new ProblemModel(Integer.valueOf(model.getID())));
                                    }
                                    // drop the trailing " - " separator
                                    String result = builder.length() >= 3 ? builder.substring(0, builder.length() - 3) : "";
                                    // An empty selection writes an empty label and leaves
                                    // problem_text as an empty list.
                                    textProblems.setText(result);
                                    checkDialog.dismiss();
                                }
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
                    public void onFailure(Call<BaseResponseListModel<ResponseShowProblemsModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //endregion

    @Override
    public void onPickResult(PickResult r) {
        // A pick without an error appends its bitmap to the image adapter on recyclerImage;
        // otherwise the error's message is shown in a long toast.
        if (r.getError() == null) {
            Uri uri = r.getUri();
            Bitmap bitmap = r.getBitmap();
            String path = r.getPath();
            RecyclerImageListItemAdapter adapter = (RecyclerImageListItemAdapter) recyclerImage.getAdapter();
            adapter.AddItem(bitmap);
        } else {
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //region Adapter
    public class RecyclerGroupListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Copies the given entries into its own list; a null list throws NullPointerException from
         * addAll, which the caller's try turns into the error toast.
         */
        private List<ResponsePriceModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerGroupListItemAdapter(List<ResponsePriceModel> data, int layout_id) {
            this.data.addAll(data);
            this.mLayoutID = layout_id;
        }


        /**
         * Refresh replaces all rows and AddData appends; both redraw the whole list.
         */
        public void Refresh(List<ResponsePriceModel> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }


        public void AddData(List<ResponsePriceModel> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new RecyclerGroupListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((RecyclerGroupListItemAdapter.ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;

            View MyView;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);

                // A row click stores the price list id in both PRICE_GROUP and priceId and closes
                // the dialog. It starts no further request, so group, category and ware stay as
                // they were.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // getAdapterPosition gives the row's current position, so the clicked
                        // entry is read from data at that index.
                        txtGroupName.setText(data.get(getAdapterPosition()).getMasterPriceListTitle());
                        PRICE_GROUP = data.get(getAdapterPosition()).getMasterPriceListID();
                        priceId = data.get(getAdapterPosition()).getMasterPriceListID();
                        isGroup = true;
                        dialog.dismiss();

                    }
                });

                MyView = itemView;
            }


            void SetBindData(ResponsePriceModel info) {
                Title.setText(info.getMasterPriceListTitle());
            }
        }

    }

    /**
     * Same shape as the price list adapter, for stuff groups; rows show each group's title.
     */
    public class RecyclerStuffGroupListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponseShowStuffGroupModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerStuffGroupListItemAdapter(List<ResponseShowStuffGroupModel> data, int layout_id) {
            this.data.addAll(data);
            this.mLayoutID = layout_id;
        }


        public void Refresh(List<ResponseShowStuffGroupModel> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }


        public void AddData(List<ResponseShowStuffGroupModel> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new AddItemActivity.RecyclerStuffGroupListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddItemActivity.RecyclerStuffGroupListItemAdapter.ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;

            View MyView;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A hand-picked group sets only the group fields; the category and ware
                        // were already cleared when this list loaded.
                        txtStuffGroup.setText(data.get(getAdapterPosition()).getTitle());
                        STUUF_GROUP = data.get(getAdapterPosition()).getID();
                        stuffGroupId = data.get(getAdapterPosition()).getID();
                        isStuffGroup = true;
                        dialog.dismiss();

                    }
                });

                MyView = itemView;
            }


            void SetBindData(ResponseShowStuffGroupModel info) {
                Title.setText(info.getTitle());
            }
        }

    }

    /**
     * Same shape again, for stuff categories.
     */
    public class RecyclerStuffCategoryListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponseShowStuffCategoryModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerStuffCategoryListItemAdapter(List<ResponseShowStuffCategoryModel> data, int layout_id) {
            this.data.addAll(data);
            this.mLayoutID = layout_id;
        }


        public void Refresh(List<ResponseShowStuffCategoryModel> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }


        public void AddData(List<ResponseShowStuffCategoryModel> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new AddItemActivity.RecyclerStuffCategoryListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddItemActivity.RecyclerStuffCategoryListItemAdapter.ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;

            View MyView;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Sets the category id, label and flag; the ware already in the form is
                        // kept.
                        txtStuffCategory.setText(data.get(getAdapterPosition()).getTitle());
                        STUUF_CATEGORY = data.get(getAdapterPosition()).getID();
                        stuffCategoryId = data.get(getAdapterPosition()).getID();
                        isStuffCategory = true;
                        dialog.dismiss();

                    }
                });

                MyView = itemView;
            }


            void SetBindData(ResponseShowStuffCategoryModel info) {
                Title.setText(info.getTitle());
            }
        }

    }

    /**
     * Ware picker rows built from price detail rows of the chosen price list, group and category.
     */
    public class RecyclerWareListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponsePriceDetailModel> data = new ArrayList<>();
        private int mLayoutID;

        RecyclerWareListItemAdapter(List<ResponsePriceDetailModel> data, int layout_id) {
            this.data.addAll(data);
            this.mLayoutID = layout_id;
        }


        public void Refresh(List<ResponsePriceDetailModel> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }


        public void AddData(List<ResponsePriceDetailModel> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new AddItemActivity.RecyclerWareListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddItemActivity.RecyclerWareListItemAdapter.ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;

            View MyView;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Fills what TxtAdd needs from the clicked row: detail id, stuff id and
                        // name, price, meter, and detailModel for the price range check.
                        detail_price_list_id = data.get(getAdapterPosition()).getID();
                        stuffId = data.get(getAdapterPosition()).getStuffID();
                        stuff_name = data.get(getAdapterPosition()).getStuffTitle();
                        txtWareName.setText(data.get(getAdapterPosition()).getStuffTitle());
                        detailModel = data.get(getAdapterPosition());
                        edtPrice.setText(data.get(getAdapterPosition()).getPrice());
                        edtMeter.setText(data.get(getAdapterPosition()).getStuffMeterSize());
                        dialog.dismiss();
                    }
                });

                MyView = itemView;
            }


            /**
             * Binding shows the row only; its price and meter go into the form when it is clicked.
             */
            void SetBindData(ResponsePriceDetailModel info) {
                Title.setText(info.getStuffTitle());
            }
        }

    }

    /**
     * Lists problems with checkboxes; the ticked ones are gathered in the activity's checked field
     * rather than inside the adapter.
     */
    public class RecyclerProblemListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Boolean> isSelected;
        private List<ResponseShowProblemsModel> data;
        private int mLayoutID;

        RecyclerProblemListItemAdapter(List<ResponseShowProblemsModel> problems, List<Boolean> isSelected, int layout_id) {
            this.isSelected = isSelected;
            data = new ArrayList<>();
            // Every new problems adapter starts a fresh checked list, which the select card later
            // reads.
            checked = new ArrayList<>();

            this.data.addAll(problems);
            this.mLayoutID = layout_id;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new AddItemActivity.RecyclerProblemListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddItemActivity.RecyclerProblemListItemAdapter.ItemView) holder).SetBindData(data.get(position));


        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {

            CustomFontTextView Title;
            CheckBox check;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);
                check = itemView.findViewById(R.id.check);
            }


            void SetBindData(ResponseShowProblemsModel info) {
                check.setVisibility(View.VISIBLE );
                Title.setText(info.getTitle());
                // The old listener is detached first so that a recycled row's previous listener
                // does not run while this row's state is applied, and the state is applied before
                // the new listener is attached, so rebinding a checked row does not add it again.
                check.setOnCheckedChangeListener(null);

                // The box's state comes from the model's own checked flag, and the listener writes
                // it back, so a row scrolled away and bound again shows the same tick.
                check.setSelected(info.isChecked());
                check.setChecked(info.isChecked());
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The problem is read by the row's current position; ticking appends it to
                        // checked, unticking removes that same object.
                        ResponseShowProblemsModel problem = data.get(getAdapterPosition());
                        if (b) {
                            checked.add(problem);

                        } else {
                            checked.remove(problem);
                        }
                        // Keeps the model's flag in step with the box so the next bind shows this
                        // state.
                        info.setChecked(b);
                    }
                });
            }
        }

    }

    /**
     * Shows picked images as bitmaps, each with a remove button.
     */
    public class RecyclerImageListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Bitmap> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerImageListItemAdapter(ArrayList<Bitmap> data, int layout_id) {
            this.data.addAll(data);
            this.mLayoutID = layout_id;
        }


        public void Refresh(List<Bitmap> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }


        public void AddData(List<Bitmap> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Appends one bitmap and notifies only its position: with two images shown, the new one is
         * inserted at index 2.
         */
        public void AddItem(Bitmap bitmap) {

            data.add(bitmap);
            notifyItemInserted(data.size() - 1);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new AddItemActivity.RecyclerImageListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddItemActivity.RecyclerImageListItemAdapter.ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            ImageView image, remove;
            View MyView;

            ItemView(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                remove = itemView.findViewById(R.id.remove);

                remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row's entry from tempImages and from this adapter, then
                        // notifies the removal at the row's position.
                        tempImages.remove(data.get(getAdapterPosition()));
                        data.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                    }
                });


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                MyView = itemView;
            }


            /**
             * Shows the bitmap as it was stored, without scaling it in code.
             */
            void SetBindData(Bitmap info) {
                image.setImageBitmap(info);
            }
        }

    }

    /**
     * Public static list of picked image URIs, renewed in onCreate.
     */
    public static ArrayList<Uri> tempImages;

    /**
     * Shows the services added to this item; onResume builds it from showServiceModels and
     * refreshes it later.
     */
    public class RecyclerItemsListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<RequestMasterItemsServiceModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerItemsListItemAdapter(List<RequestMasterItemsServiceModel> list, int layout_id) {
            this.data.addAll(list);
            this.mLayoutID = layout_id;
        }


        public void Refresh(List<RequestMasterItemsServiceModel> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }


        public void AddData(List<RequestMasterItemsServiceModel> list) {
            data.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new AddItemActivity.RecyclerItemsListItemAdapter.ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddItemActivity.RecyclerItemsListItemAdapter.ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title, address, Price;
            ImageView remove;
            View MyView;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);
                address = itemView.findViewById(R.id.Desc);
                Price = itemView.findViewById(R.id.Price);
                remove = itemView.findViewById(R.id.remove);

                remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same position from showServiceModels, serviceModels and this
                        // adapter's copy, so the display and stored service lists stay paired by
                        // index.
                        showServiceModels.remove(getAdapterPosition());
                        serviceModels.remove(getAdapterPosition());
                        data.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                    }
                });


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                MyView = itemView;
            }


            void SetBindData(RequestMasterItemsServiceModel info) {
                // The title shows the service model's stuff id field as it is.
                Title.setText(info.getStuff_id());

                String price = "";
                // A total is shown only when quantity, meter and price are all non-empty;
                // otherwise the Price view is not set.
                if (!info.getQuantity().isEmpty() && !info.getMeter_size().isEmpty() && !info.getPrice().isEmpty()) {
                    // Total equals quantity times meter times price: quantity 2, meter 3 and price
                    // 50000 give 300000, shown formatted by Utility.addCommas, followed by the
                    // three factors.
                    Long value = Integer.parseInt(info.getQuantity()) * Integer.parseInt(info.getMeter_size()) * Long.parseLong(info.getPrice());
                    price = value +"";
                    Price.setText(Utility.addCommas(price) + " = " + info.getQuantity() + " * " + info.getMeter_size() + " * " + Utility.addCommas(
                            info.getPrice()
                    ));
                }
            }
        }
    }

    //endregion
    //region Utitlity
    private String setTimeStamp() {
        // Seconds since the epoch; integer division drops the milliseconds, so 12345 ms gives
        // "12".
        Long ts = System.currentTimeMillis() / 1000;
        return ts.toString();
    }

    @Override
    protected void onResume() {
        // The first resume attaches an adapter built from showServiceModels. Later resumes,
        // including the direct call when ServiceDialog closes, refresh that same adapter so newly
        // added services appear.
        super.onResume();
        if (recyclerServices.getAdapter() == null) {
            recyclerServices.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerServices.setAdapter(new RecyclerItemsListItemAdapter(showServiceModels, R.layout.rv_list));
        } else {

            RecyclerItemsListItemAdapter itemsListItemAdapter = (RecyclerItemsListItemAdapter) recyclerServices.getAdapter();
            itemsListItemAdapter.Refresh(showServiceModels);

        }
    }

    @Override
    public void onPriceListDetailSelected(ResponsePriceDetailModel detailModel) {
        // The full title is split on "-" and parts 0, 1 and 2 become the ware, category and group
        // labels: "A-B-C" shows ware A, category B and group C. The title needs at least three
        // parts.
        String  temp = detailModel.getFullStuffTitle();
        String [] array = temp.split("-");

        detail_price_list_id = detailModel.getID();
        stuffId = detailModel.getStuffID();
        stuff_name = detailModel.getStuffTitle();
        txtWareName.setText(detailModel.getStuffTitle());
        // Only the group and category labels change here; stuffGroupId, stuffCategoryId and their
        // flags keep their earlier values.
        txtStuffGroup.setText(array[2]);
        txtStuffCategory.setText(array[1]);
        // This replaces the stuff title set a few lines above, so the ware label shows the first
        // part of the full title.
        txtWareName.setText(array[0]);
        edtPrice.setText(detailModel.getPrice());
        edtMeter.setText(detailModel.getStuffMeterSize());
        this.detailModel = detailModel;
        // As in the default chain, a chosen row starts with a count of 1.
        edtCount.setText("1");
        priceListDetailDialog.dismiss();
    }
}
