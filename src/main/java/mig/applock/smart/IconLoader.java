/*
 * Loads installed apps' icons off the UI thread and caches them by package name. displayImage
 * shows a placeholder and records the package as the view's latest request. It then either applies
 * a cached bitmap at once or pushes a request onto a stack. One PhotosLoader thread pops requests
 * newest first, fetches and caches each icon, and posts a BitmapDisplayer to the view's Activity.
 * The displayer applies the icon only if the view still wants that package.
 */
package mig.applock.smart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

import mig.app.gallery.R;

public class IconLoader {

	/*
	 * cache of loaded app icons, keyed by package name
	 */
	protected HashMap<String, Bitmap> saveImageHashmap = new HashMap<String, Bitmap>();
	/*
	 * latest package requested for each view
	 */
	private Map<ImageView, String> imageViews = new WeakHashMap<ImageView, String>();
	/*
	 * use for loading image
	 */
	PhotosLoader photoLoaderThread = new PhotosLoader();
	/**
	 * Pending requests; its stack is also the monitor the loader thread waits on and is notified
	 * through.
	 */
	PhotosQueue photosQueue = new PhotosQueue();
	/**
	 * Cleared by stopThread so the next getIconLoader builds a fresh loader and thread, since a
	 * Thread object cannot be started twice.
	 */
	private static IconLoader iconLoader;

	private IconLoader() {
	}

	protected static IconLoader getIconLoader() {
		if (iconLoader != null) {
			return iconLoader;
		} else {
			iconLoader = new IconLoader();
			return iconLoader;
		}
	}

	/*
	 * clear save image
	 */
	protected void clearImages() {
		synchronized (saveImageHashmap) {
			saveImageHashmap.clear();
		}
	}

	/**
	 * The placeholder is set first so a recycled view never shows its previous row's icon while
	 * loading. Cached icons are applied on the calling thread; path is only carried in the
	 * request.
	 */
	protected void displayImage(String pkgName, String path, ImageView imageView) {

		imageView.setImageDrawable(imageView
				.getContext().getResources().getDrawable(R.drawable.ic_launcher));
		imageViews.put(imageView, pkgName);
		synchronized (saveImageHashmap) {
			if (saveImageHashmap.containsKey(pkgName)) {
				Bitmap bitmap = saveImageHashmap.get(pkgName);
				imageView.setImageBitmap(bitmap);
			} else
				queuePhoto(pkgName, path, imageView);
		}
	}

	/**
	 * Removes older pending requests for the same view so only its newest package is loaded;
	 * notifyAll wakes the loader if it waits on an empty stack. The thread starts on the first
	 * request.
	 */
	private void queuePhoto(String name, String path, ImageView imageView) {
		photosQueue.Clean(imageView);
		PhotoToLoad p = new PhotoToLoad(name, path, imageView);
		synchronized (photosQueue.photosToLoad) {
			photosQueue.photosToLoad.push(p);
			photosQueue.photosToLoad.notifyAll();
		}

		if (photoLoaderThread.getState() == Thread.State.NEW)
			photoLoaderThread.start();
	}

	/**
	 * The view serves only as a Context. Any failure, such as an uninstalled package or a
	 * zero-size drawable, yields null, so nothing is cached or shown and the placeholder stays.
	 */
	private Bitmap getAppIcon(ImageView img, String pkg) {
		Bitmap align_bmp_drawable = null;
		try {
			Drawable icon = img.getContext().getPackageManager()
					.getApplicationIcon(pkg);

			align_bmp_drawable = drawableToBitmap(icon);
		} catch (Exception e) {
			align_bmp_drawable = null;
		}
		return align_bmp_drawable;
	}

	/**
	 * Other drawables are drawn onto a new ARGB_8888 bitmap of their intrinsic size, e.g. a
	 * drawable reporting 96 by 96 fills a 96 by 96 bitmap.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {

		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		final int w = drawable.getIntrinsicWidth();
		final int h = drawable.getIntrinsicHeight();
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bm;
	}

	public void stopThread() {
		if (photoLoaderThread != null) {
			photoLoaderThread.interrupt();
		}
		iconLoader = null;
	}

	private class PhotoToLoad {
		public String path;
		public ImageView imageView;
		String name;

		public PhotoToLoad(String u, String p, ImageView i) {
			imageView = i;
			path = p;
			name = u;
		}
	}

	class PhotosQueue {
		private Stack<PhotoToLoad> photosToLoad = new Stack<PhotoToLoad>();

		/**
		 * j advances only when nothing was removed, because remove shifts later entries down; e.g.
		 * [A, B, A] with A cleaned checks index 0 twice and ends as [B].
		 */
		public void Clean(ImageView image) {
			try {
				for (int j = 0; j < photosToLoad.size();) {
					if (photosToLoad.get(j).imageView == image)
						photosToLoad.remove(j);
					else
						++j;
				}
			} catch (ArrayIndexOutOfBoundsException e) {
			}
		}
	}

	class PhotosLoader extends Thread {
		/**
		 * The emptiness check is repeated under the lock before popping because entries can be
		 * removed between the two checks.
		 */
		public void run() {
			try {
				while (true) {
					synchronized (photosQueue.photosToLoad) {
						if (photosQueue.photosToLoad.size() == 0)
							photosQueue.photosToLoad.wait();
					}
					if (photosQueue.photosToLoad.size() != 0) {
						PhotoToLoad photoToLoad;
						synchronized (photosQueue.photosToLoad) {
							if (photosQueue.photosToLoad.size() == 0)
								continue;
							photoToLoad = photosQueue.photosToLoad.pop();
						}
						try {
							Bitmap bmp;
							// The cache is read again because an earlier request for the same
							// package may have filled it after this one was queued.
							synchronized (saveImageHashmap) {
								bmp = saveImageHashmap.get(photoToLoad.name);
							}
							if (bmp == null) {
								bmp = getAppIcon(photoToLoad.imageView,
										photoToLoad.name);
								if (bmp != null)
									synchronized (saveImageHashmap) {
										saveImageHashmap.put(photoToLoad.name, bmp);
									}
							}

							if (bmp != null) {
								BitmapDisplayer bd = new BitmapDisplayer(bmp,
										photoToLoad.imageView);
								bd.name = photoToLoad.name;
								// The view's Context must be an Activity; the update is posted to
								// its UI thread, the only thread allowed to touch views.
								Activity a = (Activity) photoToLoad.imageView
										.getContext();
								a.runOnUiThread(bd);
							}
						} catch (Exception e) {
						}
					}
					// An interrupt during wait ends the loop through InterruptedException instead;
					// this check catches one arriving while an icon loads.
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
		String name;

		public BitmapDisplayer(Bitmap b, ImageView i) {
			bitmap = b;
			imageView = i;
		}

		public void run() {
			// A view rebound to another app while loading keeps its newer image.
			if (bitmap != null && name != null && name.equals(imageViews.get(imageView))) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
