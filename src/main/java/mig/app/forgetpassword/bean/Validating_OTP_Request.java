/*
 * Request body for "ValidateOTP". The constructor sets the action and loads mewardid and tokenkey
 * from AuthorisedPreference. email and otpcode keep their field initializers until the caller
 * replaces them with the user's address and the code they entered.
 */
package mig.app.forgetpassword.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrofen.megoauth.AuthorisedPreference;

public class Validating_OTP_Request {


    @SerializedName("action")
    @Expose
    public String action;


    @SerializedName("email")
    @Expose
    public String email ="nokLn+MWjvaJit0gIAREAw==";


    @SerializedName("tokenkey")
    @Expose
    public String tokenkey;


    @SerializedName("otpcode")
    @Expose
    public String otpcode = "421572";


    @SerializedName("mewardid")
    @Expose
    public String mewardid;


    public Validating_OTP_Request(Context ctx)
    {
        action = "ValidateOTP";

        AuthorisedPreference sharedPrefTapsS = new AuthorisedPreference(ctx);

        mewardid = sharedPrefTapsS.getMewardId();
        tokenkey = sharedPrefTapsS.getTokenKey();

    }


}
