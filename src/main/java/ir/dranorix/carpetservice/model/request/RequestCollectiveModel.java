/*
 * Request body made of a workshop code, start, start time and collect date, all held as strings
 * and written under the JSON keys shown. The constructor sets all four, and each setter replaces
 * one. No format is enforced on the date or time values.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestCollectiveModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "start")
    private String start;
    
    @SerializedName (value = "start_time")
    private String start_time;
    
    @SerializedName (value = "collect_date")
    private String collect_date;
    
    /**
     * Stores each argument as given; nulls and empty strings pass through unchanged.
     */
    public RequestCollectiveModel (String workshop_code, String start, String start_time, String collect_date)
    {
        this.workshop_code = workshop_code;
        this.start = start;
        this.start_time = start_time;
        this.collect_date = collect_date;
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
    
    public void setCollect_date (String collect_date)
    {
        this.collect_date = collect_date;
    }
    
    @Override
    public String toString ()
    {
        // Joins all four fields into one quoted line; nulls print as null.
        return "RequestCollectiveModel{" +
                "workshop_code='" + workshop_code + '\'' +
                ", start='" + start + '\'' +
                ", start_time='" + start_time + '\'' +
                ", collect_date='" + collect_date + '\'' +
                '}';
    }
}
