/*
 * Describes one quarter with its own ID and title, plus the IDs and titles of the region and zone
 * it belongs to.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseShowAllQuarterDataModel {
    @SerializedName("ID")
    private String ID;
    @SerializedName("Title")
    private String Title;
    /**
     * Carrying both the IDs and the titles lets callers filter by ID and display by title without
     * a second lookup.
     */
    @SerializedName("RegionID")
    private String RegionID;
    @SerializedName("ZoneID")
    private String ZoneID;
    @SerializedName("ZoneTitle")
    private String ZoneTitle;
    @SerializedName("RegionTitle")
    private String RegionTitle;
    /**
     * Two separate full titles arrive from the server, and neither is built from the other fields
     * here.
     */
    @SerializedName("FullTitle")
    private String FullTitle;
    @SerializedName("FullTitle2")
    private String FullTitle2;


    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getRegionID() {
        return RegionID;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public String getZoneTitle() {
        return ZoneTitle;
    }

    public String getRegionTitle() {
        return RegionTitle;
    }

    public String getFullTitle() {
        return FullTitle;
    }

    public String getFullTitle2() {
        return FullTitle2;
    }
}
