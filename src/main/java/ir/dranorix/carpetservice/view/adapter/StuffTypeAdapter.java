/*
 * Shows stuff types as a single-choice radio list and records the tapped type's ID in
 * AddItemActivity.stuffId. The selected row is tracked only by its position in
 * lastSelectedPosition. Each tap updates that position and redraws all rows, so only the tapped
 * row's radio ends up checked.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponseStuffTypeModel;
import ir.dranorix.carpetservice.view.AddItemActivity;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.List;

public class StuffTypeAdapter extends RecyclerView.Adapter<StuffTypeAdapter.StuffTypeHolder> {

    private Activity activity;
    private List<ResponseStuffTypeModel> list;
    /**
     * -1 means nothing is selected, so no radio starts checked.
     */
    private int lastSelectedPosition = -1;

    public StuffTypeAdapter(Activity activity, List<ResponseStuffTypeModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public StuffTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = activity.getLayoutInflater().inflate(R.layout.recycler_type_item, parent, false);
        return new StuffTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(StuffTypeHolder holder, int position) {
        ResponseStuffTypeModel datum = list.get(position);
        onBindStuffTypeHolder(holder, datum);
    }

    private void onBindStuffTypeHolder(final StuffTypeHolder holder, final ResponseStuffTypeModel responseStuffTypeModel) {
        holder.textType.setText(responseStuffTypeModel.getTitle());
        // Set on every bind, not only when true, so a recycled holder drops a check carried over
        // from another row.
        holder.radioType.setChecked(lastSelectedPosition == holder.getAdapterPosition());
        holder.itemView.setOnClickListener((v) -> {
            // For example, tapping row 2 stores 2, and the full redraw then checks row 2 and
            // unchecks the row selected before.
            lastSelectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            // The chosen ID is shared through this static field rather than through a listener.
            AddItemActivity.stuffId = responseStuffTypeModel.getID();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class StuffTypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_type)
        RadioButton radioType;
        @BindView(R.id.text_type)
        CustomFontTextView textType;

        StuffTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
