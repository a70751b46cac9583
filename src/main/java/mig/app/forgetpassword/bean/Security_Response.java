package mig.app.forgetpassword.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply; status is "true" on success.
 */
public class Security_Response {
    @SerializedName("status")
    @Expose
    public String status;
}
