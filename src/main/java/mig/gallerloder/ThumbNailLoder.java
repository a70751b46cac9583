/*
 * Loads thumbnails into ImageViews on a background thread and keeps finished bitmaps in a map
 * keyed by request id. A display call shows a cached bitmap at once; otherwise queuePhoto pushes a
 * PhotoToLoad onto a shared stack and starts a PhotosLoader thread if none is alive. The loader
 * pops the newest request and picks a source from thumbtype and section: a MediaStore video
 * thumbnail, a file bitmap, or a database blob with a file fallback. It caches the result and
 * posts a BitmapDisplayer to the UI thread if the view still carries that id as its tag. The
 * setters are read by the loader at decode time, so they must be set before images are requested.
 */
package mig.gallerloder;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;


import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Stack;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;
import mig.scanner.Utills;

public class ThumbNailLoder {

    private final static String TAG = "ThumbNailLoder";

    ContentResolver contentResolver;

    private DBHandler2 dbh;

    /**
     * Only the value "Folder View" changes behaviour: showVideoThumNail then treats its argument
     * as a file path to look up in MediaStore instead of a numeric id.
     */
    String view = " ";

    /**
     * Compared case-insensitively with "Image" and "Video" by the loader and showDbThumb; any
     * other value leaves the bitmap null.
     */
    String thumbtype = "Image";

    /**
     * "Unhide" (case-insensitive) loads from MediaStore or the file path; any other value loads
     * through showDbThumb and the database handler.
     */
    String section = "Unhide";

    PhotosQueue photosQueue = new PhotosQueue();

    /**
     * Used only to decide whether a new loader must be created and started; the loader itself
     * reads photosQueue and cache from this outer object.
     */
    PhotosLoader photoLoaderThread;

    public ThumbNailLoder(Context context){

        contentResolver = context.getContentResolver();

    }

    public void setThumbType(String thumbtype){
        this.thumbtype = thumbtype;

    }
    public void setViewType(String view){
        this.view = view;
    }

    /**
     * Must be set before any non-"Unhide" section is loaded; with no handler, showDbThumb fails
     * inside its catch and returns null.
     */
    public void setDataBase(DBHandler2 dbh){
        this.dbh = dbh;
    }

    public void setSection(String section){
        this.section=section;
    }

    /**
     * Keyed by request id, and every read or write is synchronized on the map because the loader
     * thread and UI callers share it. A null result is stored too, so a later request for that id
     * sets a null bitmap instead of queuing again.
     */
    private HashMap<String, Bitmap> cache = new HashMap<String,Bitmap>();

    /**
     * The cache check and the queuing happen under one lock, so the loader cannot insert the same
     * id between the check and the push.
     */
    public void DisplayImage(String id, String path, Context context, ImageView imageView){

        try{
             synchronized (cache) {
             if(cache.containsKey(id)) imageView.setImageBitmap(cache.get(id));
             else queuePhoto(id,path, context, imageView);
             }

        } catch (Exception e){

        }
    }
    /**
     * Same as DisplayImage, but on a miss it also shows a placeholder until the loader posts the
     * real bitmap. A null type throws after the request is already queued, so no placeholder is
     * set.
     */
    public void DisplayImageAAA(String id,String path, Context context, ImageView imageView , String type){

        try{
            synchronized (cache) {
            if(cache.containsKey(id)) imageView.setImageBitmap(cache.get(id));
            else{
                queuePhoto(id, path, context, imageView);
                if(type.equalsIgnoreCase("IMAGE"))
                    imageView.setImageResource(R.drawable.image_dummy);
                else{
                    imageView.setImageResource(R.drawable.video_dummy);
                }
            }
            }

        } catch (Exception e){

        }
    }

