// Stand-in for the helper SDK (outside code): its REST controller, built like the app's own
// mig.socket.RestApiController (Gson bean with @Expose fields, Volley JsonObjectRequest POST on the
// auth SDK's queue). Every request goes to one endpoint with an "action" field. The host is a
// setting: Java system property "megohelper.base", else preference "megohelper"/"base_url", else
// https://api.example/ (the code's own host).
package com.syrofen.megohelper.socket;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.GsonBuilder;
import com.syrofen.megoauth.MegoAuthorizer;
import com.syrofen.megohelper.Handler.Utility;
import com.syrofen.megohelper.rest.outgoing.FaqRequest;
import com.syrofen.megohelper.rest.outgoing.FeedbackRequest;
import com.syrofen.megohelper.rest.outgoing.HelpRequest;
import com.syrofen.megohelper.rest.outgoing.HelperRequest;
import com.syrofen.megohelper.rest.outgoing.ModuleHelperDataStatusRequest;
import com.syrofen.megohelper.rest.outgoing.RatingReviewRequest;
import com.syrofen.megohelper.rest.outgoing.SurveySubmitHistoryRequest;
import com.syrofen.megohelper.rest.outgoing.TutorialRequest;
import com.syrofen.megohelper.userFAQ.UserFAQRequest;
import com.syrofen.megohelper.userSurvey.SurveyMenuRequest;
import com.syrofen.megohelper.userSurvey.SurveyRequest;

import org.json.JSONObject;

public class RestApiController {
    public static final String EXTENSION = "me_helper/MeHelper/mehelper";
    private final Context context;
    private final Response response;
    private final int type;

    public RestApiController(Context context, Response response, int type, boolean isProgressShow) {
        this.context = context;
        this.response = response;
        this.type = type;
    }

    public RestApiController(Context context, Response response, int type) {
        this(context, response, type, true);
    }

    public static String baseUrl(Context context) {
        String base = System.getProperty("megohelper.base");
        if (base == null) {
            base = context.getSharedPreferences("megohelper", Context.MODE_PRIVATE)
                    .getString("base_url", "https://api.example/");
        }
        return base.endsWith("/") ? base : base + "/";
    }

    public void makeHelpRequest(HelpRequest r) { send("Help", r); }
    public void makeTutorialRequest(TutorialRequest r) { send("Tutorial", r); }
    public void makeModuleDataStatusRequest(ModuleHelperDataStatusRequest r) { send("ModuleStatus", r); }
    public void makeFeedBackRequest(FeedbackRequest r) { send("FeedbackConfig", r); }
    /** Sends the user's feedback text (FeedbackRequest.feedback). */
    public void submitFeedback(FeedbackRequest r) { send("SubmitFeedback", r); }
    public void makeRatingReviewRequest(RatingReviewRequest r) { send("RatingReview", r); }
    public void makeStaicSurveyRequest(ModuleHelperDataStatusRequest r) { send("StaticSurvey", r); }
    public void setSurveySubmitHistory(SurveySubmitHistoryRequest r) { send("SurveySubmitHistory", r); }
    public void makeFaqRequest(FaqRequest r) { send("Faq", r); }
    public void requestUserFAQ(UserFAQRequest r) { send("UserQuery", r); }
    public void requestUserSurvey(SurveyRequest r) { send("UserSurvey", r); }
    public void requestUserMenuSurvey(SurveyMenuRequest r) { send("UserSurveyMenu", r); }

    /**
     * Replies come back on the main thread under this controller's type. Offline, a toast shows and
     * onErrorObtained gets "noconnection" at once. An error reply passes on the server's body when
     * there is one.
     */
    private void send(String action, HelperRequest request) {
        request.action = action;
        try {
            JSONObject body = new JSONObject(new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(request));
            JsonObjectRequest objectRequest = new JsonObjectRequest(baseUrl(context) + EXTENSION, body,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject reply) {
                            response.onResponseObtained(reply, type, false);
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            String text = error.networkResponse != null && error.networkResponse.data != null
                                    ? new String(error.networkResponse.data) : error.toString();
                            response.onErrorObtained(text, type);
                        }
                    });
            objectRequest.setShouldCache(false);
            if (Utility.isOnline(context)) {
                MegoAuthorizer.getVolleyRequestQueue(context).add(objectRequest);
            } else {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                response.onErrorObtained("noconnection", type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
