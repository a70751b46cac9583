/*
 * Lists one folder off the UI thread and returns its entries as MediaData through a callback on
 * the UI thread. Any exception in the background work becomes a null result, which is reported as
 * onFetched(false, null).
 */
package mig.app.galleryv2.Document;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import mig.Utility.Utility;
import mig.app.galleryv2.Document.documenthidermodel.ExternalStorageModel;
import mig.gallerloder.MediaData;

public class ExternalStorageDataFetcher extends AsyncTask<Void, Void, ArrayList<MediaData>> {

    private Context context;
    private String filePath;
    private OnExternalStorageFetched onExternalStorageFetched;

    public ExternalStorageDataFetcher(Context context, String filePath, OnExternalStorageFetched onExternalStorageFetched) {
        this.context = context;
        this.onExternalStorageFetched = onExternalStorageFetched;
        this.filePath = filePath;
    }

    @Override
    protected ArrayList<MediaData> doInBackground(Void... voids) {

        try {
            // Two separate DocumentManager instances are used. The category lists built in the
            // second one are discarded, and only the returned flat list is passed on.
            ArrayList<ExternalStorageModel> externalStorageModels = new DocumentManager(context).getFilesList(filePath);
            return new DocumentManager(context).finallyAddToCategories(externalStorageModels);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<MediaData> externalStorageModels) {
        super.onPostExecute(externalStorageModels);
        System.out.println("DocumentManager.finallyAddToCategories check data external ddd yyy"+externalStorageModels);
        if (externalStorageModels != null) {
            System.out.println("DocumentManager.finallyAddToCategories check data external ddd yyy"+externalStorageModels.size());
        }
        // A non-null list, even an empty one for an empty folder, counts as success.
        if (externalStorageModels != null) {
            onExternalStorageFetched.onFetched(true, externalStorageModels);
        } else {
            onExternalStorageFetched.onFetched(false, null);
        }
    }

    public interface OnExternalStorageFetched {
        void onFetched(boolean isFetched, ArrayList<MediaData> externalStorageModelArrayList);
    }
}
