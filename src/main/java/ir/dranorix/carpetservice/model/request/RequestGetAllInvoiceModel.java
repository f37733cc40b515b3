/*
 * Request body for an invoice query. It carries a workshop code, a from date, a to date and a
 * customer id, all strings set once by the constructor. No date format or range order is checked.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestGetAllInvoiceModel implements Serializable
{
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    @SerializedName (value = "from_date")
    private String from_date;
    
    @SerializedName (value = "to_date")
    private String to_date;
    
    @SerializedName (value = "customer_id")
    private String customer_id;
    
    /**
     * Each argument is stored unchanged; a null customer_id or date is kept as null.
     */
    public RequestGetAllInvoiceModel (String workshop_code, String from_date, String to_date, String customer_id)
    {
        this.workshop_code = workshop_code;
        this.from_date = from_date;
        this.to_date = to_date;
        this.customer_id = customer_id;
    }
}
