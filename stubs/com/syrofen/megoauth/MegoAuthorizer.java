// Stand-in for the sign-in SDK (outside code). initializeSdk creates the device's ids (mewardid,
// tokenkey) once, locally; register answers on the main looper: success once initializeSdk ran in
// this process, else failure. getVolleyRequestQueue is a real Volley queue whose URLs go through
// AuthController.hostUrl (host mode).
package com.syrofen.megoauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.syrofen.rest.AuthController;

import java.util.UUID;

public class MegoAuthorizer {
    private static boolean initialized;
    private static RequestQueue queue;
    private final AuthorisedPreference preference;

    public MegoAuthorizer(Context context) {
        preference = new AuthorisedPreference(context);
    }

    public void initializeSdk() {
        if (!preference.isUserRegistered()) {
            preference.setString("tokenkey", UUID.randomUUID().toString());
            preference.setString("mewardid", UUID.randomUUID().toString());
        }
        initialized = true;
    }

    public void register(final IAuthorized callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initialized) {
                    callback.onSucessAuthorization(preference.getTokenKey(), preference.getMewardId(), "device");
                } else {
                    callback.onFailureAuthorization("SDK not initialized");
                }
            }
        });
    }

    public static synchronized RequestQueue getVolleyRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return AuthController.hostUrl(originalUrl);
                }
            }));
        }
        return queue;
    }
}
