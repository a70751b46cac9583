package mig.passwordwindow;

import android.content.Context;

import mig.app.galleryv2.DataHandler;

/**
 * Stand-in for the ad controller that picked the password window's ad type (no ad server in this
 * build): it answers the stored type and changes nothing.
 */
public class WindowAdController {
    public static String getAdType(Context context) {
        return DataHandler.getAdType(context);
    }
}
