/*
 * Hosts two buttons that open ShareDialog: one with a fixed text, the other with the activity's
 * bitmap field. Apart from that dialog, it can build system chooser intents limited to a list of
 * packages. block first writes a bitmap to a JPEG on external storage and offers it through
 * generateCustomChooserIntent, and mailCall does the same for an empty text. It also derives a
 * device identifier from the Wi-Fi and Bluetooth MAC addresses, the IMEI or ANDROID_ID, whichever
 * is available first.
 */
package com.app.sharedialog;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;

import com.app.testproject.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {

	Button shareText, shareImage;
	Bitmap bitmap;
	boolean storeImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_sharepage);
		shareText = (Button) findViewById(R.id.butTextshare);
		shareImage = (Button) findViewById(R.id.butMediashare);
		bitmap = null;
		shareText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShareDialog.openshareTextDialog(MainActivity.this, "Hello");
			}
		});
		shareImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShareDialog.openshareImageDialog(MainActivity.this, bitmap);
			}
		});

	}

	/**
	 * Stores the bitmap as 1221.jpg in the hidden shared folder, then opens a chooser limited to
	 * the listed packages. storeImage returns the file Uri even when writing failed.
	 */
	void block(Bitmap bitmap) {
		String packages[] = new String[] { "com.android.bluetooth",
				"com.net.wifi", "com.twitter.android", "com.android.email",
				"com.instagram.android" , "com.tencent.mm",
				"com.google.android.gm", "jp.naver.line.android",
				"com.bsb.hike", "com.whatsapp", "com.google.android.apps.plus",
				"com.facebook.katana", "com.google.android.apps.docs",
				"com.dropbox.android" };
		System.out.println("Buitmap  = " + bitmap); 
		Uri uri = storeImage(bitmap, 1221);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(generateCustomChooserIntent(intent, packages));
	}

	void mailCall() {
		String packages[] = new String[] { "com.sec.android.email",
				"com.google.android.gm", "com.bsb.hike",
				"com.android.message", "com.google.android.talk",
				"com.jb.gosms", "com.facebook.katana", "com.tencent.mm",
				"jp.naver.line.android", "com.whatsapp" };

		// The text prototype's action and type alone decide which activities
		// generateCustomChooserIntent finds; the empty EXTRA_TEXT travels only in the clones.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "");

		startActivity(generateCustomChooserIntent(intent, packages));
	}

	/**
	 * Queries every activity that handles the prototype's action and type, keeps those whose
	 * package appears in the given array, and sorts them by label. It then clones the prototype
	 * once per match, giving each clone that match's exact component. The last clone becomes the
	 * chooser's main target and the rest go in EXTRA_INITIAL_INTENTS. When no activity matches,
	 * the bare prototype is wrapped in a chooser, so every installed handler is offered.
	 */
	private Intent generateCustomChooserIntent(Intent prototype,
			String[] forbiddenChoices) {
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		List<HashMap<String, String>> intentMetaInfo = new ArrayList<HashMap<String, String>>();
		Intent chooserIntent;

		// The query uses a bare intent holding only action and type, so extras such as
		// EXTRA_STREAM do not change which activities match.
		Intent dummy = new Intent(prototype.getAction());
		dummy.setType(prototype.getType());
		List<ResolveInfo> resInfo = this.getPackageManager()
				.queryIntentActivities(dummy, 0);

		if (!resInfo.isEmpty()) {
			// only activities from the given packages are offered
			for (ResolveInfo resolveInfo : resInfo) {
				if (resolveInfo.activityInfo != null
						&& !Arrays.asList(forbiddenChoices).contains(
								resolveInfo.activityInfo.packageName))
					continue;
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("packageName", resolveInfo.activityInfo.packageName);
				info.put("className", resolveInfo.activityInfo.name);
				info.put("simpleName", String.valueOf(resolveInfo.activityInfo
						.loadLabel(getPackageManager())));
				intentMetaInfo.add(info);
			}

			if (!intentMetaInfo.isEmpty()) {

				// Labels are compared case-sensitively. Example: "Mail" and "Chat" sort to Chat,
				// Mail, and any upper-case initial comes before every lower-case one.
				Collections.sort(intentMetaInfo,
						new Comparator<HashMap<String, String>>() {
							@Override
							public int compare(HashMap<String, String> map,
									HashMap<String, String> map2) {
								return map.get("simpleName").compareTo(
										map2.get("simpleName"));
							}
						});

				for (HashMap<String, String> metaInfo : intentMetaInfo) {
					// The clone keeps the prototype's action, type and extras; setPackage and
					// setClassName then pin the exact activity.
					Intent targetedShareIntent = (Intent) prototype.clone();
					targetedShareIntent.setPackage(metaInfo.get("packageName"));
					targetedShareIntent.setClassName(
							metaInfo.get("packageName"),
							metaInfo.get("className"));
					targetedShareIntents.add(targetedShareIntent);
				}

				// intentMetaInfo is non-empty here, so size()-1 is at least 0. Example: three
				// matches make the third the chooser target and the first two its initial intents.
				chooserIntent = Intent.createChooser(
						targetedShareIntents
								.remove(targetedShareIntents.size() - 1),
						"share");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents
								.toArray(new Parcelable[] // Parcelable[]:
															// constraint type
								{}));
				return chooserIntent;
			}
		}

		return Intent.createChooser(prototype, "share");
	}

	/**
	 * Writes the bitmap as a quality-90 JPEG to <external storage>/.shared_img_folder/<i>.jpg,
	 * creating the folder when it is absent, and overwrites any file of that name. Exceptions from
	 * writing or closing are printed, and the file Uri is returned either way.
	 */
	public Uri storeImage(Bitmap bitmap, int i) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/.shared_img_folder";
		File file = new File(path);

		if (!file.exists()) {
			file.mkdirs();
		}
		String filename = i + ".jpg";
		File file2 = new File(file, filename);

		System.out.println("file path = " + file2.getAbsolutePath());
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file2);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();

		} catch (Exception e) {
			System.out.println("exception@bit" + e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					System.out.println("exception@bit" + e);
				}
			}
		}
		return Uri.fromFile(file2);
	}
	
	/**
	 * Returns the TelephonyManager device id, or null when the lookup throws.
	 */
	protected String getIMEI(Context context) {
		String imeiNo=null;
	  try {
	    TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
	    imeiNo= mTelephonyMgr.getDeviceId();
	   }
	  catch (Exception e) {
         
     }
	return imeiNo;
	}
	
	

	/**
	 * Priority order: Wi-Fi MAC and Bluetooth MAC joined with no separator if either is non-null,
	 * then IMEI, then ANDROID_ID, otherwise an empty string. A device without Bluetooth is
	 * skipped; any other throw in the second try block leaves the values after it null.
	 */
	public String getUniqueID() {
		System.out.println("174 getunique id is called");
		// Starts empty, so the MAC branch can append to it and the final branch returns an empty
		// string.
		String result = "";
		String myAndroidDeviceId = null;
		String imeiID = null;

		String wlanMacAddress = null;
		String bluetothMacAddress= null;

		try {
			WifiManager wManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wInfo = wManager.getConnectionInfo();
			wlanMacAddress = wInfo.getMacAddress();
		} catch (Exception e) {
			
			System.out.println("175 getunique id is called 1 "+e);
		}

		try {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter != null) {
				bluetothMacAddress = mBluetoothAdapter.getAddress();
			}
	
			
			myAndroidDeviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
			
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			imeiID = tm.getDeviceId();
			
		} catch (Exception e) {
			
			System.out.println("175 getunique id is called 1 "+e);
		}
		
		
		
		// Example: Wi-Fi MAC "aa" with no Bluetooth MAC gives "aa"; adding Bluetooth MAC "bb"
		// gives "aabb". The IMEI is then ignored even if present.
		if (wlanMacAddress != null
				|| bluetothMacAddress != null) {
			
			if(wlanMacAddress!=null){
				result = result+wlanMacAddress;
			}
			if(bluetothMacAddress!=null){
				result = result+bluetothMacAddress;
			}
			
			System.out.println("174 id is here 1 "+result);
			
		}else if(imeiID!=null){
			
			result=imeiID;
			
			System.out.println("174 id is here 2 "+result);
			
		}else if(myAndroidDeviceId!=null){
			
			result=myAndroidDeviceId;
			System.out.println("174 id is here 3 "+result);
			
		}else{
			
		System.out.println("id is here 4 ");	
			
		}
		
		return result;

	}
	
	/**
	 * Returns the MAC address from the current Wi-Fi connection info. The "macadress" literal is
	 * returned only when the lookup throws; a null from getMacAddress is returned as null.
	 */
	public String getUniqueID(int i)
	{
		String wlanMacAddress="macadress";
		try{
		WifiManager wManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wManager.getConnectionInfo();
		wlanMacAddress = wInfo.getMacAddress();
		
		
		}catch(Exception e)
		{
			System.out.println("175 getunique id is called 1 "+e);
		}
		return wlanMacAddress;
	}

}
