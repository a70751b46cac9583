/*
 * Shows an activity with a grid of share targets for either a text string or an image. The mode
 * comes from static fields that openshareTextDialog and openshareImageDialog set before starting
 * the activity. onCreate reads those statics, or their saved copies, builds the target list with
 * getResolvedShareList and hands it to CustomShareAdaptor, which handles the taps. The list holds
 * installed ACTION_SEND handlers from the mode's package array in label order. Matching Bluetooth,
 * Wi-Fi Direct, messaging and email entries are then moved to the front, which updates the static
 * totalsysapp count the adapter uses for dividers.
 */
package com.app.sharedialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.testproject.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareDialog extends Activity {

	GridView gridView;
	ImageView cancel;
	List<ResolveInfo> shareList = new ArrayList<ResolveInfo>();
	/**
	 * Static so the open methods can set the mode before the activity exists. onCreate and the
	 * list builders read it, and onSaveInstanceState keeps a copy.
	 */
	static boolean isText;

	CustomShareAdaptor shareAdaptor;
	static String text;
	Context context;
	/**
	 * Number of leading system entries, which CustomShareAdaptor reads to place its dividers.
	 * onCreate resets it to 2, and getResolvedShareList raises it to 4 when it finds a direct
	 * entry in image mode.
	 */
	public static int totalsysapp=2;
	/**
	 * Holds the package array of the current mode; each list build assigns it again.
	 */
	List<String> arrayList;
	static Uri uri;

	String DrdetailsforMail = "";
	

	String[] imageShareApps = { "com.twitter.android", "com.tencent.mm",
			"com.google.android.gm", "jp.naver.line.android", "com.bsb.hike",
			"com.whatsapp", "com.google.android.apps.plus",
			"com.facebook.katana", "com.google.android.apps.docs",

			"com.dropbox.android" , };

	String[] textShareApps = { "com.twitter.android", "com.google.android.gm",
			"com.bsb.hike", "com.google.android.talk", "com.jb.gosms",
			"com.facebook.katana", "com.tencent.mm",
			"jp.naver.line.android", "com.whatsapp" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Values saved before recreation replace whatever the statics hold now, so a recreated
		// dialog keeps sharing what it showed before.
		if (savedInstanceState != null) {
			isText = savedInstanceState.getBoolean("isText", isText);
			text = savedInstanceState.getString("text");
			uri = savedInstanceState.getParcelable("uri");
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_dialog);

		gridView = (GridView) findViewById(R.id.gridView1);
		cancel = (ImageView) findViewById(R.id.close_popup_new);
		// Must be set before getResolvedShareList runs, because that method takes its
		// PackageManager from it.
		context = this.getApplicationContext();
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShareDialog.this.finish();
			}
		});

		// Reset before the list is built, so a 4 left by an earlier image dialog does not shift
		// this grid's dividers.
		totalsysapp=2;
		if (isText) {
			shareList.addAll(getResolvedShareList());
			
			for (int i = 0; i < shareList.size(); i++) {
				
				
			}
			shareAdaptor = new CustomShareAdaptor(context, ShareDialog.this,
					shareList, text);
		} else {
			shareList.addAll(getResolvedShareList());
			for (int i = 0; i < shareList.size(); i++) {
			
			}
			shareAdaptor = new CustomShareAdaptor(context, ShareDialog.this,
					shareList, uri);
		}
		gridView.setAdapter(shareAdaptor);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isText", isText);
		outState.putString("text", text);
		outState.putParcelable("uri", uri);
	}

	/**
	 * Applies the package filter and the front placement of Bluetooth, messaging and email entries
	 * to every installed application's ApplicationInfo rather than to ACTION_SEND handlers. It has
	 * no photos or direct-entry handling.
	 */
	private List<ApplicationInfo> getResolvedShareList1() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		if (isText) {
			arrayList = Arrays.asList(textShareApps);
			intent.setType("text/plain");
		} else {
			arrayList = Arrays.asList(imageShareApps);
			intent.setType("image/*");
		}

		System.out.println("<<<<array list = " + arrayList.size());

		final PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> pkgAppsList = pm.getInstalledApplications(0);

		Collections.sort(pkgAppsList, new Comparator<ApplicationInfo>() {
			@Override
			public int compare(ApplicationInfo o1, ApplicationInfo o2) {
				return o1.loadLabel(pm).toString()
						.compareToIgnoreCase(o2.loadLabel(pm).toString());
			}
		});

		List<ApplicationInfo> shareList = new ArrayList<ApplicationInfo>();
		boolean a = false;

		if (pkgAppsList.size() > 0) {

			for (ApplicationInfo info : pkgAppsList) {

				String packageName = info.packageName;

				String name = info.loadLabel(pm).toString();

				if (!isText && arrayList.contains(packageName)) {
					// only the first com.tencent.mm entry is kept
					if (a == true && packageName.contains("com.tencent.mm")) {
						continue;
					}
					if (packageName.contains("com.tencent.mm")) {
						a = true; 
					}

					shareList.add(info);

				}

				if (isText && arrayList.contains(packageName)) {
					shareList.add(info);
				}

			}

		}
		boolean b = false;
		if (pkgAppsList.size() > 0) {

			for (ApplicationInfo info : pkgAppsList) {

				String packageName = info.packageName;

				String name = info.loadLabel(pm).toString();

				if (!isText) {
					if (name.contains("Bluetooth")) {
						shareList.add(0, info);
					}

				}

				if (isText) {
					if (name.toLowerCase().contains("messag")) {
						shareList.add(0, info);

						b = true;
						continue;

					}
					if (packageName.contains("com.android.email")) {
						if (b == true) {
							shareList.add(1, info);
						} else {
							shareList.add(0, info);
						}
					}

				}

			}
		}

		System.out.println("<<<<size = " + shareList.size());

		pm.getInstalledApplications(0);
		return shareList;
	}

	/**
	 * Returns the ACTION_SEND handlers for the current mode's MIME type. The first pass keeps, in
	 * case-insensitive label order, handlers whose package is in the mode's array; in image mode
	 * it drops repeats of one package and any entry labelled photos. The second pass inserts
	 * matching system entries at the front. Needs context set and isText fixed before it runs.
	 */
	private List<ResolveInfo> getResolvedShareList() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		if (isText) {
			 arrayList = Arrays.asList(textShareApps);
			intent.setType("text/plain");
		} else {
			arrayList = Arrays.asList(imageShareApps);
			intent.setType("image/*");
		}

		System.out.println("<<<<array list = " + arrayList.size());

		final PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);

		Collections.sort(resolveInfoList, new Comparator<ResolveInfo>() {
			@Override
			public int compare(ResolveInfo o1, ResolveInfo o2) {
				return o1.loadLabel(pm).toString()
						.compareToIgnoreCase(o2.loadLabel(pm).toString());
			}
		});

		List<ResolveInfo> shareList = new ArrayList<ResolveInfo>();
		boolean a = false;

		if (resolveInfoList.size() > 0) {

			for (ResolveInfo resolveInfo : resolveInfoList) {

				String packageName = resolveInfo.activityInfo.packageName;

				String name = resolveInfo.activityInfo.loadLabel(pm).toString();

				System.out.println("<<<<<name " + name);

				System.out.println("<<<<<<package name" + packageName);

				if (!isText && arrayList.contains(packageName)) {

					// only the first com.tencent.mm entry is kept
					if (a == true && packageName.contains("com.tencent.mm")) {
						continue;
					}
					if (packageName.contains("com.tencent.mm")) {
						a = true;
					}
					// The whole label must match after lower-casing: "Photos" and "PHOTOS" are
					// skipped, but a longer label containing the word is kept.
					if (name.toLowerCase().equals("photos")) {
						continue;
					}
					shareList.add(resolveInfo);

				}

				if (isText && arrayList.contains(packageName)) {
					shareList.add(resolveInfo);
				}

			}

		}
		// system apps (Bluetooth, Wi-Fi Direct, messaging, email) go to the front
		int b = 0;
		// b and c record which front entries are already placed, so that email lands right after
		// them. b is 1 after a Bluetooth or messaging entry; c is 1 when a direct entry went
		// behind Bluetooth and 3 when it went first.
		int c = 0;
		if (resolveInfoList.size() > 0) {

			for (ResolveInfo resolveInfo : resolveInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;

				String name = resolveInfo.activityInfo.loadLabel(pm).toString();
				if (!isText) {
					
					
					if (name.contains("Bluetooth")) {
						// Inserting at 0 moves every entry already in the list one place later,
						// including front entries placed earlier in this pass.
						shareList.add(0, resolveInfo);
						b = 1;
					}	else	if (!arrayList.contains(packageName) && (name.toLowerCase().contains("direct") || name.equalsIgnoreCase("Wi-Fi Direct"))) {
						if (b == 1) {
							shareList.add(1, resolveInfo);
							c = 1;

						} else {
							shareList.add(0, resolveInfo);
							c = 3;
						}
						// Moves the adapter's dividers from positions 1 and 0 to positions 3 and
						// 2.
						totalsysapp = 4;
					} else if (packageName.contains("com.android.email")) {
						// Example: Bluetooth then a direct entry (b 1, c 1) puts email at index 2,
						// behind both. With only one of them placed, email goes to index 1; with
						// neither, to 0. For b 1 with c 3, where the direct entry came before
						// Bluetooth, no branch matches and email is not added.
						if (b == 0 && c == 0) {
							shareList.add(0, resolveInfo);
						} else if ((c == 3 && b == 0) || c == 0 && b == 1) {
							shareList.add(1, resolveInfo);
						} else if (c == 1 && b == 1) {
							shareList.add(2, resolveInfo);
						}
					}

				}
				if (isText) {
					// Any label containing "messag", in any case, goes first, and b marks it so a
					// later email entry goes to index 1 behind it. continue keeps the same entry
					// from also being tested as email.
					if (name.toLowerCase().contains("messag")) {
						shareList.add(0, resolveInfo);

						b = 1;
						continue;

					}
					if (packageName.contains("com.android.email")) {
																		
						if (b == 1) {
							shareList.add(1, resolveInfo);
						} else {
							shareList.add(0, resolveInfo);
						}
					}

				}

			}

		}

		System.out.println("<<<<size = " + shareList.size());

		return shareList;

	}

	/**
	 * Writes the image before touching the statics, so a failed write leaves the previous mode and
	 * Uri untouched. The statics must be set before startActivity, because onCreate reads them
	 * rather than intent extras.
	 */
	public static void openshareImageDialog(Context context, Bitmap newbitmap) {

		System.out.println(" bitmap = " + newbitmap);
		// Every call uses the file name 1221.jpg, so each new image overwrites the previous one.
		Uri uri = storeImage(newbitmap, 1221);
		// an image that could not be written is not shared
		if (uri == null)
			return;
		isText = false;
		ShareDialog.uri = uri;
		System.out.println("<<<<Uri = " + uri);
		Intent intent = new Intent(context, ShareDialog.class);
		context.startActivity(intent);

	}

	/**
	 * Sets the statics to text mode before starting, because onCreate reads them rather than
	 * intent extras.
	 */
	public static void openshareTextDialog(Context context, String msg) {

		isText = true;
		ShareDialog.text = msg;

		Intent intent = new Intent(context, ShareDialog.class);
		context.startActivity(intent);
	}

	/**
	 * Failures are printed and give null.
	 */
	private static Uri storeImage(Bitmap bitmap, int i) {

		// When the folder cannot be created, FileOutputStream throws and the catch below returns
		// null.
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/.shared_img_folder";
		File file = new File(path);

		if (!file.exists()) {
			file.mkdirs();
		}

		String filename = i + ".jpg";
		File file2 = new File(file, filename);

		System.out.println("file path = " + file2.getAbsolutePath());

		try {

			FileOutputStream out = new FileOutputStream(file2);
			try {
				// JPEG at quality 90. The inner finally closes the stream even when compress or
				// flush throws, and the outer catch then turns the throw into null.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

				out.flush();
			} finally {
				out.close();
			}

		} catch (Exception e) {
			System.out.println("exception@bit" + e);
			return null;
		}

		return Uri.fromFile(file2);

	}
}
