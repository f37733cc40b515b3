/*
 * Shows a quarter picker in a dialog whose window is stretched to full screen. The constructor
 * only stores the activity, the list and the listener. onCreate builds a QuartersAdapter from
 * those three, so the list and the listener are used only from the first show onward. The search
 * field sends every text change to the adapter's Filter, which shrinks or restores the rows.
 * Picking a row is handled entirely by the adapter and the caller's listener.
 */
package ir.dranorix.carpetservice.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponseShowAllQuarterDataModel;
import ir.dranorix.carpetservice.view.adapter.QuartersAdapter;

import java.util.List;

/**
 * Full-screen searchable list of quarters, on PriceListDetailDialog's layout: typing filters the
 * adapter, and the tapped quarter goes to the listener, which dismisses this dialog.
 */
public class QuartersDialog extends Dialog {
    private final AppCompatActivity activity;
    private final List<ResponseShowAllQuarterDataModel> list;
    private final QuartersAdapter.QuartetsAdapterListener listener;

    public QuartersDialog(AppCompatActivity activity, List<ResponseShowAllQuarterDataModel> list, QuartersAdapter.QuartetsAdapterListener listener) {
        super(activity);
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search);
        // These attributes are edited in place in onCreate, which Dialog.show runs before the
        // window is added to the window manager, so the full-screen size takes effect without
        // calling setAttributes.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // With a transparent window background, only the layout's own background is drawn across
        // the full-screen window, not the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout's add icon belongs to the price list; quarters cannot be added here.
        findViewById(R.id.image_add).setVisibility(View.GONE);
        RecyclerView recyclerList = findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the caller's list itself, not a copy, and the filter below works on
        // that adapter.
        QuartersAdapter adapter = new QuartersAdapter(activity, list, listener);
        recyclerList.setAdapter(adapter);
        EditText autoSearch = findViewById(R.id.auto_search);
        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is sent, including deletion down to empty text, which brings back
                // the unfiltered rows. Filter.filter runs asynchronously and publishes on the UI
                // thread, so the row count changes some time after this call returns; callers have
                // to wait for it.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
