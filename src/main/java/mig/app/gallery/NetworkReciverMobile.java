/*
 * Logs the incoming broadcast action, then reads the NetworkInfo carried in the intent's
 * EXTRA_NETWORK_INFO extra and prints a second line when that network is mobile; it changes no
 * state.
 */
package mig.app.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkReciverMobile extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		System.out.println("My Intent " + intent.getAction());
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = conMgr.getNetworkInfo(0);
		NetworkInfo mMobile = intent
				.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		mMobile.getState();
		// Only TYPE_MOBILE is matched; Wi-Fi and other types log nothing more.
		if (mMobile.getType() == ConnectivityManager.TYPE_MOBILE) {
			System.out.println("My Intent Mobile data ");
		}

	}
}
