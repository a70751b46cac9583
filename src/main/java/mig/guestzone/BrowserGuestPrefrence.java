/*
 * Stores the guest app selection as JSON in a private SharedPreferences file, reached through one
 * shared instance. insertGuestApps clears each bean's icon before serializing and puts it back
 * afterward, and getGuestApps rebuilds icons from the PackageManager by package name. The string
 * "NA" marks that nothing is saved.
 */
package mig.guestzone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mig.Utility.Utility;

public class BrowserGuestPrefrence {

    private static SharedPreferences browserSharedPreferences;

    private static final String BROWSER_PREFERENCE = "browser_preference";

    private static final String GUEST_APPS_KEY = "guest_apps_key";

    private static BrowserGuestPrefrence browserPreference;


    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static BrowserGuestPrefrence getInstance(Context context) {
        if (browserPreference == null) {
            browserPreference = new BrowserGuestPrefrence();
            browserSharedPreferences = context.getSharedPreferences(BROWSER_PREFERENCE, Context.MODE_PRIVATE);
        }
        return browserPreference;
    }


    /**
     * commit writes synchronously and blocks the calling thread until the value is saved.
     */
    private void setString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.commit();
    }

    private String getString(String key) {
        // "NA" is the default when the key is absent, matching the marker that clearGuestApps
        // writes.
        return browserSharedPreferences.getString(key, "NA");
    }

    private SharedPreferences.Editor getEditor() {
        return browserSharedPreferences.edit();
    }


    public void clearAll() {
        getEditor().clear().commit();
    }


    /**
     * Writes the "NA" marker instead of removing the key, so getGuestApps returns null afterward.
     */
    public void clearGuestApps() {
        setString(GUEST_APPS_KEY, "NA");
    }

    /**
     * Icons are saved by index and set to null so the JSON holds only the plain fields; after
     * saving they are restored from that list in the same order.
     */
    public void insertGuestApps(ArrayList<AppBean> appBeen) {
        try {
            System.out.println("BrowserGuestPrefrence.insertGuestApps check main call 1");
            ArrayList<Drawable> appPackageIcon = new ArrayList<>();
            if (appBeen != null) {
                for (int i = 0; i < appBeen.size(); i++) {
                    appPackageIcon.add(appBeen.get(i).appIcon);
                    AppBean appBean = appBeen.get(i);
                    appBean.appIcon = null;
                }
            }
            System.out.println("BrowserGuestPrefrence.insertGuestApps check main call 2");
            String result = null;
            try {
                result = new Gson().toJson(appBeen, new TypeToken<ArrayList<AppBean>>() {
                }.getType());
            } catch (Exception e) {
                System.out.println("BrowserGuestPrefrence.insertGuestApps ex " + e);
                Utility.printDevMode(e);
            }
            System.out.println("BrowserGuestPrefrence.insertGuestApps check main call 3");
            // If serialization threw, result is null here; putString with a null value removes the
            // key, so reads fall back to "NA".
            setString(GUEST_APPS_KEY, result);
            System.out.println("BrowserGuestPrefrence.insertGuestApps check main call 1");
            if (appBeen != null) {
                for (int i = 0; i < appBeen.size(); i++) {
                    AppBean appBean = appBeen.get(i);
                    appBean.appIcon = appPackageIcon.get(i);
                }
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
        System.out.println("BrowserGuestPrefrence.insertGuestApps check main call 4");
    }

    /**
     * Returns null when nothing is saved, when any stored package can no longer be found, or on
     * any other exception; an empty saved list is returned as is.
     */
    public ArrayList<AppBean> getGuestApps(Context context) {
        try {
            String appDetails = getString(GUEST_APPS_KEY);
            if (appDetails.equals("NA") || appDetails == null) {
                return null;
            }
            ArrayList<AppBean> appBeen = new Gson().fromJson(appDetails, new TypeToken<ArrayList<AppBean>>() {
            }.getType());
            if (appBeen == null || appBeen.isEmpty()) {
                return appBeen;
            }
            for (int i = 0; i < appBeen.size(); i++) {
                try {
                    // Icons are not stored, so each one is looked up again from the installed
                    // package.
                    appBeen.get(i).appIcon = context.getPackageManager().getApplicationIcon(appBeen.get(i).packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    Utility.printDevMode(e);
                    return null;
                }
            }
            return appBeen;
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
       return null;
    }


}
