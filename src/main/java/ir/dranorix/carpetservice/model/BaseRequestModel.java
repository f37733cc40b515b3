/*
 * Request body that carries one workshop_code value. It comes either from the workshop Utility
 * reports for the application context, or from a value the caller passes in.
 */
package ir.dranorix.carpetservice.model;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class BaseRequestModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    public BaseRequestModel ()
    {
        // The no-argument form looks up the workshop at construction time, so later changes to the
        // stored workshop do not affect this object.
        this.workshop_code = Utility.getWorkShop (MyApplication.getAppContext ());
    }
    
    public BaseRequestModel (String workshop_code)
    {
        this.workshop_code = workshop_code;
    }
}
