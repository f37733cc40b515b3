package ir.dranorix.carpetservice.controller;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a non-2xx reply's error body, e.g. {"msg":"..."}. Callers parse
 * response.errorBody() into it and toast getMsg().
 */
public class ExceptionMessage {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
