/*
 * Lists the hidden files of one category (document, apk, ebook, music or zip) stored in
 * DBHandler2, in either the "normal" hidden mode or the "encryption" mode chosen by
 * NORMAL_HIDE_DATA. Loading runs through launchRingDialog. Its worker thread calls loadDataList,
 * which goes through getHideGalleryData, fetchFilesFromDB_chaneDocument and getHideGalleryData2
 * (this last one drops rows whose file cannot be found); it then posts refereshData to bind
 * mDataList to the AdopterViewDocumentFileHide adapter. Selection lives in the shared chkStatus
 * array and the selected1 counter, which the item listener, the select-all listener, the back key
 * and the adapter all read. Unhide and normal-to-encryption moves run in the Unhide and
 * HideNormalToInasene AsyncTasks, which call cleanup and then show a result prompt whose OK or
 * cancel reloads the list through launchRingDialog("scan").
 */
package mig.app.galleryv2.Document;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.analytics.AppAnalytics;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mig.AppConstantsNew;
import mig.Utility.CustomView;
import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.HandleFaceBook;
import mig.app.gallery.HighTechHelp;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.gallerloder.DesEncrypter;
import mig.gallerloder.GalleryLoderActivity;
import mig.gallerloder.MediaData;
import mig.gallerloder.SpecialSelectAll;
import mig.gallerloder.ThumbNailLoder;
import mig.myprogress.Row;
import mig.recovery.Recovery;
import mig.scanner.ScanCompleteBroadcast;
import mig.scanner.ScanDirectory2;
import mig.scanner.Utills;

public class HideGalleryDataNewDocument extends Fragment implements ScanCompleteBroadcast.DataScannerListener {
	/**
	 * Static flag set back to true on create, on a mode switch and in sendBroadCast; the code
	 * below only ever writes it.
	 */
	private static boolean ISCHECKALLFILE = true;
	/**
	 * Section tag handed to thumbNailLoder.setSection in refereshData.
	 */
	private static final String SECTION_TYPE = "Hide";
	private View view;
	private LinearLayout normal_to_insane, file_folder_layout, Button_select_all_layout;
	/**
	 * Rows currently bound to the adapter, rebuilt by loadDataList. Each index lines up with
	 * chkStatus, and the unhide methods compare it with hiddenData positions. After a load it is
	 * the same object as gallerydata, so clearing one empties the other.
	 */
	private List<MediaData> mDataList;
	private List<MediaData> mDataList2;
	private RecyclerView mgGridView;
	FrameLayout banner;
	View base_galary_tab;
	private String TabType;
	private boolean islongclick;
	private boolean selectallprompt;
	boolean isplay;
	private int totalVisibleItem;
	private int firstVisibleItm;
	protected RelativeLayout footerView;
	
	/**
	 * Replaced by the "media_type" argument in onCreateView. The category lookups
	 * (getFolderPathName, deleteRowType, fetchFilesFromDB_chaneDocument) match "document", "apk",
	 * "ebook", "music" and "zip", while the playback, prompt and UI branches test "IMAGE", "VIDEO"
	 * or "AUDIO".
	 */
	private String MEDIA_DATA = "IMAGE";
	/**
	 * True selects the "normal" database rows, the plain category folders and on-disk names ending
	 * in ".mig". False selects the "encryption" rows and the encrypted category folders.
	 */
	public boolean NORMAL_HIDE_DATA = true;
	/**
	 * Passed to thumbNailLoder.setThumbType in refereshData; it is set only when MEDIA_DATA is
	 * IMAGE, VIDEO or AUDIO.
	 */
	private String THUMB_TYPE = "Image";

	private ThumbNailLoder thumbNailLoder;
	private AdopterViewDocumentFileHide mAdopterView;
	private DBHandler2 dbh;
	DesEncrypter encrypter;
	/**
	 * Holds "unhide1" while idle and "unhide" while an Unhide or HideNormalToInasene task is
	 * pending; onResume clears isplay only in the idle state.
	 */
	private String action = "unhide1";
	/**
	 * Database rows for the current category and mode. Its size is the denominator of the "x/y"
	 * counters. In the unhide methods, a position below its size marks an entry backed by a
	 * database row.
	 */
	List<Row> hiddenData = new ArrayList<>();

	CustomView progress1 = null;
	/**
	 * Row count above which the select-all box opens the SpecialSelectAll page prompt instead of
	 * ticking everything; it is also the page size used by setPage, setSelectedBundle and
	 * setIntialpos.
	 */
	int pagesize = 50;
	/**
	 * Number of ticked rows, shown in both counters; the item listener, selectAll, onKeyDown and
	 * refereshData each keep it in step with chkStatus.
	 */
	int selected1 = 0;
	/**
	 * Set true while LoadNextPage runs; load() reports "load more" only while this is false.
	 */
	boolean loading = false;
	/**
	 * While true, loadDataList appends the band marker to FILE_NAME_LIST2; removeBandFromList
	 * trims only when it is false.
	 */
	private boolean SWIPE_DOWN = true;
	private boolean IS_SWIPE_DOWN_CLICKED = false;
	private ImageButton media_button;
	ArrayList<MediaData> mediaFolder3 = new ArrayList<>();
	/**
	 * Static, so every instance shares it. It holds the names of hidden files already known:
	 * getHideGalleryData adds a stem plus ".mig" in normal mode and the plain name in encryption
	 * mode, and getHideGalleryData2 keeps a row whose name is listed. cleanup empties it.
	 */
	public static ArrayList<String> FILE_NAME_LIST2 = new ArrayList<>();
	/**
	 * Maps a file name to a path found by a scan. It is the fallback location when a file is not
	 * in its category folder, and it is emptied by loadDataList and cleanup.
	 */
	Map<String, String> FILE_NAME_LIST3 = new HashMap<>();
	/**
	 * Names processed by the current unhide run; they are cleared on each reload and on destroy.
	 */
	ArrayList<String> FILE_NAME_LIST4 = new ArrayList<>();
	Map<String, String> stringMap = new HashMap<>();

	DataHandler dataHandler;
	List<MediaData> gallerydata = new ArrayList<>();
	/**
	 * Paths of temporary decrypted or copied files made by play and playNormalMode. A path already
	 * listed is reused rather than rebuilt, and deleteTempData removes them all.
	 */
	ArrayList<String> tempFiles = new ArrayList<>();
	/**
	 * Built on a worker thread by play or playNormalMode and started on the main thread by
	 * handler; it is reset to null before each attempt so a failed attempt starts nothing.
	 */
	Intent playIntent = null;
	/**
	 * Shared state for checkFileExits: filecount is the next suffix number and newname the last
	 * candidate name. Both are reset only once a free name is found.
	 */
	int filecount = 0;
	String newname = "";
	/**
	 * Set by checkFileExits when a name clash was found; callers reset it themselves.
	 */
	boolean exit = false;
	TextView text;
	private int positionTab;
	/**
	 * Static marker. hidePrompt sets it to "Updating your Gallery!", which makes the next
	 * launchRingDialog build dialog type 99 instead of 20 and then put the marker back to "NA".
	 */
	private static String setMediaDialog = "NA";
	private CustomView customMenu2;
	private CustomView customMenu1;
	/**
	 * Registered in the runnable posted from onCreateView, assigned only in sendBroadCast and
	 * unregistered in onStop when non-null.
	 */
	BroadcastReceiver mReceiver;
	private Button change_storage_location;
	private Button do_mediaScanning;
	private Button video_button, image_button, audio_button;
	private TextView video_text, image_text, audio_text;
	private LinearLayout No_data, audio_layout;
	private ImageView no_data_add_button;
	private TextView count_text, count_text_gallery;
	private CheckBox select_all, audio_select_all;
	private TextView select_all_text;

	PopupWindow menuoption;
	private CustomView ringProgressDialog;
	private Button hide_unhide_text;
	private CharSequence hide_unhide_label;
	
