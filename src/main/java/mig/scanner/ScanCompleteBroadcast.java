/*
 * Broadcast receiver that takes one of two paths by intent action. The engine-toast action shows a
 * toast reporting SDK_Constants.bottomAdType. Any other action resets the DataHandler scan value
 * to null and calls the listener held in a static field, which setContext must have set
 * beforehand.
 */
package mig.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.engine.sdk.SDK_Constants;

import mig.Utility.Utility;
import mig.app.galleryv2.DataHandler;
import mig.passwordwindow.WindowConstants;

public class ScanCompleteBroadcast extends BroadcastReceiver {

	private static DataScannerListener dataScannerListener;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action match ignores case, and every other action takes the scan path, whatever its
		// name.
		if (intent.getAction().equalsIgnoreCase(WindowConstants.action_engine_toast)) {
			
			Utility.customeToast(context, "Footer Id ="+SDK_Constants.bottomAdType, 1);
			
		} else {
			DataHandler dataHandler;
			dataHandler = new DataHandler(context);
			dataHandler.setScanValue(context, null);
			System.out.println("Hello inside service ===GP ScanCompleteBroadcast.onReceive.else==");
			try {
				System.out.println("Hello inside service ===GP ScanCompleteBroadcast.onReceive.else=2=");
				// The listener is static, set by the screen on any instance; if no screen set it,
				// this throws and the catch below logs it.
				dataScannerListener.ScanStatus();
				System.out.println("Hello inside service ===GP ScanCompleteBroadcast.onReceive.else=3=");

			} catch (Exception e) {
				System.out.println("Hello inside service ===GP ScanCompleteBroadcast.onReceive.else=4="+e);
			}
		}

	}
	/**
	 * Stores the listener rather than a context, replacing any earlier listener for every instance
	 * of the receiver.
	 */
	public void setContext(DataScannerListener dataScannerListener) {
		ScanCompleteBroadcast.dataScannerListener = dataScannerListener;
	}

	public interface DataScannerListener {
		public void ScanStatus();
	}
}
