/*
 * Request body that asks the server to send a one-time code. The constructor sets action to
 * "SendOTP" and loads mewardid and tokenkey from AuthorisedPreference. The caller must fill email
 * before Gson serializes the exposed fields.
 */
package mig.app.forgetpassword.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrofen.megoauth.AuthorisedPreference;

public class Send_OTP_REQUEST {


    @SerializedName("action")
    @Expose
    public String action;


    @SerializedName("email")
    @Expose
    public String email;


    @SerializedName("tokenkey")
    @Expose
    public String tokenkey;



    @SerializedName("mewardid")
    @Expose
    public String mewardid;



    public Send_OTP_REQUEST(Context ctx)
    {
        action = "SendOTP";

        AuthorisedPreference sharedPrefTapsS = new AuthorisedPreference(ctx);

        mewardid = sharedPrefTapsS.getMewardId();
        tokenkey = sharedPrefTapsS.getTokenKey();

    }


}
