package com.fenririx.Engine;

import android.content.Context;
import android.os.Environment;

/**
 * Static settings of the engine, read and written across the app.
 */
public class AppConstants {
	/** Analytics target: "1" Flurry, "2" Google, "3" both. */
	public static String analytics = "1";
	public static boolean IS_SHOW_LOG = false;
	public static String REVIEW_URL = "https://play.google.com/store/apps/details?id=mig.app.gallery";
	/** Folder for campaign images. */
	public static String COMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/.engine_comp";
	public static int NATIVE_IMAGE_HEIGHT;
	public static boolean IS_NETWORK_AVAILABLE;
	public static boolean shouldShowAdsId;
	/** The tester password is appended to this URL; the server answers "1" when it is right. */
	public static String primaryTestingPasswordUrl = "https://api.example/engine/testpassword?password=";
	/** Application context, set by MainActivity.onCreate. */
	public static Context context;
	public static boolean appPurchased;
}
