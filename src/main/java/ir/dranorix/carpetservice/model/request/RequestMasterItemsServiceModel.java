/*
 * Describes one service line nested inside an item line. It carries quantity, size, price, stuff
 * id and price-list id, and uses the same snake_case and capitalised alternate keys as
 * RequestMasterItemsDetailModel. The getters for quantity, size and price return "1" when the
 * value is missing; otherwise they pass it through Utility.getPureNumber.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestMasterItemsServiceModel implements Serializable {


    /**
     * Package-private fields can be reached directly from this package, which skips the "1"
     * defaults in the getters.
     */
    @SerializedName(alternate = "Quantity", value = "quantity")
    String quantity;

    @SerializedName(alternate = "MeterSize", value = "meter_size")
    String meter_size;

    @SerializedName(alternate = "Price", value = "price")
    String price;

    @SerializedName(alternate = "StuffID", value = "stuff_id")
    String stuff_id;

    @SerializedName(alternate = "DetailPriceListID", value = "detail_price_list_id")
    String detail_price_list_id;

    /**
     * price must not be null, because replace is called on it and would throw. Commas are removed,
     * so "45,000" is stored as "45000".
     */
    public RequestMasterItemsServiceModel(String quantity, String meter_size, String price, String stuff_id, String detail_price_list_id) {
        this.quantity = quantity;
        this.meter_size = meter_size;
        this.price = price.replace(",","");
        this.stuff_id = stuff_id;

        // detail_price_list_id has no getter or setter; it is set only here or by Gson.
        this.detail_price_list_id =detail_price_list_id ;
    }

    public RequestMasterItemsServiceModel() {
    }

    public String getQuantity() {
        if (quantity == null) {
            return "1";
        } else {
            return Utility.getPureNumber(quantity);
        }
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Unlike RequestMasterItemsDetailModel, size here also goes through Utility.getPureNumber.
     */
    public String getMeter_size() {
        if (meter_size == null) {
            return "1";
        } else {
            return Utility.getPureNumber(meter_size);
        }
    }

    public void setMeter_size(String meter_size) {
        this.meter_size = meter_size;
    }

    /**
     * Setters store values as given, so a price set with commas keeps them in the field until the
     * getter runs.
     */
    public String getPrice() {
        if (price == null) {
            return "1";
        } else {
            return Utility.getPureNumber(price);
        }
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
