/*
 * Lists a customer's addresses and turns a tap into a delivery-address choice. Tapping a row
 * copies its full address into the activity's txt_customer_address view when that view exists, and
 * stores the row's ID in FinalFactorActivity.customerDeliveryId. It then sends
 * RegisterFactorActivity.MASTER_INVOICE_ID with that address ID to the server and dismisses the
 * dialog. The server's reply, or an error text, is shown as a toast once the call returns.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestSetCustomerAddress;
import ir.dranorix.carpetservice.model.response.ResponseCustomerAddress;
import ir.dranorix.carpetservice.view.FinalFactorActivity;
import ir.dranorix.carpetservice.view.RegisterFactorActivity;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.AddAddressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerAddressAdapter extends RecyclerView.Adapter<CustomerAddressAdapter.CustomerPhoneHolder> {
    private Activity activity;
    private List<ResponseCustomerAddress> list;
    private AddAddressDialog addAddressDialog;

    /**
     * The dialog passed here is dismissed after each row tap.
     */
    public CustomerAddressAdapter(Activity activity, List<ResponseCustomerAddress> list, AddAddressDialog addressDialog) {
        this.activity = activity;
        this.list = list;
        this.addAddressDialog = addressDialog;
    }

    @Override
    public CustomerPhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.rv_adreess, parent, false);
        return new CustomerPhoneHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerPhoneHolder holder, int position) {
        this.onBindCustomerAddressHolder(holder, list.get(position));

    }

    private void onBindCustomerAddressHolder(CustomerPhoneHolder holder, ResponseCustomerAddress model) {
        // Only the displayed text is trimmed; a tap writes the untrimmed address into the
        // activity.
        holder.Title.setText(model.getFullAddress().trim());
    }

    @Override
    public int getItemCount() {
        // Equal to list.size(), so an empty list gives zero rows.
        return this.list.size() > 0 ? this.list.size() : 0;
    }


    class CustomerPhoneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Title)
        CustomFontTextView Title;

        CustomerPhoneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder and reads getAdapterPosition at tap time, so a
            // recycled holder acts on the row it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception here is swallowed, so the request and the dismiss below still
                    // run.
                    try {
                        if (activity.findViewById(R.id.txt_customer_address) != null) {
                            ((CustomFontTextView) activity.findViewById(R.id.txt_customer_address)).setText(list.get(CustomerPhoneHolder.this.getAdapterPosition()).getFullAddress());
                            FinalFactorActivity.customerDeliveryId = list.get(CustomerPhoneHolder.this.getAdapterPosition()).getID();
                        }
                    } catch (Exception ex) {

                    }
                    // The request is sent whether or not the activity had the address view.
                    callSetCustomer(new RequestSetCustomerAddress(RegisterFactorActivity.MASTER_INVOICE_ID, list.get(CustomerPhoneHolder.this.getAdapterPosition()).getID()));

                    // The dialog is dismissed right after the request is queued, without waiting
                    // for the reply.
                    addAddressDialog.dismiss();
                }
            });
        }

    }

    private void callSetCustomer(RequestSetCustomerAddress requestSetCustomerAddress) {

        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so the toasts can be shown directly.
        Global.getInstance().createService(ServiceApi.class).SetCustomerAddress(requestSetCustomerAddress).enqueue(new Callback<BaseResponseModel<String>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                try {
                    // For a non-success status, body() is null, so getMsg throws and control moves
                    // to reading the error body.
                    Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    try {
                        Gson gson = new Gson();
                        // The error body is parsed as JSON in ExceptionMessage shape. If that also
                        // fails, a fixed server error text is shown instead.
                        ExceptionMessage message = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(activity, message.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                // Called when no response arrived at all, such as on a network failure.
                Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();

            }
        });
    }


}
