/*
 * Request body that attaches a signature string to a master invoice. The workshop code is read
 * from the application context when the object is built, and there are no accessors, so only Gson
 * reads the three fields.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

public class RequestSetMasterInvoiceSignature {
    @SerializedName("workshop_code")
    private String workshop_code;

    @SerializedName("signature")
    private String signature;

    @SerializedName("master_invoice_id")
    private String master_invoice_id;

    /**
     * The signature is stored exactly as passed; any encoding must be done by the caller before it
     * gets here.
     */
    public RequestSetMasterInvoiceSignature(String signature, String master_invoice_id) {
        this.workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
        this.signature = signature;
        this.master_invoice_id = master_invoice_id;
    }
}
