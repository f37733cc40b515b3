/*
 * Signs a user in and remembers the workshop code and user name for the next launch. onCreate
 * requests fine location permission if it is missing and fills the user name and code fields from
 * stored values. It wires the login button and the keyboard's go action to the same login call,
 * shows the app version and starts LocationService. The login call sends the three field values.
 * On success it stores the user data, a bearer token, the workshop, the user name and the
 * permissions through Utility, then opens MainActivity and closes this screen.
 */
package ir.dranorix.carpetservice.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.LocationService;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.Login;
import ir.dranorix.carpetservice.model.request.RequestLoginModel;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.userName)
    CustomEditTextView userName;
    @BindView(R.id.pass)
    CustomEditTextView pass;
    @BindView(R.id.code)
    CustomEditTextView code;
    TextView TxtLogin;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.version)
    CustomFontTextView version;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;

        turnGPSOn();

        TxtLogin = findViewById(R.id.TxtLogin);

        // Utility.getUserName must return a non-null string here, since isEmpty is called on it;
        // an empty value leaves the field as the layout defines it.
        if (!Utility.getUserName(this).isEmpty()) {
            userName.setText(Utility.getUserName(this));
        }

        if (!Utility.getWorkShop(this).isEmpty()) {
            code.setText(Utility.getWorkShop(this));
        }

        TxtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preExecutionLoginMethod();
            }
        });

        version.setText(getString(R.string.version) + " " + Utility.getAppVersion(mContext));
        code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the go action starts a login; returning false still lets the editor do its
                // own handling of the action.
                if (actionId == EditorInfo.IME_ACTION_GO ) {
                    preExecutionLoginMethod();
                }
                return false;
            }
        });

        // The service starts whether or not the permission is granted, because the request above
        // only shows a dialog and returns at once.
        startService(new Intent(this, LocationService.class));
    }

    private void turnGPSOn(){
        try {
            // Only asks for the permission; request code 101 identifies this request in the
            // activity's permission result callback.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                        101);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void preExecutionLoginMethod() {
        // The fields are read when the request is built, so edits made while it runs do not change
        // what is sent.
        loading.setVisibility(View.VISIBLE);
        Global.getInstance()
                .createService(ServiceApi.class)
                .getUser(new RequestLoginModel(
                        userName.getText().toString(),
                        pass.getText().toString(),
                        code.getText().toString()
                ))
                .enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {
                        loading.setVisibility(View.GONE);
                        try {
                            // A null body, as on a non-2xx reply, throws here and sends control to
                            // the error branch before any stored value changes.
                            Utility.userData = response.body().getData();
                            // The token is stored with its scheme prefix, so a returned token abc
                            // is saved as "Bearer abc".
                            Utility.setToken(mContext, String.format("Bearer %s", Utility.userData.getToken()));
                            // The code and user name are read from the fields again at response
                            // time, and onCreate reads them back on the next launch to prefill the
                            // form.
                            Utility.setWorkShop(mContext, code.getText().toString());
                            Utility.setUserName(mContext, userName.getText().toString());
                            Utility.setPermissions(mContext, Utility.userData.getPermissions());
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } catch (Exception e) {
                            try {
                                Gson gson = new Gson();
                                // A missing error body or unparseable JSON lands in the inner
                                // catch and shows the generic server error.
                                ExceptionMessage exceptionMessage = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(LoginActivity.this, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Toast.makeText(LoginActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(LoginActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
