/*
 * Full-screen rating prompt that sends high ratings to the store review page and low ratings to
 * the in-app feedback form. The five-star label and the rating bar both check that
 * AppConstants.REVIEW_URL is not null, empty, a single space or "NA" before opening it, and every
 * path then closes the prompt.
 */
package com.fenririx.Engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateUsPromptActivity extends Activity {
	private RatingBar ratingBar;
	private TextView five_star;
	private  TextView cancet,textView6;
	static public boolean adsShowncurntEntry=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.rat_us_layout);


		five_star = (TextView) findViewById(R.id.textView4);

		five_star.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AppConstants.REVIEW_URL != null
						&& !AppConstants.REVIEW_URL.equalsIgnoreCase("")
						&& !AppConstants.REVIEW_URL.equalsIgnoreCase(" ")
						&& !AppConstants.REVIEW_URL.equalsIgnoreCase("NA")) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("" + AppConstants.REVIEW_URL)));
				}
				finish();
			}
		});
		// cancet and textView6 both look up R.id.textView6, so the second listener replaces the
		// first on the same view; both just close the prompt.
		cancet = (TextView) findViewById(R.id.textView6);
		cancet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RateUsPromptActivity.this.finish();
			}
		});
		textView6= (TextView) findViewById(R.id.textView6);
		textView6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RateUsPromptActivity.this.finish();
			}
		});
		
		ratingBar = (RatingBar) findViewById(R.id.ratingBar1);

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {


				try {
					// The rating is truncated before comparing, so only 4 and above count as high:
					// 4.0 opens the review page, while 3.5 becomes 3 and opens FeedBackForm.
					if ((int) ratingBar.getRating() > 3) {
						if (AppConstants.REVIEW_URL != null
								&& !AppConstants.REVIEW_URL.equalsIgnoreCase("")
								&& !AppConstants.REVIEW_URL.equalsIgnoreCase(" ")
								&& !AppConstants.REVIEW_URL.equalsIgnoreCase("NA")) {
							// With no usable review URL a high rating opens nothing and the prompt
							// still closes.
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("" + AppConstants.REVIEW_URL)));
						}
					} else {
						startActivity(new Intent(RateUsPromptActivity.this,
								FeedBackForm.class));
					}

				} catch (Exception e) {
				}
				finish();

			}
		});

	}
		
}
