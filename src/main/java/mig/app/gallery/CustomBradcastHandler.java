/*
 * Sends an "app_binder" broadcast with msg under the "index" extra that AppHandlerBroadCast reads,
 * restricted to this app's own package. A null context skips the send, and exceptions go to
 * Utility.printDevMode.
 */
package mig.app.gallery;

import android.content.Context;
import android.content.Intent;

import mig.Utility.Utility;

public class CustomBradcastHandler {

	public static void sendBroadcastToService(int msg,Context ctx) {
		try {
			Intent broadcastIntent = new Intent();
			broadcastIntent.putExtra("index", msg);
			broadcastIntent.setAction("app_binder");
			if (ctx != null)
				ctx.sendBroadcast(broadcastIntent.setPackage(ctx.getPackageName()));
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}
}
