package mig.gallerloder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.scanner.Utills;

/**
 * Loads one thumbnail per bucket off the UI thread: the newest photo of the bucket, or a frame of
 * its newest video, by thumbtype ("Image" or "Video"; other types show none). Results are cached
 * by bucket id until clearCache. The folder tile must carry the bucket id as its tag; the
 * thumbnail goes into its img_folder_4_main only while the tag is still that bucket.
 */
public class FolderThumbnailLoder {

    private final ContentResolver contentResolver;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    /** Newest request first, so the tiles shown last load first. */
    private final Stack<Request> requests = new Stack<Request>();

    private String thumbtype = "Image";

    private Loader loader;

    public FolderThumbnailLoder(Context context) {
        contentResolver = context.getContentResolver();
    }

    public void setThumbType(String thumbtype) {
        this.thumbtype = thumbtype;
    }

    public void displayView(String bucketId, Context context, FrameLayout folderView) {
        if (cache.containsKey(bucketId)) {
            show(folderView, bucketId, cache.get(bucketId));
            return;
        }
        synchronized (requests) {
            requests.push(new Request(bucketId, folderView));
            requests.notifyAll();
            if (loader == null) {
                loader = new Loader();
                loader.start();
            }
        }
    }

    public void clearCache() {
        cache.clear();
    }

    /** Ends the loader and drops the pending requests; a later displayView starts a new one. */
    public void stopThread() {
        synchronized (requests) {
            if (loader != null)
                loader.interrupt();
            loader = null;
            requests.clear();
        }
    }

    private void show(View folderView, String bucketId, Bitmap bitmap) {
        if (bitmap != null && bucketId.equals(folderView.getTag()))
            ((ImageView) folderView.findViewById(R.id.img_folder_4_main)).setImageBitmap(bitmap);
    }

    private Bitmap load(String bucketId) {
        boolean video = thumbtype.equalsIgnoreCase("Video");
        if (!video && !thumbtype.equalsIgnoreCase("Image"))
            return null;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String path = null;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"_data"}, "bucket_id = ?", new String[]{bucketId}, "datetaken DESC");
            if (cursor != null && cursor.moveToFirst())
                path = cursor.getString(0);
        } catch (Exception e) {
            Utility.printDevMode(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        if (path == null)
            return null;
        return video ? Utills.createVideoThumbnail(path) : Utility.getBitmap(path);
    }

    private class Loader extends Thread {
        @Override
        public void run() {
            try {
                while (!isInterrupted()) {
                    final Request request;
                    synchronized (requests) {
                        while (requests.isEmpty())
                            requests.wait();
                        request = requests.pop();
                    }
                    // A tile rebound to another bucket meanwhile no longer needs this one.
                    if (!request.bucketId.equals(request.folderView.getTag()))
                        continue;
                    final Bitmap bitmap;
                    if (cache.containsKey(request.bucketId)) {
                        bitmap = cache.get(request.bucketId);
                    } else {
                        bitmap = load(request.bucketId);
                        cache.put(request.bucketId, bitmap);
                    }
                    uiHandler.post(new Runnable() {
                        public void run() {
                            show(request.folderView, request.bucketId, bitmap);
                        }
                    });
                }
            } catch (Throwable e) {
                // An interrupt from stopThread, or an error while loading, ends this loader.
            } finally {
                synchronized (requests) {
                    if (loader == this)
                        loader = null;
                }
            }
        }
    }

    private static class Request {
        final String bucketId;
        final View folderView;

        Request(String bucketId, View folderView) {
            this.bucketId = bucketId;
            this.folderView = folderView;
        }
    }
}
