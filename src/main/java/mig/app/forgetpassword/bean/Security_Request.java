/*
 * Request body for checking a security answer. Gson writes each @Expose field under its
 * @SerializedName key. The constructor fixes action to "ValidateSecurity" and copies the stored
 * mewardid and tokenkey from AuthorisedPreference. The caller must set email, question_id,
 * security_question and security_answer before the object is serialized.
 */
package mig.app.forgetpassword.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrofen.megoauth.AuthorisedPreference;

public class Security_Request {
    @SerializedName("action")
    @Expose
    public String action;


    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("question_id")
    @Expose
    public String question_id;

    @SerializedName("tokenkey")
    @Expose
    public String tokenkey;

    @SerializedName("security_question")
    @Expose
    public String security_question;


    @SerializedName("security_answer")
    @Expose
    public String security_answer;


    @SerializedName("mewardid")
    @Expose
    public String mewardid;



    public Security_Request(Context ctx)
    {
        action = "ValidateSecurity";

        AuthorisedPreference sharedPrefTapsS = new AuthorisedPreference(ctx);

        mewardid = sharedPrefTapsS.getMewardId();
        tokenkey = sharedPrefTapsS.getTokenKey();

    }


}
