/*
 * Request body with a single workshop code that the initializer reads from Utility at
 * construction. It is Serializable, so a deserialized copy keeps the code it was saved with.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestShowStuffGroupModel implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code ;

    {
        workshop_code = Utility.getWorkShop(MyApplication.getAppContext());

    }
}
