package mig.app.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.LockReciver;
import mig.app.galleryv2.MainMenu;
import mig.app.galleryv2.NewLockSetting_NewMain;
import mig.applock.smart.AppLockActivity;
import mig.appslock.widget.AppsLockWiget;

/**
 * The app's own unlock page: the screen-lock page (PIN pad, pattern, wrong-entry prompt,
 * break-in photos) checked against the main lock, DataHandler's primary PIN and pattern. A
 * correct entry does what the caller's "data" asks and closes the page.
 */
public class V2_Password_Page_New extends V2_Password_Page_New_ScreenLock {

	// A widget sends app_binder2 before it opens a new page, so an older page closes.
	private final BroadcastReceiver app_binder2 = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// only this app may close the page, as for the screen-lock page's receiver
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(app_binder2, new IntentFilter("app_binder2"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(app_binder2, new IntentFilter("app_binder2"), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(app_binder2);
		super.onDestroy();
	}

	@Override
	protected boolean checkLock(String entered, boolean isPattern) {
		DataHandler dataHandler = new DataHandler(this);
		String saved = isPattern ? dataHandler.getPrimaryPattern(this) : dataHandler.getPrimaryPIN(this);
		if (entered.equals(saved)) {
			startMainMenu();
		} else if (isPattern) {
			showPrompt(getResources().getString(R.string.pattern_incorrect_msg), false);
		} else if (entered.length() >= saved.length()) {
			// a PIN is judged wrong only once it is as long as the saved one
			((EditText) findViewById(R.id.v2_pwd_pin_data)).setText("");
			showPrompt(getResources().getString(R.string.pin_incorrect_msg), false);
		}
		return true;
	}

	/**
	 * Correct PIN or pattern. "1" opens the main menu, "4" turns the lock off, "54" hides the
	 * icon, "7" opens the app list, "500" (the notification's settings button) the lock
	 * settings; without data, and for "10" and "77", the caller's screen comes back.
	 */
	@Override
	public void startMainMenu() {
		IS_CORRECT_PASSWORD = true;
		Password_Bcd.activity = null;
		// the caller's onResume must not open this page again
		MainMenu.setFalse("V2_Password_Page_New : correct password");
		CustomBradcastHandler.sendBroadcastToService(6, this);
		CustomBradcastHandler.sendBroadcastToService(AppHandlerBroadCast.set_screen_lock_off, this);
		String data = getIntent().getStringExtra("data");
		if ("1".equals(data)) {
			startActivity(new Intent(this, MainMenu.class));
			sendBradcastNotification(this);
		} else if ("4".equals(data)) {
			CustomBradcastHandler.sendBroadcastToService(1, this);
			new DataHandler(this).set_App_Running_State(this, true);
			AppsLockWiget.changeWidgetBG(this, false);
			Toast.makeText(this, R.string.deactivated, Toast.LENGTH_LONG).show();
		} else if ("54".equals(data)) {
			DataHandler.setIsHideAppLock(this, true);
			LockReciver.stealthActive(this);
			AppsLockWiget.changeWidgetBG1(this, true);
			CustomBradcastHandler.sendBroadcastToService(2, this);
			Toast.makeText(this, R.string.widget_icon_hidden, Toast.LENGTH_LONG).show();
		} else if ("7".equals(data)) {
			startActivity(new Intent(this, AppLockActivity.class));
		} else if (NOTIFICATION_CODE.equals(data)) {
			startActivity(new Intent(this, NewLockSetting_NewMain.class));
		}
		finish();
	}
}
