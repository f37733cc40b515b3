/*
 * Request body made of the workshop code plus the start and start_time strings. The start values
 * are set in the constructor and can be changed by setters, while the workshop code comes from
 * Utility.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestStuffTypeModel {

    @SerializedName("workshop_code")
    private String workshopCode ;
    {
        // Java runs initializer blocks in textual order before the constructor body, so the
        // workshop code is already set when start and startTime are assigned.
        workshopCode = Utility.getWorkShop(MyApplication.getAppContext());
    }
    @SerializedName("start")
    private String start;
    @SerializedName("start_time")
    private String startTime;

    public RequestStuffTypeModel(String start, String startTime) {
        this.start = start;
        this.startTime = startTime;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
