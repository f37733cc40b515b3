/*
 * Request body for a password change. It carries the current password, the new password, its
 * confirmation and the workshop code under the JSON keys shown. All four values are set through
 * the constructor and can be replaced one at a time by the setters. Nothing here checks that the
 * new password and its confirmation match.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestChangePasswordModel implements Serializable
{
    @SerializedName (value = "current_password")
    private String current_password;
    
    @SerializedName (value = "password")
    private String password;
    
    @SerializedName (value = "password_confirmation")
    private String password_confirmation;
    
    @SerializedName (value = "workshop_code")
    private String workshop_code;
    
    
    /**
     * Arguments are stored exactly as given; null or empty values are kept unchanged.
     */
    public RequestChangePasswordModel (String current_password, String password, String password_confirmation, String workshop_code)
    {
        this.current_password = current_password;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.workshop_code = workshop_code;
    }
    
    public void setCurrent_password (String current_password)
    {
        this.current_password = current_password;
    }
    
    public void setPassword (String password)
    {
        this.password = password;
    }
    
    public void setPassword_confirmation (String password_confirmation)
    {
        this.password_confirmation = password_confirmation;
    }
    
    public void setWorkshop_code (String workshop_code)
    {
        this.workshop_code = workshop_code;
    }
    
    @Override
    public String toString ()
    {
        // Builds a text form listing all four fields, including both password values, each quoted;
        // a null field prints as null.
        return "RequestChangePasswordModel{" +
                "current_password='" + current_password + '\'' +
                ", password='" + password + '\'' +
                ", password_confirmation='" + password_confirmation + '\'' +
                ", workshop_code='" + workshop_code + '\'' +
                '}';
    }
}
