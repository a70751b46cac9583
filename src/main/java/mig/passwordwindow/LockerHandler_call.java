package mig.passwordwindow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mig.DummyActivity;

/**
 * Main-thread handler of the lock window PassWordPage_call: runs its posted work, and message 4
 * starts the dummy activity behind the window.
 */
public class LockerHandler_call extends Handler {

    private final Context context;

    public LockerHandler_call(Context context, PassWordPage_call passWordPage, String from, String pkg) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4) {
            Intent intent = new Intent(context, DummyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
