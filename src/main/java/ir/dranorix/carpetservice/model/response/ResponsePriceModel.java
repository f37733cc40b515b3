/*
 * Names one master price list entry by ID and title, with a marker for whether it is the default
 * list.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponsePriceModel  implements Serializable {

    @SerializedName("ID")
    private String ID;
    @SerializedName("MasterPriceListID")
    private String MasterPriceListID;
    @SerializedName("MasterPriceListTitle")
    private String MasterPriceListTitle;
    /**
     * The default marker stays text, so callers compare it as a string.
     */
    @SerializedName("MasterPriceListIsDefault")
    private String MasterPriceListIsDefault;

    public String getMasterPriceListID() {
        return MasterPriceListID;
    }

    public String getMasterPriceListTitle() {
        return MasterPriceListTitle;
    }

    public String getMasterPriceListIsDefault() {
        return MasterPriceListIsDefault;
    }

}
