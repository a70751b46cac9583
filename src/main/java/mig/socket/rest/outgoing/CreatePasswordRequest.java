/*
 * Request body for the "AddCredentials" action, serialized by RestClient through its @Expose
 * fields. The constructor copies the stored id and token key from AuthorisedPreference as they
 * are, without encrypting them. email, pin and pattern keep their initial values unless a caller
 * overwrites them.
 */
package mig.socket.rest.outgoing;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrofen.megoauth.AuthorisedPreference;

import java.util.ArrayList;

public class CreatePasswordRequest {
    @Expose
    @SerializedName("action")
    public String action = "AddCredentials";
    @Expose
    @SerializedName("email")
    public String email = "nokLn+MWjvaJit0gIAREAw==";
    @Expose
    @SerializedName("mewardid")
    public String mewardid;
    @Expose
    @SerializedName("tokenkey")
    public String tokenkey;

    @Expose
    @SerializedName("pin")
    public String pin="12345";
    @Expose
    @SerializedName("pattern")
    public String pattern="123443";


    @Expose
    @SerializedName("submit_answer")
    public ArrayList<SubmitAnswer> submit_answer;


    public CreatePasswordRequest(Context context)
    {
        AuthorisedPreference authorisedPreference=new AuthorisedPreference(context);
        mewardid=authorisedPreference.getMewardId();
        tokenkey=authorisedPreference.getTokenKey();

    }

}
