package mig.tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import mig.app.gallery.R;

/**
 * Hint shown over the system settings screen the app has just opened: extra "type" true for
 * usage access / draw over apps (switch the app on), false for the app's permission page. A tap
 * closes it and leaves the settings screen underneath.
 */
public class AppAccessTutorial extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_access_tutorial);
		((TextView) findViewById(R.id.tutorial_text)).setText(getIntent().getBooleanExtra("type", true)
				? R.string.tutorial_usage_access : R.string.tutorial_app_permissions);
		findViewById(R.id.tutorial_root).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
