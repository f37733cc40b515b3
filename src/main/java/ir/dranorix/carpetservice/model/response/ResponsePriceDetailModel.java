/*
 * Holds one price list entry for an item: IDs, title, meter size, and the price with its allowed
 * minimum and maximum. The price getters round fractional values up, and the size getter drops a
 * ".0" from whole sizes.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponsePriceDetailModel  implements Serializable {

    @SerializedName("ID")
    private String ID;
    @SerializedName("StuffID")
    private String StuffID;
    @SerializedName("Price")
    private String Price;
    @SerializedName("StuffTitle")
    private String StuffTitle;
    @SerializedName("StuffMeterSize")
    private String StuffMeterSize;
    @SerializedName("MinPrice")
    private String MinPrice;
    @SerializedName("MaxPrice")
    private String MaxPrice;
    @SerializedName("IsDefault")
    private String IsDefault;
    @SerializedName("FullStuffTitle")
    private String FullStuffTitle;

    public String getID() {
        return ID;
    }

    public String getStuffID() {
        return StuffID;
    }

    /**
     * Parses the string as a float. A whole value returns the original text unchanged ("1500"
     * stays "1500", "1500.0" stays "1500.0"). A fractional value returns its ceiling as a double
     * string ("1500.4" gives "1501.0"). A null price throws NullPointerException, and text that is
     * not a number throws NumberFormatException.
     */
    public String getPrice() {
        Float floatPrice = Float.valueOf((Price));
        if (floatPrice == Math.ceil(floatPrice)) {
            return Price;
        } else {
            return String.valueOf(Math.ceil(floatPrice));
        }
    }

    public String getStuffTitle() {
        return StuffTitle;
    }

    /**
     * Works the other way round from the price getters: a whole size is cut to an int string
     * ("12.0" gives "12"), while a fractional size returns the original text ("2.5").
     */
    public String getStuffMeterSize() {

        Float floatMeterSize = Float.valueOf((StuffMeterSize));
        if (floatMeterSize == Math.ceil(floatMeterSize)) {
            return String.valueOf((int) Double.parseDouble(StuffMeterSize));
        } else {
            return StuffMeterSize;
        }
    }

    /**
     * Uses the same rounding as getPrice, so "99.2" gives "100.0".
     */
    public String getMinPrice() {
        Float floatPrice = Float.valueOf((MinPrice));
        if (floatPrice == Math.ceil(floatPrice)) {
            return MinPrice;
        } else {
            return String.valueOf(Math.ceil(floatPrice));
        }
    }

    public String getMaxPrice() {
        Float floatPrice = Float.valueOf((MaxPrice));
        if (floatPrice == Math.ceil(floatPrice)) {
            return MaxPrice;
        } else {
            return String.valueOf(Math.ceil(floatPrice));
        }
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public String getFullStuffTitle() {
        return FullStuffTitle;
    }
}
