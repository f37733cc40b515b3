/*
 * Gson target for one service line in an invoice detail response: ID, StuffTitle and Price are
 * read from JSON keys of the same names, and Price stays a string, so callers must parse it
 * themselves.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseShowallDetailMasterInvoiceService implements Serializable {
    public String getStuffTitle() {
        return StuffTitle;
    }

    public String getID() { return ID; }
    public void setID(String value) { this.ID = value; }

    public String getPrice() { return Price; }
    public void setPrice(String value) { this.Price = value; }

    @SerializedName("ID")
    private String ID;
    @SerializedName("StuffTitle")
    private String StuffTitle;
    @SerializedName("Price")
    private String Price;
}
