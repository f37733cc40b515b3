/*
 * Carries one history entry linking a customer and a driver on a date, with display names, the
 * customer code and the list type's ID and title. Instances are read-only after deserialization
 * and Serializable, so they can be passed around whole.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHistoryModel implements Serializable {
    @SerializedName("ID")
    private String ID;
    @SerializedName("CustomerID")
    private String CustomerID;
    @SerializedName("DriverID")
    private String DriverID;
    /**
     * The date is kept exactly as the server formats it; nothing in this class parses it or checks
     * it.
     */
    @SerializedName("Date")
    private String Date;
    @SerializedName("DriverName")
    private String DriverName;
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("CustomerCode")
    private String CustomerCode;
    @SerializedName("ListTypeTitle")
    private String ListTypeTitle;
    /**
     * The type ID is paired with its title above, so callers can branch on the ID and show the
     * title.
     */
    @SerializedName("ListTypeID")
    private String ListTypeID;





    public String getID() {
        return ID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDate() {
        return Date;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public String getListTypeTitle() {
        return ListTypeTitle;
    }

    public String getListTypeID() {
        return ListTypeID;
    }
}
