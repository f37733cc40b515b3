/*
 * Renders the lines of a master invoice. Each row shows the stuff title, size, price, count and
 * total, plus the line's services and problems, each joined into one text. Price and total pass
 * through Utility.getPureNumberComma and then Utility.addCommas, while the count goes only through
 * getPureNumberComma. Rows come from rv_invoice_detail_item, and their views are bound by
 * ButterKnife when the holder is built.
 */
package ir.dranorix.carpetservice.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.model.response.ResponseShowallDetailMasterInvoice;
import ir.dranorix.carpetservice.model.response.ResponseShowallDetailMasterInvoiceProblem;
import ir.dranorix.carpetservice.model.response.ResponseShowallDetailMasterInvoiceService;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.List;

public class FactorDetailAdapter extends RecyclerView.Adapter<FactorDetailAdapter.FactorDetailHolder> {
    private Activity activity;
    private List<ResponseShowallDetailMasterInvoice> list;

    public FactorDetailAdapter(Activity activity, List<ResponseShowallDetailMasterInvoice> list) {

        this.activity = activity;
        this.list = list;
    }

    @Override
    public FactorDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.rv_invoice_detail_item, parent, false);
        return new FactorDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(FactorDetailHolder holder, int position) {
        this.onBindFactorDetailHolder(holder, list.get(position));

    }

    private void onBindFactorDetailHolder(FactorDetailHolder holder, ResponseShowallDetailMasterInvoice model) {
        holder.textStuff.setText(model.getStuffTitle());
        // Size and quantity are shown only when the model has a non-empty value; otherwise they
        // are cleared, so a recycled row does not keep the previous line's values.
        if (!TextUtils.isEmpty(model.getMeterSize())) {
            holder.textMeter.setText(model.getMeterSize());
        } else {
            holder.textMeter.setText("");
        }
        // Price and sum use the same two-step formatting; unlike size and count, they are not
        // checked for empty values first.
        holder.textPrice.setText(Utility.addCommas(Utility.getPureNumberComma(model.getPrice())));
        if (!TextUtils.isEmpty(model.getQuantity())) {
            // The count gets getPureNumberComma only, without addCommas.
            holder.textCount.setText(Utility.getPureNumberComma(model.getQuantity()));

        } else {
            holder.textCount.setText("");
        }
        holder.textSum.setText(Utility.addCommas(Utility.getPureNumberComma(model.getSumPrice())));
        // getService() must return a list, not null. An empty list shows a fixed label in place of
        // the service titles.
        if (model.getService().size() == 0) {
            holder.txtServices.setText("ندارد");
        } else {
            StringBuilder stringbuilder = new StringBuilder();
            for (ResponseShowallDetailMasterInvoiceService service : model.getService()) {
                stringbuilder.append(service.getStuffTitle());
                stringbuilder.append(" - ");
            }
            // Each title is followed by " - ", and cutting the last three characters drops the
            // final separator. For titles A and B, the builder holds "A - B - " (8 characters) and
            // the result is "A - B" (5 characters).
            String result = stringbuilder.toString().substring(0, stringbuilder.toString().length() - 3);
            holder.txtServices.setText(result);
        }
        // Problems follow the same rules as services: getProblem() must be non-null, an empty list
        // shows the fixed label, and titles are joined with " - ".
        if (model.getProblem().size() == 0) {
            holder.textProblem.setText("ندارد");
        } else {
            StringBuilder stringbuilder = new StringBuilder();
            for (ResponseShowallDetailMasterInvoiceProblem problem : model.getProblem()) {
                stringbuilder.append(problem.getProblemTitle());
                stringbuilder.append(" - ");
            }
            String result = stringbuilder.toString().substring(0, stringbuilder.toString().length() - 3);
            holder.textProblem.setText(result);
        }
    }

    @Override
    public int getItemCount() {
        // Equal to list.size(), so an empty list gives zero rows.
        return this.list.size() > 0 ? this.list.size() : 0;
    }


    class FactorDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_meter)
        CustomFontTextView textMeter;
        @BindView(R.id.text_stuff)
        CustomFontTextView textStuff;
        @BindView(R.id.text_count)
        CustomFontTextView textCount;
        @BindView(R.id.text_sum)
        CustomFontTextView textSum;
        @BindView(R.id.text_price)
        CustomFontTextView textPrice;
        @BindView(R.id.txt_services)
        CustomFontTextView txtServices;
        @BindView(R.id.text_problem)
        CustomFontTextView textProblem;

        FactorDetailHolder(View view) {
            super(view);
            // Fills the seven @BindView fields before onBindFactorDetailHolder reads them.
            ButterKnife.bind(this, view);

        }
    }
}
