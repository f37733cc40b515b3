/*
 * Represents one person type option, with its ID, display title, deleted marker and default
 * marker.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePersonTypeModel {
    //            ID: "0262C7CD-22A7-4279-24AB-08D54C0D7287",
    //            Title: "فرد",
    //            IsDelete: null,
    //            IsDefault: false
    @SerializedName("ID")
    private String ID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("IsDelete")
    private String IsDelete;
    /**
     * Under Gson, a JSON boolean in this key is read into the String as "true" or "false", and a
     * JSON null leaves the field null.
     */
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
