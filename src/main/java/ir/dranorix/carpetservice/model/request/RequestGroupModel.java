/*
 * Request body with a workshop code, a start and a start time, written under those JSON keys. The
 * constructor sets all three and each setter replaces one, leaving the rest unchanged. The values
 * are plain strings with no format check.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestGroupModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "start")
    private String start;
    
    @SerializedName (value = "start_time")
    private String start_time;
    
    
    /**
     * Stores the three strings in the order given; nulls pass through as null.
     */
    public RequestGroupModel (String workshop_code, String start, String start_time)
    {
        this.workshop_code = workshop_code;
        this.start = start;
        this.start_time = start_time;
    }
    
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
    
    @Override
    public String toString ()
    {
        // Prints all three fields quoted on one line; a null field appears as null.
        return "RequestGroupModel{" +
                "workshop_code='" + workshop_code + '\'' +
                ", start='" + start + '\'' +
                ", start_time='" + start_time + '\'' +
                '}';
    }
}
