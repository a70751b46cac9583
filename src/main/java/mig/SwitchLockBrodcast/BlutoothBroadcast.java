/*
 * Reacts to Bluetooth adapter state broadcasts while the Bluetooth lock setting is on. A
 * turning-on or turning-off transition opens a password screen. That screen is a pre-screen
 * activity when a fake lock of type "prompt" is set. The same step broadcasts "app_binder" with
 * index 105. The static enable_call flag lets only the first broadcast of a burst through. Each
 * broadcast that passes the lock check schedules a reset of the flag 1200 ms later on the main
 * looper.
 */
package mig.SwitchLockBrodcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import mig.app.galleryv2.DataHandler;
import mig.passwordwindow.WindowStarter;
import mig.passwordwindow.WindowStarterBefore;

/**
 * Shows the password window when Bluetooth changes state while the Bluetooth lock is on. The
 * change right after an unlock behind the fake cover (its "after" setting on) goes through once
 * and clears the setting.
 */
public class BlutoothBroadcast extends BroadcastReceiver {

    /**
     * Static, so the value persists across receiver instances; true means a broadcast was admitted
     * within the last 1200 ms and later ones are ignored.
     */
    public static boolean enable_call;
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        DataHandler dataHandler=new DataHandler(context);
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

            // While the lock setting is off, nothing happens here, including the flag reset.
            if(dataHandler.get_Bluetooth_lock(context)) {
                // A missing extra yields ERROR, which matches neither case below, so no screen
                // opens.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (!enable_call) {
                    enable_call = true;
                    // A set "after" flag absorbs this one admitted broadcast and shows no screen.
                    // The final STATE_ON and STATE_OFF values match no case either. For example,
                    // TURNING_OFF at 0 ms opens the screen, and OFF at 300 ms is blocked by the
                    // flag.
                    if (dataHandler.get_Bluetooth_lock_after(context)) {
                        dataHandler.set_Bluetooth_lock_after(context, false);
                    } else switch (state) {

                        case BluetoothAdapter.STATE_TURNING_ON:
                            disableBT(context);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            disableBT(context);
                            break;

                    }
                }

                // allow the next state change to be handled after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each broadcast posts its own reset. For broadcasts at 0 and 500 ms, the
                        // resets run at 1200 and 1700 ms, so one arriving at 1300 ms is admitted.
                        enable_call = false;
                    }
                }, 1200);
            }
        }
    }

    /**
     * Starts a password activity with from="bluetooth" and an empty running_package, then
     * broadcasts "app_binder" with index 105. The two branches differ only in the activity class,
     * and no Bluetooth setting is changed.
     */
    public void disableBT(Context context) {
        // The fake-lock type is compared ignoring case, so "Prompt" also selects
        // WindowStarterBefore. Any other type goes to WindowStarter.
        if (DataHandler.getIsFakeLock(context) && DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt")) {
            Intent intent1 = new Intent(context, WindowStarterBefore.class);
            intent1.putExtra("from", "bluetooth");
            intent1.putExtra("running_package", "");
            // NEW_TASK is needed to start an activity from a non-activity context. MULTIPLE_TASK
            // and EXCLUDE_FROM_RECENTS give the window its own task, kept out of the recents list.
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
            intent1.putExtra("from", "bluetooth");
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
