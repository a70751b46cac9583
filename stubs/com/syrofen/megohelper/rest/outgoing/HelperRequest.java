// Stand-in for the helper SDK (outside code): the common body of its requests. RestApiController
// sets the action; the user is named by the auth SDK's ids.
package com.syrofen.megohelper.rest.outgoing;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.syrofen.megoauth.AuthorisedPreference;

public class HelperRequest {
    @Expose
    public String action;
    @Expose
    public String mewardid;
    @Expose
    public String tokenkey;

    public HelperRequest(Context context) {
        AuthorisedPreference preference = new AuthorisedPreference(context);
        mewardid = preference.getMewardId();
        tokenkey = preference.getTokenKey();
    }
}
