/*
 * Gathers the files from the encrypted category folders off the UI thread using the fixed folder
 * codes. It then passes the filled AllFilesOfCategories to the callback, or false with null if
 * reading threw an exception.
 */
package mig.app.galleryv2.Document;

import android.content.Context;
import android.os.AsyncTask;

import mig.app.galleryv2.Document.documenthidermodel.AllFilesOfCategories;

public class InternalStorageDataFetcherEncripted extends AsyncTask<Void, Void, AllFilesOfCategories> {
    private Context mContext;
    private DocumentManager documentManager;

    private OnInternalStorageFetched onInternalStorageFetched;

    public InternalStorageDataFetcherEncripted(Context context, OnInternalStorageFetched onInternalStorageFetched) {
        mContext = context;
        documentManager = new DocumentManager(mContext);
        this.onInternalStorageFetched = onInternalStorageFetched;
    }

    @Override
    protected AllFilesOfCategories doInBackground(Void... voids) {
        try {
            // Missing encrypted folders add nothing but do not fail, so success can arrive with
            // all lists empty.
            return documentManager.getFilesOfCategoriesEncripted();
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
