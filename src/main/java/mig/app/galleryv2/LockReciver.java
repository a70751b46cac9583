/*
 * Reopens the gallery from a dialed code or the system secret-code broadcast, and hides or
 * restores the gallery's launcher component. onReceive sends the secret-code action straight to
 * launchMyApp. Any other action reaches launchMyApp only when the intent's phone-number extra
 * equals one of two codes and DataHandler reports the hide-lock setting as on. launchMyApp
 * re-enables the component through stealthDeactive, starts the chosen activity and then notifies
 * the service. stealthActive and stealthDeactive each pick a class from the current private-mask
 * settings, so a change to those settings between the two calls makes them act on different
 * components.
 */
package mig.app.galleryv2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import mig.app.gallery.CustomBradcastHandler;

public class LockReciver extends BroadcastReceiver {

    /**
     * Both the form with a trailing '#' and the form without it are accepted.
     */
    private String STEALTH_CODE_1 = "*#007#", STEALTH_CODE_2 = "*#007";

    @Override
    public void onReceive(final Context context, Intent intent) {

        System.out.println("=========LockReciver=========== ===" + intent.getAction());
        // The secret-code action skips the hide-lock check, while every other action must pass the
        // phone-number test below.
        if ("android.provider.Telephony.SECRET_CODE".equals(intent.getAction())) {
            launchMyApp(context);
        } else {
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            System.out.println("=========LockReciver======phoneNumber===== ===a" + phoneNumber + "\t\t"+ DataHandler.getIsHideLock(context));
            // An intent with no phone-number extra, or a hide-lock setting that is off, falls
            // through and does nothing.
            if (phoneNumber!=null && DataHandler.getIsHideLock(context)) {
                if (phoneNumber.equals(STEALTH_CODE_1) || phoneNumber.equals(STEALTH_CODE_2)) {
                    launchMyApp(context);
                } else {
                    System.out.println("LockReciver.onReceive check call else service ");
                }
            }
        }
    }

    public void launchMyApp(final Context context) {
        // During an ordered outgoing-call broadcast, null result data keeps the dialed code from
        // being placed as a real call.
        setResultData(null);
        System.out.println("Bradcast step 4 ");
        stealthDeactive(context);
        String cls = "mig.app.gallery.MainActivity";
        // The alias activity is chosen only when the private mask is enabled and its password is
        // neither "NA" nor empty, compared case-insensitively; for example, enabled with password
        // "na" still gives MainActivity.
        if (DataHandler.getPrivateMAskEnable(context) && !(DataHandler.getPrivateMAskPass(context)).equalsIgnoreCase("NA") && !(DataHandler.getPrivateMAskPass(context)).equalsIgnoreCase("")) {
            cls = "mig.app.gallery.MainAliasActivity";
        }
        Intent i = new Intent();
        // The package is fixed here, while the stealth methods build their component from
        // context.getPackageName().
        i.setClassName("mig.app.gallery", cls);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(i);
        CustomBradcastHandler.sendBroadcastToService(8, context);
        System.out.println("Bradcast step 5 ");
    }

    /**
     * COMPONENT_ENABLED_STATE_DEFAULT returns the component to the enabled state declared in the
     * manifest, and DONT_KILL_APP keeps the running process alive.
     */
    public static void stealthDeactive(Context context) {
        String cls = "mig.app.gallery.MainActivity";
        if (DataHandler.getPrivateMAskEnable(context) && !(DataHandler.getPrivateMAskPass(context)).equalsIgnoreCase("NA") && !(DataHandler.getPrivateMAskPass(context)).equalsIgnoreCase("")) {
            cls = "mig.app.gallery.MainAliasActivity";
        }

        System.out.println("LockReciver.stealthActive check context.getPackageName() disable " + context.getPackageName() + "\t\t" + cls);
        ComponentName compName = new ComponentName(context.getPackageName(), cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);

        System.out.println("NewLockSettings_New.onClickHideApplock stealthDeactive " + DataHandler.getIsHideLock(context));
    }

    /**
     * Marks the same class that stealthDeactive would choose as disabled, which removes that entry
     * from the launcher until it is set back to the default state.
     */
    public static void stealthActive(Context context) {
        String cls = "mig.app.gallery.MainActivity";
        if (DataHandler.getPrivateMAskEnable(context) && !(DataHandler.getPrivateMAskPass(context)).equalsIgnoreCase("NA") && !(DataHandler.getPrivateMAskPass(context)).equalsIgnoreCase("")) {
            cls = "mig.app.gallery.MainAliasActivity";
        }
        System.out.println("LockReciver.stealthActive check context.getPackageName() activate " + context.getPackageName() + "\t\t" + cls);
        DataHandler.getPrivateMAskPass(context);
        ComponentName compName = new ComponentName(context.getPackageName(), cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        System.out.println("NewLockSettings_New.onClickHideApplock stealthActive " + DataHandler.getIsHideLock(context));
    }
}
