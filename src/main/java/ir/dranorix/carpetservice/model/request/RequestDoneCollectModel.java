/*
 * Request body pairing a workshop code and a master invoice id with a boolean state. All three are
 * set only through the constructor, with no accessors.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestDoneCollectModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "master_invoice_id")
    private String master_invoice_id;
    
    /**
     * Primitive, so this is never null and reads as false when absent from JSON.
     */
    @SerializedName (value = "state")
    private boolean state;
    
    public RequestDoneCollectModel (String workshop_code, String master_invoice_id, boolean state)
    {
        this.workshop_code = workshop_code;
        this.master_invoice_id = master_invoice_id;
        this.state = state;
    }
}
