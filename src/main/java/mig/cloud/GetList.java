/*
 * Lists every entry of one Dropbox folder on a background thread and hands the entries, as
 * DropBoxBean name and URL pairs, to the starting Activity through AsynchTaskCompleted. The
 * constructor casts that Activity to the interface and registers a one-shot broadcast receiver.
 * The receiver lets outside code close the optional cancelable progress dialog. Cancelling the
 * dialog sets mCanceled, which onPostExecute reads to decide whether to call back.
 */
package mig.cloud;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mig.Utility.CustomView;
import mig.app.gallery.R;

public class GetList extends AsyncTask<Void, Long, Boolean> {

	private DbxClientV2 mApi;
	private String mPath;
	AsynchTaskCompleted myInterface;
	private Activity mContext;
	ArrayList<DropBoxBean> dbb = new ArrayList<DropBoxBean>();
	private CustomView mDialog = null;
	private boolean mCanceled = false;
	private String mErrorMsg = "NA";
	/**
	 * When false, no dialog is created, mDialog stays null, and the receiver finds nothing to
	 * close.
	 */
	private boolean IS_SHOW_DIALOG = false;

	public GetList(Activity context, DbxClientV2 api, String path,
			boolean is_show_dialog) {
		mContext = context;
		// The Activity must implement AsynchTaskCompleted, or this cast throws ClassCastException.
		myInterface = (GetList.AsynchTaskCompleted) mContext;
		mApi = api;
		mPath = path;
		IS_SHOW_DIALOG = is_show_dialog;
		// The first "dismiss_dialog" broadcast closes the progress dialog from outside the task,
		// and the receiver then unregisters itself.
		registerReciever(context);
		System.out
				.println("ApplockCloudActivity.onClick call chack download data  4");
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (IS_SHOW_DIALOG) {

			mDialog = new CustomView(mContext, R.style.ThemeWithProgress, 20,
					"", true);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(true);
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					mCanceled = true;
					mErrorMsg = "Canceled";
				}
			});
			mDialog.show();
			System.out
					.println("ApplockCloudActivity.onClick call chack download data  5");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		System.out
				.println("ApplockCloudActivity.onClick call chack download data  6");
		try {
			// Checked once, before any request; a cancel after this point lets the listing finish.
			if (mCanceled) {
				System.out.println("<<<< download canceled getlist 1");
				return false;
			}

			System.out
					.println("ApplockCloudActivity.onClick call chack download data  7");
			System.out.println("GetList.doInBackground check path is real "
					+ mPath);
			ListFolderResult mResult = mApi.files().listFolder(mPath);
			System.out
					.println("<<<< download canceled dataDownload 3333 : "
							+ mResult);
			// Copied so that the following pages can be appended, until getHasMore reports that
			// the folder is complete.
			List<Metadata> entries = new ArrayList<Metadata>(mResult.getEntries());
			while (mResult.getHasMore()) {
				mResult = mApi.files().listFolderContinue(mResult.getCursor());
				entries.addAll(mResult.getEntries());
			}

			System.out.println("Public URL: dl.dropbox.com/u/ " + 0
					+ entries.size());
			// Go through the listed entries and store them
			for (Metadata md : entries) {

				// The account id is requested from the API again for each entry while the URL is
				// built.
				String publicURL = "dl.dropbox.com/u/"
						+ mApi.users().getCurrentAccount().getAccountId()
						+ "/" + md.getName();
				dbb.add(new DropBoxBean(md.getName(), publicURL));
			}
		} catch (Exception e) {
			System.out.println("GetList.doInBackground check list exception "
					+ e);
			return false;
		}
		return true;
	}

	@Override
	protected void onProgressUpdate(Long... progress) {
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			System.out.println("<<<< download canceled getlist 5 : ");
			Iterator mitr = dbb.iterator();
			while (mitr.hasNext()) {
				DropBoxBean bean = (DropBoxBean) mitr.next();
				System.out.println("<<<< download canceled File :  "
						+ bean.getFileName() + ". URL: " + bean.getPublicURL());
			}
			System.out.println("<<<< download canceled getlist 6 : " + mitr);
			// On success, a cancelled task calls back nothing, while a failed task always calls
			// back with null.
			if (!mCanceled)
				myInterface.taskCompleted(dbb);
		} else {
			System.out.println("<<<< download canceled getlist lele : "
					+ mErrorMsg);
			myInterface.taskCompleted(null);
		}
	}

	private void showToast(String msg) {
		Toast error = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
		System.out.println(msg);
		error.show();
	}

	private void registerReciever(Context context) {
		BroadcastReceiver br = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
					mDialog = null;
				}
				// Unregisters on the first broadcast, so later "dismiss_dialog" broadcasts are not
				// handled by this task.
				mContext.unregisterReceiver(this);
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("dismiss_dialog");
		mContext.registerReceiver(br, filter);
	}

	/**
	 * Implemented by the Activity that starts GetList; it receives the listed beans, or null on
	 * failure.
	 */
	public interface AsynchTaskCompleted {
		public void taskCompleted(ArrayList<DropBoxBean> dropBoxBeans);
	}
}
