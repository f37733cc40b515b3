/*
 * Builds the body for creating a user account. The mobile number, name, person type, address and
 * quarter come from the caller. The password is generated as a base-32 string of at most 26
 * digits, since 130 bits at 5 bits per digit is 26. The workshop code is read from the application
 * context, and coordinates, friendship type and reference code are fixed at "0". There are no
 * accessors, so only Gson's reflection reads the fields.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RequestInsertUserModel {
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("password")
    private String password;
    @SerializedName("name")
    private String name;
    @SerializedName("person_type")
    private String person_type;
    @SerializedName("full_address")
    private String full_address;
    /**
     * quarter_id is an int, so it goes out as a JSON number, unlike the string ids used by the
     * other request models here.
     */
    @SerializedName("quarter_id")
    private int quarter_id;
    @SerializedName("workshop_code")
    private String workshop_code;
    @SerializedName("lat")
    private String lat;
    @SerializedName("long")
    private String Long;
    @SerializedName("friendship_type")
    private String friendship_type;
    @SerializedName("reference_code")
    private String reference_code;

    /**
     * The generated password is kept only in this object; there is no getter, so a caller that
     * needs it must read the serialized body.
     */
    public RequestInsertUserModel(String mobile, String name, String person_type, String full_address, int quarter_id) {
        this.mobile = mobile;
        // The password is a random one (130 bits from SecureRandom), not the mobile number, so
        // knowing the number does not open the account.
        this.password = new BigInteger(130, new SecureRandom()).toString(32);
        this.name = name;
        this.person_type = person_type;
        this.full_address = full_address;
        this.quarter_id = quarter_id;
        // Reads the workshop code at construction time, the same way the other request models in
        // this package do.
        this.workshop_code = Utility.getWorkShop(MyApplication.getAppContext());
        this.lat = "0";
        this.Long = "0";
        // friendship_type and reference_code are always sent as "0", since no constructor
        // parameter or setter changes them.
        this.friendship_type = "0";
        this.reference_code = "0";
    }
}
