package mig.passwordwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import mig.Utility.Utility;

/**
 * Watches the HOME key (ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey") from construction until
 * stopWatch. On HOME it asks the open lock window to close, with the same "finish_window_call"
 * broadcast the lock service sends when the home screen comes up.
 */
public class HomeWatcher {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context context;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
                    Intent finish = new Intent("finish_window_call");
                    finish.setPackage(ctx.getPackageName());
                    finish.putExtra("form", "home_watcher");
                    ctx.sendBroadcast(finish);
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }
            receiver = null;
        }
    }
}
