package com.fenririx.Engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Update prompt. With extra "Status"="install" it opens the app's store page. The static flags
 * tell the other screens that the prompt is up, that the app is being updated, or that it should
 * exit; those screens then close themselves.
 */
public class UpdateDialog extends Activity {
	public static boolean showingUpdateDialog;
	public static boolean exitApp;
	public static boolean installUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showingUpdateDialog = true;
		if ("install".equals(getIntent().getStringExtra("Status"))) {
			installUpdate = true;
			Intent store = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
			store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(store);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		showingUpdateDialog = false;
	}
}
