/*
 * Models one invoice line item: its ID, its parent invoice ID, quantity, meter size, unit price,
 * sum and item title. It also holds nested lists of services and problems and an embedded master
 * invoice object. ResponsePlayList and ResponseShowAllFactorDetail both hold lists of these rows.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseShowallDetailMasterInvoice  implements Serializable {
    @SerializedName("ID")
    private String ID;
    @SerializedName("MasterInvoiceID")
    private String MasterInvoiceID;

    /**
     * The service and problem lists are null when their keys are missing, so callers need a null
     * check before looping.
     */
    @SerializedName("service")
    private List<ResponseShowallDetailMasterInvoiceService> service = null;

    @SerializedName("problem")
    private List<ResponseShowallDetailMasterInvoiceProblem> problem = null;

    /**
     * Each row can carry its own copy of the parent invoice, separate from MasterInvoiceID, which
     * holds only the ID.
     */
    @SerializedName("masterInvoice")
    private ResponseUserMasterInvoiceModel masterInvoice = null;
    @SerializedName("Quantity")
    private String Quantity;
    /**
     * Meter size and prices are returned as received, with no rounding or trimming, unlike the
     * getters in ResponsePriceDetailModel.
     */
    @SerializedName("MeterSize")
    private String MeterSize;
    @SerializedName("Price")
    private String Price;
    @SerializedName("SumPrice")
    private String SumPrice;
    @SerializedName("StuffTitle")
    private String StuffTitle;

    public String getID() {
        return ID;
    }

    public String getMasterInvoiceID() {
        return MasterInvoiceID;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getMeterSize() {
        return MeterSize;
    }

    public String getPrice() {
        return Price;
    }

    public String getSumPrice() {
        return SumPrice;
    }

    public String getStuffTitle() {
        return StuffTitle;
    }

    public List<ResponseShowallDetailMasterInvoiceService> getService() {
        return service;
    }

    public List<ResponseShowallDetailMasterInvoiceProblem> getProblem() {
        return problem;
    }

    public ResponseUserMasterInvoiceModel getMasterInvoice() {
        return masterInvoice;
    }
}
