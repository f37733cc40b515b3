/*
 * Describes one discount option offered to a driver: its ID, title, percentage, fixed price and
 * whether it is the default. All values are kept as raw strings.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseDriverDiscountList {

    @SerializedName("ID")
    private String ID;
    @SerializedName("DiscountListTitle")
    private String DiscountListTitle;
    /**
     * Percent and price are not parsed here, so callers must convert them and handle a null or
     * empty value themselves.
     */
    @SerializedName("DiscountListPercent")
    private String DiscountListPercent;
    @SerializedName("DiscountListPrice")
    private String DiscountListPrice;
    /**
     * The JSON key is lower case, unlike the other keys in this class, and the value stays text,
     * so callers check the default flag by comparing strings.
     */
    @SerializedName("isdefault")
    private String isdefault;


    public String getID() {
        return ID;
    }

    public String getDiscountListTitle() {
        return DiscountListTitle;
    }

    public String getDiscountListPercent() {
        return DiscountListPercent;
    }

    public String getDiscountListPrice() {
        return DiscountListPrice;
    }

    public String getIsdefault() {
        return isdefault;
    }
}
