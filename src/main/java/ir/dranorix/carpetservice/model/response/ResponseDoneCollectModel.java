/*
 * Wraps the single "datareturn" string that the server sends back after a collection is marked
 * done.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseDoneCollectModel {
    @SerializedName("datareturn")
    private String datareturn;

    public String getDatareturn() {
        return datareturn;
    }
}
