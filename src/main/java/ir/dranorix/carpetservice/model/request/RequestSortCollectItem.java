/*
 * One ordering entry pairing an item id with its sort index. Gson writes them under "ID" and
 * "SortIndex", with the index as a JSON number.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestSortCollectItem {
    @SerializedName("ID")
    private  String ID;
    @SerializedName("SortIndex")
    private  int SortIndex;

    public RequestSortCollectItem(String ID, int sortIndex) {
        this.ID = ID;
        SortIndex = sortIndex;
    }
}
