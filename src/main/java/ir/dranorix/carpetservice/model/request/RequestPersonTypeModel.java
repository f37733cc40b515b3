/*
 * Request body that carries only the workshop code, read from the application context when the
 * object is built.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestPersonTypeModel {
    @SerializedName( "workshop_code")
    private String workshopCode;

    public RequestPersonTypeModel() {
        this.workshopCode = Utility.getWorkShop(MyApplication.getAppContext());
    }

}
