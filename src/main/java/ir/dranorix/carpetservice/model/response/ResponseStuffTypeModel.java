/*
 * Gson target for one stuff type: an ID and a Title taken from the JSON keys of the same names,
 * readable through getters only.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseStuffTypeModel implements Serializable {
    @SerializedName("ID")
    private String ID;
    @SerializedName("Title")
    private String Title;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }
}
