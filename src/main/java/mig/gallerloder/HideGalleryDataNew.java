/*
 * Lists media the app has hidden, either images or videos, in one of two modes: normal-hidden,
 * where names are tracked in a ".mig" form, or encrypted. From the list the user can open, unhide,
 * delete or move items into encryption. A load runs on a worker thread from launchRingDialog:
 * loadDataList calls getHideGalleryData, which reads database rows, drops rows whose files are
 * gone, appends entries the scanner found and fills mDataList. refereshData is then posted to the
 * main thread to sort the list and bind the grid adapter. Selection lives in chkStatus, indexed
 * like mDataList, with the counters selected1 and MAX. The AsyncTask classes act on each ticked
 * position, clear the lists and show a prompt whose dismissal reloads with "scan". FILE_NAME_LIST2
 * is static and shared by every instance.
 */
package mig.gallerloder;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.analytics.AppAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mig.AppConstantsNew;
import mig.Utility.CustomView;
import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.HighTechHelp;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.galleryv2.NewGalleryLoaderActivity;
import mig.datahandler.DBHandler2;
import mig.guestzone.GuestDisableDialog;
import mig.myprogress.Row;
import mig.recovery.Recovery;
import mig.scanner.ScanCompleteBroadcast;
import mig.scanner.ScanDirectory2;
import mig.scanner.Utills;

public class HideGalleryDataNew extends Fragment implements ScanCompleteBroadcast.DataScannerListener{

	//Variables
	public String MEDIA_DATA = "IMAGE";
	/**
	 * True selects normal-hidden rows and the ".mig" name form, false selects encrypted rows. It
	 * is taken from the arguments first and then replaced by the activity's own NORMAL_HIDE_DATA
	 * in onCreateLoading.
	 */
	public boolean NORMAL_HIDE_DATA = true;
	private static boolean ISCHECKALLFILE = true;
	/**
	 * Passed to the thumbnail loader in refereshData; it follows MEDIA_DATA as "Image", "Video" or
	 * "Audio".
	 */
	private String THUMB_TYPE = "Image";
	private ImageView no_data_add_button;
	private ImageButton media_button;
	/**
	 * Tab index from the "pos" argument; callButton shows photos for 0 and videos for any other
	 * value.
	 */
	private int positionTab;
	private TextView text_selectall;

	//Object
	private View view;
	private Button image_button, video_button, audio_button;
	private GridView mgGridView;
	/**
	 * The list bound to the grid. A position in it is also the index into chkStatus and the
	 * position passed to the per-item unhide and delete methods. Positions below hiddenData.size()
	 * are database rows; higher positions are scanner-only entries appended from mediaFolder3, and
	 * the per-item methods branch on exactly this test.
	 */
	private List<MediaData> mDataList;
	private ThumbNailLoder thumbNailLoder;
	private AdopterView mAdopterView;
	/**
	 * True while the paged select-all dialog is in effect. refereshData then ticks only the chosen
	 * page and keeps selection mode on instead of resetting it.
	 */
	private boolean selectallprompt;
	private Button hide_unhide_text, change_storage_location;
	private Button do_mediaScanning;
	private LinearLayout audio_layout, normal_to_insane, No_data,file_folder_layout;
	private CheckBox audio_select_all;
	private TextView count_text,image_text, audio_text, video_text,select_all_text, count_text_gallery;
	TextView text;
	/**
	 * Selection mode flag; once a long click sets it, short taps toggle ticks instead of opening
	 * the file.
	 */
	private boolean islongclick;
	/**
	 * "unhide1" is the idle value; the tasks are launched with "unhide" and restore "unhide1" when
	 * done, and onResume clears isplay only in the idle state.
	 */
	private String action = "unhide1",TabType;
	private CustomView ringProgressDialog;
	CustomView progress1 = null;
	private ProgressDialog myprogress = null;
	DesEncrypter encrypter;
	private DBHandler2 dbh;
	/**
	 * The database rows that survived pruning for the current type and mode. Its size is the
	 * denominator in every counter and the boundary between database items and scanner items in
	 * mDataList.
	 */
	List<Row> hiddenData = new ArrayList<Row>();
	private List<MediaData> mDataList2;
	private static final String SECTION_TYPE = "Hide";
	protected RelativeLayout footerView;
	boolean isplay;
	/**
	 * Items per page for the paged select-all; selectAll opens the page chooser when there are
	 * more rows than this.
	 */
	int pagesize = 50;
	/**
	 * Number of ticked items shown in the counters; the click handlers raise and lower it one tick
	 * at a time.
	 */
	int selected1 = 0;
	/**
	 * True while LoadNextPage runs; load only reports the bottom as reached while it is false, and
	 * the fetch methods return null when passed true.
	 */
	boolean loading = false;
	/**
	 * When true, loadDataList appends the band marker to FILE_NAME_LIST2 and removeBandFromList
	 * returns at once. It is also passed to the paged database fetch and decides how OLD_ROW_ID is
	 * tracked in getHideGalleryData2.
	 */
	private boolean SWIPE_DOWN = true;
	private boolean IS_SWIPE_DOWN_CLICKED = false;
	/**
	 * Entries built by ScanDirectory2 for files the scanner found; getHideGalleryData copies them
	 * after the database entries and then clears this list.
	 */
	ArrayList<MediaData> mediaFolder3 = new ArrayList<MediaData>();
	/**
	 * Map from file name to path, read from the scanned list for the current type and mode. It
	 * answers whether a row's file still exists and supplies the fallback path when unhiding or
	 * deleting.
	 */
	Map<String,String> FILE_NAME_LIST3 = new HashMap<String,String>();
	/**
	 * Static, so every instance shares it. It holds names already listed, in ".mig" form in normal
	 * mode; rows whose name is in it are skipped in getHideGalleryData2, and it is passed to
	 * ScanDirectory2.
	 */
	public  static ArrayList<String> FILE_NAME_LIST2 = new ArrayList<String>();
	/**
	 * Names handled by the last unhide or delete run; onPostExecute hands it to
	 * Utills.updateScannedList, and the next loadDataList clears it.
	 */
	ArrayList<String> FILE_NAME_LIST4 = new ArrayList<String>();
	Map<String, String> stringMap = new HashMap<String, String>();
	List<MediaData> gallerydata = new ArrayList<MediaData>();
	/**
	 * Paths of preview files made by play and playNormalMode; each path is produced once, and
	 * deleteTempData removes them all.
	 */
	ArrayList<String> tempFiles = new ArrayList<String>();
	/**
	 * Built on a worker thread by play or playNormalMode and started by handler on the main
	 * thread; null means there is nothing to open.
	 */
	Intent playIntent = null;
	DataHandler dataHandler;
	/**
	 * Static. "Updating your Gallery!" is set by the unhide and delete prompts, which makes the
	 * next launchRingDialog use progress view 99. launchRingDialog then resets it to "NA", as does
	 * onDestroy.
	 */
	private static String setMediaDialog = "NA";
	private CustomView customMenu2;
	PopupWindow menuoption;
	private CustomView customMenu1;

	/**
	 * One tick per mDataList position. It is reallocated to mDataList's size in refereshData and
	 * by the back key. It is null before the first bind, which selectAll reports as no data.
	 */
	boolean[] chkStatus;
	GuestDisableDialog dialog;
	BroadcastReceiver mReceiver;

	View base_galary_tab;
	int i = 0;
	/**
	 * Progress counter advanced by DeleteUnhideData and unhideData.
	 */
	int selected = 0;
	/**
	 * Number of selected items captured before a task starts; it becomes the progress maximum and
	 * the count in the closing prompt, then is reset to 0.
	 */
	int MAX = 0;
	
	/**
	 * Builds the view and reads tab, mode and media type from the arguments, then calls
	 * onCreateLoading. That call overwrites mode and media type from the activity and binds every
	 * view through init. text_selectall is wired before callButton because callButton hides and
	 * relabels it. The receiver for mount and scanner broadcasts is registered on a posted
	 * runnable, so it runs after this method returns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.gallery_dataads, null);
		positionTab=  getArguments().getInt("pos");
		NORMAL_HIDE_DATA =  getArguments().getBoolean("hiddendata");
		MEDIA_DATA =  getArguments().getString("media_type");
		
		media_button = (ImageButton)view.findViewById(R.id.media_button);
		new Lockservice().setAppIsRunning(true);
		AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
		ISCHECKALLFILE = true;
		// Restarts the scanner-backed listing from the first item.
		Utills.INIT_START_INDEX(0);
		dataHandler = new DataHandler(getActivity());
		onCreateLoading(view);
		// Passes this fragment, which implements DataScannerListener, to ScanCompleteBroadcast;
		// ScanStatus below is the callback, and it reloads the list.
		new ScanCompleteBroadcast().setContext(this);
		text_selectall = (TextView) view.findViewById(R.id.text_selectall);
		text_selectall.setOnClickListener(selectAll);
		System.out.println("HideGalleryDataNew.onCreateView check value call main hidden sss "+NORMAL_HIDE_DATA+"\t\t"+MEDIA_DATA+"\t\t"+positionTab);
		// The filter covers media-mounted and media-scanner start and finish broadcasts for file:
		// URIs; any exception during registration is ignored.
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

		callButton();
		return view;
	}
	/**
	 * Hides the no-data view, resets the select-all label, then loads photos for tab 0 and videos
	 * otherwise. Both paths clear the lists and start a background load. onActivityResult and the
	 * mode tabs call it again to reload.
	 */
	public void callButton() {

		try {
			if(No_data != null){
				No_data.setVisibility(View. GONE);
			}
			text_selectall.setVisibility(View. GONE);
			text_selectall.setText("Select all");
			if (positionTab == 0) {
				show_Photos(null);
			} else {
				show_Videos(null);
			}

		} catch (Exception e) {
			Utility.printDevMode(e);
		}

	}
	/**
	 * Opens the recovery screen, closes the popup menu if one is showing and logs the click.
	 */
	public void onClickDatarecoveryLayout(View v){
		startActivity(new Intent(getActivity(),Recovery.class));
		if(menuoption!=null)
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Data Recovery");
	}
	
