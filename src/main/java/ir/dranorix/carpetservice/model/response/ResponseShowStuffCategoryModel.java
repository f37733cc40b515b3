/*
 * Represents one item category with its ID, its title and a default marker kept as text.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseShowStuffCategoryModel {

    @SerializedName("ID")
    private String ID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("IsDefault")
    private String IsDefault;


    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getIsDefault() {
        return IsDefault;
    }
}
