/*
 * Loads thumbnails for recovered or cloud-stored items on one background thread, caches each
 * result by id and posts it into an image view. DisplayImage1 and DisplayImage2 answer a cache hit
 * at once. On a miss they drop requests still pending for the same view, push a new request onto a
 * stack and show a placeholder. The PhotosLoader thread pops the newest request, builds the bitmap
 * through showDbThumb and caches it. A BitmapDisplayer then sets that bitmap on the UI thread, but
 * only if the view's tag still equals the request id. Within showDbThumb, thumbtype chooses the
 * image or video path, and each path falls back from database thumbnails to the local file and
 * then to a Dropbox thumbnail.
 */
package mig.cloud;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.Metadata;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;
import mig.recovery.RecoverData;
import mig.scanner.Utills;

public class CloudThumbnailLoader {

	/**
	 * Shared by the UI thread and the loader thread, so every access locks on the map itself;
	 * entries remain until clearCache.
	 */
	private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private boolean dropBox = false;
	/**
	 * Each display call overwrites this field, and the loader thread reads it later, so every
	 * pending load uses the handler from the most recent call.
	 */
	private DBHandler2 dbHandler2 = null;
	String view = " ";
	/**
	 * Read when the loader thread processes a request, not when the request is queued. A value
	 * other than Image or Video (case-insensitive) leaves the bitmap null, and null is cached for
	 * that id.
	 */
	String thumbtype = "Image";
	/**
	 * Fallback that is cached and shown when showDbThumb returns null; it is the folder drawable,
	 * which differs from stub_id, the placeholder shown while a load is pending.
	 */
	final Bitmap defaultimage;
	ContentResolver contentResolver;
	final int stub_id = R.drawable.gallery_thumb;

	public void setThumbType(String thumbType) {
		thumbtype = thumbType;
	}

	public void setViewType(String viewType) {
		view = viewType;
	}

