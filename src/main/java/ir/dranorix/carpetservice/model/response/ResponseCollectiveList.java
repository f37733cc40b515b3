/*
 * Gson model for one row of a collect list, covering the customer, dates, driver, zone and region,
 * sort index, track number, address, coordinates and phone numbers. Most fields are read-only
 * after parsing. Only the customer full name, coordinates and address id have setters, and none of
 * those take part in equals or hashCode. Equality and hashing use the same thirteen fields, so
 * equal rows always hash alike and the mutable fields can change while a row sits in a hash-based
 * collection.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseCollectiveList implements Serializable {


    @SerializedName("ID")
    private String ID;
    @SerializedName("CustomerID")
    private String CustomerID;
    @SerializedName("Description")
    private String Description;
    @SerializedName("RegisterDate")
    private String RegisterDate;
    @SerializedName("CollectDate")
    private String CollectDate;
    @SerializedName("DriverName")
    private String DriverName;
    @SerializedName("CustomerName")
    private String CustomerName;
    @SerializedName("CustomerCode")
    private String CustomerCode;
    @SerializedName("ZoneTitle")
    private String ZoneTitle;
    @SerializedName("RegionTitle")
    private String RegionTitle;
    /**
     * Gson accepts either "customer_collect_list_id" or "CollectListID" when reading, so both
     * response shapes fill this field. When writing, only the first name is used.
     */
    @SerializedName(value = "customer_collect_list_id", alternate = "CollectListID")
    private String customer_collect_list_id;
    @SerializedName("AppUserName")
    private String AppUserName;
    /**
     * A string, so any comparison of two indexes is by text: "10" and "9" are not compared
     * numerically, and "01" does not equal "1".
     */
    @SerializedName("SortIndex")
    private String SortIndex;
    @SerializedName("CollectCustomerAddressFullAddress")
    private String CollectCustomerAddressFullAddress;
    @SerializedName("TrackNumber")
    private String TrackNumber;
    @SerializedName("CustomerFullName")
    private String CustomerFullName;

    /**
     * Both coordinates are kept as strings, exactly as received. Callers must parse them before
     * any numeric use.
     */
    @SerializedName("Longitude")
    private String Longitude;

    @SerializedName("Latitude")
    private String Latitude;

    @SerializedName("CollectCustomerAddressID")
    private String CollectCustomerAddressID;

    public String getID() {
        return ID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getDescription() {
        return Description;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public String getCollectDate() {
        return CollectDate;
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

    public String getZoneTitle() {
        return ZoneTitle;
    }

    public String getRegionTitle() {
        return RegionTitle;
    }

    public String getAppUserName() {
        return AppUserName;
    }



    public String getSortIndex() {
        return SortIndex;
    }

    public String getCollectCustomerAddressFullAddress() {
        return CollectCustomerAddressFullAddress;
    }

    public String getTrackNumber() {
        return TrackNumber;
    }

    public String getCustomerFullName() {
        return CustomerFullName;
    }

    /**
     * Declared among the accessors but mapped like the other fields. It stays null when the
     * response has no "CustomerPhone" array.
     */
    @SerializedName("CustomerPhone")
    private List<CustomerPhoneModel> customerPhoneModels;

    /**
     * This setter changes a field that equals and hashCode ignore, so an object's hash does not
     * move when it is called.
     */
    public void setCustomerFullName(String customerFullName) {
        CustomerFullName = customerFullName;
    }

    public List<CustomerPhoneModel> getCustomerPhoneModels() {
        return customerPhoneModels;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getCollectCustomerAddressID() {
        return CollectCustomerAddressID;
    }

    public void setCollectCustomerAddressID(String collectCustomerAddressID) {
        CollectCustomerAddressID = collectCustomerAddressID;
    }

    public String getCustomer_collect_list_id() {
        return customer_collect_list_id;
    }

    /**
     * Two rows are equal when all thirteen compared fields match. The collect list id, app user
     * name, full name, coordinates, address id and phones are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Because the check uses getClass, an instance of a subclass never equals a plain
        // ResponseCollectiveList, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ResponseCollectiveList that = (ResponseCollectiveList) o;

        // Each check is null-safe: two nulls match, and a null against a non-null value makes the
        // rows unequal.
        if (ID != null ? !ID.equals(that.ID) : that.ID != null) return false;
        if (CustomerID != null ? !CustomerID.equals(that.CustomerID) : that.CustomerID != null)
            return false;
        if (Description != null ? !Description.equals(that.Description) : that.Description != null)
            return false;
        if (RegisterDate != null ? !RegisterDate.equals(that.RegisterDate) : that.RegisterDate != null)
            return false;
        if (CollectDate != null ? !CollectDate.equals(that.CollectDate) : that.CollectDate != null)
            return false;
        if (DriverName != null ? !DriverName.equals(that.DriverName) : that.DriverName != null)
            return false;
        if (CustomerName != null ? !CustomerName.equals(that.CustomerName) : that.CustomerName != null)
            return false;
        if (CustomerCode != null ? !CustomerCode.equals(that.CustomerCode) : that.CustomerCode != null)
            return false;
        if (ZoneTitle != null ? !ZoneTitle.equals(that.ZoneTitle) : that.ZoneTitle != null)
            return false;
        if (RegionTitle != null ? !RegionTitle.equals(that.RegionTitle) : that.RegionTitle != null)
            return false;
        if (SortIndex != null ? !SortIndex.equals(that.SortIndex) : that.SortIndex != null)
            return false;
        if (CollectCustomerAddressFullAddress != null ? !CollectCustomerAddressFullAddress.equals(that.CollectCustomerAddressFullAddress)
                : that.CollectCustomerAddressFullAddress != null) return false;
        // The last field returns its own comparison, so the result is true only if every earlier
        // check passed.
        return TrackNumber != null ? TrackNumber.equals(that.TrackNumber) : that.TrackNumber == null;
    }

    /**
     * Uses the same thirteen fields as equals, in the same order, folding them with a multiplier
     * of 31. A null field adds 0, and int overflow just wraps. For example, if only ID is set,
     * with hash h, then twelve more steps multiply by 31 each time, giving h times 31 to the
     * twelfth power.
     */
    @Override
    public int hashCode() {
        // The seed is ID's hash, or 0 when it is null.
        int result = ID != null ? ID.hashCode() : 0;
        result = 31 * result + (CustomerID != null ? CustomerID.hashCode() : 0);
        result = 31 * result + (Description != null ? Description.hashCode() : 0);
        result = 31 * result + (RegisterDate != null ? RegisterDate.hashCode() : 0);
        result = 31 * result + (CollectDate != null ? CollectDate.hashCode() : 0);
        result = 31 * result + (DriverName != null ? DriverName.hashCode() : 0);
        result = 31 * result + (CustomerName != null ? CustomerName.hashCode() : 0);
        result = 31 * result + (CustomerCode != null ? CustomerCode.hashCode() : 0);
        result = 31 * result + (ZoneTitle != null ? ZoneTitle.hashCode() : 0);
        result = 31 * result + (RegionTitle != null ? RegionTitle.hashCode() : 0);
        result = 31 * result + (SortIndex != null ? SortIndex.hashCode() : 0);
        result = 31 * result + (CollectCustomerAddressFullAddress != null ? CollectCustomerAddressFullAddress.hashCode() : 0);
        result = 31 * result + (TrackNumber != null ? TrackNumber.hashCode() : 0);
        return result;
    }
}
