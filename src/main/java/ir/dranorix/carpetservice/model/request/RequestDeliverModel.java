/*
 * Request body naming a workshop, a collect id, a picture data string and a boolean state under
 * those JSON keys. All four are fixed at construction, since there are no setters or getters.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestDeliverModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "collect_id")
    private String collect_id;
    
    @SerializedName (value = "pictureData")
    private String pictureData;
    
    /**
     * A primitive boolean, so it is always present and defaults to false if Gson reads it without
     * a value.
     */
    @SerializedName (value = "state")
    private boolean state;
    
    public RequestDeliverModel (String workshop_code, String collect_id, String pictureData, boolean state)
    {
        this.workshop_code = workshop_code;
        this.collect_id = collect_id;
        this.pictureData = pictureData;
        this.state = state;
    }
}
