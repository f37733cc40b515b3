/*
 * Runs a full-screen form for adding one service line: the user settles a price list, a stuff
 * group, a stuff category and a ware, edits count, meter and price, and the result is appended to
 * two static lists on AddItemActivity. Opening the form starts a chain of Retrofit calls (price
 * lists, then stuff groups, then categories, then price details), and each level takes the item
 * flagged "1" as its default and starts the next, so the form can arrive prefilled. Each picker
 * button instead fetches one level and shows it in a shared search dialog, whose rows write the
 * chosen ids and titles into fields of this dialog. The search icon lists every ware of the chosen
 * price list in a PriceListDetailDialog, which reports back through onPriceListDetailSelected. The
 * ids, flags and detailModel are shared by all these paths, and the add button reads them to
 * validate the form and build the saved entries.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.request.RequestGroupDetailModel;
import ir.dranorix.carpetservice.model.request.RequestGroupModel;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsServiceModel;
import ir.dranorix.carpetservice.model.request.RequestShowStuffCategoryModel;
import ir.dranorix.carpetservice.model.request.RequestShowStuffGroupModel;
import ir.dranorix.carpetservice.model.response.ResponsePriceDetailModel;
import ir.dranorix.carpetservice.model.response.ResponsePriceModel;
import ir.dranorix.carpetservice.model.response.ResponseShowStuffCategoryModel;
import ir.dranorix.carpetservice.model.response.ResponseShowStuffGroupModel;
import ir.dranorix.carpetservice.view.AddItemActivity;
import ir.dranorix.carpetservice.view.adapter.PriceListDetailAdapter;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the detail-adapter listener so a ware chosen in PriceListDetailDialog comes back
 * here; the four inner adapters are non-static so their click handlers can write straight into
 * this dialog's fields and dismiss the shared search dialog.
 */
public class ServiceDialog extends Dialog implements PriceListDetailAdapter.PriceListDetailAdapterListener {


