package mig.enginesupport;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import mig.app.gallery.R;

/**
 * The "About company" page of the main menu's drawer: app name, version, description.
 */
public class AboutCompany extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_company);
		try {
			((TextView) findViewById(R.id.about_version)).setText(
					getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
