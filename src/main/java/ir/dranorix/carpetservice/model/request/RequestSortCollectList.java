/*
 * Request body that sends a new ordering for collect items. It combines the workshop code read
 * from Utility at construction with a list of RequestSortCollectItem entries, which Gson writes as
 * a JSON array.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.util.List;

public class RequestSortCollectList {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("collect_list_order")
    private List<RequestSortCollectItem> collect_list_order;

    {
        workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
    }

    /**
     * Keeps the caller's list reference itself. Entries added to that list before serialization
     * are still sent.
     */
    public RequestSortCollectList(List<RequestSortCollectItem> collect_list_order) {
        this.collect_list_order = collect_list_order;
    }
}
