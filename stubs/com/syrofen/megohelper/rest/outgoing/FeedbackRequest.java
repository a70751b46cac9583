// Stand-in for the helper SDK (outside code): request body of the feedback config fetch and, with
// the user's text set, of a feedback submission.
package com.syrofen.megohelper.rest.outgoing;

import android.content.Context;

import com.google.gson.annotations.Expose;

public class FeedbackRequest extends HelperRequest {
    @Expose
    public String email;
    @Expose
    public String feedback;

    public FeedbackRequest(Context context) {
        super(context);
    }
}
