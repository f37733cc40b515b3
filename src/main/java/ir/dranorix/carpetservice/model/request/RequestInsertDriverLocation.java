/*
 * Holds a driver's position as latitude and longitude strings, together with a workshop code, for
 * Gson to turn into a request body. Unlike most request models in this package, it takes the
 * workshop code from the caller instead of reading it from the application context.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestInsertDriverLocation implements Serializable {
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("lat")
    private String latitude;
    /**
     * The wire keys are "lat" and "long", not the field names, so code that reads the JSON must
     * use those keys.
     */
    @SerializedName("long")
    private String longtitude;

    /**
     * Values are stored exactly as passed, with no parsing or range check, so the caller must
     * format the coordinates as the server expects.
     */
    public RequestInsertDriverLocation(String workshop_code, String latitude, String longtitude) {
        this.workshop_code = workshop_code;
        this.latitude = latitude;
        this.longtitude = longtitude;
    }

    public String getWorkshop_code() {
        return workshop_code;
    }

    public void setWorkshop_code(String workshop_code) {
        this.workshop_code = workshop_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    @Override
    public String toString() {
        return "RequestInsertDriverLocation{" +
                "workshop_code='" + workshop_code + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longtitude='" + longtitude + '\'' +
                '}';
    }
}
