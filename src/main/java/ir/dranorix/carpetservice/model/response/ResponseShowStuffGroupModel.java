/*
 * Represents one item group with its ID, its title, and deleted and default markers, both kept as
 * raw strings.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseShowStuffGroupModel {
    @SerializedName("ID")
    private String ID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("IsDelete")
    private String IsDelete;
    @SerializedName("IsDefault")
    private String IsDefault;


    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public String getIsDefault() {
        return IsDefault;
    }
}
