// Stand-in for the helper SDK (outside code): request body (see rest.outgoing.HelperRequest).
package com.syrofen.megohelper.userSurvey;

import android.content.Context;

import com.syrofen.megohelper.rest.outgoing.HelperRequest;

public class SurveyMenuRequest extends HelperRequest {
    public SurveyMenuRequest(Context context) {
        super(context);
    }
}
