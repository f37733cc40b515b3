/*
 * Connects ListDetailActivity's annotated fields and click handlers to views in its layout, and
 * later releases them. The one-argument constructor searches the activity's decor view. The
 * two-argument one assigns each field from a required lookup, which fails at bind time if an id is
 * missing or has another type. The register view and the back image get debounced click listeners
 * that forward to the activity's onViewClicked methods. unbind clears every field it set and both
 * listeners, and may run only once per binding.
 */
package ir.dranorix.carpetservice.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

public class ListDetailActivity_ViewBinding implements Unbinder {
    private ListDetailActivity target;

    /**
     * These two views are held only so unbind can detach their listeners.
     */
    private View txtRegisterView;
    private View imageViewBackView;

    public ListDetailActivity_ViewBinding(ListDetailActivity target) {
        // Binding against the decor view lets any view in the activity's window be found, so this
        // must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ListDetailActivity_ViewBinding(final ListDetailActivity target, View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", CustomFontTextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomFontTextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", CustomFontTextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomFontTextView.class);
        target.txtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'txtTax'", CustomFontTextView.class);
        target.txtRegisterDate = Utils.findRequiredViewAsType(source, R.id.txt_register_date, "field 'txtRegisterDate'", CustomFontTextView.class);
        target.txtDeliverDate = Utils.findRequiredViewAsType(source, R.id.txt_Deliver_date, "field 'txtDeliverDate'", CustomFontTextView.class);
        target.txtDeliverDriverName = Utils.findRequiredViewAsType(source, R.id.txt_deliver_driver_name, "field 'txtDeliverDriverName'", CustomFontTextView.class);
        target.txtCollectiveDriverName = Utils.findRequiredViewAsType(source, R.id.txt_collective_driver_name, "field 'txtCollectiveDriverName'", CustomFontTextView.class);
        target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txt_vehicle_name, "field 'txtVehicleName'", CustomFontTextView.class);
        target.txtZoneName = Utils.findRequiredViewAsType(source, R.id.txt_zone_name, "field 'txtZoneName'", CustomFontTextView.class);
        // TxtRegister is looked up as a plain View first, so the same reference can be cast into
        // the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.TxtRegister, "field 'TxtRegister' and method 'onViewClicked'");
        target.TxtRegister = Utils.castView(view, R.id.TxtRegister, "field 'TxtRegister'", CustomFontTextView.class);
        txtRegisterView = view;
        // The debouncing listener drops a second click that is delivered before the main thread
        // has finished with the first, which reduces duplicate collect requests from a fast double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", CustomFontTextView.class);
        target.rCard = Utils.findRequiredViewAsType(source, R.id.r_card, "field 'rCard'", CardView.class);
        target.RvFactorDetail = Utils.findRequiredViewAsType(source, R.id.RvFactorDetail, "field 'RvFactorDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked' and method 'onViewClicked'");
        imageViewBackView = view;
        // A back tap runs the no-argument handler first and then the view-argument handler,
        // matching the two @OnClick methods that both name this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ListDetailActivity target = this.target;
        // A second unbind throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.txtName = null;
        target.txtAddress = null;
        target.txtDesc = null;
        target.txtTax = null;
        target.txtRegisterDate = null;
        target.txtDeliverDate = null;
        target.txtDeliverDriverName = null;
        target.txtCollectiveDriverName = null;
        target.txtVehicleName = null;
        target.txtZoneName = null;
        target.TxtRegister = null;
        target.loading = null;
        target.txtAmount = null;
        target.rCard = null;
        target.RvFactorDetail = null;

        // Detaching the listeners drops their hold on the activity through the captured target.
        txtRegisterView.setOnClickListener(null);
        txtRegisterView = null;
        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
    }
}
