/*
 * Request body that narrows a group query. It holds a workshop code, a start and start time, a
 * price group, stuff group and category ids, and a stuff type, all as strings under the matching
 * JSON keys. The constructor sets all seven, and each setter replaces exactly one, so a single
 * object can be reused for later requests. No field is validated or parsed.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestGroupDetailModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "start")
    private String start;
    
    @SerializedName (value = "start_time")
    private String start_time;
    
    @SerializedName (value = "price_group")
    private String price_group;
    
    @SerializedName (value = "stuff_group_id")
    private String stuff_group_id;
    
    @SerializedName (value = "stuff_category_id")
    private String stuff_category_id;
    
    @SerializedName (value = "stuff_type")
    private String stuff_type;
    
    /**
     * Argument order matters: the seven strings are stored in the order listed, so swapping two
     * ids silently sends wrong values.
     */
    public RequestGroupDetailModel (String workshop_code, String start,
                                    String start_time, String price_group,
                                    String stuff_group_id, String stuff_category_id, String stuff_type)
    {
        this.workshop_code = workshop_code;
        this.start = start;
        this.start_time = start_time;
        this.price_group = price_group;
        this.stuff_group_id = stuff_group_id;
        this.stuff_category_id = stuff_category_id;
        this.stuff_type = stuff_type;
    }
    
    /**
     * Each setter replaces only its own field and leaves the other six as they were.
     */
    public void setWorkshop_code (String workshop_code)
    {
        this.workshop_code = workshop_code;
    }
    
    public void setStart (String start)
    {
        this.start = start;
    }
    
    public void setStart_time (String start_time)
    {
        this.start_time = start_time;
    }
    
    public void setPrice_group (String price_group)
    {
        this.price_group = price_group;
    }
    
    public void setStuff_group_id (String stuff_group_id)
    {
        this.stuff_group_id = stuff_group_id;
    }
    
    public void setStuff_category_id (String stuff_category_id)
    {
        this.stuff_category_id = stuff_category_id;
    }
    
    public void setStuff_type (String stuff_type)
    {
        this.stuff_type = stuff_type;
    }
}
