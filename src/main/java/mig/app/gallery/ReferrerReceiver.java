/*
 * Handles the INSTALL_REFERRER broadcast by logging its "referrer" extra; a null action or any
 * other action is ignored.
 */
package mig.app.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import mig.Utility.Utility;

public class ReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		System.out.println("=========== inside App Referal ");
		if (action != null) {
			if (TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER")) {
				// Exceptions from reading the extra go to Utility.printDevMode instead of
				// propagating.
				try {
					String referrer = intent.getStringExtra("referrer");
					System.out.println("In tsfsdfo referal inside " + referrer);
				} catch (Exception e) {
					Utility.printDevMode(e);
				}
			}
		}
	}
}
