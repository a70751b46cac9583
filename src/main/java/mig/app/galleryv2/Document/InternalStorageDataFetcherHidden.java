/*
 * Loads the hidden-document category listing off the main thread and passes it to a
 * caller-supplied callback on the UI thread, as a success flag plus the value.
 */
package mig.app.galleryv2.Document;

import android.content.Context;
import android.os.AsyncTask;

import mig.app.galleryv2.Document.documenthidermodel.AllFilesOfCategories;

public class InternalStorageDataFetcherHidden extends AsyncTask<Void, Void, AllFilesOfCategories> {

    public interface OnInternalStorageFetched {
        void onFetched(boolean status, AllFilesOfCategories resultValue);
    }

    private Context context;
    private OnInternalStorageFetched onInternalStorageFetched;
    private DocumentManager documentManager;

    /**
     * The callback must be non-null, because onPostExecute calls it without a check.
     */
    public InternalStorageDataFetcherHidden(Context context, OnInternalStorageFetched onInternalStorageFetched) {
        this.context = context;
        documentManager = new DocumentManager(context);
        this.onInternalStorageFetched = onInternalStorageFetched;
    }

    @Override
    protected AllFilesOfCategories doInBackground(Void... params) {
        // Any exception is swallowed and returned as null.
        try {
            return documentManager.getFilesOfCategoriesHidden();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(AllFilesOfCategories allFilesOfCategories) {
        super.onPostExecute(allFilesOfCategories);
        // A null result, whether from an exception or from the manager itself, is reported as
        // onFetched(false, null).
        if (allFilesOfCategories != null) {
            onInternalStorageFetched.onFetched(true, allFilesOfCategories);
        } else {
            onInternalStorageFetched.onFetched(false, null);
        }
    }
}
