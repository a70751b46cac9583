/*
 * Offers a choice between private photo and private video capture through a snack bar created with
 * empty text, then hands off to PrivateCamera. Each choice first calls AppAnalytics.getInAppStatus
 * with its own key. Only a false status starts PrivateCamera with the "option" extra set to
 * "image" or "video", dismisses the snack bar and closes this screen. onClickVideo repeats the
 * video branch for callers outside the snack bar. onStart and onStop bracket an analytics session,
 * and onResume may close the screen, open the password page and call MainMenu.setTrue, while each
 * exit path calls MainMenu.setFalse first.
 */
package mig.gallerloder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.analytics.AppAnalytics;
import com.gc.materialdesign.widgets.SnackBar;
import com.fenririx.Engine.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import mig.Utility.InAppListener;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.MainMenu;

public class PrivateCameraOption extends Activity{

	/**
	 * Shared by the onCreate listener and onClickVideo; every launch path dismisses it before
	 * calling finish().
	 */
	SnackBar snackBar;

	/**
	 * Holds a single "Click" entry that each click overwrites with the chosen option.
	 */
	Map<String, String> logMap = new HashMap<String, String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (MainMenu.SHOW_fULL_SCREEN_aPP) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		MainMenu.setFalse(" PrivateCameraOption : oncreate");

		snackBar = new SnackBar(this, "", "", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// A null view closes the screen without launching the camera.
				if (v == null) {
					finish();
					return;
				}
				switch (v.getId()) {
				case R.id.lay_camera:
					logMap.put("Click", "Private Camera");
					AppAnalytics.getInAppStatus(
							PrivateCameraOption.this ,
							"privatecamera15", new InAppListener() {

								@Override
								public void finish(boolean status) {

									// With a true status nothing happens here and the snack bar
									// stays shown.
									if (!status) {
										Intent i = new Intent(PrivateCameraOption.this,
												PrivateCamera.class);
										i.putExtra("option", "image");
										startActivity(i);
										MainMenu.setFalse(" PrivateCameraOption : oncreate 1");
										snackBar.dismiss();
										PrivateCameraOption.this.finish();
									}
								}
							});
					break;

				case R.id.lay_vedio:
					logMap.put("Click", "Private Video");
					AppAnalytics.getInAppStatus(PrivateCameraOption.this
							, "privatevideo16", new InAppListener() {

								@Override
								public void finish(boolean status) {

									if (!status) {

										Intent i = new Intent(PrivateCameraOption.this,
												PrivateCamera.class);
										i.putExtra("option", "video");
										startActivity(i);
										MainMenu.setFalse(" PrivateCameraOption : lay_video");
										snackBar.dismiss();
										PrivateCameraOption.this.finish();
									}
								}
							});

					break;

				default:
					break;

				}

			}
		});
		snackBar.show();

	}
	
	/**
	 * Takes a View, the signature used by layout onClick handlers, but never reads it; the outcome
	 * matches the lay_vedio branch.
	 */
	public void onClickVideo(View v) {
		logMap.put("Click", "Private Video");
		System.out.println("<<< click private vedio");
		AppAnalytics.getInAppStatus(
				PrivateCameraOption.this  ,
				"privatevideo16", new InAppListener() {

					@Override
					public void finish(boolean status) {

						if (!status) {
							Intent i = new Intent(
									PrivateCameraOption.this,
									PrivateCamera.class);
							i.putExtra("option", "video");
							startActivity(i);
							MainMenu.setFalse(" PrivateCameraOption : onclickvdio");
							snackBar.dismiss();
							PrivateCameraOption.this.finish();
						}
					}
				});
	}
	@Override
	protected void onStart() {
		
		super.onStart();
		AppAnalytics.startSession(this);

	}

	@Override
	protected void onStop() {
		

		super.onStop();
		AppAnalytics.stopSession(this);

	}
	@Override
	protected void onPause() {
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// finish() does not return early, so checkPasswordPage and setTrue still run after it.
		if(UpdateDialog.exitApp||UpdateDialog.installUpdate)
		{
			finish();
		}
		checkPasswordPage();
		MainMenu.setTrue(" PrivateCameraOption : onresume");
	}

	public void checkPasswordPage() {
		if (MainMenu.ask_password2) {
			System.out.println("V2LoginPattern.checkPasswordPage check password page call where 8");
			Intent i = new Intent(getApplicationContext(),
					V2_Password_Page_New.class);
			startActivity(i);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is also passed on to super.onKeyDown after finish().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MainMenu.setFalse(" PrivateCameraOption : onkeydown");
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
