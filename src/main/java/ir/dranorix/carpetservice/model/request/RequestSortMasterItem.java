/*
 * One master-invoice ordering entry, an id plus an integer sort index, sent under the keys "ID"
 * and "SortIndex".
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestSortMasterItem {

    @SerializedName("ID")
    private  String ID;
    @SerializedName("SortIndex")
    private  int SortIndex;

    public RequestSortMasterItem(String ID, int sortIndex) {
        this.ID = ID;
        SortIndex = sortIndex;
    }
}
