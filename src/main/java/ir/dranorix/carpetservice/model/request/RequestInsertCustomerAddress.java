/*
 * Builds the body of a request that adds an address for a customer. Gson writes it out under the
 * snake_case keys in the annotations. The caller supplies only the address text, quarter and
 * customer. The constructor takes the workshop code from the application context and sets both
 * coordinates to "0". The coordinate setters can then replace those zeros with a real position.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestInsertCustomerAddress implements Serializable {
    @SerializedName("workshop_code")
    private String workshopCode ;

    @SerializedName("full_address")
    private String fullAddress;

    @SerializedName("quarter_id")
    private String quarterId;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("lat")
    private String lat;

    /**
     * The JSON key is "long" while the field is longtitude, so renaming the field changes nothing
     * on the wire; only the annotation value does.
     */
    @SerializedName("long")
    private String longtitude;

    public RequestInsertCustomerAddress(String fullAddress, String quarterId, String customerId) {
        // The workshop code is read once, when the object is built, so a later change to the
        // stored workshop is not picked up by an existing instance.
        this.workshopCode = Utility.getWorkShop(MyApplication.getAppContext());
        this.fullAddress = fullAddress;
        this.quarterId = quarterId;
        this.customerId = customerId;
        // Both coordinates start as the string "0" rather than null, so the "lat" and "long" keys
        // are always present in the JSON even when no position is known.
        this.lat = "0";
        this.longtitude = "0";
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getQuarterId() {
        return quarterId;
    }

    public void setQuarterId(String quarterId) {
        this.quarterId = quarterId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    @Override
    public String toString() {
        return "RequestInsertCustomerAddress{" +
                "workshopCode='" + workshopCode + '\'' +
                ", fullAddress='" + fullAddress + '\'' +
                ", quarterId='" + quarterId + '\'' +
                ", lat='" + lat + '\'' +
                ", longtitude='" + longtitude + '\'' +
                '}';
    }
}
