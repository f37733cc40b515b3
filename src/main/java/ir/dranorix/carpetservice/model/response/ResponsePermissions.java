/*
 * Holds one permission row for a user account, pairing a menu ID with an allow flag. Only those
 * two values have getters.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponsePermissions implements Serializable {

    @SerializedName("UserAccountID")
    private String UserAccountID;
    @SerializedName("UserName")
    private String UserName;
    @SerializedName("PermissionMenuID")
    private String PermissionMenuID;
    /**
     * The flag stays a string, so callers test permission by comparing text rather than a boolean.
     */
    @SerializedName("Allow")
    private String Allow;
    /**
     * Title, PermissionTypeTitle, UserAccountID and UserName are filled during deserialization but
     * have no getter in this class.
     */
    @SerializedName("Title")
    private String Title;
    @SerializedName("PermissionTypeTitle")
    private String PermissionTypeTitle;


    public String getPermissionMenuID() {
        return PermissionMenuID;
    }

    public String getAllow() {
        return Allow;
    }
}
