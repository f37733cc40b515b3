/*
 * Shows a full-screen, searchable list of price-detail entries. The constructor stores the
 * activity, list and listener. onCreate sets up the window, binds views and calls initViews.
 * initViews builds a PriceListDetailAdapter over the list and passes each change in the search box
 * to the adapter's filter. Item handling is left to the listener, which goes straight into the
 * adapter.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponsePriceDetailModel;
import ir.dranorix.carpetservice.view.adapter.PriceListDetailAdapter;

import java.util.List;

public class PriceListDetailDialog extends Dialog {

    @BindView(R.id.auto_search)
    EditText autoSearch;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    private List<ResponsePriceDetailModel> list;
    /**
     * Handed unchanged to the adapter; this dialog never calls it.
     */
    private PriceListDetailAdapter.PriceListDetailAdapterListener listener;

    /**
     * Leaves activity, list and listener unset; only the three-argument constructor supplies what
     * initViews reads.
     */
    PriceListDetailDialog(Activity activity) {
        super(activity);
    }

    public Activity activity;

    public PriceListDetailDialog(AppCompatActivity activity, List<ResponsePriceDetailModel> list, PriceListDetailAdapter.PriceListDetailAdapterListener listener) {
        super(activity);
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Binding needs this layout to contain auto_search, image_add and recycler_list.
        setContentView(R.layout.dialog_search);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that changes to its items do not change its own size.
        recyclerList.setHasFixedSize(true);
        PriceListDetailAdapter adapter = new PriceListDetailAdapter(activity, list, listener);
        recyclerList.setAdapter(adapter);
        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including clearing the box, sends the whole current text to the
                // adapter's Filter. The Filter works on a background thread and publishes results
                // later.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
