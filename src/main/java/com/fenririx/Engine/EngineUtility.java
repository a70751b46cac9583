/*
 * Static helpers for the engine: network and device queries, string checks, asset and private-file
 * I/O, screen unit conversions, and storage of campaign images under AppConstants.COMP_DIR. The
 * image helpers share one naming scheme. saveCompaign writes a hidden file "." + name + ".jpg",
 * and readFile rebuilds that path and decodes it through decodeFile. deleteFile recovers the name
 * with stripExtension to decide which files to keep. The I/O and image helpers catch failures and
 * print them, returning null, "" or "NA" where a value is expected instead of throwing.
 */
package com.fenririx.Engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.conn.util.InetAddressUtils;

public class EngineUtility {

	public static boolean isAppRunning;

	/**
	 * Returns the text between the first character and the last occurrence of ext, so the saved
	 * name ".promo.jpg" with ext "." yields "promo". A string without ext comes back unchanged,
	 * and null gives null.
	 */
	protected static String stripExtension(final String s,String ext) {
		if (s == null) {
			return null;
		}
		int pos = s.lastIndexOf(ext);
		if (pos == -1) {
			return s;
		}
		// skips the leading dot of the hidden file name
		return s.substring(1, pos);
	}

	/**
	 * Builds no value from the context or the device: it returns five random digits, each from 0
	 * to 4, such as "30412".
	 */
	public static String getIMEINO(Context context) {
		getRandomEmi();
		String imei = getRandomEmi();

		System.out.println("Imei No: " + imei);

		return imei;
	}

	private static String getRandomEmi() {
		StringBuffer sb = null;
		try {
			sb = new StringBuffer();
			Random r = new Random();
			int max = 5;

			for (int i = 0; i < max; i++) {
				sb.append("" + r.nextInt(5));
			}
			System.out.println("Imei No: randor " + sb.toString());

		} catch (Exception e) {
		}
		return sb.toString();

	}