    /**
     * Requests go on a stack, so the most recently requested view is decoded first, which suits
     * fast scrolling where older rows have left the screen.
     */
    private void queuePhoto(String id, String path, Context context, ImageView imageView){
        try {
            System.out.println(TAG + ".queuePhoto check value for path" + path);
            // Drops any pending request for this same view, so a recycled view only waits for its
            // newest id.
            photosQueue.Clean(imageView);
            PhotoToLoad p = new PhotoToLoad(id, path, imageView);
            synchronized (photosQueue.photosToLoad) {
                // notifyAll wakes a loader blocked in wait() on the empty stack; it must be done
                // while holding the stack's monitor.
                photosQueue.photosToLoad.push(p);
                photosQueue.photosToLoad.notifyAll();
            }

            // A new loader is created and started only when none is alive. Loaders share
            // photosQueue and the cache, and photoLoaderThread holds the most recent one.
            if (photoLoaderThread == null || !photoLoaderThread.isAlive()) {
                photoLoaderThread = new PhotosLoader(context);
            }
            System.out.println("PhotosLoader.run check call main loader error 5");
            try {

                // Only a freshly built thread is started; calling start on one that already ran
                // would throw IllegalThreadStateException.
                if (photoLoaderThread.getState() == Thread.State.NEW) {

                    System.out.println("PhotosLoader.run check call main loader error 5 1");
                    if (photoLoaderThread != null) {
                        photoLoaderThread.start();

                    }
                }
            } catch (Exception e){
                Utility.printDevMode(e);
            }
        } catch (Exception e){
            Utility.printDevMode(e);
        }
    }

    /**
     * Interrupting wakes a loader blocked in wait(), whose InterruptedException ends run through
     * its outer catch; a busy loader stops at its Thread.interrupted() check after the current
     * item.
     */
    public void stopThread(){
        try{
            if (photoLoaderThread != null) {
                photoLoaderThread.interrupt();
                // The next request starts a new loader, even while this one is still busy.
                photoLoaderThread = null;
            }
        } catch (Exception e){
            Utility.printDevMode(e);
        }
    }

