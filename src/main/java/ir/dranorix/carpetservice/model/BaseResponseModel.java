package ir.dranorix.carpetservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope with one payload. status is "success" when the call did what was asked, and msg
 * is the text shown to the user.
 */
public class BaseResponseModel<T> {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
