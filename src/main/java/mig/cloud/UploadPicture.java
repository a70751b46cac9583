/*
 * Copies the user's selected recovered media files to a Dropbox folder in the background while a
 * progress dialog counts them. The constructor takes the list, a parallel array of selection flags
 * and a fallback thumbnail, and registers a receiver that can close the dialog early. onPreExecute
 * sizes and shows the dialog. doInBackground lists the remote folder, then uploads and records
 * each selected file in turn. onPostExecute unregisters the receiver, closes the dialog and
 * reports to the Activity through DataUploadedListener. The cancel flag is written on the UI
 * thread and read by the upload loop.
 */
package mig.cloud;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.datahandler.DBHandler2;
import mig.recovery.RecoverData;
import mig.scanner.Utills;

/**
 * Uploads every dataList entry whose chkStatus flag is set to Dropbox under mPath/MEDIA_TYPE/
 * (unless a file of that name is already there), storing a thumbnail row in DBHandler2 after
 * each upload and reporting the outcome to the Activity.
 */
public class UploadPicture extends AsyncTask<Void, Long, Boolean> {
    private DbxClientV2 mApi;
    private String mPath;
    private Activity mContext;

    private ProgressDialog mDialog;

    private String mErrorMsg;

    private List<RecoverData> dataList;
    private String MEDIA_TYPE;
    private DBHandler2 mdb;
    /**
     * volatile because onCancel sets it on the UI thread while backgroundTask reads it on the
     * worker thread before each file.
     */
    private volatile boolean mCanceled = false;
    /**
     * Shared fallback thumbnail, stored whenever no thumbnail can be made for a file; it is never
     * recycled here.
     */
    private Bitmap DEFAULTTHUMNAIL;
    private int mAllFileLen;
    private long mFileLen;

    /**
     * Selection flags indexed like dataList, so the array must hold at least dataList.size()
     * entries or the loops throw ArrayIndexOutOfBoundsException.
     */
    private boolean[] chkStatus;

    public UploadPicture(Activity context, DbxClientV2 dbxClientV2, String path, List<RecoverData> dataList,
                         String MEDIA_TYPE, DBHandler2 mdb, Bitmap DEFAULTTHUMNAIL, boolean[] chkStatus2) {
        super();
        mContext = context;
        mAllFileLen = dataList.size();
        mApi = dbxClientV2;
        mPath = path;
        this.dataList = dataList;
        this.chkStatus = chkStatus2;
        this.mdb = mdb;
        this.MEDIA_TYPE = MEDIA_TYPE;
        this.DEFAULTTHUMNAIL = DEFAULTTHUMNAIL;
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_cloud_Activity");
        // Registered here and removed in onPostExecute, so the receiver is active for the whole
        // upload.
        mContext.registerReceiver(finishActivityReciever, filter);
        // The Activity must implement DataUploadedListener; otherwise this cast throws
        // ClassCastException and the task is never built.
        setClearDataListener((DataUploadedListener) context);


    }

