/*
 * Gson target for one master invoice in a user's invoice list. Each field is filled from the JSON
 * key named in its @SerializedName annotation, and most values are kept as strings, including
 * prices, percentages, coordinates and the sort index, so any arithmetic or comparison is left to
 * the caller. The only derived value is isDraft, which turns the integer IsDraft flag into a
 * boolean. Almost every member is exposed through a getter, and only ID, CustomerID and the
 * delivery address also have setters.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseUserMasterInvoiceModel implements Serializable {
    public String getIsEditable() {
        return IsEditable;
    }

    public String getID() {
        return ID;
    }

    public String getNumber() {
        return Number;
    }

    public String getDate() {
        return Date;
    }

    public String getDiscountPercent() {
        return DiscountPercent;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public String getDescription() {
        return Description;
    }

    public String getSortIndex() {
        return SortIndex;
    }

    public String getCustomerFullName() {
        return CustomerFullName;
    }

    public String getCollectDriverName() {
        return CollectDriverName;
    }

    public String getCustomerFullAddress() {
        return CustomerFullAddress;
    }

    public String getValueAddedTaxPercent() {
        return ValueAddedTaxPercent;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getSumPrice() {
        return SumPrice;
    }

    public String getSumDiscount() {
        return SumDiscount;
    }

    public String getCollectLongitude() {
        return CollectLongitude;
    }

    public String getCollectLatitude() {
        return CollectLatitude;
    }

    public String getAppUserName() {
        return AppUserName;
    }

    /**
     * Returns the list object held in the field, so changes made through it change this model; it
     * is null when the response carried no CustomerPhone key.
     */
    public List<CustomerPhoneModel> getCustomerPhoneModels() {
        return customerPhoneModels;
    }

    public String getDeliveryCustomerAddressFullAddress() {
        return DeliveryCustomerAddressFullAddress;
    }
    public void setDeliveryCustomerAddressFullAddress(String value) { this.DeliveryCustomerAddressFullAddress = value; }

    /**
     * CustomerID is filled from JSON like the other fields but is also settable, so a caller can
     * tie the invoice to a customer afterwards.
     */
    public String getCustomerID() { return CustomerID; }
    public void setCustomerID(String value) { this.CustomerID = value; }

    /**
     * True only when the flag is exactly 1; 0, 2 or a missing key (which leaves the int at 0) all
     * give false.
     */
    public boolean isDraft() {return (IsDraft == 1);}

    @SerializedName("ID")
    private String ID;

    @SerializedName("Number")
    private String Number;

    @SerializedName("Date")
    private String Date;

    @SerializedName("DiscountPercent")
    private String DiscountPercent;

    @SerializedName("DiscountPrice")
    private String DiscountPrice;

    @SerializedName("Description")
    private String Description;

    @SerializedName("SortIndex")
    private String SortIndex;

    @SerializedName("CustomerID")
    private String CustomerID;

    @SerializedName("CustomerFullName")
    private String CustomerFullName;

    @SerializedName("CollectDriverName")
    private String CollectDriverName;

    @SerializedName("CustomerFullAddress")
    private String CustomerFullAddress;

    @SerializedName("ValueAddedTaxPercent")
    private String ValueAddedTaxPercent;

    @SerializedName("TotalPrice")
    private String TotalPrice;

    @SerializedName("SumPrice")
    private String SumPrice;

    @SerializedName("SumDiscount")
    private String SumDiscount;

    @SerializedName("CollectLongitude")
    private String CollectLongitude;

    @SerializedName("CollectLatitude")
    private String CollectLatitude;

    @SerializedName("AppUserName")
    private String AppUserName;

    /**
     * The JSON key is CustomerPhone while the Java field has a different name, so renaming the
     * field is harmless but changing this annotation breaks parsing.
     */
    @SerializedName("CustomerPhone")
    private List<CustomerPhoneModel> customerPhoneModels;

    @SerializedName("DeliveryCustomerAddressFullAddress")
    private String DeliveryCustomerAddressFullAddress;

    /**
     * Kept as an int, unlike its string neighbours, so isDraft can compare it without parsing.
     */
    @SerializedName("IsDraft")
    private int IsDraft;

    /**
     * Kept as a raw string and returned unparsed; callers decide which values count as editable.
     */
    @SerializedName("IsEditable")
    private String IsEditable;

}
