/*
 * Lists invoices fetched from the server for the workshop, filtered by the optional customer id.
 * It lets the user search them by invoice number, flip their order by sort index, and drag rows
 * into a new order that is posted back. Each load from onResume, pull-to-refresh or an address
 * dialog's dismissal builds a new adapter and ItemTouchHelper, then reapplies the current sort
 * direction and search text. The selected state of the sort and edit images is the only record of
 * those two toggles, with the sort flag mirroring edit mode. Tapping a row fetches its detail
 * lines and opens FactorDetailActivity. The address button loads the customer's addresses into a
 * dialog.
 */
package ir.dranorix.carpetservice.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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
import ir.dranorix.carpetservice.helper.ItemTouchHelperAdapter;
import ir.dranorix.carpetservice.helper.OnStartDragListener;
import ir.dranorix.carpetservice.helper.OrderEditItemTouchHelperCallback;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestGetAllInvoiceModel;
import ir.dranorix.carpetservice.model.request.RequestSelectCustomerModel;
import ir.dranorix.carpetservice.model.request.RequestShowAllDetailInvoice;
import ir.dranorix.carpetservice.model.request.RequestSortMasterInvoice;
import ir.dranorix.carpetservice.model.request.RequestSortMasterItem;
import ir.dranorix.carpetservice.model.response.ResponseCustomerAddress;
import ir.dranorix.carpetservice.model.response.ResponseShowallDetailMasterInvoice;
import ir.dranorix.carpetservice.model.response.ResponseUserMasterInvoiceModel;
import ir.dranorix.carpetservice.view.component.CustomEditTextView;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.AddAddressDialog;
import ir.dranorix.carpetservice.view.dialog.CustomerPhoneDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnStartDragListener so each row's move handle can report a press back to the
 * activity.
 */
