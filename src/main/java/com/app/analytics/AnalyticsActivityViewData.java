package com.app.analytics;

import java.io.Serializable;

/**
 * One queued screen view.
 */
public class AnalyticsActivityViewData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String activityVievName;

    public void setActivityVievName(String activityVievName) {
        this.activityVievName = activityVievName;
    }
}
