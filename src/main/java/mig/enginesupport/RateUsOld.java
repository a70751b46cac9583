/*
 * Shows a full-screen rating prompt and sends the user on by choice. The five-star label opens
 * REVIEW_URL in an ACTION_VIEW intent, and the two dismiss labels only close the screen. A
 * rating-bar change sends low ratings to an in-app feedback screen and higher ratings to
 * REVIEW_URL. Each of these paths ends with finish().
 */
package mig.enginesupport;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import com.syrofen.megohelper.Handler.MegoHelperException;
import com.syrofen.megohelper.Handler.MegoHelperManager;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.galleryv2.MainMenu;

public class RateUsOld extends Activity {
	private TextView five_star, cancet, nothanks, desc;
	private RatingBar ratingBar;
	private final String REVIEW_URL = "https://play.google.com/store/apps/details?id=mig.app.gallery";
	public static boolean adsShowncurntEntry =false;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.rate_us_old_applock);

		five_star = (TextView) findViewById(R.id.textView4);
		// desc and cancet are looked up through the engine library's R class and the other views
		// through the app's R; any id missing from rate_us_old_applock yields null and the
		// listener setup throws.
		desc = (TextView) findViewById(com.fenririx.Engine.R.id.textView2);
		
		five_star.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse(REVIEW_URL));
				startActivity(i);
				finish();
			}
		});
		cancet = (TextView) findViewById(com.fenririx.Engine.R.id.textView5);

		cancet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		nothanks = (TextView) findViewById(R.id.textView6); 
		desc.setText("If you enjoy using this App, please rate the app 5 star. Thanks!");
		nothanks.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ratingBar = (RatingBar) findViewById(R.id.ratingBar1);
		ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				try {
					// The cast truncates, so 3.5 counts as 3 and goes to feedback, while 4.0 and
					// above open the review page; fromUser is not checked, so a change made in
					// code takes the same path.
					if ((int) ratingBar.getRating() <= 3) {
						try{
							MegoHelperManager manager = new MegoHelperManager(
									RateUsOld.this);
						manager.showFeedback();
						// Reached only when showFeedback returns without throwing
						// MegoHelperException.
						MainMenu.ask_password2=true;
						}catch(MegoHelperException e){
							Utility.printDevMode(e);
						}
					} else {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse(REVIEW_URL));
						startActivity(i);
					}
				} catch (Exception e) {
				}
				// Runs after either branch, including when the outer catch swallows another
				// exception.
				finish();
			}
		});
	}
}
