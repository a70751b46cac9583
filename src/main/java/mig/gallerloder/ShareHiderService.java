/*
 * Moves media shared into the app into private folders on a worker thread, with a notification
 * showing progress. For ACTION_SEND or ACTION_SEND_MULTIPLE, addNotification builds the ongoing
 * notification and loadData turns each stream URI into MediaData rows read from the content
 * resolver. updateNotificationAndHide then passes each row to hideNormalMode, which renames the
 * file into a folder with a ".mig" suffix, stores a thumbnail and metadata row through DBHandler2,
 * and removes the media store entry. Utility.isHidingFromServices is set while work runs and
 * cleared by completeNotification, stopNotification and onDestroy.
 */
package mig.gallerloder;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;

public class ShareHiderService extends IntentService {

	private static final String SAVETYPE = "normal";

	private static final String VIDEO_MIME = "video/";

	private static final String IMAGE_MIME = "image/";

	/**
	 * Serves as both notification id and PendingIntent request code, so each notify call replaces
	 * the same notification.
	 */
	private static final int id = 1000;

	/**
	 * Set by addNotification or stopNotification and cleared in onDestroy;
	 * updateNotificationAndHide relies on addNotification having run first.
	 */
	private NotificationManager mNotifyManager;

	private NotificationCompat.Builder mBuilder;
	
	private DBHandler2 dbh;

