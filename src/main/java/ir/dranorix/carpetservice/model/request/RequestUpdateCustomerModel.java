/*
 * Request body for updating one customer address. It sends the address text, quarter, address and
 * user ids, the workshop code, and coordinate strings.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestUpdateCustomerModel {
    @SerializedName("full_address")
    private String full_address;
    @SerializedName("quarter_id")
    private String quarter_id;
    @SerializedName("address_id")
    private String address_id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("lat")
    private String lat;
    @SerializedName("long")
    private String Long;

    public RequestUpdateCustomerModel(String full_address, String quarter_id, String address_id, String user_id) {
        this.full_address = full_address;
        this.quarter_id = quarter_id;
        this.address_id = address_id;
        this.user_id=user_id;
        // The workshop code is read at construction, not passed by the caller.
        this.workshop_code=Utility.getWorkShop(MyApplication.getAppContext());
        // Both coordinates are always sent as "0" from this constructor. There are no setters, so
        // they cannot be changed before Gson writes them under "lat" and "long".
        this.lat="0";
        this.Long="0";

    }
}
