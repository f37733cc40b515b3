/*
 * Shows quarters in a RecyclerView, filters them by text, and passes a tapped quarter to a
 * listener. The full list and the shown listFiltered start as the same reference, and binding and
 * counting use only listFiltered. Filtering builds a new list of matches, and publishResults swaps
 * it in and redraws every row, so the positions and taps that follow refer to the filtered set.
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
import ir.dranorix.carpetservice.model.response.ResponseShowAllQuarterDataModel;

import java.util.ArrayList;
import java.util.List;

public class QuartersAdapter extends RecyclerView.Adapter<QuartersAdapter.QuartersHolder> implements Filterable {

    private Activity activity;
    private List<ResponseShowAllQuarterDataModel> list;
    private List<ResponseShowAllQuarterDataModel> listFiltered;
    /**
     * Called on every row tap; it must be non-null, since the click handler calls it without a
     * check.
     */
    private QuartetsAdapterListener listener;

    public QuartersAdapter(Activity activity, List<ResponseShowAllQuarterDataModel> list, QuartetsAdapterListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.list = list;
        // Shares the caller's list, so all quarters show until a query is applied.
        listFiltered = list;
    }

    @Override
    public QuartersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = activity.getLayoutInflater().inflate(R.layout.item_text, parent, false);
        return new QuartersHolder(view);
    }

    @Override
    public void onBindViewHolder(QuartersHolder holder, int position) {
        // position indexes the filtered rows, not list.
        ResponseShowAllQuarterDataModel datum = listFiltered.get(position);
        onBindQuartetsHolder(holder, datum);
    }

    private void onBindQuartetsHolder(QuartersHolder holder, final ResponseShowAllQuarterDataModel responseShowAllQuarterDataModel) {
        // Rows show getFullTitle2, while the filter below matches on getFullTitle, so a query is
        // tested against that other text.
        holder.textName.setText(responseShowAllQuarterDataModel.getFullTitle2());
        // The lambda captures the quarter bound at this moment; rebinding a recycled row replaces
        // it with the row's new item.
        holder.itemView.setOnClickListener((v) -> listener.onQuartetSelected(responseShowAllQuarterDataModel));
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
                List<ResponseShowAllQuarterDataModel> filtered;
                if (charSequenceString.isEmpty()) {
                    // An empty query returns list itself, which restores every quarter.
                    filtered = list;
                } else {
                    List<ResponseShowAllQuarterDataModel> filteredList = new ArrayList<>();
                    for (ResponseShowAllQuarterDataModel row : list) {
                        // This is a case-insensitive substring test; for example, "north" matches
                        // any quarter whose getFullTitle contains "North".
                        if (row.getFullTitle().toLowerCase().contains(charSequenceString.toLowerCase())) {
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
                listFiltered = (ArrayList<ResponseShowAllQuarterDataModel>) filterResults.values;
                // A full refresh is used because the row count and contents can change anywhere.
                notifyDataSetChanged();
            }
        };
    }

    class QuartersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;

        QuartersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Row-tap callback; it receives the quarter bound to the tapped row.
     */
    public interface QuartetsAdapterListener {
        void onQuartetSelected(ResponseShowAllQuarterDataModel quarter);
    }

}
