/*
 * Request body that pairs a collect_id with a true/false status and the workshop code read from
 * the application context when the object is built.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestIsCollectModel implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("collect_id")
    private String collect_id;
    /**
     * A primitive boolean, so it always goes out as true or false and can never be null.
     */
    @SerializedName("status")
    private boolean status;

    public RequestIsCollectModel(String collect_id,boolean status) {
        this.workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
        this.collect_id = collect_id;
        this.status = status;
    }
}
