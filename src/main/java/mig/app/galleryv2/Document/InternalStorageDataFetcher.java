/*
 * Runs the full extension-based scan from the storage root off the UI thread. It then passes the
 * filled AllFilesOfCategories to the callback on the UI thread, or false with null if the scan
 * threw an exception.
 */
package mig.app.galleryv2.Document;

import android.content.Context;
import android.os.AsyncTask;

import mig.app.galleryv2.Document.documenthidermodel.AllFilesOfCategories;

public class InternalStorageDataFetcher extends AsyncTask<Void, Void, AllFilesOfCategories> {
    private Context mContext;
    private DocumentManager documentManager;

    private OnInternalStorageFetched onInternalStorageFetched;

    public InternalStorageDataFetcher(Context context, OnInternalStorageFetched onInternalStorageFetched) {
        mContext = context;
        documentManager = new DocumentManager(mContext);
        this.onInternalStorageFetched = onInternalStorageFetched;
    }

    @Override
    protected AllFilesOfCategories doInBackground(Void... voids) {
        // Any exception discards whatever the scan had gathered so far. The callback then gets
        // false and null, not a partial result.
        try {
            return documentManager.getFilesOfCategories();
        } catch (Exception e) {
            return null;

        }
    }

    @Override
    protected void onPostExecute(AllFilesOfCategories allFilesOfCategories) {
        super.onPostExecute(allFilesOfCategories);
        if (allFilesOfCategories != null) {
            onInternalStorageFetched.onFetched(true, allFilesOfCategories);
        } else {
            onInternalStorageFetched.onFetched(false, null);
        }
    }

    public interface OnInternalStorageFetched {
        void onFetched(boolean isFetched, AllFilesOfCategories allFilesOfCategories);
    }
}
