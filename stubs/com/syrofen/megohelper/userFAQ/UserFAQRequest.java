// Stand-in for the helper SDK (outside code): request body (see rest.outgoing.HelperRequest).
package com.syrofen.megohelper.userFAQ;

import android.content.Context;

import com.syrofen.megohelper.rest.outgoing.HelperRequest;

public class UserFAQRequest extends HelperRequest {
    public UserFAQRequest(Context context) {
        super(context);
    }
}