	public CloudThumbnailLoader(Context context) {
		photoLoaderThread = new PhotosLoader();
		photosQueue = new PhotosQueue();
		contentResolver = context.getContentResolver();

		defaultimage = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.folder);
	}

	/**
	 * A cache hit is drawn directly; a miss queues a load and shows the stub until the loader
	 * posts the result. Exceptions are swallowed, so a failure leaves the view as it was.
	 */
	public void DisplayImage1(String id, Context activity, ImageView imageView,
			List<RecoverData> mData, DBHandler2 dbHandler2, String path) {
		this.dbHandler2 = dbHandler2;
		try {
			synchronized (cache) {
				if (cache.containsKey(id))
					imageView.setImageBitmap(cache.get(id));
				else {
					System.out.println("PhotosLoader.run check call 6");
					queuePhoto(id, imageView, mData, path);
					imageView.setImageResource(stub_id);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Works like DisplayImage1, but also records the dropbox flag before the lookup.
	 */
	public void DisplayImage2(String id, Context activity, ImageView imageView,
			List<RecoverData> mData, boolean dropbox, DBHandler2 dbHandler2,
			String path) {
		this.dropBox = dropbox;
		this.dbHandler2 = dbHandler2;
		try {
			synchronized (cache) {
				if (cache.containsKey(id))
					imageView.setImageBitmap(cache.get(id));
				else {
					System.out
							.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 2 >>>>>>"
									+ id + "\t\t" + path);
					queuePhoto(id, imageView, mData, path);
					imageView.setImageResource(stub_id);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Removing this view's pending requests before the push leaves a recycled view with only its
	 * newest request; notifyAll wakes the loader if it is waiting on an empty stack.
	 */
	private void queuePhoto(String id, ImageView imageView,
			List<RecoverData> mData, String path) {
		System.out.println("PhotosLoader.run check call 5");
		photosQueue.Clean(imageView);
		System.out
				.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 2 >>>>>>"
						+ id + "\t\t" + path);
		PhotoToLoad p = new PhotoToLoad(id, imageView, mData, path);
		synchronized (photosQueue.photosToLoad) {
			photosQueue.photosToLoad.push(p);
			photosQueue.photosToLoad.notifyAll();
		}

		// The thread starts once, on the first request. After stopThread has ended it, it is not
		// started again, so later requests stay in the stack.
		if (photoLoaderThread.getState() == Thread.State.NEW)
			photoLoaderThread.start();

	}

	public void stopThread() {
		photoLoaderThread.interrupt();
	}

	/**
	 * Runs on the loader thread. id must parse to an index into mData, and that item's getId must
	 * parse to the integer row id used for the database lookups; a parse failure or a bad index is
	 * caught, and null is returned.
	 */
	public Bitmap showDbThumb(String id, List<RecoverData> mData, String path,
			ImageView iv) {
		System.out.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 2 >>>>>>" + id + "\t\t" + path);
		Bitmap thumb = null;
		try {
			// Restoring the interrupt flag lets the loader loop's Thread.interrupted check still
			// see a stop request.
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			Thread.currentThread().interrupt();
		}
		try {
			int pos = Integer.parseInt(id);
			System.out.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 21");
			DBHandler2 database = mData.get(pos).getDatabase();
			int id_int = Integer.parseInt(mData.get(pos).getId());

			System.out.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 22");
			if (thumbtype.equalsIgnoreCase("Image")) {

				// Image sources are tried in order: the item's own database, the shared handler's
				// Dropbox thumbnail table, the local file at path, and then the Dropbox thumbnail
				// service. Each step runs only when the steps before it produced no bitmap.
				if (database != null) {
					thumb = getBitmapFromByteArray(database
							.fetchImageThumb(id_int));
				}
				if (thumb == null) {
					thumb = getBitmapFromByteArray(dbHandler2
							.fetchImageThumbDropBox(id_int));
				}

				if (thumb == null && path != null) {
					System.out
							.println("CloudThumbnailLoader.showDbThumb check value from dbh i"
									+ path);
					thumb = getBitmapFromFilePath(path);
					System.out
							.println("CloudThumbnailLoader.showDbThumb check value from dbh i"
									+ thumb);
				}

				if (thumb == null && path != null) {
					// Inserts the missing slash before the IMAGE folder in the cloud path, then
					// swaps every .mig in it for .jpg, e.g. a/b.mig becomes a/b.jpg.
					String replacepath = path.replace(
							"/Apps/Apps Lock & Gallery HiderIMAGE",
							"/Apps/Apps Lock & Gallery Hider/IMAGE");
					String dummypath = replacepath.replace(".mig", ".jpg");
					System.out
							.println("CloudThumbnailLoader.showDbThumb check value dummy path main "
									+ dummypath);
					// The file is renamed on Dropbox to the .jpg name before its thumbnail is
					// requested. The outer finally moves it back to its original name even if the
					// download or decode throws, and the inner finally then closes the stream. If
					// this first move throws, the exception handler returns null.
					Metadata metadata = Utills.getClient(Auth.getOAuth2Token())
							.files().move(replacepath, dummypath);
					System.out
							.println("CloudThumbnailLoader.showDbThumb check name from dropbox ddddd"
									+ metadata.getName());

					InputStream in = null;
					try {
						in = Utills.getClient(Auth.getOAuth2Token())
								.files().getThumbnail(dummypath).getInputStream();
						thumb = BitmapFactory.decodeStream(in);
					} finally {
						try {
							Metadata metadata1 = Utills.getClient(Auth.getOAuth2Token())
									.files().move(dummypath, replacepath);
							System.out
									.println("CloudThumbnailLoader.showDbThumb check name from dropbox ddddd moveafter"
											+ metadata1.getName());
						} finally {
							if (in != null)
								in.close();
						}
					}

				}
			}
			System.out.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 23"+"\t\t"+thumbtype+"\t\t");
			// Unlike the image path, the video path asks only one database: the item's own when it
			// has one, otherwise the shared handler's Dropbox video table.
			if (thumbtype.equalsIgnoreCase("Video")) {
				System.out.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 24");
				System.out.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 1"+database+"\t\t"+path);
				if (database != null) {
					thumb = getBitmapFromByteArray(database
							.fetchVideoThumb(id_int));
				} else {
					thumb = getBitmapFromByteArray(dbHandler2
							.fetchVideoThumbDropBox(id_int));
				}

				System.out
						.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 1r"
								+ thumb);

				if (thumb == null && path != null) {
					System.out
							.println("CloudThumbnailLoader.showDbThumb check value from dbh i"
									+ path);
					// The local fallback extracts a small frame from the video file at path.
					thumb = getBitmapFromFilePathThumb(path);
					System.out
							.println("CloudThumbnailLoader.showDbThumb check value from dbh i"
									+ thumb);
				}

				if (thumb == null && path != null) {
					// Same rename, fetch and restore sequence as for images, but with the Video
					// folder and an .mp4 name.
					String replacepath = path.replace(
							"/Apps/Apps Lock & Gallery HiderVideo",
							"/Apps/Apps Lock & Gallery Hider/Video");
					String dummypath = replacepath.replace(".mig", ".mp4");
					System.out
							.println("CloudThumbnailLoader.showDbThumb check value dummy path main "
									+ dummypath);
					Metadata metadata = Utills.getClient(Auth.getOAuth2Token())
							.files().move(replacepath, dummypath);
					System.out
							.println("CloudThumbnailLoader.showDbThumb check name from dropbox ddddd"
									+ metadata.getName());

					InputStream in = null;
					try {
						in = Utills.getClient(Auth.getOAuth2Token())
								.files().getThumbnail(dummypath).getInputStream();
						thumb = BitmapFactory.decodeStream(in);
					} finally {
						try {
							Metadata metadata1 = Utills.getClient(Auth.getOAuth2Token())
									.files().move(dummypath, replacepath);
							System.out
									.println("CloudThumbnailLoader.showDbThumb check name from dropbox ddddd moveafter"
											+ metadata1.getName());
						} finally {
							if (in != null)
								in.close();
						}
					}

				}

				System.out
						.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 2r"
								+ thumb);
			}
			// Reached only when no exception occurred.
			return getRoundedCornerBitmap(thumb);

		} catch (Exception e) {

			Utility.printDevMode(e);
			System.out.println("Hello inside exception showDbThumb " + e);

		} catch (OutOfMemoryError oe) {

		}

		// After an exception or an OutOfMemoryError, whatever thumb held at that moment is
		// returned, which may be null.
		return thumb;

	}

	public Bitmap getBitmapFromFilePath(String path) {
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeFile(path, bitmapOptions);
	}

	public Bitmap getBitmapFromFilePathThumb(String path) {

		return ThumbnailUtils.createVideoThumbnail(path,
				MediaStore.Images.Thumbnails.MINI_KIND);

	}

	/**
	 * A null array throws at bytearray.length and is caught, giving null. When the first decode
	 * succeeds, the bitmap returned is the one BitmapDrawable decodes again from the same bytes;
	 * when that first decode fails, null is returned.
	 */
	public Bitmap getBitmapFromByteArray(byte[] bytearray) {
		try {
			Bitmap bmp = null;
			bmp = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length);
			ByteArrayInputStream instt = new ByteArrayInputStream(bytearray);
			Drawable d1 = new BitmapDrawable(instt);

			if (bmp != null) {
				bmp = ((BitmapDrawable) d1).getBitmap();
			}

			return bmp;
		} catch (Exception exc) {
			System.out.println("118 exception is " + exc);
		} catch (OutOfMemoryError oe) {
			return null;
		}
		return null;
	}

	/**
	 * After this, every id is loaded again on its next display request.
	 */
	public void clearCache() {
		synchronized (cache) {
			if (cache.size() > 0)
				cache.clear();
		}
	}

	// Task for the queue
	private class PhotoToLoad {
		public String id;
		public ImageView imageView;
		List<RecoverData> mData;
		public String path;

		public PhotoToLoad(String id, ImageView i, List<RecoverData> mData,
				String path) {
			this.id = id;
			imageView = i;
			this.mData = mData;
			this.path = path;
			System.out
			.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 2 >>>>>>"
					+ this.id + "\t\t" + path);

		}
	}

	class PhotosQueue {
		private Stack<PhotoToLoad> photosToLoad = new Stack<PhotoToLoad>();

		/**
		 * j advances only when nothing was removed, because remove shifts the next element into
		 * slot j.
		 */
		public void Clean(ImageView view) {
			for (int j = 0; j < photosToLoad.size();) {
				if (photosToLoad.get(j).imageView == view)
					photosToLoad.remove(j);
				else
					++j;
			}
		}
	}

	/**
	 * Single consumer of the request stack. Requests are popped newest first, so the views
	 * requested most recently load before older ones.
	 */
	class PhotosLoader extends Thread {
		public void run() {
			System.out.println("PhotosLoader.run check call 2");
			try {
				while (true) {
					System.out.println("PhotosLoader.run check call 1");
					// thread waits until there are images in the
					// queue to be retrieved
					synchronized (photosQueue.photosToLoad) {
						if (photosQueue.photosToLoad.size() == 0)
							photosQueue.photosToLoad.wait();
					}
					if (photosQueue.photosToLoad.size() != 0) {
						PhotoToLoad photoToLoad;
						synchronized (photosQueue.photosToLoad) {
							// Clean can empty the stack between the unlocked size check and this
							// lock, so the stack is checked again here and the loop restarts if
							// nothing is left.
							if (photosQueue.photosToLoad.isEmpty())
								continue;
							photoToLoad = photosQueue.photosToLoad.pop();
						}

						Bitmap bmp = null;
						System.out.println("PhotosLoader.run check call 4");
						if (thumbtype.equalsIgnoreCase("Video")) {
							System.out.println("PhotosLoader.run check call 3");
							System.out.println("<<in video section");
							System.out
									.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 3");
							bmp = showDbThumb(photoToLoad.id,
									photoToLoad.mData, photoToLoad.path,
									photoToLoad.imageView);

							System.out
									.println("CloudThumbnailLoader.showDbThumb check thumb cvalue call 4"
											+ bmp);
							if (bmp == null)
								bmp = defaultimage;
						} else if (thumbtype.equalsIgnoreCase("Image")) {
							System.out.println("<<in image section");
							bmp = showDbThumb(photoToLoad.id,
									photoToLoad.mData, photoToLoad.path,
									photoToLoad.imageView);
							if (bmp == null)
								bmp = defaultimage;
						}
						try {
							synchronized (cache) {
								// A failed load is cached as defaultimage, so that id is not
								// loaded again until clearCache.
								cache.put(photoToLoad.id, bmp);
							}
						} catch (Exception e) {

						}

						// The tag comparison drops results for views that were recycled to another
						// id while the load ran. The view's context must be an Activity, because
						// the result is posted with runOnUiThread.
						if (((String) photoToLoad.imageView.getTag())
								.equals(photoToLoad.id)) {
							BitmapDisplayer bd = new BitmapDisplayer(bmp,
									photoToLoad.imageView);
							Activity a = (Activity) photoToLoad.imageView
									.getContext();

							a.runOnUiThread(bd);
						}
					}
					// An interrupt during wait ends the loop through InterruptedException; an
					// interrupt that arrives while a load runs is noticed here, after that load
					// finishes.
					if (Thread.interrupted())
						break;
				}
			} catch (InterruptedException e) {
			}
		}
	}

	class BitmapDisplayer implements Runnable {
		Bitmap bitmap;
		ImageView imageView;

		public BitmapDisplayer(Bitmap b, ImageView i) {
			bitmap = b;
			imageView = i;
		}

		public void run() {
			// A null bitmap, possible when thumbtype matched neither type, shows the stub
			// placeholder instead.
			if (bitmap != null)
				imageView.setImageBitmap(bitmap);
			else
				imageView.setImageResource(stub_id);
		}
	}

	PhotosLoader photoLoaderThread;
	PhotosQueue photosQueue;

	/**
	 * Returns its argument unchanged; no corner rounding is applied.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		return bitmap;
	}
}
