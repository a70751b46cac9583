/*
 * Turns a request bean into JSON with Gson and sends it through the Volley queue that
 * MegoAuthorizer provides. The reply or failure is handed to the Response given at construction.
 * Because the body is non-null, Volley's JsonObjectRequest sends it as a POST. The id reported
 * back is the responseType field, which each Communicate call overwrites. The listeners read that
 * field only when a reply arrives, so overlapping calls on one instance all report the id from the
 * latest call.
 */
package mig.socket;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.Cache.Entry;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syrofen.megoauth.MegoAuthorizer;

import java.lang.ref.WeakReference;

import mig.Utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RestClient {

    /**
     * Static and shared by every instance, it holds the JSON text of the most recently serialized
     * bean.
     */
    public static String message;
    private String jsonRequest;
    private int responseType = 0;
    private Response resp;
    /**
     * Weak, so a queued request does not pin the Context; toasts and the online check use whatever
     * it still refers to.
     */
    private WeakReference<Context> weakReference;

    public RestClient(Context ctx, Response resp) {
        weakReference = new WeakReference<Context>(ctx);
        this.resp = resp;
    }

    public void Communicate(final String url, final Object request, int responseType) {
        this.responseType = responseType;
        System.out.println("7869 response obtained id " + responseType);
        try {
            RequestQueue queue = MegoAuthorizer.getVolleyRequestQueue(weakReference.get());
            // The bean is serialized twice, once for the body and once for jsonRequest, and each
            // pass rewrites message.
            JsonObjectRequest objectRequest = new JsonObjectRequest(url, getJsonObject(request), createResponseListener(), createErrorListener());
            jsonRequest = getJsonObject(request).toString();
            if (!isCacheRequestApplicable()) {
                // Caching is always turned off, because isCacheRequestApplicable returns false.
                objectRequest.setShouldCache(false);
            }
            // When offline, nothing is queued; a toast is shown and resp gets "noconnection"
            // before this method returns.
            if (Utility.isOnline(weakReference.get())) {
                queue.add(objectRequest);
                System.out.println("json obtained is here " + url + " a,d " + objectRequest + " and ");
            } else {
                displayNoInternet();
                resp.onErrorObtained("noconnection", responseType);
            }


        } catch (JSONException exception) {
            Utility.printDevMode(exception);
        }

    }

    private Listener<JSONObject> createResponseListener() {
        return new Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                System.out.println("7869 response obtained id " + response);
                // isFromCache is always false on this path.
                resp.onResponseObtained(response, responseType, false);

            }
        };

    }

    private ErrorListener createErrorListener() {
        return new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                System.out.println("response is here " + response);
                System.out.println("RestClient.onErrorResponse check for auth message");
                // The server's reply body when it answered (HTTP error), else the VolleyError message,
                // which can be null. It is reported under the same id as a success.
                String err=response.networkResponse != null ? new String(response.networkResponse.data) : response.getMessage();
                resp.onErrorObtained(err, responseType);


            }
        };
    }

    private JSONObject getJsonObject(Object reqBean) throws JSONException {
        // Only fields marked @Expose are written, under their @SerializedName keys; null fields
        // are left out, since serializeNulls is not enabled.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String jsonString = gson.toJson(reqBean);
        message = jsonString;
        System.out.println("RestClient.getJsonObject check for auth message");
        JSONObject reqObj = new JSONObject(jsonString);
        System.out.println("<<<checking json obtained is here");
        return reqObj;
    }

    /**
     * If cache is available check cache and return cached object else it will
     * return null
     */
    private String getCachedValue(RequestQueue queue,
                                  JsonObjectRequest objectRequest) {
        String obtainedvalue = null;
        Cache _cache = queue.getCache();
        Entry entry = _cache.get(objectRequest.getCacheKey());
        System.out.println("78989 status of cache entry is here " + entry + " and " + objectRequest.getCacheKey());
        // The cached bytes are decoded with the platform default charset; the method returns null
        // when there is no entry or the entry has no data.
        if (entry != null && entry.data != null)
            obtainedvalue = new String(entry.data);
        return obtainedvalue;
    }

    /**
     * Display No Internet Error in case of no connection available
     */
    private void displayNoInternet() {
        Toast.makeText(weakReference.get(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Whether requests may be cached; currently always false.
     */
    private boolean isCacheRequestApplicable() {
        boolean flag = false;
        return flag;
    }
}
