/*
 * Lists stored break-in photos with each one's date, time and location. The user can open a photo
 * full-size in an overlay frame, or delete it after a confirmation dialog. onCreate reads the
 * stored paths and keeps the ones that still exist as files. It then builds parallel lists of
 * date, time and location, and starts Load, which decodes thumbnails off the main thread before
 * attaching the MyList adapter. A row tap or the row's delete button sets current_index;
 * showPrompt then leads to deleteFile, which rewrites the stored path string and restarts the
 * activity so every list is rebuilt.
 */
package mig.breakin;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.analytics.AppAnalytics;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import mig.Utility.CustomView;
import mig.Utility.Utility;
import mig.app.gallery.HandleFaceBook;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;

public class ViewImageGallery extends AppCompatActivity {
	private CustomView customMenu;
	ListView listview;
	Button remove_frame;
	Button frame_delete;
	RelativeLayout frame_bg;
	/**
	 * Confirmation text loaded in onCreate and handed to showPrompt by both the overlay delete
	 * button and each row's delete button.
	 */
	String message;
	ImageView unkown_user_photo;
	TextView frame_date;
	LinearLayout no_alerts;
	/**
	 * Dialog id that onCreateDialog answers with a progress dialog; any other id gets null.
	 */
	private static final int LOADING_DATA = 1;
	CustomView mProgressDialog=null;
	/**
	 * Folder path handed to the media scanner by MediaScanning.
	 */
	public static String imagepath = Environment.getExternalStorageDirectory()
			.getPath() + "/.DroidBreak/BreakIn";

	/**
	 * Base of the LIKE pattern in recoverIt, so any media-store image whose path contains this
	 * folder matches, including subfolders such as BreakIn.
	 */
	public static String imagepath2 = Environment.getExternalStorageDirectory()
			.getPath() + "/.DroidBreak";

	public static String imagepath3 = Environment.getExternalStorageDirectory()
			.getPath() + "/.DroidBreak/BreakIn";

	/**
	 * date_time, time, location_image, arrPath and thumbnails are parallel lists: MyList.getView
	 * reads all of them at the same position, so each must get exactly one entry per image, in the
	 * same order.
	 */
	private ArrayList<String> date_time;
	private ArrayList<String> time;
	RelativeLayout user_frame;
	/**
	 * Position of the image the next confirmed delete acts on; set by a row tap before the overlay
	 * opens, or by a row's delete button.
	 */
	public int current_index = 0;

	private ArrayList<Bitmap> thumbnails;
	private ArrayList<String> arrPath;
	private ArrayList<String> location_image;

	String[] data_array;
	private int count;
	MyList listAdapter;
	LayoutInflater layoutInflater;
	/**
	 * Progress dialog owned by Load: created in onPreExecute, dismissed in onPostExecute, on a
	 * background exception, or in onDestroy.
	 */
	CustomView dialog;
	DataHandler dataHandler;
	GuestDisableDialog dialog1;

