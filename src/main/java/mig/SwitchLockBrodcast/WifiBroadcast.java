/*
 * Opens a password screen tagged "wifi_" through disableBT for broadcasts received while the Wi-Fi
 * lock setting is on, whatever the intent's action. It uses the same 1200 ms debounce as the other
 * switch-lock receivers, with its own static enable_call_ flag. The current Wi-Fi enabled state
 * only chooses between two branches that make the same call.
 */
package mig.SwitchLockBrodcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import mig.app.galleryv2.DataHandler;
import mig.passwordwindow.WindowStarter;
import mig.passwordwindow.WindowStarterBefore;

/**
 * Shows the password window on a broadcast while the Wi-Fi lock is on. The change right after an
 * unlock behind the fake cover (its "after" setting on) goes through once and clears the setting.
 */
public class WifiBroadcast extends BroadcastReceiver {

    /**
     * Separate from the same-named flag in SyncBroadcast, since each is a static field of its own
     * class.
     */
    public static boolean enable_call_;
    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("WifiBroadcast.onReceive check call 1");

        // Fetched on every broadcast, but consulted only when the lock is on and the after flag is
        // clear.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        DataHandler dataHandler=new DataHandler(context);

        if(dataHandler.get_wifi_lock(context)) {
            if (!enable_call_) {
                enable_call_ = true;

                // The after flag absorbs exactly one admitted broadcast: it is cleared here and no
                // screen opens. The next admitted broadcast opens the screen.
                if (dataHandler.get_wifi_lock_after(context)) {
                    dataHandler.set_wifi_lock_after(context, false);
                } else if (wifiManager.isWifiEnabled()) {
                    // enable

                    disableBT(context);
                } else {
                    // disable

                    disableBT(context);
                }
            }

            // Runs even for broadcasts dropped by the flag; the first pending reset to fire
            // reopens handling.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    enable_call_ = false;
                }
            }, 1200);
        }
    }

    /**
     * Follows the same path as the other receivers, with "from" set to "wifi_" and an empty
     * running_package.
     */
    public void disableBT(Context context) {
        System.out.println("WifiBroadcast.onReceive check call 2");

        // getFakeLockType is dereferenced directly, so it must return a non-null string whenever a
        // fake lock is on.
        if (DataHandler.getIsFakeLock(context) && DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt")) {
            Intent intent1 = new Intent(context, WindowStarterBefore.class);
            intent1.putExtra("from", "wifi_");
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
            intent1.putExtra("from", "wifi_");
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
