/*
 * Read-only record of one customer phone: its id, owning customer, phone type id and title,
 * number, an SMS flag and the customer's name and code. Gson fills it from the capitalized keys in
 * the annotations. ResponseCollectiveList holds a list of these under "CustomerPhone".
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerPhoneModel implements Serializable {

    @SerializedName("ID")
    private String ID;
    @SerializedName("CustomerID")
    private String CustomerID;
    @SerializedName("PhoneTypeID")
    private String PhoneTypeID;
    @SerializedName("Number")
    private String Number;
    /**
     * Kept as the raw string from the response, not a boolean, so callers compare its text.
     */
    @SerializedName("SMSAvailable")
    private String SMSAvailable;
    @SerializedName("PhoneTypeTitle")
    private String PhoneTypeTitle;
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("CustomerCode")
    private String CustomerCode;

    public String getID() {
        return ID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getPhoneTypeID() {
        return PhoneTypeID;
    }

    public String getNumber() {
        return Number;
    }

    public String getSMSAvailable() {
        return SMSAvailable;
    }

    public String getPhoneTypeTitle() {
        return PhoneTypeTitle;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }
}