    /**
     * The is* flags are set to true when a level is chosen; clearOtherFiled sets isStuffCategory
     * back to false when it clears the shown category.
     */
    boolean isGroup = false;
    boolean isStuffGroup = false;
    boolean isStuffCategory = false;
    /**
     * Holds the chosen price list id, which is the id sent by the search icon and by the default
     * detail request; priceId always receives the same value at the same moments.
     */
    String PRICE_GROUP = "";
    String STUUF_GROUP = "";
    String STUUF_CATEGORY = "";
    /**
     * stuff_id is the ware id saved in serviceModels and stuff_name the title saved in
     * showServiceModels; an empty stuff_id is what blocks the add button.
     */
    String stuff_id = "";
    String stuff_name = "";
    /**
     * Context for toasts and the inner dialogs; getDetails(String) casts it to AppCompatActivity,
     * so the search icon needs the dialog to be built with one, or the cast throws.
     */
    private Activity activity;
    private String priceId = "";
    /**
     * Sent as the group and category filters by the two-argument getDetails; they are set by the
     * default chain or a row click, and emptied by clearOtherFiled (category only) and by
     * onPriceListDetailSelected (both).
     */
    private String stuffGroupId = "";
    private String stuffCategoryId = "";
    /**
     * Id of the chosen price-detail row, stored in both saved models next to the ware.
     */
    String detail_price_list_id = "";
    CustomFontTextView TxtTitle, TxtTitleCheck;
    CustomEditTextView EdtSearch;
    RecyclerView RvSearch, RvCheck;
    CardView CardSelect;
    /**
     * dialog is the one list picker reused for price lists, groups, categories and wares; each
     * fetch replaces its title and adapter before showing it.
     */
    Dialog dialog, checkDialog;
    /**
     * The price detail whose min and max bound the price on add; it is assigned at each point
     * where stuff_id is given a ware id, so a non-empty stuff_id means it is set.
     */
    private ResponsePriceDetailModel detailModel;
    /**
     * Created anew for each search-icon response and dismissed by onPriceListDetailSelected once a
     * ware is picked.
     */
    private PriceListDetailDialog priceListDetailDialog;

    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.txt_group_name)
    CustomFontTextView txtGroupName;
    @BindView(R.id.txt_stuff_group)
    CustomFontTextView txtStuffGroup;
    @BindView(R.id.txt_stuff_category)
    CustomFontTextView txtStuffCategory;
    @BindView(R.id.txt_ware_name)
    CustomFontTextView txtWareName;
    @BindView(R.id.edt_meter)
    CustomEditTextView edtMeter;
    @BindView(R.id.edt_count)
    CustomEditTextView edtCount;
    @BindView(R.id.edt_problem)
    CustomEditTextView edtProblem;
    @BindView(R.id.edt_price)
    CustomEditTextView edtPrice;
    /**
     * Progress view over the form; each request shows it when started from a button and hides it
     * on its own outcome, while in the default chain only the first request shows it and whichever
     * step ends the chain hides it.
     */
    @BindView(R.id.loading)
    LinearLayout loading;

    /**
     * Only stores the activity; views are bound and the first request is sent in onCreate.
     */
    public ServiceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_service);
        // Setting the window attributes to MATCH_PARENT makes the dialog fill the screen, and the
        // transparent drawable removes the default dialog background behind the layout.
        getWindow().getAttributes().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(colorDrawable);
        // Binding needs the content view set first, because ButterKnife looks the annotated ids up
        // in it.
        ButterKnife.bind(this);
        textViewTitle.setText("خدمات");
        // The pickers are built before the first request because its callback may write to
        // TxtTitle, RvSearch and dialog.
        setDialog();
        setCheckDialog();
        // Starts the default chain: with true, each level picks its default item and triggers the
        // next level instead of opening the picker.
        getPriceList(true);


    }

    @OnClick({R.id.imageViewBack, R.id.add_group, R.id.add_stuff_group, R.id.add_stuff_category, R.id.add_ware, R.id.imageViewSearch, R.id.TxtAdd})
    public void onViewClicked(View view) {
        // Each picker button passes false, so the response is shown in the search dialog for the
        // user to choose from rather than a default being picked.
        switch (view.getId()) {
            case R.id.imageViewBack:
                dismiss();
                break;
            case R.id.add_group:
                getPriceList(false);
                break;
            case R.id.add_stuff_group:
                getStuffGroups(false);
                break;
            case R.id.add_stuff_category:
                getStuffCategory(false);
                break;
            case R.id.add_ware:
                // This uses the price list id together with the current group and category ids.
                // Before any of them are chosen, and after a ware picked through the search, those
                // ids are empty strings.
                getDetails(priceId, false);
                break;
            case R.id.imageViewSearch:
                if (!isGroup) {
                    Toast.makeText(activity, "لیست قیمت را انتخاب کنید", Toast.LENGTH_SHORT).show();
                } else {
                    // Lists every ware of the chosen price list, with empty group and category
                    // filters, in a PriceListDetailDialog; the choice comes back through
                    // onPriceListDetailSelected.
                    getDetails(PRICE_GROUP);
                }
                break;
            case R.id.TxtAdd:
                // The checks run in a fixed order (price list, category, group, ware), and the
                // first unmet one shows its toast; only when all of them pass is anything saved.
                if (!isGroup) {
                    Toast.makeText(getContext(), "لیست قیمت را انتخاب کنید", Toast.LENGTH_SHORT).show();
                } else if (!isStuffCategory) {
                    Toast.makeText(getContext(), "دسته بندی خدمات را انتخاب کنید", Toast.LENGTH_SHORT).show();
                } else if (!isStuffGroup) {
                    Toast.makeText(getContext(), "گروه خدمات را انتخاب کنید", Toast.LENGTH_SHORT).show();
                } else if (stuff_id.isEmpty()) {
                    Toast.makeText(getContext(), "نام خدمات را انتخاب کنید", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty price skips the range check and the line is saved with an empty
                    // price.
                    if (!edtPrice.getText().toString().isEmpty()) {
                        Double min = Double.valueOf(detailModel.getMinPrice());
                        Double max = Double.valueOf(detailModel.getMaxPrice());
                        Double price = Double.valueOf(edtPrice.getText().toString());
                        // The bounds are inclusive. For example, with min 100000 and max 200000, a
                        // price of 250000 fails max < price and is rejected, while 150000 or
                        // either bound itself passes.
                        if (price < min || max < price) {
                            String minS = Utility.addCommas(Utility.getPureNumber(detailModel.getMinPrice()));
                            String maxS = Utility.addCommas(Utility.getPureNumber(detailModel.getMaxPrice()));
                            Toast.makeText(getContext(), String.format("قیمت باید بین %s تومان و %s تومان باشد", minS, maxS), Toast.LENGTH_SHORT).show();
                            // Focus goes back to the price field and the form stays open so the
                            // user can correct the value.
                            edtPrice.requestFocus();
                            return;
                        } else {
                            // Each save appends two entries: serviceModels carries stuff_id and
                            // showServiceModels carries stuff_name in the same position, and both
                            // are appended together here.
                            AddItemActivity.serviceModels.add(new RequestMasterItemsServiceModel(edtCount.getText().toString(),
                                    edtMeter.getText().toString(), edtPrice.getText().toString(), stuff_id, detail_price_list_id));
                            AddItemActivity.showServiceModels.add(new RequestMasterItemsServiceModel(edtCount.getText().toString(),
                                    edtMeter.getText().toString(), edtPrice.getText().toString(), stuff_name, detail_price_list_id));
                            dismiss();

                        }
                    } else {
                        // Same append as the in-range case, with the price text left empty.
                        AddItemActivity.serviceModels.add(new RequestMasterItemsServiceModel(edtCount.getText().toString(),
                                edtMeter.getText().toString(), edtPrice.getText().toString(), stuff_id, detail_price_list_id));
                        AddItemActivity.showServiceModels.add(new RequestMasterItemsServiceModel(edtCount.getText().toString(),
                                edtMeter.getText().toString(), edtPrice.getText().toString(), stuff_name, detail_price_list_id));
                        dismiss();
                    }
                }
                break;
        }
    }


    private void setCheckDialog() {
        // Built once and reused; its views are looked up by hand because they live in this
        // dialog's own layout, not in the layout bound by ButterKnife.
        checkDialog = new Dialog(activity);
        checkDialog.setContentView(R.layout.dialog_list_check);
        checkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        checkDialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
        checkDialog.getWindow().getAttributes().height = LayoutParams.MATCH_PARENT;
        TxtTitleCheck = checkDialog.findViewById(R.id.txt_title);
        RvCheck = checkDialog.findViewById(R.id.rv_check);
        CardSelect = checkDialog.findViewById(R.id.card_select);
    }

    /**
     * Built once per ServiceDialog; TxtTitle and RvSearch are the only parts each fetch changes.
     */
    private void setDialog() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_list_search);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = LayoutParams.MATCH_PARENT;
        TxtTitle = dialog.findViewById(R.id.txt_title);
        EdtSearch = dialog.findViewById(R.id.edt_search);
        RvSearch = dialog.findViewById(R.id.rv_search);
        // setCheckDialog runs after this, so CardSelect ends up referring to the check dialog's
        // view rather than this one.
        CardSelect = dialog.findViewById(R.id.card_select);
        // The search field is hidden, so the picker is a plain list.
        EdtSearch.setVisibility(View.GONE);
    }


    /**
     * iSdefault is true only when called from onCreate; false comes from the price-list button and
     * ends in the picker or a toast.
     */
    private void getPriceList(boolean iSdefault) {
        loading.setVisibility(View.VISIBLE);
        // The request carries the workshop from Utility, the constant "0" and the current time in
        // seconds from setTimeStamp.
        Global.getInstance().createService(ServiceApi.class).
                getPriceGroup(new RequestGroupModel(Utility.getWorkShop(MyApplication.getAppContext()),
                        "0", setTimeStamp())).enqueue(new Callback<BaseResponseListModel<ResponsePriceModel>>() {
            @Override
            public void onResponse(Call<BaseResponseListModel<ResponsePriceModel>> call, Response<BaseResponseListModel<ResponsePriceModel>> response) {
                // An error status has no body, so it takes the else branch, which shows the error
                // body's message, in the default chain as well.
                if (iSdefault && response.isSuccessful()) {
                    // Tracks whether any price list is flagged "1"; the first one found wins
                    // because the loop breaks.
                    boolean isDefault = false;
                    for (ResponsePriceModel model : response.body().getData()) {
                        if (model.getMasterPriceListIsDefault().equals("1")) {
                            txtGroupName.setText(model.getMasterPriceListTitle());
                            PRICE_GROUP = model.getMasterPriceListID();
                            priceId = model.getMasterPriceListID();
                            isGroup = true;
                            isDefault = true;
                            // Continues the chain without touching the loading view, which stays
                            // visible until a later step hides it.
                            getStuffGroups(true);
                            break;
                        }
                    }
                    // With no default the chain stops here, and the form is left empty for manual
                    // picking.
                    if (!isDefault) {
                        loading.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        TxtTitle.setText("لیست قیمت...");
                        RvSearch.setLayoutManager(new LinearLayoutManager(activity));
                        // On success only the non-default path reaches here; any exception, such
                        // as one from a null body, falls into the catch and the error-body toast.
                        RvSearch.setAdapter(new RecyclerGroupListItemAdapter(response.body().getData(), R.layout.rv_group));
                        loading.setVisibility(View.GONE);
                        dialog.show();
                    } catch (Exception e) {
                        loading.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            // The error body is parsed as ExceptionMessage to show the server's
                            // message; if reading or parsing throws, the generic server_error
                            // string is shown instead.
                            ExceptionMessage message = gson.fromJson(response.errorBody().string(), ExceptionMessage.class);
                            Toast.makeText(activity, message.getMsg(), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseListModel<ResponsePriceModel>> call, Throwable t) {
                // Transport failure: the loading view is hidden and connection_error is shown, and
                // no selection state is changed.
                loading.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * isDefault is true only from the default chain, which has already shown the loading view, so
     * it is shown here only for the button path.
     */
    private void getStuffGroups(boolean isDefault) {
        if (!isDefault) {
            loading.setVisibility(View.VISIBLE);
        }
        Global.getInstance().createService(ServiceApi.class).ShowStuffGroup(new RequestShowStuffGroupModel())
                .enqueue(new Callback<BaseResponseListModel<ResponseShowStuffGroupModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowStuffGroupModel>> call, Response<BaseResponseListModel<ResponseShowStuffGroupModel>> response) {
                        // The default branch needs a successful response; any other outcome goes
                        // to the picker branch, where an error status ends in the error-body
                        // toast.
                        if (isDefault && response.isSuccessful()) {

                            boolean isDefaultData = false;
                            for (ResponseShowStuffGroupModel model : response.body().getData()) {
                                if (model.getIsDefault().equals("1")) {
                                    txtStuffGroup.setText(model.getTitle());
                                    STUUF_GROUP = model.getID();
                                    stuffGroupId = model.getID();
                                    isStuffGroup = true;
                                    isDefaultData = true;
                                    // Clearing before the category request drops any category and
                                    // ware left from an earlier choice, so the default category
                                    // starts from an empty form below the group.
                                    clearOtherFiled();
                                    getStuffCategory(true);
                                }
                            }
                            if (!isDefaultData) {
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            try {
                                // This clears the dependent fields, with the category choice and
                                // stuff_id, as soon as the group list arrives, before the user has
                                // picked a group.
                                clearOtherFiled();
                                TxtTitle.setText("گروه کالا...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(activity));
                                RvSearch.setAdapter(new RecyclerStuffGroupListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
                                dialog.show();
                            } catch (Exception e) {
                                loading.setVisibility(View.GONE);
                                try {
                                    Gson gson = new Gson();
                                    ExceptionMessage message = gson.fromJson(response.errorBody().string(), ExceptionMessage.class);
                                    Toast.makeText(activity, message.getMsg(), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex) {
                                    Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseShowStuffGroupModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Clears the shown category, ware, price and meter together with the category choice and the
     * ware id, so neither counts as chosen once it is no longer shown. The count field is left
     * unchanged.
     */
    private void clearOtherFiled() {
        txtStuffCategory.setText("");
        txtWareName.setText("");
        edtPrice.setText("");
        edtMeter.setText("");
        STUUF_CATEGORY = "";
        stuffCategoryId = "";
        isStuffCategory = false;
        stuff_id = "";
    }


    /**
     * Mirrors getStuffGroups: false shows loading and opens the picker, while true picks the
     * category flagged "1" and moves on to the wares.
     */
    private void getStuffCategory(boolean isDefault) {
        if (!isDefault) {
            loading.setVisibility(View.VISIBLE);
        }
        Global.getInstance().createService(ServiceApi.class).ShowStuffCategory(new RequestShowStuffCategoryModel())
                .enqueue(new Callback<BaseResponseListModel<ResponseShowStuffCategoryModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowStuffCategoryModel>> call, Response<BaseResponseListModel<ResponseShowStuffCategoryModel>> response) {
                        if (isDefault && response.isSuccessful()) {
                            boolean isDefaultData = false;
                            for (ResponseShowStuffCategoryModel model : response.body().getData()) {
                                if (model.getIsDefault().equals("1")) {
                                    txtStuffCategory.setText(model.getTitle());
                                    STUUF_CATEGORY = model.getID();
                                    stuffCategoryId = model.getID();
                                    isStuffCategory = true;
                                    isDefaultData = true;
                                    // Ends the default chain: loads the details of the default
                                    // price list, filtered by the group and category ids just set.
                                    getDetails(PRICE_GROUP, true);
                                    break;
                                }
                            }
                            if (!isDefaultData) {
                                loading.setVisibility(View.GONE);

                            }

                        } else {
                            try {
                                TxtTitle.setText("دسته بندی کالا...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(activity));
                                // A category picked from this list is stored without clearing the
                                // ware, so a ware chosen earlier stays set.
                                RvSearch.setAdapter(new RecyclerStuffCategoryListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
                                dialog.show();
                            } catch (Exception e) {
                                loading.setVisibility(View.GONE);
                                try {
                                    Gson gson = new Gson();
                                    ExceptionMessage message = gson.fromJson(response.errorBody().string(), ExceptionMessage.class);
                                    Toast.makeText(activity, message.getMsg(), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex) {
                                    Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseShowStuffCategoryModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Search variant: the group and category filters are sent as empty strings, unlike the
     * two-argument overload, and the result goes to PriceListDetailDialog instead of the shared
     * picker.
     */
    private void getDetails(String s) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).
                getPriceDetail(new RequestGroupDetailModel(Utility.getWorkShop(MyApplication.getAppContext()), "0", setTimeStamp(), s, "", "", "2"))
                .enqueue(new Callback<BaseResponseListModel<ResponsePriceDetailModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Response<BaseResponseListModel<ResponsePriceDetailModel>> response) {
                        // When the body or its data is null, the loading view is hidden and the error
                        // body's message is shown.
                        if (response.body() != null && response.body().getData() != null) {
                            loading.setVisibility(View.GONE);
                            // This dialog is passed as the listener, so the selection returns to
                            // onPriceListDetailSelected.
                            priceListDetailDialog = new PriceListDetailDialog((AppCompatActivity) activity, response.body().getData(), ServiceDialog.this);
                            priceListDetailDialog.show();
                        } else {
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage message = new Gson().fromJson(response.errorBody().string(), ExceptionMessage.class);
                                Toast.makeText(activity, message.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Used with true by the default chain and with false by the ware button; the filters are
     * whatever stuffGroupId and stuffCategoryId hold at call time.
     */
    private void getDetails(String s, boolean isDefault) {
        if (!isDefault) {
            loading.setVisibility(View.VISIBLE);
        }
        Global.getInstance().createService(ServiceApi.class).
                getPriceDetail(new RequestGroupDetailModel(Utility.getWorkShop(MyApplication.getAppContext()), "0", setTimeStamp(), s, stuffGroupId, stuffCategoryId, "2"))
                .enqueue(new Callback<BaseResponseListModel<ResponsePriceDetailModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Response<BaseResponseListModel<ResponsePriceDetailModel>> response) {
                        if (isDefault && response.isSuccessful()) {

                            boolean isDefaultData = false;
                            for (ResponsePriceDetailModel model : response.body().getData()) {
                                if (model.getIsDefault().equals("1")) {
                                    // Fills the form from the first detail flagged "1": ids,
                                    // title, price and meter come from the model, count is reset
                                    // to 1, and detailModel is kept for the price bounds.
                                    detail_price_list_id = model.getID();
                                    stuff_id = model.getStuffID();
                                    stuff_name = model.getStuffTitle();
                                    txtWareName.setText(model.getStuffTitle());
                                    edtPrice.setText(model.getPrice());
                                    edtMeter.setText(model.getStuffMeterSize());
                                    detailModel = model;
                                    edtCount.setText("1");
                                    loading.setVisibility(View.GONE);
                                    isDefaultData = true;
                                    break;
                                }
                            }
                            // With no default detail, the chain ends with group and category shown
                            // but no ware, and stuff_id is still empty from clearOtherFiled, so
                            // adding is blocked until a ware is picked.
                            if (!isDefaultData) {
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            try {
                                TxtTitle.setText("لیست کالا...");
                                RvSearch.setLayoutManager(new LinearLayoutManager(activity));
                                RvSearch.setAdapter(new RecyclerWareListItemAdapter(response.body().getData(), R.layout.rv_group));
                                loading.setVisibility(View.GONE);
                                dialog.show();
                            } catch (Exception e) {
                                loading.setVisibility(View.GONE);
                                try {
                                    Gson gson = new Gson();
                                    ExceptionMessage message = gson.fromJson(response.errorBody().string(), ExceptionMessage.class);
                                    Toast.makeText(activity, message.getMsg(), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex) {
                                    Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePriceDetailModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns the current Unix time in whole seconds as a decimal string; the integer division
     * truncates, so 5999 ms gives "5".
     */
    private String setTimeStamp() {
        long yourmilliseconds = System.currentTimeMillis() / 1000;
        return Long.valueOf(yourmilliseconds).toString();
    }

    @Override
    public void onPriceListDetailSelected(ResponsePriceDetailModel responsePriceDetailModel) {
      // Expects the full title to hold at least three dash-separated parts: index 0 is shown as
      // the ware, 1 as the category and 2 as the group. For "A-B-C" the form shows ware A,
      // category B and group C; the parts are not trimmed, so "A - B - C" keeps the spaces.
      String[] fullTitle= responsePriceDetailModel.getFullStuffTitle().split("-");
        detail_price_list_id = responsePriceDetailModel.getID();
        stuff_id = responsePriceDetailModel.getStuffID();
        // stuff_name keeps getStuffTitle, so the saved display name can differ from the
        // fullTitle[0] shown on screen.
        stuff_name = responsePriceDetailModel.getStuffTitle();
        txtWareName.setText(responsePriceDetailModel.getStuffTitle());
        txtStuffGroup.setText(fullTitle[2]);
        txtStuffCategory.setText(fullTitle[1]);
        // The shown group and category count as chosen. The detail carries no ids for them, so
        // the ids are emptied rather than left at another group's or category's.
        STUUF_GROUP = stuffGroupId = "";
        STUUF_CATEGORY = stuffCategoryId = "";
        isStuffGroup = isStuffCategory = true;
        // This overwrites the stuff title set a few lines up, so the screen shows the first part
        // of the full title.
        txtWareName.setText(fullTitle[0]);
        edtPrice.setText(responsePriceDetailModel.getPrice());
        edtMeter.setText(responsePriceDetailModel.getStuffMeterSize());
        detailModel = responsePriceDetailModel;
        // Count is reset to 1 on every ware choice, as in the other two ware paths.
        edtCount.setText("1");
        // Closes only the search result dialog; the form stays open for editing and adding.
        priceListDetailDialog.dismiss();
    }

    /**
     * Picker adapter for price details. Like the other three adapters, it copies the given list
     * into its own ArrayList, so adding or removing items in the passed list does not change the
     * rows.
     */
    public class RecyclerWareListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponsePriceDetailModel> data = new ArrayList<>();
        private int mLayoutID;

        RecyclerWareListItemAdapter(List<ResponsePriceDetailModel> data, int layoutID) {
            this.data.addAll(data);
            this.mLayoutID = layoutID;
        }

        /**
         * Refresh replaces the rows and AddData appends to them; both redraw the whole list with
         * notifyDataSetChanged.
         */
        public void Refresh(List<ResponsePriceDetailModel> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void AddData(List<ResponsePriceDetailModel> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses ServiceDialog's inflater with attachToRoot false, because RecyclerView attaches
            // the row itself.
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ItemView) holder).SetBindData(data.get(position));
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
                // The click handler is set once per holder and reads data at getAdapterPosition()
                // when clicked, so a recycled holder acts on the row it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fills the form the same way as the default detail branch and then closes
                        // the picker; group and category are left as they were.
                        detail_price_list_id = data.get(getAdapterPosition()).getID();
                        stuff_id = data.get(getAdapterPosition()).getStuffID();
                        stuff_name = data.get(getAdapterPosition()).getStuffTitle();
                        txtWareName.setText(data.get(getAdapterPosition()).getStuffTitle());
                        edtPrice.setText(data.get(getAdapterPosition()).getPrice());
                        edtMeter.setText(data.get(getAdapterPosition()).getStuffMeterSize());
                        detailModel = data.get(getAdapterPosition());
                        edtCount.setText("1");
                        dialog.dismiss();
                    }
                });
                MyView = itemView;
            }

            /**
             * Binding only sets the row title; the form takes a ware's values when its row is
             * clicked.
             */
            void SetBindData(final ResponsePriceDetailModel bindData) {
                Title.setText(bindData.getStuffTitle());
            }
        }
    }


    /**
     * Category picker adapter; a click stores the category title and id and marks the category
     * chosen, without touching the group or the ware.
     */
    public class RecyclerStuffCategoryListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponseShowStuffCategoryModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerStuffCategoryListItemAdapter(List<ResponseShowStuffCategoryModel> data, int layoutID) {
            this.data.addAll(data);
            this.mLayoutID = layoutID;
        }

        public void Refresh(List<ResponseShowStuffCategoryModel> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void AddData(List<ResponseShowStuffCategoryModel> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ItemView) holder).SetBindData(data.get(position));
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
                    public void onClick(View v) {

                        txtStuffCategory.setText(data.get(getAdapterPosition()).getTitle());
                        STUUF_CATEGORY = data.get(getAdapterPosition()).getID();
                        stuffCategoryId = data.get(getAdapterPosition()).getID();
                        isStuffCategory = true;
                        dialog.dismiss();
                    }
                });
                MyView = itemView;
            }

            void SetBindData(final ResponseShowStuffCategoryModel bindData) {
                Title.setText(bindData.getTitle());
            }
        }
    }

    /**
     * Group picker adapter; a click sets the group title, id and flag, and no clearing is done at
     * click time.
     */
    public class RecyclerStuffGroupListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponseShowStuffGroupModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerStuffGroupListItemAdapter(List<ResponseShowStuffGroupModel> data, int layoutID) {
            this.data.addAll(data);
            this.mLayoutID = layoutID;
        }

        public void Refresh(List<ResponseShowStuffGroupModel> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void AddData(List<ResponseShowStuffGroupModel> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ItemView) holder).SetBindData(data.get(position));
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
                    public void onClick(View v) {

                        txtStuffGroup.setText(data.get(getAdapterPosition()).getTitle());
                        STUUF_GROUP = data.get(getAdapterPosition()).getID();
                        stuffGroupId = data.get(getAdapterPosition()).getID();
                        isStuffGroup = true;
                        dialog.dismiss();
                    }
                });
                MyView = itemView;
            }

            void SetBindData(final ResponseShowStuffGroupModel bindData) {
                Title.setText(bindData.getTitle());
            }
        }
    }

    /**
     * Price-list picker adapter; rows show getMasterPriceListTitle, and a click stores the list id
     * in both PRICE_GROUP and priceId.
     */
    public class RecyclerGroupListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResponsePriceModel> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerGroupListItemAdapter(List<ResponsePriceModel> data, int layoutID) {
            this.data.addAll(data);
            this.mLayoutID = layoutID;
        }

        public void Refresh(List<ResponsePriceModel> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void AddData(List<ResponsePriceModel> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ItemView) holder).SetBindData(data.get(position));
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
                    public void onClick(View v) {

                        txtGroupName.setText(data.get(getAdapterPosition()).getMasterPriceListTitle());
                        PRICE_GROUP = data.get(getAdapterPosition()).getMasterPriceListID();
                        priceId = data.get(getAdapterPosition()).getMasterPriceListID();
                        // Choosing a new price list leaves the group, category and ware as they
                        // were.
                        isGroup = true;
                        dialog.dismiss();
                    }
                });
                MyView = itemView;
            }

            void SetBindData(final ResponsePriceModel bindData) {
                Title.setText(bindData.getMasterPriceListTitle());
            }
        }
    }
}
