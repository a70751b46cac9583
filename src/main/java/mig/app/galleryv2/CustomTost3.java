/*
 * Shows a message in a custom toast layout pinned to the top and stretched to full width. A
 * CountDownTimer re-shows it so it stays up for about ten seconds. A null context does nothing.
 */
package mig.app.galleryv2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mig.app.gallery.R;

public class CustomTost3 {
	/**
	 * Shared by every call: a newer call replaces it, and any earlier timer still running then
	 * shows and cancels the newer toast.
	 */
	static Toast toast;

	public static void showTost2(Context context, String str) {
		if (context != null) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = null;

			layout = inflater.inflate(R.layout.mytost7, null);

			TextView tv = (TextView) layout.findViewById(R.id.tost_message);
			LinearLayout liner = (LinearLayout) layout.findViewById(R.id.liner);

			tv.setText(str);

			toast = new Toast(context);
			toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
			// 1 equals Toast.LENGTH_LONG.
			toast.setDuration(1);
			toast.setView(layout);

			System.out.println("In to toast");

			// Re-show the toast every second so it stays visible for ten seconds
			CountDownTimer myTimer = new CountDownTimer(10000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					toast.show();
				}

				@Override
				public void onFinish() {
					toast.cancel();
				}
			}.start();
		}
	}
}
