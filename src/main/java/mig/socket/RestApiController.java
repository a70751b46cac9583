/*
 * Sends request beans to fixed remote endpoints through a RestClient, which this controller
 * creates with itself as the callback. Replies come back through onResponseObtained or
 * onErrorObtained. The controller dismisses any progress dialog and then passes the result to the
 * caller's Response unchanged. The type given at construction is handed to every Communicate call,
 * so all requests made through one controller are reported under that same id. Only the two
 * getCreatePassword overloads call the progress hook; the makemebasedRequest overloads skip it.
 */
package mig.socket;

import android.app.Dialog;
import android.content.Context;

import com.syrofen.megoauth.AuthorisedPreference;

import java.lang.ref.WeakReference;

import mig.Utility.Utility;
import mig.app.forgetpassword.bean.Otp_Request;
import mig.app.forgetpassword.bean.Security_Request;
import mig.app.forgetpassword.bean.Send_OTP_REQUEST;
import mig.app.forgetpassword.bean.Update_password_request;
import mig.app.forgetpassword.bean.Validate_Otp_Request;
import mig.app.forgetpassword.bean.Validating_OTP_Request;
import mig.socket.rest.outgoing.BasicSetupRequest;
import mig.socket.rest.outgoing.CreatePasswordRequest;

public class RestApiController implements Response {
    private boolean isProgressShow;
    private AuthorisedPreference authorisedPreference;
    public static int PASSWORDCREATE = 1;
    private Dialog dialog_advance;
    private RestClient client;
    private Response response;
    private int responseType;
    private String BASE_EXTENSION = "me_base/MeBase/mebase/";
    private String CART_EXTENSION = "me_base/MeBaseProductInventory/productStock";

    private String URL = "https://api.example/app_lock/AppLock/applock";
    private String URLUSER = "https://api.example/me_users/MeUser/meuser/";
    private String CART_URL = "http://dev.example/me_base/MeBaseProductInventory/productStock";
    /**
     * Held weakly so the controller does not keep an Activity alive; it is read once, right away,
     * to build the RestClient.
     */
    private WeakReference<Context> contxt;
    private static boolean ISFILTERHONLINE = true;

    /**
     * Ids a caller can pass as the type; the same value comes back as the id in both callbacks.
     */
    public static final int REG = 25, SAVE = 26, VDID = 28, SERE = 30, VAOT = 31, UPRE = 32, OTPRE = 33;

    /**
     * Both the response and the type are fixed for this instance's lifetime; a different id needs
     * a new controller.
     */
    public RestApiController(final Context context, final Response response,
                             int type, boolean isProgressShow) {
        contxt = new WeakReference<Context>(context);
        this.response = response;
        this.responseType = type;
        client = new RestClient(contxt.get(), this);
        this.isProgressShow = isProgressShow;
    }

    public RestApiController(final Context context, final Response response, int type) {
        // Defaults isProgressShow to true.
        this(context, response, type, true);
    }

    public void getCreatePassword(final CreatePasswordRequest request) {
        HandleProgressShow();
        client.Communicate(URL, request, responseType);
    }

    // For Basic setup passing
    public void getCreatePassword(final BasicSetupRequest request) {
        HandleProgressShow();

        // Unlike every other request method here, this bean goes to the user endpoint rather than
        // URL.
        client.Communicate(URLUSER, request, responseType);
    }

    public void makemebasedRequest(Security_Request request) {
        client.Communicate(URL, request, responseType);
        System.out.println("RestApiController.makemebasedRequest");
    }

    public void makemebasedRequest(Send_OTP_REQUEST request) {
        client.Communicate(URL, request, responseType);
        System.out.println("RestApiController.makemebasedRequest");
    }

    public void makemebasedRequest(Validating_OTP_Request request) {
        client.Communicate(URL, request, responseType);
        System.out.println("RestApiController.makemebasedRequest");
    }

    public void makemebasedRequest(Validate_Otp_Request request) {
        client.Communicate(URL, request, responseType);
        System.out.println("RestApiController.makemebasedRequest");
    }

    public void makemebasedRequest(Update_password_request request) {
        client.Communicate(URL, request, responseType);
        System.out.println("RestApiController.makemebasedRequest");
    }

    public void makemebasedRequest(Otp_Request request) {
        client.Communicate(URL, request, responseType);
        System.out.println("RestApiController.makemebasedRequest");
    }

    @Override
    public void onResponseObtained(final Object object, final int id,
                                   final boolean isFromCache) {
        cancelProgressDialog();
        // RestClient always passes false for isFromCache, so callers never see true through this
        // path.
        response.onResponseObtained(object, id, isFromCache);
    }

    @Override
    public void onErrorObtained(final String error, final int id) {
        cancelProgressDialog();
        // When the device is offline, error is the literal "noconnection", delivered synchronously
        // from within the request call.
        response.onErrorObtained(error, id);
    }

    private void startProgressDialog(final String message) {
    }

    private void cancelProgressDialog() {
        try {
            // The field is nulled after dismissal, so a second call is a no-op; any exception from
            // dismissing is only logged through Utility.printDevMode.
            if (dialog_advance != null && dialog_advance.isShowing()) {
                dialog_advance.dismiss();
                dialog_advance = null;
            }

        } catch (Exception exception) {

            Utility.printDevMode(exception);
        }

    }

    private void HandleProgressShow() {
    }

    public void HandleProgressCancel() {
        // This dismisses only when isProgressShow was set, and unlike cancelProgressDialog it
        // leaves the field set.
        if (isProgressShow) {
            if (dialog_advance != null)
                dialog_advance.dismiss();
        }
    }

}
