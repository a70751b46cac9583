// Stand-in for the helper SDK (outside code): request body (see HelperRequest).
package com.syrofen.megohelper.rest.outgoing;

import android.content.Context;

public class RatingReviewRequest extends HelperRequest {
    public RatingReviewRequest(Context context) {
        super(context);
    }
}
