/*
 * Request body carrying only the workshop code. The instance initializer fills it from Utility
 * with the application context each time the class is created with new.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestShowAllQuarterModel {
    @SerializedName("workshop_code")
    private String workshopCode ;

    {
        workshopCode = Utility.getWorkShop(MyApplication.getAppContext());
    }


}
