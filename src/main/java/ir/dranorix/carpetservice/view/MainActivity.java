/*
 * Runs the app's home screen: it shows the signed-in user's name from Utility.userData, lays out
 * five menu tiles in a two-column grid, and routes taps to other screens. A tile's adapter
 * position decides its action, and for four of the five tiles a permission code is first checked
 * through Utility.checkPermissions. The header buttons share one click handler that opens account,
 * password, invoice-registration screens or a developers dialog. The exitDialog field stays set
 * while the back dialog is showing, so repeated back presses open at most one dialog.
 */
package ir.dranorix.carpetservice.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.DevelopersDialog;
import ir.dranorix.carpetservice.view.dialog.BackDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Header views are bound and their clicks are wired by MainActivity_ViewBinding when
 * ButterKnife.bind runs in onCreate.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.Rv_grid)
    RecyclerView Rv_grid;
    @BindView(R.id.maTxtUserName)
    CustomFontTextView maTxtUserName;
    private Context mContext;
    /**
     * Non-null exactly while a BackDialog opened by onBackPressed has not yet been dismissed.
     */
    BackDialog exitDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and before any use of Rv_grid or maTxtUserName.
        ButterKnife.bind(this);
        mContext = this;

        // Any exception while reading the user data, for example when Utility.userData itself is
        // unavailable, shows a long toast and finishes the activity; a null username only leaves
        // the label at its layout default.
        try {
            if (Utility.userData.getUsername() != null)
                maTxtUserName.setText(Utility.userData.getUsername());
        } catch (Exception ex) {
            Toast.makeText(mContext, getString(R.string.Login_again), Toast.LENGTH_LONG).show();
            finish();
        }
        // List order is part of the contract: each index here is the adapter position that
        // getSpanSize and the tile click handler test, so reordering or inserting tiles means
        // updating those position checks too.
        List<Classes.Samples> mDataSet = new ArrayList<>();
        mDataSet.add(0, new Classes.Samples(R.drawable.ic_driver, getString(R.string.playList)));
        mDataSet.add(1, new Classes.Samples(R.drawable.sr_check, getString(R.string.collectivelist)));
        mDataSet.add(2, new Classes.Samples(R.drawable.order, getString(R.string.statuslist)));
        mDataSet.add(3, new Classes.Samples(R.drawable.ic_setting, getString(R.string.permission_refresh)));
        mDataSet.add(4, new Classes.Samples(R.drawable.add_customer, getString(R.string.new_cusomer)));

        // Two spans per row; with the lookup below, positions 0 to 3 fill two rows of two, and
        // position 4 takes both spans on a third row of its own.
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // the last item takes the full row
                if (position == 4)
                    return 2;
                else
                    return 1;
            }
        });
        Rv_grid.setLayoutManager(layout);
        // The adapter is an inner class, so it inflates with this activity's layout inflater and
        // starts activities from this activity.
        Rv_grid.setAdapter(new RecyclerListItemAdapter(mDataSet, R.layout.gridview_items));

    }

    /**
     * Both text_amitis and image_amitis fall through to the same case and open the developers
     * dialog.
     */
    @OnClick({R.id.text_add, R.id.account, R.id.image_change_pass, R.id.text_amitis, R.id.image_amitis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_add:
                Intent intent = new Intent(mContext, RegisterFactorActivity.class);
                startActivity(intent);
                break;
            case R.id.account:
                Intent intent1 = new Intent(mContext, AccountActivity.class);
                startActivity(intent1);
                break;
            case R.id.image_change_pass:
                Intent intent2 = new Intent(mContext, ChangePassActivity.class);
                startActivity(intent2);
                break;
            case R.id.text_amitis:
            case R.id.image_amitis:
                DevelopersDialog developersDialog = new DevelopersDialog(this);
                developersDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // The null check stops a second dialog from being stacked on one that is already showing.
        if (exitDialog == null) {
            exitDialog = new BackDialog(this);
            exitDialog.show();
            // Clearing the field on dismiss lets the next back press show a fresh dialog.
            exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    exitDialog = null;
                }
            });
        }
    }


    /**
     * Holder for the tile model; Samples pairs a drawable resource id with the tile's label.
     */
    static class Classes {

        static class Samples {

            int drawable;
            String text;

            Samples(int drawable, String text) {

                this.drawable = drawable;
                this.text = text;
            }
        }

    }

    /**
     * Non-static inner class so it can reach the activity's inflater, mContext and startActivity.
     */
    public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Classes.Samples> data;
        private int mLayoutID;

        RecyclerListItemAdapter(List<Classes.Samples> data, int mLayoutID) {

            // Copies the entries into the adapter's own list, so later changes to the caller's
            // list do not change what the grid shows.
            this.data = new ArrayList<>();
            this.data.addAll(data);
            this.mLayoutID = mLayoutID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            // square cells, two per row
            int parentWidth = parent.getMeasuredWidth() / 2;
            // Example: with a parent measured at 1080 px, each card is 540 by 540 px; a parent not
            // yet measured reports 0.
            return new ItemView(view, parentWidth);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only ever returns ItemView.
            ItemView view = (ItemView) holder;
            view.SetBindData(data.get(position));
        }

        @Override
        public int getItemCount() {

            return data.size();
        }

        public class ItemView extends RecyclerView.ViewHolder {

            View MyView;
            CardView main_card;
            RelativeLayout main_lay;
            ImageView gridIcon;
            TextView gridText;

            /**
             * The width passed in becomes both the card's width and height and the inner layout's
             * height, which keeps each card square.
             */
            public ItemView(View itemView, int width) {

                super(itemView);

                main_card = itemView.findViewById(R.id.main_card);
                main_lay = itemView.findViewById(R.id.main_lay);
                gridIcon = itemView.findViewById(R.id.gridIcon);
                gridText = itemView.findViewById(R.id.gridText);

                ViewGroup.LayoutParams params = main_card.getLayoutParams();
                params.width = width;
                params.height = width;
                main_card.setLayoutParams(params);

                ViewGroup.LayoutParams lay_params = main_lay.getLayoutParams();
                lay_params.height = width;
                main_lay.setLayoutParams(lay_params);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bounce runs on every tap, including ones later refused by the
                        // permission check.
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                        itemView.startAnimation(animation);

                        // getAdapterPosition maps the tapped tile back to its index in mDataSet;
                        // if it returns RecyclerView.NO_POSITION, no branch matches and only the
                        // animation plays. Each guarded branch passes its own code to
                        // Utility.checkPermissions and either starts the screen or shows a short
                        // toast.
                        if (getAdapterPosition() == 0) {
                            boolean permissionResult = Utility.checkPermissions(mContext, "320");
                            if (permissionResult) {
                                Intent intent = new Intent(mContext, PlayListActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "شما به لیست پخش دسترسی ندارید", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (getAdapterPosition() == 1) {
                            boolean permissionResult = Utility.checkPermissions(mContext, "330");
                            if (permissionResult) {
                                Intent intent = new Intent(mContext, CollectiveListActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "شما به لیست جمع دسترسی ندارید", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (getAdapterPosition() == 2) {
                            boolean permissionResult = Utility.checkPermissions(mContext, "321");
                            if (permissionResult) {
                                Intent intent = new Intent(mContext, OrdersActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "شما به لیست فاکتورها دسترسی ندارید", Toast.LENGTH_SHORT).show();
                            }

                        }
                        // The fourth tile has no permission check; it asks Utility to refresh the
                        // stored permissions.
                        if (getAdapterPosition() == 3) {

                            Utility.refreshPermissions(mContext);
                        }
                        if (getAdapterPosition() == 4) {
                            boolean permissionResult = Utility.checkPermissions(mContext, "312");
                            if (permissionResult) {
                                Intent intent = new Intent(mContext, AddCustomerActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "شما به اشتراک جدید دسترسی ندارید", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                MyView = itemView;
            }

            /**
             * Called from onBindViewHolder for every bind, so a recycled holder always gets the
             * icon and label of its new position.
             */
            void SetBindData(Classes.Samples item) {

                gridIcon.setImageResource(item.drawable);
                gridText.setText(item.text);
            }
        }
    }
}
