/*
 * Runs a private camera loop: it launches the system camera for a photo or video, based on the
 * "option" extra, and handles each result. Each capture is moved under the hidden folders with a
 * ".mig" extension, removed from the media store and saved as a DBHandler2 row with thumbnail
 * bytes. It then relaunches the camera until the user cancels. Worker threads do the file and
 * database work and report back through the main-thread handler. On flagged devices below API 27,
 * the camera writes straight to the hidden path and the result step only records the row.
 * Everywhere else, the result step looks the capture up in the media store.
 */
package mig.gallerloder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.app.analytics.AppAnalytics;
import com.fenririx.Engine.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;

import mig.Utility.Utility;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.datahandler.DBHandler2;

public class PrivateCamera extends Activity {
	private final static int IMAGE_REQUEST_CODE = 1;
	private final static int VIDEO_REQUEST_CODE = 2;
	private final static int VIDEO_LIMIT = 2;
	/**
	 * Set by startCamera just before launching the direct-output capture and read back by the
	 * result worker, for example "123456789.jpg". Being static, it lives as long as the process,
	 * not the activity instance.
	 */
	private static String imagename;
	DBHandler2 dbh;
	DataHandler dataHandler;
	/**
	 * Either "image" or "video" from the launching intent; it picks the launch path and the toast
	 * wording.
	 */
	String option;
	/**
	 * Starts true only for one model at class load. onCreate can also switch it on for other
	 * models and manufacturers, and no shown code sets it back to false, so once on it stays on
	 * for later instances in the same process.
	 */
	static boolean IS_set_Camera = Build.MODEL
			.equalsIgnoreCase("Micromax A110Q");
	int androidApi;

	/**
	 * Created on the main thread, so messages sent from the worker threads below run here, where
	 * toasts and starting activities are allowed. What 1 shows a saved toast, 2 a failure toast, 3 has no case
	 * and is dropped, and 4 reopens the camera.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (option.equalsIgnoreCase("image")) {
					Toast.makeText(PrivateCamera.this,
							"photo saved to gallery hider", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(PrivateCamera.this,
							"video saved to gallery hider", Toast.LENGTH_LONG)
							.show();
				}

				break;

			case 2:
				if (option.equalsIgnoreCase("image")) {
					Toast.makeText(PrivateCamera.this,
							"photo could not be hidden", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(PrivateCamera.this,
							"video could not be hidden", Toast.LENGTH_LONG)
							.show();
				}

				break;

			case 4:
				startPrivateCamera();
				break;

			}
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A plain black view is the only content, shown behind the camera app and between
		// launches.
		View v = new View(this);
		Resources resource = getResources();
		Drawable background = resource.getDrawable(R.color.black);
		v.setBackgroundDrawable(background);
		setContentView(v);

		dbh = new DBHandler2(this);
		dataHandler = new DataHandler(PrivateCamera.this);
		Bundle bundle = getIntent().getExtras();
		option = bundle.getString("option");
		// Paths gathered here during this session are scanned when the user cancels, so earlier
		// sessions must not leak in.
		AppConstent.FILESTOSCAN.clear();
		if (Build.MODEL.equalsIgnoreCase("HTC Desire 210 dual sim")
				|| Build.MODEL.contains("Karbonn")
				|| Build.MANUFACTURER.equalsIgnoreCase("GIONEE")
				|| Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")
				|| Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
			IS_set_Camera = true;
		}

		// Any other option value launches nothing and leaves only the black view.
		if (option.equalsIgnoreCase("image")) {

			System.out.println("PrivateCamera.startCamera check camera >>>>1");
			startPrivateCamera();
			AppAnalytics.sendScreenName(PrivateCamera.this,
					"Private Camera \u2013 Picture");

		} else if (option.equalsIgnoreCase("video")) {

			startPrivateCameraVideo();
			AppAnalytics.sendScreenName(PrivateCamera.this,
					"Private Camera \u2013 Videos");
		}

		androidApi = Build.VERSION.SDK_INT;

	}

	/**
	 * Launches image capture with request code 1, choosing between the direct-output and
	 * media-store paths.
	 */
	private void startCamera() {

		try {

			System.out.println("PrivateCamera.startCamera check camera >>>>1");
			// This test must stay identical to the one in onActivityResult, or a result would be
			// routed to the handler built for the other capture mode.
			if (IS_set_Camera && Build.VERSION.SDK_INT < 27) {

				System.out
						.println("PrivateCamera.startCamera check camera >>>>2");

				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// For example, a name of "123456789.jpg" gives a target file named "123456789.mig"
				// under NORMAL_IMAGE_FILE_PATH.
				imagename = getImageName();
				Uri uri = null;

				// the camera writes straight into the hidden image folder
				uri = getImageUri(imagename);

				// "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera saves to the
				// hidden path instead of choosing its own location.
				intent.putExtra("output", uri);
				intent.putExtra("android.intent.extra.screenOrientation", 1);
				// The literal 1 equals IMAGE_REQUEST_CODE, which onActivityResult checks.
				startActivityForResult(intent, 1);

			} else {
				System.out
						.println("PrivateCamera.startCamera check camera >>>>3");
				// Without an output extra, the camera picks where to save, and HandleImage later
				// finds the picture through the media store.
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("android.intent.extra.screenOrientation", 1);
				startActivityForResult(intent, 1);
			}

		} catch (Exception e) {
			// A launch failure, for example no camera activity being available, closes the screen
			// through the overridden finish.
			finish();
		}

	}

