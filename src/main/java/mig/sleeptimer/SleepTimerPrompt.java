/*
 * Shows a title-less dialog that tells the user the sleep timer runs for the given number of
 * minutes. It reports a cancel back to the Context that created it. The constructor casts that
 * Context to SleepTimerListener, so the Context must implement the interface or construction
 * throws ClassCastException. One button only shows a toast and closes the dialog; the other closes
 * it and then calls cancelsleepTimer on the listener.
 */
package mig.sleeptimer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

import mig.Utility.Utility;
import mig.app.gallery.R;

public class SleepTimerPrompt {
	private Context ctx;
	private int progress;
	private SleepTimerListener sleepTimerListener;
	public SleepTimerPrompt(Context ctx, int progress) {
		super();
		this.ctx = ctx;
		this.progress = progress;
		setSleepTimerListener((SleepTimerListener) ctx);
	}

	public void showDialog() {
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sleep_timer_prompt);
		// Only outside touches are blocked here; the dialog stays cancelable, so the back key can
		// still close it without either button's handler running.
		dialog.setCanceledOnTouchOutside(false);
		ButtonFlat btnOkCancel = (ButtonFlat) dialog
				.findViewById(R.id.btn_ok_cancel);
		ButtonFlat btnOkHidden = (ButtonFlat) dialog
				.findViewById(R.id.btn_ok_hidden);
		TextView txt1 = (TextView) dialog
				.findViewById(R.id.txt1);
		try {
			// For example, a progress of 15 shows " - 15 mins!".
			txt1.setText(" - " + String.valueOf(progress) + " mins!");
		} catch (Exception ex) {

		}

		btnOkHidden.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utility.customeToast(ctx, "Sleep Timer ON > Password Disabled",
                        1);
				dialog.dismiss();
			}
		});

		btnOkCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed first, so the listener runs after it is gone.
				dialog.dismiss();
				sleepTimerListener.cancelsleepTimer();
			}
		});
		dialog.show();
	}

	public interface SleepTimerListener {
		public void cancelsleepTimer();
	}

	private void setSleepTimerListener(SleepTimerListener sleepTimerListener) {
		this.sleepTimerListener = sleepTimerListener;
	}

}
