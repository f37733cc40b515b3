package ir.dranorix.carpetservice.model;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.model.response.ResponsePermissions;

import java.util.List;

/**
 * Reply of auth/login. Only the user data under "data" is read; it is kept in Utility.userData.
 */
public class Login {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The logged-in user: the token (sent back later as "Bearer token"), the user name and the
     * permission rows, the same rows driver/show-driver-permission returns.
     */
    public static class Data {

        @SerializedName("token")
        private String token;

        @SerializedName("username")
        private String username;

        @SerializedName("permissions")
        private List<ResponsePermissions> permissions;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public List<ResponsePermissions> getPermissions() {
            return permissions;
        }
    }
}
