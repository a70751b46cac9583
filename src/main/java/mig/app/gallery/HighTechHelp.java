/*
 * Help screen that shows one of five sections, chosen by the "helpMode" intent extra. onCreate
 * hides every section, then makes the matching ScrollView or layout visible and sets its heading,
 * and finishes for 0 or any unknown mode. It reports to MainMenu, calling setFalse on creation and
 * when leaving by the back button or key, and setTrue on resume. On resume it first runs
 * checkPasswordPage, which opens V2_Password_Page_New while MainMenu.ask_password2 is set.
 */
package mig.app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import mig.app.galleryv2.MainMenu;

public class HighTechHelp extends Activity {


	/**
	 * Values expected in the "helpMode" extra; each one selects one section in the switch below.
	 */
	public static final int HI_TECH_EXTREME=1;
	public static final int ADVACNE_SETT=2;
	public static final int LOCK_MANAGER=3;
	public static final int LOCK_CONTROL=4;
	public static final int GALLERY_INFO=5;

	private int helpMode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);


		// requestWindowFeature must run before setContentView, so this setup stays ahead of
		// inflating the layout.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(MainMenu.SHOW_fULL_SCREEN_aPP)
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.high_tech_help);
		View backButton = findViewById(R.id.main_back);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainMenu.setFalse(" recovery : oncreate 1");
				finish();
			}
		});
		
		MainMenu.setFalse("HightechHelp : oncreate");

		helpMode= getIntent().getIntExtra("helpMode",0);

		// finish only schedules closing, so onCreate keeps running with mode 0 and reaches the
		// switch's default, which calls finish again.
		if(helpMode==0)
		{

			finish();
		}

		TextView heading=(TextView)findViewById(R.id.help_heading_text);

		ScrollView hiTechZone=(ScrollView)findViewById(R.id.scroll_view_hi_tech_extreme_security);
		ScrollView advanceSett=(ScrollView)findViewById(R.id.scroll_view_advance_sett);
		ScrollView lockManager=(ScrollView)findViewById(R.id.scroll_view_lock_sett_lock_manager);
		ScrollView lockControl=(ScrollView)findViewById(R.id.scroll_view_lock_sett_lock_control);
		LinearLayout gallery_hider_layout=(LinearLayout)findViewById(R.id.galleryHiderInfo);

		// Every section starts hidden, so only the one picked by helpMode shows; LOCK_MANAGER and
		// LOCK_CONTROL share a heading but show different views.
		hiTechZone.setVisibility(View.GONE);
		advanceSett.setVisibility(View.GONE);

		lockControl.setVisibility(View.GONE);
		lockManager.setVisibility(View.GONE);

		gallery_hider_layout.setVisibility(View.GONE);

		System.out.println("HighTechHelp.onCreate()");

		switch (helpMode) {
		case HI_TECH_EXTREME:

			heading.setText(getResources().getString(R.string.high_tech_zone));
			hiTechZone.setVisibility(View.VISIBLE);

			break;

		case ADVACNE_SETT:

			heading.setText(getResources().getString(R.string.advance_settings));
			advanceSett.setVisibility(View.VISIBLE);

			break;

			
		case LOCK_MANAGER:

			heading.setText(getResources().getString(R.string.lock_sett));
			lockManager.setVisibility(View.VISIBLE);

			break;

		case LOCK_CONTROL:

			heading.setText(getResources().getString(R.string.lock_sett));
			lockControl.setVisibility(View.VISIBLE);

			break;
			
		case GALLERY_INFO:

			heading.setText(getResources().getString(R.string.gallery_hider));
			gallery_hider_layout.setVisibility(View.VISIBLE);

			break;
		default:
			finish();


		}




	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so returning to this screen opens V2_Password_Page_New again while
		// ask_password2 is still true.
		checkPasswordPage();

		MainMenu.setTrue("HightechHelp : onres");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key so MainMenu.setFalse runs before finishing, as with the on-screen
        // back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
			MainMenu.setFalse("HightechHelp : onKeyDown");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void checkPasswordPage()
	 {
	 
	 if(MainMenu.ask_password2)
	 {
		 startActivity(new Intent(getApplicationContext(),V2_Password_Page_New.class));
	 }
	 }
}
