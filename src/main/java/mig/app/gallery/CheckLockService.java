/*
 * Started service that asks ActivityManager every 12 seconds whether Lockservice is among the
 * running services and prints the result; it reports only and does not restart Lockservice. Each
 * onStartCommand cancels the previous Timer before creating a new one, so repeated starts keep a
 * single polling schedule. START_STICKY asks the system to recreate the service after killing it.
 */
package mig.app.gallery;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class CheckLockService extends Service {

    private Timer timer;
    private TimerTask timerTask;


    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
             
                boolean check = isMyServiceRunning(Lockservice.class);

                System.out.println("CheckLockService.run check service running value "+check);
            }
        };
        // A delay of 0 runs the first check at once; later checks follow every 12000 ms.
        timer.scheduleAtFixedRate(timerTask, 0, 12000);


        return START_STICKY;
    }

    /**
     * Compares fully qualified class names against every entry that getRunningServices returns.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onStartCommand having already created timer and timerTask.
        timer.cancel();
        timerTask.cancel();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }



}
