/*
 * Shows a change-password form. When TxtLogin is tapped, it sends the old password, new password
 * and repeated new password, with the stored workshop value, to the server and shows the reply as
 * a toast. Clicks reach onViewClicked through the ButterKnife binding set up in onCreate. The
 * loading overlay is shown before the request and hidden in every callback path.
 */
package ir.dranorix.carpetservice.view;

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
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestChangePasswordModel;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassActivity extends AppCompatActivity {

    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.oldPass)
    CustomEditTextView oldPass;
    @BindView(R.id.newPass)
    CustomEditTextView newPass;
    @BindView(R.id.newPassConfrim)
    CustomEditTextView newPassConfrim;
    @BindView(R.id.loading)
    LinearLayout loading;

    /**
     * ButterKnife.bind must follow setContentView, because it looks the annotated ids up in the
     * inflated layout. After binding, the title and hints are set from string resources.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        textViewTitle.setText(getString(R.string.changepass));
        oldPass.setHint(getString(R.string.oldpass));
        newPass.setHint(getString(R.string.newpass));
        newPassConfrim.setHint(getString(R.string.repNewpass));
    }


    /**
     * The three inputs are read as typed and sent unchanged. The call is asynchronous, so the
     * overlay stays visible until a callback runs.
     */
    private void preExecutionChangePassMethod() {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).changePass(new RequestChangePasswordModel(oldPass.getText().toString(), newPass.getText().toString(), newPassConfrim.getText().toString(), Utility.getWorkShop(MyApplication.getAppContext()))).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                {
                    // For a non-2xx reply Retrofit leaves body() null, so getMsg throws and
                    // control moves to the catch. The catch handles that case and a null success
                    // body alike.
                    try {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(ChangePassActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        loading.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            // The error body is read as JSON into ExceptionMessage. A missing
                            // body, unparsable text or null result throws and falls back to the
                            // generic server-error toast.
                            ExceptionMessage exceptionMessage = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                            Toast.makeText(ChangePassActivity.this, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                        } catch (Exception exp) {
                            Toast.makeText(ChangePassActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            // Reached when no HTTP reply is obtained, such as on a network error, so the
            // connection-error text is shown.
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(ChangePassActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.imageViewBack, R.id.TxtLogin})
    public void onViewClicked(View view) {
        // Only the back arrow closes the screen; after a successful change the activity stays open
        // with the toast.
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.TxtLogin:
                preExecutionChangePassMethod();
                break;
        }
    }
}
