/*
 * Request body for the detail rows of one master invoice. The workshop code comes from Utility at
 * construction, and the caller passes the invoice id and the show_price flag.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestShowallFactorDetail implements Serializable {
    @SerializedName("workshop_code")
    private String workshopCode ;
    @SerializedName("master_invoice_id")
    private String masterInvoice_id ;
    @SerializedName("show_price")
    private boolean showPrice ;

    {
        // Runs before the constructor body on every new, so callers never pass the workshop code.
        // Java deserialization skips this block and restores the saved value.
        workshopCode = Utility.getWorkShop(MyApplication.getAppContext());
    }

    public RequestShowallFactorDetail(String masterInvoice_id, boolean showPrice) {
        this.masterInvoice_id = masterInvoice_id;
        this.showPrice = showPrice;
    }
}