	/**
	 * Message 0 dismisses progress1 and starts playIntent if one was built. play and
	 * playNormalMode send message 0 from their worker thread on success and on failure, so the
	 * spinner closes in both cases; the finally block dismisses it again if it is still showing.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (msg.what == 0) {
					if (progress1 != null && progress1.isShowing()) {
						progress1.cancel();
						progress1 = null;
					}
					if (playIntent != null) {
						startActivity(playIntent);

					}
				}
			} catch (Exception e) {
				if (progress1 != null && progress1.isShowing()) {
					progress1.dismiss();
					progress1 = null;
				}
			} finally {
				if (progress1 != null && progress1.isShowing()) {
					progress1.dismiss();
					progress1 = null;
				}
			}
		}

		
	};
	/**
	 * Set to the current time in sendBroadCast when AppConstent.IS_LG_E615 is true, in place of
	 * building mReceiver.
	 */
	long STARTTIME = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.gallery_dataads_newdoc, null);
		positionTab = getArguments().getInt("pos");
		NORMAL_HIDE_DATA = getArguments().getBoolean("hiddendata");
		hide_unhide_text = (Button) view.findViewById(R.id.hide_unhide_text);
		// Keeps the layout's original button text so Mode_change_listner can restore it when the
		// user switches back to the normal tab.
		hide_unhide_label = hide_unhide_text.getText();
		System.out.println("HideGalleryDataNewDocument.init check text data main " + NORMAL_HIDE_DATA);
		if (NORMAL_HIDE_DATA == false) {
			hide_unhide_text.setText(getActivity().getResources().getString(R.string.unhide_button_text_decrypt));

			System.out.println("HideGalleryDataNewDocument.init check text data main s" + NORMAL_HIDE_DATA);

		}
		System.out.println("HideGalleryDataNewDocument.onCreateView check data new NORMAL_HIDE_DATA  "
				+ NORMAL_HIDE_DATA + "\t\t" + positionTab);

		MEDIA_DATA = getArguments().getString("media_type");
		System.out.println("HideGalleryDataNewDocument.onCreateView check vaue get main ssss" + MEDIA_DATA);
		System.out.println("HideGalleryDataNewDocument.onCreateView check vaue get main ssss" + MEDIA_DATA);
		// Marks the app as running for Lockservice and resets the static scan flags and scanner
		// start index before any load begins.
		new Lockservice().setAppIsRunning(true);
		AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
		ISCHECKALLFILE = true;
		Utills.INIT_START_INDEX(0);
		dataHandler = new DataHandler(getActivity());

		onCreateLoading(view);

		System.out.println("HideGalleryDataNew.onCreateView check value call main hidden sss " + NORMAL_HIDE_DATA + "\t\t"
				+ MEDIA_DATA + "\t\t"+positionTab);

		// Screen name by mode and type: any MEDIA_DATA other than IMAGE reports the video names,
		// so "document" in normal mode sends the hidden-videos screen.
		if (NORMAL_HIDE_DATA == true) {
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
				AppAnalytics.sendScreenName(getActivity(), "Gallery Hider Hidden Photos");
			} else {
				AppAnalytics.sendScreenName(getActivity(), "Gallery Hider \u2013 Hidden Videos");
			}
		} else if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			AppAnalytics.sendScreenName(getActivity(), "Gallery Hider - Encrypted Photo");
		} else {
			AppAnalytics.sendScreenName(getActivity(), "Gallery Hider - Encrypted Video");
		}

		// Posted so registration runs on the main looper after onCreateView returns; any exception
		// from registerReceiver is ignored.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				try {
					IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
					filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
					filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
					filter.addDataScheme("file");
					getActivity().registerReceiver(mReceiver, filter);
				} catch (Exception e) {
				}
			}
		});

	
		// Clears the shared lists and starts the first background load through
		// launchRingDialog("load").
		show_Photos(null);

		return view;
	}
	/**
	 * Matches the category without regard to case and returns the plain hidden folder; anything
	 * else falls back to the document folder, so "Zip" gives NORMAL_ZIP_FILE_PATH and "IMAGE"
	 * gives NORMAL_DOC_FILE_PATH. Callers append the file name straight onto the result.
	 */
	public String getFolderPathName(String name) {
		System.out.println("HideGalleryDataNewDocument.getFolderPathName check type get name mainnn " + name);
		if (name.equalsIgnoreCase("document")) {
			return AppConstent.NORMAL_DOC_FILE_PATH;
		} else if (name.equalsIgnoreCase("apk")) {
			return AppConstent.NORMAL_APK_FILE_PATH;

		} else if (name.equalsIgnoreCase("ebook")) {
			return AppConstent.NORMAL_EBOOK_FILE_PATH;

		} else if (name.equalsIgnoreCase("music")) {
			return AppConstent.NORMAL_MUSIC_FILE_PATH;

		} else if (name.equalsIgnoreCase("zip")) {
			return AppConstent.NORMAL_ZIP_FILE_PATH;

		} else {
			return AppConstent.NORMAL_DOC_FILE_PATH;
		}
	
	}

	/**
	 * Encrypted-folder twin of getFolderPathName, using the same case-insensitive matching and the
	 * same fallback to the document folder.
	 */
	public String getFolderPathNameEncripted(String name) {
		System.out.println("HideGalleryDataNewDocument.getFolderPathName check type get name mainnn " + name);
		if (name.equalsIgnoreCase("document")) {
			return AppConstent.ENCRIPTED_DOC_FILE_PATH;
		} else if (name.equalsIgnoreCase("apk")) {
			return AppConstent.ENCRIPTED_APK_FILE_PATH;

		} else if (name.equalsIgnoreCase("ebook")) {
			return AppConstent.ENCRIPTED_EBOOK_FILE_PATH;

		} else if (name.equalsIgnoreCase("music")) {
			return AppConstent.ENCRIPTED_MUSIC_FILE_PATH;

		} else if (name.equalsIgnoreCase("zip")) {
			return AppConstent.ENCRIPTED_ZIP_FILE_PATH;

		} else {
			return AppConstent.ENCRIPTED_DOC_FILE_PATH;
		}
	}

	/**
	 * Reached on ACTION_UP of the normal or encryption tab, after Mode_change_listner has already
	 * flipped NORMAL_HIDE_DATA on ACTION_DOWN; it hides the empty view and reloads.
	 */
	public void callButton() {

		System.out.println("HideGalleryDataNew.callButton check selected tab position name " + positionTab);
		No_data.setVisibility(View.GONE);

		show_Photos(null);
	}

	public void onClickMenu(View v) {
		showMenu(getActivity(), v);
	}

	/**
	 * Builds the overflow popup and keeps it in menuoption, so the info page, data recovery and
	 * media-change actions can dismiss it after use.
	 */
	private void showMenu(Context c, View v) {

		LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.gallery_menu, null);

		LinearLayout help = (LinearLayout) view.findViewById(R.id.main_helpclick);

		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickInfoPage(v);
			}
		});

		menuoption = new PopupWindow(c);
		menuoption.setContentView(view);

		TextView media_type = (TextView) view.findViewById(R.id.gallery_media_type);

		// The label names the other type: VIDEO shows the image text and IMAGE the video text. Any
		// other MEDIA_DATA keeps the layout's default text.
		if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			media_type.setText(c.getResources().getString(R.string.image_text));
		} else if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			media_type.setText(c.getResources().getString(R.string.video_text));
		}

		LinearLayout gallery_refresh_ll = (LinearLayout) view.findViewById(R.id.gallery_refresh_ll);
		// Refresh and view rows are hidden, so this popup offers only the entries left visible in
		// gallery_menu.
		gallery_refresh_ll.setVisibility(View.GONE);

		LinearLayout gallery_view_ll = (LinearLayout) view.findViewById(R.id.gallery_view_ll);
		gallery_view_ll.setVisibility(View.GONE);

		menuoption.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		menuoption.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// Closes the popup window when touch outside.
		menuoption.setFocusable(true);

		menuoption.setAnimationStyle(R.style.slidAnimation);
		// Removes default background.
		menuoption.setBackgroundDrawable(new BitmapDrawable());
		menuoption.showAsDropDown(v);

	}

	/**
	 * Opens Recovery, closes the popup if it is open and logs the click.
	 */
	public void onClickDatarecoveryLayout(View view) {
		startActivity(new Intent(getActivity(), Recovery.class));
		if (menuoption != null) {
			menuoption.dismiss();
		}
		AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Data Recovery");
	}

	/**
	 * The log lines read the host intent's extras, so the activity must be started with a non-null
	 * extras bundle. Order matters: init binds the views that the listener below touches. The
	 * adapter is created here but attached to the RecyclerView only in refereshData.
	 */
	private void onCreateLoading(View view) {
		System.out.println("HideGalleryDataNew.onCreateLoading check mode type main " + getActivity().getIntent().getExtras().getBoolean("Mode_Type"));
		System.out.println("HideGalleryDataNew.onCreateLoading check mode type main " + getActivity().getIntent().getExtras().getString("mediaType"));
	
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			THUMB_TYPE = "Image";

		} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			THUMB_TYPE = "Video";

		} 
		init(view);
		
		dbh = new DBHandler2(getActivity());
		
		System.out.println("Hello inside internal");
		encrypter = new DesEncrypter();
		// The list uses a vertical LinearLayoutManager, so the "grid" view shows one row per line.
		mgGridView = (RecyclerView) view.findViewById(R.id.gridView1);

		mgGridView.setLayoutManager(new LinearLayoutManager(getActivity()));

		thumbNailLoder = new ThumbNailLoder(getActivity());

		// A tap both toggles the row's selection and opens the file. The view's tag must be the
		// adapter's FileViewHolder, and chkStatus must already have been sized by refereshData.
		AdopterViewDocumentFileHide.RecyclerViewClickListener listener = new AdopterViewDocumentFileHide.RecyclerViewClickListener() {

			@Override
			public void onClick(View view, int position) {
			
				System.out.println("HideGalleryDataNew.onItemClick click item grid main 1");

				loading = false;
				System.out.println("HideGalleryDataNew.onItemClick click item grid main 1 main");

				
					AdopterViewDocumentFileHide.FileViewHolder holder = (AdopterViewDocumentFileHide.FileViewHolder) view.getTag();

					// Ticking adds one to selected1; unticking takes one away and also clears the
					// select-all box.
					if (!holder.checkBox.isChecked()) {
						selected1++;
						holder.checkBox.setChecked(true);
						chkStatus[position] = true;
					} else {
						selected1--;
						holder.checkBox.setChecked(false);
						chkStatus[position] = false;
						select_all.setChecked(false);
					}
					// The select-all box is ticked once the count reaches the number of database
					// rows: with 3 rows, the third tick makes selected1 3 and checks it.
					if (selected1 >= hiddenData.size()) {
						select_all.setChecked(true);
					}
					count_text_gallery.setText(selected1 + "/" + hiddenData.size());
					System.out.println("HideGalleryDataNew.onItemClick click item grid main 2");

					// Normal IMAGE opens from the category's plain folder, normal VIDEO from
					// NORMAL_VIDEO_FILE_PATH, and encrypted items from the encrypted image or
					// video folder. Other MEDIA_DATA values open nothing but still toggle.
					if (NORMAL_HIDE_DATA) {
						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

							playNormalMode(position, getFolderPathName(MEDIA_DATA));

						} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {

							playNormalMode(position, AppConstent.NORMAL_VIDEO_FILE_PATH);
						}
					} else {
						System.out.println("HideGalleryDataNew.onItemClick click item grid main 3");

						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
							play(position, AppConstent.ENCRYPT_IMAGE_PATH);

						} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
							play(position, AppConstent.ENCRYPT_VIDEO_PATH);

						}
					}
				
			}
		};

		// Created once per view; refereshData and LoadNextPage reconfigure this same instance on
		// each load.
		mAdopterView = new AdopterViewDocumentFileHide(getActivity(), listener, MEDIA_DATA);
	}

	/**
	 * Does nothing on a null or empty list. When SWIPE_DOWN is false it removes entries from the
	 * end up to and including the last band marker: [a, BAND, b, c] becomes [a]. With no marker,
	 * the whole list is emptied.
	 */
	private void removeBandFromList() {
		if (FILE_NAME_LIST2 != null && FILE_NAME_LIST2.size() > 0) {

		} else {
			return;
		}

		if (!SWIPE_DOWN) {
			for (int i = FILE_NAME_LIST2.size() - 1; i >= 0; i--) {
				if (FILE_NAME_LIST2.get(i).equalsIgnoreCase(AppConstantsNew.BAND_FOR_CRYPTOGRAPHY)) {
					FILE_NAME_LIST2.remove(i);
					return;
				} else {
					FILE_NAME_LIST2.remove(i);
				}
			}
		}
	}

	/**
	 * Empties mediaFolder3; any exception is swallowed.
	 */
	private void refreshLists() {
		try {
			if (mediaFolder3 != null && mediaFolder3.size() > 0)
				mediaFolder3.clear();
		} catch (Exception e) {

		}
	}

	/**
	 * Runs on launchRingDialog's worker thread, or on the main thread from onKeyDown; synchronized
	 * so two overlapping loads do not rebuild the shared lists at once. The band marker goes into
	 * FILE_NAME_LIST2 before getHideGalleryData appends this load's names after it.
	 */
	private synchronized void loadDataList() {
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 3" + MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);
		refreshLists();
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 3" + "  ddddd1" + MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);

		if (SWIPE_DOWN) {
			if (FILE_NAME_LIST2 != null) {
				FILE_NAME_LIST2.add(AppConstantsNew.BAND_FOR_CRYPTOGRAPHY);
			}
		}
		if (hiddenData != null && hiddenData.size() > 0)
			hiddenData.clear();
		if (mDataList2 != null && mDataList2.size() > 0)
			mDataList2.clear();

		if (FILE_NAME_LIST4 != null && FILE_NAME_LIST4.size() > 0) {
			FILE_NAME_LIST4.clear();
		}
		try {
			// FILE_NAME_LIST3 is emptied here, before getHideGalleryData2 consults it for scanned
			// paths.
			if (FILE_NAME_LIST3 != null && FILE_NAME_LIST3.size() > 0)
				FILE_NAME_LIST3.clear();

		} catch (Exception e) {

		}
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 3" + "  ddddd2" + MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);
		// getHideGalleryData returns the gallerydata field itself, so mDataList is never null
		// after a load and shares its object with gallerydata.
		mDataList = new ArrayList<>();
		mDataList = getHideGalleryData(MEDIA_DATA, false);
		System.out.println("HideGalleryData.refereshData check refresh data hidegallerydata aa dd" + "\t\t" + mDataList.size());
	}

	/**
	 * Main-thread half of a load. It resets the selection UI unless the page prompt is active,
	 * then either binds mDataList to the adapter with a fresh all-false chkStatus or shows the
	 * empty layout. Errors are logged and leave the previous UI in place.
	 */
	private void refereshData() {
		try {
		
				// Clears the flag that unhideDataWithScan set before an unhide began.
				Utility.isHidingFromApp = false;
				if (!selectallprompt) {
					select_all.setVisibility(View.INVISIBLE);
					Button_select_all_layout.setVisibility(View.GONE);
					select_all.setChecked(false);
					audio_select_all.setChecked(false);
					selected1 = 0;
					islongclick = false;
				}
				mAdopterView.setLongClick(islongclick);
				thumbNailLoder.clearCache();
				// The list is bound or emptied only for non-AUDIO types; with AUDIO only the
				// counters below update.
				if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
					if (mDataList != null && mDataList.size() > 0) {
						System.out.println("HideGalleryDataNewDocument.refereshData check data size main " + mDataList.size());
						System.out.println("===GP===refereshData==2");
						No_data.setVisibility(View.GONE);

						((NewGalleryLoaderActivity_Doc) getActivity()).media_button.setVisibility(View.VISIBLE);

						// chkStatus is rebuilt to exactly mDataList's size, so the item listener
						// and selectAll can index any visible row.
						chkStatus = new boolean[mDataList.size()];
						mgGridView.setVisibility(View.VISIBLE);

						mAdopterView.setSpecialCheck(selectallprompt);
						mAdopterView.setCheckStatus(chkStatus);
						mAdopterView.setListItem(mDataList);
						thumbNailLoder.setThumbType(THUMB_TYPE);
						thumbNailLoder.setViewType("File View");
						thumbNailLoder.setDataBase(dbh);
						thumbNailLoder.setSection(SECTION_TYPE);
						mAdopterView.setThumbnail(thumbNailLoder);
						mAdopterView.setModeType(NORMAL_HIDE_DATA);
						mAdopterView.setMediaType(MEDIA_DATA);

						// Setting the adapter again makes the RecyclerView rebind every row with
						// the new list and check flags.
						mgGridView.setAdapter(mAdopterView);
					} else {
						System.out.println("===GP===refereshData==3");

						// The empty-view text depends on type and mode; anything other than IMAGE
						// gets the video wording.
						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
							if (NORMAL_HIDE_DATA) {
								text.setText(R.string.no_image_text);

							} else {
								text.setText(getResources().getString(R.string.hide_from_gallery_encrypt));

							}
						} else {
							if (NORMAL_HIDE_DATA) {
								text.setText(R.string.no_video_text);

							} else {
								text.setText(getResources().getString(R.string.hide_from_gallery_encrypt_video));

							}
						}

						
						mgGridView.setVisibility(View.GONE);
						No_data.setVisibility(View.VISIBLE);

						System.out.println("HideGalleryDataNew.refereshData check data media button call 1");
						((NewGalleryLoaderActivity_Doc) getActivity()).media_button.setVisibility(View.GONE);

					}
				}
				// In page-prompt mode the counter shows the size of the chosen page: with page
				// index 2 and 120 rows it is min(150, 120) − 100 = 20.
				if (selectallprompt) {
					selected1 = getSelectedCount();
				}
				count_text_gallery.setText(selected1 + "/" + hiddenData.size());
				count_text.setText(selected1 + "/" + hiddenData.size());
			

		} catch (Exception e) {
			System.out.println("Hello inside catch HideGalleryData.refereshData() " + e);
		}
	}

	/**
	 * Only when swipe_down2 is false, fetches IMAGE or VIDEO rows for the current mode (passing
	 * SWIPE_DOWN to the query) and stores them in hiddenData. Any other type returns null and
	 * leaves hiddenData untouched.
	 */
	private List<Row> fetchFilesFromDB(String memory_type2, boolean swipe_down2) {
		List<Row> list = null;
		if (!swipe_down2) {
			if (memory_type2.equalsIgnoreCase("IMAGE")) {
				if (NORMAL_HIDE_DATA)
					list = dbh.fetchAllImageRows("normal", SWIPE_DOWN);
				else
					list = dbh.fetchAllImageRows("encryption", SWIPE_DOWN);
				hiddenData = list;
			} else if (memory_type2.equalsIgnoreCase("VIDEO")) {
				if (NORMAL_HIDE_DATA)
					list = dbh.fetchAllVideoRows("normal", SWIPE_DOWN);
				else
					list = dbh.fetchAllVideoRows("encryption", SWIPE_DOWN);
				hiddenData = list;
			}
		}
		return list;
	}

	/**
	 * Same as fetchFilesFromDB but with the unpaged "All" queries; any exception is logged and
	 * null is returned.
	 */
	private List<Row> fetchFilesFromDB_chane(String memory_type2, boolean swipe_down2) {
		try {
			List<Row> list = null;

			System.out.println("===GP==Hello inside fetchFilesFromDB ====" + SWIPE_DOWN + "===" + swipe_down2 + "\t\t" + NORMAL_HIDE_DATA + "\t\t" + memory_type2);
			if (!swipe_down2) {
				if (memory_type2.equalsIgnoreCase("IMAGE")) {
					if (NORMAL_HIDE_DATA)
						list = dbh.fetchAllImageRowsAll("normal");
					else
						list = dbh.fetchAllImageRowsAll("encryption");
					hiddenData = list;
				

				} else if (memory_type2.equalsIgnoreCase("VIDEO")) {
					if (NORMAL_HIDE_DATA)
						list = dbh.fetchAllVideoRowsAll("normal");
					else
						list = dbh.fetchAllVideoRowsAll("encryption");
					hiddenData = list;
				}
			}
			return list;
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
		return null;
	}

	/**
	 * Fetches one row by id from the table for the category. Matching is case-sensitive, unlike
	 * getFolderPathName, so "Zip" or any unknown value reads the document table.
	 */
	private Row fetchFilesFromDB_chaneSinglr(String memory_type2, long rowId) {

		Row list = null;

		System.out.println("===GP==Hello inside fetchFilesFromDB ====" + SWIPE_DOWN + "===" + rowId + "\t\t" + NORMAL_HIDE_DATA + "\t\t" + memory_type2);

		if (memory_type2.equals("document")) {
			list = dbh.fetchImageRow_Doc(rowId);
		} else if (memory_type2.equals("apk")) {
			list = dbh.fetchImageRow_APK(rowId);

		} else if (memory_type2.equals("ebook")) {
			list = dbh.fetchImageRow_Book(rowId);

		} else if (memory_type2.equals("music")) {
			list = dbh.fetchImageRow_Music(rowId);

		} else if (memory_type2.equals("zip")) {
			list = dbh.fetchImageRow_ZIp(rowId);
		} else {
			list = dbh.fetchImageRow_Doc(rowId);

		}

		return list;

	}

	/**
	 * Chooses the table by exact, case-sensitive category and the query by mode, and stores the
	 * result in hiddenData too. "ebook" reads through the PDF query. An unmatched category returns
	 * null and leaves hiddenData as it was.
	 */
	private List<Row> fetchFilesFromDB_chaneDocument(String memory_type2, boolean swipe_down2) {
		List<Row> list = null;

		System.out.println("===GP==Hello inside fetchFilesFromDB ====" + SWIPE_DOWN + "===" + swipe_down2 + "\t\t" + NORMAL_HIDE_DATA + "\t\t" + memory_type2);

		if (memory_type2.equals("document")) {
			if (NORMAL_HIDE_DATA) {
				list = dbh.fetchAllImageRowsAllDOC("normal");
			} else {
				list = dbh.fetchAllImageRowsAllDOC("encryption");
			}
			hiddenData = list;
		} else if (memory_type2.equals("apk")) {
			if (NORMAL_HIDE_DATA)
				list = dbh.fetchAllImageRowsAllAPK("normal");
			else
				list = dbh.fetchAllImageRowsAllAPK("encryption");

			hiddenData = list;
		} else if (memory_type2.equals("ebook")) {
			if (NORMAL_HIDE_DATA)
				list = dbh.fetchAllImageRowsAllPDF("normal");
			else
				list = dbh.fetchAllImageRowsAllPDF("encryption");

			hiddenData = list;

		} else if (memory_type2.equals("music")) {
			if (NORMAL_HIDE_DATA)
				list = dbh.fetchAllImageRowsAllMUSIC("normal");
			else
				list = dbh.fetchAllImageRowsAllMUSIC("encryption");

			hiddenData = list;

		} else if (memory_type2.equals("zip")) {
			if (NORMAL_HIDE_DATA)
				list = dbh.fetchAllImageRowsAll_ZIP("normal");
			else
				list = dbh.fetchAllImageRowsAll_ZIP("encryption");

			hiddenData = list;

		}

		return list;
	}

	/**
	 * Keeps only rows whose hidden file can still be found, editing the passed list in place (the
	 * caller passes hiddenData). In normal mode the name checked is the stem plus ".mig", so
	 * "report.pdf" is looked up as "report.mig". A row is kept if its name is in FILE_NAME_LIST2,
	 * in the scanned map, or on disk in the category folder.
	 */
	private List<Row> getHideGalleryData2(String memory_type2, boolean swipe_down2, List<Row> list) {

		System.out.println("HideGalleryDataNewDocument.getHideGalleryData check data repeat main e" + list.size());

		for (int i = 0; i < list.size(); i++) {

			Row row = list.get(i);

			// With SWIPE_DOWN false, OLD_ROW_ID is pinned to the first row's id; otherwise it
			// follows the loop and ends on the last row examined, as ROW_ID does.
			if (SWIPE_DOWN == false) {
				AppConstent.OLD_ROW_ID = list.get(0)._Id;
			} else {
				AppConstent.OLD_ROW_ID = row._Id;
			}

			AppConstent.ROW_ID = row._Id;

			MediaData data = new MediaData();

			if (row != null && row.Data != null) {

				setNameAndDateAndPathImage(row.Data, data);
			}

			String name = data.getName();

			if (NORMAL_HIDE_DATA) {
				name = Utility.stripExtension(name, ".") + ".mig";
			}
			System.out.println("HideGalleryDataNewDocument.getHideGalleryData check data repeat main 1");
			if (FILE_NAME_LIST2 != null && FILE_NAME_LIST2.size() > 0 && FILE_NAME_LIST2.contains(name)) {
				System.out.println("HideGalleryDataNewDocument.getHideGalleryData2 check call min remove in tss 3");

				// its ok
			} else if (Utills.isDbFileExistInScannedData(FILE_NAME_LIST3, name)) {

				// its ok
			} else {
				boolean hiddenFileExists = isHiddenFileExists(memory_type2, name);
				System.out.println("HideGalleryDataNewDocument.getHideGalleryData2 check call min remove in tss 5");
				if (!hiddenFileExists) {
					System.out.println("HideGalleryDataNewDocument.getHideGalleryData2 check call min remove in tss 4");

					// Stepping i back makes the element that slid into slot i get checked: with
					// [A, B] and A missing, A is removed, i returns to 0 and B is examined.
					list.remove(i);
					i--;
					// Only the "document" category also deletes the database row; other categories
					// drop the row from this list but keep it in the database.
					if (memory_type2.equalsIgnoreCase("document")) {
						deleteRowType(row._Id, "HideGalleryData 1", dbh);
					}
				}

			}
		}

		return list;
	}
	/**
	 * Picks the table from the MEDIA_DATA field, not from an argument, matching it without regard
	 * to case. Unknown values delete nothing. section_type is passed through to the delete call
	 * unchanged.
	 */
	public void deleteRowType(Long _Id, String section_type, DBHandler2 db) {

		if (MEDIA_DATA.equalsIgnoreCase("document")) {
			db.deleteDocRow(_Id, section_type);
		} else if (MEDIA_DATA.equalsIgnoreCase("apk")) {

			db.deleteDocRowapk(_Id, section_type);

		} else if (MEDIA_DATA.equalsIgnoreCase("ebook")) {
		
			db.deleteDocRowbook(_Id, section_type);

		} else if (MEDIA_DATA.equalsIgnoreCase("music")) {

			db.deleteDocRowMusic(_Id, section_type);

		} else if (MEDIA_DATA.equalsIgnoreCase("zip")) {

			db.deleteDocRowZip(_Id, section_type);

		}

	}

	/**
	 * Loads the rows, drops those with missing files, converts each remaining row to a MediaData
	 * with its id and save type, and records its name in FILE_NAME_LIST2. It returns the
	 * gallerydata field, sorted newest first, and empties that same field at the start.
	 */
	private List<MediaData> getHideGalleryData(String memory_type2, boolean swipe_down2) {
		if (gallerydata != null && gallerydata.size() > 0)
			gallerydata.clear();
		hiddenData = fetchFilesFromDB_chaneDocument(memory_type2, swipe_down2);
		// A null from the category lookup (an unmatched category) becomes an empty list, so later
		// size checks and loops work.
		if (hiddenData == null)
			hiddenData = new ArrayList<>();
		System.out.println("HideGalleryDataNewDocument.getHideGalleryData check data repeat main ");

		hiddenData = getHideGalleryData2(memory_type2, swipe_down2, hiddenData);

		if (hiddenData != null) {

			for (int i = 0; i < hiddenData.size(); i++) {
				MediaData data = new MediaData();
				Row row = hiddenData.get(i);

				data.setId("" + row._Id);
				data.setSaveType(row.Date);

				if (row != null && row.Data != null) {

					setNameAndDateAndPathImage(row.Data, data);

				}
				System.out.println("HideGalleryDataNewDocument.getHideGalleryData check data main add sssss " + i);
				gallerydata.add(data);
				// The recorded name follows the on-disk naming of the mode: stem plus ".mig" in
				// normal mode, the plain name in encryption mode.
				if (FILE_NAME_LIST2 != null) {
					if (NORMAL_HIDE_DATA) {
						FILE_NAME_LIST2.add(Utility.stripExtension(data.getName(), ".") + ".mig");
					} else {
						FILE_NAME_LIST2.add(data.getName());
					}
				}
			}

		}
	
		gallerydata = sortHandlingByDate(gallerydata);
		return gallerydata;
	}

	/**
	 * The folder comes from MEDIA_DATA, not memory_type2: normal mode with "document" and
	 * "report.mig" checks NORMAL_DOC_FILE_PATH + "report.mig".
	 */
	private boolean isHiddenFileExists(String memory_type2, String name) {

		if (NORMAL_HIDE_DATA) {

			File file = new File(getFolderPathName(MEDIA_DATA) + name);
			System.out.println("Hello 00 " + file.toString() + " " + file.exists());
			return file.exists();
		} else {
			File file = new File(getFolderPathNameEncripted(MEDIA_DATA) + name);
			return file.exists();

		}

	}

	/**
	 * Exchange sort, newest first, on dates parsed as longs: 100, 300, 200 becomes 300, 100, 200
	 * and then 300, 200, 100. Pairs where either date is the text "null" are skipped. Any other
	 * parse failure ends the sort silently and returns the list as far as it got.
	 */
	private List<MediaData> sortHandlingByDate(List<MediaData> data) {
		try {
			for (int i = 0; i < data.size() - 1; i++) {
				for (int j = i + 1; j < data.size(); j++) {

					if (!data.get(i).getDate().equalsIgnoreCase("null") && !data.get(j).getDate().equalsIgnoreCase("null")) {

						if (Long.parseLong(data.get(i).getDate()) < Long.parseLong(data.get(j).getDate())) {
							MediaData temp = data.get(i);
							data.set(i, data.get(j));
							data.set(j, temp);
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return data;
	}

	/**
	 * Parses the "key=value;key=value" text that getImageDataToStore writes, using MediaStore
	 * column names as keys. Each piece is split on "=", so only the part before any second "=" is
	 * kept. An empty DATA value falls back to AppConstent.GALLERYLOCK, and a "privatecamera" key
	 * with any value marks the item as camera-taken.
	 */
	private void setNameAndDateAndPathImage(String f1, MediaData mediaData) {
		String[] values = f1.split(";");
		for (int i = 0; i < values.length; i++) {

			String[] dd = values[i].split("=");

			if (dd[0].equals(MediaStore.Images.ImageColumns.DISPLAY_NAME)) {
				if (dd.length > 1)
					mediaData.setName(dd[1]);
			} else if (dd[0].equals(MediaStore.Images.ImageColumns.DATE_TAKEN)) {
				if (dd.length > 1)
					mediaData.setDate(dd[1]);
			} else if (dd[0].equals(MediaStore.Images.ImageColumns.DATA)) {
				if (dd.length > 1) {
					mediaData.setPath(dd[1]);
				} else {
					mediaData.setPath(AppConstent.GALLERYLOCK);
				}
			} else if (dd[0].equals(MediaStore.Images.ImageColumns.MIME_TYPE)) {
				if (dd.length > 1)
					mediaData.setMime(dd[1]);
			} else if (dd[0].equalsIgnoreCase("privatecamera")) {
				if (dd.length > 1) {
					mediaData.setCamera(true);
				}
			}
		}
	}

	/**
	 * Audio form of the same parser: it reads only name, path and MIME type, with no date or
	 * camera flag, and leaves the path unset when DATA is empty.
	 */
	private void setNameAndDateAndPathAudio(String f1, MediaData mediaData) {
		String[] values = f1.split(";");
		for (int i = 0; i < values.length; i++) {

			String[] dd = values[i].split("=");

			if (dd[0].equals(MediaStore.Images.ImageColumns.DISPLAY_NAME)) {
				if (dd.length > 1) {
					mediaData.setName(dd[1]);
				}
			} else if (dd[0].equals(MediaStore.Images.ImageColumns.DATA)) {
				if (dd.length > 1)
					mediaData.setPath(dd[1]);
			} else if (dd[0].equals(MediaStore.Images.ImageColumns.MIME_TYPE)) {
				if (dd.length > 1)
					mediaData.setMime(dd[1]);
			}
		}
	}

	/**
	 * Video form of the parser; an empty DATA value falls back to AppConstent.RECOVERY_PATH
	 * instead of GALLERYLOCK.
	 */
	private void setNameAndDateAndPathVideo(String f1, MediaData mediaData) {
		String[] values = f1.split(";");
		for (int i = 0; i < values.length; i++) {

			String[] dd = values[i].split("=");

			if (dd[0].equals(MediaStore.Video.VideoColumns.DISPLAY_NAME)) {
				if (dd.length > 1)
					mediaData.setName(dd[1]);
			} else if (dd[0].equals(MediaStore.Video.VideoColumns.DATE_TAKEN)) {
				if (dd.length > 1)
					mediaData.setDate(dd[1]);
			} else if (dd[0].equals(MediaStore.Video.VideoColumns.DATA)) {
				if (dd.length > 1) {
					mediaData.setPath(dd[1]);
				} else {
					mediaData.setPath(AppConstent.RECOVERY_PATH);
				}
			} else if (dd[0].equals(MediaStore.Video.VideoColumns.MIME_TYPE)) {
				if (dd.length > 1)
					mediaData.setMime(dd[1]);
			} else if (dd[0].equalsIgnoreCase("privatecamera")) {
				if (dd.length > 1) {
					mediaData.setCamera(true);
				}
			}
		}
	}

	/**
	 * Decrypts one encrypted item back into MediaStore images. A row-backed position takes its
	 * metadata from the database, its source from the encrypted category folder and its target
	 * from the parent folder of the saved path. A position past hiddenData uses the item's own
	 * path and AppConstent.RECOVERY_PATH1. The source file and database row are removed only after
	 * the write reports success.
	 */
	private void unHideImageDataInsane(int position) {
		
			if (mDataList.size() > position) {

				ContentValues values;
				if (hiddenData.size() > position) {
					Row row = fetchFilesFromDB_chaneSinglr(MEDIA_DATA, Long.parseLong(mDataList.get(position).getId()));
					values = Utility.splitData(row.Data);
				} else {
					values = new ContentValues();
				}
	
				String imagePath = null;
				File myFile = null;
				if (hiddenData.size() > position) {
					imagePath = getFolderPathNameEncripted(MEDIA_DATA) + mDataList.get(position).getName();
					myFile = new File(getFolderPathNameEncripted(MEDIA_DATA) + mDataList.get(position).getName());
				} else {
					imagePath = mDataList.get(position).getPath();
					myFile = new File(mDataList.get(position).getPath());
				}
				String tempPath = null;
	
				System.out.println("=======GP=22==check gaurav index = " + position + "\t\t" + myFile.getAbsolutePath() + "==" + myFile.exists() + "\t\t" + mDataList.get(position).getPath());
	
				if (myFile.exists()) {
					// The first assignment builds a full path and the second reduces it to a
					// folder: "/sdcard/Docs/a.pdf" becomes "/sdcard/Docs".
					tempPath = hiddenData.size() > position ? mDataList.get(position).getPath() : new File(AppConstent.RECOVERY_PATH1, mDataList.get(position).getName()).toString();
					tempPath = hiddenData.size() > position ? new File(tempPath).getParent() : AppConstent.RECOVERY_PATH1;
				} else {
					try {
						// When the source is missing, the scanned map is tried by name; a name
						// absent from it makes new File(null) throw, and the item is skipped
						// through the early return.
						imagePath = new File(FILE_NAME_LIST3.get(mDataList.get(position).getName())).toString();
						tempPath = new File(AppConstent.RECOVERY_PATH1, mDataList.get(position).getName()).toString();
						tempPath = AppConstent.RECOVERY_PATH1;
						myFile = new File(imagePath);
					} catch (Exception e) {
						return;
					}
				}
	
				System.out.println("=======GP=22==check gaurav second index = " + position + "\t\t" + myFile.getAbsolutePath() + "==" + myFile.exists() + "\t\t" + mDataList.get(position).getPath());
	
				if (myFile.exists()) {
					// On a name clash checkFileExits renames the mDataList entry, and DISPLAY_NAME
					// is replaced with that new name before the insert.
					if (checkFileExits(tempPath + "/", position, mDataList.get(position).getName())) {
						values.remove(MediaStore.Images.ImageColumns.DISPLAY_NAME);
						values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, mDataList.get(position).getName());
						exit = false;
					}
					boolean finish = false;
	
					try {
						values.remove(MediaStore.Images.ImageColumns.DATA);
						values.put(MediaStore.Images.ImageColumns.DATA, tempPath + "/" + mDataList.get(position).getName());
						// A null Uri or an exception from the insert still leads to
						// setDataInMedia, which then writes the file directly instead of through
						// the provider.
						Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
						if (uri != null) {
							finish = setDataInMedia(uri, imagePath, position);
						} else
							finish = setDataInMedia(null, imagePath, position);
					} catch (Exception e) {
						System.out.println("Hello inside uri = " + e);
						finish = setDataInMedia(null, imagePath, position);
					}
					if (finish) {
						// Collected paths are scanned later by Unhide on the Micromax or KitKat
						// route; launchRingDialog("scan") empties the list only after the result
						// prompt.
						AppConstent.FILESTOSCAN.add(tempPath + "/" + Utility.stripExtension(mDataList.get(position).getName(), ".") + mDataList.get(position).getMime());
	
						if (hiddenData.size() > position) {
							deleteRowType(Long.parseLong(mDataList.get(position).getId()), "HideGalleryData 2", dbh);
						}
						File imageFile = new File(imagePath);
						try {
	
							imageFile.delete();
						} catch (Exception e) {
						}
					}
				}
			}
		
	}

	/**
	 * Video form of unHideImageDataInsane, using the video table, AppConstent.ENCRYPT_VIDEO_PATH
	 * and AppConstent.RECOVERY_ENCRYPT_PATH. It has no guard around the scanned-map lookup, so a
	 * name missing from that map throws to the caller.
	 */
	private void unHideVideoDataInsane(int position) {

		
			if (mDataList.size() > position) {
				ContentValues values = null;
				if (hiddenData.size() > position) {
					final Row row = dbh.fetchVideoRow(Long.parseLong(mDataList.get(position).getId()));
					values = Utility.splitData(row.Data);
				} else {
					values = new ContentValues();
				}
				String videoPath = null;
				File myFile = null;
				if (hiddenData.size() > position) {
					videoPath = AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName();
					myFile = new File(AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName());
				} else {
					videoPath = mDataList.get(position).getPath();
					myFile = new File(mDataList.get(position).getPath());
				}
				String tempPath = null;
				if (myFile.exists()) {
					tempPath = hiddenData.size() > position ? mDataList.get(position).getPath() : new File(AppConstent.RECOVERY_ENCRYPT_PATH, mDataList.get(position).getName()).toString();
					tempPath = hiddenData.size() > position ? new File(tempPath).getParent() : AppConstent.RECOVERY_ENCRYPT_PATH;
				} else {
					// In this fallback myFile points at the scanned location, while videoPath,
					// later decrypted and deleted, becomes RECOVERY_ENCRYPT_PATH plus the name.
					String scannedPath = new File(FILE_NAME_LIST3.get(mDataList.get(position).getName())).toString();
					videoPath = new File(AppConstent.RECOVERY_ENCRYPT_PATH, mDataList.get(position).getName()).toString();
					tempPath = AppConstent.RECOVERY_ENCRYPT_PATH;
					myFile = new File(scannedPath);
				}
				if (myFile.exists()) {
					// DISPLAY_NAME survives, with the clash-free name, only for a row-backed entry
					// whose name collided; in every other case it is removed from the values
					// before the insert.
					if (hiddenData.size() > position) {
						if (checkFileExits(tempPath + "/", position, mDataList.get(position).getName())) {
							if (hiddenData.size() > position) {
								values.remove(MediaStore.Video.VideoColumns.DISPLAY_NAME);
								if (hiddenData.size() > position)
									values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, mDataList.get(position).getName());
							} else {
								values.remove(MediaStore.Video.VideoColumns.DISPLAY_NAME);
							}
						
							exit = false;
						} else {
							values.remove(MediaStore.Video.VideoColumns.DISPLAY_NAME);
						}
					} else {
						values.remove(MediaStore.Video.VideoColumns.DISPLAY_NAME);
					
					}
					boolean finish = false;
	
					try {
						// DATA is set to the target path only for row-backed entries; otherwise it
						// is dropped before the insert.
						if (hiddenData.size() > position) {
							values.remove(MediaStore.Video.VideoColumns.DATA);
							values.put(MediaStore.Video.VideoColumns.DATA, tempPath + "/" + mDataList.get(position).getName());
						} else {
							values.remove(MediaStore.Video.VideoColumns.DATA);
						}
	
						Uri uri = getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
						if (uri != null) {
							finish = setDataInMediaVideo(uri, videoPath, position);
						} else
							finish = setDataInMediaVideo(null, videoPath, position);
					} catch (Exception e) {
						finish = setDataInMediaVideo(null, videoPath, position);
					}
					if (finish) {
					
						AppConstent.FILESTOSCAN.add(tempPath + "/" + Utility.stripExtension(mDataList.get(position).getName(), ".") + mDataList.get(position).getMime());
					
						if (hiddenData.size() > position)
							dbh.deleteVideoRow(Long.parseLong(mDataList.get(position).getId()));
						File videoFile = new File(videoPath);
						try {
							videoFile.delete();
						} catch (Exception e) {
	
						}
					}
				}
			}
		
	}

	/**
	 * With a Uri it decrypts imagePath into the provider's output stream through encrypter.unHide.
	 * Without one, or if that throws, it falls back to setFileDirectlyToMedia, and the result of
	 * the last attempt is returned.
	 */
	private boolean setDataInMedia(Uri uri, String imagePath, int position) {
		boolean finish = false;

		System.out.println("=======GP=44==setDataInMedia==" + imagePath);

		try {
			if (uri != null) {
				OutputStream out = getActivity().getContentResolver().openOutputStream(uri);
				finish = encrypter.unHide(imagePath, out);
			} else {
				finish = setFileDirectlyToMedia(position, imagePath);
			}
		} catch (Exception e) {
			finish = false;
			System.out.println("=======GP=44==setDataInMedia==" + e);
			finish = setFileDirectlyToMedia(position, imagePath);
			System.out.println("=======GP=44====" + e);
		}

		return finish;
	}

	/**
	 * Video counterpart: it decrypts through unHideVideo, passing myprogress, and uses the same
	 * direct-write fallback.
	 */
	private boolean setDataInMediaVideo(Uri uri, String videoPath, int position) {
		boolean finish = false;

		try {
			if (uri != null) {
				OutputStream out = getActivity().getContentResolver().openOutputStream(uri);
				finish = encrypter.unHideVideo(videoPath, out, myprogress);

			} else {
				finish = setFileDirectlyToMedia(position, videoPath);
			}
		} catch (Exception e) {
			finish = false;
			System.out.println("=======GP==555=" + e);
			finish = setFileDirectlyToMedia(position, videoPath);

		}
		return finish;
	}

	/**
	 * Returns the saved path of the first IMAGE or VIDEO row, in the current mode, whose name stem
	 * before the first dot matches the given one without regard to case. "Trip.v1.jpg" has stem
	 * "Trip" and matches "trip.png". Other types load no rows and return null.
	 */
	public String checkPathName(String memory_type2, String name) {
		if (dbh == null) {
			dbh = new DBHandler2(getActivity());
		}
		// The database handle is created lazily here, so the method also works if called before
		// onCreateLoading.
		List<Row> list = new ArrayList<Row>();
		if (memory_type2.equalsIgnoreCase("IMAGE")) {
			if (NORMAL_HIDE_DATA)
				list = dbh.fetchAllImageRowsAll("normal");
			else
				list = dbh.fetchAllImageRowsAll("encryption");
		} else if (memory_type2.equalsIgnoreCase("VIDEO")) {
			if (NORMAL_HIDE_DATA)
				list = dbh.fetchAllVideoRowsAll("normal");
			else
				list = dbh.fetchAllVideoRowsAll("encryption");
		}
		List<MediaData> mList = new ArrayList<MediaData>();

		for (int i = 0; i < list.size(); i++) {
			MediaData data = new MediaData();
			Row row = list.get(i);

			data.setId("" + row._Id);
			data.setSaveType(row.Date);
			if (memory_type2.equalsIgnoreCase("IMAGE")) {
				if (row != null && row.Data != null) {
					setNameAndDateAndPathImage(row.Data, data);
				}
			} else if (memory_type2.equalsIgnoreCase("VIDEO")) {
				if (row != null && row.Data != null) {
					setNameAndDateAndPathVideo(row.Data, data);
				}
			} else if (memory_type2.equalsIgnoreCase("AUDIO")) {
				setNameAndDateAndPathAudio(row.Data, data);
			}
			mList.add(data);
		}

		String[] name2 = name.split("\\.");
		if (mList.size() > 0) {
			for (int i = 0; i < mList.size(); i++) {
				System.out.println("kkkkkkHideGalleryData.getHideGalleryData check before" + mList.get(i).getPath() + "\t\t" + mList.get(i).getName());
				String[] pathName = mList.get(i).getName().split("\\.");
				System.out.println("ppppppHideGalleryData.getHideGalleryData check before" + pathName[0] + "\t\t" + name2[0] + "\t\t" + pathName[0].equalsIgnoreCase(name2[0]));

				if (pathName[0].equalsIgnoreCase(name2[0])) {
					System.out.println("HideGalleryData.getHideGalleryData check after return " + pathName[0]);
					return mList.get(i).getPath();
				}
			}
		}
		return null;
	}

	/**
	 * Unhides one normal-mode item by renaming its ".mig" file back to its real name. The target
	 * folder is the parent of the saved path, or of the path checkPathName finds. Exceptions are
	 * logged and the item is left as it was.
	 */
	private void unhideNormalMode(int position, String memory_type2) {
		System.out.println("HideGalleryData.onClick check click call 8");
		try {
			if (mDataList.size() > position) {
				String fileName, path;
				fileName = mDataList.get(position).getName();
				path = mDataList.get(position).getPath();
				final String extnName = Utility.getExtension(fileName);
				System.out.println("HideGalleryData.onClick check click call 9 before" + path);

				if (checkPathName(memory_type2, fileName) != null) {
					path = checkPathName(memory_type2, fileName);

				}
				System.out.println("HideGalleryData.onClick check click call 9" + path);

				boolean finish = false;
				if (path != null) {
					String name = Utility.stripExtension(fileName, ".");
					// tempPath is the folder the file returns to: "/sdcard/Docs/a.pdf" gives
					// "/sdcard/Docs".
					String tempPath = new File(path).getParent().toString();
					// Back up part checking match with name
					if (hiddenData.size() > position && checkFileExits(tempPath + "/", position, fileName)) {
						// Both branches re-read the name from mDataList after checkFileExits, so a
						// clash-free name such as "a(0)" plus the extension becomes the rename
						// target, and both clear exit.
						if (hiddenData.size() > position)
							fileName = mDataList.get(position).getName();
						exit = false;
					} else {
						if (hiddenData.size() > position)
							fileName = mDataList.get(position).getName();
						exit = false;
					}
					// Back up part checking end

					if (hiddenData.size() > position) {
						// A row-backed item is renamed from the category folder's stem plus ".mig"
						// into tempPath; an item past hiddenData is renamed from its own path into
						// AppConstent.RECOVERY_PATH1.
						finish = Utility.renameFile1(getFolderPathName(MEDIA_DATA) + name + ".mig", fileName, extnName, tempPath + "/");
						System.out.println("========GP1010" + finish + "===");

						System.out.println("========GP1010" + finish+"==="+FILE_NAME_LIST3.get(position));
						if (!finish) {

							try {
								// Second try for a failed rename: the scanned map is looked up by
								// stem plus ".mig" and the file moved into
								// AppConstent.RECOVERY_PATH. A missing key throws inside the try,
								// so finish stays false.
								File file = new File(FILE_NAME_LIST3.get(name + ".mig"));
								
								String file2Path = file.getAbsolutePath();
								System.out.println("========GP1111111" + file2Path);

								String existingPath = (file2Path != null) ? new File(file2Path).getParent().toString() : null;

								if (existingPath != null) {
									finish = Utility.renameFile1(file2Path, fileName, extnName, AppConstent.RECOVERY_PATH);
								}
							} catch (Exception e) {
								Utility.printDevMode(e);
							}
						}

					} else {
						finish = Utility.renameFile1(path, name, mDataList.get(position).getMime(), AppConstent.RECOVERY_PATH1);
					}

					if (finish) {
						if (hiddenData.size() > position) {
							// The row is deleted only when the ".mig" file is gone from the
							// category folder, which means the rename really moved it.
							File file = new File(getFolderPathName(MEDIA_DATA) + name + ".mig");
							if (!file.exists())
								deleteRowType(Long.parseLong(mDataList.get(position).getId()), "HideGalleryData 3", dbh);
							AppConstent.FILESTOSCAN.add(tempPath + File.separator + fileName);

						} else {

							AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH1 + File.separator + name + mDataList.get(position).getMime());
						}
					}

				}
			}
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}

	/**
	 * Shows the spinner, then on a worker thread decrypts the file once per session into tempPath
	 * + "temp" + name and builds an ACTION_VIEW intent for handler to start. Folder "/x/" and file
	 * "a.pdf" give "/x/tempa.pdf". A later tap on the same item reuses the cached copy listed in
	 * tempFiles.
	 */
	private void play(final int index, final String folderPath) {
		progress1 = new CustomView(getActivity(), R.style.ThemeWithProgress, 20, "", true);
		playIntent = null;
		progress1.show();

		new Thread() {
			public void run() {
				String fileName = null;
				try {
					fileName = mDataList.get(index).getName();
					String type = mDataList.get(index).getMime();
					// On Micromax devices the temporary copy goes into AppConstent.TEMPFOLDER,
					// which is created if missing; it is then scanned, and the thread waits 1.5 s
					// before the intent is built.
					String tempPath = AppConstent.ISMICROMAX ? AppConstent.TEMPFOLDER : folderPath;
					if (AppConstent.ISMICROMAX) {
						File file = new File(tempPath);
						if (!file.exists())
							file.mkdirs();
					}
					boolean newFile = true;
					for (int i = 0; i < tempFiles.size(); i++) {
						if (tempFiles.get(i).equals(tempPath + "temp" + fileName)) {
							newFile = false;
						}
					}
					if (newFile) {
						encrypter.decryptFile(folderPath + fileName, tempPath + "temp" + fileName);
						tempFiles.add(tempPath + "temp" + fileName);
					}
					if (AppConstent.ISMICROMAX) {
						Utility.scanTempMicromaxFile(getActivity(), tempPath + "temp" + fileName);

						try {
							Thread.sleep(1500);
						} catch (Exception e) {
							Utility.printDevMode(e);
						}
					}
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
						// The MIME type is repaired only when it lacks the expected family: IMAGE
						// gets an "image/" type from Utills.isImage, and every other MEDIA_DATA
						// takes the video branch.
						if (type != null && !type.contains("image")) {
							type = "image/" + Utills.isImage(mDataList.get(index).getPath(), mDataList.get(index).getMime());
						}
					} else {
						if (type != null && !type.contains("video")) {
							type = "video/" + Utills.isVideo(mDataList.get(index).getPath(), mDataList.get(index).getMime());
						}
					}
					playIntent = new Intent();
					playIntent.setDataAndType(Uri.fromFile(new File(tempPath + "temp" + fileName)), type);
					playIntent.setAction(Intent.ACTION_VIEW);
					isplay = true;
					handler.sendEmptyMessage(0);

				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	/**
	 * Normal-mode playback: copies the category folder's stem plus ".mig" file to the temporary
	 * name with copyFileToHiddenpath instead of decrypting. Otherwise it follows play, including
	 * the tempFiles cache and the Micromax scan delay.
	 */
	private void playNormalMode(final int index, final String folderPath) {
		progress1 = new CustomView(getActivity(), R.style.ThemeWithProgress, 20, "", true);
		progress1.show();
		playIntent = null;
		new Thread() {
			public void run() {
				try {
					String tempPath = AppConstent.ISMICROMAX ? AppConstent.TEMPFOLDER : folderPath;

					if (AppConstent.ISMICROMAX) {
						File file = new File(tempPath);
						if (!file.exists())
							file.mkdirs();
					}
					String fileName = mDataList.get(index).getName();
					boolean newFile = true;
					for (int i = 0; i < tempFiles.size(); i++) {
						if (tempFiles.get(i).equals(tempPath + "temp" + fileName)) {
							newFile = false;
						}
					}
					if (newFile) {
						String filePath = tempPath + "temp" + fileName;
						String name = Utility.stripExtension(fileName, ".");
						String oldPath = folderPath + name + ".mig";
						System.out.println("Hello inside playnormal == " + tempPath);
						encrypter.copyFileToHiddenpath(oldPath, filePath);
						tempFiles.add(tempPath + "temp" + fileName);
					}
					if (AppConstent.ISMICROMAX) {
						Utility.scanTempMicromaxFile(getActivity(), tempPath + "temp" + fileName);
						try {
							Thread.sleep(1500);
						} catch (Exception e) {
							Utility.printDevMode(e);
						}
					}
					playIntent = new Intent();
					String type = mDataList.get(index).getMime();

					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
						if (type != null && !type.contains("image")) {
							type = "image/" + Utills.isImage(mDataList.get(index).getPath(), mDataList.get(index).getMime());
						}
					} else {
						if (type != null && !type.contains("video")) {
							type = "video/" + Utills.isVideo(mDataList.get(index).getPath(), mDataList.get(index).getMime());
						}
					}
					playIntent.setDataAndType(Uri.fromFile(new File(tempPath + "temp" + fileName)), type);
					playIntent.setAction(Intent.ACTION_VIEW);
					handler.sendEmptyMessage(0);

				} catch (Exception e) {
					playIntent = null;
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	/**
	 * Moves one normal hidden item into the encrypted folder. The source is the category folder's
	 * ".mig" file when present, otherwise the item's path. The metadata string is built after
	 * checkFileExits may have renamed the item, so the stored name matches the target. On success
	 * the row is switched to the given mode.
	 */
	private void HideMediaNormalToInsene(int index, String mode, String memory_type2) {
		long dbId = Long.parseLong(mDataList.get(index).getId());
		String encryptImagePath = mDataList.get(index).getName();

		String nameimage = Utility.stripExtension(encryptImagePath, ".");
		String sdCardPath = mDataList.get(index).getPath();
		
		if (Utility.isFileExits(getFolderPathName(MEDIA_DATA) + nameimage + ".mig")) {
			sdCardPath = getFolderPathName(MEDIA_DATA) + nameimage + ".mig";
		}
		checkFileExits(getFolderPathNameEncripted(MEDIA_DATA), index, encryptImagePath);

		boolean finish = false;
		exit = false;
		String str = getImageDataToStore(index);
		boolean result = true;
		String extnname = Utility.getExtension(mDataList.get(index).getName());

		if (extnname != null) {

			// A name whose extension contains "mig" is encrypted under its stem plus an image
			// extension chosen by Utills.isImage; any other name is encrypted under its own name.
			if (extnname.contains("mig")) {
				String extn = "." + Utills.isImage(mDataList.get(index).getPath(), mDataList.get(index).getName());
				result = encrypter.encryptFile(sdCardPath, getFolderPathNameEncripted(MEDIA_DATA) + Utility.stripExtension(mDataList.get(index).getName(), ".") + extn);
			} else {
				result = encrypter.encryptFile(sdCardPath, getFolderPathNameEncripted(MEDIA_DATA) + mDataList.get(index).getName());
			}
		} else {
			result = encrypter.encryptFile(sdCardPath, getFolderPathNameEncripted(MEDIA_DATA) + mDataList.get(index).getName());
		}
		if (result) {
			try {
				finish = dbh.updateImageRow(str, mode, dbId);
			} catch (Exception e) {
				Utility.printDevMode(e);
			}

			try {
				// When the database update fails, the encrypted copy is deleted and the source
				// kept; when it succeeds, the source is deleted.
				if (!finish) {
					File file = new File(getFolderPathNameEncripted(MEDIA_DATA) + mDataList.get(index).getName());
					file.delete();
				} else {
					File file = new File(sdCardPath);
					file.delete();
				}
			} catch (Exception e) {

			}

		}
	}

	/**
	 * Direct-write fallback: strips "/" + name from the item's path to get its folder
	 * ("/sdcard/Docs/a.pdf" gives "/sdcard/Docs"), creates that folder if needed, and decrypts
	 * path into a file of the item's name there. Any exception returns false, and the finally
	 * block closes recoverOut when it was opened.
	 */
	private boolean setFileDirectlyToMedia(int index, String path) {

		boolean finish = false;
		String filepath = mDataList.get(index).getPath();
		System.out.println("=======GP==66666=" + filepath);

		FileOutputStream recoverOut = null;
		File photoFile = null;
		try {
			try {
				filepath = filepath.replace("/" + mDataList.get(index).getName().toString(), "");
				System.out.println("=======GP==66666= aftre" + filepath);

				photoFile = new File(filepath);
				if (!photoFile.exists()) photoFile.mkdirs();
			} catch (Exception e) {
				// falls back to an encrypted stream when the target folder can't be prepared
				System.out.println("Hello inside catch output stream image ");
				recoverOut = Utility.getEncryptedStream(filepath, mDataList.get(index).getName());
			}
			finish = encrypter.unHide(path, new FileOutputStream(photoFile.toString() + File.separator + mDataList.get(index).getName()));
			return finish;
		} catch (Exception e) {
		} finally {
			try {
				if (recoverOut != null) recoverOut.close();
			} catch (Exception ignore) {
			}
		}
		return false;
	}

	/**
	 * Recursively appends a counter until the name is free: with "a" plus an extension taken, the
	 * candidates become "a(0)" plus the extension, then "a(0)(1)" plus the extension, and so on.
	 * Once a free name is found after a clash, the mDataList entry at index is renamed and the
	 * counter reset. The comparison with "" is by reference and works because newname is only ever
	 * reset to that literal.
	 */
	private boolean checkFileExits(String tempPath, int index, String fileName) {
		if (Utility.isFileExits(tempPath + fileName)) {
			exit = true;
			String extnName = Utility.getExtension(fileName);
			fileName = Utility.stripExtension(fileName, ".");
			fileName = fileName + "(" + filecount + ")" + extnName;
			filecount = filecount + 1;
			newname = fileName;
			checkFileExits(tempPath, index, fileName);
		} else {

			if (newname != "") {
				String extnname = Utility.getExtension(fileName);

				renameFile(index, fileName, extnname);
				newname = "";
				filecount = 0;
			}
		}
		return exit;
	}

	/**
	 * Changes the MediaData object already in the list, so every later read of mDataList at that
	 * position sees the new name and path.
	 */
	private void renameFile(int position, String name, String extnname) {
		String path = Utility.changePath(mDataList.get(position).getPath(), name, extnname);

		MediaData data = mDataList.get(position);
		data.setId(mDataList.get(position).getId());

		data.setName(name);
		data.setPath(path);
		data.setMime(mDataList.get(position).getMime());
		data.setDate(mDataList.get(position).getDate());

		mDataList.set(position, data);
	}

	/**
	 * Writes the "key=value;" text that setNameAndDateAndPathImage parses back, in the form
	 * "_display_name=a.pdf;_data=/x/a.pdf;datetaken=123;mime_type=…". A camera item also gets the
	 * privatecamera pair.
	 */
	private String getImageDataToStore(int index) {
		String f = null;
		f = MediaStore.Images.ImageColumns.DISPLAY_NAME + "=" + mDataList.get(index).getName() + ";" + MediaStore.Images.ImageColumns.DATA + "=" + mDataList.get(index).getPath() + ";" + MediaStore.Images.ImageColumns.DATE_TAKEN + "="
				+ mDataList.get(index).getDate() + ";" + MediaStore.Images.ImageColumns.MIME_TYPE + "=" + mDataList.get(index).getMime();

		if (mDataList.get(index).getCamera()) {
			f = f + ";privatecamera=privatevalue;";
		}

		return f;
	}

	/**
	 * Audio form of the stored text: name, path and MIME type, with no date.
	 */
	private String getAudioDataToStore(int index) {
		String f = null;

		f = MediaStore.Audio.AudioColumns.DISPLAY_NAME + "=" + mDataList.get(index).getName() + ";" + MediaStore.Audio.AudioColumns.DATA + "=" + mDataList.get(index).getPath() + ";" + MediaStore.Audio.AudioColumns.MIME_TYPE + "="
				+ mDataList.get(index).getMime();

		return f;
	}

	/**
	 * Video form of the stored text, with the date and the optional privatecamera marker.
	 */
	private String getVideoDataToStore(int index) {
		String f = null;
		f = MediaStore.Video.VideoColumns.DISPLAY_NAME + "=" + mDataList.get(index).getName() + ";" + MediaStore.Video.VideoColumns.DATA + "=" + mDataList.get(index).getPath() + ";" + MediaStore.Video.VideoColumns.DATE_TAKEN + "="
				+ mDataList.get(index).getDate() + ";" + MediaStore.Video.VideoColumns.MIME_TYPE + "=" + mDataList.get(index).getMime();

		if (mDataList.get(index).getCamera()) {
			f = f + "privatecamera=privatevalue;";
		}

		return f;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// HandleFaceBook runs on every resume. If UpdateDialog asks to exit or install an update,
		// the host activity is finished.
		HandleFaceBook.handleFaceBook(getActivity());

		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			getActivity().finish();
		}

		if (action.equalsIgnoreCase("unhide1")) {
			isplay = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Shared lists are cleared on a background thread while the dialogs are dismissed here.
	 * Temporary files are deleted, and the lock service is restarted when dataHandler reports the
	 * app is no longer in its running state.
	 */
	@Override
	public void onDestroy() {

		AppConstent.START_INDEX = 0;
		new Thread(new Runnable() {
			public void run() {
				cleanup();
			}
		}).start();

		try {
			if (progress1 != null)
				progress1.dismiss();
			if (customMenu1 != null)
				customMenu1.dismiss();
			if (customMenu2 != null)
				customMenu2.dismiss();
			if (ringProgressDialog != null)
				ringProgressDialog.dismiss();
			if (myprogress != null)
				myprogress.dismiss();

		} catch (Exception e) {
		}

		try {
			if (FILE_NAME_LIST4 != null && FILE_NAME_LIST4.size() > 0) {
				FILE_NAME_LIST4.clear();
			}
		} catch (Exception e) {

		}

		Utility.isHidingFromApp = false;
		thumbNailLoder.stopThread();
		deleteTempData();

		if (!dataHandler.get_App_Running_State(getActivity())) {
			AppServiceHandler.startLockService(getActivity(), "95");
		}
		setMediaDialog = "NA";

		super.onDestroy();
	}

	/**
	 * Deletes every temporary playback file and empties the cache, so the next play decrypts or
	 * copies again. On Micromax each deleted path is rescanned with a 200 ms pause.
	 */
	private void deleteTempData() {
		if (AppConstent.ISMICROMAX) {
			Utility.deleteMicromaxFiolder();
		}
		if (tempFiles.size() > 0) {
			for (int i = 0; i < tempFiles.size(); i++) {
				File file = new File(tempFiles.get(i));
				try {
					file.delete();

					if (AppConstent.ISMICROMAX) {
						Utility.scanTempMicromaxFile(getActivity(), tempFiles.get(i));
						Thread.sleep(200);
					}
				} catch (Exception e) {
					System.out.println("Hello inside catch HideGalleryData.onDestroy() " + e);
				}
			}
			tempFiles.clear();
		}
	}

	/**
	 * Progress dialog shared by the Unhide and HideNormalToInasene tasks; each task creates it in
	 * onPreExecute and nulls it in onPostExecute.
	 */
	private ProgressDialog myprogress = null;
	int selected = 0;
	/**
	 * MAX is the number of selected items captured when a task starts; it is used as the progress
	 * maximum and the count in the result prompt, then reset to 0.
	 */
	int MAX = 0;
	/**
	 * Page picked in the SpecialSelectAll prompt; getSelectedCount uses it to size the counter.
	 */
	int index = 0;
	/**
	 * One check flag per row of mDataList; refereshData reallocates it and LoadNextPage copies it
	 * to the new size.
	 */
	boolean[] chkStatus;
	
	
	/**
	 * Called by the host activity. MENU opens the popup anchored on the host's menu view. BACK
	 * first leaves long-click selection (clearing every check) or, in page-prompt mode, reloads
	 * the list. The method returns false for a key it handled and true otherwise.
	 */
	public boolean onKeyDown(int keyCode , KeyEvent event){
		   if(keyCode == KeyEvent.KEYCODE_MENU){
			   onClickMenu(((NewGalleryLoaderActivity_Doc) getActivity()).gg_menu_option);
			   return false;
		   }else if (islongclick && !selectallprompt) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					islongclick = false;
					mAdopterView.setLongClick(islongclick);
					select_all.setVisibility(View.INVISIBLE);
					Button_select_all_layout.setVisibility(View.GONE);
					select_all.setChecked(false);
					chkStatus = new boolean[mDataList.size()];
					mAdopterView.setCheckStatus(chkStatus);
					mAdopterView.notifyDataSetChanged();
					count_text_gallery.setText("0/" + hiddenData.size());
					selected1 = 0;
					return false;
			}

		} else if (selectallprompt) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				islongclick = false;
				selectallprompt = false;
				// Unlike launchRingDialog, this reload runs loadDataList on the calling thread
				// before refreshing the UI.
				loadDataList();
				refereshData();
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Sets the static marker so the reload after the prompt uses dialog type 99. The text is the
	 * count plus a singular or plural string, so 3 gives "3 " plus the multiple-unhide text; a
	 * count of 0 shows no prompt, though the marker stays set.
	 */
	private void hidePrompt(int id) {
		setMediaDialog = "Updating your Gallery!";
		if (NORMAL_HIDE_DATA) {
			if (id == 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.single_image_unhide_));
			} else if (id > 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.multiple_image_unhide_));
			}
		} else {
			if (id == 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.single_image_decrypt_));
			} else if (id > 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.multiple_image_decrypt_));
			}
		}
	}

	/**
	 * Result prompt after a normal-to-encryption move, worded by IMAGE, VIDEO or AUDIO; for any
	 * other MEDIA_DATA no prompt appears, so no reload follows from it.
	 */
	private void NormalToEncryptPrompt(int id) {
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			if (id == 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.single_image_shift_));
			} else if (id > 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.multiple_image_shift_));
			}

		} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			if (id == 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.single_video_shift));
			} else if (id > 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.multiple_video_shift));
			}
		} else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
			if (id == 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.single_audio_shift));
			} else if (id > 1) {
				setMediaDialog(id + " " + getResources().getString(R.string.multiple_audio_shift));
			}
		}
	}

	/**
	 * Confirmation dialog: "Ok" starts unhideDataWithScan and "Cancel" only closes it.
	 */
	private void setMediaDialogBefore(String mainMssg, String subMssg) {

		customMenu1 = new CustomView(getActivity(), R.style.ThemeWithCorners, 3, mainMssg, subMssg, true);

		customMenu1.show();

		customMenu1.setCancelable(true);

		customMenu1.setDialogResult(new CustomView.OnMyDialogResult() {
			public void finish(String result) {

				if (result.equalsIgnoreCase("Ok")) {
					System.out.println("HideGalleryData.onClick check click call 3");

					unhideDataWithScan();
					customMenu1.dismiss();

					
				}
				if (result.equalsIgnoreCase("Cancel")) {

					customMenu1.dismiss();
				}

			}
		});

	}

	/**
	 * Result dialog: OK and cancel both reload through launchRingDialog("scan"), which first
	 * empties AppConstent.FILESTOSCAN. Any exception while building the dialog is logged, and no
	 * reload happens.
	 */
	private void setMediaDialog(String mssg) {
		try {
			customMenu2 = new CustomView(getActivity(), R.style.ThemeWithCorners, 3, mssg, false);
			customMenu2.setTextGravity(true);

			customMenu2.setCancelable(true);

			customMenu2.show();
			customMenu2.setDialogResult(new CustomView.OnMyDialogResult() {
				public void finish(String result) {
					if (result.equalsIgnoreCase("Ok")) {

						launchRingDialog("scan", false);
						customMenu2.dismiss();

					}
				}
			});

			customMenu2.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					launchRingDialog("scan", false);
					customMenu2.dismiss();
				}
			});
		} catch (Exception e) {
			System.out.println("Hello inside catch block hider setMediaDialog() " + e);

		}
	}

	/**
	 * Outside Micromax and KitKat it broadcasts ACTION_MEDIA_MOUNTED for the internal card and
	 * marks a scan as running. It builds mReceiver to clear that mark when the scanner finishes,
	 * or records STARTTIME instead on IS_LG_E615. Elsewhere the mark is cleared at once.
	 */
	private void sendBroadCast() {
		if (!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT) {
			getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = true;
			if (!AppConstent.IS_LG_E615) {

				mReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						final String action = intent.getAction();
						if (action != null) {
							if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_STARTED)) {
							} else if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
								GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
							}
						} else {
							GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
						}
					}
				};
			} else
				STARTTIME = System.currentTimeMillis();
		} else {
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
		}
		ISCHECKALLFILE = true;
	
	}

	/**
	 * Runs on the Unhide worker thread and processes every ticked row in index order. Progress is
	 * set before each item, so with flags [T, F, T] it shows 0 and then 1, and selected ends at 2.
	 * Normal mode renames files back; encryption mode decrypts them.
	 */
	private void unhideData() {

		if (NORMAL_HIDE_DATA) {
			System.out.println("HideGalleryData.onClick check click call 7");
			selected = 0;

			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i]) {

					myprogress.setProgress(selected);
					selected = selected + 1;
					unhideNormalMode(i, MEDIA_DATA);

					try {
						if (FILE_NAME_LIST4 == null)
							FILE_NAME_LIST4 = new ArrayList<String>();
						FILE_NAME_LIST4.add(Utility.stripExtension(mDataList.get(i).getName(), ".") + ".mig");
					} catch (Exception e) {

					}
				}
			}
		} else {
			selected = 0;
			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i]) {
					myprogress.setProgress(selected);
					selected = selected + 1;

					unHideImageDataInsane(i);

					try {
						if (FILE_NAME_LIST4 == null)
							FILE_NAME_LIST4 = new ArrayList<String>();
						FILE_NAME_LIST4.add(mDataList.get(i).getName());
					} catch (Exception e) {

					}
				}
			}

		}

	}

	/**
	 * Binds this fragment's views and installs listeners on the host's tab views, so the host must
	 * be a NewGalleryLoaderActivity_Doc. Mode_change_listner and Media_Type_Chane are field
	 * initializers, so they already exist when this runs.
	 */
	private void init(View view) {
		do_mediaScanning = (Button) view.findViewById(R.id.do_mediaScanning);
		do_mediaScanning.setVisibility(View.GONE);

		change_storage_location = (Button) view.findViewById(R.id.btnChangeStorage);

		if (change_storage_location != null) {
			change_storage_location.setVisibility(View.GONE);
		}
		footerView = (RelativeLayout) view.findViewById(R.id.ll_lazy_loading);

		file_folder_layout = (LinearLayout) view.findViewById(com.fenririx.Engine.R.id.linearLayout4);
		file_folder_layout.setVisibility(View.GONE);

		text = (TextView) view.findViewById(com.fenririx.Engine.R.id.textView1);

		((NewGalleryLoaderActivity_Doc) getActivity()).media_button.setOnTouchListener(Mode_change_listner);
		((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden.setOnTouchListener(Mode_change_listner);
		((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden.setOnTouchListener(Mode_change_listner);

		image_button = (Button) view.findViewById(R.id.image_button);
		audio_button = (Button) view.findViewById(R.id.audio_button);
		video_button = (Button) view.findViewById(R.id.video_button);
		image_button.setOnTouchListener(Media_Type_Chane);
		audio_button.setOnTouchListener(Media_Type_Chane);
		video_button.setOnTouchListener(Media_Type_Chane);

		image_text = (TextView) view.findViewById(R.id.image_text);
		audio_text = (TextView) view.findViewById(R.id.audio_text);
		video_text = (TextView) view.findViewById(R.id.video_text);

		normal_to_insane = (LinearLayout) view.findViewById(R.id.hide_ecrypt_layout);
		normal_to_insane.setVisibility(View.VISIBLE);
		normal_to_insane.setOnClickListener(normal_to_encrypt);

		No_data = (LinearLayout) view.findViewById(R.id.no_data_layout);

		no_data_add_button = (ImageView) view.findViewById(R.id.button_add);

		no_data_add_button.setOnClickListener(addButtonclick);

		audio_layout = (LinearLayout) view.findViewById(R.id.audio_layout);

		count_text = (TextView) view.findViewById(R.id.count_text);
		count_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));

		count_text_gallery = (TextView) view.findViewById(R.id.count_image);
		count_text_gallery.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));

		audio_select_all = (CheckBox) view.findViewById(R.id.checkBox_audio);

		select_all_text = (TextView) view.findViewById(com.fenririx.Engine.R.id.textView2);
		select_all_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));

		audio_layout.setVisibility(View.GONE);

		select_all = (CheckBox) view.findViewById(R.id.Button_select_all);
		select_all.setVisibility(View.INVISIBLE);

		Button_select_all_layout = (LinearLayout) view.findViewById(R.id.Button_select_all_layout);
		Button_select_all_layout.setVisibility(View.GONE);

		audio_select_all = (CheckBox) view.findViewById(R.id.checkBox_audio);

		select_all.setOnClickListener(selectAll);
		audio_select_all.setOnClickListener(selectAll);

		// In encryption mode the move-to-encryption control and the audio select-all are hidden,
		// since the items are already encrypted.
		if (NORMAL_HIDE_DATA) {
			((NewGalleryLoaderActivity_Doc) getActivity()).base_hidden_tab.setVisibility(View.VISIBLE);
			((NewGalleryLoaderActivity_Doc) getActivity()).base_encrypted_tab.setVisibility(View.INVISIBLE);
			((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
			((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));

			normal_to_insane.setVisibility(View.VISIBLE);
			select_all_text.setVisibility(View.VISIBLE);
			audio_select_all.setVisibility(View.VISIBLE);

		} else {
			((NewGalleryLoaderActivity_Doc) getActivity()).base_hidden_tab.setVisibility(View.INVISIBLE);
			((NewGalleryLoaderActivity_Doc) getActivity()).base_encrypted_tab.setVisibility(View.VISIBLE);
			((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
			((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
			normal_to_insane.setVisibility(View.GONE);
			select_all_text.setVisibility(View.INVISIBLE);
			audio_select_all.setVisibility(View.INVISIBLE);
		}

		// Highlights the media-type button for IMAGE, VIDEO or AUDIO; other MEDIA_DATA values keep
		// the layout defaults.
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			THUMB_TYPE = "Image";
			image_button.setBackgroundResource(R.drawable.image_b_sel);
			image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			count_text_gallery.setVisibility(View.VISIBLE);

		} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			THUMB_TYPE = "Video";
			video_button.setBackgroundResource(R.drawable.video_b_sel);
			image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			count_text_gallery.setVisibility(View.VISIBLE);

		} else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
			THUMB_TYPE = "Audio";
			audio_button.setBackgroundResource(R.drawable.audio_w_page);
			image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			audio_layout.setVisibility(View.VISIBLE);
			select_all.setVisibility(View.INVISIBLE);
			Button_select_all_layout.setVisibility(View.GONE);
			count_text_gallery.setVisibility(View.GONE);

		}
	}

	/**
	 * True when the last row is fully on screen and no page is loading. With first 40, visible 10
	 * and total 50, the sum matches, and the last child's bottom must then be within the list's
	 * height.
	 */
	protected boolean load(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean load = false;

		if (firstVisibleItem + visibleItemCount == totalItemCount && mgGridView.getChildAt(visibleItemCount - 1) != null && mgGridView.getChildAt(visibleItemCount - 1).getBottom() <= mgGridView.getHeight()) {
			load = true;
		}

		if (load && !loading) {
			return true;
		} else
			return false;

	}
	
	
	/**
	 * Toggles between IMAGE and VIDEO only; other values stay as they are, but the list is still
	 * reloaded.
	 */
	public void onClickMediaChange(View v) {
		if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			MEDIA_DATA = "IMAGE";
			THUMB_TYPE = "Image";

		} else if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

			MEDIA_DATA = "VIDEO";
			THUMB_TYPE = "Video";

		} 

		selectallprompt = false;
		launchRingDialog("load", false);
		if (menuoption != null) {
			menuoption.dismiss();
		}
	}
	
	/**
	 * Clears the lists, switches IMAGE to VIDEO (logging the event and screen) and reloads; any
	 * other MEDIA_DATA reloads unchanged.
	 */
	public void show_Videos(View view) {
		System.out.println("HideGalleryDataNew.callButton check selected tab position name d" + positionTab);

		
		Utills.INIT_START_INDEX(0);

		cleanup();
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			MEDIA_DATA = "VIDEO";
			THUMB_TYPE = "Video";
			select_all.setVisibility(View.VISIBLE);
			if (NORMAL_HIDE_DATA) {
				AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Hidden Section", "Videos");
				AppAnalytics.sendScreenName(getActivity(), "Gallery Hider \u2013 Hidden Videos");
			} else {
				AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Encrypted Section", "Videos");
				AppAnalytics.sendScreenName(getActivity(), "Gallery Hider - Encrypted Video");
			}

		}
		
		launchRingDialog("load", false);
		if (menuoption != null) {
			menuoption.dismiss();
		}
	}
	 
	
	/**
	 * Resets the scanner index, clears the shared lists and reloads without changing MEDIA_DATA.
	 */
	public void show_Photos(View view) {
		System.out.println("HideGalleryDataNew.callButton check selected tab position name r" + positionTab);
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee" + MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA );
		
		
		Utills.INIT_START_INDEX(0);
		cleanup();
		launchRingDialog("load", false);
		if (menuoption != null) {
			menuoption.dismiss();
		}
	}

	/**
	 * Marks a hide run in progress, records the selected count as MAX and starts Unhide;
	 * refereshData clears the mark after the reload.
	 */
	private void unhideDataWithScan() {
		Utility.isHidingFromApp = true;
		if (!NORMAL_HIDE_DATA) {
			System.out.println("HideGalleryData.onClick check click call 30");
			// encrypted files can only be decrypted in batches of up to five
			if (mAdopterView.getSelected() > 5) {
				// With six or more selected in encryption mode, only the toast appears and nothing
				// is unhidden.
				Toast.makeText(getActivity(), getResources().getString(R.string.encryption_image_unhide), Toast.LENGTH_SHORT).show();
			} else {
				selectallprompt = false;
				action = "unhide";
				MAX = mAdopterView.getSelected();
				new Unhide().execute("");
			}
		} else {
			System.out.println("HideGalleryData.onClick check click call 4");
			selectallprompt = false;
			action = "unhide";
			MAX = mAdopterView.getSelected();
			new Unhide().execute("");
		}
	}
	
	/**
	 * Moves the selected normal items into encryption: IMAGE allows up to 5 and VIDEO exactly 1.
	 * With AUDIO nothing happens. Any other MEDIA_DATA passes the selection check but starts no
	 * task.
	 */
	View.OnClickListener normal_to_encrypt = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;

			if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
				if (mAdopterView.getSelected() > 0 && mDataList.size() > 0) {
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
						if (mAdopterView.getSelected() <= 5) {
							selectallprompt = false;
							action = "unhide";
							MAX = mAdopterView.getSelected();
							new HideNormalToInasene().execute("");
						} else {
							Toast.makeText(getActivity(), getResources().getString(R.string.shift_restriction_image), Toast.LENGTH_LONG).show();

						}

					} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
						if (mAdopterView.getSelected() == 1) {
							selectallprompt = false;

							action = "unhide";
							MAX = mAdopterView.getSelected();
							new HideNormalToInasene().execute("");
						} else {
							Toast.makeText(getActivity(), getResources().getString(R.string.shift_restriction_video), Toast.LENGTH_LONG).show();

						}

					} 
				} else {
					Toast.makeText(getActivity(), getResources().getString(R.string.select_some_data), Toast.LENGTH_SHORT).show();
				}
			} 
		}

	};
	
	/**
	 * Works in two phases. ACTION_DOWN clears the lists and switches mode on the normal or
	 * encryption tab, or hands over to DocumentLoaderActivity from the media button. ACTION_UP on
	 * either mode tab reloads. Returning false lets the views still get their normal touch
	 * handling.
	 */
	public View.OnTouchListener Mode_change_listner = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			
			int action = event.getAction();
		
			System.out.println("HideGalleryDataNew.onTouch check it call main sssss uuuuu"+action);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				cleanup();
				if (v == ((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden) {
					Utills.INIT_START_INDEX(0);
					NORMAL_HIDE_DATA = true;
					ISCHECKALLFILE = true;
					((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
					((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
					((NewGalleryLoaderActivity_Doc) getActivity()).base_hidden_tab.setVisibility(View.VISIBLE);
					((NewGalleryLoaderActivity_Doc) getActivity()).base_encrypted_tab.setVisibility(View.INVISIBLE);
					normal_to_insane.setVisibility(View.VISIBLE);
					select_all_text.setVisibility(View.VISIBLE);
					audio_select_all.setVisibility(View.VISIBLE);
					hide_unhide_text.setText(hide_unhide_label);
					AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Hidden");
					System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 9"+ MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);

				} else if (v == ((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden) {
					Utills.INIT_START_INDEX(0);
					NORMAL_HIDE_DATA = false;
					ISCHECKALLFILE = true;
					
					((NewGalleryLoaderActivity_Doc) getActivity()).base_hidden_tab.setVisibility(View.INVISIBLE);
					((NewGalleryLoaderActivity_Doc) getActivity()).base_encrypted_tab.setVisibility(View.VISIBLE);
					
					((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
					((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
					
					normal_to_insane.setVisibility(View.GONE);
					select_all_text.setVisibility(View.INVISIBLE);
					audio_select_all.setVisibility(View.INVISIBLE);
					hide_unhide_text.setText(getActivity().getResources().getString(R.string.unhide_button_text_decrypt));

					AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Encrypted");
				} else if (v == ((NewGalleryLoaderActivity_Doc) getActivity()).media_button) {

					Utills.INIT_START_INDEX(0);

					((NewGalleryLoaderActivity_Doc) getActivity()).base_hidden_tab.setVisibility(View.INVISIBLE);
					((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
					((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
					((NewGalleryLoaderActivity_Doc) getActivity()).base_encrypted_tab.setVisibility(View.INVISIBLE);

					// Clears the static scan flag when the MediaStore scanner is no longer
					// running, before handing over to the loader screen.
					if (GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING && !Utility.isMediaScannerScanning(getActivity().getContentResolver())) {
						GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
					}
					Intent intent = new Intent(getActivity(), DocumentLoaderActivity.class);
					intent.putExtra("mediaType", MEDIA_DATA);

					startActivity(intent);
					AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Gallery");

					// The host activity is finished after DocumentLoaderActivity is started, so
					// the loader screen replaces it.
					getActivity().finish();
				}
				break;
			case MotionEvent.ACTION_UP:
				System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 6"+ MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);

				if (v==((NewGalleryLoaderActivity_Doc) getActivity()).normal_hidden || v==((NewGalleryLoaderActivity_Doc) getActivity()).encryption_hidden) {


					selectallprompt = false;

					thumbNailLoder.clearCache();
					System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 7"+ MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);

					callButton();
					Utility.hideKeyBoard(getActivity(), v);
				}

				break;
			case MotionEvent.ACTION_CANCEL:
			default:
				break;
			}

			return false;
		}
	};

	/**
	 * ACTION_DOWN picks the media type from the button touched and restyles the three buttons;
	 * ACTION_UP reloads for whichever view this listener is on. AUDIO leaves THUMB_TYPE at its
	 * previous value.
	 */
	View.OnTouchListener Media_Type_Chane = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (v == image_button) {
					audio_layout.setVisibility(View.GONE);
					MEDIA_DATA = "IMAGE";
					THUMB_TYPE = "Image";
					image_button.setBackgroundResource(R.drawable.image_b_sel);
					video_button.setBackgroundResource(R.drawable.videos);
					audio_button.setBackgroundResource(R.drawable.aodios);

					image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					count_text_gallery.setVisibility(View.VISIBLE);



				} else if (v == video_button) {
					audio_layout.setVisibility(View.GONE);
					MEDIA_DATA = "VIDEO";
					THUMB_TYPE = "Video";
					image_button.setBackgroundResource(R.drawable.images);
					video_button.setBackgroundResource(R.drawable.video_b_sel);
					audio_button.setBackgroundResource(R.drawable.aodios);
					image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					count_text_gallery.setVisibility(View.VISIBLE);



				} else if (v == audio_button) {
					audio_layout.setVisibility(View.VISIBLE);
					MEDIA_DATA = "AUDIO";
					image_button.setBackgroundResource(R.drawable.images);
					video_button.setBackgroundResource(R.drawable.videos);
					audio_button.setBackgroundResource(R.drawable.audio_w_page);
					image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					count_text_gallery.setVisibility(View.GONE);



				}
				break;
			case MotionEvent.ACTION_UP:
				selectallprompt = false;

				launchRingDialog("load", false);

				break;
			case MotionEvent.ACTION_CANCEL:
			default:
				break;
			}

			Utility.hideKeyBoard(getActivity(), v);

			return false;
		}
	};
	
	/**
	 * Ignores AUDIO, refuses while Utility.isHidingFromServices is set, and needs at least one
	 * selection and a non-empty list before unhiding.
	 */
	public View.OnClickListener unhide_button_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.out.println("HideGalleryData.onClick check click call 1");

			if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {

				if (!Utility.isHidingFromServices) {

					System.out.println("HideGalleryDataNewDocument.onClick check it call mian name " + mAdopterView.getSelected() + "\t\t" + mDataList.size() + "\t\t" + NORMAL_HIDE_DATA);

					
						if (mAdopterView.getSelected() > 0 && mDataList.size() > 0) {
							unhideDataWithScan();
						} else {
							Toast.makeText(getActivity(), getResources().getString(R.string.select_some_data), Toast.LENGTH_SHORT).show();
						}
					

				} else {
					Toast.makeText(getActivity(), getResources().getString(R.string.hiding_inprogress), Toast.LENGTH_LONG).show();
				}
			} 
			Utility.hideKeyBoard(getActivity(), v);
		}
	};
	
	/**
	 * Empty-view add button: clears a stale scan flag, opens DocumentLoaderActivity with the
	 * current type and finishes the host.
	 */
	View.OnClickListener addButtonclick = new View.OnClickListener() {
		public void onClick(View v) {
			if (GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING && !Utility.isMediaScannerScanning(getActivity().getContentResolver())) {
				GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
			}
			Intent intent = new Intent(getActivity(), DocumentLoaderActivity.class);
			intent.putExtra("mediaType", MEDIA_DATA);
			startActivity(intent);
			getActivity().finish();
		}
	};
		
	/**
	 * With more than pagesize rows and no page chosen yet, the first click opens the page prompt
	 * instead of ticking. Otherwise every flag follows the box: 30 rows ticked give "30/30" and
	 * selected1 30. A null chkStatus (nothing loaded) unticks the box and shows a toast.
	 */
	View.OnClickListener selectAll = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!selectallprompt && hiddenData.size() > pagesize) {
				showSpecialCheckBoxPrompt();

			} else {

				CheckBox chk = (CheckBox) v;

				if (chkStatus != null) {
					if (chk.isChecked()) {

						for (int i = 0; i < chkStatus.length; i++) {
							chkStatus[i] = true;
						}
						// count_text_gallery divides by the database row count, while count_text
						// divides by the loaded row count.
						count_text_gallery.setText(mDataList.size() + "/" + hiddenData.size());
						count_text.setText(mDataList.size() + "/" + mDataList.size());
						selected1 = mDataList.size();

					} else {

						for (int i = 0; i < chkStatus.length; i++) {
							chkStatus[i] = false;
						}
						count_text_gallery.setText("0/" + hiddenData.size());
						count_text.setText("0/" + mDataList.size());
						selected1 = 0;
					}
					if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
						mAdopterView.notifyDataSetChanged();
					}

				} else {
					chk.setChecked(false);
					Toast.makeText(getActivity(), getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
				}

			}

		}
	};

	/**
	 * Footer-driven page load: the worker only trims FILE_NAME_LIST2 back to the band marker. The
	 * main thread then copies old check flags into an array sized to mDataList, so old [T, F, T]
	 * with 5 rows becomes [T, F, T, F, F] with a count of 2. It needs chkStatus to be non-null.
	 */
	private class LoadNextPage extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			footerView.setVisibility(View.VISIBLE);

			System.out.println("=====LoadNextPage===");
			loading = true;
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				
				removeBandFromList();

			} catch (Exception e) {
				Log.e("AbstractListActivity", e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			footerView.setVisibility(View.GONE);
			if (mDataList != null && mDataList.size() > 0) {
				No_data.setVisibility(View.GONE);

				((NewGalleryLoaderActivity_Doc) getActivity()).media_button.setVisibility(View.VISIBLE);
				mgGridView.setVisibility(View.VISIBLE);
				int count = 0;
				boolean[] chkStatus2 = new boolean[chkStatus.length];
				boolean[] chkStatus3 = chkStatus;
				chkStatus = new boolean[mDataList.size()];
				if (chkStatus3 != null) {

					// Flags past the new size throw inside the try and are dropped, so a shorter
					// list keeps only its leading flags.
					for (int i = 0; i < chkStatus3.length; i++) {
						try {

							if (chkStatus3[i]) {
								chkStatus[i] = true;
								count = count + 1;

							}
						} catch (Exception e) {

						}
					}
				}
				

				mAdopterView.setCheckStatus(chkStatus);
				mAdopterView.setListItem(mDataList);
				mAdopterView.setMediaType(MEDIA_DATA);

				count_text_gallery.setText(count + "/" + hiddenData.size());

			} else {
				count_text_gallery.setText("0/" + 0);

				if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
					if (NORMAL_HIDE_DATA) {
						text.setText(R.string.no_image_text);

					} else {
						text.setText(getActivity().getResources().getString(R.string.hide_from_gallery_encrypt));
					}
				} else {
					if (NORMAL_HIDE_DATA) {
						text.setText(R.string.no_video_text);

					} else {
						text.setText(getActivity().getResources().getString(R.string.hide_from_gallery_encrypt_video));
					}
				}
				
				mgGridView.setVisibility(View.GONE);
				No_data.setVisibility(View.VISIBLE);

				System.out.println("HideGalleryDataNew.refereshData check data media button call 12");
				((NewGalleryLoaderActivity_Doc) getActivity()).media_button.setVisibility(View.GONE);

			}

			// Both select-all boxes are cleared after a page load, even when flags were carried
			// over.
			mAdopterView.notifyDataSetChanged();

			select_all.setChecked(false);
			audio_select_all.setChecked(false);

			loading = false;
			super.onPostExecute(result);
		}

	}
	
	/**
	 * Moves each ticked row into encryption on the worker thread; progress advances only for
	 * IMAGE. onPostExecute clears the lists, dismisses the dialog and shows the result prompt,
	 * whose OK or cancel triggers the reload.
	 */
	class HideNormalToInasene extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... arg0) {
			int selected = 0;
			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i]) {

					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
						myprogress.setProgress(selected);
						selected = selected + 1;
						HideMediaNormalToInsene(i, "encryption", MEDIA_DATA);
					} else {
						HideMediaNormalToInsene(i, "encryption", MEDIA_DATA);
					}
				}
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			myprogress = new ProgressDialog(getActivity());
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);
			myprogress.show();
			myprogress.setMax(MAX);

		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			cleanup();
			Utills.INIT_START_INDEX(0);

			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
			myprogress.setProgress(0);
			myprogress.dismiss();
			myprogress = null;

			action = "unhide1";
			
			NormalToEncryptPrompt(MAX);

			MAX = 0;

		}

	}
	
	/**
	 * Unhides on the worker thread, then asks for a media scan. Micromax and KitKat devices scan
	 * the collected AppConstent.FILESTOSCAN paths; other devices broadcast ACTION_MEDIA_MOUNTED
	 * for the internal card. The collected list is emptied only later, by the "scan" reload.
	 */
	class Unhide extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... arg0) {

			unhideData();
			System.out.println("HideGalleryData.onClick check click call 5");
			
			if (AppConstent.ISMICROMAX || AppConstent.IS_KITKAT) {
				Utility.scanFileForMicromax(getActivity(), AppConstent.FILESTOSCAN);
			}else {
				getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("HideGalleryData.onClick check click call 6");

			myprogress = new ProgressDialog(getActivity());
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);
			myprogress.show();
			// The maximum is set only for IMAGE or AUDIO; for other MEDIA_DATA values the dialog
			// keeps its default maximum.
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE") || MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
				myprogress.setMax(MAX);
			}

		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			try {
				System.out.println("Unhide.onPostExecute check data size pre " + mDataList.size());
				System.out.println("Unhide.onPostExecute check data size pre after" + mDataList.size());

				// The lists are cleared before the prompt, and the list stays empty until the
				// prompt's reload runs.
				Utills.INIT_START_INDEX(0);
				cleanup();
				myprogress.setProgress(0);
				myprogress.dismiss();
				myprogress = null;

				AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
				action = "unhide1";
				
				hidePrompt(MAX);

				MAX = 0;
				
			} catch (Exception e) {
				Utility.printDevMode(e);
			}

		}

	}

	
	/**
	 * Number of pages, rounded up: 120 rows at 50 per page gives 2 remainder 20, so 3; exactly 100
	 * gives 2.
	 */
	private int setPage(int mediaSize, int pagesize) {
		int div = mediaSize / pagesize;
		int rem = mediaSize % pagesize;
		if (rem > 0) {
			return div + 1;
		} else
			return div;
	}

	/**
	 * End index of the page, clamped to the row count: page 2 with 120 rows gives min(150, 120) =
	 * 120.
	 */
	private int setSelectedBundle(int page) {
		int setPageCount = page + 1;
		int pageCount = setPageCount * pagesize;
		if (pageCount > hiddenData.size()) {
			pageCount = hiddenData.size();
		}
		return pageCount;
	}

	/**
	 * First index of the page: page 1 gives 50.
	 */
	private int setIntialpos(int page) {
		return page * pagesize;
	}
	/**
	 * Size of the chosen page: page 0 of 120 rows gives 50, page 2 gives 20.
	 */
	private int getSelectedCount() {
		return setSelectedBundle(index) - setIntialpos(index);

	}
	/**
	 * selectallprompt is set as soon as the prompt shows, so refereshData keeps the page
	 * selection. Picking a page stores its index and reloads; closing or cancelling clears the
	 * mode and unticks the box.
	 */
	private void showSpecialCheckBoxPrompt() {
		
		int page = setPage(hiddenData.size(), pagesize);
		final SpecialSelectAll custom = new SpecialSelectAll(getActivity(), R.style.ThemeWithCorners, page, hiddenData.size());
		custom.show();
		selectallprompt = true;
		custom.setlistResult(new SpecialSelectAll.Listclickresult() {
			@Override
			public void finish(int index) {
				HideGalleryDataNewDocument.this.index = index;
				loading = false;
				launchRingDialog("load", false);
				custom.dismiss();
			}

			@Override
			public void close(String result) {
				if (result.equalsIgnoreCase("close")) {
					selectallprompt = false;
					custom.dismiss();
					select_all.setChecked(false);
				}
			}

		});
		custom.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				selectallprompt = false;
				select_all.setChecked(false);
			}
		});
	}
	/**
	 * Opens the password page only when MainMenu.ask_password2 is set and Lockservice agrees.
	 */
	public void checkPasswordPage() {
		if (MainMenu.ask_password2) {
			boolean open = new Lockservice().show_password_dialog(getActivity().getApplicationContext());
			if (open == true) {
				Intent intent = new Intent(getActivity().getApplicationContext(), V2_Password_Page_New.class);
				startActivity(intent);
			}
		}
	}

	/**
	 * Central reload. It must be called on a thread with a Looper (the main thread), because the
	 * Handler made here posts refereshData back to that thread. "load" waits 1 s and "scan" first
	 * empties AppConstent.FILESTOSCAN and waits 0.5 s; both then run loadDataList on a new thread.
	 * Any other viewType only refreshes.
	 */
	private void launchRingDialog(final String viewType, final boolean fragmentCall) {
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 1"+ MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);

		if (myprogress != null) {
			if (myprogress.isShowing())
				myprogress.dismiss();
		}
		final Handler handler = new Handler();
		String loadingdata = getResources().getString(R.string.loading_data);
		if (viewType.equalsIgnoreCase("scan")) {
			loadingdata = getResources().getString(R.string.hider_scan_media);
		}
		// With fragmentCall true no new ring dialog is built or shown; the worker still dismisses
		// whatever ringProgressDialog last referred to.
		if (!fragmentCall) {
			System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 2"+ MEDIA_DATA + "\t\t" + NORMAL_HIDE_DATA);

			System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 1"+ setMediaDialog + "\t\t" + setMediaDialog.equalsIgnoreCase("Updating your Gallery!"));
			// The static marker gives a one-time type-99 dialog after an unhide prompt and is
			// reset straight away, so later loads use type 20.
			if (setMediaDialog != null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")) {
				ringProgressDialog = new CustomView(getActivity(), R.style.ThemeWithProgress, 99, "", true);
				setMediaDialog = "NA";

			} else {

				ringProgressDialog = new CustomView(getActivity(), R.style.ThemeWithProgress, 20, "", true);

			}
			System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 1");
			ringProgressDialog.setCancelable(true);
			ringProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {

					System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 3");
					// The worker started below loads the list and posts refereshData itself.
				}
			});
			ringProgressDialog.show();
		}
		System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 2");
		new Thread(new Runnable() {
			public void run() {
				System.out.println("HideGalleryDataNewDocument.run check result main   sssss"+ viewType);

				if (viewType.equalsIgnoreCase("load")) {
					if (AppConstent.ISMICROMAX) {
						Utility.deleteMicromaxFiolder();
					}

					try {
						Thread.sleep(1000);
					} catch (Exception e) {
						Utility.printDevMode(e);
					}
					System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 5");
					loadDataList();

				} else if (viewType.equalsIgnoreCase("scan")) {
					try {

						AppConstent.FILESTOSCAN.clear();

						try {
						
							Thread.sleep(500);
							
						} catch (Exception e) {
							Utility.printDevMode(e);
						}
						
						loadDataList();
					} catch (Exception e) {

					}
				}
				// refereshData is queued before the dismiss below, so the dialog may close before
				// the UI refresh runs.
				handler.post(new Runnable() {
					public void run() {
						System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 6"+ ringProgressDialog.isShowing());

						refereshData();

					}
				});
				System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 6 yyy"+ ringProgressDialog.isShowing());

				ringProgressDialog.dismiss();

			}
		}).start();
		System.out.println("HideGalleryDataNewDocument.launchRingDialog check data call mian wwqq 4");

	}

	/**
	 * Opens HighTechHelp with helpMode 5, clears MainMenu's flag first, then closes the popup.
	 */
	public void onClickInfoPage(View view) {
		AppAnalytics.sendSingleLogEvent(getActivity(), "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
		Intent intent = new Intent(getActivity(), HighTechHelp.class);
		intent.putExtra("helpMode", 5);
		MainMenu.setFalse(" hidegallerydata : onclickinfopage");
		startActivity(intent);
		if (menuoption != null) {
			menuoption.dismiss();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Unregisters mReceiver only when sendBroadCast has assigned it.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (mReceiver != null) {
			getActivity().unregisterReceiver(mReceiver);
		}
	}

	/**
	 * Clears the lists on a background thread, stops thumbnail loading, deletes temporary files,
	 * closes the database handle and stops the lock service.
	 */
	@Override
	public void onLowMemory() {
		new Thread(new Runnable() {
			public void run() {
				cleanup();
			}
		}).start();
		thumbNailLoder.stopThread();
		deleteTempData();
		dbh.close();
		System.gc();
		AppServiceHandler.stopLockService2(getActivity());

		super.onLowMemory();
	}

	/**
	 * Scanner callback: reloads with fragmentCall true, so no new ring dialog appears.
	 */
	@Override
	public void ScanStatus() {
		cheackScanStatus(true);
	}

	public void cheackScanStatus(boolean load) {
		launchRingDialog("load", load);
	}

	/**
	 * Fills FILE_NAME_LIST3 from the scanned list for IMAGE or VIDEO in the current mode; other
	 * types leave it unchanged.
	 */
	private void loadScannedData(String type) {
		if (type.equalsIgnoreCase("IMAGE")) {

			if (NORMAL_HIDE_DATA)
				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(getActivity(), AppConstantsNew.NORMAL_IMAGE);
			else
				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(getActivity(), AppConstantsNew.ENCRYPT_IMAGE);
		} else if (type.equalsIgnoreCase("VIDEO")) {
			if (NORMAL_HIDE_DATA)
				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(getActivity(), AppConstantsNew.NORMAL_VIDEO);
			else
				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(getActivity(), AppConstantsNew.ENCRYPT_VIDEO);
		}
	}

	/**
	 * Builds mediaFolder3 from the scanned directory for IMAGE (true flag) or VIDEO (false flag)
	 * in the current mode, passing FILE_NAME_LIST2 and the start position. Errors are logged and
	 * leave mediaFolder3 as it was.
	 */
	private void loadScannedData2(String type, int from) {

		System.out.println("HideGalleryData.loadScannedData2 check call show 1");
		try {
			if (type.equalsIgnoreCase("IMAGE")) {
				System.out.println("HideGalleryData.loadScannedData2 check call show 1a" + mediaFolder3.size());
				if (NORMAL_HIDE_DATA) {
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abb" + mediaFolder3.size());

					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, true, FILE_NAME_LIST2, from, AppConstantsNew.NORMAL_IMAGE);
				} else {
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abccc");
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, true, FILE_NAME_LIST2, from, AppConstantsNew.ENCRYPT_IMAGE);
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abccc " + mediaFolder3.size());

				}
			}

			else if (type.equalsIgnoreCase("VIDEO")) {
				System.out.println("HideGalleryData.loadScannedData2 check call show 1ab" + mediaFolder3.size());

				if (NORMAL_HIDE_DATA)
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, false, FILE_NAME_LIST2, from, AppConstantsNew.NORMAL_VIDEO);
				else
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, false, FILE_NAME_LIST2, from, AppConstantsNew.ENCRYPT_VIDEO);
			}
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}
	

	/**
	 * Empties every shared list except FILE_NAME_LIST4, each in its own try, so one failure does
	 * not stop the rest. Clearing mDataList also empties gallerydata, since they are one object.
	 * It is called before reloads, after each task, and on background threads from onDestroy and
	 * onLowMemory.
	 */
	private void cleanup() {
		refreshLists();
		try {
			if (hiddenData != null && hiddenData.size() > 0)
				hiddenData.clear();
		} catch (Exception e) {

		}
		try {
			if (mDataList != null && mDataList.size() > 0)
				mDataList.clear();
		} catch (Exception e) {

		}
		try {
			if (mDataList2 != null && mDataList2.size() > 0)
				mDataList2.clear();
		} catch (Exception e) {

		}
		try {
			if (mediaFolder3 != null && mediaFolder3.size() > 0)
				mediaFolder3.clear();
		} catch (Exception e) {

		}

		try {
			if (FILE_NAME_LIST2 != null && FILE_NAME_LIST2.size() > 0)
				FILE_NAME_LIST2.clear();
		} catch (Exception e) {

		}

		try {
			if (FILE_NAME_LIST3 != null && FILE_NAME_LIST3.size() > 0)
				FILE_NAME_LIST3.clear();
		} catch (Exception e) {

		}

	}

}
