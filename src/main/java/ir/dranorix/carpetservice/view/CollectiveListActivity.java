/*
 * Shows the workshop's collect list in a RecyclerView, reloading it from the server on every
 * resume and on swipe-to-refresh, and lets the user reorder entries by dragging and send the new
 * order back. preExecutionCollectiveMethod sends a request through Retrofit. Its callback stores
 * the items in the static data field, builds a RecyclerListItemAdapter that sorts them by sort
 * index, and attaches an ItemTouchHelper whose callback is built around that adapter. The edit
 * button toggles sort mode, which is kept both in the activity's sort flag and in the adapter's
 * own copy. Leaving sort mode turns the adapter's current order into id and position pairs for
 * callSort.
 */
package ir.dranorix.carpetservice.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.ExceptionMessage;
import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.helper.EditItemTouchHelperCallback;
import ir.dranorix.carpetservice.helper.ItemTouchHelperAdapter;
import ir.dranorix.carpetservice.helper.OnStartDragListener;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestCollectiveModel;
import ir.dranorix.carpetservice.model.request.RequestSortCollectItem;
import ir.dranorix.carpetservice.model.request.RequestSortCollectList;
import ir.dranorix.carpetservice.model.response.ResponseCollectiveList;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.CustomerPhoneDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectiveListActivity extends AppCompatActivity implements OnStartDragListener {

    @BindView(R.id.RvTransaction)
    RecyclerView RvTransaction;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.image_print)
    ImageView imagePrint;
    @BindView(R.id.image_permission_refresh)
    ImageView imagePermissionRefresh;
    @BindView(R.id.imageViewEdit)
    ImageView imageViewEdit;


    /**
     * Holds this activity; the Retrofit callbacks and row listeners use it as the context for
     * toasts, layout managers and dialer permission checks.
     */
    public Activity mContext;
    /**
     * Static, so it keeps the latest loaded list beyond this instance; the adapter keeps this same
     * list object, sorts it in place and swaps its items while dragging.
     */
    public static List<ResponseCollectiveList> data;
    /**
     * Kept so a reload can detach the previous helper and so onStartDrag has a helper to start
     * drags with.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        // Must run after setContentView, because it looks the bound views up in the inflated
        // layout; every bound field is used only after this point.
        ButterKnife.bind(this);
        mContext = this;
        // The shared layout's print and permission-refresh buttons are hidden on this screen.
        imagePrint.setVisibility(View.GONE);
        imagePermissionRefresh.setVisibility(View.GONE);
        textViewTitle.setText(getString(R.string.collectivelist));
        // onCreate starts no request itself, because onResume, which always follows onCreate,
        // performs the first load.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                preExecutionCollectiveMethod();
            }
        });

    }

    /**
     * Shows the loading view, then sends the request asynchronously; the view stays visible until
     * one of the two callbacks hides it.
     */
    private void preExecutionCollectiveMethod() {

        loading.setVisibility(View.VISIBLE);
        RequestCollectiveModel requestCollectiveModel = new RequestCollectiveModel(
                Utility.getWorkShop(MyApplication.getAppContext()),
                "0",
                Utility.setTimeStamp(),
                "");
        Call<BaseResponseListModel<ResponseCollectiveList>> call =
                Global.getInstance().createService(ServiceApi.class).getCollectiveList(requestCollectiveModel);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch the
        // views directly.
        call.enqueue(new Callback<BaseResponseListModel<ResponseCollectiveList>>() {
            @Override
            public void onResponse(Call<BaseResponseListModel<ResponseCollectiveList>> call, Response<BaseResponseListModel<ResponseCollectiveList>> response) {
                try {
                    // Each response creates a new layout manager, adapter and ItemTouchHelper,
                    // after detaching the previous helper. mAdapter then points to the newest
                    // adapter.
                    RvTransaction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    // An unsuccessful HTTP response has a null body, which makes this line throw
                    // and sends control to the catch that reads the error body.
                    data = response.body().getData();

                    // An empty list still goes on to build a new adapter, so the rows from an
                    // earlier load are replaced by the empty list.
                    if (data.isEmpty()) {
                        Toast.makeText(mContext, getString(R.string.list_empty), Toast.LENGTH_LONG).show();

                    }
                    // Passes the activity's sort flag, which the edit button sets, so a reload in
                    // sort mode keeps the drag handles.
                    mAdapter = new RecyclerListItemAdapter(data, R.layout.rv_collect, CollectiveListActivity.this, sort);
                    ItemTouchHelper.Callback callback =
                            new EditItemTouchHelperCallback(mAdapter);
                    // Detaching first stops the old helper from also handling touches on the same
                    // RecyclerView once the new one is attached.
                    if (mItemTouchHelper != null)
                        mItemTouchHelper.attachToRecyclerView(null);
                    mItemTouchHelper = new ItemTouchHelper(callback);
                    mItemTouchHelper.attachToRecyclerView(RvTransaction);
                    RvTransaction.setAdapter(mAdapter);
                    loading.setVisibility(View.GONE);

                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        ExceptionMessage exceptionMessage = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(CollectiveListActivity.this, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(CollectiveListActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after both the success and the error branch, so the pull-to-refresh spinner
                // always stops.
                if (refresh.isRefreshing())
                    refresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<BaseResponseListModel<ResponseCollectiveList>> call, Throwable t) {
                loading.setVisibility(View.GONE);

                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                if (refresh.isRefreshing())
                    refresh.setRefreshing(false);
            }
        });
    }

    /**
     * Tracks whether sort mode is on; onViewClicked sets it and each new adapter receives it.
     */
    boolean sort = false;

    /**
     * Null until the first response has been handled; onViewClicked checks for that before using
     * it.
     */
    private RecyclerListItemAdapter mAdapter;

    /**
     * Shows the loading view while the new order is posted; the local list keeps the order the
     * user arranged whatever the server replies.
     */
    private void callSort(RequestSortCollectList list) {
        loading.setVisibility(View.VISIBLE);
        Call<BaseResponseModel<String>> call =
                Global.getInstance().createService(ServiceApi.class).SortCollectList(list);
        call.enqueue(new Callback<BaseResponseModel<String>>() {

            @Override
            public void onResponse(Call<BaseResponseModel<String>> call, Response<BaseResponseModel<String>> response) {
                try {
                    // A toast appears only when the status equals "success"; any other status just
                    // hides the loading view. A missing body or status throws and falls through to
                    // the error-body handling.
                    if (response.body().getStatus().equals("success"))
                        Toast.makeText(CollectiveListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    loading.setVisibility(View.GONE);
                } catch (Exception e) {
                    loading.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        ExceptionMessage exceptionMessage = gson.fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                        Toast.makeText(CollectiveListActivity.this, exceptionMessage.getMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(CollectiveListActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
                loading.setVisibility(View.GONE);

                Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reloads the list every time the activity comes to the foreground, including the return from
     * the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        preExecutionCollectiveMethod();
    }

    /**
     * Called from a row's move handle on touch down; rows and the helper both exist only after a
     * load has built them.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Static; holds the collect-list id of the row opened most recently and is set just before the
     * detail activity starts.
     */
    public static String CUSTOMER_COLLECT_LIST_ID = "";

    @OnClick({R.id.imageViewBack, R.id.imageViewEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.imageViewEdit:
                // This is the edit toggle. The first tap shows the drag handles. The second tap
                // posts the order and hides them. Until a load succeeds there is no list to sort.
                if (mAdapter == null)
                    break;
                if (imageViewEdit.isSelected()) {
                    // The order is posted before sort mode is left, and both sort flags flip at
                    // once without waiting for the server's reply.
                    callSort(new RequestSortCollectList(getSortList()));
                    imageViewEdit.setSelected(false);
                    sort = false;
                    mAdapter.setSort(false);
                } else {
                    imageViewEdit.setSelected(true);
                    sort = true;
                    mAdapter.setSort(true);

                }
                break;
        }
    }

    /**
     * Pairs each item's ID with its current position in the adapter. For example, items with IDs
     * 7, 3 and 9 in that order after a drag give (7,0), (3,1) and (9,2).
     */
    private List<RequestSortCollectItem> getSortList() {
        List<RequestSortCollectItem> item = new ArrayList<>();
        List<ResponseCollectiveList> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            RequestSortCollectItem requestSortCollectItem = new RequestSortCollectItem(list.get(i).getID(), i);
            item.add(requestSortCollectItem);
        }
        return item;
    }

    /**
     * A non-static inner class, so it can use the activity's layout inflater, startActivity and
     * mContext.
     */
    public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

        private List<ResponseCollectiveList> data;
        private int mLayoutID;
        private final OnStartDragListener mDragStartListener;
        /**
         * The adapter's own copy of sort mode; setSort keeps it in step with the activity's flag,
         * and each row's bind reads it.
         */
        private boolean sort;

        public RecyclerListItemAdapter(List<ResponseCollectiveList> data,
                                       int layoutID, OnStartDragListener dragStart, boolean sort) {
            mDragStartListener = dragStart;
            this.sort = sort;
            // Sorts the passed list in place by sort index, compared as integers, so the caller's
            // list ends up in the same order. For example, items with indexes 2, 0 and 1 come out
            // in the order 0, 1, 2.
            Collections.sort(data, new Comparator<ResponseCollectiveList>() {
                @Override
                public int compare(ResponseCollectiveList lhs, ResponseCollectiveList rhs) {
                    return Integer.valueOf(lhs.getSortIndex()).compareTo(Integer.valueOf(rhs.getSortIndex()));
                }
            });

            this.data = data;
            mLayoutID = layoutID;
        }

        /**
         * Redraws every row so each one shows or hides its move handle.
         */
        public void setSort(boolean sort) {
            this.sort = sort;
            notifyDataSetChanged();
        }

        public List<ResponseCollectiveList> getData() {
            return data;
        }

        /**
         * Replaces the contents of the same list object, which is the one the activity's static
         * data field also refers to.
         */
        public void Refresh(List<ResponseCollectiveList> items) {
            data.clear();
            data.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Appends the items at the end without re-sorting them by sort index.
         */
        public void AddData(List<ResponseCollectiveList> items) {
            data.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        /**
         * Touch down on the move handle starts a drag through the listener. Returning false leaves
         * the event unconsumed. The handle is gone outside sort mode, so drags can begin only in
         * sort mode.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final CollectiveListActivity.RecyclerListItemAdapter.ItemView itemView = (CollectiveListActivity.RecyclerListItemAdapter.ItemView) holder;
            itemView.SetBindData(data.get(position));

            itemView.ImageMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }

                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Moves one item by swapping neighbours step by step, shifting the items in between by one
         * place. Example: moving from 0 to 3 in [A,B,C,D] swaps (0,1), (1,2) and (2,3), giving
         * [B,C,D,A]. If either position is out of range, nothing moves, but the method still
         * returns true.
         */
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < data.size() && toPosition < data.size()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(data, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);

            }
            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }

        /**
         * An inner class of the adapter, so its binding reads the adapter's sort flag and data and
         * uses the activity's startActivity.
         */
        class ItemView extends RecyclerView.ViewHolder {

            CustomFontTextView Title;
            CustomFontTextView Desc;
            CustomFontTextView address;
            ImageView Location;
            CustomFontTextView textDate;
            CustomFontTextView textCustomerCode;
            CustomFontTextView textTrackNumber;
            CustomFontTextView call;
            CustomFontTextView phones;
            ImageView ImageMove;
            View MyView;

            ItemView(View itemView) {
                super(itemView);
                Title = itemView.findViewById(R.id.Title);
                address = itemView.findViewById(R.id.address);
                Desc = itemView.findViewById(R.id.desc);
                textDate = itemView.findViewById(R.id.text_date);
                textCustomerCode = itemView.findViewById(R.id.text_customer_code);
                textTrackNumber = itemView.findViewById(R.id.text_track_number);
                ImageMove = itemView.findViewById(R.id.image_move);
                call = itemView.findViewById(R.id.call);
                phones = itemView.findViewById(R.id.phones);
                Location = itemView.findViewById(R.id.image_location);
                MyView = itemView;

            }

            /**
             * Holders are recycled, so every view and listener is set again on each bind; the
             * listeners capture the info passed to this bind.
             */
            void SetBindData(final ResponseCollectiveList info) {
                ImageMove.setVisibility(sort ? View.VISIBLE : View.GONE);
                Title.setText(String.format("%s - %s", info.getCustomerName(), info.getCustomerCode()));
                address.setText(info.getCollectCustomerAddressFullAddress());
                Desc.setText(info.getDescription());
                textDate.setText(String.format("تاریخ جمعی : %s", info.getCollectDate()));
                textTrackNumber.setText(info.getTrackNumber());
                // The call button is shown only when the app user name is non-empty, and that
                // value is the number that gets dialed.
                call.setVisibility(TextUtils.isEmpty(info.getAppUserName()) ? View.GONE : View.VISIBLE);
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dexter asks for CALL_PHONE first; once it is granted, ACTION_DIAL opens
                        // the dialer with the number filled in. A denial does nothing, and the
                        // rationale case simply continues the request.
                        Dexter.withActivity(mContext)
                                .withPermission(Manifest.permission.CALL_PHONE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + info.getAppUserName()));
                                        // Catches the case where no app handles the dial intent,
                                        // and shows a toast containing the number.
                                        try {
                                            startActivity(intent);
                                        } catch (Exception ex) {
                                            Toast.makeText(mContext, String.format("قادر به برقراری تماس با شماره : %s نمی باشید", info.getAppUserName()), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {

                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    }
                });
                phones.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomerPhoneDialog customerPhoneDialog =
                                new CustomerPhoneDialog(CollectiveListActivity.this, info.getCustomerPhoneModels());
                        customerPhoneDialog.show();
                    }
                });
                // The map icon shows only when both coordinates are non-null, neither equals "0",
                // and the longitude does not start with ".". For example, latitude "35.7" with
                // longitude ".5" hides it.
                if (info.getLatitude() != null && info.getLongitude() != null && !"0".equals(info.getLatitude()) && !"0".equals(info.getLongitude()) && !info.getLongitude().startsWith(".")) {
                    Location.setVisibility(View.VISIBLE);
                } else {
                    Location.setVisibility(View.GONE);
                }
                if (info.getLatitude() != null && info.getLongitude() != null && !"0".equals(info.getLatitude()) && !"0".equals(info.getLongitude()) && !info.getLongitude().startsWith(".")) {
                    Location.setVisibility(View.VISIBLE);
                } else {
                    Location.setVisibility(View.GONE);
                }
                // Opens a maps directions URL with the coordinates as the destination.
                Location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(String.format("http://maps.google.com/maps?daddr=%s,%s", info.getLatitude(), info.getLongitude())));
                        startActivity(intent);
                    }
                });
                // The item is read at the row's current adapter position when the click happens,
                // so a row moved by dragging still opens its own item.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static id is stored before the detail activity starts, and the item
                        // itself is also passed as the "data" extra.
                        CUSTOMER_COLLECT_LIST_ID = data.get(getAdapterPosition()).getCustomer_collect_list_id();
                        Intent intent = new Intent(mContext, CollectiveDetailActivity.class)
                                .putExtra("data", data.get(getAdapterPosition()));
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
