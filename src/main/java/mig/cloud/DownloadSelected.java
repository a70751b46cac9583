/*
 * Downloads the checked items of a list from a Dropbox folder into local folders, records each one
 * as a row in a local database, and then removes its Dropbox row. onPreExecute shows a horizontal
 * progress dialog, and doInBackground hands the work to backgroundTask. backgroundTask walks the
 * list in step with chkStatus, picks a target folder from the media type and the extension, and
 * calls dataDownload for each checked item; a false result ends the batch. onPostExecute closes
 * the dialog and reports through the listener. mCanceled and mErrorMsg are shared by the dialog
 * callback, the worker thread and onPostExecute.
 */
package mig.cloud;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.example.tilesview.TilesView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.recovery.RecoverData;
import mig.scanner.Utills;

public class DownloadSelected extends AsyncTask<Void, Long, Boolean> {
	private Activity mContext;
	private DbxClientV2 mApi;
	private String mPath;
	private FileOutputStream mFos;
	private String mErrorMsg;
	/**
	 * Index-aligned with chkStatus: item i is processed only when chkStatus[i] is true, so
	 * chkStatus must be at least as long as this list.
	 */
	List<RecoverData> mlistToDownload;
	Bitmap imageData;
	private Bitmap DEFAULTTHUMNAIL;
	private boolean[] chkStatus;
	private Long mFileLen;
	private DBHandler2 db;
	private String MEDIA_TYPE;
	private UploadPicture.DataUploadedListener dataUploadedListener;
	ArrayList<Metadata> thumbs = new ArrayList<Metadata>();
	/**
	 * total is the number of true entries in chkStatus, counted at the start of backgroundTask.
	 * processedCount counts the matched Dropbox entries so far. Both feed the progress value.
	 */
	int total;
	int processedCount;
	/**
	 * thumbs and dbb receive every matched entry across all items of the batch; they are only
	 * appended to here.
	 */
	ArrayList<DropBoxBean> dbb = new ArrayList<DropBoxBean>();
	String currentFile = "";
	private ProgressDialog mDialog = null;
	private boolean mCanceled;
	private final static String IMAGE_FILE_NAME = "dbroulette.txt";

