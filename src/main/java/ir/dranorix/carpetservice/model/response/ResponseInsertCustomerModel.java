/*
 * Wraps the single "datareturn" string that the server returns after a customer is inserted.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseInsertCustomerModel {
    @SerializedName("datareturn")
    private String datareturn;

    public String getDatareturn() {
        return datareturn;
    }
}
