/*
 * Holds one customer row for a collection list: customer identity, address, region and zone,
 * phone, the assigned collect driver and date, tracking number, sort position and row ID, all as
 * plain strings. Every field is read-only except the tracking number, which callers can overwrite
 * after the object is built.
 */
package ir.dranorix.carpetservice.model.response;

import java.io.Serializable;

public class ResponseCustomerModel implements Serializable {

    private String CustomerID, CustomerFullName, FullAddress, Title, Code, RegionTitle, RegionID, CustomerGroupTitle, ZoneTitle, PhoneNumber;
    /**
     * The second group covers the collection run for this customer. Since every field is a String,
     * Java serialization of the whole object needs nothing further.
     */
    private String CollectListID, CollectDriverID, CollectDriverName, TrackNumber, CollectDate, Description, SortIndex, ID;

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerFullName() {
        return CustomerFullName;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public String getTitle() {
        return Title;
    }

    public String getCode() {
        return Code;
    }

    public String getRegionTitle() {
        return RegionTitle;
    }

    public String getRegionID() {
        return RegionID;
    }

    public String getCustomerGroupTitle() {
        return CustomerGroupTitle;
    }

    public String getZoneTitle() {
        return ZoneTitle;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getCollectListID() {
        return CollectListID;
    }

    public String getCollectDriverID() {
        return CollectDriverID;
    }

    public String getCollectDriverName() {
        return CollectDriverName;
    }

    public String getTrackNumber() {
        return TrackNumber;
    }

    /**
     * This is the only mutator in the class, so the tracking number is the one value that can
     * differ from what was received.
     */
    public void setTrackNumber(String trackNumber) {
        TrackNumber = trackNumber;
    }

    public String getCollectDate() {
        return CollectDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getSortIndex() {
        return SortIndex;
    }

    public String getID() {
        return ID;
    }
}
