package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The invoice created or updated by driver/create-master-invoice or driver/update-master-invoice.
 * It is Serializable so it can go to the signing screen as an Intent extra.
 */
public class ResponseCreateMasterInvoiceModel implements Serializable {

    @SerializedName("ID")
    private String ID;

    @SerializedName("Number")
    private String Number;

    @SerializedName("Date")
    private String Date;

    public String getId() {
        return ID;
    }

    public String getNumber() {
        return Number;
    }

    public String getDate() {
        return Date;
    }
}
