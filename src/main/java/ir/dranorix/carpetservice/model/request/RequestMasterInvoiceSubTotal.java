/*
 * Request body carrying a master invoice id plus the workshop code read from the application
 * context at construction. There are no accessors, so only Gson reads the fields.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestMasterInvoiceSubTotal {
    @SerializedName("workshop_code")
    private String workshop_code;

    @SerializedName("master_invoice_id")
    private String master_invoice_id;


    public RequestMasterInvoiceSubTotal(String master_invoice_id) {
        this.workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
        this.master_invoice_id = master_invoice_id;
    }

}
