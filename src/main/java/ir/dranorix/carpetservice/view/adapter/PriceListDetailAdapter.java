/*
 * Lists price detail entries by full stuff title, filters them by text, and reports a tapped entry
 * to a listener. list keeps every entry and listFiltered keeps the ones shown; binding and the
 * item count read only listFiltered. The filter builds a matching list, and publishResults swaps
 * it in before a full redraw. After that, taps report entries from the filtered set.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponsePriceDetailModel;

import java.util.ArrayList;
import java.util.List;

public class PriceListDetailAdapter extends RecyclerView.Adapter<PriceListDetailAdapter.PriceListDetailHolder> implements Filterable {

    private Activity activity;
    private List<ResponsePriceDetailModel> list;
    private List<ResponsePriceDetailModel> listFiltered;
    /**
     * Called on every row tap; it must be non-null, since the click handler calls it without a
     * check.
     */
    private PriceListDetailAdapterListener listener;

    public PriceListDetailAdapter(Activity activity, List<ResponsePriceDetailModel> list, PriceListDetailAdapterListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.list = list;
        // Shares the caller's list, so every entry shows until a filter is applied.
        listFiltered = list;
    }

    @Override
    public PriceListDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = activity.getLayoutInflater().inflate(R.layout.item_text, parent, false);
        return new PriceListDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(PriceListDetailHolder holder, int position) {
        // position counts filtered rows; for example, with two matches only positions 0 and 1
        // exist.
        ResponsePriceDetailModel datum = listFiltered.get(position);
        onBindPriceListDetailHolder(holder, datum);
    }

    private void onBindPriceListDetailHolder(PriceListDetailHolder holder, final ResponsePriceDetailModel priceDetailModel) {
        holder.textName.setText(priceDetailModel.getFullStuffTitle());
        // The lambda captures the model bound at this moment, and each bind replaces the previous
        // listener, so a recycled row always reports its current item.
        holder.itemView.setOnClickListener((v) -> listener.onPriceListDetailSelected(priceDetailModel));
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charSequenceString = charSequence.toString();
                // This runs on a background thread, so the result goes only into a local list;
                // publishResults hands it to listFiltered on the UI thread.
                List<ResponsePriceDetailModel> filtered;
                if (charSequenceString.isEmpty()) {
                    // An empty query returns list itself, which undoes earlier filtering.
                    filtered = list;
                } else {
                    List<ResponsePriceDetailModel> filteredList = new ArrayList<>();
                    for (ResponsePriceDetailModel row : list) {
                        // This is a case-insensitive substring test on the same title the rows
                        // display; for example, "silk" matches "Silk Carpet".
                        if (row.getFullStuffTitle().toLowerCase().contains(charSequenceString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFiltered = (ArrayList<ResponsePriceDetailModel>) filterResults.values;
                // A full refresh is used because matching rows can appear or vanish at any
                // position.
                notifyDataSetChanged();
            }
        };
    }

    class PriceListDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;

        PriceListDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Row-tap callback; it receives the entry bound to the tapped row.
     */
    public interface PriceListDetailAdapterListener {
        void onPriceListDetailSelected(ResponsePriceDetailModel priceDetail);
    }

}
