/*
 * Request body for the devices of one master invoice. The workshop code goes to the
 * BaseRequestModel constructor, and this class adds only the invoice id.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.model.BaseRequestModel;

public class RequestShowAllDeviceInvoice extends BaseRequestModel {
    /**
     * Held as an int, so Gson writes it as a JSON number, while the sibling request classes send
     * this id as a quoted string.
     */
    @SerializedName("master_invoice_id")
    private int master_invoice_id;

    public RequestShowAllDeviceInvoice(String workshopCode, int master_invoice_id) {
        super(workshopCode);
        this.master_invoice_id = master_invoice_id;
    }

    public int getMaster_invoice_id() {
        return master_invoice_id;
    }

    public void setMaster_invoice_id(int master_invoice_id) {
        this.master_invoice_id = master_invoice_id;
    }
}
