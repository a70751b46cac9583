package com.app.analytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One queued analytics event with its parameters.
 */
public class AnalyticsData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String eventName;
    private boolean flury;
    private HashMap<String, String> logMap;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFlury(boolean flury) {
        this.flury = flury;
    }

    public void setLogMap(Map<String, String> logMap) {
        // Copied, so the event can be serialised whatever map the caller passed.
        this.logMap = logMap == null ? null : new HashMap<String, String>(logMap);
    }
}
