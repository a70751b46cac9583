/*
 * Activity that asks for a window without a title bar and logs its creation; it sets no content
 * view.
 */
package mig.app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class FullAdsLauncherInit extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		System.out.println("Calling FullAdsLauncherInit");

	}
}
