/*
 * Shows a customer's phone numbers, each row with its type title and number, and opens the phone
 * dialer when a row is tapped. A tap passes the row's current adapter position to makeCall, which
 * asks Dexter for the CALL_PHONE permission. Only once the permission is granted does it build a
 * dial intent from that row's number and start it, showing a toast if no app can handle it.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.CustomerPhoneModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.List;

public class CustomerPhoneAdapter extends RecyclerView.Adapter<CustomerPhoneAdapter.CustomerPhoneHolder> {
    private Activity activity;
    private List<CustomerPhoneModel> list;

    public CustomerPhoneAdapter(Activity activity, List<CustomerPhoneModel> list) {

        this.activity = activity;
        this.list = list;
    }

    @Override
    public CustomerPhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.recycler_phone_row, parent, false);
        return new CustomerPhoneHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerPhoneHolder holder, int position) {
        this.onBindCustomerPhoneHolder(holder, list.get(position));

    }

    private void onBindCustomerPhoneHolder(CustomerPhoneHolder holder, CustomerPhoneModel model) {
        holder.textTitle.setText(model.getPhoneTypeTitle());
        holder.textNumber.setText(model.getNumber());
    }

    @Override
    public int getItemCount() {
        // Equal to list.size(), so an empty list gives zero rows.
        return this.list.size() > 0 ? this.list.size() : 0;
    }


    class CustomerPhoneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        CustomFontTextView textTitle;
        @BindView(R.id.text_number)
        CustomFontTextView textNumber;

        CustomerPhoneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so a recycled holder dials the row it
                    // currently shows.
                    makeCall(CustomerPhoneHolder.this.getAdapterPosition());
                }
            });
        }
    }

    /**
     * pos is final so the listener callbacks can read it; it indexes the list only when the
     * permission result arrives.
     */
    private void makeCall(final int pos) {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number is prefixed with the tel: scheme, so for example 123 becomes
                        // tel:123.
                        intent.setData(Uri.parse("tel:" + list.get(pos).getNumber()));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception ex) {
                            // Reached when startActivity throws, for example when no app handles
                            // the dial intent. The message includes the number.
                            Toast.makeText(activity, String.format("قادر به برقراری تماس با شماره : %s نمی باشید", list.get(pos).getNumber()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Continues to the system prompt without showing any explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }
}
