/*
 * Request body for "UpdateCredentials". The constructor sets the action and reads mewardid and
 * tokenkey from AuthorisedPreference. email, pin and pattern start from field initializers and
 * submit_answer starts null, so a caller sending real credentials must overwrite all four before
 * Gson serializes them.
 */
package mig.app.forgetpassword.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrofen.megoauth.AuthorisedPreference;

import java.util.ArrayList;

import mig.socket.rest.outgoing.SubmitAnswer;

public class Update_password_request {


    @SerializedName("action")
    @Expose
    public String action;


    @SerializedName("email")
    @Expose
    public String email="nokLn+MWjvaJit0gIAREAw==";

    @SerializedName("pin")
    @Expose
    public String pin="12345";

    @SerializedName("pattern")
    @Expose
    public String pattern="123443";

    /**
     * Holds SubmitAnswer entries; nothing in this class creates the list, so it stays null until a
     * caller assigns one.
     */
    @SerializedName("submit_answer")
    @Expose
    public ArrayList<SubmitAnswer> submit_answer;

    @SerializedName("tokenkey")
    @Expose
    public String tokenkey;


    @SerializedName("mewardid")
    @Expose
    public String mewardid;


    public Update_password_request(Context ctx)
    {
        action = "UpdateCredentials";



        AuthorisedPreference sharedPrefTapsS = new AuthorisedPreference(ctx);

        mewardid = sharedPrefTapsS.getMewardId();
        tokenkey = sharedPrefTapsS.getTokenKey();

    }


}
