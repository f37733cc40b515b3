/*
 * Shows the details of one order item passed in the launching intent. onCreate inflates the layout
 * and binds the views through Butter Knife. It then reads the serialized model and copies its
 * values into the text views, and gives the item list a three-column grid. The back icon closes
 * the screen. An inner adapter can show a list of image Uris, each row with an ImageView whose
 * remove button is hidden.
 */
package ir.dranorix.carpetservice.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.model.request.RequestMasterItemsDetailModel;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class PreviewItemActivity extends AppCompatActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.RvItems)
    RecyclerView RvItems;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.txt_group_name)
    CustomFontTextView txtGroupName;
    @BindView(R.id.txt_ware_name)
    CustomFontTextView txtWareName;
    @BindView(R.id.txt_count)
    CustomFontTextView txtCount;
    @BindView(R.id.txt_price)
    CustomFontTextView txtPrice;
    @BindView(R.id.txt_meter)
    CustomFontTextView txtMeter;
    @BindView(R.id.txt_service_name)
    CustomFontTextView txtServiceName;
    @BindView(R.id.txt_desc)
    CustomFontTextView txtDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_item);
        // Must follow setContentView, because binding looks up these ids in the layout just
        // inflated and throws on any that are missing.
        ButterKnife.bind(this);

        // The intent must carry a RequestMasterItemsDetailModel under the key "data"; if the extra
        // is absent, model is null and the setText calls below throw NullPointerException.
        RequestMasterItemsDetailModel model = (RequestMasterItemsDetailModel) getIntent().getSerializableExtra("data");
        textViewTitle.setText("سفارش");
        txtCount.setText(model.getQuantity());
        txtDesc.setText("");
        txtGroupName.setText(model.getStuff_id());
        // Shows only the first service entry; an empty service list makes get(0) throw
        // IndexOutOfBoundsException.
        txtServiceName.setText(model.getService().get(0).getStuff_id());
        txtPrice.setText(model.getPrice());
        txtWareName.setText(model.getStuff_id());
        txtMeter.setText(model.getMeter_size());

        // Lays the item list out three cells per row, so items 0 to 2 fill the first row and item
        // 3 starts the second.
        RvItems.setLayoutManager(new GridLayoutManager(this, 3));


    }

    /**
     * Takes no View argument, so the generated binding calls it without passing the clicked view.
     */
    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }



    /**
     * Inner class so it can reach the activity's getLayoutInflater. It copies entries into its own
     * list, so later changes to the caller's list are not seen. mLayoutID is the row layout to
     * inflate and must contain the ids image and remove.
     */
    public class RecyclerImageListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Uri> data = new ArrayList<>();
        private int mLayoutID = 0;

        public RecyclerImageListItemAdapter(List<Uri> listData, int mLayoutID) {
            data.addAll(listData);
            this.mLayoutID = mLayoutID;
        }

        /**
         * Replaces every entry and redraws the whole list.
         */
        public void Refresh(List<Uri> listData) {
            data.clear();
            data.addAll(listData);
            notifyDataSetChanged();
        }

        /**
         * Appends but still signals a full data change, so every visible row is rebound.
         */
        public void AddData(List<Uri> listData) {
            data.addAll(listData);
            notifyDataSetChanged();
        }

        /**
         * Signals only the new last position: with two items, the list grows to three and position
         * 2 is reported as inserted.
         */
        public void AddItem(Uri model) {
            data.add(model);
            notifyItemInserted(data.size() - 1);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches each row view itself.
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates ItemView holders.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ((ItemView) holder).SetBindData(data.get(position));
        }

        class ItemView extends RecyclerView.ViewHolder {

            View MyView;
            ImageView image, remove;


            ItemView(View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.image);
                remove = itemView.findViewById(R.id.remove);
                // Hides the remove control, so rows only display images.
                remove.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });


                MyView = itemView;

            }

            void SetBindData(Uri model) {
                // ImageView.setImageURI decodes the image on the calling UI thread each time a row
                // is bound.
                image.setImageURI(model);
            }
        }
    }

}
