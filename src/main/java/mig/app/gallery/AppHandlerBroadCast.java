/*
 * Receives broadcasts carrying an int "index" extra and turns each code into a change of
 * Lockservice's static flags, a call on a Lockservice instance, or a MainMenu setTrue/setFalse
 * call, so other components steer the lock service just by sending a number. The "fromWhere" extra
 * is read on every broadcast but matters only for code 100. A code with no branch, such as 4 or 7,
 * changes nothing.
 */
package mig.app.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mig.app.galleryv2.MainMenu;

public class AppHandlerBroadCast extends BroadcastReceiver {

	/**
	 * These are public and not final: the code-22 branch compares against set_screen_lock_off, so
	 * reassigning it moves that branch; the other two are not read in this class.
	 */
	public static int STOP_NETWORK=20;
	public static int set_pkg_whats_app=21;
	public static int set_screen_lock_off=22;
	
	/**
	 * Created on the first broadcast and reused afterwards; only setAppIsRunning and setTimeZero
	 * go through this instance, while every other code touches static state.
	 */
	Lockservice lockservice=null;
	@Override
	public void onReceive(Context context, Intent intent) {
		if(lockservice == null)
			lockservice = new Lockservice();
		
		// Defaults to 1 when the extra is missing, so a broadcast without "index" marks the app as
		// running.
		int value = intent.getIntExtra("index", 1);
		String pkg = intent.getStringExtra("fromWhere");
		
		if (value == 8) {
			Lockservice.password_enable = false;
		} else if (value == 1) {
			lockservice.setAppIsRunning(true);
		} else if (value == 2) {
			lockservice.setAppIsRunning(false);
		} else if (value == 3) {
			MainMenu.setFalse("apphandler broadcast : 3");
		} else if (value == 6) {
			lockservice.setTimeZero(context);
		} else if (value == 9) {
			MainMenu.setTrue("apphandler broadcast : 9");
		} else if (value == 10) {
			Lockservice.LAST_PACKAGE = "TEST.DUMMY";
		} else if (value == 11) {
			Lockservice.password_enable = true;
		} else if (value == 12) {
			Lockservice.LOCATION_LOCK_ENABLE = true;
		} else if (value == 13) {
			Lockservice.LOCATION_LOCK_ENABLE = false;
		} else if (value == 15) {
			Lockservice.screen_is_on = true;
		} else if (value == 16) {
			Lockservice.screen_is_on = false;
		} else if (value == 17) {
			Lockservice.isScreen_Lock_Check=true;
		}else if (value == 18) {
			Lockservice.whats_app_from_widget=true;
		} else if (value == 19) {
			Lockservice.setArrayList();
		} else if (value == 20) {
			Lockservice.showExitAds=false;
		} else if (value == 21) {
			Lockservice.showExitAds=true;
		} else if (value == 99) {
			System.out.println("settings_count change AppHandlerBroadCast isWindowVisible =value="+value+"\t\t"+pkg);
			Lockservice.isWindowVisible=true;
		} else if (value == 100) {
			System.out.println("settings_count change AppHandlerBroadCast=value="+value+"===="+pkg);
			Lockservice.isWindowVisible=false;
			
		// For code 100 only: if the sender name contains one of these markers (the Mopub one must
		// match whole, ignoring case), the closing window is recorded as an ad click; a null pkg
		// never matches.
		if ( ( pkg!=null && pkg.contains("Inmobi") ) || ( pkg!=null && pkg.contains("inneractive") )  ||  ( pkg!=null && pkg.contains("Airpush") ) || ( pkg!=null && pkg.contains("MMedia")) || 
				( pkg!=null && pkg.equalsIgnoreCase("Mopub")) || ( pkg!=null && pkg.contains("Smaato")) || ( pkg!=null && pkg.contains("AdMob")) || ( pkg!=null && pkg.contains("migital")) ||
				( pkg!=null && pkg.contains("Cheetah"))	 ) {
						Lockservice.isAdClicked=true;
			}
		}else if (value == 101) {
			Lockservice.isWindowAdActivity=true;
		}else if (value == 102) {
			Lockservice.isWindowAdActivity=false;
		}else if(value==103){ 
			// 103 is ignored
		}else if (value== 104) {
			System.out.println("12345 AppHandlerBroadCast.onReceive value "+value);
		
			Lockservice.IS_FROM_NOTIFICATION = true;
			
		}else if (value== 105) {
			System.out.println("12345 AppHandlerBroadCast.onReceive value "+value);
		
			Lockservice.IS_FROM_NOTIFICATION = false;
		}else if (value ==  set_screen_lock_off) {
			
			Lockservice.isScreen_Lock_Check = false;
		}

	}
}
