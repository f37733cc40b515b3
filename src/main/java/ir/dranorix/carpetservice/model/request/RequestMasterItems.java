/*
 * Top-level body that groups a customer id and workshop code with a list of detail lines. Each
 * RequestMasterItemsDetailModel line can carry its own nested services and problems. The empty
 * constructor lets Gson or a caller create the object first and fill it later through the setters.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestMasterItems implements Serializable {
    /**
     * Starts as null; Gson skips null fields by default, so the "detail" key is missing until a
     * list is set.
     */
    @SerializedName("detail")
    private List<RequestMasterItemsDetailModel> detail = null;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("workshop_code")
    private String workshop_code;

    public RequestMasterItems() {
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * request.
     */
    public RequestMasterItems(String customer_id, String workshop_code, List<RequestMasterItemsDetailModel> detail) {
        this.customer_id = customer_id;
        this.workshop_code = workshop_code;
        this.detail = detail;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getWorkshop_code() {
        return workshop_code;
    }

    public void setWorkshop_code(String workshop_code) {
        this.workshop_code = workshop_code;
    }

    public List<RequestMasterItemsDetailModel> getDetail() {
        return detail;
    }

    public void setDetail(List<RequestMasterItemsDetailModel> detail) {
        this.detail = detail;
    }
}
