/*
 * Switches the apps lock on from a widget tap and then closes itself, showing a full-screen screen
 * with no title meanwhile. Unless "from" equals "500", it repaints the widgets, stores the running
 * state as false, sends code 2 to the service and shows a toast; exceptions are swallowed.
 */
package mig.appslock.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import mig.app.gallery.CustomBradcastHandler;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;

public class DeactivateApp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcomeprompt_i);

		String from = getIntent().getStringExtra("from");
		try {
			
			// The null check comes first, so a missing extra takes the activating branch.
			if (from != null && from.equals("500")) {
				finish();
			} else {
					AppsLockWiget.changeWidgetBG(this, true);
					DataHandler dataHandler = new DataHandler(this);
					dataHandler.set_App_Running_State(this, false);

					CustomBradcastHandler.sendBroadcastToService(2, this);
					Toast.makeText(this, "Apps Lock Activated", Toast.LENGTH_LONG)
							.show();
					finish();
				
			
			}

		} catch (Exception e) {
		}

	}

}
