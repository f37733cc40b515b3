/*
 * Request body with only a workshop code. The code is looked up through Utility and the
 * application context at construction, so it reflects whatever workshop is current then.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestShowProblemsModel {

    @SerializedName("workshop_code")
    private String workshop_code;

    {
        workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
    }

}
