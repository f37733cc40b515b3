/*
 * Gathers everything needed to show one invoice: company details, the master invoice list, the
 * detail rows, and subtotal data. Fields whose keys are missing stay null.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseShowAllFactorDetail implements Serializable {

    @SerializedName("companyDetail")
    private CompanyDetailModel companyDetail;
    /**
     * The explicit null matches the default, so a response without this key yields a null list,
     * not an empty one.
     */
    @SerializedName("masterInvoice")
    private List<ResponseUserMasterInvoiceModel> masterInvoice = null;

    @SerializedName("detailInvoice")
    private List<ResponseShowallDetailMasterInvoice> detailInvoice = null;

    /**
     * "DetailInvoiceSubTota" and "DetailInvoiceSubTotal" are two distinct JSON keys, each mapped
     * to its own type. Whichever key the response carries fills its field, and the other field
     * stays null.
     */
    @SerializedName("DetailInvoiceSubTota")
    private ResponseMasterInvoiceSubTotal DetailInvoiceSubTota;


    @SerializedName("DetailInvoiceSubTotal")
    private MasterInvoiceSubTotal DetailInvoiceSubTotal;

    public CompanyDetailModel getCompanyDetail() {
        return companyDetail;
    }

    public List<ResponseUserMasterInvoiceModel> getMasterInvoice() {
        return masterInvoice;
    }

    public List<ResponseShowallDetailMasterInvoice> getDetailInvoice() {
        return detailInvoice;
    }

    public ResponseMasterInvoiceSubTotal getDetailInvoiceSubTota() {
        return DetailInvoiceSubTota;
    }

    public MasterInvoiceSubTotal getDetailInvoiceSubTotal() {
        return DetailInvoiceSubTotal;
    }
}
