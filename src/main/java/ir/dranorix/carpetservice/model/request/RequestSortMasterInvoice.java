/*
 * Request body that sends a new ordering for master invoices. It holds the workshop code from
 * Utility and a list of RequestSortMasterItem entries, which Gson writes as an array under
 * "master_list_order".
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.util.List;

public class RequestSortMasterInvoice {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("master_list_order")
    private List<RequestSortMasterItem> master_list_order;

    {
        workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
    }

    /**
     * Stores the given list reference as is. Under Gson's default settings, a null list leaves the
     * key out of the output.
     */
    public RequestSortMasterInvoice(List<RequestSortMasterItem> master_list_order) {
        this.master_list_order = master_list_order;
    }
}
