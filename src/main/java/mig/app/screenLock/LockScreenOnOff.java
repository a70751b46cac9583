/*
 * Reacts to screen broadcasts for the lock screen. A screen-on action starts two gallery lock
 * services. Any other action clears the guest flags, may start the lock window service, and then
 * signals HelpBroadCast. The receiver is a lazily created singleton, so LockServiceScreenLock
 * registers and later unregisters the same object. startLockWindowService is public and static, so
 * other code can run the same show-or-skip decision without a broadcast.
 */
package mig.app.screenLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.gc.materialdesign.utils.Utils;

import mig.app.gallery.CheckLockService;
import mig.app.gallery.Lockservice;
import mig.app.galleryv2.DataHandler;

public class LockScreenOnOff extends BroadcastReceiver {

	/**
	 * Created on the first getInstance call and then reused for the life of the process.
	 */
	private static LockScreenOnOff lockScreenOnOff;
	private static boolean is_screenOn;

	private LockScreenOnOff() {}

	public static LockScreenOnOff getInstance() {
		if (lockScreenOnOff == null) {
			lockScreenOnOff = new LockScreenOnOff();
		}
		return lockScreenOnOff;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		System.out.println("LockScreenOnOff.onReceive check value   "+intent.getAction());
		
		// The action match ignores case. On screen on, only the two gallery lock services are
		// started, and a failure to start them is printed without stopping the receiver.
		if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
			System.out.println("LockScreenOnOff.onReceive check value   inner ");
			try {
				context.startService(new Intent(context,Lockservice.class));
				context.startService(new Intent(context,CheckLockService.class));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Every other action, which with the filter in LockServiceScreenLock means screen off,
			// runs the lock window check and then signals HelpBroadCast.
			is_screenOn = true;
			System.out.println("LockScreenOnOff.onReceive check call t ype "+intent.getExtras());

			// The second argument is only printed, so its value does not change the outcome.
			startLockWindowService(context, "a");

			try {
				System.out.println("LockScreenOnOff.onReceive check value   inner 1");
				// Explicit broadcast to the HelpBroadCast receiver class; a failure here is
				// printed and ignored.
				context.sendBroadcast(new Intent(context, HelpBroadCast.class));
				System.out.println("LockScreenOnOff.onReceive check value   inner 2");
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("LockScreenOnOff.onReceive check value   inner 3");
		}
	}

	public static void startLockWindowService(Context context,String app_name){
		
		System.out.println("LockScreenOnOff.onReceive check call t ype  ddd"+app_name);
		System.out.println("=====GP====LockScreenOnOff   onReceive()  == check"+context.getClass()+"\t\t"+Utils.getIsServiceRunning(context, LockWindowService.class));
		
		// Both guest flags are cleared on every call, whether or not the window is then shown.
		LockerShared.setUserGuest(context, false);
		LockerShared.setUserGuestTemp(context, false);
		
		System.out.println("LockWindowService.onStartCommand service is called main 1  hhhh "+LockerShared.getCheck(context, LockerShared.sl_show_screen_lock, false)+"\t\t"+DataHandler.getFirstTimeLaunch(context));
		// The window is considered only when the show-screen-lock setting is on (default off) and
		// DataHandler reports its first-launch flag as true. Otherwise the finish flag is stored
		// false with tag 1.
		if (LockerShared.getCheck(context, LockerShared.sl_show_screen_lock, false) && DataHandler.getFirstTimeLaunch(context)) {
			System.out.println("LockWindowService.onStartCommand service is called main 1  yyyy");
			System.out.println("LockWindowService.onStartCommand service is called main 1 oooooo");
			// The finish flag is stored true even when the call-state check below then skips
			// starting the window.
			DataHandler.setIsfinishscreen(context, true,"1");
			
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			System.out.println("LockScreenOnOff.startLockWindowService check value call mina aaaa "+manager.getCallState());
			// the lock window is not shown while a call is ringing or active
			if (manager.getCallState() != TelephonyManager.CALL_STATE_RINGING && manager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK){
				LockWindowService.startService(context);
			}
		} else
			DataHandler.setIsfinishscreen(context, false,"1");
		
	}
	
}
