/*
 * Holds an invoice's summary figures, namely discount percent and price, VAT percent, sum,
 * quantity and total, each as an unparsed string. No arithmetic happens here, so the totals are
 * exactly what the server computed.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseMasterInvoiceSubTotal implements Serializable {
    @SerializedName("DiscountPrice")
    private String DiscountPrice;

    public String getDiscountPercent() {
        return DiscountPercent;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public String getValueAddedTaxPercent() {
        return ValueAddedTaxPercent;
    }

    public String getSumPrice() {
        return SumPrice;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    /**
     * These fields are declared after the getters, which changes nothing for Java or for
     * annotation-based JSON mapping, because each key is bound by its annotation.
     */
    @SerializedName("DiscountPercent")
    private String DiscountPercent;
    @SerializedName("ValueAddedTaxPercent")
    private String ValueAddedTaxPercent;
    @SerializedName("SumPrice")
    private String SumPrice;
    @SerializedName("Quantity")
    private String Quantity;
    @SerializedName("TotalPrice")
    private String TotalPrice;



}
