/*
 * Trampoline activity: on launch it calls LockReciver.stealthDeactive, marks MainMenu with
 * setTrue, opens MainMenu and finishes at once. The static stealthDeactive sets the launcher
 * component named by MainMenu's constants back to its manifest-default enabled state.
 */
package mig.privatemask;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.LockReciver;
import mig.app.galleryv2.MainMenu;

public class BlankActivityHideAppLock extends Activity {
    private DataHandler dataHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler=new DataHandler(BlankActivityHideAppLock.this);
        System.out.println("BlankActivityHideAppLock.onCreate");
        // The component reset runs before MainMenu is started.
        LockReciver.stealthDeactive(BlankActivityHideAppLock.this);
        MainMenu.setTrue("from url");
        startActivity(new Intent(BlankActivityHideAppLock.this, MainMenu.class));
        // Finishing right away keeps this blank screen out of the back stack.
        finish();
    }

    public static void stealthDeactive(Context context) {
        ComponentName componentName = new ComponentName(MainMenu.APP_PACKAGE_NAME, MainMenu.APP_LAUNCHER_CLASS);
        PackageManager packageManager = context.getPackageManager();
        // COMPONENT_ENABLED_STATE_DEFAULT restores whatever the manifest declares rather than
        // forcing enabled. DONT_KILL_APP keeps the running process alive while the change applies.
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        System.out.println("NewLockSettings_New.onClickHideApplock stealthDeactive " + DataHandler.getIsHideLock(context));

    }


}
