/*
 * Started-only service: onStartCommand logs and returns START_STICKY so the system recreates it
 * after killing it, and onTaskRemoved logs when the user removes the app's task.
 */
package mig.app.gallery;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundEnablingService extends Service {

    private static final int NOTIFICATION_ID = 10;

    @Override
    public IBinder onBind(Intent intent) {
        // Return null because this is a pure started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	
    	System.out.println("ForegroundEnablingService.onStartCommand check call ");

        return START_STICKY;
    }
    
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    	
    	System.out.println("ForegroundEnablingService.onTaskRemoved removed");
    }
 
    private static void startForeground(Service service) {
    }
}