public class OrdersActivity extends AppCompatActivity implements OnStartDragListener {
    @BindView(R.id.textViewTitle)
    CustomFontTextView textViewTitle;
    @BindView(R.id.RvOrdersHistory)
    RecyclerView RvOrdersHistory;
    @BindView(R.id.edt_search)
    CustomEditTextView edtSearch;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.imageViewEdit)
    ImageView imageViewEdit;
    @BindView(R.id.imageViewSort)
    ImageView imageViewSort;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Holds the activity itself, so the anonymous callbacks can show toasts and build intents
     * without naming OrdersActivity.this.
     */
    Activity mContext;

    /**
     * Read from the "customer_id" extra and null when the extra is absent. It is sent as the id of
     * every list request, and a non-null value marks the detail screen as collective.
     */
    protected String CustomerId;
    /**
     * Stays null until the first successful load, so the sort and edit buttons do nothing before
     * then.
     */
    private RecyclerListItemAdapter adapter;
    /**
     * Kept so the next load can detach it from the list before attaching its replacement.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Kept so the next load can remove it before adding a new one.
     */
    private TextWatcher searchWatcher;
    int type = 0;
    /**
     * True while edit mode is on; every new adapter receives it so its rows show or hide the move
     * handles.
     */
    boolean sort = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_history);
        ButterKnife.bind(this);
        mContext = this;
        // getStringExtra returns null when the extra was not put, which leaves CustomerId null.
        CustomerId = getIntent().getStringExtra("customer_id");
        // A pull reloads the whole list; both response paths turn the spinner off again.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callGetHistory(CustomerId);
            }
        });
    }

    @OnClick({R.id.imageViewBack, R.id.imageViewEdit, R.id.imageViewSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.imageViewSort:
                setSort();
                break;
            case R.id.imageViewEdit:
                setPosition();
        }
    }

    /**
     * The sort image's selected state is the toggle. Pressing it while selected sorts ascending by
     * sort index and clears it; otherwise it sorts descending and sets it. The adapter sorts its
     * full list in place. With an empty search the shown list is that same object, so the rows
     * reorder at once.
     */
    private void setSort() {
        if (adapter != null) {
            if (imageViewSort.isSelected()) {
                imageViewSort.setSelected(false);
                adapter.setSortOrder(RecyclerListItemAdapter.ASC);
            } else {
                imageViewSort.setSelected(true);
                adapter.setSortOrder(RecyclerListItemAdapter.DESC);
            }
        }
    }

    /**
     * The first press turns edit mode on and shows the drag handles. The next press posts the
     * adapter's current order to the server and hides the handles again. The positions are read
     * from adapter.getData() before the flags change, so the request carries the order that was on
     * screen.
     */
    private void setPosition() {
        if (adapter == null) {
            return;
        }
        if (imageViewEdit.isSelected()) {
            callSort(new RequestSortMasterInvoice(getSortList()));
            imageViewEdit.setSelected(false);
            sort = false;
            adapter.setSort(false);
        } else {
            imageViewEdit.setSelected(true);
            sort = true;
            adapter.setSort(true);
        }
    }

    /**
     * Also runs right after onCreate, so this is the first load as well as the refresh after
     * returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callGetHistory(CustomerId);
    }

    /**
     * Pairs each invoice id with its index in the adapter's full list rather than the filtered
     * one. For example, after dragging [X, Y, Z] into [Y, X, Z] it yields (Y,0), (X,1), (Z,2).
     */
    private List<RequestSortMasterItem> getSortList() {
        List<RequestSortMasterItem> list = new ArrayList<>();
        List<ResponseUserMasterInvoiceModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            list.add(new RequestSortMasterItem(data.get(i).getID(), i));
        }
        return list;
    }

    /**
     * Shows the loading view and requests the invoice list for the stored workshop and the given
     * id. Retrofit on Android delivers the callbacks on the main thread, so they can touch views
     * directly.
     */
    private void callGetHistory(String id) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .getAllInvoice(new RequestGetAllInvoiceModel(Utility.getWorkShop(MyApplication.getAppContext()), "", "", id))
                .enqueue(new Callback<BaseResponseListModel<ResponseUserMasterInvoiceModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseUserMasterInvoiceModel>> call, Response<BaseResponseListModel<ResponseUserMasterInvoiceModel>> response) {
                        try {
                            RvOrdersHistory.setLayoutManager(new LinearLayoutManager(mContext));
                            // A non-2xx reply has a null body, so this line throws and the catch
                            // block takes over. An empty list only adds a toast; an adapter is
                            // still built for it.
                            if (response.body().getData().isEmpty()) {
                                Toast.makeText(mContext, getString(R.string.list_empty), Toast.LENGTH_LONG).show();
                            }
                            // The new adapter takes the activity's sort flag, which the edit
                            // button sets, so a reload in edit mode keeps the drag handles. The
                            // previous ItemTouchHelper is detached before the new one attaches.
                            adapter = new RecyclerListItemAdapter(response.body().getData(), R.layout.rv_order, OrdersActivity.this, sort);
                            ItemTouchHelper.Callback callback =
                                    new OrderEditItemTouchHelperCallback(adapter);
                            if (mItemTouchHelper != null)
                                mItemTouchHelper.attachToRecyclerView(null);
                            mItemTouchHelper = new ItemTouchHelper(callback);
                            mItemTouchHelper.attachToRecyclerView(RvOrdersHistory);
                            RvOrdersHistory.setAdapter(adapter);
                            // The new adapter keeps the order and search the screen still shows.
                            if (imageViewSort.isSelected())
                                adapter.setSortOrder(RecyclerListItemAdapter.DESC);
                            adapter.getFilter().filter(edtSearch.getText());
                            // The previous load's watcher goes, so each keystroke filters once.
                            edtSearch.removeTextChangedListener(searchWatcher);
                            searchWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Reads the adapter field when the text changes, so the filter
                                    // runs against whichever adapter the latest load installed.
                                    adapter.getFilter().filter(s);
                                }
                            };
                            edtSearch.addTextChangedListener(searchWatcher);
                            loading.setVisibility(View.GONE);

                        } catch (Exception ex) {
                            // The error body is parsed as JSON into ExceptionMessage for its
                            // message. If it is absent or unparsable, a generic server-error toast
                            // is shown.
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage message = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Stops the pull-to-refresh spinner whether the load succeeded or failed,
                        // and is harmless when the load came from onResume.
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseUserMasterInvoiceModel>> call, Throwable t) {

                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Posts the list of id and position pairs. A server message is shown only when the status is
     * exactly "success"; any other status just hides the loading view, and the list is not
     * reloaded.
     */
    private void callSort(RequestSortMasterInvoice request) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class)
                .SortMasterInvoice(request)
                .enqueue(new Callback<BaseResponseModel<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<String>> call, final Response<BaseResponseModel<String>> response) {
                        try {
                            // A null body or status throws here and falls through to the
                            // error-body handling below.
                            if (response.body().getStatus().equals("success")) {
                                Toast.makeText(OrdersActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                            }
                            loading.setVisibility(View.GONE);

                        } catch (Exception ex) {
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage message = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(OrdersActivity.this, message.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(OrdersActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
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
     * Fetches the customer's saved addresses and opens AddAddressDialog with the row's current
     * full address, the customer id and that list. Dismissing the dialog reloads the history with
     * the activity's CustomerId, not the row's customer id.
     */
    private void callGetCustomerAddress(final String address, final String customerId) {
        loading.setVisibility(View.VISIBLE);

        Global.getInstance().createService(ServiceApi.class)
                .SelectCustomerAddress(new RequestSelectCustomerModel(customerId))
                .enqueue(new Callback<BaseResponseListModel<ResponseCustomerAddress>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseCustomerAddress>> call, final Response<BaseResponseListModel<ResponseCustomerAddress>> response) {
                        try {

                            loading.setVisibility(View.GONE);
                            AddAddressDialog addressDialog = new AddAddressDialog(OrdersActivity.this, address, customerId, response.body().getData());
                            addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    callGetHistory(CustomerId);
                                }
                            });
                            addressDialog.show();

                        } catch (Exception ex) {
                            loading.setVisibility(View.GONE);
                            try {
                                ExceptionMessage message = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseCustomerAddress>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(mContext, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests the detail lines of one invoice through a getAllInvoice overload that takes a
     * RequestShowAllDetailInvoice. A network failure only hides the loading view, with no message.
     */
    private void callGetDetail(RequestShowAllDetailInvoice request, final ResponseUserMasterInvoiceModel mainData) {
        loading.setVisibility(View.VISIBLE);
        Global.getInstance().createService(ServiceApi.class).getAllInvoice(request)
                .enqueue(new Callback<BaseResponseListModel<ResponseShowallDetailMasterInvoice>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponseShowallDetailMasterInvoice>> call, Response<BaseResponseListModel<ResponseShowallDetailMasterInvoice>> response) {
                        loading.setVisibility(View.GONE);
                        try {
                            // An invoice with no detail rows shows a toast instead of opening the
                            // detail screen. A non-2xx reply has a null body, so this throws and
                            // the catch block reads the error body instead.
                            if (response.body().getData().size() > 0) {
                                Intent i = new Intent(mContext, FactorDetailActivity.class);
                                // The detail list is passed as a Serializable extra, and the
                                // summary row goes alongside as "datamain".
                                i.putExtra("data", (Serializable) response.body().getData());
                                i.putExtra("datamain", mainData);
                                // True whenever the screen was opened with a customer id.
                                i.putExtra("isCollective", CustomerId != null);

                                startActivity(i);
                            } else {
                                Toast.makeText(OrdersActivity.this, "فاکتور جزئیات ندارد", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            try {
                                ExceptionMessage message = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(mContext, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponseShowallDetailMasterInvoice>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns whole seconds since the epoch as a decimal string; for example 5,999 ms gives "5".
     */
    private String setTimeStamp() {
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    /**
     * Each row's move handle calls this on a press down. The body is empty, so the press does
     * nothing beyond what the attached ItemTouchHelper does on its own.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Holds data, the full list sorted by sort index, and dataFiltered, the rows on screen. The
     * two are the same object whenever the search is empty. As Filterable it serves the search
     * box; as ItemTouchHelperAdapter it receives drag moves.
     */
    public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements Filterable, ItemTouchHelperAdapter {

        private final OnStartDragListener mDragStartListener;
        private List<ResponseUserMasterInvoiceModel> data;
        private List<ResponseUserMasterInvoiceModel> dataFiltered;
        private int mLayoutID;
        /**
         * Shadows the activity's flag of the same name; it controls whether SetBindData shows the
         * move handle.
         */
        private boolean sort;
        /**
         * ASC and DESC are the only values setSortOrder sorts by. Any other value leaves the order
         * alone but still rebinds all rows.
         */
        private final static int ASC = 0;
        private final static int DESC = 1;

        /**
         * Rebinding every row is what shows or hides the move handles.
         */
        public void setSort(boolean newSort) {
            sort = newSort;
            notifyDataSetChanged();
        }

        /**
         * Sorts the full list in place by sort index. Integer.compareTo avoids the overflow that
         * subtracting indexes could cause. Collections.sort is stable, so equal indexes keep their
         * order. For example, indexes 3, 1, 2 become 1, 2, 3 for ASC and 3, 2, 1 for DESC.
         */
        public void setSortOrder(int order) {
            switch (order) {
                case ASC:
                    Collections.sort(data, new Comparator<ResponseUserMasterInvoiceModel>() {
                        @Override
                        public int compare(ResponseUserMasterInvoiceModel o1, ResponseUserMasterInvoiceModel o2) {
                            return Integer.valueOf(o1.getSortIndex()).compareTo(Integer.valueOf(o2.getSortIndex()));
                        }
                    });
                    break;
                case DESC:
                    Collections.sort(data, new Comparator<ResponseUserMasterInvoiceModel>() {
                        @Override
                        public int compare(ResponseUserMasterInvoiceModel o1, ResponseUserMasterInvoiceModel o2) {
                            return Integer.valueOf(o2.getSortIndex()).compareTo(Integer.valueOf(o1.getSortIndex()));
                        }
                    });
                    break;
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's own list object, so the caller sees every drag and sort already
         * applied.
         */
        public List<ResponseUserMasterInvoiceModel> getData() {
            return data;
        }

        /**
         * Sorts the caller's list in place, here the list from the response body, ascending by
         * sort index. Both data and dataFiltered then refer to it.
         */
        RecyclerListItemAdapter(List<ResponseUserMasterInvoiceModel> data, int layoutID, OnStartDragListener dragLListener, boolean sort) {
            this.mDragStartListener = dragLListener;
            this.sort = sort;
            Collections.sort(data, new Comparator<ResponseUserMasterInvoiceModel>() {
                @Override
                public int compare(ResponseUserMasterInvoiceModel o1, ResponseUserMasterInvoiceModel o2) {
                    return Integer.valueOf(o1.getSortIndex()).compareTo(Integer.valueOf(o2.getSortIndex()));
                }
            });
            this.data = data;
            this.dataFiltered = data;
            this.mLayoutID = layoutID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the enclosing activity's inflater. Attaching is left to the RecyclerView, hence
            // false.
            View view = getLayoutInflater().inflate(mLayoutID, parent, false);
            return new ItemView(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, final int position) {
            ItemView holder = (ItemView) mHolder;
            // Positions index the shown rows, so the same number can mean a different invoice once
            // a search is active.
            final ResponseUserMasterInvoiceModel info = dataFiltered.get(position);
            holder.SetBindData(info);

            // The listener is replaced on each bind. It returns false, so the touch is not
            // consumed and still reaches the rest of the touch handling.
            holder.ImageMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(mHolder);
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts only the shown rows.
            return dataFiltered.size();
        }

        @Override
        public Filter getFilter() {
            // Each call builds a fresh Filter; the search box calls getFilter() again on every
            // text change.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    // Runs on a worker thread, so the result goes to publishResults, which sets
                    // dataFiltered on the main thread. An empty query makes it the same object as
                    // data again.
                    List<ResponseUserMasterInvoiceModel> result;
                    if (charString.isEmpty()) {
                        result = data;
                    } else {
                        List<ResponseUserMasterInvoiceModel> filteredList = new ArrayList<>();
                        for (ResponseUserMasterInvoiceModel row : data) {
                            // match on the invoice number, ignoring case
                            if (row.getNumber().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast requires both kinds of result, the original data list and the new
                    // filtered list, to be ArrayList instances.
                    dataFiltered = (ArrayList<ResponseUserMasterInvoiceModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Leaves both lists unchanged, so a dismiss callback removes no row.
         */
        @Override
        public void onItemDismiss(int position) {
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {


            // Positions are those of the shown rows, dataFiltered. Moves with either position
            // outside it are ignored. The item shifts one step at a time by adjacent swaps, so the
            // other items keep their order. Moving 0 to 2 in [A, B, C] gives [B, A, C], then
            // [B, C, A]. Each swap exchanges the same two invoices in data, where a search leaves
            // them at other places. The method returns true even when it ignored the move, so the
            // helper treats every move as accepted.
            if (fromPosition < dataFiltered.size() && toPosition < dataFiltered.size()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        // indexOf finds both invoices' places in the full list, so the full list
                        // follows the drag even when a search hides some rows. With no search both
                        // lists are one object, and the second swap is skipped because it would
                        // undo the first.
                        Collections.swap(data, data.indexOf(dataFiltered.get(i)), data.indexOf(dataFiltered.get(i + 1)));
                        if (dataFiltered != data) Collections.swap(dataFiltered, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, data.indexOf(dataFiltered.get(i)), data.indexOf(dataFiltered.get(i - 1)));
                        if (dataFiltered != data) Collections.swap(dataFiltered, i, i - 1);
                    }
                }
                // Reports a single move from start to end, which matches the net effect of the
                // adjacent swaps.
                notifyItemMoved(fromPosition, toPosition);
            }
            return true;
        }


        /**
         * Caches the row's subviews once per holder. Every id looked up here must exist in the
         * inflated row layout, or findViewById yields null and binding fails.
         */
        class ItemView extends RecyclerView.ViewHolder {
            CustomFontTextView Title, Date, Desc, Address, Collect, Deliver, call, editAddress, phones;
            ImageView ImageMove, Location, ImageDraft;
            View MyView;

            ItemView(View itemView) {
                super(itemView);
                this.Title = itemView.findViewById(R.id.title);
                this.Date = itemView.findViewById(R.id.date);
                this.Desc = itemView.findViewById(R.id.desc);
                this.Address = itemView.findViewById(R.id.address);
                this.Collect = itemView.findViewById(R.id.collect);
                this.Deliver = itemView.findViewById(R.id.deliver);
                this.Location = itemView.findViewById(R.id.image_location);
                this.ImageMove = itemView.findViewById(R.id.image_move);
                this.ImageDraft = itemView.findViewById(R.id.image_draft);
                this.call = itemView.findViewById(R.id.call);
                this.phones = itemView.findViewById(R.id.phones);
                this.editAddress = itemView.findViewById(R.id.edit_Add);
                MyView = itemView;
            }

            /**
             * Sets all values and click listeners on every bind, each capturing this info. A
             * recycled row therefore always acts on the invoice it currently shows.
             */
            void SetBindData(final ResponseUserMasterInvoiceModel info) {
                this.ImageDraft.setVisibility(info.isDraft() ? View.VISIBLE : View.GONE);
                this.ImageMove.setVisibility(sort ? View.VISIBLE : View.GONE);
                this.Title.setText(info.getNumber());
                this.Date.setText(info.getDate());
                this.Desc.setText(info.getDescription());
                this.Address.setText(info.getDeliveryCustomerAddressFullAddress());
                this.Collect.setText(info.getCollectDriverName());
                this.Deliver.setText(info.getCustomerFullName());
                this.editAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's invoice id goes into a static field of RegisterFactorActivity
                        // before the address request starts.
                        RegisterFactorActivity.MASTER_INVOICE_ID = info.getID();
                        callGetCustomerAddress(info.getCustomerFullAddress(), info.getCustomerID());
                    }
                });
                // The call button appears only when the app user name is non-empty; that value is
                // what gets dialed.
                this.call.setVisibility(TextUtils.isEmpty(info.getAppUserName()) ? View.GONE : View.VISIBLE);
                this.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for CALL_PHONE through Dexter. On grant it opens the dialer with a
                        // tel: URI for the user name. If no activity can take the intent, a toast
                        // shows the number instead. A denial does nothing.
                        Dexter.withActivity(mContext).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + info.getAppUserName()));

                                try {
                                    startActivity(callIntent);
                                } catch (Exception e) {
                                    Toast.makeText(mContext, String.format("قادر به برقراری تماس با شماره : %s نمی باشید", info.getAppUserName()), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing the token lets the system prompt appear again instead
                                // of stopping the request.
                                token.continuePermissionRequest();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }
                        }).check();
                    }
                });
                this.phones.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CustomerPhoneDialog(OrdersActivity.this, info.getCustomerPhoneModels()).show();
                    }
                });
                // Hides the map button when either coordinate is null or exactly "0", or the
                // longitude starts with ".". Values such as "35.7" and "51.4" show it, and so does
                // "0.0", because it is not equal to "0".
                if (info.getCollectLatitude() == null || info.getCollectLongitude() == null
                        || "0".equals(info.getCollectLatitude())
                        || "0".equals(info.getCollectLongitude())
                        || info.getCollectLongitude().startsWith(".")) {
                    this.Location.setVisibility(View.GONE);
                } else {
                    this.Location.setVisibility(View.VISIBLE);
                }
                // The listener is set even when the button is hidden; a gone view receives no
                // clicks.
                this.Location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse(String.format("http://maps.google.com/maps?daddr=%s,%s", info.getCollectLatitude(), info.getCollectLongitude())));
                        startActivity(intent);
                    }
                });
                // A tap on the row stores the customer's full address in a static field of
                // RegisterFactorActivity, then requests this invoice's details for the stored
                // workshop.
                this.MyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterFactorActivity.FULL_ADDRESS = info.getCustomerFullAddress();
                        callGetDetail(new RequestShowAllDetailInvoice(Utility.getWorkShop(mContext), info.getID()), info);
                    }
                });
            }
        }
    }

}
