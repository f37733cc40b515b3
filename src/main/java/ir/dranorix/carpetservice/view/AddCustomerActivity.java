/*
 * Registers a new customer. On open it loads person types into a spinner and preselects the one
 * marked default; tapping the quarter field fetches the quarter list and opens a QuartersDialog,
 * whose choice comes back through onQuartetSelected. Tapping register checks the form locally,
 * then posts it, and on a success status it opens CollectiveListActivity and closes this screen.
 * The three network calls share the loading overlay, which is shown before each request and hidden
 * in both of its callbacks. personTypeId and quarterId carry the spinner and dialog choices to the
 * register step.
 */
package ir.dranorix.carpetservice.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestInsertUserModel;
import ir.dranorix.carpetservice.model.request.RequestPersonTypeModel;
import ir.dranorix.carpetservice.model.request.RequestShowAllQuarterModel;
import ir.dranorix.carpetservice.model.response.ResponsePersonTypeModel;
import ir.dranorix.carpetservice.model.response.ResponseShowAllQuarterDataModel;
import ir.dranorix.carpetservice.view.adapter.CustomArrayAdapter;
import ir.dranorix.carpetservice.view.adapter.QuartersAdapter;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.QuartersDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerActivity extends AppCompatActivity implements QuartersAdapter.QuartetsAdapterListener {

    /**
     * Kept so onQuartetSelected can dismiss it; each successful quarter fetch replaces it with a
     * new dialog.
     */
    private QuartersDialog quartersDialog;
    /**
     * Set only by the spinner listener; the register checks do not look at it, so it goes into the
     * request as it stands, which is null if the type list never loaded.
     */
    private String personTypeId;
    /**
     * -1 means no quarter chosen yet; register refuses to send while it holds this value.
     */
    private int quarterId = -1;

    @BindView(R.id.edit_name)
    CustomEditTextView editName;
    @BindView(R.id.edit_mobile)
    CustomEditTextView editMobile;
    @BindView(R.id.edit_address)
    CustomEditTextView editAddress;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.text_quarter)
    CustomFontTextView textQuarter;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        ButterKnife.bind(this);
        textViewTitle.setText("اشتراک جدید");
        // Person types are loaded once, when the screen opens.
        callPersonType(new RequestPersonTypeModel());
    }

    @OnClick({R.id.imageViewBack, R.id.textRegister, R.id.text_quarter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textRegister:
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(this, "لطفا نام را پرکنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The mobile number must be at least 11 characters: a 10-character entry is
                // rejected, while 11 or more pass, since there is no upper limit and no digit
                // check here.
                if (TextUtils.isEmpty(editMobile.getText().toString()) || editMobile.getText().toString().length() < 11) {
                    Toast.makeText(this, "لطفا شماره موبایل را پرکنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editAddress.getText().toString())) {
                    Toast.makeText(this, "لطفا آدرس را پرکنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (quarterId == -1) {
                    Toast.makeText(this, "لطفا محله را انتخاب کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Values go in the order mobile, name, person type id, address, quarter id; this
                // has to match the RequestInsertUserModel constructor.
                callInsertUser(new RequestInsertUserModel(editMobile.getText().toString(),
                        editName.getText().toString(), personTypeId, editAddress.getText().toString(),
                        quarterId));
                break;
            case R.id.text_quarter:
                // The quarter list is fetched again on every tap; nothing is cached.
                callShowAllQuarters();
                break;
        }
    }

    private void callPersonType(RequestPersonTypeModel requestPersonTypeModel) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .PersonType(requestPersonTypeModel)
                .enqueue(new Callback<BaseResponseListModel<ResponsePersonTypeModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePersonTypeModel>> call, Response<BaseResponseListModel<ResponsePersonTypeModel>> response) {
                        loading.setVisibility(View.GONE);
                        // Retrofit gives a null body for error HTTP codes, and in that case only
                        // the overlay is hidden, with no message shown.
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                List<ResponsePersonTypeModel> data = response.body().getData();
                                spinnerType.setAdapter(new CustomArrayAdapter(AddCustomerActivity.this, R.layout.spinner_item, data));
                                // The loop does not stop at the first match, so the last item
                                // flagged "1" is selected; with defaults at indexes 1 and 3, index
                                // 3 ends up selected.
                                for (int index = 0; index < data.size(); index++) {
                                    if (data.get(index).getIsDefault().equals("1")) {
                                        spinnerType.setSelection(index);
                                    }
                                }
                                // The spinner reports its initial selection to this listener once
                                // it is laid out, which is how personTypeId picks up the default
                                // type without a tap.
                                spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Looks the id up in the same data list the adapter was
                                        // built from, so positions line up.
                                        if (position >= 0)
                                            personTypeId = data.get(position).getID();

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            } else
                                Toast.makeText(AddCustomerActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePersonTypeModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(AddCustomerActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    void callShowAllQuarters() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .ShowAllQuarter(new RequestShowAllQuarterModel())
                .enqueue(new Callback<BaseResponseListModel<ResponseShowAllQuarterDataModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowAllQuarterDataModel>> call, Response<BaseResponseListModel<ResponseShowAllQuarterDataModel>> response) {
                        loading.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                // The activity is passed as the dialog's listener, so the chosen
                                // quarter comes back through onQuartetSelected.
                                quartersDialog = new QuartersDialog(AddCustomerActivity.this,
                                        response.body().getData(), AddCustomerActivity.this);
                                quartersDialog.show();
                            } else
                                Toast.makeText(AddCustomerActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseShowAllQuarterDataModel>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(AddCustomerActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the server's message whenever a body arrives, whatever the status, and moves on only
     * when the status is "success".
     */
    void callInsertUser(RequestInsertUserModel requestInsertUserModel) {

        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .InsertCustomer(requestInsertUserModel)
                .enqueue(new Callback<BaseResponseModel<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                        loading.setVisibility(View.GONE);
                        if (response.body() != null) {
                            Toast.makeText(AddCustomerActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            // The activity is finished after the list screen opens, so pressing
                            // back does not return to the filled form.
                            startActivity(new Intent(AddCustomerActivity.this, CollectiveListActivity.class));
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(AddCustomerActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Called from the dialog with the chosen quarter; it shows the full title, stores the id for
     * registration and closes the stored dialog.
     */
    @Override
    public void onQuartetSelected(ResponseShowAllQuarterDataModel responseShowAllQuarterDataModel) {
        textQuarter.setText(responseShowAllQuarterDataModel.getFullTitle());
        // The string ID is parsed to an int; an ID that is not a number throws
        // NumberFormatException here.
        quarterId = Integer.parseInt(responseShowAllQuarterDataModel.getID());
        quartersDialog.dismiss();
    }
}
