/*
 * Shows a two-image notification tutorial, choosing the visible or the blank image pair from the
 * "fromVisible" extra, and closes from its back control. On resume it may start the password page
 * when MainMenu.ask_password2 is set.
 */
package mig.app.galleryv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;

public class NotiInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_tuto_layout);

		ImageView first_icon = (ImageView) findViewById(R.id.iv_firstIcon);
		ImageView second_icon= (ImageView) findViewById(R.id.iv_secondIcon);
		// A missing extra counts as true, so the visible-notification images are the default.
		boolean isVisible = getIntent().getBooleanExtra("fromVisible", true);
		if(isVisible)
		{
			first_icon.setBackgroundResource(R.drawable.visi_notification_1);
			second_icon.setBackgroundResource(R.drawable.visi_notification_2);
		}
		else
		{
			first_icon.setBackgroundResource(R.drawable.blank_notification_1);
			second_icon.setBackgroundResource(R.drawable.blank_notification_2);
		}

		MainMenu.setFalse("3");
		findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				MainMenu.setFalse("3");
				finish();
			}
		});
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		checkPasswordPage();
		MainMenu.setTrue("400");
		
	}
	/**
	 * This check always opens the password page and has no calculator alternative.
	 */
	public void checkPasswordPage()
	{
		if(MainMenu.ask_password2)
		{
			
			System.out.println("V2LoginPattern.checkPasswordPage check password page call where 9");
		Intent intent = new Intent(getApplicationContext(),
				V2_Password_Page_New.class);
		startActivity(intent);
	}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MainMenu.setFalse("3");
	}
}
