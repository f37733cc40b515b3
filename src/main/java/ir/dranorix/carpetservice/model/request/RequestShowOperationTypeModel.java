/*
 * Request body whose only field is the workshop code. The instance initializer reads it from
 * Utility with the application context whenever new creates an object.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestShowOperationTypeModel {

    @SerializedName("workshop_code")
    private String workshop_code ;

    {
        workshop_code = Utility.getWorkShop(MyApplication.getAppContext());

    }

}
