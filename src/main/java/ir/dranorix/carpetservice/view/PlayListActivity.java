/*
 * Shows the server's delivery (play) list of invoices, lets the user drag rows into a new order
 * and send that order back, and opens the print view, the dialer, a customer phone dialog or a map
 * for a row. Loading starts in onCreate and runs again on swipe-to-refresh and on later resumes,
 * and each successful response builds a new RecyclerListItemAdapter and a new ItemTouchHelper. The
 * edit button toggles sort mode: turning it on shows the drag handles, and turning it off posts
 * the current row order through callSort. The static data list, the adapter's list and the sort
 * order are a single list object, so drags change all three.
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
import ir.dranorix.carpetservice.helper.ItemTouchHelperAdapter;
import ir.dranorix.carpetservice.helper.ListEditItemTouchHelperCallback;
import ir.dranorix.carpetservice.helper.OnStartDragListener;
import ir.dranorix.carpetservice.model.BaseRequestModel;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestMasterInvoiceModel;
import ir.dranorix.carpetservice.model.request.RequestSortMasterInvoice;
import ir.dranorix.carpetservice.model.request.RequestSortMasterItem;
import ir.dranorix.carpetservice.model.response.ResponsePlayList;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;
import ir.dranorix.carpetservice.view.dialog.CustomerPhoneDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the OnStartDragListener given to each adapter, so a touch on a row's move handle reaches
 * onStartDrag and the current mItemTouchHelper.
 */
public class PlayListActivity extends AppCompatActivity implements OnStartDragListener {
   /**
    * Set to this activity in onCreate; the network callbacks and the adapter's inflater use it, so
    * it must be set before the first request is sent.
    */
   public Activity mContext;
   @BindView(R.id.RvTransaction)
   RecyclerView RvTransaction;
   @BindView(R.id.refresh)
   SwipeRefreshLayout refresh;
   /**
    * Replaced by each successful list response. The adapter keeps and sorts this same list object,
    * so it also follows sort-index order and later drag moves until the next reload.
    */
   public static List<ResponsePlayList> data;
   @BindView(R.id.textViewTitle)
   CustomFontTextView textViewTitle;
   @BindView(R.id.imageViewBack)
   ImageView imageViewBack;
   @BindView(R.id.imageViewEdit)
   ImageView imageViewEdit;
   @BindView(R.id.loading)
   LinearLayout loading;
   @BindView(R.id.image_permission_refresh)
   ImageView imagePermissionRefresh;
   @BindView(R.id.image_print)
   ImageView imagePrint;

