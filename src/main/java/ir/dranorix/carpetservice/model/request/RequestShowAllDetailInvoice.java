/*
 * Request body that names one workshop and one master invoice when asking for all detail rows.
 * Gson writes both values as JSON strings under the snake_case keys in the annotations.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestShowAllDetailInvoice {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("master_invoice_id")
    private String master_invoice_id;

    public RequestShowAllDetailInvoice(String workshop_code, String master_invoice_id) {
        this.workshop_code = workshop_code;
        this.master_invoice_id = master_invoice_id;
    }
}
