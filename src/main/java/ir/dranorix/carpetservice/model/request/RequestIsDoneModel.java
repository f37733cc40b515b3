/*
 * Request body with the same keys as RequestIsCollectModel: workshop code, collect_id and a
 * boolean status, with the workshop code read from the application context.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestIsDoneModel implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("collect_id")
    private String collect_id;
    @SerializedName("status")
    private boolean status;

    public RequestIsDoneModel(String collect_id,boolean status) {
        this.workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
        this.collect_id = collect_id;
        this.status = status;
    }
}
