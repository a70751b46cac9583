package mig.app.gallery;

import android.app.Activity;

/**
 * The app password page that is open now, or null.
 */
public class Password_Bcd {
    public static Activity activity;
}
