/*
 * Request body for the user endpoint, serialized by RestClient through its @Expose fields. All
 * fields default to "NA", except action and type, which are fixed values. The constructor reads
 * the stored id and token key from AuthorisedPreference. It encrypts those two values, the literal
 * "email" and the given address, and stores them in mewardid, tokenkey, registrationmode and
 * anonymous_email. Every other field keeps its default.
 */
package mig.socket.rest.outgoing;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrofen.encryption.Encrypter;
import com.syrofen.megoauth.AuthorisedPreference;

/**
 * Basic Setup Request Bean to be sent to me based
 */

public final class BasicSetupRequest {

    @Expose
    @SerializedName("action")
    public String action = "UnregisterUpdation";
    @Expose
    @SerializedName("firstname")
    public String firstname = "NA";
    @Expose
    @SerializedName("lastname")
    public String lastname = "NA";
    @Expose
    @SerializedName("channel")
    public String channel = "NA";
    @Expose
    @SerializedName("anonymous_email")
    public String anonymous_email = "NA";
    @Expose
    @SerializedName("password")
    public String password = "NA";
    @Expose
    @SerializedName("agegroup")
    public String agegroup = "NA";
    @Expose
    @SerializedName("gender")
    public String gender = "NA";
    @Expose
    @SerializedName("mewardid")
    public String mewardid = "NA";
    @Expose
    @SerializedName("tokenkey")
    public String tokenkey = "NA";
    @Expose
    @SerializedName("type")
    public String type = "Registration";
    @Expose
    @SerializedName("user_type")
    public String user_type = "NA";
    @Expose
    @SerializedName("registrationmode")
    public String registrationmode = "NA";
    /**
     * The constructor never sets this field, so it is sent as "NA" unless a caller changes it.
     */
    @Expose
    @SerializedName("encript_email")
    public String encript_email="NA";

    /**
     * The email passed in is stored only in encrypted form; the plain value is not kept in any
     * field.
     */
    public BasicSetupRequest(Context context, String email) {

        AuthorisedPreference authorisedPreference = new AuthorisedPreference(context);
        Encrypter.encrypt(context, authorisedPreference.getMewardId());
        this.mewardid = Encrypter.encrypt(context, authorisedPreference.getMewardId());
        this.tokenkey = Encrypter.encrypt(context, authorisedPreference.getTokenKey());
        System.out.println("BasicSetupRequest.BasicSetupRequest check value cal main auth");
        this.registrationmode = Encrypter.encrypt(context, "email");
        this.anonymous_email = Encrypter.encrypt(context, email);

    }
}
