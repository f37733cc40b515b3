/*
 * Shows FAQ entries as question-and-answer rows in a RecyclerView and narrows them by a text
 * query. The adapter keeps the full list and a filtered view of it. onBindViewHolder and
 * getItemCount read only listFiltered, so whatever the filter publishes is exactly what the list
 * shows. The filter builds a matching list from list, and publishResults swaps that list in and
 * asks for a full redraw.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponseShowAllFaqDataModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqHolder> implements Filterable {

    private Activity activity;
    /**
     * Source entries as passed in; the adapter keeps the caller's reference and never adds or
     * removes items itself.
     */
    private List<ResponseShowAllFaqDataModel> list;
    /**
     * Rows currently shown; it starts as the same reference as list, so every entry is displayed
     * before any filtering.
     */
    private List<ResponseShowAllFaqDataModel> listFiltered;

    public FaqAdapter(Activity activity, List<ResponseShowAllFaqDataModel> list) {
        this.activity = activity;
        this.list = list;
        listFiltered = list;
    }

    @Override
    public FaqHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        final View view = activity.getLayoutInflater().inflate(R.layout.recycler_faq_item, parent, false);
        return new FaqHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqHolder holder, int position) {
        // position indexes the filtered rows, not list.
        ResponseShowAllFaqDataModel datum = listFiltered.get(position);
        onBindFaqHolder(holder, datum);
    }

    private void onBindFaqHolder(FaqHolder holder, ResponseShowAllFaqDataModel datum) {
        holder.textQuestion.setText(datum.getQuestion());
        holder.textAnswer.setText(datum.getAnswer());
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
                List<ResponseShowAllFaqDataModel> filtered;
                if (charSequenceString.isEmpty()) {
                    // An empty query yields list itself rather than a copy, which restores every
                    // row.
                    filtered = list;
                } else {
                    List<ResponseShowAllFaqDataModel> filteredList = new ArrayList<>();
                    for (ResponseShowAllFaqDataModel row : list) {
                        if (row.getQuestion().toLowerCase().contains(charSequenceString.toLowerCase())) {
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
                listFiltered = (ArrayList<ResponseShowAllFaqDataModel>) filterResults.values;
                // A full refresh is used because matching rows can appear or disappear anywhere
                // between queries.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the two text views of one row; ButterKnife.bind fills the annotated fields through
     * FaqAdapter$FaqHolder_ViewBinding.
     */
    class FaqHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_question)
        CustomFontTextView textQuestion;
        @BindView(R.id.text_answer)
        CustomFontTextView textAnswer;

        FaqHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
