/*
 * Receives shared media with no visible screen and always finishes at once. Unless
 * Utility.isHidingFromApp is set, it marks hiding as in progress and forwards the same intent to
 * ShareHiderService; otherwise it shows a toast.
 */
package mig.gallerloder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import mig.Utility.Utility;
import mig.app.gallery.R;

public class ShareHiderActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		if (!Utility.isHidingFromApp) {
			Utility.isHidingFromServices = true;
			Intent shareIntent = getIntent();
			// setClass keeps the action, type and EXTRA_STREAM extras, which the service checks.
			shareIntent.setClass(this, ShareHiderService.class);
			startService(shareIntent);

			Uri imageUri = (Uri)shareIntent.getParcelableExtra(Intent.EXTRA_STREAM);
			System.out.println("Image URl "+imageUri);
		} else {
			Toast.makeText(this,
					getResources().getString(R.string.hiding_inprogress),
					Toast.LENGTH_LONG).show();
		}

		finish();

	}

}