	private void startPrivateCamera() {
		System.out.println("PrivateCamera.startCamera check camera >>>>0");
		startCamera();
	}

	private void startPrivateCameraVideo() {

		try {

			// No output extra is set, so handleVideoHide finds the recording through the returned
			// uri or the newest media store video.
			Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			intent.setFlags(0);
			startActivityForResult(intent, VIDEO_REQUEST_CODE);

		} catch (Exception e) {
			finish();
		}

	}

	/**
	 * Moves the just-taken photo into the hidden folder on a worker thread, then reports the
	 * result through the handler as message 1 or 2.
	 */
	private void HandleImage(final Intent data) {

		Thread thread = new Thread() {

			public void run() {

				String _id2 = "0";
				String _path = "";
				String datetaken = "";
				String display_name = "";
				String mime_type = "";
				Uri uri = null;

				System.out.println("Hello  PrivateCamera.HandleImage data = "
						+ data);
				// A null result intent means nothing can be located, so it goes straight to the
				// failure toast.
				if (data != null) {

					uri = data.getData();
					System.out
							.println("Hello  PrivateCamera.HandleImage uri before = "
									+ uri);
					if (uri == null) {

						// some cameras only return a bitmap; insert it into the media store to get a uri
						try {
							Bitmap mphoto = (Bitmap) data.getExtras().get(
									"data");
							uri = getImageUri(getApplicationContext(),
									mphoto);
						} catch (Exception e) {

							Utility.printDevMode(e);
						}
						System.out
								.println("check getting uri from dummy fffff"
										+ uri);
					}

					System.out
							.println("Hello  PrivateCamera.HandleImage uri middle = "
									+ uri);

					// Falling back to the whole image table makes the query below return every
					// image, newest first.
					if (uri == null) {
						uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					}

					System.out
							.println("Hello  PrivateCamera.HandleImage uri = "
									+ uri);

					Cursor cursor = null;
					try {

						// For a uri of a single image, this returns that one row. For the table
						// fallback, the DATE_TAKEN DESC order puts the newest photo first.
						cursor = getContentResolver()
								.query(uri,
										new String[] { MediaStore.Images.Media._ID,
												MediaStore.Images.Media.DISPLAY_NAME,
												MediaStore.Images.Media.DATA,
												MediaStore.Images.Media.DATE_TAKEN,
												MediaStore.Images.Media.MIME_TYPE },
										null,
										null,
										MediaStore.Images.Media.DATE_TAKEN+ " DESC");
						// If no row comes back, _path stays "" and _id2 stays "0", and the steps
						// below still run with those values.
						if (cursor != null && cursor.getCount() > 0) {
							cursor.moveToFirst();
							_id2 = cursor.getInt(0) + "";
							
							display_name = cursor.getString(1);
							_path = cursor.getString(2);
							datetaken = cursor.getString(3);
							mime_type = cursor.getString(4);

							
						}

					} catch (Exception e) {

						datetaken = "";
						System.out.println("Hello exception="
								+ e);
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					System.out
							.println("Hello PrivateCamera.HandleImage data Path= "
									+ _path);

					byte[] imageBytes = null;
					// The path is kept so the cancel branch in onActivityResult can pass it to the
					// media scan.
					AppConstent.FILESTOSCAN.add(_path);
					// Thumbnail bytes are read from _path before renameFile1 is handed that same
					// path.
					Bitmap bm = Utility.getBitmap(_path);
					imageBytes = Utility.bitmaptoByteArray(bm);
					
					boolean checkMove = Utility.renameFile1(_path,
							display_name, ".mig",
							AppConstent.NORMAL_IMAGE_FILE_PATH);
					System.out
							.println("PrivateCamera.run check imag move successfully "
									+ checkMove);
					// The media store entry and database row are only touched when renameFile1
					// reports success.
					if (checkMove) {

						Utility.deleteImageFromMedia(
								PrivateCamera.this.getContentResolver(), _id2,
								"", "a6");
						
						// The row is a semicolon-separated list of key=value pairs, for example
						// "_display_name=a.jpg;_data=/x/a.jpg;datetaken=1;mime_type=image/jpeg;privatecamera=privatevalue".
						String row = "_display_name=" + display_name + ";_data="
								+ _path + ";datetaken=" + datetaken + ";mime_type="
								+ mime_type + ";privatecamera=privatevalue";

						dbh.createImageRow(row, "normal", imageBytes);
						// Toasts must be shown on the main thread, so the worker only sends a
						// message code.
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}

				} else {
					handler.sendEmptyMessage(2);
				}

			}
		};

		thread.start();

	}

	/**
	 * Handles a direct-output capture: the camera has already written the .mig file, so this only
	 * builds a row for it and then relaunches the camera.
	 */
	private void HandleImageForMicroMax2() {

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				String display_name = "";
				String path = "";
				String datetaken = "";
				String mime_type = "";

				Bitmap bm = null;
				byte[] imageBytes = null;
				try {
					display_name = imagename;
					// The row's _data holds this composed camera path, while the existence check
					// below looks at the .mig file.
					path = AppConstent.INTERNALSDCARDPATH + "/Camera/DCIM/"
							+ imagename;
					// The time recorded is when this runs, not a capture time taken from the media
					// store.
					datetaken = getCurrentTimeMilisecond();
					mime_type = "image/*";
					Thread.sleep(50);
				} catch (Exception e) {
					System.out.println("Hello <<<exception=" + e);
				}

				String imagevideoName = Utility.stripExtension(imagename, ".");
				String filePath = AppConstent.NORMAL_IMAGE_FILE_PATH
						+ imagevideoName + ".mig";

				// This builds the same path as getImageUri(String), so the file only exists when
				// the camera actually wrote to the requested output.
				boolean checkFileExist = new File(filePath).exists();
				if (checkFileExist) {
					bm = Utility.getBitmap(filePath);
					imageBytes = Utility.bitmaptoByteArray(bm);

					try {
						Thread.sleep(20);
					} catch (Exception e) {
					}

					String row = "_display_name=" + display_name + ";_data="
							+ path + ";datetaken=" + datetaken + ";mime_type="
							+ mime_type + ";privatecamera=privatevalue";

					dbh.createImageRow(row, "normal", imageBytes);
					handler.sendEmptyMessage(1);

				} else {
					handler.sendEmptyMessage(3);
				}

				try {
					Thread.sleep(50);
				} catch (Exception e) {
				}
				// Relaunching comes through message 4 after the row is written, which is why
				// onActivityResult does not restart the camera for this path.
				handler.sendEmptyMessage(4);

			}
		});
		thread.start();

	}

	/**
	 * Hides a recorded video on a worker thread. A null result intent sends no message, so no
	 * toast appears.
	 */
	private void handleVideoHide(final Intent data) {

		Thread thread = new Thread() {

			public void run() {

				int _id2 = 0;
				String display_name = "";
				String path = "";
				String datetaken = "";
				String mime_type = "";
				byte[] imageBytes = null;
				if (data != null) {
					Uri uri = data.getData();
					if (uri == null) {
						// With the table uri, the DESC order below makes the first row the newest
						// video.
						uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					}
					Cursor cursor = null;
					try {

						cursor = getContentResolver()
								.query(uri,
										new String[] {
												MediaStore.Video.Media._ID,
												MediaStore.Video.Media.DISPLAY_NAME,
												MediaStore.Video.Media.DATA,
												MediaStore.Video.Media.DATE_TAKEN,
												MediaStore.Video.Media.MIME_TYPE },
										null, null,
										MediaStore.Video.Media.DATE_TAKEN + " DESC");
						if (cursor != null) {
							cursor.moveToFirst();
							_id2 = cursor.getInt(0);
							display_name = cursor.getString(1);
							path = cursor.getString(2);
							datetaken = cursor.getString(3);
							mime_type = cursor.getString(4);
						}

					} catch (Exception e) {
						datetaken = "";
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}

					// The thumbnail is looked up by media id before deleteVideoFromMedia runs on
					// that id.
					imageBytes = saveThumbnailVideo(_id2);
					boolean checkMove = Utility.renameFile1(path,
							display_name, ".mig",
							AppConstent.NORMAL_VIDEO_FILE_PATH);
					if (checkMove) {
						String row = "_display_name=" + display_name
								+ ";_data=" + path + ";datetaken="
								+ datetaken + ";mime_type=" + mime_type
								+ ";privatecamera=privatevalue";
						System.out
								.println("PrivateCamera.run check value main video call 1");
						Utility.deleteVideoFromMedia(PrivateCamera.this
								.getContentResolver(), "" + _id2);

						System.out
								.println("PrivateCamera.run check value main video call 2\t\t"
										+ _id2);
						dbh.createVideoRow(row, "normal", imageBytes);
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}

				}

			}
		};

		thread.start();

	}

	/**
	 * Returns thumbnail bytes for a video media id. If no thumbnail comes back, it uses the
	 * bundled gallery_thumb drawable, so the bytes come from some bitmap in either case.
	 */
	private byte[] saveThumbnailVideo(int id) {
		Bitmap thumb = null;
		byte[] imageBytes = null;
		// MINI_KIND thumbnails are larger than MICRO_KIND (512x384 against 96x96), and
		// AppConstent.ISA111 chooses between them.
		if (AppConstent.ISA111) {
			thumb = MediaStore.Video.Thumbnails.getThumbnail(
					PrivateCamera.this.getContentResolver(), id,
					MediaStore.Video.Thumbnails.MINI_KIND, null);
			if (thumb == null) {
				thumb = BitmapFactory.decodeResource(getResources(),
						mig.app.gallery.R.drawable.gallery_thumb);
			}
			imageBytes = Utility.bitmaptoByteArray(thumb);
		} else {
			thumb =   MediaStore.Video.Thumbnails.getThumbnail(
					PrivateCamera.this.getContentResolver(), id,
					MediaStore.Video.Thumbnails.MICRO_KIND, null);
			if (thumb == null) {
				thumb = BitmapFactory.decodeResource(getResources(),
						mig.app.gallery.R.drawable.gallery_thumb);
			}
			imageBytes = Utility.bitmaptoByteArray(thumb);
		}
		return imageBytes;

	}

	class HandleImageForMicroMax extends AsyncTask<String, Void, Void> {

		String display_name, path, datetaken, mime_type;
		Bitmap bm;
		byte[] imageBytes;

		@Override
		protected Void doInBackground(String... params) {

			display_name = "";
			path = "";
			datetaken = "";
			mime_type = "";

			try {
				display_name = imagename;
				path = AppConstent.INTERNALSDCARDPATH + "/Camera/DCIM/"
						+ imagename;
				datetaken = getCurrentTimeMilisecond();
				mime_type = "image/*";
			} catch (Exception e) {

				System.out.println("Hello <<<exception=" + e);
			}
			String imagevideoName = Utility.stripExtension(imagename, ".");
			String filePath = AppConstent.NORMAL_IMAGE_FILE_PATH
					+ imagevideoName + ".mig";

			boolean checkFileExist = new File(filePath).exists();
			if (checkFileExist) {
				bm = Utility.getBitmap(filePath);
				imageBytes = Utility.bitmaptoByteArray(bm);

				String row = "_display_name=" + display_name + ";_data=" + path
						+ ";datetaken=" + datetaken + ";mime_type=" + mime_type
						+ ";privatecamera=privatevalue";
				dbh.createImageRow(row, "normal", imageBytes);
				handler.sendEmptyMessage(1);
			} else {
				handler.sendEmptyMessage(3);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			startPrivateCamera();
		}

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		System.out
				.println("PrivateCamera.onActivityResultcheck call camera onactivityresult a"
						+ resultCode);

		if (resultCode == RESULT_OK) {

			System.out
					.println("PrivateCamera.onActivityResultcheck call camera onactivityresult ab"
							+ resultCode);

			if (requestCode == IMAGE_REQUEST_CODE) {

				// The same condition as in startCamera, so direct-output captures reach the
				// runnable that expects the .mig file.
				if (IS_set_Camera && Build.VERSION.SDK_INT < 27) {
					System.out
							.println("PrivateCamera.onActivityResultcheck call camera onactivityresult abd"
									+ resultCode);

					HandleImageForMicroMax2();

				} else {
					System.out
							.println("PrivateCamera.onActivityResultcheck call camera onactivityresult abc"
									+ resultCode);
					HandleImage(data);
					// The camera is relaunched at once, while HandleImage's worker is still
					// running alongside it.
					startPrivateCamera();
				}

			} else if (requestCode == VIDEO_REQUEST_CODE) {
				handleVideoHide(data);
				// As with photos, the next recording starts while the previous one is still being
				// hidden.
				startPrivateCameraVideo();

			}

		} else if (resultCode == RESULT_CANCELED) {

			// One branch broadcasts a media-mounted intent for the whole internal storage path.
			// The other passes only the paths collected in FILESTOSCAN, and only when there are
			// any.
			if (!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT) {
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			} else {
				if (AppConstent.FILESTOSCAN.size() > 0) {
					Utility.scanFileForMicromax(PrivateCamera.this, AppConstent.FILESTOSCAN);
				}

			}

			finish();
		}
		// Result codes other than OK and CANCELED only reach this call, so the activity stays open
		// on the black view.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Adds the bitmap to the media store under the title "Title" and parses the returned location
	 * into a uri. Any exception gives null, which HandleImage then replaces with the image table
	 * uri.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {

		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			String path = MediaStore.Images.Media.insertImage(inContext
					.getContentResolver(), inImage, "Title", null);
			return Uri.parse(path);
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
		return null;
	}

	/**
	 * Every exit, including the catch blocks in the launch methods, goes through here, so
	 * MainMenu.setFalse runs each time the screen closes.
	 */
	public void finish() {
		super.finish();
		// make set false for private camera
		MainMenu.setFalse(" privatecamera : finish");

	}

	/**
	 * Maps a capture name to the hidden file uri, so "123456789.jpg" becomes a file uri for
	 * NORMAL_IMAGE_FILE_PATH + "123456789.mig". It returns null if building it throws.
	 */
	private Uri getImageUri(String imagename) {

		try {

			String imagevideoName = Utility.stripExtension(imagename, ".");

			String filePath = AppConstent.NORMAL_IMAGE_FILE_PATH
					+ imagevideoName + ".mig";
			return Uri.fromFile(new File(filePath));
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
		return null;

	}

	public String getImageName() {

		// Names are the current epoch milliseconds plus ".jpg", so two names differ as long as
		// they are made in different milliseconds.
		return getCurrentTimeMilisecond() + ".jpg";

	}

	public String getCurrentTimeMilisecond() {

		// Epoch milliseconds as a decimal string, used both for file names and for the recorded
		// capture time.
		return String.valueOf(new Date().getTime());
	}

}
