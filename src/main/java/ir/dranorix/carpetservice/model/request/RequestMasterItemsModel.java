/*
 * Plain item line holding quantity, size, price and stuff id as strings, with getters and setters
 * that pass values through unchanged. There are no defaults or number cleanup here, unlike
 * RequestMasterItemsDetailModel.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMasterItemsModel implements Serializable {

    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    @SerializedName("quantity")
    String quantity;

    @SerializedName("meter_size")
    String meter_size;

    @SerializedName("price")
    String price;

    @SerializedName("stuff_id")
    String stuff_id;

    /**
     * Values are stored as given; a null stays null, and Gson leaves null fields out by default.
     */
    public RequestMasterItemsModel(String quantity, String meter_size, String price, String stuff_id) {
        this.quantity = quantity;
        this.meter_size = meter_size;
        this.price = price;
        this.stuff_id = stuff_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMeter_size() {
        return meter_size;
    }

    public void setMeter_size(String meter_size) {
        this.meter_size = meter_size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStuff_id() {
        return stuff_id;
    }

    public void setStuff_id(String stuff_id) {
        this.stuff_id = stuff_id;
    }
}
