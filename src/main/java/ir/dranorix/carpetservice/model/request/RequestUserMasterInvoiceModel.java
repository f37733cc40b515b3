/*
 * Request body for a user's master invoices, carrying a workshop code, start and start_time
 * strings, and a from/to date range. Every value is set once by the constructor and sent as a JSON
 * string.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestUserMasterInvoiceModel implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("start")
    private String start;
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("from_date")
    private String from_date;
    @SerializedName("to_date")
    private String to_date;

    /**
     * All five parameters are Strings in the same order as the fields, so swapping two arguments
     * still compiles but sends the wrong values.
     */
    public RequestUserMasterInvoiceModel(String workshop_code, String start, String start_time, String from_date, String to_date) {
        this.workshop_code = workshop_code;
        this.start = start;
        this.start_time = start_time;
        this.from_date = from_date;
        this.to_date = to_date;
    }
}
