/*
 * Represents one operation type with an ID, a title and a mutable checked flag.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseShowOperationTypeModel implements Serializable {

    @SerializedName("ID")
    private String ID;
    @SerializedName("Title")
    private String Title;
    /**
     * The initializer runs through the implicit no-arg constructor, so the flag stays false when
     * the response lacks "Checked". setChecked is the only mutator.
     */
    @SerializedName("Checked")
    private boolean Checked = false;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public boolean isChecked() {
        return Checked;
    }
}
