/*
 * Runs a storage scan on the IntentService worker thread. onHandleIntent first clears six static
 * AppConstent flags and passes null to StoreListForHiderData, then sets the scan value to "NA". It
 * then scans AppConstent.STOARGEPATH, stores that list, resets the scan value to null and sends
 * "Scan_Complete" through Utills. The scan value therefore reads "NA" for the whole scan and is
 * null again before the broadcast.
 */
package mig.scanner;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mig.app.galleryv2.DataHandler;
import mig.gallerloder.AppConstent;

/**
 * Scans storage for hidden files and stores the resulting list.
 */
public class ScanDataService extends IntentService {

	private DataHandler dataHandler;

	public ScanDataService() {
		super("UpdateData");
	}

	/**
	 * IntentService queues repeated start requests and handles them one at a time, so two calls
	 * run two full scans back to back.
	 */
	public static void startScanDataService(Context context) {
		Intent intent = new Intent(context, ScanDataService.class);
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		dataHandler = new DataHandler(getApplicationContext());
		setFalse(this.getApplicationContext());
		dataHandler.setScanValue(getApplicationContext(), "NA");
		saveScannedFileListInFile(getApplicationContext());
		Utills.sendBroadCastToGalleryHider(ScanDataService.this,
				"Scan_Complete");
	}

	public static void setFalse(Context context) {
		AppConstent.NORMAL_IMAGE = false;
		AppConstent.ENCRYPT_IMAGE = false;
		AppConstent.NORMAL_VIDEO = false;
		AppConstent.ENCRYPT_VIDEO = false;
		AppConstent.HIDDEN_IMAGE_CLOUD = false;
		AppConstent.HIDDEN_VIDEO_CLOUD = false;
		System.out
				.println("main problem chack recovery data  first mediaFolder3 main databse 1");
		StoreListForHiderData.SerailizedArrayListScannedFile(null, context);

	}

	private void saveScannedFileListInFile(Context context) {
		List<String> list = new ArrayList<String>();
		list.addAll(ScanDirectory2.scanForHiddenFiles(
				AppConstent.STOARGEPATH, true,
				new HashSet<String>(), new HashSet<String>()));
		System.out
				.println("main problem chack recovery data  first mediaFolder3 main databse 2");
		StoreListForHiderData.SerailizedArrayListScannedFile(list, context);
		list.clear();
		new DataHandler(context).setScanValue(context, null);

	}

}
