/*
 * Holds the confirmation dialog and the background task used to clear app data, and reports each
 * stage back to the hosting Context through ClearDataListener. showCustomDialog builds the dialog,
 * and its OK button starts clearData. That task shows a progress view, then calls
 * performClearData("In_Background") off the UI thread and performClearData("In_Post") on it. The
 * handler turns message 0 into two broadcasts to the service.
 */
package mig.cleardata;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.gc.materialdesign.views.ButtonFlat;

import mig.Utility.CustomView;
import mig.app.gallery.CustomBradcastHandler;
import mig.app.gallery.R;
import mig.myprogress.Myprogress;

public class ClearDataPrompt {

	private Dialog dialog;
	private Context contxt;
	private String operationToPerform;
	private ButtonFlat ok;
	private ButtonFlat cancel;
	private Myprogress myprogress = null;
	private ClearDataListener clearDataListener;

	protected ClearDataPrompt(Context context) {
		contxt = context;
		// The Context must implement ClearDataListener, or this cast throws ClassCastException.
		setClearDataListener((ClearDataListener) context);
	}

	protected ClearDataPrompt(String clearData, Context context) {
		operationToPerform = clearData;
		contxt = context;
		setClearDataListener((ClearDataListener) context);
	}
	
	protected void showCustomDialog(Context context) {
		contxt = context;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.clear_data_prompt);
		// Touching outside does not close the dialog, so only the two buttons can end it.
		dialog.setCanceledOnTouchOutside(false);
		LinearLayout li = (LinearLayout) dialog.findViewById(com.fenririx.Engine.R.id.remindlinear);
		ok = (ButtonFlat) dialog.findViewById(R.id.btn_ok_hidden);
		cancel = (ButtonFlat) dialog.findViewById(R.id.btn_ok_cancel);
		ok.setOnClickListener(clickListener);
		cancel.setOnClickListener(clickListener);
		dialog.show();
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// Buttons are matched by identity with the views found in showCustomDialog.
			if (arg0 == ok) {
				new clearData().execute();
				
			}
			else if (arg0 == cancel)
				dialog.dismiss();
		}
	};

	
	/**
	 * A Handler built without a Looper binds to the thread that builds the prompt, so
	 * handleMessage runs there even when the message comes from doInBackground.
	 */
	protected Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			
			if (msg.what == 0) {
				try {
					CustomBradcastHandler.sendBroadcastToService(1, contxt);
					CustomBradcastHandler.sendBroadcastToService(31, contxt);
				} catch (Exception e) {
				}
			}
		};
	};

	protected class clearData extends AsyncTask<Void, Void, Void> {

		CustomView ringProgressDialog = null;

		@Override
		protected void onPreExecute() {
			// The dialog exists only on the instance built with "CLEAR_DATA" that called
			// showCustomDialog. The null check keeps the one-argument instance from touching its
			// null dialog.
			if (operationToPerform != null
					&& operationToPerform.equalsIgnoreCase("CLEAR_DATA")) {
				dialog.dismiss();
			}
			if (myprogress != null && myprogress.isShowing()) {
				myprogress.dismiss();
			}
			ringProgressDialog = new CustomView(contxt,
					R.style.ThemeWithProgress, 20, "", false);
			ringProgressDialog.setCancelable(false);
			ringProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			clearDataListener.performClearData("In_Background");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The listener's post step runs before the progress view is dismissed.
			clearDataListener.performClearData("In_Post");
			ringProgressDialog.dismiss();
		}
	}

	public interface ClearDataListener {
		public void performClearData(String when);
	}

	private void setClearDataListener(
			ClearDataListener clearDataListener) {
		this.clearDataListener = clearDataListener;
	}
}
