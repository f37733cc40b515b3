/*
 * Fills a RecyclerView with the commission lines of an invoice. Each row shows a title, a discount
 * percent followed by a fixed label, and a price with thousands separators. Rows are inflated from
 * rv_show_commission, and their views are bound through ButterKnife in the holder constructor. The
 * list passed in is read by position at bind time.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.model.response.ResponseShowDetailInvoiceCommission;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.FactorDetailHolder> {
    private Activity activity;
    private List<ResponseShowDetailInvoiceCommission> list;

    public CommissionAdapter(Activity activity, List<ResponseShowDetailInvoiceCommission> list) {

        this.activity = activity;
        this.list = list;
    }

    @Override
    public FactorDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.rv_show_commission, parent, false);
        return new FactorDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(FactorDetailHolder holder, int position) {
        this.onBindCommissionHolder(holder, list.get(position));

    }

    private void onBindCommissionHolder(FactorDetailHolder holder, ResponseShowDetailInvoiceCommission model) {
        holder.textTitle.setText(model.getMasterCommissionTitle());
        // String concatenation turns the percent into text, so for example 10 is written as "10"
        // with the label appended directly after it.
        holder.textCommission.setText(model.getDiscountPercent() + "درصد ");
        holder.text_amount.setText(Utility.addCommas(model.getPrice()));
    }

    @Override
    public int getItemCount() {
        // Equal to list.size(), so an empty list gives zero rows. The list is held by reference,
        // so later changes to it appear after a notify call.
        return this.list.size() > 0 ? this.list.size() : 0;
    }


    class FactorDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        CustomFontTextView textTitle;
        @BindView(R.id.label_sum)
        CustomFontTextView labelSum;
        @BindView(R.id.text_commission)
        CustomFontTextView textCommission;
        @BindView(R.id.text_amount)
        CustomFontTextView text_amount;

        FactorDetailHolder(View view) {
            super(view);
            // Fills the @BindView fields before onBindCommissionHolder reads them.
            ButterKnife.bind(this, view);


        }
    }


}