    /**
     * Returns a MediaStore video thumbnail, or null when any step throws or memory runs out. The
     * loader passes the request id here, so in Folder View the id must be the video's file path.
     */
    public Bitmap showVideoThumNail(String path){

        Bitmap thumb = null;
        int videoId = 0;
        Cursor cursor = null;
        try {

            if(view.equals("Folder View")){

                // The short sleep spaces out decodes; an interrupt is re-flagged so the loader's
                // Thread.interrupted() check still sees it.
                try {
                    Thread.sleep(10);
                } catch(InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Maps the file path to its MediaStore row id by matching the DATA column.
                cursor = contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[] {
                                MediaStore.Video.Media._ID
                        },
                        MediaStore.Video.Media.DATA + "=?",
                        new String[]{path},
                        null);

                if (cursor!=null){
                    // If no row matches, getInt throws; the catch below then falls through to
                    // closing the cursor and returning null.
                    cursor.moveToFirst();
                    videoId = cursor.getInt(0);
                    cursor.close();
                }

                // MINI_KIND gives the larger 512x384 thumbnail and MICRO_KIND the 96x96 one.
                if(AppConstent.ISA111){
                    thumb = MediaStore.Video.Thumbnails.getThumbnail(
                            contentResolver, videoId,
                            MediaStore.Video.Thumbnails.MINI_KIND,
                            null);

                } else {
                    thumb = MediaStore.Video.Thumbnails.getThumbnail(
                            contentResolver, videoId,
                            MediaStore.Video.Thumbnails.MICRO_KIND,
                            null);

                }

                return getRoundedCornerBitmap(thumb);
            } else {
                try {
                    Thread.sleep(10);
                } catch(InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Outside Folder View the argument must be a numeric MediaStore id; anything else
                // throws NumberFormatException, which is caught and yields null.
                videoId =Integer.parseInt(path);
                if(AppConstent.ISA111){
                    thumb = MediaStore.Video.Thumbnails.getThumbnail(
                            contentResolver, videoId,
                            MediaStore.Video.Thumbnails.MINI_KIND,
                            null);

                } else {
                    thumb = MediaStore.Video.Thumbnails.getThumbnail(
                            contentResolver, videoId,
                            MediaStore.Video.Thumbnails.MICRO_KIND,
                            null);

                }
                return getRoundedCornerBitmap(thumb);
            }


        }  catch (Exception e){

        } catch (OutOfMemoryError errr){
        }
        // Reached only after an exception or error, so a cursor still open from a failed lookup is
        // released here.
        if (cursor !=null){
            cursor.close();
        }
        return thumb;
    }

    /**
     * Decodes the file at path through Utility.getBitmap; any exception or OutOfMemoryError gives
     * null.
     */
    public Bitmap showImageThumNail(String path){

        try {
            try {
                Thread.sleep(5);
            } catch(InterruptedException e) {
                Thread.currentThread().interrupt();
            }

            return Utility.getBitmap(path);

        } catch (Exception ex){

        } catch (OutOfMemoryError ex){

        }
        return null;
    }

    /**
     * Loads a thumbnail stored in the database for the numeric id, falling back to the file at
     * path when the stored bytes do not decode. A non-numeric id, a missing handler, or a
     * thumbtype other than Image or Video all return null.
     */
    public Bitmap showDbThumb(String id, String path){

        try {
            Thread.sleep(5);
        } catch(InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Bitmap bboo2;
        bboo2 =null;

        try{
            // The id doubles as the database key, so it must parse as an int.
            int file = Integer.parseInt(id);
            DBHandler2 db = dbh;
            byte[] bbb ;
            if (thumbtype.equalsIgnoreCase("Image")){
                bbb = db.fetchImageThumb(file);
                bboo2 = getBitmapFromByteArray(bbb);

                // Fallback when the blob is absent or undecodable: decode the original file
                // directly.
                if(bboo2==null && path!=null){
                    bboo2 = Utility.getBitmap(path);
                }
            }
            if (thumbtype.equalsIgnoreCase("Video")){
                bbb = db.fetchVideoThumb(file);
                bboo2 = getBitmapFromByteArray(bbb);
                // For videos the fallback builds a fresh thumbnail from the video file instead.
                if(bboo2==null && path!=null){
                    bboo2 = Utills.createVideoThumbnail(path);
                }
            }
        } catch (Exception ex){
        } catch (OutOfMemoryError er){

        }
        return bboo2;
    }

    /**
     * Returns null for a null array (the length read throws), for bytes that do not decode, or on
     * OutOfMemoryError.
     */
    public Bitmap getBitmapFromByteArray(byte[] bitmapdata) {

        Bitmap bitmap = null;
        try{
            bitmap = BitmapFactory.decodeByteArray(bitmapdata, 0,bitmapdata.length);

            // When the first decode succeeded, the returned bitmap is replaced by the one a
            // BitmapDrawable decodes from the same bytes.
            ByteArrayInputStream is = new ByteArrayInputStream(bitmapdata);
            BitmapDrawable d = new BitmapDrawable(is);
            if(bitmap != null){
                bitmap = d.getBitmap();
            }

        } catch (Exception e){
            System.out.println("118 exception is "+e);
            return null;
        } catch (OutOfMemoryError er){
            return null;
        }
        return bitmap;
    }

    /**
     * Held under the cache lock so the loader never writes into a map being cleared.
     */
    public void clearCache() {
        synchronized (cache) {
        if(cache.size()>0){
            cache.clear();
        }
        }

    }

    /**
     * Wraps the request stack; the loader, queuePhoto and Clean all reach the stack through this
     * one instance.
     */
    class PhotosQueue{
        private Stack<PhotoToLoad> photosToLoad = new Stack<PhotoToLoad>();

        public void Clean(ImageView image) {
            try{
                // The index advances only when nothing was removed, so adjacent matches are all
                // dropped. Views are compared by reference.
                for(int j=0 ;j < photosToLoad.size();){
                    if(photosToLoad.get(j).imageView == image)
                        photosToLoad.remove(j);
                    else ++j;
                }
            } catch (ArrayIndexOutOfBoundsException er){

            }
        }
    }

    /**
     * Consumer loop: block while the stack is empty, pop one request, decode or read from cache,
     * store, then post to the UI thread. The context is used to reach the UI thread, so it must be
     * an Activity.
     */
    class PhotosLoader extends Thread {
        private Context context;

        public PhotosLoader(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try{
                System.out.println("PhotosLoader.run check call main loader error 4");
                while(true){
                    synchronized(photosQueue.photosToLoad){
                        // If the stack is empty the thread waits until queuePhoto notifies; any
                        // wake-up is re-checked below.
                        if(photosQueue.photosToLoad.size() ==0){
                            photosQueue.photosToLoad.wait();

                        }
                    }
                    // The size read outside the lock is only a hint; the pop is guarded again
                    // under the lock because Clean or another push may change the stack in
                    // between.
                    if(photosQueue.photosToLoad.size() !=0){
                        PhotoToLoad photoToLoad = null;
                        synchronized(photosQueue.photosToLoad){
                            try {
                                if (photosQueue.photosToLoad.size() > 0) {
                                    photoToLoad = photosQueue.photosToLoad.pop();
                                }
                            } catch (Exception e) {
                                Utility.printDevMode(e);
                            }
                        }

                        // Another consumer or Clean emptied the stack first, so go back to
                        // waiting.
                        if (photoToLoad == null) continue;

                        Bitmap bmp = null;

                        try{
                            boolean cached;
                            // The check and the read share one lock so an id cleared by clearCache
                            // in between cannot be half-read.
                            synchronized (cache) {
                                cached = cache.containsKey(photoToLoad.id);
                                if (cached) bmp = cache.get(photoToLoad.id);
                            }
                            if(!cached){
                                // Source choice, for example Video in "Unhide" goes to MediaStore
                                // by id, while Image in any other section goes to showDbThumb with
                                // the database id and file path.
                                if(thumbtype.equalsIgnoreCase("Video")){
                                    if(section.equalsIgnoreCase("Unhide"))
                                        bmp = showVideoThumNail(photoToLoad.id);
                                    else{
                                        bmp = showDbThumb(photoToLoad.id,photoToLoad.path);
                                    }
                                }else if(thumbtype.equalsIgnoreCase("Image")){
                                    if(section.equalsIgnoreCase("Unhide")){
                                        bmp = showImageThumNail(photoToLoad.path);
                                    }
                                    else{
                                        bmp = showDbThumb(photoToLoad.id, photoToLoad.path);
                                    }
                                }

                                // Stored even when null, so a failed decode is not retried for
                                // that id.
                                synchronized (cache) {
                                    cache.put(photoToLoad.id, bmp);
                                }

                            }

                        }catch(Exception e){
                        }

                        System.out.println("PhotosLoader.run check call main loader error 1");

                        // The caller must set the view's tag to the id string. A null or
                        // non-String tag throws, and so does a context that is not an
                        // Activity. Either one ends this loader through the outer catch.
                        if(((String)photoToLoad.imageView.getTag()).equals(photoToLoad.id)){
                            BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad.imageView);

                            ((Activity) context).runOnUiThread(bd);
                            System.out.println("PhotosLoader.run check call main loader error 01" + "  >>>  ");
                        }
                    }
                    // Checked once per processed item; interrupted() also clears the flag before
                    // the thread exits.
                    if(Thread.interrupted())
                        break;
                }
            } catch (Exception er){
                Utility.printDevMode(er);
                System.out.println("PhotosLoader.run check call main loader error 45 "+ er);

            }
        }
    }

    /**
     * Runs on the UI thread, since ImageView may only be changed there.
     */
    class BitmapDisplayer implements Runnable{
        Bitmap bitmap;
        ImageView imageView;
        public BitmapDisplayer(Bitmap b, ImageView i){
            bitmap=b;
            imageView=i;
            System.out.println("PhotosLoader.run check call main loader error 2");
        }
        public void run()
        {
            System.out.println("PhotosLoader.run check call main loader error 3 "+bitmap);
            // A null bitmap leaves whatever the view already shows, such as the placeholder set by
            // DisplayImageAAA.
            if(bitmap!=null){
                imageView.setImageBitmap(bitmap);

            }
        }
    }

    /**
     * One pending request: the cache and tag key, the file path for fallbacks, and the view that
     * should receive the bitmap.
     */
    private class PhotoToLoad
    {
        public String id;
        public ImageView imageView;
        public String path;
        public PhotoToLoad(String id,String path, ImageView image){
            this.id=id;
            this.imageView = image;
            this.path=path;
        }
    }

    /**
     * Returns the given bitmap unchanged, so callers receive the thumbnail exactly as decoded.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
