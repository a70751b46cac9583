/*
 * Loads thumbnail bitmaps from database byte arrays on one background thread and shows them in
 * ImageViews. DisplayImage1 and DisplayImage2 either show a cached bitmap or push a request onto a
 * stack and show a placeholder. PhotosLoader pops the newest request, fetches it through
 * showDbThumb, caches the result under the id, and posts it to the UI thread if the view's tag
 * still matches. The cache and the stack are shared between the UI thread and the loader, and each
 * is guarded by its own monitor.
 */
package mig.recovery;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;

public class RecoveryThumbNailLoder {

  /**
   * Keys are the id strings passed in, which are list indices. Entries are removed only by
   * clearCache.
   */
  private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
  ContentResolver contentResolver;
  final int stub_id = R.drawable.gallery_thumb;
  final Bitmap defaultimage;
  String view = " ";
  String thumbtype = "Image";
  private boolean dropBox = false;
  private DBHandler2 dbHandler2 = null;

  /**
   * There is one loader thread per instance, started on the first queued request. Once stopThread
   * has ended it, its state is no longer NEW, so it is never started again.
   */
  PhotosLoader photoLoaderThread = new PhotosLoader();
  PhotosQueue photosQueue = new PhotosQueue();

  public RecoveryThumbNailLoder(Context context) {

    contentResolver = context.getContentResolver();
    defaultimage = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_dummy);

  }

  public void setThumbType(String type) {
    thumbtype = type;
  }

  public void setViewType(String name) {
    view = name;
  }

  /**
   * Besides DisplayImage1's work, this stores the fallback DBHandler2 that showDbThumb uses when
   * an item has no database of its own.
   */
  public void DisplayImage2(String id, Context context, ImageView imageView, List<RecoverData> mData, boolean dropBox,
      DBHandler2 dbHandler) {
    this.dropBox = dropBox;
    this.dbHandler2 = dbHandler;
    try {
      synchronized (cache) {
        if (cache.containsKey(id)) {
          imageView.setImageBitmap(cache.get(id));
        } else {
          queuePhoto(id, context, imageView, mData);
          imageView.setImageResource(R.drawable.gallery_thumb);
        }
      }
    } catch (Exception e) {

    }

  }

  public void DisplayImage1(String id, Context context, ImageView imageView, List<RecoverData> mData) {
    try {
      synchronized (cache) {
        if (cache.containsKey(id)) {
          imageView.setImageBitmap(cache.get(id));
        } else {
          queuePhoto(id, context, imageView, mData);
          imageView.setImageResource(R.drawable.gallery_thumb);
        }
      }
    } catch (Exception e) {

    }

  }

  private void queuePhoto(String id, Context context, ImageView imageView, List<RecoverData> mData) {
    // This ImageView might have been used for other images, so we clear
    // the queue of old tasks before starting.
    photosQueue.Clean(imageView);
    PhotoToLoad p = new PhotoToLoad(id, imageView, mData);
    synchronized (photosQueue.photosToLoad) {
      // The stack is last-in, first-out, so the most recently requested rows load first.
      photosQueue.photosToLoad.push(p);
      // This wakes the loader if it is waiting on an empty stack.
      photosQueue.photosToLoad.notifyAll();
    }
// start thread if its not started yet
    if (photoLoaderThread.getState() == Thread.State.NEW) {
      photoLoaderThread.start();
    }
  }

  public void stopThread() {
    photoLoaderThread.interrupt();
  }

  public Bitmap showDbThumb(String imageid, List<RecoverData> mData) {
    try {
      // Each fetch first pauses for 100 ms on the loader thread. An interrupt during the pause is
      // re-flagged, and the loader's loop then checks the flag.
      Thread.sleep(100);
    } catch (InterruptedException e1) {
      Thread.currentThread().interrupt();
    }

    Bitmap bm = null;
    try {
      // The request id is an index into mData, and the item's own id is the database row. For
      // example, id "2" reads mData.get(2); if that item's getId is "15", fid is 15.
      int sid = Integer.parseInt(imageid);
      DBHandler2 ddb = mData.get(sid).getDatabase();
      int fid = Integer.parseInt(mData.get(sid).getId());

      // Thumb types other than "Image" or "Video" leave bm null.
      if (thumbtype.equalsIgnoreCase("Image")) {
        if (ddb != null) {
          bm = getBitmapFromByteArray(ddb.fetchImageThumb(fid));
        } else {
          bm = getBitmapFromByteArray(dbHandler2.fetchImageThumbDropBox(fid));
        }
      }

      if (thumbtype.equalsIgnoreCase("Video")) {
        if (ddb != null) {
          bm = getBitmapFromByteArray(ddb.fetchVideoThumb(fid));
        } else {
          bm = getBitmapFromByteArray(dbHandler2.fetchVideoThumbDropBox(fid));

        }
      }

      bm = getRoundedCornerBitmap(bm);
    } catch (Exception e) {
      Utility.printDevMode(e);

      System.out.println("Hello inside exception showDbThumb " + e);
    } catch (OutOfMemoryError error) {
      // ignore the exception
    }
    return bm;
  }

  public void clearCache() {
    synchronized (cache) {
      if (cache.size() > 0) {
        cache.clear();
      }
    }
  }

  public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
    // Returns the bitmap unchanged.
    return bitmap;
  }

  public Bitmap getBitmapFromByteArray(byte[] data) {
    Bitmap bitmap = null;
    try {
      // The bytes are decoded twice. The BitmapDrawable result replaces the first decode only if
      // that decode succeeded. Null data throws, which the catch turns into null.
      bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
      InputStream Inputstream = new ByteArrayInputStream(data);
      BitmapDrawable abc = new BitmapDrawable(Inputstream);
      if (bitmap != null) {
        bitmap = abc.getBitmap();
      }
    } catch (Exception ex) {

      System.out.println("118 exception is " + ex);

      bitmap = null;
    } catch (OutOfMemoryError error) {
      bitmap = null;
      // ignore the exception
    }

    return bitmap;
  }

  /**
   * Runs on the UI thread and shows the placeholder when the bitmap is null.
   */
  class BitmapDisplayer implements Runnable {
    Bitmap bitmap = null;
    ImageView imageView;

    public BitmapDisplayer(Bitmap b, ImageView i) {
      bitmap = b;
      imageView = i;
    }

    public void run() {
      if (bitmap != null) {
        imageView.setImageBitmap(bitmap);
      } else {
        imageView.setImageResource(R.drawable.gallery_thumb);
      }
    }
  }

  //Task for the queue
  private class PhotoToLoad {
    public String id;
    public ImageView imageView;
    List<RecoverData> mData;

    public PhotoToLoad(String u, ImageView i, List<RecoverData> list) {
      id = u;
      imageView = i;
      mData = list;
    }
  }

  class PhotosQueue {
    private Stack<PhotoToLoad> photosToLoad = new Stack<PhotoToLoad>();

    //removes all instances of this ImageView
    public void Clean(ImageView view) {
      synchronized (photosToLoad) {
        // The index moves on only when nothing is removed, because a removal shifts the later
        // entries down into slot i.
        for (int i = 0; i < photosToLoad.size(); ) {
          if (photosToLoad.get(i).imageView == view) {
            photosToLoad.remove(i);
          } else {
            ++i;
          }
        }
      }
    }
  }

  class PhotosLoader extends Thread {
    public void run() {
      try {
        while (true) {
          //thread waits until there are any images to load in the queue
          synchronized (photosQueue.photosToLoad) {
            // After waking, the size is checked again below, because the stack can be empty by
            // then.
            if (photosQueue.photosToLoad.size() == 0) {
              photosQueue.photosToLoad.wait();
            }
          }

          if (photosQueue.photosToLoad.size() != 0) {
            PhotoToLoad photoToLoad;
            synchronized (photosQueue.photosToLoad) {
              // This re-check under the lock is needed because Clean, called from the UI thread,
              // can empty the stack between the unlocked size test and the pop.
              if (photosQueue.photosToLoad.isEmpty())
                continue;
              photoToLoad = photosQueue.photosToLoad.pop();
            }
            Bitmap bmp = null;

            // thumbtype is read when the request is processed, not when it was queued.
            if (thumbtype.equalsIgnoreCase("Video")) {
              System.out.println("<<in video section");
              bmp = showDbThumb(photoToLoad.id, photoToLoad.mData);
              if (bmp == null) {
                bmp = defaultimage;
              }

            } else if (thumbtype.equalsIgnoreCase("Image")) {
              System.out.println("<<in image section");
              bmp = showDbThumb(photoToLoad.id, photoToLoad.mData);
              if (bmp == null) {
                bmp = defaultimage;
              }

            }

            // The default image is cached as well, so a failed id isn't fetched again until
            // clearCache runs.
            try {
              synchronized (cache) {
                cache.put(photoToLoad.id, bmp);
              }
            } catch (Exception e) {
            }
            String tag = (String) photoToLoad.imageView.getTag();
            // If the view was reused for another row, its tag differs and nothing is drawn, but
            // the bitmap stays cached for later.
            if (tag.equals(photoToLoad.id)) {
              try {
                BitmapDisplayer bitmapDisplayer = new BitmapDisplayer(bmp, photoToLoad.imageView);
                // The view's context must be an Activity. Otherwise the cast fails, and the error
                // is caught and logged.
                Activity a = (Activity) photoToLoad.imageView.getContext();
                a.runOnUiThread(bitmapDisplayer);
              } catch (Exception w) {
                Utility.printDevMode(w);
              }
            }
          }

          // Thread.interrupted clears the flag and ends the loop. An interrupt that arrives during
          // wait throws InterruptedException instead, which also ends the thread.
          if (Thread.interrupted())
            break;
        }
      } catch (InterruptedException e) {
      }
    }
  }

}
