/*
 * Carries login credentials, a workshop code and an fbs_token. The request can go out as a Gson
 * object using the annotated keys, or as the map from getHashMapToRequest. Both forms use the same
 * four key names.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class RequestLoginModel implements Serializable {
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("workshop_code")
    private String workshop_code;


    /**
     * The token is not a constructor argument; it only changes through setFbs_token.
     */
    @SerializedName("fbs_token")
    private String fbs_token;




    public RequestLoginModel(String username, String password, String workshop_code) {
        this.username = username;
        this.password = password;
        this.workshop_code = workshop_code;
        // The token starts as a fixed literal. Call setFbs_token before building the request if a
        // real token must be sent.
        this.fbs_token="asdasD";

    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWorkshop_code() {
        return workshop_code;
    }

    public void setWorkshop_code(String workshop_code) {
        this.workshop_code = workshop_code;
    }

    public String getFbs_token() {
        return fbs_token;
    }

    public void setFbs_token(String fbs_token) {
        this.fbs_token = fbs_token;
    }

    public HashMap getHashMapToRequest() {
        HashMap hashMap = new HashMap();
        hashMap.put("username", username);
        hashMap.put("password", password);
        hashMap.put("workshop_code", workshop_code);
        hashMap.put("fbs_token", fbs_token);

        return hashMap;
    }

    /**
     * The text starts with "LoginRequestModel", not the class name, which matters when searching
     * logs for it.
     */
    @Override
    public String toString() {
        return "LoginRequestModel{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", workshop_code='" + workshop_code + '\'' +
                ", fbs_token='" + fbs_token + '\'' +
                '}';
    }


}
