/*
 * Request body holding a workshop code, a start value, a start time and a delivery date, all
 * stored as strings exactly as given. It has setters but no getters, so the values are read only
 * by Gson's reflection or through toString.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMasterInvoiceModel implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;

    @SerializedName("start")
    private String start;


    @SerializedName("start_time")
    private String start_time;

    @SerializedName("delivery_date")
    private String delivery_date;

    /**
     * No format check is done on any of the four values; the caller must supply them in the form
     * the server expects.
     */
    public RequestMasterInvoiceModel(String workshop_code, String start, String start_time, String delivery_date) {
        this.workshop_code = workshop_code;
        this.start = start;
        this.start_time = start_time;
        this.delivery_date = delivery_date;
    }

    public void setWorkshop_code(String workshop_code) {
        this.workshop_code = workshop_code;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    /**
     * The printed label is "RequestCollectiveModel", not this class's name.
     */
    @Override
    public String toString() {
        return "RequestCollectiveModel{" +
                "workshop_code='" + workshop_code + '\'' +
                ", start='" + start + '\'' +
                ", start_time='" + start_time + '\'' +
                ", delivery_date='" + delivery_date + '\'' +
                '}';
    }
}
