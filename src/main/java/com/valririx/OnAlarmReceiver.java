/*
 * Keeps a lock service going with a self-rearming alarm: each delivery starts Lockservice through
 * AppServiceHandler and schedules the next broadcast about one second later. The schedule and stop
 * methods build the same action intent with request code 0, so they refer to the same pending
 * alarm.
 */
package com.valririx;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.legacy.content.WakefulBroadcastReceiver;

import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.Lockservice;

public class OnAlarmReceiver extends WakefulBroadcastReceiver {
    /**
     * Action on every alarm intent; together with request code 0 it identifies the single pending
     * alarm.
     */
    public static final String ACTION = "mig_doze_task";
    static final String PERIOD = "period";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The logged value is always false, because the helper only prints a match.
        System.out.println("78787 Value is here onreceive RewardsService"+isMyServiceRunning(context,Lockservice.class));
        AppServiceHandler.startLockService(context,"93");
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Re-arming on each delivery is what makes the alarm repeat.
        scheduleExactAlarm(context, mgr);
    }

    public static void  scheduleExactAlarm(Context context, AlarmManager mgr) {
        Intent i = new Intent(context,OnAlarmReceiver.class);
        i.setAction(ACTION);
        // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent before creating a new one.
        PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        System.out.println("78787 TriggerTime is here "+System.currentTimeMillis());
        // Elapsed realtime counts from boot and includes sleep, so with a WAKEUP type the alarm
        // fires about one second from now and wakes the device.
        long timer=(SystemClock.elapsedRealtime() + 1000);
        System.out.println("78787 TriggerTime is here "+timer);
        // On API 22 and below no alarm is set.
        if (Build.VERSION.SDK_INT > 22) {
            mgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    timer,pendingIntentAlarm);
        }
    }

    public static void stopScheduledAlarm(Context context, AlarmManager mgr) {
        Intent i = new Intent(context,OnAlarmReceiver.class);
        i.setAction(ACTION);
        PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT > 22) {
            // AlarmManager cancels alarms by intent match, so this removes the alarm set by
            // scheduleExactAlarm.
            mgr.cancel(pendingIntentAlarm);
        }
    }


    // Only logs a matching running service; always reports false.
    private boolean isMyServiceRunning(Context mContext, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                System.out.println("Value obtained is here "+serviceClass.getName());
            }
        }
        return false;
    }
}
