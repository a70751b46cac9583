// Stand-in for the helper SDK (outside code): its front door, working through the app's Helpdeskview.
package com.syrofen.megohelper.Handler;

import android.content.Context;

public class MegoHelperManager {
    private final Helpdeskview helpdeskview;

    public MegoHelperManager(Context context) {
        helpdeskview = new Helpdeskview(context);
    }

    /** Fetches the module status and starts the launch queue of module requests. */
    public void initializeSdk() {
        helpdeskview.initializeHelpSdk();
    }

    public boolean showRatingStatus() {
        return helpdeskview.showRatingStatus();
    }

    public void showrating() throws MegoHelperException {
        helpdeskview.showRatingView_get();
    }

    public void showFAQ(String header) throws MegoHelperException {
        offline();
        helpdeskview.showFaqView_get(header);
    }

    public void showFeedback() throws MegoHelperException {
        offline();
        helpdeskview.feedbackPromptView_get();
    }

    private void offline() throws MegoHelperException {
        if (!Utility.isOnline(helpdeskview.context)) {
            throw new MegoHelperException("Oops! Internet Connection Problem");
        }
    }
}
