/*
 * Request body that identifies a customer by id along with the workshop code. The code is read
 * from the application context at construction and can be replaced later with setWorkshop_code.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.io.Serializable;

public class RequestSelectCustomerModel implements Serializable {
    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("workshop_code")
    private String workshop_code;

    /**
     * The workshop code is captured when the object is built, so a changed stored workshop needs a
     * new instance or a call to setWorkshop_code.
     */
    public RequestSelectCustomerModel(String customerId) {
        this.customerId = customerId;
        this.workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getWorkshop_code() {
        return workshop_code;
    }

    public void setWorkshop_code(String workshop_code) {
        this.workshop_code = workshop_code;
    }

    /**
     * customerId is printed without quotes while workshop_code is quoted, so a null id prints as
     * null and an empty id prints as nothing.
     */
    @Override
    public String toString() {
        return "RequestSelectCustomerModel{" +
                "customerId=" + customerId +
                ", workshop_code='" + workshop_code + '\'' +
                '}';
    }
}