	public DownloadSelected(Activity context, DbxClientV2 api, String path,
			List<RecoverData> list, String media_type, DBHandler2 db,
			Bitmap DEFAULTTHUMNAIL, boolean[] chkStatus) {
		mContext = context;
		mApi = api;
		mPath = path;
		mlistToDownload = list;
		this.chkStatus = chkStatus;
		this.db = db;
		MEDIA_TYPE = media_type;
		this.DEFAULTTHUMNAIL = DEFAULTTHUMNAIL;
		// The Activity must implement UploadPicture.DataUploadedListener, or this cast throws
		// ClassCastException while the task is being built.
		setClearDataListener((UploadPicture.DataUploadedListener) context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		System.out.println("<<<< UploadPicture : onpreexecute ");
		if (mDialog == null)
			mDialog = new ProgressDialog(mContext);

		mDialog.setMax(100);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);

		mDialog.setMessage("Downloading data");
		mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mDialog.setProgress(0);
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mCanceled = true;
				mErrorMsg = "Canceled";
			}
		});
		mDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return backgroundTask(mlistToDownload, MEDIA_TYPE, db);
	}

	@Override
	protected void onProgressUpdate(Long... progress) {

		try {

			System.out.println("<<<< download canceled progress onProgressUpdate called later : "
					+ progress.length + " : : " + mFileLen + " : : " + mDialog
							+ " : : " + currentFile);
			// Rounds to the nearest percent by adding 0.5 before truncating; for example, 1 of 3
			// bytes gives 33.33 + 0.5, which becomes 33. Any exception here is only stored in
			// mErrorMsg, so progress display never stops the download.
			int percent = (int) (100.0 * (double) progress[0] / mFileLen + 0.5);

			try {
				if (mDialog != null) {
					mDialog.setMessage("Downloading " + currentFile);
					mDialog.setProgress(percent);
				}
			} catch (Exception e) {
				mErrorMsg = "Error while uploading the file... ";
			}
		} catch (Exception e) {
			mErrorMsg = "Error while uploading the file... ";
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
			mDialog = null;
		}
		// Set on both outcomes, before the listener runs.
		ApplockCloudActivity.GET_LIST_STATUS = true;
		// Success and a cancel both reach the same sucess callback, with DOWNLOAD_STATUS or
		// "Canceled". Any other failure is only logged, and the listener is not called.
		if (result)
			dataUploadedListener
					.sucess(ApplockCloudActivity.DOWNLOAD_STATUS);
		else{
			if (mErrorMsg != null && mErrorMsg.equalsIgnoreCase("Canceled"))
				dataUploadedListener.sucess(mErrorMsg);
			else
				System.out.println("Hello DropBox Download error == " + mErrorMsg);
		}
	}

	private void showToast(String msg) {
		Toast error = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
		System.out.println(msg);
		error.show();
	}

	/**
	 * Returns false on cancel, a null listing, a local file that cannot be opened or a download or
	 * database error. That false stops the whole batch. A file that already exists locally is skipped and counts as
	 * success.
	 */
	private boolean dataDownload(String imageName, String mediaType,
			DBHandler2 dbh2, File folderName) {
		// If file name already exists on phone, don't download file
		if (!Utills.isHiddenFileExists(folderName.getAbsolutePath() + "/", imageName)) {

			System.out.println("<<<< download canceled dataDownload 1111 : "
					+ imageName);
			try {

				System.out.println("<<<< download canceled dataDownload 2222 : "
						+ mPath);
				// Cancellation is checked only here and after the entry loop, so an entry already
				// being downloaded still completes.
				if (mCanceled) {
					System.out
							.println("<<<< download canceled dataDownload 1");
					return false;
				}

				System.out
						.println("DownloadSelected.dataDownload check value proper get check  0hh "
								+ mPath + mediaType);
				// The whole mPath/mediaType folder is listed again on every call, once per
				// selected item.
				ListFolderResult mResult = mApi.files().listFolder(
						mPath + "/" + mediaType);
				System.out
						.println("DownloadSelected.dataDownload check value proper get check  0 "
								+ mPath + mediaType);
				System.out
						.println("<<<< download canceled dataDownload 3333 : "
								+ mResult);
				List<Metadata> entries = mResult.getEntries();
				System.out
						.println("DownloadSelected.dataDownload check value proper get check  2 "
								+ entries);
				if (entries == null) {
					System.out
							.println("<<<< download canceled dataDownload 2");
					mErrorMsg = "File or empty directory";
					return false;
				} else {
					System.out
							.println("DownloadSelected.dataDownload check value proper get check  1 "
									+ entries.size());
				}

				// Copied into a new ArrayList so that the later pages appended below go into a
				// list this method owns.
				entries = new ArrayList<Metadata>(entries);
				// Keeps following the cursor until the server reports no more pages, so entries
				// holds the full folder.
				while (mResult.getHasMore()) {
					mResult = mApi.files().listFolderContinue(mResult.getCursor());
					entries.addAll(mResult.getEntries());
				}
				System.out
						.println("<<<< download canceled dataDownload 3 Public URL: dl.dropbox.com/u/ 0"
								+ entries);
				// Go through the listed entries and store the matching ones
				for (Metadata md : entries) {
					System.out
							.println("DownloadSelected.dataDownload check value proper get check  3 "
									+ md.getName());
					System.out
							.println("<<<< download canceled dataDownload 4444 : "
									+ md.getName() + " : : : " + imageName);
					// A name matches exactly or with ".mig" replaced by ".mp4"; for example,
					// "clip.mig" also matches "clip.mp4". If both exist, both are downloaded and
					// each counts toward processedCount.
					if (md.getName().equals(imageName)
							|| md.getName().equals(
									imageName.replace(".mig", ".mp4"))) {
						System.out
								.println("<<<< download canceled dataDownload 4 : "
										+ md + " : : : " + imageName);
						thumbs.add(md);
						String publicURL = "dl.dropbox.com/u/"
								+ "/" + md.getName();
						System.out
								.println("DownloadSelected.dataDownload check value proper get check  4 "
										+ md.getName());
						dbb.add(new DropBoxBean(md.getName(), publicURL));
						System.out
								.println("<<<< download canceled dataDownload 5");
						// The local path is folderName's string form plus the Dropbox entry name,
						// so the file keeps its remote name.
						String localUri = folderName + "/" + md.getName();
						System.out
								.println("DownloadSelected.dataDownload check value proper get check  5 download path"
										+ md.getName() + "\t\t" + localUri);
						try {
							// Only FileNotFoundException aborts the batch with a message. Other
							// exceptions here are logged, and the method goes on.
							mFos = new FileOutputStream(localUri);
						} catch (FileNotFoundException e) {
							mErrorMsg = "Couldn't create a local file to store the image";
							return false;
						} catch (Exception e2) {
							Utility.printDevMode(e2);
						}
						System.out
								.println("DownloadSelected.dataDownload check value proper get check  6 "
										+ md.getName());
						System.out
								.println("<<<< download canceled dataDownload 6");
						System.out.println("UploadPicture.uploadingData check value for set " + total + "\t\t" + processedCount + "\t\t" + (100 / total) * (processedCount + 1));
						// 100/total is integer division; for example, total 3 gives a step of 33,
						// and processedCount 1 adds 33 to the TilesView.i term.
						long progressCount = (TilesView.i + processedCount) * (100/total);
						// onProgressUpdate receives this value and recomputes a percentage from
						// mFileLen.
						publishProgress(progressCount);
						processedCount++;
						mDialog.setProgress((int)progressCount);
						// Downloading image
						try {
							// The body is streamed straight into mFos; the finally block closes
							// the stream on success and on failure.
							mApi.files().download(md.getPathLower())
									.download(mFos); // Note: This can throw an
														// IOException
						} catch (Exception e) {
							// No partial file stays behind: a retry would take it for a finished
							// download, skip it and delete the row.
							new File(localUri).delete();
							// The rethrown exception reaches the outer catch, which returns false
							// so the item's Dropbox row is kept.
							throw e;
						} finally {
							mFos.close();
						}

						System.out
								.println("DownloadSelected.dataDownload check value call main 1");
						byte[] bbb;
						{
							// The downloaded file is decoded and turned into bytes, which are
							// stored with the database row below.
							Bitmap bitmap = BitmapFactory.decodeFile(localUri);
							// Converting bitmap to byte array
							bbb = Utility.bitmaptoByteArray(bitmap);
						}
						DBHandler2 dbh = new DBHandler2(mContext);
						// Only "IMAGE" and "VIDEO" write a row; any other media type downloads the
						// file but records nothing.
						if (mediaType.equalsIgnoreCase("IMAGE")) {

							createDirIfNotExists(AppConstent.DROPBOXIMAGE);
							createDirIfNotExists(AppConstent.DROPBOXIMAGE1);
							// A semicolon-separated key=value record; for example, "a.mig" gives
							// "_display_name=a.jpg;_data=" + DROPBOXIMAGE1 + ";datetaken=<now
							// ms>;mime_type=jpg".
							String tmp = "_display_name="
									+ md.getName().replace(".mig", ".jpg")
									+ ";"
									+ "_data="
									+ AppConstent.DROPBOXIMAGE1
									+ ";"
									+ "datetaken=" + System.currentTimeMillis() + ";"
									+ "mime_type=" + "jpg";
							System.out
									.println("DownloadSelected.dataDownload check value call main 2");
							dbh.createImageRow(tmp, "normal",
									bbb);
							System.out
									.println("DownloadSelected.dataDownload check value call main 3");
						} else if (mediaType.equalsIgnoreCase("VIDEO")) {
							createDirIfNotExists(AppConstent.DROPBOXVIDEO);
							createDirIfNotExists(AppConstent.DROPBOXVIDEO1);
							// Same record layout as the image branch, with ".mig" replaced by
							// ".mp4" and the mime_type set to mp4.
							String tmp = "_display_name="
									+ md.getName().replace(".mig", ".mp4")
									+ ";"
									+ "_data="
									+ AppConstent.DROPBOXVIDEO1
									+ ";"
									+ "datetaken=" + System.currentTimeMillis() + ";"
									+ "mime_type=" + "mp4";
							dbh.createVideoRow(tmp,
									"normal", bbb);
						}
					}
				}

				// A cancel during the loop still returns false here, so the caller stops before
				// deleting this item's row.
				if (mCanceled) {
					System.out
							.println("<<<< download canceled inselected 2");
					return false;
				}
				if (mCanceled) {
					System.out
							.println("<<<< download canceled inselected 3");
					return false;
				}
				// Also reached when no entry matched imageName; nothing is downloaded, and the
				// caller still deletes the row.
				return true;
			} catch (Exception e) {
				System.out.println("<<<< download canceled dataDownload error : " + e);
				// Download and database errors return false, so the caller stops before deleting
				// that item's row.
				return false;
			}
		}else
			return true;
	}

	/**
	 * Resolves path against the external storage root. Returns true if the folder exists or was
	 * created; a failed mkdirs is only logged. The callers here ignore the result.
	 */
	public static boolean createDirIfNotExists(String path) {
		boolean ret = true;

		File file = new File(Environment.getExternalStorageDirectory(), path);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				Log.e("TravellerLog :: ", "Problem creating Image folder");
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * For each checked item, an extension other than ".mig" goes to the ENCRYPT path and ".mig"
	 * goes to the NORMAL path of the media type. Items with a null extension, and media types
	 * other than IMAGE or VIDEO, are skipped.
	 */
	private boolean backgroundTask(List<RecoverData> mlistToDownload2, String MEDIA_TYPE2,
			DBHandler2 db2) {
		try {
			// Counts across the whole chkStatus array, which may be longer than the list.
			for (boolean checkItem : chkStatus)
				if (checkItem)
					total++;
			for (int i = 0; i < mlistToDownload2.size(); i++) {
				if (chkStatus[i]) {
					String originalString = Utility.getExtension(mlistToDownload2
							.get(i).getDataName());
					if (MEDIA_TYPE2.equalsIgnoreCase("IMAGE")) {
						if (originalString != null
								&& !originalString.equalsIgnoreCase(".mig")) {

							// The first failed item stops the loop, so its row and every later row
							// stay untouched.
							if(!dataDownload(mlistToDownload2.get(i).getDataName(),
									MEDIA_TYPE2, db2,
									new File(AppConstent.ENCRYPT_IMAGE_PATH)))
								return false;
							// Runs only after a successful or skipped download. A non-numeric id
							// or a delete error is swallowed, and the loop moves on.
							try {
								db2.deleteRowDrobBox(
										Long.parseLong(mlistToDownload2.get(i).getId()),
										MEDIA_TYPE2);
							} catch (Exception e) {

							}
						} else if (originalString != null) {

							if(!dataDownload(mlistToDownload2.get(i).getDataName(),
									MEDIA_TYPE2, db2,
									new File(AppConstent.NORMAL_IMAGE_FILE_PATH)))
								return false;
							try {
								db2.deleteRowDrobBox(
										Long.parseLong(mlistToDownload2.get(i).getId()),
										MEDIA_TYPE2);
							} catch (Exception e) {

							}
						}
					} else if (MEDIA_TYPE2.equalsIgnoreCase("VIDEO")) {

						if (originalString != null
								&& !originalString.equalsIgnoreCase(".mig")) {
							if(!dataDownload(mlistToDownload2.get(i).getDataName(),
									MEDIA_TYPE2, db2, new File(
											AppConstent.ENCRYPT_VIDEO_PATH)))
								return false;
							
							try {
								db2.deleteRowDrobBox(
										Long.parseLong(mlistToDownload2.get(i).getId()),
										MEDIA_TYPE2);
							} catch (Exception e) {

							}
						} else if (originalString != null) {

							if(!dataDownload(mlistToDownload2.get(i).getDataName(),
									MEDIA_TYPE2, db2, new File(
											AppConstent.NORMAL_VIDEO_FILE_PATH)))
								return false;
							try {
								db2.deleteRowDrobBox(
										Long.parseLong(mlistToDownload2.get(i).getId()),
										MEDIA_TYPE2);
							} catch (Exception e) {

							}
						}

					}
				}
			}

		} catch (Exception e2) {

		}
		return true;
	}

	/**
	 * Stores the callback that onPostExecute uses to report the result.
	 */
	private void setClearDataListener(UploadPicture.DataUploadedListener context) {
		dataUploadedListener = context;
	}
}
