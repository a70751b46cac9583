// Stand-in for the helper SDK (outside code): request body (see HelperRequest).
package com.syrofen.megohelper.rest.outgoing;

import android.content.Context;

public class FaqRequest extends HelperRequest {
    public FaqRequest(Context context) {
        super(context);
    }
}
