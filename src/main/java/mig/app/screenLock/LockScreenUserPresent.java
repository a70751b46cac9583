/*
 * Starts LockServiceScreenLock when the user unlocks the device, but only while the
 * show-screen-lock setting is on. Any other action, including a null or empty one, is ignored.
 */
package mig.app.screenLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mig.Utility.Utility;

public class LockScreenUserPresent extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String intentaction=intent.getAction();
		
		if(intentaction!=null && !intentaction.equalsIgnoreCase("") && intentaction.equals(Intent.ACTION_USER_PRESENT)){
			if(!LockerShared.getCheck(context, LockerShared.sl_show_screen_lock, false))
				return;
			// The running check avoids a second start; a start failure is only logged through
			// Utility.
			if(!Utility.getIsServiceRunning(context, LockServiceScreenLock.class)){
			try {
				Intent intent2=new Intent(context, LockServiceScreenLock.class);
				context.startService(intent2);
			}catch (Exception e) {
				Utility.printDevMode(e);
			}
			}
		}
	}

}
