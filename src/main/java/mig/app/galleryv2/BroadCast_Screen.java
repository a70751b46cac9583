package mig.app.galleryv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mig.app.gallery.Lockservice;

/**
 * Registered by Lockservice for screen on / off / user present: keeps Lockservice.screen_is_on,
 * so the service stops polling the foreground app while the screen is off.
 */
public class BroadCast_Screen extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			Lockservice.screen_is_on = false;
		} else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
			Lockservice.screen_is_on = true;
		}
	}
}
