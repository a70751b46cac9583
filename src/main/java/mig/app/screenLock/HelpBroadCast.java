package mig.app.screenLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mig.app.gallery.CustomBradcastHandler;
import mig.app.galleryv2.DataHandler;

/**
 * Sent by LockScreenOnOff when the screen goes off. With the lock setting "ignore sleep timer"
 * (DataHandler.getIsScreenOnLock) on, the app lock is re-armed: the sleep timer no longer applies
 * (app_binder 17), the last package is forgotten (10) and the password is asked again (11).
 */
public class HelpBroadCast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DataHandler.getIsScreenOnLock(context)) {
			CustomBradcastHandler.sendBroadcastToService(17, context);
			CustomBradcastHandler.sendBroadcastToService(10, context);
			CustomBradcastHandler.sendBroadcastToService(11, context);
		}
	}
}