	/**
	 * Only the plain space character (code 32) is replaced with "%20", so tabs and other
	 * whitespace pass through: "a b\tc" becomes "a%20b\tc". Null input returns null.
	 */
	public static String removeWhiteSpace(String msg) {
		if (msg != null) {
			char ch[] = msg.toCharArray();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < msg.length(); i++) {
				if (ch[i] != (char) 32) {
					sb.append(ch[i]);
				} else {
					sb.append("%20");
				}
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * True when there is an active network that is connected or still connecting; a null context
	 * or no active network gives false. The type and subtype are only printed.
	 */
	public static boolean isOnline(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				
				System.out.println("Data connection type:"+netInfo.getTypeName()+ "----"+netInfo.getSubtypeName());
				
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Returns the active network's type name and subtype name joined by a comma. It stays "NA"
	 * when nothing is active or the lookup throws, which includes a null context.
	 */
	public static String getNetworkType(Context context) {
		String netType="NA";
		try {
			
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				
				netType=netInfo.getTypeName()+","+netInfo.getSubtypeName();
				
			}
			
		} catch (Exception e) {
			System.out.println("Network Type Exception="+e.getMessage());
		}
		
		return netType;
	}
	

	/**
	 * Returns the operator name reported by the telephony service, which may be empty; "NA" is
	 * returned only when the lookup throws.
	 */
	public static String getNetworkName(Activity activity) {
		String netType="NA";
		try {
			TelephonyManager manager = (TelephonyManager)activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
			String name = manager.getNetworkOperatorName();
			return name;
		} catch (Exception e) {
			System.out.println("Network Name Exception="+e.getMessage());
		}
		
		return netType;
	}

	/**
	 * Walks every interface and each of its addresses and returns the first non-loopback one that
	 * passes the IPv4 check, so IPv6 addresses are skipped. Returns "" when none is found or
	 * enumeration throws.
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						String ip = inetAddress.getHostAddress().toUpperCase();

						if (InetAddressUtils.isIPv4Address(ip)) {

							return ip;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Treats null, "NA" in any letter case, the empty string and a single space as missing; other
	 * blank strings such as two spaces count as present.
	 */
	public static boolean isNotNull(String value) {
		return (value != null && !value.equalsIgnoreCase("NA")
				&& !value.equalsIgnoreCase("") && !value
					.equalsIgnoreCase(" "));
	}

	/**
	 * Shows an alert titled with the Note string whose single Ok button only dismisses it.
	 */
	public static void showPrompt(Context context, String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(context.getString(R.string.Note));
		alertDialog.setMessage(message);
		alertDialog.setButton(context.getString(R.string.Ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.show();
	}

	public static void writeFile(ContextWrapper cw, String filename, String data) {
		FileOutputStream fo = null;
		try {
			// MODE_PRIVATE replaces any existing content. Errors are printed, not thrown.
			fo = cw.openFileOutput(filename, Context.MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fo);
			osw.write(data);
			osw.flush();
			// Closing the writer also closes fo; the finally block closes fo again so the stream
			// is released even when the write throws.
			osw.close();
		} catch (Exception e) {
			System.out.println("Exception In writeFile = " + e);
		} finally {
			if (fo != null) {
				try {
					fo.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Reads the whole asset into one buffer sized by available(). The loop keeps reading until the
	 * buffer is full or the stream ends, since one read may return fewer bytes. Bytes are decoded
	 * with the platform default charset and trimmed, and null is returned on any failure, such as
	 * a missing asset.
	 */
	public static String readConfigFrmAsset(Context context, String fileName) {
		String finaldata = null;
		InputStream is = null;
		try {
			is = context.getAssets().open(fileName);
			byte[] buffer = new byte[is.available()];
			int off = 0, n;
			while (off < buffer.length
					&& (n = is.read(buffer, off, buffer.length - off)) != -1)
				off += n;
			finaldata = new String(buffer);
			finaldata = finaldata.trim();
			System.out.println("data in config file = " + finaldata);
		} catch (Exception e) {
			System.out.println("Exception In readConfigFrmAsset = " + e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}

		return finaldata;
	}

	/**
	 * Fills dObj from device state: the default locale's display language ("English" only when the
	 * locale is null), the SIM operator name, and manufacturer plus model joined by two spaces.
	 * FTYPE, IMEI and IMSI are written as the fixed values "1", "" and "IMSI".
	 */
	public static void getDataFromXML(Context context, TelephonyManager mTelephonyMgr,
			EngineConfigSharedData dObj) {
		
		String phoneLang = "English";
		Locale phonelocale = Locale.getDefault();
		if (phonelocale != null) {
			phoneLang = phonelocale.getDisplayLanguage();
		}

		String TELINAME = mTelephonyMgr.getSimOperatorName();

		String simOperator = mTelephonyMgr.getSimOperator();
		System.out.println("simOperator = " + simOperator
				+ " and simOperator.length() = "
				+ (simOperator != null ? simOperator.length() : 0));

		if (simOperator != null && simOperator.length() >= 3) {
			simOperator.substring(0, 3);
		}

		String MODEL = Build.MANUFACTURER + "  " 
				+ Build.MODEL ;

		if (MODEL == null) {
			MODEL = "HTC";
		}

		String FTYPE = "1";
		String IMEI = "";
		String IMSI = "IMSI";

		dObj.setFTYPE(FTYPE);
		dObj.setIMEI(IMEI);
		dObj.setIMSI(IMSI);
		dObj.setPhoneLanguage(phoneLang);
		dObj.setONAME(TELINAME);
		dObj.setMODEL(MODEL);
	}

	/**
	 * Delegates to readConfigFrmAsset, so it returns the trimmed asset text or null when
	 * default_config.json cannot be read.
	 */
	public static String getMasterJsonFromAssets(Context context) {
		return readConfigFrmAsset(context, "default_config.json");
	}

	/**
	 * Scales by densityDpi / 160, the baseline density: at 480 dpi the factor is 3, so 10 dp
	 * becomes 30 px.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * Inverse of convertDpToPixel with the result truncated toward zero: at 480 dpi, 31 px gives
	 * 10.33 and returns 10.
	 */
	public static int convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = (px) / (metrics.densityDpi / 160f);
		return (int) dp;
	}

	/**
	 * Returns the default display's width in dp, not pixels: 1080 px at 480 dpi gives 360.
	 */
	@SuppressWarnings("deprecation")
	public static int getscreenWidth(Context context) {

		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int devicewidth = display.getWidth();

		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dpWidth = (devicewidth) / (metrics.densityDpi / 160f);

		return (int) dpWidth;

	}

	/**
	 * Applies the rect_backg drawable; a null view is ignored.
	 */
	public static void setBackGround(View v) {
		if (v == null) {
			return;
		}

		v.setBackgroundResource(R.drawable.rect_backg);
	}

	/**
	 * Compresses the bitmap to JPEG at quality 100 in memory, then writes it to COMP_DIR as the
	 * hidden file "." + name + ".jpg", replacing any earlier file of that name. mkdir creates only
	 * the last folder level, so a missing parent makes the write fail. Returns the written file,
	 * or null after printing the error.
	 */
	protected static File saveCompaign(Bitmap bm, String name) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			File gpFolder = new File(AppConstants.COMP_DIR);

			if (!gpFolder.exists()) {
				gpFolder.mkdir();
			}

			File destination = new File(AppConstants.COMP_DIR, "." + name
					+ ".jpg");
			try {
				if (destination.exists()) {
					destination.delete();
				}
			} catch (Exception e) {
			}
			FileOutputStream fo = new FileOutputStream(destination);
			try {
				fo.write(bytes.toByteArray());
				fo.flush();
			} finally {
				fo.close();
			}
			return destination;
		} catch (Exception e) {
			System.out.println("exception in saving " + e);
		}

		return null;
	}

	/**
	 * Wrapper over decodeFile2 that prints any exception and returns null; decodeFile2 already
	 * returns null on its own failures.
	 */
	public static Bitmap decodeFile(File filePath, int sqsize) {
		System.out.println("MyUtils.decodeFile()" + sqsize);
		Bitmap bitmap = null;
		try {
			bitmap = decodeFile2(filePath, sqsize);
		} catch (Exception e) {
			System.out.println("exp in decodeing images=" + e.getMessage());

		}
		return bitmap;
	}

	/**
	 * Decodes twice. The first pass reads only the bounds; the second decodes with inSampleSize
	 * set to the power of two found by halving the height while half of it is still at least
	 * sqsize. For height 1000 and sqsize 200, 500 gives scale 2 and 250 gives scale 4, then 125 is
	 * below 200, so scale is 4. Width is halved alongside but never tested.
	 */
	public static Bitmap decodeFile2(File filePath, int sqsize) {
		Bitmap b = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			FileInputStream fis = new FileInputStream(filePath);
			try {
				BitmapFactory.decodeStream(fis, null, o);
			} finally {
				fis.close();
			}

			int scale = 1;
			int IMAGE_MAX_SIZEW = o.outWidth;
			int IMAGE_MAX_SIZEH = o.outHeight;
			System.out.println("========decodeFile==" + IMAGE_MAX_SIZEW
					+ "===" + IMAGE_MAX_SIZEH);
			while (true) {
				if (IMAGE_MAX_SIZEH / 2 < sqsize) {
					break;
				}
				IMAGE_MAX_SIZEW /= 2;
				IMAGE_MAX_SIZEH /= 2;
				scale = scale * 2;
				System.out.println("========decodeFile=44444="
						+ IMAGE_MAX_SIZEW + "===" + IMAGE_MAX_SIZEH + "======="
						+ scale);
			}
			System.out.println("========decodeFile3333==" + (scale));

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream fis2 = new FileInputStream(filePath);

			try {
				b = BitmapFactory.decodeStream(fis2, null, o2);
			} finally {
				fis2.close();
			}
			System.out.println("========decodeFile=22=" + o2.outWidth + "==="
					+ o2.outHeight);
			// Copies the decoded bitmap at its sampled size with filtering on. Any Throwable,
			// including OutOfMemoryError or a null decode result, ends in a null return.
			Bitmap myBitmap = Bitmap.createBitmap(b, 0, 0, o2.outWidth,
					o2.outHeight, null, true);

			return myBitmap;
		} catch (Throwable e) {
			if (e instanceof OutOfMemoryError) {
			}
		}
		return null;
	}

	/**
	 * Creates COMP_DIR, with any missing parents, only when more than 5 whole megabytes of
	 * external storage are free. Because the size is truncated to whole megabytes, 5.9 MB free
	 * counts as 5 and is refused.
	 */
	protected static void createFileAndFolder() {
		long avMem = getAvailableExternalMemorySize();

		if (avMem > 5) {
			createFolder(AppConstants.COMP_DIR);
		} else {
			System.out.println("=====GP = createFileAndFolder size is less then 5MB=");
		}
	}

	/**
	 * Returns free external space in whole megabytes (available blocks times block size, divided
	 * by 1048576 = 2^20). Returns 0 when no card is mounted or StatFs throws. The product is
	 * computed in long, so large volumes do not overflow int.
	 */
	private static long getAvailableExternalMemorySize() {
		try {
			if (isSdCardPresent()) {
				File path = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath());
				StatFs stat = new StatFs(path.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				return (availableBlocks * blockSize / 1048576);
			}
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Only MEDIA_MOUNTED counts, so read-only media is treated as absent.
	 */
	private static boolean isSdCardPresent() {
		if (Environment.getExternalStorageState() != null) {
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} else {
			return false;
		}

	}

	private static void createFolder(String str) {
		File folder = new File(str);
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	/**
	 * Returns a copy one element longer whose new last slot is null; a null array is returned as
	 * is.
	 */
	protected static String[] increaseArraySize(String[] name) {
		return name != null ? Arrays.copyOf(name, name.length + 1) : name;
	}

	/**
	 * Deletes every file in COMP_DIR whose name, stripped to its campaign name by stripExtension,
	 * is not in imgNames. With imgNames ["a"], ".a.jpg" stays and ".b.jpg" is removed. Failures on
	 * single files are ignored.
	 */
	protected static void deleteFile(List<String> imgNames) {
		try {
			File gpFolder = new File(AppConstants.COMP_DIR);
			if (gpFolder.exists()) {
				File[] files = gpFolder.listFiles();
				for (int i = 0; i < files.length; i++) {
					String tmpName = EngineUtility.stripExtension(files[i].getName(),".");
					System.out.println("====GP==comp deleteAllFile="+tmpName);
					if(!imgNames.contains(tmpName)){
						try {
							files[i].delete();
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("====GP==comp deleteAllFile="+e);
		}
	}
	
	/**
	 * Deletes each entry directly inside COMP_DIR; the folder itself remains, and so does any
	 * non-empty subfolder.
	 */
	protected static void deleteAllFile() {
		try {
			File gpFolder = new File(AppConstants.COMP_DIR);
			if (gpFolder.exists()) {
				File[] files = gpFolder.listFiles();
				for (int i = 0; i < files.length; i++) {
					try{
						files[i].delete();
					}catch (Exception e) {}
				}
			}
		} catch (Exception e) {
			System.out.println("====GP==comp deleteAllFile="+e);
		}
	}
	
	/**
	 * Rebuilds the path saveCompaign writes to and decodes it, sampled toward
	 * AppConstants.NATIVE_IMAGE_HEIGHT. Returns null when the file is absent or decoding fails.
	 */
	protected static Bitmap readFile(String name) {
		try{
				File file = new File(AppConstants.COMP_DIR+"/." + name + ".jpg");
				System.out.println("====GP==comp readFile="+file.getAbsolutePath()+"==="+file.exists());
				if(file.exists()){
					return decodeFile(file, AppConstants.NATIVE_IMAGE_HEIGHT);
				}
		} catch (Exception e) {
			System.out.println("====GP==comp readFile="+e);
		}
		return null;
	}
}
