/*
 * Screen that shows the miactivity layout and closes itself when onClickMibtn receives a click.
 */
package mig.applock.smart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import mig.app.gallery.R;

public class MiActivity extends Activity{

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.miactivity);
	};
	
	public void onClickMibtn(View v) {
		finish();
	};
	
}