	/**
	 * Precondition: the host must be a NewGalleryLoaderActivity whose intent carries extras with a
	 * "mediaType" string; otherwise the cast or the equalsIgnoreCase call throws. init must run
	 * here before the grid listeners, because they write to views it binds.
	 */
	private void onCreateLoading(View view) {

		System.out.println("HideGalleryDataNew.onCreateLoading check mode type main "+getActivity().getIntent().getExtras().getBoolean("Mode_Type"));
		System.out.println("HideGalleryDataNew.onCreateLoading check mode type main "+getActivity().getIntent().getExtras().getString("mediaType"));
		NORMAL_HIDE_DATA = ((NewGalleryLoaderActivity)getActivity()).NORMAL_HIDE_DATA;
		MEDIA_DATA = getActivity().getIntent().getExtras().getString("mediaType");
		// Any media type other than IMAGE or VIDEO keeps the previous THUMB_TYPE.
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
			THUMB_TYPE = "Image";
		else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
			THUMB_TYPE = "Video";
		init(view);
		dbh = new DBHandler2(getActivity());
		System.out.println("Hello inside internal");
		encrypter = new DesEncrypter();
		mgGridView = (GridView) view.findViewById(R.id.gridView1);
		thumbNailLoder = new ThumbNailLoder(getActivity());
		mAdopterView = new AdopterView(getActivity());
		// A short tap toggles the item's tick in selection mode; otherwise it opens the item.
		// Normal mode copies the ".mig" file to a preview path, and encrypted mode decrypts it
		// there first.
		mgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View parrent, int position, long id) {
				System.out.println("HideGalleryDataNew.onItemClick click item grid main 1");
				loading = false;
				if (islongclick) {

					System.out.println("HideGalleryDataNew.onItemClick click item grid main 1 main");
					AdopterView.ViewHolder tag = (AdopterView.ViewHolder) parrent.getTag();
					if (!tag.chk.isChecked()) {
						selected1++;
						tag.chk.setChecked(true);
						chkStatus[position] = true;
						tag.main_layout_select.setVisibility(View.VISIBLE);
					} else {
						selected1--;
						tag.chk.setChecked(false);
						chkStatus[position] = false;

						Utility.getDrawableTheme(text_selectall, getResources()
								.getColor(R.color.theme_color));

						tag.main_layout_select.setVisibility(View.GONE);

					}
					// The label turns to the "all selected" colour once the ticks reach the row
					// count; with 3 rows, ticking the third makes selected1 3 and the label
					// changes.
					if (selected1 >= hiddenData.size()) {
						Utility.getDrawableTheme(text_selectall, getResources()
								.getColor(R.color.colorlist_start));
					}
					count_text_gallery.setText(selected1 + "/" + hiddenData.size());

				} else {
					System.out.println("HideGalleryDataNew.onItemClick click item grid main 2");
					if (NORMAL_HIDE_DATA) {
						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
							playNormalMode(position, AppConstent.NORMAL_IMAGE_FILE_PATH);
						else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) 
							playNormalMode(position,AppConstent.NORMAL_VIDEO_FILE_PATH);
					} else {
						System.out.println("HideGalleryDataNew.onItemClick click item grid main 3");
						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
							play(position, AppConstent.ENCRYPT_IMAGE_PATH);
						else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) 
							play(position, AppConstent.ENCRYPT_VIDEO_PATH);
					}

				}

			}
		});

		// A long click starts selection mode. It toggles the pressed item, sets islongclick, tells
		// the adapter and redraws, and asks the activity to show the action bar; only normal mode
		// also shows the select-all label. Returning true keeps the press from also arriving as a
		// short tap.
		mgGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					System.out.println("HideGalleryDataNew.onItemLongClick call long click main ");
					AdopterView.ViewHolder tag = (AdopterView.ViewHolder) view.getTag();
					if (!tag.chk.isChecked()) {
						selected1++;
						tag.chk.setChecked(true);
						chkStatus[position] = true;
						tag.main_layout_select.setVisibility(View.VISIBLE);

					} else {
						selected1--;
						tag.chk.setChecked(false);
						chkStatus[position] = false;

						Utility.getDrawableTheme(text_selectall, getResources()
								.getColor(R.color.theme_color));

						tag.main_layout_select.setVisibility(View.GONE);
					}

					islongclick = true;
					mAdopterView.setLongClick(true);
					mAdopterView.notifyDataSetChanged();
					System.out.println("HideGalleryDataNew.onItemLongClick call long click main eeee2");
					if(NORMAL_HIDE_DATA){
						text_selectall.setVisibility(View.VISIBLE);
						System.out.println("HideGalleryDataNew.onItemLongClick call long click main eeee3");
						((NewGalleryLoaderActivity) getActivity()).setHideViewVisible(true,NORMAL_HIDE_DATA);
					}else{
						System.out.println("HideGalleryDataNew.onItemLongClick call long click main eeee4");
						((NewGalleryLoaderActivity) getActivity()).setHideViewVisible(true,NORMAL_HIDE_DATA);
					}
					count_text_gallery.setText(selected1 + "/" + hiddenData.size());
					
					System.out.println("HideGalleryDataNew.onItemLongClick call long click main eeee1");

				} catch (Exception e) {

					Utility.printDevMode(e);
				}
				return true;
			}
		});

	}
	/**
	 * Walks FILE_NAME_LIST2 from the end and removes every entry up to and including the last band
	 * marker, so names added after the marker go and earlier ones stay. Example: [a, b, BAND, c,
	 * d] becomes [a, b]. With no marker the whole list is emptied, and nothing happens when
	 * SWIPE_DOWN is true or the list is empty.
	 */
	private void removeBandFromList(){

		if ((FILE_NAME_LIST2==null || (FILE_NAME_LIST2!=null && FILE_NAME_LIST2.size()<=0)) || SWIPE_DOWN)
			return;

		for(int i=FILE_NAME_LIST2.size()-1; i>=0; i--){
			if(FILE_NAME_LIST2.get(i).equalsIgnoreCase(AppConstantsNew.BAND_FOR_CRYPTOGRAPHY)){
				FILE_NAME_LIST2.remove(i);
				break;
			}

			FILE_NAME_LIST2.remove(i);
		}
	}

	/**
	 * Empties mediaFolder3 so scanner entries from an earlier pass are not appended twice.
	 */
	private void refreshLists(){
		try{
			if(mediaFolder3!=null && mediaFolder3.size()>0){
				mediaFolder3.clear();
			}
		}catch(Exception e){

		}
	}

	/**
	 * Runs on a worker thread. It clears the per-load lists, pushes the band marker in swipe-down
	 * mode and rebuilds mDataList from getHideGalleryData. mDataList is only replaced when the
	 * result has items; callers run cleanup first, so an empty result leaves it empty.
	 */
	private void loadDataList() {
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 3"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);

		refreshLists();

		if(SWIPE_DOWN && FILE_NAME_LIST2!=null){
			FILE_NAME_LIST2.add(AppConstantsNew.BAND_FOR_CRYPTOGRAPHY);
		}

		if (hiddenData != null && hiddenData.size() > 0) {
			hiddenData.clear();
		}

		if (mDataList2 != null && mDataList2.size() > 0) {
			mDataList2.clear();
		}

		if (FILE_NAME_LIST4 != null && FILE_NAME_LIST4.size() > 0) {
			FILE_NAME_LIST4.clear();
		}

		try{
			if(FILE_NAME_LIST3!=null && FILE_NAME_LIST3.size()>0)
				FILE_NAME_LIST3.clear();
		}catch(Exception hiddenFiles){

		}


		mDataList2 = getHideGalleryData(MEDIA_DATA, false);
		System.out.println("HideGalleryData.refereshData check refresh data hidegallerydata aa dd\t\t"+mDataList2.size());
		if (mDataList2 != null && mDataList2.size() > 0) {
			System.out.println("===GP==Hello 00 getHideGalleryData hiddenData == "+mDataList2.size());
			if (mDataList == null)
				mDataList = new ArrayList<MediaData>();

			if (mDataList != null && mDataList.size() > 0) {
				mDataList.clear();
			}
			mDataList.addAll(mDataList2);

		}
	}
	/**
	 * Main-thread half of a load. Outside paged select-all it ends selection mode and clears
	 * ticks. For images and videos it sorts, allocates chkStatus to mDataList's size and binds the
	 * adapter with the thumbnail settings, or shows the no-data text when the list is empty. Audio
	 * skips both branches and only updates the counters, and any exception is printed and ignored.
	 */
	private void refereshData() {
		try {
			Utility.isHidingFromApp = false;
			if (!selectallprompt) {
				select_all_text.setVisibility(View.GONE);
				((NewGalleryLoaderActivity) getActivity()).setHideViewVisible(false,NORMAL_HIDE_DATA);
				Utility.getDrawableTheme(text_selectall, getResources()
						.getColor(R.color.theme_color));
				audio_select_all.setChecked(false);
				selected1=0;	
				islongclick = false;
			}

			mAdopterView.setLongClick(islongclick);
			thumbNailLoder.clearCache();
			if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
				if (mDataList != null && mDataList.size() > 0) {
					// Need to sort the entire List on date basis

					Collections.sort(mDataList, new Comparator<MediaData>() {
						// Orders by the date strings compared as text, largest first; the sort
						// runs inside the outer try.
						public int compare(MediaData o1, MediaData o2) {
							if (o1.getDate() != null && o2.getDate() != null) {
								// descending order

								if (o1.getDate().compareTo(o1.getDate()) != 0) {
									return o2.getDate().compareTo(o1.getDate());
								} else {
									return o2.getDate().compareTo(o1.getDate());

								}

							} else {
								// descending order
								return o2.getDate().compareTo(o1.getDate());

							}
						}
					});

					System.out.println("===GP===refereshData==2");
					No_data.setVisibility(View.GONE);
					media_button.setVisibility(View.VISIBLE);
					chkStatus = new boolean[mDataList.size()];
					mgGridView.setVisibility(View.VISIBLE);
					mAdopterView.setSpecialCheck(selectallprompt);
					mAdopterView.setCheckStatus(chkStatus);
					// Ticks the half-open range from setIntialpos to setSelectedBundle. Example:
					// index 1 with 120 rows ticks positions 50 to 99; with 80 rows it ticks 50 to
					// 79.
					for (int i = 0; selectallprompt && i < chkStatus.length; i++) chkStatus[i] = i >= setIntialpos(index) && i < setSelectedBundle(index);
					mAdopterView.setListItem(mDataList);
					thumbNailLoder.setThumbType(THUMB_TYPE);
					thumbNailLoder.setViewType("File View");
					thumbNailLoder.setDataBase(dbh);
					thumbNailLoder.setSection(SECTION_TYPE);
					mAdopterView.setThumbnail(thumbNailLoder);
					mAdopterView.setModeType(NORMAL_HIDE_DATA);
					mAdopterView.setMediaType(MEDIA_DATA);
					mgGridView.setAdapter(mAdopterView);

				} else {
					System.out.println("===GP===refereshData==3");
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
						if(NORMAL_HIDE_DATA){
							text.setText(R.string.no_image_text);
						}
						else
							text.setText(getResources().getString(R.string.hide_from_gallery_encrypt));
					} else {
						if(NORMAL_HIDE_DATA)
							text.setText(R.string.no_video_text);
						else{
							text.setText(getResources().getString(R.string.hide_from_gallery_encrypt_video));
						}
					}
					mgGridView.setVisibility(View.VISIBLE);
					No_data.setVisibility(View.VISIBLE);
					System.out.println("HideGalleryDataNew.refereshData check data media button call 1");
					media_button.setVisibility(View.GONE);
				}
			}
			// In paged select-all mode only the chosen page is ticked, and the counter shows its
			// size (see getSelectedCount).
			if (selectallprompt) {
				selected1=getSelectedCount();
			}
				count_text_gallery.setText(selected1 + "/" + hiddenData.size());
			count_text.setText(selected1 + "/" + hiddenData.size());

		} catch (Exception es) {
			System.out
			.println("Hello inside catch HideGalleryData.refereshData() "
					+ es);
		}
	}

	/**
	 * Paged fetch that passes SWIPE_DOWN to the database; it returns null while loading or for
	 * another type, and it also stores the result in hiddenData.
	 */
	private List<Row> fetchFilesFromDB(String type, boolean loading) {

		if (loading) {
			return null;
		}
		if (type.equalsIgnoreCase("IMAGE")) {
			if (NORMAL_HIDE_DATA)
				return hiddenData = dbh.fetchAllImageRows("normal",SWIPE_DOWN);
			else
				return hiddenData = dbh.fetchAllImageRows("encryption",SWIPE_DOWN);
		} else if (type.equalsIgnoreCase("VIDEO")) {
			if (NORMAL_HIDE_DATA)
				return hiddenData = dbh.fetchAllVideoRows("normal",SWIPE_DOWN);
			else
				return hiddenData = dbh.fetchAllVideoRows("encryption",SWIPE_DOWN);
		}
		return null;
	}
	
	/**
	 * Fetches every row for the type and mode, also stores them in hiddenData, and returns null
	 * while loading, for another type or on an exception.
	 */
	private List<Row> fetchFilesFromDB_chane(String type, boolean loading) {
		System.out.println("===GP==Hello inside fetchFilesFromDB ===="+SWIPE_DOWN+"===" + loading + "\t\t" + NORMAL_HIDE_DATA+"\t\t"+type);
		if (loading) {
			return null;
		}
		try {
			if (type.equalsIgnoreCase("IMAGE")) {
				if (NORMAL_HIDE_DATA)
					return hiddenData = dbh.fetchAllImageRowsAll("normal");
				else
					return hiddenData = dbh.fetchAllImageRowsAll("encryption");
			} else if (type.equalsIgnoreCase("VIDEO")) {
				if (NORMAL_HIDE_DATA)
					return hiddenData = dbh.fetchAllVideoRowsAll("normal");
				else
					return hiddenData = dbh.fetchAllVideoRowsAll("encryption");
			}
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
		return null;
	}


	/**
	 * Prunes hiddenData in place. For each row it parses Data, takes the name (in ".mig" form in
	 * normal mode) and removes the row if that name is already listed in FILE_NAME_LIST2. It also
	 * removes the row and deletes it from the database when neither the scanned map nor the hidden
	 * folder has the file. The i-- after each removal keeps the index on the row that slid into
	 * place. Example: "IMG_1.jpg" in normal mode is checked as "IMG_1.mig".
	 */
	private List<Row> getHideGalleryData2(String TYPE, boolean isLoading, List<Row> hiddenData){

		if(hiddenData==null)
			return null;

		try{

			for (int i = 0; i <hiddenData.size(); i++) {
				Row row = hiddenData.get(i);

				
				// In swipe-down mode OLD_ROW_ID ends on the last visited row; otherwise it is the
				// current first row's id. ROW_ID always ends on the last visited row.
				if(!SWIPE_DOWN)
					AppConstent.OLD_ROW_ID = hiddenData.get(0)._Id;
				else
					AppConstent.OLD_ROW_ID = row._Id;

				AppConstent.ROW_ID = row._Id;
				MediaData mediaData = new MediaData();
				if(TYPE.equalsIgnoreCase("IMAGE")){

					if(row!=null && row.Data!=null)
						setNameAndDateAndPathImage(row.Data, mediaData);
				}else if(TYPE.equalsIgnoreCase("VIDEO")){

					if(row!=null && row.Data!=null)
						setNameAndDateAndPathVideo(row.Data, mediaData);
				}

				String fileName = mediaData.getName();
				if(NORMAL_HIDE_DATA){
					fileName = Utility.stripExtension(fileName, ".") + ".mig";
				}

				// rows already listed are dropped from this pass
				if(FILE_NAME_LIST2!=null && FILE_NAME_LIST2.size()>0 && FILE_NAME_LIST2.contains(fileName)){
					hiddenData.remove(i);
					i--;
					continue;

				}

				// rows whose hidden file is gone are removed from the database
				if(!Utills.isDbFileExistInScannedData(FILE_NAME_LIST3, fileName) && !isHiddenFileExists(TYPE, fileName)){
					hiddenData.remove(i);
					i--;

					if (TYPE.equalsIgnoreCase("IMAGE")){

						dbh.deleteImageRow(row._Id,"HideGalleryData 1");
						
					}else if (TYPE.equalsIgnoreCase("VIDEO"))
						dbh.deleteVideoRow(row._Id);
				}


			}


			return hiddenData;

		}catch(Exception e){
			Utility.printDevMode(e);
		}
		return null;
	}

	/**
	 * Builds the grid list. It fetches all rows, loads the scanned name map and prunes the rows,
	 * then reverses them and turns each into a MediaData whose name is recorded in
	 * FILE_NAME_LIST2. The result is sorted by numeric date, and scanner entries are then built
	 * with the database count and appended. Scanner entries are only appended when at least one
	 * database entry exists. An exception returns whatever gallerydata already holds.
	 */
	private List<MediaData> getHideGalleryData(String TYPE, boolean isLoading) {

		try {

			if (gallerydata != null && gallerydata.size() > 0)
				gallerydata.clear();
			hiddenData = fetchFilesFromDB_chane(TYPE, isLoading);
			System.out.println("=======GP=="+"hiddenData "+hiddenData.size());
			loadScannedData(TYPE);
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				Utility.printDevMode(e);
			}


			hiddenData = getHideGalleryData2(TYPE, isLoading, hiddenData);
			try{
				Thread.sleep(50);
				// newest entries first
				if(hiddenData!=null)
					Collections.reverse(hiddenData);
			}catch(Exception e){

			}
			// The loop guard rechecks hiddenData for null because getHideGalleryData2 returns null
			// on failure.
			for (int i = 0; hiddenData!=null && i < hiddenData.size(); i++) {
				MediaData mediaData = new MediaData();
				Row row = hiddenData.get(i);
				mediaData.setId("" + row._Id);
				mediaData.setSaveType(row.Date);

				if (TYPE.equalsIgnoreCase("IMAGE")) {

					if(row!=null && row.Data!=null)
						setNameAndDateAndPathImage(row.Data, mediaData);
				} else if (TYPE.equalsIgnoreCase("VIDEO")) {
					if(row!=null && row.Data!=null)
						setNameAndDateAndPathVideo(row.Data, mediaData);
				} else if (TYPE.equalsIgnoreCase("AUDIO"))
					setNameAndDateAndPathAudio(row.Data, mediaData);


				gallerydata.add(mediaData);

				if(FILE_NAME_LIST2==null)
					continue;

				if(NORMAL_HIDE_DATA)
					FILE_NAME_LIST2.add(Utility.stripExtension(mediaData.getName(), ".") + ".mig");
				else
					FILE_NAME_LIST2.add(mediaData.getName());

			}

			gallerydata = sortHandlingByDate(gallerydata);

			System.out.println("HideGalleryData.getHideGalleryData check value call mian galleryhider  "+FILE_NAME_LIST3.size()+"\t\t"+hiddenData.size());
			if(hiddenData!=null && hiddenData.size()>0){
				System.out.println("HideGalleryData.loadScannedData2 check call show 3");
				if(gallerydata!=null && FILE_NAME_LIST3!=null){
					System.out.println("HideGalleryData.loadScannedData2 check call show 2");
				}
				// count tells ScanDirectory2 how many database items are already listed.
				loadScannedData2(TYPE, gallerydata.size());
			}

			if(gallerydata!=null && gallerydata.size()>0 && mediaFolder3!=null && mediaFolder3.size()>0){
				gallerydata.addAll(mediaFolder3);
			}

			System.out.println("===GP==Hello inside getScannedData DDDD ===="+ mediaFolder3.size() + "==FILE_NAME_LIST3=="
					+ FILE_NAME_LIST3.size() + "=FILE_NAME_LIST2=" + FILE_NAME_LIST2.size() + "==gallerydata==" + gallerydata.size()
					+ "===");
			if(gallerydata!=null && gallerydata.size()>0){


				for(int i=gallerydata.size()-1; i>gallerydata.size()-1; i--)
					gallerydata.remove(i);
			}
			
			// mediaFolder3's entries are already copied into gallerydata, so it is emptied for the
			// next pass.
			refreshLists();

		} catch (Exception e) {
			Utility.printDevMode(e);

		}
		return gallerydata;
	}

	/**
	 * Looks for the name in the folder for the type and mode; any type other than IMAGE or VIDEO
	 * gives false.
	 */
	private boolean isHiddenFileExists(String type, String name){


		if(type.equalsIgnoreCase("IMAGE")){
			if(NORMAL_HIDE_DATA)
				return (new File(AppConstent.NORMAL_IMAGE_FILE_PATH + name)).exists();
			else
				return (new File(AppConstent.ENCRYPT_IMAGE_PATH + name)).exists();
		}else if(type.equalsIgnoreCase("VIDEO")){
			if(NORMAL_HIDE_DATA)
				return (new File(AppConstent.NORMAL_VIDEO_FILE_PATH + name)).exists();
			else
				return (new File(AppConstent.ENCRYPT_VIDEO_PATH + name)).exists();
		}
		return false;
	}

	/**
	 * Exchange sort, largest numeric date first; pairs where either date is the text "null" stay
	 * in place. Example: "100", "300", "200" becomes "300", "200", "100". A date that fails
	 * parsing stops the sort in the catch, leaving the list partly ordered.
	 */
	private List<MediaData> sortHandlingByDate(List<MediaData> gallerydata){

		try{
			MediaData tempData;
			for (int i = 0; i < gallerydata.size() - 1; i++) {
				for (int j = i + 1; j < gallerydata.size(); j++) {
					if (!gallerydata.get(i).getDate().equalsIgnoreCase("null") && !gallerydata.get(j).getDate().equalsIgnoreCase("null")) {
						if (Long.parseLong(gallerydata.get(i).getDate()) < Long.parseLong(gallerydata.get(j).getDate())) {
							tempData = gallerydata.get(i);
							gallerydata.set(i, gallerydata.get(j));
							gallerydata.set(j, tempData);
						}
					}

				}
			}

		}catch(Exception e){

		}
		return gallerydata;
	}

	// Code added to set Name and Date from table to main Bean

	private void setNameAndDateAndPathImage(String data, MediaData MediaData) {
		// Parses the "key=value;key=value" form written by getImageDataToStore; a value ends at
		// its first "=" or ";". Example: "_display_name=a.jpg;_data=/pics/a.jpg" gives name a.jpg
		// and path /pics/a.jpg. An empty _data value falls back to GALLERYLOCK, and any non-empty
		// privatecamera value sets the camera flag.
		String array[] = data.split(";");
		for (int i = 0; i < array.length; i++) {
			String type[] = array[i].split("=");
			if (type[0].equals("_display_name")) {
				if (type.length > 1)
					MediaData.setName(type[1]);
			}else if (type[0].equals("datetaken")) {
				if (type.length > 1)
					MediaData.setDate(type[1]);
			}else if (type[0].equals("_data")) {
				if (type.length > 1)
					MediaData.setPath(type[1]);
				else
					MediaData.setPath(AppConstent.GALLERYLOCK);

			}else if (type[0].equals("mime_type")) {
				if (type.length > 1)
					MediaData.setMime(type[1]);
			}else if (type[0].equalsIgnoreCase("privatecamera")) {
				if (type.length > 1)
					MediaData.setCamera(true);
			}
		}

	}

	private void setNameAndDateAndPathAudio(String data, MediaData MediaData) {
		// Same format as the image parser but without date or camera keys; an empty _data value
		// leaves the path unset.
		String array[] = data.split(";");
		for (int i = 0; i < array.length; i++) {
			String type[] = array[i].split("=");
			if (type[0].equals("_display_name")) {
				if (type.length > 1)
					MediaData.setName(type[1]);
			} else if (type[0].equals("_data")) {
				if (type.length > 1)
					MediaData.setPath(type[1]);
			} else if (type[0].equals("mime_type")) {
				if (type.length > 1)
					MediaData.setMime(type[1]);
			}
		}

	}

	private void setNameAndDateAndPathVideo(String data, MediaData MediaData) {
		// Same as the image parser except that an empty _data value falls back to RECOVERY_PATH.
		String array[] = data.split(";");
		for (int i = 0; i < array.length; i++) {
			String type[] = array[i].split("=");
			if (type[0].equals("_display_name")) {
				if (type.length > 1)
					MediaData.setName(type[1]);
			} else if (type[0].equals("datetaken")) {
				if (type.length > 1)
					MediaData.setDate(type[1]);
			} else if (type[0].equals("_data")) {
				if (type.length > 1)
					MediaData.setPath(type[1]);
				else
					MediaData.setPath(AppConstent.RECOVERY_PATH);
			} else if (type[0].equals("mime_type")) {
				if (type.length > 1)
					MediaData.setMime(type[1]);
			} else if (type[0].equalsIgnoreCase("privatecamera")) {
				if (type.length > 1)
					MediaData.setCamera(true);
			}
		}

	}

	/**
	 * Clears the global scanning flag once MediaStore reports no scan in progress, then opens the
	 * picker with request code 101; onActivityResult reloads whatever comes back.
	 */
	View.OnClickListener addButtonclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING){
				if (!Utility.isMediaScannerScanning(getActivity().getContentResolver()))
					GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
			}
			System.out.println("HideGalleryDataNew.onClick check click from where qqqq");
			Intent intent = new Intent(getActivity(), GalleryLoderActivity.class);
			intent.putExtra("mediaType", MEDIA_DATA);
			startActivityForResult(intent,101);
		}
	};

	/**
	 * Deletes one encrypted image. A database item is looked up in ENCRYPT_IMAGE_PATH by name, and
	 * a scanner item by its own path. The database row and the file are removed only when that
	 * file exists.
	 */
	private void DeleteHideEncyptedData(int position) {
		// Logic to Delete from Encrypted Folder

		if (mDataList.size() > position) {

			ContentValues cv = new ContentValues();
			if (hiddenData.size() > position) {
				Row encryptedRow = dbh.fetchImageRow(Long.parseLong(mDataList.get(position).getId()));
				cv = Utility.splitData(encryptedRow.Data);
			}

			String encryptedPath = "";
			File encryptedFile = null;
			if (hiddenData.size() > position) {
				encryptedPath = AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(position).getName();
				encryptedFile = new File(AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(position).getName());
			} else {
				encryptedPath = mDataList.get(position).getPath();
				encryptedFile = new File(mDataList.get(position).getPath());
			}

			System.out.println("=======GP=22==check robin index = " + position + "\t\t" + encryptedFile.getAbsolutePath() + "=="
					+ encryptedFile.exists() + "\t\t" + mDataList.get(position).getPath());
			System.out.println("=======GP=22==check robin second index = " + position + "\t\t" + encryptedFile.getAbsolutePath() + "=="
					+ encryptedFile.exists() + "\t\t" + mDataList.get(position).getPath());

			if (encryptedFile.exists()) {
				if (checkFileExits((String) null + "/", position, mDataList.get(position).getName())) {
					cv.remove("_display_name");
					cv.put("_display_name", mDataList.get(position).getName());
					exit = false;
				}
				if(hiddenData.size()>position)
					dbh.deleteImageRow(Long.parseLong(mDataList.get(position).getId()),"HideGalleryData 2");
				File f = new File(encryptedPath);
				try {
					f.delete();
				} catch (Exception e) {

				}
			}
		}

	}

	/**
	 * Decrypts one encrypted image back into the gallery. For database items, cv comes from the
	 * stored row and the target is the original folder from the stored path. For scanner items cv
	 * starts empty and the target is RECOVERY_PATH1; a file missing from the expected place is
	 * found by name in FILE_NAME_LIST3, and the method returns when the map lookup fails. A
	 * MediaStore row is inserted and the decrypted bytes go to its stream, or to a plain file when
	 * insert or stream fails. Only after a successful write are the database row and encrypted
	 * file removed.
	 */
	private void unHideImageDataInsane(int position) {

		if (mDataList.size() > position) {

			ContentValues cv;
			if (hiddenData.size() > position) {
				Row encryptedRow = dbh.fetchImageRow(Long.parseLong(mDataList.get(position).getId()));
				cv = Utility.splitData(encryptedRow.Data);
			} else {
				cv = new ContentValues();
			}

			String encryptedPath = "";
			File encryptedFile = null;
			if (hiddenData.size() > position) {
				encryptedPath = AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(position).getName();
				encryptedFile = new File(AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(position).getName());
			} else {
				encryptedPath = mDataList.get(position).getPath();
				encryptedFile = new File(mDataList.get(position).getPath());
			}

			System.out.println("=======GP=22==check robin index = " + position + "\t\t" + encryptedFile.getAbsolutePath() + "=="
					+ encryptedFile.exists() + "\t\t" + mDataList.get(position).getPath());
			String parentPath;
			if (encryptedFile.exists()) {

				String fileName = hiddenData.size() > position ? mDataList.get(position).getPath() : new File(AppConstent.RECOVERY_PATH1, mDataList.get(position).getName())
						.toString();
				parentPath = hiddenData.size() > position ? new File(fileName).getParent() : AppConstent.RECOVERY_PATH1;
			} else {
				try {
					// file only known from the scanned list
					encryptedPath = new File(FILE_NAME_LIST3.get(mDataList.get(position).getName())).toString();
					parentPath = AppConstent.RECOVERY_PATH1;
					encryptedFile = new File(encryptedPath);
				} catch (Exception ee) {
					return;
				}
			}

			System.out.println("=======GP=22==check robin second index = " + position + "\t\t" + encryptedFile.getAbsolutePath()
					+ "==" + encryptedFile.exists() + "\t\t" + mDataList.get(position).getPath());
			if (encryptedFile.exists()) {

				// On a name clash checkFileExits renames the mDataList entry, so the later steps
				// use the free name; exit is reset for the next item.
				if (checkFileExits(parentPath + "/", position, mDataList.get(position).getName())) {
					cv.remove("_display_name");
					cv.put("_display_name", mDataList.get(position).getName());
					exit = false;
				}
				boolean write = false;
				try {
					cv.remove("_data");
					cv.put("_data", parentPath + "/" + mDataList.get(position).getName());
					Uri uriSavedImage = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);

					if (uriSavedImage != null) {
						write = setDataInMedia(uriSavedImage, encryptedPath, position);
					} else {
						write = setDataInMedia(null, encryptedPath, position);
					}

				} catch (Exception e) {
					System.out.println("Hello inside uri = " + e);
					write = setDataInMedia(null, encryptedPath, position);
				}


				if (write) {

					// Queued so the unhide task can ask for a scan of this path on devices that
					// skip the mount broadcast.
					AppConstent.FILESTOSCAN.add(parentPath + "/"
							+ Utility.stripExtension(mDataList.get(position).getName(), ".") + mDataList.get(position).getMime());
					if(hiddenData.size()>position)
						dbh.deleteImageRow(Long.parseLong(mDataList.get(position).getId()),"HideGalleryData 2");

					File f = new File(encryptedPath);
					try {
						f.delete();
					} catch (Exception e) {
					}

				}

			}
		}

	}

	/**
	 * Video form of the encrypted unhide. Scanner items restore into RECOVERY_ENCRYPT_PATH and get
	 * no _data or _display_name, so MediaStore chooses them. Only database items are checked for
	 * name clashes. The method returns without changes when no file is found or the write fails,
	 * and exceptions are printed.
	 */
	private void unHideVideoDataInsane(int position) {
		try {
			if (mDataList.size() > position) {

				ContentValues cv;
				if (hiddenData.size() > position) {
					Row encryptedRow = dbh.fetchVideoRow(Long.parseLong(mDataList.get(position).getId()));
					cv = Utility.splitData(encryptedRow.Data);
				} else {
					cv = new ContentValues();
				}

				String encryptedPath = "";
				File encryptedFile = null;
				if (hiddenData.size() > position) {
					encryptedPath = AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName();
					encryptedFile = new File(AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName());
				} else {
					encryptedPath = mDataList.get(position).getPath();
					encryptedFile = new File(mDataList.get(position).getPath());
				}

				String parentPath;
				if (encryptedFile.exists()) {

					String fileName = hiddenData.size() > position ? mDataList.get(position).getPath() : new File(AppConstent.RECOVERY_ENCRYPT_PATH, mDataList.get(position).getName())
							.toString();
					parentPath = hiddenData.size() > position ? new File(fileName).getParent() : AppConstent.RECOVERY_ENCRYPT_PATH;
				} else {
					try {
						String fileName = new File(FILE_NAME_LIST3.get(mDataList.get(position).getName())).toString();
						parentPath = AppConstent.RECOVERY_ENCRYPT_PATH;
						encryptedFile = new File(fileName);
						encryptedPath = fileName;
					} catch (Exception es) {
						Utility.printDevMode(es);
						parentPath = null;
					}
				}

				if (!encryptedFile.exists()) {
					return;
				}

				if (hiddenData.size() > position && checkFileExits(parentPath + "/", position, mDataList.get(position).getName())) {

					if (hiddenData.size() > position) {
						cv.remove("_display_name");
						if (hiddenData.size() > position)
							cv.put("_display_name", mDataList.get(position).getName());
					} else {
						cv.remove("_display_name");
					}
					exit = false;

				} else {
					cv.remove("_display_name");
				}

				boolean store = false;
				try {
					if (hiddenData.size() > position) {
						cv.remove("_data");
						cv.put("_data", parentPath + "/" + mDataList.get(position).getName());
					} else {
						cv.remove("_data");
					}

					Uri uriSavedImage = getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);

					if (uriSavedImage != null) {
						store = setDataInMediaVideo(uriSavedImage, encryptedPath, position);

					} else
						store = setDataInMediaVideo(null, encryptedPath, position);
				} catch (Exception e) {
					store = setDataInMediaVideo(null, encryptedPath, position);
				}



				if (!store) {
					return;
				}

				AppConstent.FILESTOSCAN.add(parentPath + "/" + Utility.stripExtension(mDataList.get(position).getName(), ".")
						+ mDataList.get(position).getMime());
				if(hiddenData.size()>position)
					dbh.deleteVideoRow(Long.parseLong(mDataList.get(position).getId()));
				File f = new File(encryptedPath);
				try {
					f.delete();
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {

			Utility.printDevMode(e);
		}
	}

	/**
	 * Deletes one encrypted video. The database row is deleted whether or not a file was found;
	 * the file path falls back to the copy found by the scanner.
	 */
	private void DeleteVideoDataInsane(int position) {
		// Logic to Delete from Encrypted Folder

		if (mDataList.size() > position) {

			// The path falls back to FILE_NAME_LIST3 when the expected file is missing; if the map
			// has no entry, deletion is attempted on the original path.
			String fileName = "";
			String parentPath = "";

			if (hiddenData.size() > position)
				dbh.fetchVideoRow(Long.parseLong(mDataList.get(position).getId()));

			String encryptedPath = "";
			File encryptedFile = null;
			if (hiddenData.size() > position) {
				encryptedPath = AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName();
				encryptedFile = new File(AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName());
			} else {
				encryptedPath = mDataList.get(position).getPath();
				encryptedFile = new File(mDataList.get(position).getPath());
			}

			if (encryptedFile.exists()) {

				fileName = hiddenData.size() > position ? mDataList.get(position).getPath() : new File(AppConstent.RECOVERY_ENCRYPT_PATH, mDataList.get(position).getName()).toString();
				parentPath = hiddenData.size() > position ? new File(fileName).getParent() : AppConstent.RECOVERY_ENCRYPT_PATH;
			} else if (FILE_NAME_LIST3.get(mDataList.get(position).getName()) != null) {
				fileName = new File(FILE_NAME_LIST3.get(mDataList.get(position).getName())).toString();
				encryptedPath = fileName;
				parentPath = AppConstent.RECOVERY_ENCRYPT_PATH;
				encryptedFile = new File(fileName);
			}

			if(hiddenData.size()>position)
				dbh.deleteVideoRow(Long.parseLong(mDataList.get(position).getId()));

			File f = new File(encryptedPath);
			try {
				f.delete();
			} catch (Exception e) {

			}

		}

	}

	/**
	 * Fallback when the MediaStore route fails. It writes the decrypted content to
	 * RECOVERY_ENCRYPT_PATH under the item's name, creating the folder first, and returns false on
	 * any exception or error.
	 */
	private boolean setFileDirectlyToMedia(int position, String fileName) {
		String v_Path = mDataList.get(position).getPath();
		OutputStream outputProgressStream = null;
		boolean write = false;
		try {

			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

				File file = null;

				try 
				{
					file = new File(AppConstent.RECOVERY_ENCRYPT_PATH);
					if (!file.exists())
						file.mkdirs();

				} catch (Exception ells) {
					System.out.println("Hello inside catch output stream image ");
					outputProgressStream = Utility.getEncryptedStream(v_Path, mDataList.get(position).getName());

				}

				write = encrypter.unHide(fileName, new FileOutputStream(file.toString() + File.separator + mDataList.get(position).getName()));

			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {

				File file = null;

				try 
				{
					file = new File(AppConstent.RECOVERY_ENCRYPT_PATH);
					if (!file.exists())
						file.mkdirs();

				} catch (Exception es) {

					outputProgressStream = Utility.getEncryptedStream(v_Path, mDataList.get(position).getName());

				}

				write = encrypter.unHideVideo(fileName, new FileOutputStream(file.toString() + File.separator + mDataList.get(position).getName()), myprogress);
			}

		} catch (Exception e) {

			return false;
		} catch (Throwable e) {

			return false;
		} finally {
			if (outputProgressStream != null)
				try {
					outputProgressStream.close();
				} catch (Exception e) {

				}

		}

		return write;
	}

	/**
	 * Writes the decrypted image into the stream of a new MediaStore entry; a null URI or an
	 * exception switches to setFileDirectlyToMedia.
	 */
	private boolean setDataInMedia(Uri uriSavedImage, String fileName, int position) {

		boolean write = false;
		try {

			if (uriSavedImage != null) {

				OutputStream fos = getActivity().getContentResolver().openOutputStream(uriSavedImage);
				write = encrypter.unHide(fileName, fos);


			} else {

				write = setFileDirectlyToMedia(position, fileName);
			}

		} catch (Exception es) {

			write = setFileDirectlyToMedia(position, fileName);
		}

		return write;
	}

	/**
	 * Video form of setDataInMedia; the progress dialog is passed to the decrypt call.
	 */
	private boolean setDataInMediaVideo(Uri uriSavedImage, String fileName, int position) {

		boolean write = false;
		try {

			if (uriSavedImage != null) {

				OutputStream fos = getActivity().getContentResolver().openOutputStream(uriSavedImage);
				write = encrypter.unHideVideo(fileName, fos, myprogress);

			} else {

				write = setFileDirectlyToMedia(position, fileName);
			}

		} catch (Exception es) {
			System.out.println("=======GP==555="+es);
			write = setFileDirectlyToMedia(position, fileName);
		}

		return write;
	}

	/**
	 * Finds the original path of a hidden file by its base name. It loads every row for the type
	 * and mode, parses each, and compares the text before the first dot case-insensitively.
	 * Example: "IMG_1.mig" matches a stored "img_1.jpg", and that row's path is returned; no match
	 * gives null. dbh is created here if it is still null.
	 */
	public String checkPathName(String type, String name) {

		if (dbh == null)
			dbh = new DBHandler2(getActivity());

		List<Row> hiddenData = new ArrayList<Row>();

		if (type.equalsIgnoreCase("IMAGE")) {
			if (NORMAL_HIDE_DATA)
				hiddenData =  dbh.fetchAllImageRowsAll("normal");
			else
				hiddenData = dbh.fetchAllImageRowsAll("encryption");
		} else if (type.equalsIgnoreCase("VIDEO")) {
			if (NORMAL_HIDE_DATA)
				hiddenData = dbh.fetchAllVideoRowsAll("normal");
			else
				hiddenData = dbh.fetchAllVideoRowsAll("encryption");
		}


		List<MediaData> mDataListChecker = new ArrayList<MediaData>();
		for (int i = 0; i < hiddenData.size(); i++) {
			MediaData mediaData = new MediaData();
			Row row = hiddenData.get(i);
			mediaData.setId("" + row._Id);
			mediaData.setSaveType(row.Date);

			if (type.equalsIgnoreCase("IMAGE")) {

				if(row!=null && row.Data!=null)
					setNameAndDateAndPathImage(row.Data, mediaData);
			} else if (type.equalsIgnoreCase("VIDEO")) {
				if(row!=null && row.Data!=null)
					setNameAndDateAndPathVideo(row.Data, mediaData);
			} else if (type.equalsIgnoreCase("AUDIO"))
				setNameAndDateAndPathAudio(row.Data, mediaData);

			mDataListChecker.add(mediaData);

		}

		String nameArr[] = name.split("\\.");

		if (mDataListChecker.size() > 0)
			for (int i = 0; i < mDataListChecker.size(); i++) {

				System.out.println("kkkkkkHideGalleryData.getHideGalleryData check before"+mDataListChecker.get(i).getPath()+"\t\t"+mDataListChecker.get(i).getName());
				String databaseNameArr[] = mDataListChecker.get(i).getName().split("\\.");
				System.out.println("ppppppHideGalleryData.getHideGalleryData check before"+databaseNameArr[0]+"\t\t"+nameArr[0]+"\t\t"+databaseNameArr[0].equalsIgnoreCase(nameArr[0]));
				if (databaseNameArr[0].equalsIgnoreCase(nameArr[0])) {
					System.out.println("HideGalleryData.getHideGalleryData check after return "+databaseNameArr[0]);
					return mDataListChecker.get(i).getPath();
				}

			}
		return null;
	}
	/**
	 * Deletes one normal-hidden item, with the outcome decided by Utility.DeleteFile. A database
	 * item uses its ".mig" file in the normal folder and the original parent folder, which comes
	 * from checkPathName when a row matches. A scanner item uses its own path with RECOVERY_PATH1.
	 * On success the database row is removed only if the ".mig" file is gone, and the path is
	 * queued for scanning. Exceptions are printed.
	 */
	private void DeleteNormalMode(int position, String type) {

		System.out.println("HideGalleryData.onClick check click call 8");

		try {

			if (mDataList.size() > position) {

				String fileName = mDataList.get(position).getName();
				String path = mDataList.get(position).getPath();
				String extension = Utility.getExtension(fileName);
				System.out.println("HideGalleryData.onClick check click call 9 before"+path);
				// checkPathName runs twice here, each time reading all rows; a null path stops the
				// method before any file work.
				if(checkPathName(type, fileName)!=null)
					path = checkPathName(type, fileName);
				System.out.println("HideGalleryData.onClick check click call 9"+path);
				if(path==null)
					return;

				String strippedName = Utility.stripExtension(fileName, ".");
				String parentPath = new File(path).getParent().toString();

				if (type.equalsIgnoreCase("IMAGE")) {

					if(hiddenData.size() > position)
						checkFileExits(parentPath + "/", position, fileName);
					String normalFile = hiddenData.size() > position ? mDataList.get(position).getName() : null;
					exit = false;

					boolean writen = false;
					writen = hiddenData.size() > position ? Utility.DeleteFile(AppConstent.NORMAL_IMAGE_FILE_PATH + strippedName + ".mig", normalFile, extension, parentPath + "/")
							: Utility.DeleteFile(path, strippedName, mDataList.get(position).getMime(), AppConstent.RECOVERY_PATH1);

					if(writen){
						if(hiddenData.size()>position){
							File thumb = new File(AppConstent.NORMAL_IMAGE_FILE_PATH + strippedName + ".mig");

							if(!thumb.exists())
								dbh.deleteImageRow(Long.parseLong(mDataList.get(position).getId()),"HideGalleryData 3");
							AppConstent.FILESTOSCAN.add(parentPath+File.separator+normalFile);
						}else{
							AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH1+File.separator+strippedName+mDataList.get(position).getMime());
						}
					}


				} else if (type.equalsIgnoreCase("VIDEO")) {

					if(hiddenData.size() > position)
						checkFileExits(parentPath + "/", position, fileName);
					String normalFile = hiddenData.size() > position ? mDataList.get(position).getName() : null;
					exit = false;

					boolean writen = false;
					if (hiddenData.size() > position) {
						writen = Utility.DeleteFile(AppConstent.NORMAL_VIDEO_FILE_PATH + strippedName + ".mig", normalFile, extension, parentPath + "/");
						System.out.println("unhideNormalMode F== path==" + writen);

						// fall back to the copy found by the scanner
						if (!writen) {
							// Looks up the scanner's copy by its ".mig" name and retries with
							// RECOVERY_PATH as target.
							File fle = null;
							String decryptFileName = new File(FILE_NAME_LIST3.get(strippedName + ".mig")).getAbsolutePath();
							if (decryptFileName != null)
								fle = new File(decryptFileName);

							String parent = fle != null ? fle.getParent().toString() : null;
							if (parent != null)
								writen = Utility.DeleteFile(decryptFileName, normalFile, extension, AppConstent.RECOVERY_PATH);
						}
					} else {
						writen = Utility.DeleteFile(path, strippedName, mDataList.get(position).getMime(), AppConstent.RECOVERY_PATH1);
					}

					if(writen){

						if(hiddenData.size()>position){

							if(!(new File(AppConstent.NORMAL_VIDEO_FILE_PATH + strippedName + ".mig")).exists())
								dbh.deleteVideoRow(Long.parseLong(mDataList.get(position).getId()));
							AppConstent.FILESTOSCAN.add(parentPath+File.separator+normalFile);
						}else{
							AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH1+File.separator+strippedName+mDataList.get(position).getMime());
						}
					}


				}

			}
		} catch (Exception es) {

			Utility.printDevMode(es);
		}
	}
	/**
	 * Unhides one normal-hidden item through Utility.renameFile1, following the same path choice,
	 * scanner fallback, row removal and scan queueing as DeleteNormalMode. The image branch here
	 * also has the scanner fallback.
	 */
	private void unhideNormalMode(int position, String type) {

		System.out.println("HideGalleryData.onClick check click call 8");

		try {

			if (mDataList.size() > position) {

				String fileName = mDataList.get(position).getName();
				String path = mDataList.get(position).getPath();
				String extension = Utility.getExtension(fileName);
				System.out.println("HideGalleryData.onClick check click call 9 before"+path);
				if(checkPathName(type, fileName)!=null)
					path = checkPathName(type, fileName);
				System.out.println("HideGalleryData.onClick check click call 9"+path);
				if(path==null)
					return;

				String strippedName = Utility.stripExtension(fileName, ".");
				String parentPath = new File(path).getParent().toString();

				if (type.equalsIgnoreCase("IMAGE")) {

					if(hiddenData.size() > position)
						checkFileExits(parentPath + "/", position, fileName);
					String normalFile = hiddenData.size() > position ? mDataList.get(position).getName() : null;
					exit = false;

					boolean writen = false;
					if (hiddenData.size() > position) {
						writen = Utility.renameFile1(AppConstent.NORMAL_IMAGE_FILE_PATH + strippedName + ".mig", normalFile, extension, parentPath + "/");

						// fall back to the copy found by the scanner
						if (!writen) {
							File fle = null;
							String decryptFileName = new File(FILE_NAME_LIST3.get(strippedName + ".mig")).getAbsolutePath();
							if (decryptFileName != null)
								fle = new File(decryptFileName);

							String parent = fle != null ? fle.getParent().toString() : null;
							if (parent != null)
								writen = Utility.renameFile1(decryptFileName, normalFile, extension, AppConstent.RECOVERY_PATH);
						}
					} else {
						writen = Utility.renameFile1(path, strippedName, mDataList.get(position).getMime(), AppConstent.RECOVERY_PATH1);
					}

					if(writen){
						if(hiddenData.size()>position){
							File thumb = new File(AppConstent.NORMAL_IMAGE_FILE_PATH + strippedName + ".mig");

							if(!thumb.exists())
								dbh.deleteImageRow(Long.parseLong(mDataList.get(position).getId()),"HideGalleryData 3");
							AppConstent.FILESTOSCAN.add(parentPath+File.separator+normalFile);
						}else{
							AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH1+File.separator+strippedName+mDataList.get(position).getMime());
						}
					}


				} else if (type.equalsIgnoreCase("VIDEO")) {

					if(hiddenData.size() > position)
						checkFileExits(parentPath + "/", position, fileName);
					String normalFile = hiddenData.size() > position ? mDataList.get(position).getName() : null;
					exit = false;

					boolean writen = false;
					if (hiddenData.size() > position) {
						writen = Utility.renameFile1(AppConstent.NORMAL_VIDEO_FILE_PATH + strippedName + ".mig", normalFile, extension, parentPath + "/");
						System.out.println("unhideNormalMode F== path==" + writen);

						// fall back to the copy found by the scanner
						if (!writen) {
							File fle = null;
							String decryptFileName = new File(FILE_NAME_LIST3.get(strippedName + ".mig")).getAbsolutePath();
							if (decryptFileName != null)
								fle = new File(decryptFileName);

							String parent = fle != null ? fle.getParent().toString() : null;
							if (parent != null)
								writen = Utility.renameFile1(decryptFileName, normalFile, extension, AppConstent.RECOVERY_PATH);
						}
					} else {
						writen = Utility.renameFile1(path, strippedName, mDataList.get(position).getMime(), AppConstent.RECOVERY_PATH1);
					}

					if(writen){

						if(hiddenData.size()>position){

							if(!(new File(AppConstent.NORMAL_VIDEO_FILE_PATH + strippedName + ".mig")).exists())
								dbh.deleteVideoRow(Long.parseLong(mDataList.get(position).getId()));
							AppConstent.FILESTOSCAN.add(parentPath+File.separator+normalFile);
						}else{
							AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH1+File.separator+strippedName+mDataList.get(position).getMime());
						}
					}


				}

			}
		} catch (Exception es) {

			Utility.printDevMode(es);
		}
	}

	/**
	 * Opens an encrypted item. A worker thread decrypts it to RESTORATION_PATH + "temp" + name,
	 * once per path thanks to tempFiles; on ISMICROMAX devices the copy goes to TEMPFOLDER, is
	 * scanned, and the thread waits 1.5 s. Example: "a.jpg" under ENCRYPT_IMAGE_PATH becomes
	 * "tempa.jpg" in that folder. Message 0 lets handler close the spinner and start the view
	 * intent. On failure a toast is posted and message 0 is still sent, so the spinner closes.
	 */
	private void play(final int position, final String used_Path) {

		progress1 = new CustomView(getActivity(), R.style.ThemeWithProgress , 20, "", true);

		playIntent = null;
		progress1.show();

		Thread t1 = new Thread() {

			public void run() {
				try {

					String name = mDataList.get(position).getName();
					String mime = mDataList.get(position).getMime();
					String RESTORATION_PATH = used_Path;

					if(AppConstent.ISMICROMAX){
						RESTORATION_PATH = AppConstent.TEMPFOLDER;

						File file = new File(RESTORATION_PATH);
						if(!file.exists())
							file.mkdirs();
					}

					boolean findInList=false;

					for(int i=0;i<tempFiles.size();i++)
					{
						if(tempFiles.get(i).equals(RESTORATION_PATH+"temp"+name))
							findInList=true;
					}

					if(!findInList){
						encrypter.decryptFile(used_Path + name, RESTORATION_PATH+"temp"+name);
						tempFiles.add(RESTORATION_PATH+"temp"+name);
					}
					
					if(AppConstent.ISMICROMAX){
						Utility.scanTempMicromaxFile(getActivity(), RESTORATION_PATH+"temp"+name);
						try {
							Thread.sleep(1500);
						} catch (Exception e) {
							Utility.printDevMode(e);
						}
					}

					// A stored mime without "image" or "video" is rebuilt from the type Utills
					// detects for the path.
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

						if(mime!=null && !mime.contains("image")){
							mime = "image/"+Utills.isImage(mDataList.get(position).getPath(), mDataList.get(position).getMime());
						}
					} else {

						if(mime!=null && !mime.contains("video")){
							mime = "video/"+Utills.isVideo(mDataList.get(position).getPath(), mDataList.get(position).getMime());
						}
					}
					
					playIntent = new Intent();
					playIntent.setDataAndType(Uri.fromFile(new File(RESTORATION_PATH+"temp"+name)), mime);
					playIntent.setAction(android.content.Intent.ACTION_VIEW);
					
					isplay = true;

					handler.sendEmptyMessage(0);

				} catch (Exception e) {
					Utility.printDevMode(e);
					playIntent = null;
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (getActivity() != null)
								Toast.makeText(getActivity(), getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
						}
					});
					handler.sendEmptyMessage(0);
				}
			}
		};
		t1.start();
	}

	/**
	 * Opens a normal-hidden item by copying its ".mig" file to RESTORATION_PATH + "temp" + name
	 * and viewing that copy. The cache, the device-specific folder, the mime repair and the
	 * handler step are the same as in play.
	 */
	private void playNormalMode(final int position, final String path) {

		try {

			progress1 = new CustomView(getActivity(), R.style.ThemeWithProgress , 20, "", true);
			progress1.show();
			playIntent = null;
			Thread t1 = new Thread() {

				public void run() {

					try {

						String RESTORATION_PATH = path;

						if(AppConstent.ISMICROMAX){
							RESTORATION_PATH = AppConstent.TEMPFOLDER;

							File file = new File(RESTORATION_PATH);
							if(!file.exists())
								file.mkdirs();
						}

						String name = mDataList.get(position).getName();

						boolean findInList=false;
						for (int i = 0; i < tempFiles.size(); i++) {
							if (tempFiles.get(i).equals( RESTORATION_PATH + "temp" + name))
								findInList = true;
						}

						if (!findInList) {
							String DECRYPT_NAME = RESTORATION_PATH + "temp" + name;
							String oldName = Utility.stripExtension(name, ".");
							String oldName1 = path + oldName + ".mig";
							System.out.println("Hello inside playnormal == "+RESTORATION_PATH);
							encrypter.copyFileToHiddenpath(oldName1, DECRYPT_NAME);
							tempFiles.add(RESTORATION_PATH+ "temp" + name);
						}

						if(AppConstent.ISMICROMAX){
							Utility.scanTempMicromaxFile(getActivity(), RESTORATION_PATH + "temp" + name);
							try {
								Thread.sleep(1500);
							} catch (Exception e) {
								Utility.printDevMode(e);
							}
						}

						playIntent = new Intent();
						String mime = mDataList.get(position).getMime();

						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")){

							if(mime!=null && !mime.contains("image")){
								mime = "image/"+Utills.isImage(mDataList.get(position).getPath(), mDataList.get(position).getMime());
							}
						}	else {

							if(mime!=null && !mime.contains("video")){
								mime = "video/"+Utills.isVideo(mDataList.get(position).getPath(), mDataList.get(position).getMime());
							}
						}

						playIntent.setDataAndType(Uri.fromFile(new File(RESTORATION_PATH + "temp" + name)), mime);
						playIntent.setAction(android.content.Intent.ACTION_VIEW);
						handler.sendEmptyMessage(0);

					} catch (Exception e) {

					}
				}
			};
			t1.start();
		} catch (Exception e) {

			Utility.printDevMode(e);
		}
	}
	/**
	 * Built at field initialisation, so it uses the looper of the thread that constructs the
	 * fragment. Message 0 closes the spinner and starts playIntent when one exists; the finally
	 * block closes the spinner in every case.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			try {
				if (msg.what == 0) {

					if (progress1 != null && progress1.isShowing()) {
						progress1.cancel();
						progress1 = null;
					}
					if(playIntent!=null){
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
	 * Moves one normal-hidden item into encryption. The source is the ".mig" file in the normal
	 * folder when it exists, else the stored path. When the name's extension contains "mig", the
	 * real extension is detected and used for the encrypted name. After encryption succeeds the
	 * row is switched to MODE; if that update fails the encrypted copy is deleted, otherwise the
	 * source is deleted. The source therefore stays until the database points at the new copy.
	 */
	private void HideMediaNormalToInsene(int position, String MODE, String used_Type) {

		long id = Long.parseLong(mDataList.get(position).getId());


		String text = mDataList.get(position).getName();
		String fileNameData = Utility.stripExtension(text, ".");

		if (used_Type.equalsIgnoreCase("IMAGE")){

			String source_path = mDataList.get(position).getPath();
			if (Utility.isFileExits(AppConstent.NORMAL_IMAGE_FILE_PATH + fileNameData+ ".mig")) {
				source_path = AppConstent.NORMAL_IMAGE_FILE_PATH + fileNameData+ ".mig";
			}

			String des_path = AppConstent.ENCRYPT_IMAGE_PATH;
			checkFileExits(des_path, position, text);
			exit = false;
			boolean write = false;
			// The stored string is built after checkFileExits, so it carries any renamed name and
			// path.
			String store = getImageDataToStore(position);
			String extension = Utility.getExtension(mDataList.get(position).getName());

			if (extension != null && extension.contains("mig")) {
				extension = "." + Utills.isImage(mDataList.get(position).getPath(), mDataList.get(position).getName());
				write = encrypter.encryptFile(source_path, AppConstent.ENCRYPT_IMAGE_PATH
						+ Utility.stripExtension(mDataList.get(position).getName(), ".") + extension);
			} else
				write = encrypter.encryptFile(source_path, AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(position).getName());

			if (write) {
				boolean update = false;
				try {
					update = dbh.updateImageRow(store, MODE, id);
				} catch (Exception e) {

					Utility.printDevMode(e);
				}

				if (!update) {

					try {
						File f = new File(AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(position).getName());
						f.delete();
					} catch (Exception es) {

					}
				} else {
					try {
						File file = new File(source_path);
						file.delete();
					} catch (Exception v) {
					}
				}
			}
		} else if (used_Type.equalsIgnoreCase("VIDEO")) {

			String video_path = mDataList.get(position).getPath();
			if (Utility.isFileExits(AppConstent.NORMAL_VIDEO_FILE_PATH + fileNameData+ ".mig")) {
				video_path = AppConstent.NORMAL_VIDEO_FILE_PATH + fileNameData+ ".mig";
			}
			String des_path = AppConstent.ENCRYPT_VIDEO_PATH;
			checkFileExits(des_path, position, text);
			exit = false;
			boolean write = false;
			String store = getVideoDataToStore(position);
			String extension = Utility.getExtension(mDataList.get(position).getName());
			if (extension != null && extension.contains("mig")) {
				extension = "." + Utills.isVideo(mDataList.get(position).getPath(), mDataList.get(position).getName());
				write = encrypter.encryptVideoFile(video_path, AppConstent.ENCRYPT_VIDEO_PATH
						+ Utility.stripExtension(mDataList.get(position).getName(), ".") + extension, myprogress);
			} else
				write = encrypter.encryptVideoFile(video_path, AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName(), myprogress);

			if (write) {
				boolean update = false;
				try {
					update = dbh.updateVideoRow(store, MODE, id);
				} catch (Exception e) {

					Utility.printDevMode(e);
				}

				if (!update) {
					try {
						File f = new File(AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName());
						f.delete();
					} catch (Exception es) {

					}
				} else {
					try {

						File file = new File(video_path);
						file.delete();
					} catch (Exception v) {

					}
				}
			}
		}
	}

	/**
	 * State shared by checkFileExits and its callers: exit reports a clash, filecount is the next
	 * suffix, newname the last candidate.
	 */
	boolean exit = false;
	int filecount = 0;
	String newname = "";

	/**
	 * If path + check exists, the candidate becomes the stripped name with "(filecount)" and the
	 * extension, the counter rises, and the method recurses with that candidate. A second clash
	 * therefore adds another suffix with the next number. Once a free name is reached after at
	 * least one clash, renameFile rewrites the entry and the counter is reset. exit stays true
	 * until a caller sets it back to false.
	 */
	private boolean checkFileExits(String path, int position, String check) {


		if (Utility.isFileExits(path + check)) {
			exit = true;
			String exteentsion = Utility.getExtension(check);
			String fileNameData = Utility.stripExtension(check, ".");
			fileNameData = fileNameData + "(" + filecount + ")" + exteentsion;
			filecount++;

			newname = fileNameData;
			checkFileExits(path, position, fileNameData);
		}else if(newname!=""){
			renameFile(position, check, Utility.getExtension(check));
			newname = "";
			filecount = 0;
		}
		return exit;
	}

	/**
	 * Rewrites the entry in place with the new name and a path from Utility.changePath; the later
	 * unhide, delete and encrypt steps read name and path from mDataList, so they use the new
	 * name.
	 */
	private void renameFile(int position, String check, String extesion) {

		String path = mDataList.get(position).getPath();
		String newPath = Utility.changePath(path, check, extesion);
		MediaData datum = mDataList.get(position);
		datum.setId(mDataList.get(position).getId());
		datum.setName(check);
		datum.setPath(newPath);
		datum.setMime(mDataList.get(position).getMime());
		datum.setDate(mDataList.get(position).getDate());
		mDataList.set(position, datum);
	}

	/**
	 * Inverse of setNameAndDateAndPathImage. Example:
	 * "_display_name=a.jpg;_data=/pics/a.jpg;datetaken=500;mime_type=image/jpeg", with
	 * ";privatecamera=privatevalue;" appended for camera items.
	 */
	private String getImageDataToStore(int position) {
		String fileName = "_display_name=" + mDataList.get(position).getName() + ";_data=" + mDataList.get(position).getPath() + ";datetaken="
				+ mDataList.get(position).getDate() + ";mime_type=" + mDataList.get(position).getMime();
		if (mDataList.get(position).getCamera())
			fileName = fileName + ";privatecamera=privatevalue;";

		return fileName;
	}

	/**
	 * Audio form without date and camera keys.
	 */
	private String getAudioDataToStore(int position) {
		String fileName = "_display_name=" + mDataList.get(position).getName() + ";_data=" + mDataList.get(position).getPath() + ";mime_type="
				+ mDataList.get(position).getMime();
		return fileName;
	}

	/**
	 * Same layout as getImageDataToStore for videos.
	 */
	private String getVideoDataToStore(int position) {
		String fileName = "_display_name=" + mDataList.get(position).getName() + ";_data=" + mDataList.get(position).getPath() + ";datetaken="
				+ mDataList.get(position).getDate() + ";mime_type=" + mDataList.get(position).getMime();
		if (mDataList.get(position).getCamera())
			fileName = fileName + ";privatecamera=privatevalue;";

		return fileName;
	}

	/**
	 * On press it switches the type and restyles the three buttons, showing the audio bar only for
	 * audio. On release it leaves paged select-all, clears the lists and reloads. Returning false
	 * lets the view still handle the touch.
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
				cleanup();
				launchRingDialog("load", false);

				break;

			case MotionEvent.ACTION_CANCEL:

				if (v == image_button) {
				} else if (v == video_button) {
				} else if (v == audio_button) {
				}
				break;
			}
			Utility.hideKeyBoard(getActivity(), v);
			return false;

		}
	};

	/**
	 * The delete button asks for confirmation and then calls unhideDataWithScan(0). The other
	 * button is refused while Utility.isHidingFromServices is set, needs a selection and, for
	 * images and videos, shows a confirm dialog whose "Ok" runs unhideDataWithScan(1).
	 */
	public View.OnClickListener unhide_button_click = new View.OnClickListener() {

		public void onClick(View v) {
			try {

				if (v.getId() == R. id.delet_hide_data) {
					System.out.println("HideGalleryDataNew.onClick call delete data main ");
					 dialog = new GuestDisableDialog(getActivity(),"delete_hidden", new GuestDisableDialog.SetOnDialogListner() {
					           
	        			@Override
	        			public void onYes() {
	        				
	        				unhideDataWithScan(0);
	        				dialog.dismiss();
	        			}
	        			
	        			@Override
	        			public void onNo() {
	        				
	        				dialog.dismiss();
	        			}
	        		});
					 dialog.setCanceledOnTouchOutside(false);
					 dialog.show();  
				} 
				else if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")){
					 if(!Utility.isHidingFromServices){
						 
						 if (mAdopterView.getSelected() > 0 && mDataList.size() > 0) {
							 if(NORMAL_HIDE_DATA){
								 setMediaDialogBefore(getResources().getString(R.string.gallery_unhide_note),getResources().getString(R.string.gallery_unhide_msg));
							 }else{
								 setMediaDialogBefore(getResources().getString(R.string.gallery_decrypt_note),getResources().getString(R.string.gallery_decrypt_msg));
							 }
								 
						} else {
							Toast.makeText(getActivity(),getResources().getString(R. string.select_some_data), Toast.LENGTH_SHORT).show();
						}
					 }else{
						 Toast.makeText(getActivity(),getResources().getString(R. string.hiding_inprogress), Toast.LENGTH_LONG).show(); 
					 }
					
				}
				Utility.hideKeyBoard(getActivity(),v);
			} catch (Exception e) {

				Utility.printDevMode(e);
			}
		
		}
	};

	/**
	 * Moves selected normal-hidden items into encryption, up to 5 images or exactly 1 video per
	 * run; MAX records the count for the progress bar and the closing prompt.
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
							Toast.makeText(getActivity(),getResources().getString(R. string.shift_restriction_image), Toast.LENGTH_LONG).show();
						}
					} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
						if (mAdopterView.getSelected() == 1) {
							selectallprompt = false;
							action = "unhide";
							MAX = mAdopterView.getSelected();
							new HideNormalToInasene().execute("");
						} else {
							Toast.makeText(getActivity(),getResources().getString(R. string.shift_restriction_video), Toast.LENGTH_LONG).show();
						}
					}

				} else {
					Toast.makeText(getActivity(),getResources().getString(R. string.select_some_data), Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/**
	 * On press it clears the lists and then handles one of three views. The normal tab and the
	 * encrypted tab switch NORMAL_HIDE_DATA and restyle the tabs and bars. media_button opens the
	 * recovery screen. On release either tab view leaves paged select-all, drops cached thumbnails
	 * and reloads through callButton; the press alone does not reload.
	 */
	public View.OnTouchListener Mode_change_listner = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			try {
				int action = event.getAction();
				System.out.println("HideGalleryDataNew.onTouch check it call main sssss uuuuu"+action);
				switch (action) {
				case MotionEvent.ACTION_DOWN:

					cleanup();
					if (v == ((NewGalleryLoaderActivity) getActivity()).normal_hidden) {

						Utills.INIT_START_INDEX(0);
						((NewGalleryLoaderActivity) getActivity()).setNormalHidden(true);
						NORMAL_HIDE_DATA = true;
						ISCHECKALLFILE = true;
						((NewGalleryLoaderActivity) getActivity()).encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
						((NewGalleryLoaderActivity) getActivity()).normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
						((NewGalleryLoaderActivity) getActivity()).base_hidden_tab.setVisibility(View.VISIBLE);
						((NewGalleryLoaderActivity) getActivity()).base_encrypted_tab.setVisibility(View.INVISIBLE);
						normal_to_insane.setVisibility(View.VISIBLE);
						select_all_text.setVisibility(View.VISIBLE);
						audio_select_all.setVisibility(View.VISIBLE);
						hide_unhide_text.setText(getActivity().getResources().getString(R.string.unhide_button_text));

						AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Hidden");
						System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 9"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);
					} else if (v == ((NewGalleryLoaderActivity) getActivity()).encryption_hidden) {

						Utills.INIT_START_INDEX(0);
						NORMAL_HIDE_DATA = false;
						((NewGalleryLoaderActivity) getActivity()).setNormalHidden(false);
						ISCHECKALLFILE = true;
						((NewGalleryLoaderActivity) getActivity()).base_hidden_tab.setVisibility(View.INVISIBLE);
						((NewGalleryLoaderActivity) getActivity()).base_encrypted_tab.setVisibility(View.VISIBLE);
						((NewGalleryLoaderActivity) getActivity()).encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
						((NewGalleryLoaderActivity) getActivity()).normal_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
						normal_to_insane.setVisibility(View.GONE);
						select_all_text.setVisibility(View.INVISIBLE);
						audio_select_all.setVisibility(View.INVISIBLE);
						hide_unhide_text.setText(getActivity().getResources().getString(R.string.unhide_button_text_decrypt));
					}else if(v == media_button){
						Utills.INIT_START_INDEX(0);
						
						((NewGalleryLoaderActivity) getActivity()).base_hidden_tab.setVisibility(View.INVISIBLE);
						((NewGalleryLoaderActivity) getActivity()).encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
						((NewGalleryLoaderActivity) getActivity()).normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
						((NewGalleryLoaderActivity) getActivity()).base_encrypted_tab.setVisibility(View.INVISIBLE);
				
						if (GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING){
							if (!Utility.isMediaScannerScanning(getActivity().getContentResolver()))
								GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
						}
						System.out.println("HideGalleryDataNew.onClick check click from where qqqq 3333");
						Intent intent = new Intent(getActivity(), Recovery.class);
						intent.putExtra("mediaType", MEDIA_DATA);
						startActivity(intent);
					}

					break;

				case MotionEvent.ACTION_UP:

					System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 6"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);
					if (v == ((NewGalleryLoaderActivity) getActivity()).normal_hidden
							|| v == ((NewGalleryLoaderActivity) getActivity()).encryption_hidden) {

						selectallprompt = false;
						thumbNailLoder.clearCache();
						 System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 7"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);
						callButton();
						Utility.hideKeyBoard(getActivity(),v);
					}

					break;
				}

			} catch (Exception e) {

				Utility.printDevMode(e);
			}

			return false;
		}
	};

	/**
	 * While paged mode is off and the list holds more rows than pagesize, a click opens the page
	 * chooser instead. Otherwise the label text decides the action: "Select all" ticks every
	 * position and relabels to "Deselect all", and the other label clears them. Example: 120 rows
	 * opens the chooser; with 30 rows all 30 are ticked. A null chkStatus resets the label and
	 * shows a no-data toast.
	 */
	public View.OnClickListener selectAll = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if(!selectallprompt){
				if(hiddenData.size()>pagesize){
					showSpecialCheckBoxPrompt();
					return;
				}
			}
			TextView title = (TextView) v;
			System.out.println("HideGalleryDataNew.onClick check value sss "+chkStatus);
			if (chkStatus != null) {

				if (title.getText().toString().equalsIgnoreCase("Select all")) {
					title.setText("Deselect all");
					Utility.getDrawableTheme(text_selectall, getResources()
							.getColor(R.color.colorlist_start));
					
					System.out.println("HideGalleryDataNew.onClick check value sss inner"+chkStatus);
					for (int i = 0; i < chkStatus.length; i++)
						chkStatus[i] = true;

					count_text_gallery.setText(mDataList.size() + "/" + hiddenData.size());
					count_text.setText(mDataList.size() + "/" + mDataList.size());
					selected1 = mDataList.size();
				} else {
					title.setText("Select all");
					Utility.getDrawableTheme(text_selectall, getResources()
							.getColor(R.color.theme_color));
					for (int i = 0; i < chkStatus.length; i++)
						chkStatus[i] = false;

					count_text_gallery.setText("0" + "/" + hiddenData.size());
					count_text.setText("0" + "/" + mDataList.size());
					selected1 = 0;
				}

					if (!MEDIA_DATA.equalsIgnoreCase("AUDIO"))
						mAdopterView.notifyDataSetChanged();

			} else {

				title.setText("Select all");
				Utility.getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));

				Toast.makeText(getActivity(),getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Reloads after the picker closes, whatever the request or result code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("HideGalleryDataNew.onActivityResult check on activity callmian ");
		callButton();
	}

	/**
	 * isplay is only cleared when no task has set action to "unhide".
	 */
	@Override
	public void onResume() {

		super.onResume();
		System.out.println("HideGalleryDataNew.onResume check mgGridView"+mgGridView.getVisibility());
		mgGridView.setVisibility(GridView.VISIBLE);
		
		if (action.equalsIgnoreCase("unhide1")) 
			isplay = false;
		
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	/**
	 * Resets START_INDEX, clears the lists on a background thread, closes any open dialogs and
	 * clears FILE_NAME_LIST4. It then stops the thumbnail thread, deletes preview files and
	 * restarts the lock service when the app is not marked running. super.onDestroy sits inside
	 * the last try.
	 */
	@Override
	public void onDestroy() {
		try {


			AppConstent.START_INDEX = 0;
			Thread t1 = new Thread(new Runnable() {
				public void run() {
					cleanup();
				}
			});
			t1.start();
		} catch (Exception e) {

			Utility.printDevMode(e);
			return;
		}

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
		} catch (Exception e1) {

		}
		try {

			Utility.isHidingFromApp = false;
			if (thumbNailLoder != null)
				thumbNailLoder.stopThread();
			
			deleteTempData();
			if(!dataHandler.get_App_Running_State(getActivity()))
				AppServiceHandler.startLockService(getActivity(),"96");
			
			setMediaDialog = "NA";
			super.onDestroy();

		} catch (Exception e) {
			try {

				Utility.printDevMode(e);
			} catch (Exception e1) {

				Utility.printDevMode(e1);
			}
		}
	}

	/**
	 * Deletes each preview in tempFiles. On ISMICROMAX devices it rescans each deleted path with a
	 * 200 ms pause, so the media index drops it. It then empties the list, so a later play
	 * decrypts again.
	 */
	private void deleteTempData(){
		if(AppConstent.ISMICROMAX){
			Utility.deleteMicromaxFiolder();
		}

		if (tempFiles != null && tempFiles.size() > 0) {
			File file = null;
			for (int i = 0; i < tempFiles.size(); i++) {

				file = new File(tempFiles.get(i));
				try {

					file.delete();
					
					
					if(AppConstent.ISMICROMAX){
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
	 * The menu key calls onClickMenu. Back in paged mode leaves it and reloads on the calling
	 * thread, including the load's sleeps. Back in selection mode clears every tick and the
	 * counter. Handled keys return false and anything else returns true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		try {

			if (keyCode == KeyEvent.KEYCODE_MENU){
				onClickMenu(((NewGalleryLoaderActivity) getActivity()).gg_menu_option);
				return false;
			}	

			if (!islongclick || selectallprompt) {

				if (selectallprompt)
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						islongclick = false;
						selectallprompt = false;
						cleanup();
						loadDataList();
						refereshData();
						return false;
					}
			} else {

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					islongclick = false;
					mAdopterView.setLongClick(false);
					select_all_text.setVisibility(View.GONE);
					((NewGalleryLoaderActivity) getActivity()).setHideViewVisible(false,NORMAL_HIDE_DATA);
					Utility.getDrawableTheme(text_selectall, getResources()
							.getColor(R.color.theme_color));
					chkStatus = new boolean[mDataList.size()];
					mAdopterView.setCheckStatus(chkStatus);
					mAdopterView.notifyDataSetChanged();
					count_text_gallery.setText("0" + "/" + hiddenData.size());
					selected1 = 0;
					return false;
				}
			}

		} catch (Exception e) {

			Utility.printDevMode(e);
		}
		return true;

	}

	/**
	 * Runs on the task's worker thread. For each ticked position it calls the delete for the
	 * current mode and type and records the name in FILE_NAME_LIST4, in ".mig" form in normal
	 * mode. Positions index mDataList, which must be the list chkStatus was sized from. The video
	 * loop leaves the progress bar alone.
	 */
	private void DeleteUnhideData() {

		if (NORMAL_HIDE_DATA) {

			System.out.println("HideGalleryData.onClick check click call 7");
			selected = 0;
			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i]) {

					myprogress.setProgress(selected);
					selected++;
					DeleteNormalMode(i, MEDIA_DATA);
					try {

						if (FILE_NAME_LIST4 == null)
							FILE_NAME_LIST4 = new ArrayList<String>();

						String fileNameData = Utility.stripExtension(mDataList.get(i).getName(), ".");
						FILE_NAME_LIST4.add(fileNameData + ".mig");
					} catch (Exception e1) {

					}
				}
			}

		} else {
			selected = 0;
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
				for (int i = 0; i < chkStatus.length; i++) {
					if (chkStatus[i]) {

						myprogress.setProgress(selected);
						selected++;
						DeleteHideEncyptedData(i);
						try {

							if (FILE_NAME_LIST4 == null)
								FILE_NAME_LIST4 = new ArrayList<String>();

							FILE_NAME_LIST4.add(mDataList.get(i).getName());
						} catch (Exception e1) {

						}
					}
				}

			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
				for (int i = 0; i < chkStatus.length; i++) {
					if (chkStatus[i]) {

						DeleteVideoDataInsane(i);
						try {

							if (FILE_NAME_LIST4 == null)
								FILE_NAME_LIST4 = new ArrayList<String>();

							FILE_NAME_LIST4.add(mDataList.get(i).getName());
						} catch (Exception e1) {

						}
					}
				}
			}
		}
	}

	/**
	 * Same walk as DeleteUnhideData, calling the unhide method for the current mode and type for
	 * each ticked position.
	 */
	private void unhideData() {

		if (NORMAL_HIDE_DATA) {

			System.out.println("HideGalleryData.onClick check click call 7");
			selected = 0;
			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i]) {

					myprogress.setProgress(selected);
					selected++;
					unhideNormalMode(i, MEDIA_DATA);
					try {

						if (FILE_NAME_LIST4 == null)
							FILE_NAME_LIST4 = new ArrayList<String>();

						String fileNameData = Utility.stripExtension(mDataList.get(i).getName(), ".");
						FILE_NAME_LIST4.add(fileNameData + ".mig");
					} catch (Exception e1) {

					}
				}
			}

		} else {
			selected = 0;
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
				for (int i = 0; i < chkStatus.length; i++) {
					if (chkStatus[i]) {

						myprogress.setProgress(selected);
						selected++;
						unHideImageDataInsane(i);
						try {

							if (FILE_NAME_LIST4 == null)
								FILE_NAME_LIST4 = new ArrayList<String>();

							FILE_NAME_LIST4.add(mDataList.get(i).getName());
						} catch (Exception e1) {

						}
					}
				}

			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
				for (int i = 0; i < chkStatus.length; i++) {
					if (chkStatus[i]) {

						unHideVideoDataInsane(i);
						try {

							if (FILE_NAME_LIST4 == null)
								FILE_NAME_LIST4 = new ArrayList<String>();

							FILE_NAME_LIST4.add(mDataList.get(i).getName());
						} catch (Exception e1) {

						}
					}
				}
			}
		}
	}

	/**
	 * Sets the gallery-update marker, then shows the count with a singular or plural message for
	 * the mode and type. Example: 3 normal images shows "3 " followed by the multiple-image text;
	 * a count of 0 shows no dialog.
	 */
	private void hidePrompt(int counter) {


		setMediaDialog = "Updating your Gallery!";
		if (NORMAL_HIDE_DATA) {

			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

				if (counter == 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.single_image_unhide)));
				} else if (counter > 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.multiple_image_unhide)));

				}
			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
				if (counter == 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.single_video_unhide)));
				} else if (counter > 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.multiple_video_unhide)));

				}
			} else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
				if (counter == 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.single_audio_unhide)));
				} else if (counter > 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.multiple_audio_unhide)));

				}
			}
		} else {
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

				if (counter == 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.single_image_decrypt)));
				} else if (counter > 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.multiple_image_decrypt)));

				}
			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
				if (counter == 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.single_video_decrypt)));
				} else if (counter > 1) {
					setMediaDialog((counter + " " + getResources().getString(R.string.multiple_video_decrypt)));

				}
			}
		}
	}

	/**
	 * Delete form of hidePrompt for images and videos.
	 */
	private void DeletePrompt(int counter) {
		setMediaDialog = "Updating your Gallery!";

		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

			if (counter == 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.single_image_detete)));

			} else if (counter > 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.multiple_image_unhide1)));

			}
		} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			if (counter == 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.single_video_delete)));

			} else if (counter > 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.multiple_image_unhide_1)));

			}
		}
	}

	/**
	 * Shift form of hidePrompt; it leaves the marker alone, so the reload uses the ordinary
	 * spinner.
	 */
	private void NormalToEncryptPrompt(int counter) {

		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			if (counter == 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.single_image_shift)));
			} else if (counter > 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.multiple_image_shift)));

			}
		} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			if (counter == 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.single_video_shift)));
			} else if (counter > 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.multiple_video_shift)));

			}
		} else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
			if (counter == 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.single_audio_shift)));
			} else if (counter > 1) {
				setMediaDialog((counter + " " + getResources().getString(R.string.multiple_audio_shift)));

			}
		}
	}

	/**
	 * Shows the result message; "Ok" or cancelling the dialog starts a "scan" reload.
	 */
	private void setMediaDialog(String msg) {
		try {
			customMenu2 = new CustomView( getActivity() , R.style.ThemeWithCorners , 3 , msg , false);
			customMenu2.setTextGravity(true);
			customMenu2.setCancelable(true);
			customMenu2.show();
			customMenu2.setDialogResult( new CustomView.OnMyDialogResult(){
				@Override
				public void finish(String result) {

					if (result.equalsIgnoreCase("Ok")) {
						launchRingDialog("scan", false);
						customMenu2.dismiss();
					}
				}
			});

			customMenu2.setOnCancelListener(new DialogInterface.OnCancelListener(){				
				public void onCancel(DialogInterface dialog){
					launchRingDialog("scan", false);
					customMenu2.dismiss();

				}

			});

		} catch (Exception e) {
			System.out.println("Hello inside catch block hider "
					+ "setMediaDialog() " + e);
		}
	}

	/**
	 * Confirm dialog before unhide or decrypt; "Ok" runs unhideDataWithScan(1), "Cancel" only
	 * closes it.
	 */
	private void setMediaDialogBefore(String titlePass, String msg) {

		customMenu1 = new CustomView(getActivity() , R.style.ThemeWithCorners , 3 , titlePass , msg , true);
		customMenu1.show();
		customMenu1.setCancelable( true );
		
		customMenu1.setDialogResult(new CustomView.OnMyDialogResult(){
			@Override
			public void finish(String result) {

				if (result.equalsIgnoreCase("Ok")) {
					unhideDataWithScan(1);
					customMenu1.dismiss();
				}

				if (result.equalsIgnoreCase("Cancel")){
					customMenu1.dismiss();
				}
			}
		});

	}

	/**
	 * On devices that are neither ISMICROMAX nor IS_KITKAT it sends a media-mounted broadcast for
	 * internal storage and sets the global scanning flag. The LG E615 case records the start time
	 * instead. Every other device gets a receiver that clears the flag on scanner-finished or a
	 * null action; onCreateView's posted runnable registers mReceiver.
	 */
	private void sendBroadCast() {

		if (AppConstent.ISMICROMAX || AppConstent.IS_KITKAT) 
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
		else {

			getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = true;
			if (AppConstent.IS_LG_E615) {
				STARTTIME = System.currentTimeMillis();
			} else {
				mReceiver = new BroadcastReceiver() {

					@Override
					public void onReceive(Context context, Intent intent) {

						String info = intent.getAction();
						if (info != null) {
							if (info.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_STARTED)) {

							} else if (info.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
								GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;

							}

						} else
							GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;

					}
				};
			}

		}

		ISCHECKALLFILE = true;

	}
	/**
	 * Start time kept for the LG E615 path in sendBroadCast.
	 */
	long STARTTIME = 0;

	/**
	 * Binds the views, hooks their listeners and styles the tabs and media buttons for the current
	 * mode and type. For audio it shows the audio bar and hides the select-all text and the
	 * gallery counter.
	 */
	private void init(View view) {
		do_mediaScanning = (Button) view.findViewById(R.id.do_mediaScanning);
		do_mediaScanning.setVisibility(View.GONE);
		change_storage_location = (Button) view.findViewById(R.id.btnChangeStorage);
		if (change_storage_location != null)
			change_storage_location.setVisibility(View.GONE);
		footerView = (RelativeLayout) view.findViewById(R.id.ll_lazy_loading);
		file_folder_layout = (LinearLayout) view.findViewById(com.fenririx.Engine.R.id.linearLayout4);
		file_folder_layout.setVisibility(View.GONE);
		text = (TextView) view.findViewById(com.fenririx.Engine.R.id.textView1);
		media_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("HideGalleryDataNew.onClick check click main ssseee");
				Intent intent = new Intent(getActivity(), GalleryLoderActivity.class);
				intent.putExtra("mediaType", MEDIA_DATA);
				startActivityForResult(intent, 101);
			}
		});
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
		hide_unhide_text = (Button) view.findViewById(R.id.hide_unhide_text);
		if (!NORMAL_HIDE_DATA)
			hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text_decrypt));
		((NewGalleryLoaderActivity) getActivity()).setHideViewVisible(false, NORMAL_HIDE_DATA);
		audio_select_all = (CheckBox) view.findViewById(R.id.checkBox_audio);
		audio_select_all.setOnClickListener(selectAll);

		if (NORMAL_HIDE_DATA) {
			((NewGalleryLoaderActivity) getActivity()).base_hidden_tab.setVisibility(View.VISIBLE);
			((NewGalleryLoaderActivity) getActivity()).base_encrypted_tab.setVisibility(View.INVISIBLE);
			((NewGalleryLoaderActivity) getActivity()).encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
			((NewGalleryLoaderActivity) getActivity()).normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
			normal_to_insane.setVisibility(View.VISIBLE);
			select_all_text.setVisibility(View.VISIBLE);
			audio_select_all.setVisibility(View.VISIBLE);
		} else {
			((NewGalleryLoaderActivity) getActivity()).base_hidden_tab.setVisibility(View.INVISIBLE);
			((NewGalleryLoaderActivity) getActivity()).base_encrypted_tab.setVisibility(View.VISIBLE);
			((NewGalleryLoaderActivity) getActivity()).normal_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
			((NewGalleryLoaderActivity) getActivity()).encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
			normal_to_insane.setVisibility(View.GONE);
			select_all_text.setVisibility(View.INVISIBLE);
			audio_select_all.setVisibility(View.INVISIBLE);
		}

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
			select_all_text.setVisibility(View.GONE);
			((NewGalleryLoaderActivity) getActivity()).setHideViewVisible(false, NORMAL_HIDE_DATA);
			count_text_gallery.setVisibility(View.GONE);
		}
	}

	/**
	 * Toggles between images and videos, leaves paged mode, reloads and closes the popup menu;
	 * audio is left as it is.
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
		if(menuoption!=null)
			menuoption.dismiss();
	}

	/**
	 * Clears the lists and reloads, switching to video and logging the section only when the
	 * current type is image.
	 */
	public void show_Videos(View v) {
		System.out.println("HideGalleryDataNew.callButton check selected tab position name d"+positionTab);
		Utills.INIT_START_INDEX(0);
		cleanup();
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
			MEDIA_DATA = "VIDEO";
			THUMB_TYPE = "Video";
			select_all_text.setVisibility(View.VISIBLE);
			if (NORMAL_HIDE_DATA) {
				AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Hidden Section", "Videos");
				AppAnalytics.sendScreenName(getActivity(), "Gallery Hider \u2013 Hidden Videos");
			} else {
				AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Encrypted Section", "Videos");
				AppAnalytics.sendScreenName(getActivity(), "Gallery Hider - Encrypted Video");
			}
		}
		launchRingDialog("load", false);
		if(menuoption!=null)
			menuoption.dismiss();
	}

	/**
	 * Photo form of show_Videos, without the analytics.
	 */
	public void show_Photos(View v) {
		System.out.println("HideGalleryDataNew.callButton check selected tab position name r"+positionTab);
		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);
		Utills.INIT_START_INDEX(0);
		cleanup();
		if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			MEDIA_DATA = "IMAGE";
			THUMB_TYPE = "Image";
			select_all_text.setVisibility(View.VISIBLE);
		}
		launchRingDialog("load", false);
		if(menuoption!=null)
			menuoption.dismiss();
	}

	// mode 0 deletes the selected items, any other value unhides them
	private void unhideDataWithScan(int mode) {
		// isHidingFromApp stays true until refereshData or onDestroy resets it. Encrypted mode
		// refuses more than 5 images or more than 1 video with a toast, while normal mode has no
		// limit.
		Utility.isHidingFromApp = true;
		if (!NORMAL_HIDE_DATA) {
			System.out.println("HideGalleryData.onClick check click call 30");
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
				if (mAdopterView.getSelected() > 5) {
					Toast.makeText(getActivity(), getResources().getString(R.string.encryption_image_unhide), Toast.LENGTH_SHORT).show();
				} else {
					selectallprompt = false;
					action = "unhide";
					MAX = mAdopterView.getSelected();
					if (mode == 0)
						new DeleteHideData().execute("");
					else
						new Unhide().execute("");
				}
			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
				if (mAdopterView.getSelected() > 1) {
					Toast.makeText(getActivity(), getResources().getString(R.string.encryption_video_unhide), Toast.LENGTH_SHORT).show();
				} else {
					selectallprompt = false;
					action = "unhide";
					MAX = mAdopterView.getSelected();
					if (mode == 0)
						new DeleteHideData().execute("");
					else
						new Unhide().execute("");
				}
			}
		} else {
			System.out.println("HideGalleryData.onClick check click call 4");
			selectallprompt = false;
			action = "unhide";
			MAX = mAdopterView.getSelected();
			if (mode == 0)
				new DeleteHideData().execute("");
			else
				new Unhide().execute("");
		}
	}

	/**
	 * Runs HideMediaNormalToInsene for each ticked position on a worker thread. A fixed progress
	 * dialog with maximum MAX is shown first, and the bar advances only for images. Afterwards it
	 * clears the lists and shows the shift prompt, whose dismissal reloads.
	 */
	class HideNormalToInasene extends AsyncTask<String, Void, Void> {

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
		protected Void doInBackground(String... params) {
			int select = 0;

			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i]) {

					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
						myprogress.setProgress(select);
						select++;
						HideMediaNormalToInsene(i, "encryption", MEDIA_DATA);
					} else {
						HideMediaNormalToInsene(i, "encryption", MEDIA_DATA);
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				cleanup();
				Utills.INIT_START_INDEX(0);
				AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;

				myprogress.setProgress(0);
				myprogress.dismiss();
				myprogress = null;
				action = "unhide1";
				NormalToEncryptPrompt(MAX);
				MAX = 0;
			} catch (Exception es) {

				Utility.printDevMode(es);
			}

		}
	}

	/**
	 * Unhides the ticked items on a worker thread, then has the system rescan: a mount broadcast
	 * on most devices, or a direct scan of FILESTOSCAN on ISMICROMAX or IS_KITKAT. onPostExecute
	 * updates the scanned list with FILE_NAME_LIST4 before cleanup, then shows the count prompt.
	 * The progress maximum is set only for images and audio.
	 */
	class Unhide extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("HideGalleryData.onClick check click call 6");
			myprogress = new ProgressDialog(getActivity());
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);

			myprogress.show();
			if ((MEDIA_DATA.equalsIgnoreCase("IMAGE")) || (MEDIA_DATA.equalsIgnoreCase("AUDIO"))) {
				myprogress.setMax(MAX);
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			try {

				unhideData();
				System.out.println("HideGalleryData.onClick check click call 5");

				if (!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT){
					getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
				}else
					Utility.scanFileForMicromax(getActivity(), AppConstent.FILESTOSCAN);

			} catch (Exception v) {
				Utility.printDevMode(v);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				Utills.updateScannedList(getActivity(), FILE_NAME_LIST4, "unhide");
				Utills.INIT_START_INDEX(0);
				cleanup();
				myprogress.setProgress(0);
				myprogress.dismiss();
				myprogress = null;
				AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
				action = "unhide1";
				hidePrompt(MAX);

			} catch (Exception es) {
				Utility.printDevMode(es);
			}

			MAX = 0;
		}
	}



	/**
	 * Delete form of Unhide, with the same rescan, scanned-list update and prompt.
	 */
	class DeleteHideData extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("HideGalleryData.onClick check click call 6");
			myprogress = new ProgressDialog(getActivity());
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);

			myprogress.show();
			if ((MEDIA_DATA.equalsIgnoreCase("IMAGE")) || (MEDIA_DATA.equalsIgnoreCase("AUDIO"))) {
				myprogress.setMax(MAX);
			}
		}

		@Override
		protected Void doInBackground(String... params) {

			DeleteUnhideData();
			System.out.println("HideGalleryData.onClick check click call 5 delete ");
			if (!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT) {

				getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));

			} else
				Utility.scanFileForMicromax(getActivity(), AppConstent.FILESTOSCAN);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			Utills.updateScannedList(getActivity(), FILE_NAME_LIST4, "unhide");
			Utills.INIT_START_INDEX(0);

			cleanup();

			myprogress.setProgress(0);
			myprogress.dismiss();
			myprogress = null;
			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;

			action = "unhide1";
			try {
				DeletePrompt(MAX);
			} catch (Exception es) {

				Utility.printDevMode(es);
			}
			MAX = 0;
		}
	}

	/**
	 * Must be called on the main thread: the Handler made here is where refereshData is posted.
	 * Unless call is true, it shows a spinner, style 99 right after an unhide or delete prompt and
	 * style 20 otherwise. The worker thread then reloads: "load" waits 1 s, and "scan" clears
	 * FILESTOSCAN and waits 500 ms. Any other value only refreshes. The spinner is dismissed from
	 * the worker after refereshData is posted.
	 */
	private void launchRingDialog(final String result, final boolean call) {

		System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 1"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);
		System.out.println("HideGalleryDataNew.launchRingDialog check it call main sss ssss refresh 2");
		if (myprogress != null && myprogress.isShowing())
			myprogress.dismiss();

		final Handler handle = new Handler();
		String title = getResources().getString(R.string.loading_data);

		if (result.equalsIgnoreCase("scan")) 
			title = getResources().getString(R.string.hider_scan_media);

		if(!call){
			System.out.println("HideGalleryDataNew.loadDataList check value change main entry call eee 2"+MEDIA_DATA+"\t\t"+NORMAL_HIDE_DATA);
			if (setMediaDialog != null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")) {
				ringProgressDialog = new CustomView(getActivity(),R.style.ThemeWithProgress, 99,"", true);
				setMediaDialog = "NA";
			} else {
				System.out.println("HideGalleryDataNew.launchRingDialog check it call main sss ssss refresh");
				ringProgressDialog = new CustomView(getActivity(),R.style.ThemeWithProgress, 20,"", true);
			}

			ringProgressDialog.setCancelable(true);
			ringProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// The worker started below loads the list and posts refereshData itself.
				}
			});
			ringProgressDialog.show();
		}

		new Thread(new Runnable() {

			public void run() {
				if (result.equalsIgnoreCase("load")) {

					if (AppConstent.ISMICROMAX) {
						Utility.deleteMicromaxFiolder();
					}
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
						Utility.printDevMode(e);
					}

					loadDataList();

				} else if (result.equalsIgnoreCase("scan")) {

					try {
						AppConstent.FILESTOSCAN.clear();

						try {
							Thread.sleep(500);
						} catch (Exception v) {
							Utility.printDevMode(v);
						}

						loadDataList();
					} catch (Exception es) {

					}
				}

				handle.post(new Runnable() {
					@Override
					public void run() {
						refereshData();
					}
				});
				ringProgressDialog.dismiss();

			}
		}).start();

	}

	public void onClickInfoPage(View v) {
		AppAnalytics.sendSingleLogEvent(getActivity(), "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
		Intent i = new Intent(getActivity(), HighTechHelp.class);
		i.putExtra("helpMode", 5);
		MainMenu.setFalse(" hidegallerydata : onclickinfopage");
		startActivity(i);
		if(menuoption!=null)
			menuoption.dismiss();
	}

	@Override
	public void onStart() {

		super.onStart();

	}

	@Override
	public void onStop() {

		super.onStop();

		if (mReceiver != null)
			getActivity().unregisterReceiver(mReceiver);
	}

	/**
	 * True when the last child is fully on screen at the bottom and no page load is running.
	 * Example: first 40, visible 10, total 50, and the last child's bottom within the grid height.
	 */
	protected boolean load(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

		boolean test = false;
		boolean total = false;

		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& mgGridView.getChildAt(visibleItemCount - 1) != null
				&& mgGridView.getChildAt(visibleItemCount - 1).getBottom() <= mgGridView
				.getHeight()) {

			total = true;

		}
		if (total && !loading)
			test = true;
		return test;
	}

	/**
	 * Ceiling division: 120 rows at 50 gives 3 pages, 100 gives 2 and 0 gives 0.
	 */
	private int setPage(int size, int pagesize) {

		int page = size / pagesize;
		int remainder = size % pagesize;
		if (remainder > 0)
			page = page + 1;
		return page;
	}

	/**
	 * Exclusive end of a page, capped at the row count: index 2 with 120 rows gives min(150, 120)
	 * = 120.
	 */
	private int setSelectedBundle(int index) {

		int selclet = (index + 1) * pagesize > hiddenData.size() ? hiddenData.size(): (index + 1) * pagesize;
				return selclet;
	}
	/**
	 * First position of the page: index 2 gives 100.
	 */
	private int setIntialpos(int index) {
		return index * pagesize;
	}

	/**
	 * Size of the chosen page; for the last page of 120 rows this is 120 - 100 = 20.
	 */
	private int getSelectedCount() {
		return setSelectedBundle(index) - setIntialpos(index);
	}

	/**
	 * Page chosen in the select-all dialog, counted from 0.
	 */
	int index = 0;

	/**
	 * Shows the page chooser with the page count and the total, and turns paged mode on as soon as
	 * it is shown. Picking a page stores it in index, clears the lists and reloads so refereshData
	 * ticks that page. "close" or cancelling turns paged mode off and resets the label colour.
	 */
	private void showSpecialCheckBoxPrompt() {
		int page = setPage(hiddenData.size(), pagesize);
		final SpecialSelectAll menu = new SpecialSelectAll(getActivity() ,
				R.style.ThemeWithCorners, page, hiddenData.size());
		menu.show();

		selectallprompt = true;

		menu.setlistResult(new SpecialSelectAll.Listclickresult() {

			@Override
			public void finish(int result) {
				HideGalleryDataNew.this.index = result;
				loading = false;
				cleanup();
				launchRingDialog("load", false);
				menu.dismiss();

			}

			@Override
			public void close(String staus) {

				if (staus.equalsIgnoreCase("close")) {
					selectallprompt = false;
					menu.dismiss();
					 Utility.getDrawableTheme(text_selectall, getResources()
							 .getColor(R.color.theme_color));
				}
			}
		});

		menu.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				selectallprompt = false;

				Utility.getDrawableTheme(text_selectall, getResources()
						.getColor(R.color.theme_color));
			}
		});
	}

	/**
	 * Loads more rows in the background after trimming FILE_NAME_LIST2 back to the band marker,
	 * then rebinds on the main thread. Ticks are carried over by position into a new chkStatus
	 * sized to mDataList. A tick beyond the new size is dropped by the per-item catch, and only
	 * carried ticks are counted.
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
				loadDataList();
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
				media_button.setVisibility(View.VISIBLE);
				mgGridView.setVisibility(View.VISIBLE);
				boolean[] temchk = new boolean[chkStatus.length];
				boolean[] chkStatus_temp = chkStatus;

				chkStatus = null;
				chkStatus = new boolean[mDataList.size()];
				int selected = 0;
				if (chkStatus_temp != null) {
					for (int i = 0; i < chkStatus_temp.length; i++) {
						try {
							if (chkStatus_temp[i]) {
								chkStatus[i] = true;
								selected++;
							}
						} catch (Exception e) {

						}
					}

				}

				mAdopterView.setCheckStatus(chkStatus);
				mAdopterView.setListItem(mDataList);
				mAdopterView.setMediaType(MEDIA_DATA);
				count_text_gallery.setText(selected + "/" + hiddenData.size());

			} else {
				count_text_gallery.setText("0" + "/" + 0);

				if (MEDIA_DATA.equalsIgnoreCase("IMAGE")){
					if (NORMAL_HIDE_DATA)
						text.setText(R.string.no_image_text);
					else
						text.setText(getActivity().getResources().getString(
								R.string.hide_from_gallery_encrypt));
				} else {
					if (NORMAL_HIDE_DATA)
						text.setText(R.string.no_video_text);
					else
						text.setText(getActivity().getResources().getString(
								R.string.hide_from_gallery_encrypt_video));
				}
				mgGridView.setVisibility(View.GONE);
				No_data.setVisibility(View.VISIBLE);
				System.out.println("HideGalleryDataNew.refereshData check data media button call 12");
				media_button.setVisibility(View.GONE);

			}

			mAdopterView.notifyDataSetChanged();
			Utility.getDrawableTheme(text_selectall, getResources()
					.getColor(R.color.theme_color));
			audio_select_all.setChecked(false);

			loading = false;
			super.onPostExecute(result);
		}
	}

	/**
	 * Opens the password screen when MainMenu.ask_password2 is set and Lockservice agrees to show
	 * it.
	 */
	public void checkPasswordPage() 
	{
		if(MainMenu.ask_password2) 
		{
				if(new Lockservice().show_password_dialog(getActivity().getApplicationContext()))
					startActivity(new Intent(getActivity().getApplicationContext(),V2_Password_Page_New.class));
		}
	}

	/**
	 * Clears the lists on a background thread, stops the thumbnail thread, deletes previews,
	 * closes the database handler and stops the lock service.
	 */
	@Override
	public void onLowMemory() {

		Thread t1 = new Thread(new Runnable() {

			@Override
			public void run() {
				cleanup();
			}
		});
		t1.start();

		thumbNailLoder.stopThread();
		deleteTempData();
		dbh.close();

		System.gc();
		AppServiceHandler.stopLockService2(getActivity());
		super.onLowMemory();
	}

	/**
	 * Scan-complete callback; it clears the lists and reloads without a new spinner.
	 */
	@Override
	public void ScanStatus() {
		cleanup();
		cheackScanStatus(true);
	}
	/**
	 * With call true launchRingDialog creates no spinner of its own.
	 */
	public void cheackScanStatus(final boolean call) {

		launchRingDialog("load", call);
	}

	/**
	 * Replaces FILE_NAME_LIST3 with the scanner's name map for the category matching type and
	 * mode; other types leave it unchanged.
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
	 * Builds mediaFolder3 for the category matching type and mode. The boolean is true for images
	 * and false for videos, count is the number of database items already listed, and
	 * FILE_NAME_LIST2 holds the names already shown. Exceptions are printed and leave mediaFolder3
	 * unchanged.
	 */
	private void loadScannedData2(String type, int count) {
		System.out.println("HideGalleryData.loadScannedData2 check call show 1");
		try {
			if (type.equalsIgnoreCase("IMAGE")) {
				System.out.println("HideGalleryData.loadScannedData2 check call show 1a"+mediaFolder3.size());
				if (NORMAL_HIDE_DATA) {
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abb"+mediaFolder3.size());
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, true, FILE_NAME_LIST2, count, AppConstantsNew.NORMAL_IMAGE);
				} else {
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abccc");
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, true, FILE_NAME_LIST2, count, AppConstantsNew.ENCRYPT_IMAGE);
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abccc "+mediaFolder3.size());
				}
			} else if (type.equalsIgnoreCase("VIDEO")) {
				System.out.println("HideGalleryData.loadScannedData2 check call show 1ab"+mediaFolder3.size());
				if (NORMAL_HIDE_DATA)
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, false, FILE_NAME_LIST2, count, AppConstantsNew.NORMAL_VIDEO);
				else
					mediaFolder3 = ScanDirectory2.createMediaDataBean(getActivity(), dbh, false, FILE_NAME_LIST2, count, AppConstantsNew.ENCRYPT_VIDEO);
			}
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}

	/**
	 * Empties every working list. FILE_NAME_LIST2 is static, so this also clears it for any other
	 * instance.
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

	/**
	 * Empty; onKeyDown calls it for the menu key and then returns false.
	 */
	public void onClickMenu(View v) {
	}
}
