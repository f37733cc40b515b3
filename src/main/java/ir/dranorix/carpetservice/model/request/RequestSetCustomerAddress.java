/*
 * Request body that links a master invoice to an address id, along with the workshop code. All
 * three values are strings with getters and setters, and the constructor reads the workshop code
 * from the application context.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestSetCustomerAddress implements Serializable {
    @SerializedName("workshop_code")
    private String workshopCode ;

    @SerializedName("master_invoice_id")
    private String masterInvoiceId;

    @SerializedName("address_id")
    private String addressId;

    /**
     * Both ids are stored as given, with no check for null or empty values, so the caller must
     * pass ids that already exist.
     */
    public RequestSetCustomerAddress(String masterInvoiceId, String addressId) {
        this.workshopCode = Utility.getWorkShop(MyApplication.getAppContext());
        this.masterInvoiceId = masterInvoiceId;
        this.addressId = addressId;
    }

    public String getWorkshopCode() {
        return workshopCode;
    }

    /**
     * Replaces the code read from the application context, for example to target a different
     * workshop.
     */
    public void setWorkshopCode(String workshopCode) {
        this.workshopCode = workshopCode;
    }

    public String getMasterInvoiceId() {
        return masterInvoiceId;
    }

    public void setMasterInvoiceId(String masterInvoiceId) {
        this.masterInvoiceId = masterInvoiceId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
