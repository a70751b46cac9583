/*
 * Opens a password screen through disableBT for any broadcast received while the sync lock setting
 * is on, without checking the intent's action. It debounces like the other switch-lock receivers.
 * The static enable_call_ flag admits one broadcast, and a main-looper task clears the flag 1200
 * ms after every broadcast that passes the lock check.
 */
package mig.SwitchLockBrodcast;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import mig.app.galleryv2.DataHandler;
import mig.passwordwindow.WindowStarter;
import mig.passwordwindow.WindowStarterBefore;

/**
 * Shows the password window on any broadcast while the sync lock is on. The change right after an
 * unlock behind the fake cover (its "after" setting on) goes through once and clears the setting.
 */
public class SyncBroadcast extends BroadcastReceiver {

    /**
     * Static, so the value survives across receiver instances; while true, broadcasts are dropped
     * until a posted reset runs.
     */
    public static boolean enable_call_;
    @Override
    public void onReceive(Context context, Intent intent) {

        DataHandler dataHandler=new DataHandler(context);

        if(dataHandler.get_sync_lock(context)) {
            if (!enable_call_) {
                enable_call_ = true;

                // Only this flag suppresses the screen. Both branches of the master auto-sync
                // check below make the same call, so the result is the same whether sync was
                // turned on or off.
                if (dataHandler.get_sync_lock_after(context)) {
                    dataHandler.set_sync_lock_after(context, false);
                } else if (ContentResolver.getMasterSyncAutomatically()) {
                    // enable
                    disableBT(context);
                } else {
                    // disable
                    disableBT(context);


                }
            }

            // Posted for every broadcast while the lock is on, including dropped ones. The
            // earliest pending reset clears the flag: a burst at 0, 400 and 800 ms is handled
            // once, and the flag reopens at 1200 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    enable_call_ = false;
                }
            }, 1200);
        }
    }

    /**
     * Starts the password activity tagged from="sync_lock", using the pre-screen class for a
     * "prompt" fake lock. It then broadcasts "app_binder" with index 105.
     */
    public void disableBT(Context context) {
        if (DataHandler.getIsFakeLock(context) && DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt")) {
            Intent intent1 = new Intent(context, WindowStarterBefore.class);
            intent1.putExtra("from", "sync_lock");
            intent1.putExtra("running_package", "");
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent1);

            Intent intent2=new Intent();
            intent2.putExtra("index", 105);
            intent2.setAction("app_binder");

            context.sendBroadcast(intent2);

        } else {
            Intent intent1 = new Intent(context, WindowStarter.class);
            intent1.putExtra("from", "sync_lock");
            intent1.putExtra("running_package", "");
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent1);

            Intent intent2=new Intent();
            intent2.putExtra("index", 105);
            intent2.setAction("app_binder");

            context.sendBroadcast(intent2);
        }




    }
}
