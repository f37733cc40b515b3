/*
 * Shows a screen with a fixed title and binds its views with ButterKnife; the back button closes
 * it. onCreate sets the layout, binds the fields, then sets the title. The inner adapter keeps its
 * own copy of ResponseHistoryModel items. It fills each row's three text views with the customer
 * name, driver name and list type title.
 */
package ir.dranorix.carpetservice.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.response.ResponseHistoryModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class OrdersHistoryActivity extends AppCompatActivity {

    @BindView(R.id.RvOrdersHistory)
    RecyclerView RvOrdersHistory;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    int type = 0;


    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_history);
        // Must follow setContentView because binding looks up ids in the inflated layout; fields
        // are package-visible so the binding class can assign them.
        ButterKnife.bind(this);

        textViewTitle.setText("سفارشات گذشته");
        mContext = this;
    }

    @OnClick({R.id.imageViewBack, R.id.TxtRegister})
    public void onViewClicked(View v) {
        // Only the back id has a case; a TxtRegister click reaches here but matches nothing.
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;

        }
    }

    private String setTimeStamp() {
        // Integer division drops the milliseconds, e.g. 5,999 ms gives "5".
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    private void callgetHistory() {

    }

    /**
     * Non-static so it can inflate rows with the activity's getLayoutInflater, which means it
     * holds the activity.
     */
    public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ResponseHistoryModel> data = new ArrayList<>();
        private int mLayoutID;

        RecyclerListItemAdapter(List<ResponseHistoryModel> data, int layoutID) {
            // Copies the elements, so later changes to the caller's list are not seen here.
            this.data.addAll(data);
            mLayoutID = layoutID;
        }


        /**
         * Replaces every item; this and AddData both notify a full data change, so all visible
         * rows are rebound.
         */
        public void Refresh(List<ResponseHistoryModel> data) {
            this.data.clear();
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }

        public void AddData(List<ResponseHistoryModel> data) {
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns an ItemView for every view type.
            ItemView view = (ItemView) holder;
            view.SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemView extends RecyclerView.ViewHolder {

            View MyView;
            CustomFontTextView Title, Desc, Price;

            ItemView(View view) {
                super(view);

                // The lookups run once per holder and are reused for each item bound into it.
                Title = view.findViewById(R.id.Title);
                Desc = view.findViewById(R.id.Desc);
                Price = view.findViewById(R.id.Price);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });


                MyView = view;
            }

            void SetBindData(final ResponseHistoryModel m) {

                Title.setText(m.getCustomerName());
                Desc.setText(m.getDriverName());
                Price.setText(m.getListTypeTitle());


            }
        }
    }
}
