package com.app.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;

import com.fenririx.Engine.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {

    @Test
    public void eventsAreKeptInTheListsAsLogged() {
        AppConstants.analytics = "1";
        AnalyticsList.activityViews.clear();
        AnalyticsList.analyticsDatas.clear();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        AppAnalytics.sendScreenName(screen, "Menu – Rate Us");
        // "Tutorial Info" is always kept; another event is dropped when it repeats the one before
        AppAnalytics.sendSingleLogEvent(screen, "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
        AppAnalytics.sendSingleLogEvent(screen, "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
        AppAnalytics.sendSingleLogEvent(screen, "Main Menu Option Tray", "Click", "Share");
        AppAnalytics.sendSingleLogEvent(screen, "Main Menu Option Tray", "Click", "Share");
        // more than ten values are kept in parts of ten
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < 12; i++) {
            values.put("key" + i, "value" + i);
        }
        AppAnalytics.logEvent(screen, "Main Menu Info", values);

        assertEquals(1, AnalyticsList.activityViews.size());
        assertEquals("Menu – Rate Us", getField(AnalyticsList.activityViews.get(0), "activityVievName"));
        assertEquals(5, AnalyticsList.analyticsDatas.size());
        AnalyticsData share = AnalyticsList.analyticsDatas.get(2);
        assertEquals("Main Menu Option Tray", getField(share, "eventName"));
        assertEquals("Share", ((Map<?, ?>) getField(share, "logMap")).get("Click"));
        AnalyticsData part0 = AnalyticsList.analyticsDatas.get(3), part1 = AnalyticsList.analyticsDatas.get(4);
        assertEquals("Main Menu Info 0", getField(part0, "eventName"));
        assertEquals(10, ((Map<?, ?>) getField(part0, "logMap")).size());
        assertEquals("Main Menu Info 1", getField(part1, "eventName"));
        assertEquals(2, ((Map<?, ?>) getField(part1, "logMap")).size());
    }
}
