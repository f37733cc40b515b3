/*
 * Request body for a customer search, made of a workshop code and a search string under those JSON
 * keys. The constructor sets both, and either setter replaces one.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestCustomerModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "search")
    private String search;
    
    /**
     * Both arguments are kept as given; an empty or null search passes through unchanged.
     */
    public RequestCustomerModel (String workshop_code, String search)
    {
        this.workshop_code = workshop_code;
        this.search = search;
    }
    
    public void setWorkshop_code (String workshop_code)
    {
        this.workshop_code = workshop_code;
    }
    
    public void setSearch (String search)
    {
        this.search = search;
    }
    
    @Override
    public String toString ()
    {
        // Prints both fields quoted on one line, with nulls shown as null.
        return "RequestCustomerModel{" +
                "workshop_code='" + workshop_code + '\'' +
                ", search='" + search + '\'' +
                '}';
    }
}