	public ShareHiderService() {
		super("HidingService");

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Utility.isHidingFromServices = true;
		if (intent != null) {
			final String action = intent.getAction();
			final String type = intent.getType();
			// The intent type only has to be present; image or video is decided per URI from the
			// resolver's type in loadData.
			if (Intent.ACTION_SEND.equals(action) && type != null) {
				addNotification();
				List<MediaData> data = new ArrayList<MediaData>();
				Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);

				loadData(type, uri, data);

				if (data.size() > 0) {
					updateNotificationAndHide(data);
				} else {
					Utility.isHidingFromServices = false;
					completeNotification(0, 0);
				}

			} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
					&& type != null) {
				addNotification();
				ArrayList<Uri> uriList = intent
						.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

				if (uriList != null) {
					List<MediaData> data = new ArrayList<MediaData>();
					for (Uri uri : uriList) {
						loadData(type, uri, data);
					}

					if (data.size() > 0) {
						updateNotificationAndHide(data);
					} else {
						Utility.isHidingFromServices = false;
						completeNotification(0, 0);
					}
				} else {
					// A missing URI list also ends at "0/0", and completeNotification clears the
					// hiding flag.
					completeNotification(0, 0);
				}
			}
		}
	}

	private void loadData(String type, Uri uri, List<MediaData> data) {
		if (uri != null) {
			ContentResolver pr = getContentResolver();
			String mimeType = pr.getType(uri);
			
			if (mimeType != null) {
				Cursor cursor=null;
				try {
					if (mimeType.startsWith(IMAGE_MIME)) {
						cursor = pr.query(
								uri,
								GalleryDataManager.projectionImage,
								null,
								null,
		                        null);
					}else if (mimeType.startsWith(VIDEO_MIME)) {
						cursor = pr.query(
								uri,
								GalleryDataManager.projectionVideo,
								null,
								null,
		                        null);
					}
					
					if (cursor != null) {
						cursor.moveToFirst();
						MediaData mdata;
						// An exception inside the loop, such as a null path reaching
						// isInSharedStorage, skips the rest of this cursor while rows already
						// added stay in data.
						for (int index = 0; index < cursor.getCount(); index++) {
							mdata = new MediaData();
							// Columns 0 to 4 are read as id, name, path, date and mime, so the
							// projections in GalleryDataManager have to keep that order.
							mdata.setId(cursor.getString(0));
							mdata.setName(cursor.getString(1));
							mdata.setPath(cursor.getString(2));
							mdata.setDate(cursor.getString(3));
							mdata.setMime(cursor.getString(4));

							// a provider's path is taken only inside shared storage
							if (isInSharedStorage(mdata.getPath()))
								data.add(mdata);
							cursor.moveToNext();
						}
					}
					
				} catch (Exception e) {
					
				}finally{
					if(cursor!=null){
						cursor.close();
						cursor=null;
					}
				}
			}
		}
	}

	/**
	 * Shared storage: the primary volume, where the vault's own folders are, and any other volume
	 * (a volume's folder for this app is <volume>/Android/data/<package>/files).
	 */
	private boolean isInSharedStorage(String path) throws IOException {
		// Canonical paths resolve links and ".." parts, so the prefix test compares real
		// locations.
		String file = new File(path).getCanonicalPath();
		List<String> roots = new ArrayList<String>();
		roots.add(new File(AppConstent.INTERNALSDCARDPATH).getCanonicalPath());
		for (File dir : ContextCompat.getExternalFilesDirs(this, null)) {
			// For example "/storage/emulated/0/Android/data/<package>/files" climbs four levels to
			// "/storage/emulated/0".
			if (dir != null)
				roots.add(dir.getCanonicalFile().getParentFile().getParentFile().getParentFile().getParent());
		}
		for (String root : roots) {
			// Adding the separator keeps root "/storage/emulated/0" from matching
			// "/storage/emulated/01/a.jpg".
			if (file.startsWith(root + File.separator))
				return true;
		}
		return false;
	}

	/**
	 * i is the number hidden and s the number attempted; assigning flags replaces the built flags
	 * with FLAG_AUTO_CANCEL. If addNotification never ran, the notification is left alone, but the
	 * flag is still cleared and the service stopped.
	 */
	private void completeNotification(int i, int s) {
		Utility.isHidingFromServices = false;
		if (mBuilder != null) {
			mBuilder.setContentText("Process Completed : " + i + "/" + s)
					.setProgress(0, 0, false)
					.setContentIntent(PendingIntent.getService(this, id, new Intent(), 0));
			Notification not = mBuilder.build();
			not.flags = Notification.FLAG_AUTO_CANCEL;
			mNotifyManager.notify(id, not);
		}
		stopSelf();
	}

	/**
	 * Reached only when mBuilder is null, so it builds a fresh notification reporting the counts
	 * as interrupted, then stops the service.
	 */
	private void stopNotification(int i, int s) {
		Utility.isHidingFromServices = false;
		mNotifyManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(this)
				.setContentTitle("Gallery Hider")
				.setSmallIcon(R.drawable.icon)
				.setContentIntent(PendingIntent.getService(this, id, new Intent(), 0))
				.setContentText("Process Interrupted : " + i + "/" + s);
		if (mNotifyManager != null) {
			mNotifyManager.notify(id, mBuilder.build());
		}

		stopSelf();
	}

	/**
	 * Indeterminate progress with FLAG_NO_CLEAR, so the notification cannot be swiped away while
	 * files are processed.
	 */
	private void addNotification() {
		Utility.isHidingFromServices = true;
		mNotifyManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(this)
				.setContentTitle("Gallery Hider")
				.setContentText("Processing...")
				.setSmallIcon(R.drawable.icon)
				.setContentIntent(PendingIntent.getService(this, id, new Intent(), 0))
				.setProgress(0, 0, true);

		Notification not = mBuilder.build();
		not.flags = Notification.FLAG_NO_CLEAR;
		if (mNotifyManager != null) {
			mNotifyManager.notify(id, not);
		}

	}

	/**
	 * The bar advances with each attempted item (i + 1) while the text counts only hidden ones,
	 * and a failed item posts no update: with 3 files where the second fails, the last update
	 * reads "Processing : 2/3" at 3 of 3 and the end text is "Process Completed : 2/3".
	 */
	private void updateNotificationAndHide(List<MediaData> data) {
		try {
			
			boolean hide;
			dbh=new DBHandler2(this);
			int totalFiles = data.size();
			int fileCount = 0;
			
			MediaData mdata;
			for (int i = 0; i < totalFiles; i++) {
				Utility.isHidingFromServices = true;
				mdata=data.get(i);
				hide = hideNormalMode(mdata);
				
				if (hide) {
					fileCount++;
					if (mBuilder == null) {
						stopNotification(fileCount, totalFiles);
						return;
					}

					mBuilder.setContentText(
							"Processing : " + fileCount + "/" + totalFiles)
							.setProgress(totalFiles, i + 1, false);
					Notification notification = mBuilder.build();
					notification.flags = Notification.FLAG_NO_CLEAR;
					if (mNotifyManager != null) {
						mNotifyManager.notify(id, notification);
					}
				}
			}
			completeNotification(fileCount, totalFiles);
		} catch (Exception e) {
			Utility.printDevMode(e);
		}

	}

	/**
	 * Looks up the media store thumbnail for a numeric id, MINI_KIND when AppConstent.ISA111 is
	 * set and MICRO_KIND otherwise; a non-numeric id, any exception or running out of memory gives
	 * null.
	 */
	private Bitmap getVideoThumbNail(String id) {
		try {
			final int tid = Integer.parseInt(id);
			Bitmap bitmap = null;
			if (AppConstent.ISA111) {
				bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(),
						tid, MediaStore.Video.Thumbnails.MINI_KIND, null);

			} else {
				bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(),
						tid, MediaStore.Video.Thumbnails.MICRO_KIND, null);
			}
			return bitmap;
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
		}
		return null;
	}

	/**
	 * Returns true only when renameFile1 reports the file written; a null row, a null or other
	 * mime, or any exception gives false. An empty result from checkFileExitsRetName keeps the
	 * original name.
	 */
	private boolean hideNormalMode(MediaData mdata) {

		try {
			if (mdata != null) {
				String name = mdata.getName();
				String path = mdata.getPath();
				String cid = mdata.getId();
				String mime = mdata.getMime();

				if (mime.startsWith(IMAGE_MIME)) {
					// The thumbnail is decoded from the original path before renameFile1 runs.
					Bitmap bm = Utility.getBitmap(path);
					Utility.newname = "";
					String newname = Utility.checkFileExitsRetName(
							AppConstent.NORMAL_IMAGE_FILE_PATH, name);
					if (!newname.equals("")) {
						name = newname;
					}
					mdata.setName(name);
					boolean isWritten = Utility.renameFile1(path, name, ".mig",
							AppConstent.NORMAL_IMAGE_FILE_PATH);
					if (isWritten) {

						byte[] b = Utility.bitmaptoByteArray(bm);
						String dataToStore = getImageDataToStore(mdata);
						
						if(dbh!=null){
							dbh.createImageRow(dataToStore, "normal", b);
						}else{
							dbh=new DBHandler2(this);
							dbh.createImageRow(dataToStore, "normal", b);
						}
						// the file is hidden and recorded by now; a media row that cannot be removed
						// does not undo that
						try {
							Utility.deleteImageFromMedia(getContentResolver(), cid,
									"", "a7");
						} catch (Exception e) {
							Utility.printDevMode(e);
						}
					}
					return isWritten;
				} else if (mime.startsWith(VIDEO_MIME)) {
					Bitmap bm = getVideoThumbNail(cid);
					Utility.newname = "";
					String newname = Utility.checkFileExitsRetName(
							AppConstent.NORMAL_VIDEO_FILE_PATH, name);
					if (!newname.equals("")) {
						name = newname;
					}
					mdata.setName(name);
					boolean isWritten = Utility.renameFile1(path, name, ".mig",
							AppConstent.NORMAL_VIDEO_FILE_PATH);
					if (isWritten) {
						byte[] b = Utility.bitmaptoByteArray(bm);
						String dataToStore = getVideoDataToStore(mdata);
						
						if(dbh!=null){
							dbh.createVideoRow(dataToStore, "normal", b);
						}else{
							dbh=new DBHandler2(this);
							dbh.createVideoRow(dataToStore, "normal", b);
						}
						try {
							Utility.deleteVideoFromMedia(getContentResolver(), cid);
						} catch (Exception e) {
							Utility.printDevMode(e);
						}
					}
					return isWritten;
				}
			}
		} catch (Exception e) {

		}

		return false;
	}

	/**
	 * Records the possibly renamed name with the original path as ";"-separated key=value pairs,
	 * e.g.
	 * "_display_name=a.jpg;_data=/storage/emulated/0/DCIM/a.jpg;datetaken=...;mime_type=image/jpeg".
	 */
	private String getImageDataToStore(MediaData mdata) {

		String data = "_display_name=" + mdata.getName() + ";"
				+ "_data=" + mdata.getPath() + ";"
				+ "datetaken=" + mdata.getDate() + ";"
				+ "mime_type=" + mdata.getMime();
		return data;
	}

	/**
	 * Same format as getImageDataToStore; only the DBHandler2 row method differs.
	 */
	private String getVideoDataToStore(MediaData mdata) {

		String data = "_display_name=" + mdata.getName() + ";"
				+ "_data=" + mdata.getPath() + ";"
				+ "datetaken=" + mdata.getDate() + ";"
				+ "mime_type=" + mdata.getMime();
		return data;
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		// IntentService stops once its queue is empty, so this also clears the flag on paths that
		// skipped completeNotification.
		Utility.isHidingFromServices = false;
		mBuilder = null;
		mNotifyManager = null;
		dbh = null;
	}

}
