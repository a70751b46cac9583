/*
 * Reads the next-alarm text from system settings and the carrier name from the telephony service
 * on a background thread, then posts both to the caller's handler as one message. Only the most
 * recently constructed instance is kept in a static field, which getInstnace returns. Building a
 * new instance first tries to stop the previous thread if it is still runnable. The handler is the
 * only way results leave the thread, so it must be non-null before start is called.
 */
package mig.app.screenLock;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Timer;

public class AlarmEnableThread extends Thread {
	
	private Handler handler;
	private Timer timer ;
	private Context context;
	private boolean flag = false;
	/**
	 * Newest instance, replaced in the constructor and read by getInstnace.
	 */
	private static AlarmEnableThread thread;
	public AlarmEnableThread(Context context,Handler handler,boolean flag) {
		this.handler = handler;
		this.context = context;
		this.flag = flag;
		// Exceptions from stopping the earlier thread are swallowed, so the new instance still
		// becomes the static one.
		try {
			if (thread != null) {
				if (thread.getState() == Thread.State.RUNNABLE) {
					thread.stop();
				}
				thread = null;
			}
		} catch (Exception e) {}
		thread = this;
	}
	/**
	 * Returns null before any instance is built; the returned thread may already have finished
	 * running.
	 */
	public static AlarmEnableThread getInstnace() {
		return thread;
	}
	@Override
	public void run() {
		String alarmString = Settings.System.getString(context
				.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);

		// A null or empty setting becomes a placeholder text, and only a non-empty value reaches
		// alarmSet.
		if (TextUtils.isEmpty(alarmString)) {
			alarmString ="No Alarm";
		} else
			alarmSet(context);

		String networkString = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperatorName();

		if (TextUtils.isEmpty(networkString)) {
			networkString = "No Newtwork";
		}

		// A handler receiving what 1 finds the alarm text at index 0 and the carrier text at index
		// 1.
		String[] strs = new String[2];
		strs[0] = alarmString;
		strs[1] = networkString;
		Message message = handler.obtainMessage(1,strs);
		handler.sendMessage(message);
	}



	/**
	 * Cancels and drops the timer when one is set, ignoring any exception; with no timer the call
	 * does nothing.
	 */
	protected void cancelTimer() {
		try {
			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}
		} catch (Exception e) {}
	}

	private void alarmSet(Context context) {
		
	}

}
