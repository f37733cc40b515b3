/*
 * Shows an account screen with a transaction list. onCreate inflates the layout, binds views
 * through ButterKnife, then fills a RecyclerView with two fixed sample rows through the inner
 * adapter. The adapter keeps its own copy of the rows, inflates each one with the layout id it was
 * given, and ItemView writes a row's title, description, price and drawable into its views. Both
 * the adapter and its holders reach the outer mContext for inflating and for drawable lookup, so
 * mContext has to be set before the adapter is attached. Tapping the back image closes the
 * activity.
 */
package ir.dranorix.carpetservice.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends AppCompatActivity {
    @BindView(R.id.ImgAddCredit)
    ImageView ImgAddCredit;
    @BindView(R.id.ImgPay)
    ImageView ImgPay;
    @BindView(R.id.amount)
    CustomFontTextView amount;
    @BindView(R.id.RvTransaction)
    RecyclerView RvTransaction;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.Main)
    LinearLayout Main;
    Unbinder unbinder;
    /**
     * Source rows for the list; the adapter copies them, so later edits to this list are not shown
     * unless Refresh or AddData is called.
     */
    private ArrayList<Classes.Samples> Sampleses;
    /**
     * Used by the inner adapter for inflating rows and loading drawables, so it has to be assigned
     * before setAdapter.
     */
    public Activity mContext;
    public static String amountValue = "";

    static class Classes {
        /**
         * One transaction row; img is a drawable resource id, resolved to a drawable only when the
         * row is bound.
         */
        static class Samples {
            String title;
            String desc;
            String price;
            int img;

            Samples(String title, String desc, String price, int img) {
                this.title = title;
                this.desc = desc;
                this.price = price;
                this.img = img;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Has to follow setContentView, because binding looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Set ahead of the adapter creation below, since onCreateViewHolder reads mContext.
        mContext = this;
        textViewTitle.setText(getString(R.string.account));
        Sampleses = new ArrayList<>();
        // Rows are inserted at fixed indexes 0 and 1, so this order is the display order.
        Sampleses.add(0, new Classes.Samples("ثبت سفارش", "18 اردیبهشت 96", "720/000 ریال", R.drawable.plusg));
        Sampleses.add(1, new Classes.Samples("افزایش اعتبار", "19 اردیبهشت 96", "500/000 ریال", R.drawable.remove));
        RvTransaction.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the row layout id; every row is inflated from rv_transaction.
        RvTransaction.setAdapter(new RecyclerListItemAdapter(mContext, Sampleses, R.layout.rv_transaction));

        ImgAddCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter's own list; the constructor copies newData into it instead of keeping the
         * caller's reference.
         */
        private List<Classes.Samples> data = new ArrayList<>();
        private int mLayoutID;

        public RecyclerListItemAdapter(Context context, List<Classes.Samples> newData, int layoutID) {
            data.addAll(newData);
            mLayoutID = layoutID;
        }

        /**
         * Replaces every row with newData and redraws the whole list.
         */
        public void Refresh(List<Classes.Samples> newData) {
            data.clear();
            data.addAll(newData);
            notifyDataSetChanged();
        }

        /**
         * Appends rows after the existing ones; notifyDataSetChanged redraws the whole list rather
         * than only the new range.
         */
        public void AddData(List<Classes.Samples> newData) {
            data.addAll(newData);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the row's layout params are applied.
            View convertView = mContext.getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemView) holder).SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title;
            CustomFontTextView Desc;
            CustomFontTextView Price;
            ImageView Img;
            View MyView;

            public ItemView(View itemView) {
                super(itemView);
                // The row layout must contain Title, Desc, Price and Img, otherwise these stay
                // null and SetBindData fails.
                Title = itemView.findViewById(R.id.Title);
                Desc = itemView.findViewById(R.id.Desc);
                Price = itemView.findViewById(R.id.Price);
                Img = itemView.findViewById(R.id.Img);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                MyView = itemView;
            }

            public void SetBindData(Classes.Samples item) {
                Title.setText(item.title);
                Desc.setText(item.desc);
                Price.setText(item.price);
                // Loads the drawable for each bind from the stored resource id, using the activity
                // context.
                Img.setImageDrawable(ContextCompat.getDrawable(mContext, item.img));
            }
        }
    }

    /**
     * Bound to the back image through ButterKnife; finishing returns to the previous screen.
     */
    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }
}
