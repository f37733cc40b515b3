/*
 * Request body holding only the workshop code, filled from Utility by the instance initializer.
 * Java deserialization restores the stored code instead of looking it up again.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestShowStuffCategoryModel implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code ;

    {
        workshop_code = Utility.getWorkShop(MyApplication.getAppContext());

    }
}