    /**
     * Closes the dialog when a finish_cloud_Activity broadcast arrives, but the upload keeps
     * running; later progress calls skip the dialog because mDialog is then null.
     */
    private BroadcastReceiver finishActivityReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getStringExtra("FromWhere");
            System.out.println("====dummy activity====finishActivityReciever == from :" + str);

            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        }

    };

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("<<<< UploadPicture : onpreexecute ");
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
        }
        int selectedValuesCount = 0;
        for (int k = 0; k < dataList.size(); k++) {
            if (chkStatus[k]) {
                selectedValuesCount++;

            }
        }
        // The maximum is the number of selected files, e.g. flags {true, false, true} give 2.
        // Files skipped because Dropbox already has them never advance the bar, so it can stop
        // short of this.
        mDialog.setMax(selectedValuesCount);

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Uploading data");
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setProgress(0);

        // Canceling only raises a flag: the file being uploaded finishes, and the loop stops
        // before the next one.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mCanceled = true;
                mErrorMsg = "Canceled";
            }
        });

        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return backgroundTask(dataList, MEDIA_TYPE, mdb);

    }

    @Override
    protected void onProgressUpdate(Long... progress) {
        // The published value is the number of files uploaded so far.
        int percent1 = progress[0].intValue();
        System.out.println("UploadPicture.onProgressUpdate check value " + progress + "\t\t" + progress[0]);


        if (mDialog != null) {
            mDialog.setProgress(percent1);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Set before the result is checked, so it is raised on success, cancel and failure alike.
        ApplockCloudActivity.GET_LIST_STATUS = true;
        try {
            mContext.unregisterReceiver(finishActivityReciever);
        } catch (IllegalArgumentException e) {
            // already removed with the activity, when it was destroyed during the upload
        }


        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        }
        // There are three outcomes. Success reports UPLOAD_STATUS, a cancel reports the string
        // "Canceled", and any other failure only prints mErrorMsg without calling the listener. A
        // cancel during the last file still ends as success, because the loop then exits normally.
        if (result) {
            dataUploadedListener.sucess(ApplockCloudActivity.UPLOAD_STATUS);
        } else {
            if (mErrorMsg != null && mErrorMsg.equalsIgnoreCase("Canceled")) {
                dataUploadedListener.sucess(mErrorMsg);
            } else {
                System.out.println("Hello DropBox Uploading error == " + mErrorMsg);
            }
        }
    }

    private void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * total counts the selected flags and uploadedCount counts finished uploads; both are touched
     * only on the worker thread.
     */
    int total;
    int uploadedCount = 0;

    /**
     * Returns false at the first upload that does not succeed, or before the next file once the
     * dialog is canceled. Files uploaded before that keep
     * their database rows. A MEDIA_TYPE other than IMAGE or VIDEO uploads nothing and returns
     * true.
     */
    private boolean backgroundTask(List<RecoverData> dataList, String MEDIA_TYPE, DBHandler2 mdb2) {
        // Counted once per run, and an AsyncTask executes at most once, so total starts from zero.
        for (boolean b : this.chkStatus) {
            if (b) {
                ++total;
            }
        }
        // repeat same file name must not need to enter again: names already in the Dropbox folder
        // are skipped (the folder is missing before the first upload).
        List<String> remoteNames = new ArrayList<String>();
        try {
            // Follows the cursor while getHasMore is true, so every page of names is collected.
            // Any failure leaves the list empty, and then every selected file is uploaded.
            ListFolderResult listing = mApi.files().listFolder(mPath + "/" + MEDIA_TYPE);
            for (Metadata md : listing.getEntries())
                remoteNames.add(md.getName());
            while (listing.getHasMore()) {
                listing = mApi.files().listFolderContinue(listing.getCursor());
                for (Metadata md : listing.getEntries())
                    remoteNames.add(md.getName());
            }
        } catch (Exception e) {
        }
        // Index i drives both dataList and chkStatus. A file is skipped by bare name only, e.g. a
        // local /a/x.jpg is skipped whenever x.jpg already sits in the remote folder, whatever its
        // contents.
        for (int i = 0; i < dataList.size(); i++) {
            if (mCanceled) {
                return false;
            }
            /* if found value true upload otherwise skip */
            if (this.chkStatus[i] && !remoteNames.contains(new File(dataList.get(i).getDataPath()).getName())) {
                {
                    // The thumbnail is built before the upload, from the file path for images and
                    // from the list index and context for videos; a null result falls back to the
                    // default.
                    Bitmap tmpThumNail = null;
                    if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {
                        tmpThumNail = Utills.saveImageThumNail(dataList.get(i).getDataPath());
                        if (tmpThumNail == null) {
                            tmpThumNail = DEFAULTTHUMNAIL;
                        }
                    } else if (MEDIA_TYPE.equalsIgnoreCase("VIDEO")) {
                        tmpThumNail = Utills.saveThumNail(i, MEDIA_TYPE, mContext);
                        if (tmpThumNail == null) {
                            tmpThumNail = DEFAULTTHUMNAIL;
                        }
                    }

                    // An upload failure returns false at once, so no database row is written for
                    // that file and the remaining files are not tried.
                    if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {
                        if (!uploadingData(dataList.get(i).getDataPath(), MEDIA_TYPE, i)) {
                            return false;
                        }
                    } else if (MEDIA_TYPE.equalsIgnoreCase("VIDEO")) {
                        if (!uploadingData(dataList.get(i).getDataPath(), MEDIA_TYPE, i)) {
                            return false;
                        }
                    }

                    // The row is written only after a successful upload, pairing the text built by
                    // Utills with the thumbnail bytes.
                    if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {
                        byte[] bytearray = Utility.bitmaptoByteArray(tmpThumNail);
                        String dataToStore = Utills.getImageDataToStore(i, dataList);
                        mdb2.createDropBoxRow(dataToStore, MEDIA_TYPE, bytearray);
                    } else if (MEDIA_TYPE.equalsIgnoreCase("VIDEO")) {
                        byte[] bytearray = Utility.bitmaptoByteArray(tmpThumNail);
                        String dataToStore = Utills.getVideoDataToStore(i, dataList);
                        mdb2.createDropBoxRow(dataToStore, MEDIA_TYPE, bytearray);
                    }

                    // Only bitmaps made for this file are recycled, because the shared default
                    // must stay usable for later files.
                    if (tmpThumNail != null && tmpThumNail != DEFAULTTHUMNAIL) {
                        tmpThumNail.recycle();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Uploads to mPath + "/" + type + "/" + file name. For example, "/bk", "IMAGE" and "a.jpg"
     * give "/bk/IMAGE/a.jpg". Returns false for a null type or on any exception.
     */
    private boolean uploadingData(String path, String MEDIA_TYPE2, int inCnt) {
        // A null type skips all I/O and returns false.
        if (MEDIA_TYPE2 != null) {
            FileInputStream inputStream = null;
            try {
                File file = new File(path);

                inputStream = new FileInputStream(file);
                mFileLen = file.length();
                byte[] data = new byte[(int) mFileLen];

                System.out.println("<<<< UploadPicture : background : " + file.getName() + "  = : : " + inputStream.available());
                String path1 = mPath + "/" + MEDIA_TYPE2 + "/";

                    System.out.println("" + "UploadPicture.uploadingData check success 1 " + path1 + file.getName());
                    // OVERWRITE replaces any remote file at the same path; the stream is read to
                    // its end here and closed in finally.
                    mApi.files().uploadBuilder(path1 + file.getName()).withMode(WriteMode.OVERWRITE)
                            .uploadAndFinish(inputStream);
                    System.out.println("UploadPicture.uploadingData check value for set " + total + "\t\t" + uploadedCount + "\t\t" + (100 / total * (uploadedCount + 1)));
                    int setms = 100 / total * (uploadedCount + 1);
                    // Publishes the count including this file before incrementing, e.g. the third
                    // successful upload publishes 3 and leaves uploadedCount at 3.
                    publishProgress((long) (uploadedCount + 1));
                    uploadedCount++;
                    // A local copy, so that the null check and the call use the same reference
                    // even if the receiver clears mDialog in between.
                    ProgressDialog dialog = mDialog;
                    if (dialog != null) {
                        dialog.setProgress(uploadedCount);
                    }
                    System.out.println("UploadPicture.uploadingData check success 2" + setms);

                    return true;
            } catch (Exception e) {
                System.out.println("UploadPicture.uploadingData check call exceptionn " + e);
                // Every exception, including a missing local file, records this same message,
                // which onPostExecute only prints.
                mErrorMsg = "This app wasn't authenticated properly.";
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return false;
    }

    /////// Send Callback ///////////////////////////////////////
    public interface DataUploadedListener {
        // Called when the upload finishes or is canceled
        public void sucess(String uploadStatus);

    }

    // Assign the listener implementing events interface that will receive the events
    private void setClearDataListener(DataUploadedListener listener) {
        this.dataUploadedListener = listener;
    }
    /**
     * Set once in the constructor from the Activity and used only in onPostExecute on the UI
     * thread.
     */
    private DataUploadedListener dataUploadedListener;
}
