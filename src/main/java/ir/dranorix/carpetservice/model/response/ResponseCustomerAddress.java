/*
 * Gson model of one customer address: its id, customer and quarter ids, full address text, enabled
 * flag, zone, region and quarter titles, coordinates, region id and a default marker. Every field
 * has a getter and a setter, so the object can be filled from JSON or built and edited in code. It
 * is Serializable, so Java object serialization can handle it as well.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCustomerAddress implements Serializable {


    /**
     * Gson calls a no-argument constructor when one exists, so the field initializers run and the
     * fields keep their Java defaults when a JSON key is missing.
     */
    public ResponseCustomerAddress() {

    }

    /**
     * Copies all twelve arguments one-to-one into the matching fields, with no checks, so null
     * strings pass straight through.
     */
    public ResponseCustomerAddress(String ID, String customerID, String quarterID, String fullAddress, String isEnable, String zoneTitle, String regionTitle, String quarterTitle, String longitude, String latitude, String regionID, int isDefault) {
        this.ID = ID;
        CustomerID = customerID;
        QuarterID = quarterID;
        FullAddress = fullAddress;
        IsEnable = isEnable;
        ZoneTitle = zoneTitle;
        RegionTitle = regionTitle;
        QuarterTitle = quarterTitle;
        Longitude = longitude;
        Latitude = latitude;
        RegionID = regionID;
        IsDefault = isDefault;
    }

    @SerializedName("ID")
    private String ID;
    @SerializedName("CustomerID")
    private String CustomerID;
    @SerializedName("QuarterID")
    private String QuarterID;
    @SerializedName("FullAddress")
    private String FullAddress;
    /**
     * The enabled flag is a raw string, not a boolean, so its meaning depends on the text the
     * server sends.
     */
    @SerializedName("IsEnable")
    private String IsEnable;
    @SerializedName("ZoneTitle")
    private String ZoneTitle;
    @SerializedName("RegionTitle")
    private String RegionTitle;
    @SerializedName("QuarterTitle")
    private String QuarterTitle;
    @SerializedName("Longitude")
    private String Longitude;
    @SerializedName("Latitude")
    private String Latitude;
    @SerializedName("RegionID")
    private String RegionID;
    /**
     * An int, so Gson reads it as a JSON number, and a missing key leaves it at 0.
     */
    @SerializedName("IsDefault")
    private int IsDefault;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getQuarterID() {
        return QuarterID;
    }

    public void setQuarterID(String quarterID) {
        QuarterID = quarterID;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String isEnable) {
        IsEnable = isEnable;
    }

    public String getZoneTitle() {
        return ZoneTitle;
    }

    public void setZoneTitle(String zoneTitle) {
        ZoneTitle = zoneTitle;
    }

    public String getRegionTitle() {
        return RegionTitle;
    }

    public void setRegionTitle(String regionTitle) {
        RegionTitle = regionTitle;
    }

    public String getQuarterTitle() {
        return QuarterTitle;
    }

    public void setQuarterTitle(String quarterTitle) {
        QuarterTitle = quarterTitle;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getRegionID() {
        return RegionID;
    }

    public void setRegionID(String regionID) {
        RegionID = regionID;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    /**
     * Only this field is numeric; every other setter takes a String.
     */
    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }
}
