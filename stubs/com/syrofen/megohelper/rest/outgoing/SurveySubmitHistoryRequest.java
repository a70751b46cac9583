// Stand-in for the helper SDK (outside code): request body (see HelperRequest).
package com.syrofen.megohelper.rest.outgoing;

import android.content.Context;

public class SurveySubmitHistoryRequest extends HelperRequest {
    public SurveySubmitHistoryRequest(Context context) {
        super(context);
    }
}
