/*
 * Request body holding a workshop code and a master invoice id. Both are fixed at construction and
 * have no accessors, so only reflection-based writers such as Gson ever read them.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestShowDetailInvoiceCommission implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("master_invoice_id")
    private String master_invoice_id;

    public RequestShowDetailInvoiceCommission(String workshop_code, String master_invoice_id) {
        this.workshop_code = workshop_code;
        this.master_invoice_id = master_invoice_id;
    }
}
