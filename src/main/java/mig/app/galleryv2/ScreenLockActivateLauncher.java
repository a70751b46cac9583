/*
 * On creation, marks the app as launched for the first time and copies DataHandler's primary PIN
 * into LockerShared under "sl_saved_pin". It also sets the password type to "pin" and stores false
 * for "sl_show_screen_lock". It then shows a screen whose yes button closes the activity.
 */
package mig.app.galleryv2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mig.app.gallery.R;
import mig.app.screenLock.LockerShared;

public class ScreenLockActivateLauncher extends AppCompatActivity {
	private DataHandler dataHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("ScreenLockActivateLauncher.onCreate check call ssww ");
		this.setContentView(R.layout.screenlock_activatelaunch);
		DataHandler dataHandler = new DataHandler(ScreenLockActivateLauncher.this);
		DataHandler.setFirstTimeLaunch(ScreenLockActivateLauncher.this,true);
		LockerShared.setString(this,dataHandler.getPrimaryPIN(this),"sl_saved_pin","locksetting savedata1");
		System.out.println("<<<< value 11:"+dataHandler.getPrimaryPIN(this));
		LockerShared.setWhichPswd(this,"pin");
		LockerShared.setCheck(this, false,"sl_show_screen_lock","privacy_policy");
		// All settings are already written before the user taps, so the button only has to finish
		// the activity.
		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});		
	}
}
