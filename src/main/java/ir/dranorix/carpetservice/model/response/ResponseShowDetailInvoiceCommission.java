/*
 * Holds one commission row for an invoice: the item title, the commission basis, the master
 * commission title, the price and the discount percent.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseShowDetailInvoiceCommission {

    @SerializedName("StuffTitle")
    private String StuffTitle;
    @SerializedName("CommissionBasisTitle")
    private String CommissionBasisTitle;
    @SerializedName("MasterCommissionTitle")
    private String MasterCommissionTitle;
    /**
     * Price and discount come back as raw text, with none of the rounding that
     * ResponsePriceDetailModel applies.
     */
    @SerializedName("Price")
    private String Price;
    @SerializedName("DiscountPercent")
    private String DiscountPercent;

    public String getStuffTitle() {
        return StuffTitle;
    }

    public String getCommissionBasisTitle() {
        return CommissionBasisTitle;
    }

    public String getMasterCommissionTitle() {
        return MasterCommissionTitle;
    }

    public String getPrice() {
        return Price;
    }

    public String getDiscountPercent() {
        return DiscountPercent;
    }
}
