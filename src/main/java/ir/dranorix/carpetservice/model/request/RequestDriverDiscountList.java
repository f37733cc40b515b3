/*
 * Request body holding a workshop code and a type string; the type is passed in, and the workshop
 * code is looked up automatically.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestDriverDiscountList
{
    @SerializedName(value = "workshop_code")
    private String workshop_code = Utility.getWorkShop (MyApplication.getAppContext ());
    
    @SerializedName (value = "type")
    private String type;
    
    public RequestDriverDiscountList (String type)
    {
        this.type = type;
    }
}