   /**
    * Null until the first successful list response; each response replaces it with a helper bound
    * to that response's adapter.
    */
   private ItemTouchHelper mItemTouchHelper;
   /**
    * Null until the first list response arrives, so until then the edit button does nothing and
    * onResume does not reload.
    */
   private RecyclerListItemAdapter recyclerListItemAdapter;
   /**
    * Passed to every new adapter. The edit button sets it with its selected state, so a reload in
    * sort mode keeps the drag handles.
    */
   boolean sort=false;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_play_list);
      // Views must be bound before the title is set and before preExecutionDeliveryMethod shows
      // the loading view.
      ButterKnife.bind(this);
      mContext = this;

      textViewTitle.setText(getString(R.string.playList));

      preExecutionDeliveryMethod();
      refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh() {
            preExecutionDeliveryMethod();
         }
      });
   }

   /**
    * Asks the server for the printable content with an empty BaseRequestModel and hands the
    * returned string to WebViewActivity as "data". It then closes this list screen, so a later
    * return does not land back here.
    */
   private void callShowPlayFactor(){
      loading.setVisibility(View.VISIBLE);
      Global.getInstance().createService(ServiceApi.class).ShowPlayFactor(new BaseRequestModel())
          .enqueue(new Callback<String>() {
         @Override
         public void onResponse(Call<String> call, final Response<String> response) {
            loading.setVisibility(View.GONE);
            try {
               // A non-2xx reply has a null body, so requireNonNull throws and the catch shows the
               // server's message.
               startActivity(new Intent(mContext,WebViewActivity.class).putExtra("data",Objects.requireNonNull(response.body())));
               finish();
            } catch (Exception e) {
               loading.setVisibility(View.GONE);
               try {
                  // The error body is read as ExceptionMessage JSON; if there is no error body or
                  // it does not parse, the inner catch falls back to the generic server error
                  // text.
                  ExceptionMessage message = new Gson().fromJson(
                      String.valueOf(response.errorBody().string()),
                      ExceptionMessage.class);
                  Toast.makeText(mContext, message.getMsg(), Toast.LENGTH_SHORT).show();
               } catch (Exception f) {
                  Toast.makeText(mContext,getString(R.string.server_error), Toast.LENGTH_SHORT).show();
               }
            }
         }

         @Override
         public void onFailure(Call<String> call, Throwable t) {
            loading.setVisibility(View.GONE);
            Toast.makeText(mContext,
                getString(R.string.connection_error),
                Toast.LENGTH_SHORT).show();
         }
      });
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The adapter is still null on the first onResume after onCreate, so the load already
      // started there is not sent twice. Later resumes, for example after returning from
      // ListDetailActivity, fetch the list again.
      if(RvTransaction.getAdapter()!=null)
         preExecutionDeliveryMethod();
   }

   @OnClick({R.id.imageViewBack, R.id.imageViewEdit, R.id.image_permission_refresh, R.id.image_print})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.imageViewBack:
            finish();
            break;
         case R.id.imageViewEdit:
            if(recyclerListItemAdapter!=null) {
               // The selected state of the edit icon marks sort mode. The order is read from the
               // adapter and sent before the flags are cleared, so it holds the positions the user
               // dragged to.
               if (imageViewEdit.isSelected()) {
                  callSort(new RequestSortMasterInvoice(getSortList()));
                  imageViewEdit.setSelected(false);
                  sort = false;
                  recyclerListItemAdapter.setSort(false);
               } else {
                  imageViewEdit.setSelected(true);
                  sort = true;
                  recyclerListItemAdapter.setSort(true);
               }
            }
            break;
         case R.id.image_permission_refresh:
            Utility.refreshPermissions(mContext);
            break;
         case R.id.image_print:
            // Printing is offered only when Utility.checkPermissions accepts the code "345" for
            // this user; otherwise a toast is shown and nothing is requested.
            if (Utility.checkPermissions(mContext, "345")) {
               callShowPlayFactor();
            } else {
               Toast.makeText(mContext, "شما به چاپ لیست پخشی دسترسی ندارید", Toast.LENGTH_SHORT).show();
            }
            break;
      }
   }

   /**
    * Pairs each row's ID with its current zero-based position in the adapter list. For example,
    * rows with IDs 7, 3 and 9 after a drag give (7,0), (3,1) and (9,2).
    */
   private List<RequestSortMasterItem> getSortList() {
      List<RequestSortMasterItem> list = new ArrayList<>();
      List<ResponsePlayList> responseList = recyclerListItemAdapter.getData();
      for (int i = 0; i < responseList.size(); i++) {
         list.add(new RequestSortMasterItem(responseList.get(i).getID(), i));
      }
      return list;
   }

   /**
    * Sends a RequestMasterInvoiceModel built from the stored workshop, "0", the current Unix time
    * in seconds and an empty string, then rebuilds the list from the reply.
    */
   private void preExecutionDeliveryMethod() {
      loading.setVisibility(View.VISIBLE);
      Global.getInstance().createService(ServiceApi.class).getPlayList(
          new RequestMasterInvoiceModel(Utility.getWorkShop(MyApplication.getAppContext()),
              "0", setTimeStamp(),""))
          .enqueue(new Callback<BaseResponseListModel<ResponsePlayList>>() {
         @Override
         public void onResponse(Call<BaseResponseListModel<ResponsePlayList>> call, final Response<BaseResponseListModel<ResponsePlayList>> response) {
            try {
               // A non-2xx reply has a null body, and a body without data gives a null list, so
               // either case throws here and the catch shows the error message instead.
               data = response.body().getData();
               // An empty list still runs the steps below, so rows from the previous load are
               // replaced by an empty adapter.
               if (data.isEmpty()) {
                  Toast.makeText(mContext, getString(R.string.list_empty), Toast.LENGTH_LONG).show();
               }

               RvTransaction.setLayoutManager(new LinearLayoutManager(mContext));
               // Each response builds a new adapter and a new ItemTouchHelper bound to the same
               // RecyclerView, after detaching the previous helper.
               recyclerListItemAdapter = new RecyclerListItemAdapter(data, R.layout.rv_play, PlayListActivity.this,sort);
               ListEditItemTouchHelperCallback callback = new ListEditItemTouchHelperCallback(recyclerListItemAdapter);
               // Without detaching, the old helper would keep listening on the same RecyclerView,
               // and two helpers would handle each drag.
               if (mItemTouchHelper != null)
                  mItemTouchHelper.attachToRecyclerView(null);
               mItemTouchHelper = new ItemTouchHelper(callback);
               mItemTouchHelper.attachToRecyclerView(RvTransaction);
               RvTransaction.setAdapter(recyclerListItemAdapter);
               loading.setVisibility(View.GONE);
            } catch (Exception e) {
               loading.setVisibility(View.GONE);
               try {
                  // Same fallback as in callShowPlayFactor: the server's JSON message if it
                  // parses, otherwise the generic server error text.
                  ExceptionMessage message = new Gson().fromJson(
                      String.valueOf(response.errorBody().string()),
                      ExceptionMessage.class);
                  Toast.makeText(PlayListActivity.this, message.getMsg(), Toast.LENGTH_SHORT).show();
               } catch (Exception f) {
                  Toast.makeText(PlayListActivity.this,
                      getString(R.string.server_error), Toast.LENGTH_SHORT).show();
               }
            }
            // Runs after both the success path and the error path, so a pull-to-refresh spinner
            // always stops once a response arrives.
            if (refresh.isRefreshing()) {
               refresh.setRefreshing(false);
            }
         }

         @Override
         public void onFailure(Call<BaseResponseListModel<ResponsePlayList>> call, Throwable t) {
            loading.setVisibility(View.GONE);
            Toast.makeText(mContext,
                getString(R.string.connection_error),
                Toast.LENGTH_SHORT).show();
            if (refresh.isRefreshing()) {
               refresh.setRefreshing(false);
            }
         }
      });
   }

   /**
    * Whole seconds since the epoch as a decimal string; integer division drops the milliseconds,
    * so 12345678 ms gives "12345".
    */
   private String setTimeStamp() {
      return Long.toString(System.currentTimeMillis() / 1000);
   }

   /**
    * Holds one list of ResponsePlayList rows, shows a drag handle on each row in sort mode, and
    * reorders the list in place when ItemTouchHelper reports a move.
    */
   public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
      private final OnStartDragListener mDragStartListener;
      private List<ResponsePlayList> data;
      private int mLayoutID;
      /**
       * Read by SetBindData on every bind to show or hide the move handle.
       */
      private boolean sort;

      public RecyclerListItemAdapter(List<ResponsePlayList> data, int LayoutID, OnStartDragListener listener,boolean sort) {
         mDragStartListener = listener;
         this.sort=sort;
         // Sorts the caller's own list in place, comparing sort indexes as integers, so indexes 2,
         // 0, 1 are shown in the order 0, 1, 2. Any other holder of that list, such as the
         // activity's static data, sees the new order too.
         Collections.sort(data, new Comparator<ResponsePlayList>() {
            @Override
            public int compare(ResponsePlayList a, ResponsePlayList b) {
               Integer i1 = Integer.valueOf(a.getSortIndex());
               Integer i2 = Integer.valueOf(b.getSortIndex());
               return i1.compareTo(i2);
            }
         });
         this.data = data;
         mLayoutID = LayoutID;
      }

      /**
       * A full rebind is needed because handle visibility is only set in SetBindData.
       */
      public void setSort(boolean sort) {
         this.sort = sort;
         this.notifyDataSetChanged();
      }

      /**
       * Clears and refills the existing list object rather than replacing it, so getData and
       * anything sharing the list see the new contents. No sorting is applied here.
       */
      public void Refresh(List<ResponsePlayList> data) {
         this.data.clear();
         this.data.addAll(data);
         notifyDataSetChanged();
      }

      /**
       * Appends to the end without re-sorting by sort index.
       */
      public void AddData(List<ResponsePlayList> data) {
         this.data.addAll(data);
         notifyDataSetChanged();
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Passing the parent with attachToRoot false gives the row the parent's layout params
         // without adding it to the parent; RecyclerView adds it itself.
         View view = mContext.getLayoutInflater().inflate(mLayoutID, parent, false);
         return new ItemView(view);
      }

      @Override
      public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
         final ItemView view = (ItemView) holder;
         view.SetBindData(data.get(position));
         // Set again on every bind for the recycled holder. ACTION_DOWN on the handle starts a
         // drag right away with no long press, and returning false lets the event continue.
         view.ImageMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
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
       * Moves the item one step at a time with adjacent swaps. For example, from 0 to 2 on
       * [A,B,C]: swap(0,1) gives [B,A,C], then swap(1,2) gives [B,C,A]. Positions at or past the
       * list size change nothing, but the method still returns true.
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

      /**
       * Returns the live list, not a copy, so getSortList reads the order left by the drags.
       */
      public List<ResponsePlayList> getData() {
         return data;
      }

      @Override
      public void onItemDismiss(int position) {

      }

      class ItemView extends RecyclerView.ViewHolder {
         CustomFontTextView Factor, FactorDate, Desc, Price;
         CustomFontTextView Title, address, textDate, textTrackNumber,
             call,phones;
         ImageView ImageMove, Location, ImageProblem, ImageService;
         View MyView;

         ItemView(View itemView) {
            super(itemView);
            Title = itemView.findViewById(R.id.Title);
            address = itemView.findViewById(R.id.address);
            Factor = itemView.findViewById(R.id.factor);
            FactorDate = itemView.findViewById(R.id.factor_date);
            Desc = itemView.findViewById(R.id.desc);
            textDate = itemView.findViewById(R.id.text_date);
            textTrackNumber = itemView.findViewById(R.id.text_track_number);
            Price = itemView.findViewById(R.id.Price);
            Location = itemView.findViewById(R.id.image_location);
            ImageMove = itemView.findViewById(R.id.image_move);
            ImageProblem = itemView.findViewById(R.id.image_problems);
            ImageService = itemView.findViewById(R.id.image_services);
            call = itemView.findViewById(R.id.call);
            phones=itemView.findViewById(R.id.phones);
            itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // The position is read at click time, so it follows drag moves.
                  startActivity(new Intent(mContext, ListDetailActivity.class)
                      .putExtra("data", data.get(getAdapterPosition())));
               }
            });
            MyView = itemView;
         }

         /**
          * Fills one row from info and wires the row's buttons to that item. It runs again
          * whenever the row is rebound, including after setSort.
          */
         void SetBindData(final ResponsePlayList info) {
            ImageMove.setVisibility(sort?View.VISIBLE:View.GONE);
            Price.setText(
                String.format("جمع مبلغ : %s", Utility.addCommas(info.getTotalPrice())));
            Factor.setText(String.format("شماره فاکتور : %s", info.getNumber()));
            FactorDate.setText(String.format("تاریخ فاکتور : %s", info.getDate()));
            Title.setText(String.format("%s - %s", info.getCustomerFullName(), info.getCustomerCode()));
            address.setText(info.getDeliveryCustomerAddressFullAddress());
            Desc.setText(String.format("%s - %s", info.getDescription(), info.getReadyForDeliverDescription()));
            textDate.setText(String.format("تاریخ پخشی : %s", info.getDeliveryDate()));
            textTrackNumber.setText(info.getTrackNumber());
            // The app user name is used as the phone number, so the call button is hidden when it
            // is empty.
            call.setVisibility(TextUtils.isEmpty(info.getAppUserName()) ? View.GONE : View.VISIBLE);
            call.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  // Dexter requests CALL_PHONE first; only when it is granted does the dialer open
                  // with the number prefilled. Denial does nothing, and when a rationale is due
                  // the request simply continues.
                  Dexter.withActivity(mContext)
                      .withPermission(Manifest.permission.CALL_PHONE)
                      .withListener(new PermissionListener() {
                         @Override
                         public void onPermissionGranted
                             (PermissionGrantedResponse response) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + info.getAppUserName()));
                            // startActivity throws when no app can handle the dial intent, and the
                            // toast reports the number instead of crashing.
                            try {
                               startActivity(callIntent);
                            } catch (Exception e) {
                               Toast.makeText(mContext,
                                   String.format("قادر به برقراری تماس با شماره : %s نمی باشید", info.getAppUserName()),
                                   Toast.LENGTH_LONG).show();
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
               public void onClick(View view) {
                  new CustomerPhoneDialog(PlayListActivity.this,
                      info.getCustomerPhoneModels())
                      .show();
               }
            });

            // The location icon is shown only when both coordinates are present, neither is "0",
            // and the longitude does not start with ".". For example, latitude "35.7" with
            // longitude ".5" hides it.
            if (info.getCollectLatitude() != null &&
                info.getCollectLongitude() != null &&
                !"0".equals(info.getCollectLatitude()) &&
                !"0".equals(info.getCollectLongitude())) {
               if (!info.getCollectLongitude().startsWith(".")) {
                  Location.setVisibility(View.VISIBLE);
               } else {
                  Location.setVisibility(View.GONE);
               }
            } else {
               Location.setVisibility(View.GONE);
            }

            if (info.getCollectLatitude() != null &&
                info.getCollectLongitude() != null &&
                !"0".equals(info.getCollectLatitude()) &&
                !"0".equals(info.getCollectLongitude())) {
               if (!info.getCollectLongitude().startsWith(".")) {
                  Location.setVisibility(View.VISIBLE);
               } else {
                  Location.setVisibility(View.GONE);
               }
            } else {
               Location.setVisibility(View.GONE);
            }

            // The problem and service icons follow the item's flags directly.
            ImageProblem.setVisibility(info.isHasProblem() ? View.VISIBLE : View.GONE);

            ImageService.setVisibility(info.isHasService() ? View.VISIBLE : View.GONE);

            // Opens a maps directions URL with the collect coordinates as the destination through
            // ACTION_VIEW. The icon is hidden when those coordinates fail the checks above.
            Location.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  String url = String.format("http://maps.google.com/maps?daddr=%s,%s",
                      info.getCollectLatitude(), info.getCollectLongitude());
                  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                  PlayListActivity.this.startActivity(i);
               }
            });
         }
      }
   }

   /**
    * Posts the new order built by getSortList. A toast with the server's message appears only when
    * the status equals "success"; any other status just hides the loading view. A null body goes
    * to the error-body fallback.
    */
   private void callSort(RequestSortMasterInvoice request) {
      loading.setVisibility(View.VISIBLE);
      Global.getInstance().createService(ServiceApi.class).SortMasterInvoice(request)
          .enqueue(new Callback<BaseResponseModel<String>>() {
         @Override
         public void onResponse(Call<BaseResponseModel<String>> call, final Response<BaseResponseModel<String>> response) {
            try {
               if (response.body().getStatus().equals("success")) {
                  Toast.makeText(PlayListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
               }
               loading.setVisibility(View.GONE);
            } catch (Exception e) {
               loading.setVisibility(View.GONE);
               try {
                  ExceptionMessage message = new Gson().fromJson(
                      String.valueOf(response.errorBody().string()),
                      ExceptionMessage.class);
                  Toast.makeText(PlayListActivity.this, message.getMsg(), Toast.LENGTH_SHORT).show();
               } catch (Exception f) {
                  Toast.makeText(PlayListActivity.this,
                      getString(R.string.server_error), Toast.LENGTH_SHORT).show();
               }
            }
         }

         @Override
         public void onFailure(Call<BaseResponseModel<String>> call, Throwable t) {
            loading.setVisibility(View.GONE);
            Toast.makeText(mContext, getString(R.string.connection_error),
                Toast.LENGTH_SHORT).show();
         }
      });
   }

   /**
    * mItemTouchHelper is set whenever an adapter exists, because both are built in the same list
    * response that creates the rows whose handles call this.
    */
   @Override
   public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
      mItemTouchHelper.startDrag(viewHolder);
   }
}
