/*
 * Request body that sends a workshop code and a master invoice id together with a picture string.
 * All three are set in the constructor and can be replaced through setters before serialization.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java object serialization. Gson ignores the interface
 * and reads the annotated fields by reflection.
 */
public class RequestShowCollectFactorModel  implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("master_invoice_id")
    private String master_invoice_id;
    @SerializedName("picture")
    private String picture;

    /**
     * The image argument is stored in the field that Gson writes under the key "picture".
     */
    public RequestShowCollectFactorModel(String workshop_code, String master_invoice_id, String image) {
        this.workshop_code = workshop_code;
        this.master_invoice_id = master_invoice_id;
        this.picture = image;
    }

    public void setWorkshop_code(String workshop_code) {
        this.workshop_code = workshop_code;
    }

    public void setMaster_invoice_id(String master_invoice_id) {
        this.master_invoice_id = master_invoice_id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
