package ir.dranorix.carpetservice.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply envelope with a list payload, otherwise like BaseResponseModel. Gson fills data with an
 * ArrayList, which callers may pass on as Serializable.
 */
public class BaseResponseListModel<T> {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<T> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
