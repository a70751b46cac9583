// Stand-in for the sign-in SDK (outside code): its SharedPreferences store. Holds the keys the app
// sets (appid, secretkey, devid, dynamic_link) and the device ids that MegoAuthorizer.initializeSdk
// creates (mewardid, tokenkey). An unset key reads "na".
package com.syrofen.megoauth;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthorisedPreference {
    private final SharedPreferences prefs;

    public AuthorisedPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("megoauth", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "na");
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getMewardId() {
        return getString("mewardid");
    }

    public String getTokenKey() {
        return getString("tokenkey");
    }

    /** True once initializeSdk has created the device's ids. */
    public boolean isUserRegistered() {
        return prefs.contains("mewardid");
    }

    /** No theme is served here: the help desk's own default colour and theme 0 (its default layout). */
    public String getThemeColor() {
        return prefs.getString("theme_color", "#d895b7");
    }

    public int getThemeId() {
        return prefs.getInt("theme_id", 0);
    }
}
