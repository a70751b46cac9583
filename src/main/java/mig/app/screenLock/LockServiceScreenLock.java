/*
 * Sticky background service that keeps the screen on/off receiver registered for as long as it
 * lives. Each start registers the shared LockScreenOnOff instance for both actions. When the lock
 * setting is on and the start carries from set to boot, it either starts LockWindowService or, if
 * that service is already running, broadcasts screenlock.window.update. The receiver is
 * unregistered on destroy and through stopService.
 */
package mig.app.screenLock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import mig.Utility.Utility;

public class LockServiceScreenLock extends Service {

	BroadcastReceiver mReceiver;

	public LockServiceScreenLock() {}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Runs on every start and before the setting check, so screen events are watched even
		// while the lock setting is off.
		registerScreenReciver();

		if(LockerShared.getCheck(getBaseContext(), LockerShared.sl_show_screen_lock, false)){

			String from = null;

			// A null intent, as delivered on a sticky restart, makes getStringExtra throw. The
			// catch leaves from null, so the boot branch is skipped.
			try {
				from = intent.getStringExtra("from");
			} catch (Exception e) {}
			System.out.println("LockServiceScreenLock.onStartCommand check value call mina sssssss "+from+"\t\t"+Utility.getIsServiceRunning(getBaseContext(), LockWindowService.class));
			if (from != null && from.equals("boot")) {
				if(!Utility.getIsServiceRunning(getBaseContext(), LockWindowService.class))
					LockWindowService.startService(getBaseContext());
				else{
					Intent i=new Intent();
					i.setAction("screenlock.window.update");
					getBaseContext().sendBroadcast(i);
				}
			}
		}
		// START_STICKY asks the system to recreate the service after it is killed, which registers
		// the receiver again.
		return START_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		callStop();
		return super.stopService(name);
	}

	/**
	 * Unregister failures, such as for a receiver that was never registered, are ignored, so both
	 * stopService and onDestroy can call this.
	 */
	private synchronized void callStop() {
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {}
	}

	public void registerScreenReciver() {

		System.out.println("LockServiceScreenLock.registerScreenReciver check value call onoff service");

		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.setPriority(1000);
		mReceiver = LockScreenOnOff.getInstance();
		registerReceiver(mReceiver, intentFilter);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		callStop();
		super.onDestroy();
	}
}
