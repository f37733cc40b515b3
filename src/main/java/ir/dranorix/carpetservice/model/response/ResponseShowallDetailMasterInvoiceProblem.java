/*
 * Gson target for one problem entry in an invoice detail response, filling ID and ProblemTitle
 * from JSON keys of the same names and exposing both through getters and setters.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseShowallDetailMasterInvoiceProblem implements Serializable {
    public String getID() { return ID; }
    public void setID(String value) { this.ID = value; }

    public String getProblemTitle() { return ProblemTitle; }
    public void setProblemTitle(String value) { this.ProblemTitle = value; }

    @SerializedName("ID")
    private String ID;

    @SerializedName("ProblemTitle")
    private String ProblemTitle;
}