	FrameLayout banner;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2_brek_attempt_gallery2);
		iniHeader();
		MainMenu.setFalse("3");

		message = getResources().getString(R.string.wanna_delete);
		dataHandler = new DataHandler(getApplicationContext());
		user_frame = (RelativeLayout) findViewById(R.id.user_frame);
		frame_bg = (RelativeLayout) findViewById(R.id.frame_bg);
		remove_frame = (Button) findViewById(R.id.remove_frame);
		unkown_user_photo = (ImageView) findViewById(R.id.unknown_user_photo);
		frame_date = (TextView) findViewById(R.id.frame_date);
		frame_delete = (Button) findViewById(R.id.frame_delete);
		no_alerts = (LinearLayout) findViewById(R.id.no_alerts);
		listview = (ListView) findViewById(R.id.listView1);
		banner=(FrameLayout)findViewById(R.id.banner);
		
		try {
			EngineHandler.getInstance(this).callBannerAd(banner);
		} catch (Exception e1) {
			Utility.printDevMode(e1);
		}

		layoutInflater = getLayoutInflater();
		remove_frame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				user_frame.setVisibility(View.GONE);
				banner.setVisibility(View.VISIBLE);
				listview.setEnabled(true);
				listview.setFocusable(true);

			}
		});

		try {
			// Stored paths are one string joined by "#"; if reading or splitting throws,
			// data_array becomes null and the list starts empty.
			data_array = dataHandler.get_image_path(getApplicationContext())
					.split("#");

			System.out.println("orignal data "
					+ dataHandler.get_image_path(getApplicationContext()));

		} catch (Exception e1) {
			data_array = null;
		}

		if (data_array == null) {
			arrPath = new ArrayList<String>(0);
		} else {
			arrPath = new ArrayList<String>(data_array.length);
		}
		if (data_array != null) {
			// Only paths whose file still exists are kept, so a photo removed outside this screen
			// drops out of every parallel list.
			for (String path : data_array) {
				if (new File(path).exists()) {
					arrPath.add(path);
				}

			}
		}

		// recoverIt marks rec status true once per matching media-store row, so it runs again on
		// later launches only while no row has matched. The paths it adds go into DataHandler, not
		// arrPath, so they show the next time the list is built.
		if (!dataHandler.get_recStatus(getApplicationContext())) {
			recoverIt();
		}
		date_time = new ArrayList<String>();
		time = new ArrayList<String>();
		location_image = new ArrayList<String>();
		System.out.println("Path Length  " + arrPath.size());
		for (int i = 0; i < arrPath.size(); i++) {
			date_time.add(getDateData(arrPath.get(i), true));
			time.add(getDateData(arrPath.get(i), false));
			// file names carry the location after "___", before the extension
			if (arrPath.get(i).split("___").length > 1) {
				// For "/s/a___Home.jpg" the part after "___" is "Home.jpg", and the text before
				// its first dot, "Home", becomes the location label.
				String check_value = arrPath.get(i).split("___")[1];
				System.out.println("ViewImageGallery.onCreate check value main ddd  "
						+ check_value);
				if (check_value.split("\\.").length > 1) {
					String locationName = check_value.split("\\.")[0];
					System.out
							.println("ViewImageGallery.onCreate check filne name ssss "
									+ check_value);
					location_image.add(locationName);
				}
			} else {
				location_image.add("");
			}

		}
		// Starts empty; setThumbNailData fills it on Load's background thread.
		thumbnails = new ArrayList<Bitmap>(arrPath.size());
		listAdapter = new MyList();
		// The adapter is attached only in onPostExecute, after every thumbnail entry exists, so
		// getView never indexes past the end of thumbnails.
		new Load().execute("");

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,

			int position, long id) {

				// Taps are ignored while the overlay is open; the list is also disabled then and
				// re-enabled by the close button, the back key or deleteFile.
				if (user_frame.getVisibility() == View.GONE) {
					try {
						user_frame.setVisibility(View.VISIBLE);
						System.out.println("setting index as " + position);
						current_index = position;
						banner.setVisibility(View.GONE);
						Bitmap bitmap = null;
						try {
							// The full image is decoded against the screen width. Any Throwable,
							// including running out of memory, leaves bitmap null, so the overlay
							// opens with no picture but still shows the date.
							int width = getWindowManager().getDefaultDisplay()
									.getWidth();
							bitmap = Utility.decodeFile_new_new(
									new File(arrPath.get(position)), width, 270);
						} catch (Throwable e) {
						}
						unkown_user_photo.setImageBitmap(bitmap);
						frame_date.setText("" + date_time.get(position));
						listview.setEnabled(false);
						listview.setFocusable(false);
					} catch (Exception e) {
						Utility.printDevMode(e);
					}
				}
			}
		});
		frame_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPrompt(message, v);
			}
		});
		if (date_time.size() == 0) {
			no_alerts.setVisibility(View.VISIBLE);
		}

		DataHandler handler = new DataHandler(getApplicationContext());
		// Opening this screen clears the break-in flag held by DataHandler.
		handler.set_is_Break_in(getApplicationContext(), false);
		System.out.println("paths "
				+ new DataHandler(getApplicationContext())
						.get_image_path(getApplicationContext()));
		AppAnalytics.sendScreenName(this, "Break in Alerts");
	}

	private void iniHeader() {
		Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
		toolbar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.theme_color)));
		setSupportActionBar(toolbar);
		toolbar.setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), this);
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * true selects "dd/MM/yyyy" and false selects "hh:mm a"; a file modified at 14:05 on 3 March
	 * 2021 gives "03/03/2021" and "02:05 PM" in an English locale. Both use the device's default
	 * time zone.
	 */
	public static String getDate2(long milliSeconds, boolean dateformat) {
		System.out.println("mil sec = " + milliSeconds + "currnt = "
				+ System.currentTimeMillis());
		String dateFormat;
		Calendar calendar = Calendar.getInstance();
		System.out.println("getting milisec value " + milliSeconds);
		calendar.setTimeInMillis(milliSeconds);
		if (dateformat) {
			dateFormat = "dd/MM/yyyy";
		} else {
			dateFormat = "hh:mm a";
		}
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		String main = formatter.format(calendar.getTime());
		System.out.println("ViewImageGallery.getDate2 check value last main "
				+ main);
		return main;
	}

	public String getDate(long milliSeconds, String dateFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}

	public void MediaScanning() {
		MediaScannerConnection.scanFile(ViewImageGallery.this,
				new String[] { imagepath }, null, null);
	}

	/**
	 * The j-th path must be read for the string replace before arrPath.remove(j), or the wrong
	 * entry would be cut. Removing the path text leaves the surrounding "#" separators in the
	 * stored string. Once the last image is gone, the stored value is reset. The activity then
	 * restarts so all parallel lists, thumbnails and the adapter are rebuilt from storage instead
	 * of patched; only date_time and arrPath are shortened here.
	 */
	public void deleteFile(int j, View v) {
		try {
			System.out.println("to delete " + j);
			listview.setEnabled(true);
			listview.setFocusable(true);
			File f = new File(arrPath.get(j));
			if (f.exists())
				f.delete();
			date_time.remove(j);

			String paths = dataHandler
					.get_image_path(getApplicationContext());

			System.out.println("array pos " + j);
			System.out.println("array del " + arrPath.get(j));

			dataHandler.set_image_update(getApplicationContext(),
					paths.replace(arrPath.get(j), ""));
			arrPath.remove(j);
			System.out.println("array sz " + arrPath.size());
			if (arrPath.size() == 0) {
				dataHandler.set_image_reset(getApplicationContext(), null);
			}
			listAdapter.notifyDataSetChanged();
			finish();
			startActivity(new Intent(getApplicationContext(),
					ViewImageGallery.class));
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so the password page is started whenever
		// MainMenu.ask_password2 is set on returning to this screen.
		checkPasswordPage();
		MainMenu.setTrue("1111");
		// Either UpdateDialog flag closes this screen as soon as it resumes.
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate)
			ViewImageGallery.this.finish();
		HandleFaceBook.handleFaceBook(getApplicationContext());

		super.onResume();
	}

	public void checkPasswordPage() {
		System.out
				.println("ViewImageGallery.checkPasswordPage check password page in break in "
						+ MainMenu.ask_password2);
		if (MainMenu.ask_password2) {
			System.out
					.println("V2LoginPattern.checkPasswordPage check password page call where 1");

			startActivity(new Intent(getApplicationContext(),
					V2_Password_Page_New.class));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the overlay open, Back only closes it and restores the banner and list;
			// otherwise it leaves the screen.
			if (user_frame.getVisibility() == View.VISIBLE) {
				user_frame.setVisibility(View.GONE);
				banner.setVisibility(View.VISIBLE);
				listview.setEnabled(true);
				listview.setFocusable(true);
				return false;
			}
			MainMenu.setFalse("3");
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The text argument s is not read; the dialog's "breakinalert" mode decides what is shown.
	 * onYes deletes the image at current_index, closes the overlay and dismisses the dialog.
	 */
	public void showPrompt(String s, final View v) {
		try {

			 dialog1 = new GuestDisableDialog(ViewImageGallery.this,"breakinalert",

					new GuestDisableDialog.SetOnDialogListner() {

						@Override
						public void onYes() {

							deleteFile(current_index, v);
							user_frame.setVisibility(View.GONE);
							banner.setVisibility(View.VISIBLE);
							if (customMenu != null)
								customMenu.dismiss();
					
							dialog1.dismiss();

						}

						@Override
						public void onNo() {
							dialog1.dismiss();

						}
					});

			dialog1.show();

		} catch (Exception e) {
		}

	}

	/**
	 * Date and time come from the file's last-modified time; File.lastModified returns 0 for a
	 * missing file, which formats as the 1970 epoch in the local zone.
	 */
	public String getDateData(String path, boolean type) {
		File file = new File(path);
		long datetime = file.lastModified();
		System.out.println("last modified date "
				+ file.lastModified() + "cdate = "
				+ System.currentTimeMillis());
		return getDate2(datetime, type);
	}

	/**
	 * Builds and immediately shows a progress dialog for LOADING_DATA; every other id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case LOADING_DATA:

			mProgressDialog=new CustomView(ViewImageGallery.this,
					R.style.ThemeWithProgress,20,"",true);
			
			mProgressDialog.show();
			return mProgressDialog;
		}

		return null;

	}

	/**
	 * Called from Load.doInBackground; it appends exactly one entry per arrPath entry, in order,
	 * so thumbnails stays aligned with the other parallel lists.
	 */
	public void setThumbNailData() {

		for (int i = 0; i < arrPath.size(); i++) {
			try {
				// A decode error adds null, so that image shows no thumbnail and rows stay aligned.
				Bitmap bitmap = Utility.decodeFile(new File(arrPath.get(i)), 64,270);

				thumbnails.add(bitmap);

			} catch (Throwable e) {
				thumbnails.add(null);
			}

		}
	}

	// re-registers break-in images still present in the media store
	public void recoverIt() {

		// Queries the media store for images whose file path contains imagepath2, newest first by
		// DATE_TAKEN, and stores each path through DataHandler.
		String[] imageColumns = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN };

		String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

		String where = MediaStore.Images.Media.DATA + " LIKE ? ";
		String[] args = { "%" + imagepath2 + "%" };

		Cursor imageCursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,

				where, args, imageOrderBy);

		if (imageCursor != null) {
			for (int i = 0; i < imageCursor.getCount(); i++) {
				imageCursor.moveToPosition(i);
				imageCursor.getInt(imageCursor
						.getColumnIndex(MediaStore.Images.Media._ID));
				int imagePath = imageCursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				dataHandler.set_image_path(getApplicationContext(),
						imageCursor.getString(imagePath));
				dataHandler.set_recStatus(getApplicationContext(), true);

			}
			imageCursor.close();

		}

	}

	/**
	 * Builds list rows from the parallel lists. getItem and getItemId return fixed values; row
	 * handling relies on the position instead.
	 */
	public class MyList extends BaseAdapter {

		public MyList() {

		}

		@Override
		public int getCount() {
			return arrPath.size();

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row rather than reusing convertView.
			View view = layoutInflater.inflate(R.layout.breakin_content, null);

			ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
			TextView date1 = (TextView) view.findViewById(com.fenririx.Engine.R.id.date);
			TextView time1 = (TextView) view.findViewById(androidx.media.R.id.time);
			TextView time_location = (TextView) view
					.findViewById(R.id.time_location);
			Button delete_bt = (Button) view.findViewById(R.id.delete_bt);
			imageView.setImageBitmap(thumbnails.get(position));

			System.out.println("MyList.getView check date time value main "+date_time.get(position));
			date1.setText("Date : " + date_time.get(position));
			time1.setText("Time : " + time.get(position));
			time_location.setText(location_image.get(position));

			// The row position is stored as the delete button's view id so its click handler can
			// recover it through v.getId() into current_index.
			date1.setId(position);
			delete_bt.setId(position);
			delete_bt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					current_index = v.getId();
					showPrompt(message, v);

				}
			});
			if (date_time.size() == 0) {
				no_alerts.setVisibility(View.VISIBLE);
			}
			return view;
		}

	}

	/**
	 * Shows a progress dialog, decodes every thumbnail in the background, then attaches
	 * listAdapter on the main thread.
	 */
	class Load extends AsyncTask<String, Integer, Integer> {

		@Override
		protected Integer doInBackground(String... params) {

			try {
				setThumbNailData();
			} catch (Exception e) {
				// A failure inside setThumbNailData dismisses the dialog early; onPostExecute
				// still runs and attaches the adapter.
				if (dialog != null)
					dialog.dismiss();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {

			try {
				if (dialog != null)
					dialog.dismiss();
			} catch (Exception e) {
			}

			listview.setAdapter(listAdapter);

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancels a dialog left over from an earlier run before creating the new one.
			if (dialog != null)
				dialog.cancel();
			dialog = null;
			dialog = new CustomView(ViewImageGallery.this,
					R.style.ThemeWithProgress,20,"",true);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses every dialog this screen may still hold when it is destroyed; any exception
		// from dismissing is ignored.
		try {
			if (customMenu != null)
				customMenu.dismiss();
			if (mProgressDialog != null)
				mProgressDialog.dismiss();
			if (dialog != null)
				dialog.dismiss();

		} catch (Exception e) {
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow is routed to onBackPressed, then the event still goes on to the
		// superclass.
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		System.out.println("Hello NewAppLockActivity.onBackPressed()");
		super.onBackPressed();
		MainMenu.setFalse("applock : onbackpressed");
	}

	/**
	 * Returns the bitmap unchanged; no rotation is applied.
	 */
	public Bitmap rotateImage(Bitmap srcBitmap) {

		return srcBitmap;
	}

}
