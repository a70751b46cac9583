/*
 * Hosts the lock-screen window. onCreate stores the ScreenLockWindow singleton in a static field
 * and registers a receiver on a helper thread; every start command then calls the window's
 * onCreate. A screenlock.window.finish broadcast stores a finish flag in DataHandler, closes the
 * window and stops the service. onDestroy unregisters the receiver, finishes the window and clears
 * the static field, which other classes and the receiver also read.
 */
package mig.app.screenLock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import mig.Utility.Utility;
import mig.app.galleryv2.DataHandler;

public class LockWindowService extends Service {

	public static ScreenLockWindow lockWindow;

	/**
	 * Used by LockScreenOnOff and LockServiceScreenLock. Repeat calls reach onStartCommand again
	 * without recreating the service.
	 */
	public static void startService(Context context){
		context.startService(new Intent(context,LockWindowService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();

		System.out.println("LockWindowService.onStartCommand service is called main 1 w2");
		try {
			// If this throws, lockWindow stays null and onStartCommand calls getInstance again.
			lockWindow = ScreenLockWindow.getInstance(this);
		} catch (Exception e) {}
		registerReciever();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {

		System.out.println("LockWindowService.onStartCommand service is called main 1");
		if (lockWindow == null) {
			lockWindow = ScreenLockWindow.getInstance(this);
			System.out.print("check lock call on pause>>>>>>>>>>>>>>>" );
		}
		System.out.println("LockWindowService.onStartCommand check value get  sss"+ScreenLockWindow.isshoLock);
		// Runs on every start, including repeat starts from other classes, so the window's
		// onCreate can be called several times on one instance.
		lockWindow.onCreate();
		// With START_NOT_STICKY, a killed process does not bring the service back until something
		// starts it again.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			System.out.println("LockWindowService.onDestroy ");
			unregisterReceiver(broadcastReceiver);
		} catch (Exception e) {}
		try {
			// After a finish broadcast, finishWindow has already run once from the receiver and
			// runs again here before the field is cleared.
			if (lockWindow != null) {
				lockWindow.finishWindow();
				lockWindow = null;
			}
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("screenlock.window.finish")) {
				System.out.println("LockWindowService.onReceive check call mian ssssssssss   "+intent.getStringExtra("where"));
				// A where extra equal to call, in any letter case, stores the finish flag true
				// with tag 3. Any other or missing value stores false with tag 4.
				if (intent.getStringExtra("where") != null && intent.getStringExtra("where").equalsIgnoreCase("call")) {
					DataHandler.setIsfinishscreen(context, true, "3");
				}  else {
					DataHandler.setIsfinishscreen(context, false, "4");
				}

				if (LockWindowService.lockWindow != null)
					LockWindowService.lockWindow.finishWindow();
				LockWindowService.this.stopSelf();
			}
		}
	};
	private void registerReciever() {
		// Registration happens on a separate thread, so a broadcast sent before it completes is
		// not received. The one-second sleep only delays the end of that thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("screenlock.window.finish");
				intentFilter.addAction("screenlock.window.update");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					// before API 33 only senders holding this app's signature permission get through
					registerReceiver(broadcastReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
				}
				System.out.println("LockWindowService.run check dddddddddddddddd uu");
				try {
					Thread.sleep(1000);
				} catch (Exception e) {}
			}
		}).start();
	}
}
