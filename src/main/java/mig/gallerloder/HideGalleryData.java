/*
 * Shows the media the app has hidden and lets the user open, unhide or decrypt it, or move it from
 * normal to encrypted storage. Normal mode keeps items as renamed .mig copies and encrypted mode
 * keeps encrypted copies. A load runs on a worker thread: loadDataList reads the database rows for
 * the current mode and type, drops rows whose files are gone, sorts them newest first and appends
 * extra entries found by a directory scan; refereshData then binds the result to the grid on the
 * UI thread. The first hiddenData.size() grid positions are database rows and later ones are
 * scan-only entries, and every file operation branches on that split. Selections live in
 * chkStatus, indexed like mDataList; unhide and move run as AsyncTasks and end with cleanup and a
 * fresh load.
 */
package mig.gallerloder;

import android.app.Activity;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.analytics.AppAnalytics;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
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
import mig.myprogress.Row;
import mig.privatemask.CalculatorActivity;
import mig.recovery.Recovery;
import mig.scanner.ScanCompleteBroadcast;
import mig.scanner.ScanDirectory2;
import mig.scanner.Utills;

/**
 * Implements the scanner listener, so a finished device scan calls ScanStatus, which clears the
 * lists and reloads.
 */
public class HideGalleryData extends Activity implements ScanCompleteBroadcast.DataScannerListener 
{
	/**
	 * Footer shown while LoadNextPage runs and hidden again in its onPostExecute.
	 */
	protected RelativeLayout footerView;
	/**
	 * Current media type, one of IMAGE, VIDEO or AUDIO, always compared case-insensitively;
	 * onCreateLoading replaces this default with the intent extra.
	 */
	private String MEDIA_DATA = "IMAGE";
	private TextView text;
	private TextView image_text;
	private TextView audio_text;
	private TextView video_text;
	private ImageButton media_button;
	private LinearLayout normal_to_insane;
	private LinearLayout No_data;
	private LinearLayout audio_layout;
	private TextView count_text_gallery;
	private TextView count_text;
	private TextView select_all_text;
	private Button encryption_hidden;
	private Button normal_hidden;
	private Button hide_unhide_text;
	private Button do_mediaScanning;
	private Button change_storage_location;
	/**
	 * True for the normal hidden list (files kept as .mig copies), false for the encrypted list;
	 * it picks the database mode string, the storage folders and which open and unhide routine
	 * runs.
	 */
	public boolean NORMAL_HIDE_DATA = true;
	/**
	 * Passed to the thumbnail loader so it renders image or video thumbnails; each tab switch sets
	 * it together with MEDIA_DATA.
	 */
	private String THUMB_TYPE = "Image";
	/**
	 * Set to unhide while an unhide or move task runs and back to unhide1 when it ends; onResume
	 * clears isplay only in the unhide1 state.
	 */
	private String action = "unhide1";
	/**
	 * Database rows that survived filtering in the last load; its size marks where scan-only
	 * entries start in mDataList and is the divisor in the count labels.
	 */
	List<Row> hiddenData = new ArrayList<Row>();
	private GridView mgGridView;
	private ThumbNailLoder thumbNailLoder;
	private AdopterView mAdopterView;
	private DesEncrypter encrypter;
	/**
	 * One checked flag per mDataList position; rebuilt on each refresh and handed to the adapter
	 * by reference, so writes here show in the grid.
	 */
	boolean[] chkStatus;
	private ProgressDialog myprogress = null;
	/**
	 * Progress counter advanced by unhideData while it walks the checked items.
	 */
	int selected = 0;
	private LinearLayout file_folder_layout;
	private Button audio_button;
	private Button image_button;
	private Button video_button;
	private CheckBox audio_select_all;
	private CheckBox select_all;
	DataHandler dataHandler;
	private CustomView ringProgressDialog;
	private DBHandler2 dbh;
	/**
	 * Names already placed in the grid, stored as base plus .mig in normal mode and as the plain
	 * name in encrypted mode, with a band marker added per load. It is static, so it outlives this
	 * activity until cleanup clears it, and it is passed to the scanner so scanned names already
	 * shown are skipped.
	 */
	public static ArrayList<String> FILE_NAME_LIST2=new ArrayList<String>();
	/**
	 * NA, or the marker hidePrompt sets; while the marker is present the next launchRingDialog
	 * uses the variant 99 dialog and resets this to NA.
	 */
	private static String setMediaDialog="NA";
	/**
	 * Number of items selected for the running task; sets the progress maximum and the count in
	 * the result prompt, then returns to 0.
	 */
	int MAX = 0;
	/**
	 * Spinner shown while play or playNormalMode prepares a temp file; handler dismisses it and
	 * sets it back to null.
	 */
	CustomView progress1 = null;
	/**
	 * Page size for the bulk-select prompt: lists with more database rows than this are checked
	 * one page at a time.
	 */
	int pagesize = 50;
	/**
	 * Number of checked grid items shown in the count labels; the click handlers keep it in step
	 * with chkStatus.
	 */
	int selected1 = 0;
	private int firstVisibleItm;
	private int totalVisibleItem;
	/**
	 * True while LoadNextPage runs; load() answers false while it is set, so a page is not fetched
	 * twice.
	 */
	boolean loading = false;
	/**
	 * True while the grid is in multi-select mode, entered by a long press; a plain tap then
	 * toggles a check instead of opening the item.
	 */
	private boolean islongclick;
	/**
	 * True after a page was chosen in the bulk-select prompt; refereshData then pre-checks that
	 * page instead of clearing the selection.
	 */
	private boolean selectallprompt;
	private static boolean ISCHECKALLFILE=true;
	/**
	 * Scan-only entries from loadScannedData2; appended after the database items, then cleared by
	 * refreshLists.
	 */
	ArrayList<MediaData> mediaFolder3= new ArrayList<MediaData>();
	/**
	 * Filled by loadScannedData from the saved scanned list for the current mode and type; looked
	 * up by file name, and its values are used as full file paths.
	 */
	Map<String, String> FILE_NAME_LIST3 = new HashMap<String, String>();
	/**
	 * Names of items unhidden by the current Unhide task, handed to Utills.updateScannedList when
	 * it ends.
	 */
	ArrayList<String> FILE_NAME_LIST4= new ArrayList<String>();
	Map<String, String> pathMap = new HashMap<String, String>();
	private LinearLayout Button_select_all_layout;
	/**
	 * Picks the band-marker handling in loadDataList and removeBandFromList, and which row id
	 * getHideGalleryData2 stores as OLD_ROW_ID.
	 */
	private boolean SWIPE_DOWN=true;
	private boolean IS_SWIPE_DOWN_CLICKED=false;
	private static final String SECTION_TYPE="Hide";
	Intent playIntent = null;
	/**
	 * Page chosen in the bulk-select prompt; together with pagesize it bounds the pre-checked
	 * range.
	 */
	int index = 0;
	private ImageButton no_data_add_button;
	/**
	 * List the grid shows; its positions match chkStatus.
	 */
	private List<MediaData> mDataList;
	/**
	 * Result of the last getHideGalleryData call; copied into mDataList when it has items.
	 */
	private List<MediaData> mDataList2;
	View base_encrypted_tab;
	View base_hidden_tab;
	FrameLayout banner;
	Button btn_photo;
	Button btn_vedios;
	PopupWindow menuoption;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(MainMenu.SHOW_fULL_SCREEN_aPP)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gallery_dataads);
		base_encrypted_tab=findViewById(R.id.base_encrypted_tab);
		base_hidden_tab=findViewById(R.id.base_hidden_tab);
		btn_vedios=(Button) findViewById(R.id.btn_vedios);
		btn_photo=(Button) findViewById(R.id.btn_photo);
		banner = (FrameLayout) findViewById(R.id.banner);
		// Loads the banner ad into its frame.
		EngineHandler.getInstance(this).callBannerAd(banner);

		MainMenu.setFalse(" hidegallerydata : oncreate");
		Lockservice mLock = new Lockservice();
		mLock.setAppIsRunning(true);
		// Asks the next scan and load to include system data plus folders; each unhide or move
		// raises the flag again.
		AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER=true;		
		ISCHECKALLFILE=true;
		// Restarts the scanner's paging from index 0, so the first load begins at the top.
		Utills.INIT_START_INDEX(0);
		findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MainMenu.setFalse(" hidegallerydata : oncreate 1");
				finish();
			}
		});
		dataHandler= new DataHandler(this);
		// Reads the mode and type from the intent and builds the views and listeners; it must run
		// before any load, which reads MEDIA_DATA and NORMAL_HIDE_DATA.
		onCreateLoading();
		// Hands this activity to the scan broadcast, so ScanStatus can fire when a scan completes.
		new ScanCompleteBroadcast().setContext(this);
		// With no saved scan value the list loads at once behind a loading dialog. Otherwise the
		// dialog starts no load of its own; the list loads when the dialog is cancelled or when
		// ScanStatus reports a finished scan.
		if(dataHandler!=null && dataHandler.getScanValue(this)==null)
		{		
			cheackScanStatus(false);
		}
		else
		{
			Toast.makeText(HideGalleryData.this, "Scanning device for hidden files", Toast.LENGTH_SHORT).show();		
			ringProgressDialog = new CustomView(HideGalleryData.this,R.style.ThemeWithProgress, 20, "", true);
			ringProgressDialog.setCancelable(true);
			ringProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) 
				{
					// Cancelling runs the load on the UI thread, pauses half a second, then binds
					// the grid.
					loadDataList();
					try
					{
						Thread.sleep(500);
					}
					catch(Exception e)
					{
						Utility.printDevMode(e);
					}					
					refereshData();
				}
			});
			ringProgressDialog.show();
		}
		// Reports the screen name for the mode and type the intent asked for.
		if(NORMAL_HIDE_DATA)
		{
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
			{
				AppAnalytics.sendScreenName(this,"Gallery Hider Hidden Photos");
			}
			else
			{
				AppAnalytics.sendScreenName(this,"Gallery Hider "+"\u2013"+" Hidden Videos");
			}
		}
		else
		{
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
			{
				AppAnalytics.sendScreenName(this,"Gallery Hider - Encrypted Photo");
			}
			else
			{
				AppAnalytics.sendScreenName(this,"Gallery Hider - Encrypted Video");
			}
		}		
		// Registration is posted so it runs after onCreate returns; any exception it throws is
		// swallowed.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				try{
					IntentFilter filter = new IntentFilter(
							"android.intent.action.MEDIA_MOUNTED");
					filter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
					filter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
					// The media-mounted and scanner actions carry file: data, so the filter needs
					// that scheme to match them.
					filter.addDataScheme("file");
					registerReceiver(mReceiver, filter);
				}catch(Exception e){
				}

			}
		});
	}
	
/**
 * Layout click handler; onKeyDown also calls it for the hardware menu key.
 */
public void onClickMenu(View v) {
	showMenu(HideGalleryData.this,v );
		
	}

/**
 * Builds the popup anew each time. Its media label names the other type (the image label while
 * videos show, and the reverse), and the refresh and view rows are hidden. A background drawable
 * is set so the focusable popup can be dismissed by a touch outside it.
 */
private void showMenu(Context context,View anchorView) 
{
	LayoutInflater laymenuoption = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
	View layout = laymenuoption.inflate(R.layout.gallery_menu, null);
	menuoption = new PopupWindow(context);
	menuoption.setContentView(layout);
	if(MEDIA_DATA.equalsIgnoreCase("VIDEO"))
	    ((TextView)layout.findViewById(R.id.gallery_media_type)).setText(context.getResources().getString(R.string.image_text));
	else if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
		 ((TextView)layout.findViewById(R.id.gallery_media_type)).setText(context.getResources().getString(R.string.video_text));
	((LinearLayout)layout.findViewById(R.id.gallery_refresh_ll)).setVisibility(View.GONE);
	((LinearLayout)layout.findViewById(R.id.gallery_view_ll)).setVisibility(View.GONE);
	menuoption.setWidth(GridView.LayoutParams.WRAP_CONTENT);
	menuoption.setHeight(GridView.LayoutParams.WRAP_CONTENT);
	menuoption.setFocusable(true);
	menuoption.setAnimationStyle(R.style.slidAnimation);
	menuoption.setBackgroundDrawable(new BitmapDrawable());
	menuoption.showAsDropDown(anchorView);
	
}
/**
 * Opens the recovery screen, closes the popup if it is open and logs the click.
 */
public void onClickDatarecoveryLayout(View v)
{
	MainMenu.setFalse(" hidegallerydata : onclickdatarecovery");
	startActivity(new Intent(HideGalleryData.this, Recovery.class));
	if (menuoption != null) 
		menuoption.dismiss();
	AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Click", "Data Recovery");
}


	/**
	 * Requires the intent extras Mode_Type and mediaType; missing extras make getExtras or
	 * equalsIgnoreCase throw here. Sets the mode and type, then builds the views, the database
	 * helper, the decrypter, the thumbnail loader and the adapter, and wires grid taps and long
	 * presses.
	 */
	private void onCreateLoading() 
	{
		NORMAL_HIDE_DATA = getIntent().getExtras().getBoolean("Mode_Type");
		MEDIA_DATA = getIntent().getExtras().getString("mediaType");
		if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
			THUMB_TYPE = "Image";
		else if(MEDIA_DATA.equalsIgnoreCase("VIDEO"))
			THUMB_TYPE = "Video";
		init();
		dbh = new DBHandler2(HideGalleryData.this);		
		System.out.println("Hello inside internal");
		encrypter = new DesEncrypter();		
		mgGridView = (GridView) findViewById(R.id.gridView1);
		thumbNailLoder = new ThumbNailLoder(HideGalleryData.this);
		mAdopterView = new AdopterView(HideGalleryData.this);		
		// Tap handler: in multi-select mode it toggles the tapped check; otherwise it opens the
		// item through a temp copy.
		mgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				loading = false;
				// A toggle keeps selected1, the holder's checkbox and chkStatus[position] in step;
				// unchecking any item also clears Select all.
				if (islongclick) 
				{
					AdopterView.ViewHolder holder = (AdopterView.ViewHolder) view.getTag();
					if (!holder.chk.isChecked())
					{
						selected1++;
						holder.chk.setChecked(true);
						chkStatus[position] = true;
					}
					else 
					{
						selected1--;
						holder.chk.setChecked(false);
						chkStatus[position] = false;
						select_all.setChecked(false);
					}
					// Select all is ticked once the count reaches the number of database rows, for
					// example 12 checks out of 12 rows.
					if(selected1>=hiddenData.size())
					{
						select_all.setChecked(true);						 
					}
					count_text_gallery.setText(selected1+"/"+ hiddenData.size());
				} 
				else 
				{
					// Normal mode copies the .mig file to a temp file; encrypted mode decrypts it
					// first. AUDIO opens nothing.
					if (NORMAL_HIDE_DATA)
					{
						if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
						{
							playNormalMode(position, AppConstent.NORMAL_IMAGE_FILE_PATH);
						} 
						else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) 
						{							
							playNormalMode(position, AppConstent.NORMAL_VIDEO_FILE_PATH);							
						}
					} 
					else 
					{
						if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
						{
							play(position, AppConstent.ENCRYPT_IMAGE_PATH);
						} 
						else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) 
						{
							play(position, AppConstent.ENCRYPT_VIDEO_PATH);
						}
					}
				}
			}
		});
		// A long press checks or unchecks the pressed item and switches the adapter into
		// multi-select mode; only the normal list shows the Select all controls.
		mgGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) 
					{
						AdopterView.ViewHolder  holder = (AdopterView.ViewHolder) view.getTag();
						if (!holder.chk.isChecked()) 
						{
							selected1++;
							holder.chk.setChecked(true);
							chkStatus[position] = true;
						} 
						else 
						{
							selected1--;
							holder.chk.setChecked(false);
							chkStatus[position] = false;
							select_all.setChecked(false);
						}
						islongclick = true;
						mAdopterView.setLongClick(true);
						// Redraws so every cell shows its checkbox now that multi-select mode is
						// on.
						mAdopterView.notifyDataSetChanged();
						if (NORMAL_HIDE_DATA) 
						{
							select_all.setVisibility(View.VISIBLE);
							Button_select_all_layout.setVisibility(View.VISIBLE);
						}
						count_text_gallery.setText(selected1+"/"+hiddenData.size());
						return true;
					}
		});
}
	
	/**
	 * Acts only when SWIPE_DOWN is false. It walks FILE_NAME_LIST2 from the end, dropping names
	 * until it has dropped the most recent band marker, so the names added since the last marker
	 * are removed. Example: [a, BAND, b, c] becomes [a].
	 */
	private void removeBandFromList()
	{
		if(FILE_NAME_LIST2!=null && FILE_NAME_LIST2.size()>0 && !SWIPE_DOWN)
		{
			for(int i=FILE_NAME_LIST2.size()-1;i>=0;i--)
			{
				if(FILE_NAME_LIST2.get(i).equalsIgnoreCase(AppConstantsNew.BAND_FOR_CRYPTOGRAPHY))
				{
					FILE_NAME_LIST2.remove(i);
					break;
				}
				else
					FILE_NAME_LIST2.remove(i);
			}
		}
	}
	/**
	 * Empties mediaFolder3, so scan-only entries from the previous load are not appended twice.
	 */
	private void refreshLists()
	{
		try{
			if(mediaFolder3!=null && mediaFolder3.size()>0)
				mediaFolder3.clear();
		}catch(Exception e){
		}
	}
	/**
	 * Builds a fresh list off the UI thread; callers post refereshData afterwards to bind it. When
	 * the fetch yields nothing, mDataList keeps its previous contents, so callers that need an
	 * empty grid run cleanup first.
	 */
	private void loadDataList()
	{
		refreshLists();
		// A band marker goes into FILE_NAME_LIST2 before this load adds its names, separating them
		// from earlier ones.
		if(SWIPE_DOWN)
		{
			 if(FILE_NAME_LIST2!=null)
			 {
			  FILE_NAME_LIST2.add(AppConstantsNew.BAND_FOR_CRYPTOGRAPHY);
			 }
		}
		if(hiddenData!=null && hiddenData.size()>0){
			hiddenData.clear();
		}
		if(mDataList2!=null && mDataList2.size()>0){
			mDataList2.clear();
		}
		if(FILE_NAME_LIST4!=null && FILE_NAME_LIST4.size()>0){
			FILE_NAME_LIST4.clear();
		}
		try{
		if(FILE_NAME_LIST3!=null && FILE_NAME_LIST3.size()>0)
			FILE_NAME_LIST3.clear();
		}catch(Exception e){
		}
		// Rebuilds from the database and the scan for the current type and mode.
		mDataList2 = getHideGalleryData(MEDIA_DATA, false);
		System.out.println("HideGalleryData.refereshData check refresh data hidegallerydata aa dd\t\t"+	mDataList2.size());
		if (mDataList2 != null && mDataList2.size() > 0)
		{
			System.out.println("===GP==Hello 00 getHideGalleryData hiddenData == " + mDataList2.size());
			// a new list: the grid keeps reading the old one until refereshData hands this one on
			mDataList = new ArrayList<MediaData>(mDataList2);
		}
	}

	/**
	 * Must run on the UI thread. Resets multi-select unless a bulk-select page is active, drops
	 * cached thumbnails, then shows either the empty-state text or the grid bound to mDataList.
	 * Any exception is logged and the views stay as they were.
	 */
	private void refereshData()
	{
		try
		{
			// Clears the flag unhideDataWithScan raised, since the list now reflects the finished
			// unhide.
			Utility.isHidingFromApp= false;
			if (!selectallprompt) 
			{
				select_all.setVisibility(View.INVISIBLE);
				Button_select_all_layout.setVisibility(View.GONE);
				select_all.setChecked(false);
				audio_select_all.setChecked(false);
				selected1 = 0;
				islongclick = false;
			}

			mAdopterView.setLongClick(islongclick);
			thumbNailLoder.clearCache();
			// The AUDIO type leaves the grid untouched; only the counts update.
			if (!MEDIA_DATA.equalsIgnoreCase("AUDIO"))
			{
				if (mDataList == null || mDataList.size() <= 0)
				{
					System.out.println("===GP===refereshData==3");
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
					{
						if (NORMAL_HIDE_DATA)
							text.setText(R.string.no_image_text);
						else
							text.setText(getResources().getString(R.string.hide_from_gallery_encrypt));
					}
					else 
					{
						if (NORMAL_HIDE_DATA)
							text.setText(R.string.no_video_text);
						else
							text.setText(getResources().getString(R.string.hide_from_gallery_encrypt_video));
					}
					mgGridView.setVisibility(View.GONE);
					No_data.setVisibility(View.VISIBLE);
				} 
				else 
				{
					System.out.println("===GP===refereshData==2");
					No_data.setVisibility(View.GONE);
					// A fresh check array sized to the new list, so flags from a list of another
					// length are dropped.
					chkStatus = new boolean[mDataList.size()];
					mgGridView.setVisibility(View.VISIBLE);
					mAdopterView.setSpecialCheck(selectallprompt);
					// The adapter holds this same array, so the page fill below shows in the grid.
					mAdopterView.setCheckStatus(chkStatus);
					// In bulk-select mode this checks positions from index*pagesize up to, but not
					// including, min((index+1)*pagesize, rows). Example: pagesize 50, 120 rows and
					// index 2 check positions 100 to 119.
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
				}
			}

			// In bulk-select mode the count is the page size; for the last page of 120 rows that
			// is 120 minus 100, so 20.
			if (selectallprompt) 
			{
				selected1 = getSelectedCount();
			} 
			// Both labels show checked items over database rows, not over grid entries.
			count_text_gallery.setText(selected1 + "/" + hiddenData.size());
			count_text.setText(selected1+"/"+hiddenData.size());
		}
		catch (Exception e) 
		{
			System.out.println("Hello inside catch HideGalleryData.refereshData() "+ e);
		}
	}

	/**
	 * Reads the rows for the current mode, passing SWIPE_DOWN to the database helper, and stores
	 * them in hiddenData; returns null when forGrid is true or the type is AUDIO.
	 */
	private List<Row> fetchFilesFromDB(String mediaType, boolean forGrid) {
		if (!forGrid) {
			if (mediaType.equalsIgnoreCase("IMAGE")) {
				if (NORMAL_HIDE_DATA)
					hiddenData = dbh.fetchAllImageRows("normal",SWIPE_DOWN);
				else
					hiddenData = dbh.fetchAllImageRows("encryption",SWIPE_DOWN);
				return hiddenData;
			} else if (mediaType.equalsIgnoreCase("VIDEO")) {
				if (NORMAL_HIDE_DATA)
					hiddenData = dbh.fetchAllVideoRows("normal",SWIPE_DOWN);
				else
					hiddenData = dbh.fetchAllVideoRows("encryption",SWIPE_DOWN);
				return hiddenData;
			}
		}
		return null;
	}
	/**
	 * Reads every row for the current type and mode (normal or encryption), stores them in
	 * hiddenData and returns that list; when forGrid is true it also falls through to the empty
	 * list.
	 */
	private List<Row> fetchFilesFromDB_chane(String mediaType, boolean forGrid)
	{
		System.out.println("===GP==Hello inside fetchFilesFromDB ====" + SWIPE_DOWN+"==="+forGrid);
		if (!forGrid) 
		{
			if (mediaType.equalsIgnoreCase("IMAGE")) {
				if (NORMAL_HIDE_DATA)
					hiddenData = dbh.fetchAllImageRowsAll("normal");
				else
					hiddenData = dbh.fetchAllImageRowsAll("encryption");
				return hiddenData;
			} else if (mediaType.equalsIgnoreCase("VIDEO"))
			{
				if (NORMAL_HIDE_DATA)
					hiddenData = dbh.fetchAllVideoRowsAll("normal");
				else
					hiddenData = dbh.fetchAllVideoRowsAll("encryption");
				return hiddenData;
			}
		}
		// audio has no rows here; an empty list keeps the steps that follow going
		return new ArrayList<Row>();
	}
	
	/**
	 * Filters rows in place and returns the same list. A row is dropped when its file name is
	 * already in FILE_NAME_LIST2. It is dropped and its database row deleted when the name is
	 * neither in the scanned map nor present in the hidden folder. In normal mode the name is
	 * compared as base plus .mig, so a row for a.jpg is matched against a.mig.
	 */
	private List<Row> getHideGalleryData2(String mediaType, boolean forGrid,List<Row> hiddenData)
	{
		for(int i=0;i<hiddenData.size();)
		{
			Row row = hiddenData.get(i);
			// Stores row ids in shared constants: the first row's id when SWIPE_DOWN is false,
			// otherwise the current row's id.
			if(!SWIPE_DOWN)
			AppConstent.OLD_ROW_ID = hiddenData.get(0)._Id;
			else
			AppConstent.OLD_ROW_ID = row._Id;
			AppConstent.ROW_ID = row._Id;
			MediaData media = new MediaData();
			if (mediaType.equalsIgnoreCase("IMAGE")) 
			{
				if (row != null && row.Data != null)
				{
					setNameAndDateAndPathImage(row.Data, media);
				}
			} 
			else if (mediaType.equalsIgnoreCase("VIDEO")) 
			{	
				if (row != null && row.Data != null) 
				{
					setNameAndDateAndPathVideo(row.Data, media);
				}
			} 
			String fileName=media.getName();
			if(NORMAL_HIDE_DATA)
			{
				fileName = Utility.stripExtension(fileName, ".")+ ".mig";
			}
			// A name already listed is skipped without touching the database.
			if (FILE_NAME_LIST2 != null && FILE_NAME_LIST2.size() > 0 && FILE_NAME_LIST2.contains(fileName))
			{
				hiddenData.remove(i);
				// i-- cancels the i++ at the loop's end, so the row that slides into slot i is
				// examined next.
				i--;
			}
			else if(!Utills.isDbFileExistInScannedData(FILE_NAME_LIST3, fileName) && !isHiddenFileExists(mediaType, fileName))
			{
				// No scanned entry and no file in the hidden folder means the hidden copy is gone,
				// so its row is deleted too.
				hiddenData.remove(i);
				i--;
				if (mediaType.equalsIgnoreCase("IMAGE")) 
				{
					dbh.deleteImageRow(row._Id,"HideGalleryData 1");
				}
				else if (mediaType.equalsIgnoreCase("VIDEO"))
				{	
					dbh.deleteVideoRow(row._Id);
				}
			}
			i++;
		}
		return hiddenData;
	}

	/**
	 * Runs the whole load pipeline: fetch the rows, load the scanned-name map, filter, reverse,
	 * build MediaData items, sort newest first, then append scan-only entries. Database items
	 * always come first, which lets later code treat positions below hiddenData.size() as
	 * database-backed. Returns the shared gallerydata list, which is cleared at the start of each
	 * call.
	 */
	private List<MediaData> getHideGalleryData(String mediaType, boolean forGrid)
	{
		if(this.gallerydata!=null && this.gallerydata.size()>0){
			gallerydata.clear();
		}
		
		hiddenData = fetchFilesFromDB_chane(mediaType, forGrid);
		System.out.println("=======GP==hiddenData "+hiddenData.size());
		//getting scanned data from sdcard
		loadScannedData(mediaType);		
		try
		{
			Thread.sleep(100);
		}
		catch(InterruptedException e)
		{
			Utility.printDevMode(e);
		}
		//dropping rows that are already listed or whose hidden file is gone
		hiddenData=getHideGalleryData2(mediaType, forGrid, hiddenData);
		try
		{
			Thread.sleep(50);
			// Reverses the database order before the items are built from it.
			if(hiddenData!=null)
				Collections.reverse(hiddenData);
		}catch(Exception e){
		}
		if (hiddenData != null)
		{
			for (int i = 0; i < hiddenData.size(); i++)
			{
				MediaData media = new MediaData();
				Row row = hiddenData.get(i);
				// Each item keeps its row id, used later to fetch and delete the row, and the
				// row's Date column as its save type.
				media.setId(row._Id + "");
				media.setSaveType(row.Date);	
				if (mediaType.equalsIgnoreCase("IMAGE")) 
				{
					if (row != null && row.Data != null)
					{
						setNameAndDateAndPathImage(row.Data, media);
					}
				} 
				else if (mediaType.equalsIgnoreCase("VIDEO")) 
				{	
					if (row != null && row.Data != null) 
					{
						setNameAndDateAndPathVideo(row.Data, media);
					}
				} 
				else if (mediaType.equalsIgnoreCase("AUDIO"))
				{
					setNameAndDateAndPathAudio(row.Data, media);
				}
				gallerydata.add(media);
				// Records the name in the form getHideGalleryData2 checks and hands it to the
				// scanner below, so names already shown are not listed again.
				if(FILE_NAME_LIST2!=null)
				{
					if(NORMAL_HIDE_DATA)
						FILE_NAME_LIST2.add(Utility.stripExtension(media.getName(), ".") + ".mig");
					else
						FILE_NAME_LIST2.add(media.getName());
				}
			}
		}
		// Sorts the database items by datetaken, newest first.
		gallerydata = sortHandlingByDate(gallerydata);
		//Check for getting Scanned Data		
		System.out.println("HideGalleryData.getHideGalleryData check value call mian galleryhider  "+FILE_NAME_LIST3.size()+"\t\t"+hiddenData.size());
		// Scan-only entries are looked up only when at least one database row remained; gSize is
		// the number of items built so far.
		if(hiddenData!=null && hiddenData.size()>0)
		{
			System.out.println("HideGalleryData.loadScannedData2 check call show 3");
			if(gallerydata!=null && FILE_NAME_LIST3!=null){
				System.out.println("HideGalleryData.loadScannedData2 check call show 2");
			}	
			loadScannedData2(mediaType,gallerydata.size());
		}
		
		// Appended after the database items, and only when there is at least one of them.
		if(gallerydata!=null && gallerydata.size()>0 && mediaFolder3!=null && mediaFolder3.size()>0)
			gallerydata.addAll(mediaFolder3);
		System.out.println("===GP==Hello inside getScannedData DDDD ===="+mediaFolder3.size()+"==FILE_NAME_LIST3=="+FILE_NAME_LIST3.size()+"=FILE_NAME_LIST2="+FILE_NAME_LIST2.size()+"==gallerydata=="+gallerydata.size()+"===");
		if(gallerydata!=null && gallerydata.size()>0)
		{
			for(int i=gallerydata.size()-1;i>gallerydata.size()-1;i--)
			{
				gallerydata.remove(i);
			}
		}
		// mediaFolder3's entries now live in gallerydata, so the source list can be emptied.
		refreshLists();
			return gallerydata;
	}

	/**
	 * Checks for fileName in the folder for the current mode and type; AUDIO always yields false.
	 */
	private boolean isHiddenFileExists(String mediaType,String fileName)
	{
		if (mediaType.equalsIgnoreCase("IMAGE"))
		{
			if (NORMAL_HIDE_DATA)
			{
				return new File(AppConstent.NORMAL_IMAGE_FILE_PATH+fileName).exists();
			}
			else
			{
				return new File(AppConstent.ENCRYPT_IMAGE_PATH+fileName).exists();
			}
		}
		else if(mediaType.equalsIgnoreCase("VIDEO"))
		{
			if (NORMAL_HIDE_DATA)
			{
				return new File(AppConstent.NORMAL_VIDEO_FILE_PATH+fileName).exists();
			}
			else
			{
				return new File(AppConstent.ENCRYPT_VIDEO_PATH+fileName).exists();
			}
		}
		else
		{
			return false;
		}
	}	
	/**
	 * Sorts in place, newest first, by parsing datetaken as a number: for each slot i, any later
	 * item with a larger date is swapped into i. Pairs where either date is the text null are left
	 * alone. A date that is missing or does not parse stops the sort and returns the list partly
	 * sorted. Example: dates 5, 9, 7 become 9, 7, 5.
	 */
	private List<MediaData> sortHandlingByDate(List<MediaData> orignalList) {
		
		try
		{
			MediaData dummy = null; 
			int max_position = 0; 
	
			for(int i=0;i<(orignalList.size()-1);i++)
			{
			    max_position = i+1; 
				for(int j=(i+1);j<orignalList.size();j++)
				{
					if(!orignalList.get(i).getDate().equalsIgnoreCase("null") && !orignalList.get(j).getDate().equalsIgnoreCase("null"))
					{
					    long date1 = Long.parseLong(orignalList.get(i).getDate()); 
					    long date2 = Long.parseLong(orignalList.get(j).getDate());
					    if (date1 < date2)
					    {
						max_position = j; 
				   
						    dummy = orignalList.get(i); 
						    orignalList.set(i, orignalList.get(max_position)); 
						    orignalList.set(max_position, dummy);
					    }
					}
					
				} 
			}
		}catch(Exception e)
		{
		}
		return orignalList;
	} 
	
	/**
	 * Parses the key=value;key=value text that getImageDataToStore writes. Example:
	 * _display_name=a.jpg;_data=/d/a.jpg;datetaken=100;mime_type=image/jpeg sets name a.jpg, path
	 * /d/a.jpg, date 100 and that mime. Unknown keys are ignored, and a value that itself holds =
	 * keeps only its first part.
	 */
	private void setNameAndDateAndPathImage(String columnData, MediaData media)
	{
		String[] dataSplit = columnData.split(";");
		String[] temp;
		for (int j = 0; j < dataSplit.length; j++)
		{
			temp = dataSplit[j].split("=");

			if (temp[0].equals("_display_name")) 
			{
				if(temp.length>1)
				media.setName(temp[1]);
			} 
			else if (temp[0].equals("datetaken")) 
			{
				if(temp.length>1)
				media.setDate(temp[1]);
			}
			else if (temp[0].equals("_data")) 
			{
				// An empty _data value falls back to AppConstent.GALLERYLOCK as the path.
				if(temp.length>1)
					media.setPath(temp[1]);
				else
					media.setPath(AppConstent.GALLERYLOCK);
			}
			else if (temp[0].equals("mime_type"))
			{
				if(temp.length>1)
				media.setMime(temp[1]);
			}
			else if (temp[0].equalsIgnoreCase("privatecamera"))
			{
				// Any non-empty privatecamera value marks the item as a private camera shot,
				// matching the suffix getImageDataToStore writes.
				if(temp.length > 1)
				media.setCamera(true);
			}
		}
	}

	/**
	 * Same format as the image parser, but reads only name, path and mime; no date is set.
	 */
	private void setNameAndDateAndPathAudio(String columnData, MediaData media)
	{
		String[] dataSplit = columnData.split(";");
		String[] temp;
		for (int j = 0; j < dataSplit.length; j++) 
		{
			temp = dataSplit[j].split("=");

			if (temp[0].equals("_display_name"))
			{
				if(temp.length>1)
				media.setName(temp[1]);
			} 
			else if (temp[0].equals("_data")) 
			{
				if(temp.length>1)
				media.setPath(temp[1]);
			}
			else if (temp[0].equals("mime_type")) 
			{
				if(temp.length>1)
				media.setMime(temp[1]);
			}
		}
	}

	/**
	 * Same parsing as the image version, except that an empty _data falls back to
	 * AppConstent.RECOVERY_PATH.
	 */
	private void setNameAndDateAndPathVideo(String columnData, MediaData media) 
	{
		String[] dataSplit = columnData.split(";");
		String[] temp;
		for (int j = 0; j < dataSplit.length; j++) 
		{

			temp = dataSplit[j].split("=");

			if (temp[0].equals("_display_name"))
			{
				if(temp.length>1)
				media.setName(temp[1]);
			}
			else if (temp[0].equals("datetaken")) 
			{
				if(temp.length>1)
				media.setDate(temp[1]);
			}
			else if (temp[0].equals("_data")) 
			{
				if(temp.length>1)
					media.setPath(temp[1]);
				else
					media.setPath(AppConstent.RECOVERY_PATH);
			}
			else if (temp[0].equals("mime_type")) 
			{
				if(temp.length>1)
				media.setMime(temp[1]);
			}
			else if (temp[0].equalsIgnoreCase("privatecamera")) 
			{
				if(temp.length > 1)
				media.setCamera(true);
			}
		}
	}

	/**
	 * Decrypts one encrypted image back into the media store. A position below hiddenData.size()
	 * is a database item: its stored row supplies the ContentValues, its source is
	 * ENCRYPT_IMAGE_PATH plus its name, and it returns to its original folder. Later positions are
	 * scan-only entries: they start with empty values, use their own path as source and go to
	 * RECOVERY_PATH1. On success the file is queued for a media scan, the row deleted and the
	 * encrypted source removed.
	 */
	private void unHideImageDataInsane(int pos) 
	{
		if (mDataList.size() > pos)
		{
			ContentValues ct;
			if (hiddenData.size() > pos) {
				ct = Utility.splitData(dbh.fetchImageRow(Long
						.parseLong(mDataList.get(pos).getId())).Data);

			} else {
				ct = new ContentValues();
			}
			String output = null;
			File source = null;
			if (hiddenData.size() > pos) {
				output = AppConstent.ENCRYPT_IMAGE_PATH
						+ mDataList.get(pos).getName();
				source = new File(AppConstent.ENCRYPT_IMAGE_PATH
						+ mDataList.get(pos).getName());
			} else {
				output = mDataList.get(pos).getPath();
				source = new File(mDataList.get(pos).getPath());
			}
			System.out.println("=======GP=22==check gaurav index = "+pos+"\t\t"+source.getAbsolutePath()+"=="+source.exists()+"\t\t"+mDataList.get(pos).getPath());
			String dir;
			// When the expected source is missing, the scanned map gives the file's path by name;
			// a name with no entry ends the method with no changes.
			if (source.exists())
			{
				String pathForDb;
				if (hiddenData.size() > pos)
				{
					pathForDb = mDataList.get(pos).getPath();						
				} 
				else
				{
					pathForDb = new File(AppConstent.RECOVERY_PATH1,
						mDataList.get(pos).getName()).toString();
				}
				if (hiddenData.size() > pos)
				{
					dir = new File(pathForDb).getParent();
				} 
				else 
				{
					dir = AppConstent.RECOVERY_PATH1;
				}
			} 
			else
			{
				try
				{
					output = new File(FILE_NAME_LIST3.get(mDataList.get(pos).getName())).toString();
					dir = AppConstent.RECOVERY_PATH1;
					source = new File(output);
				}
				catch (Exception e)
				{
					return;
				}
			}
			System.out.println("=======GP=22==check gaurav second index = "+pos+"\t\t"+source.getAbsolutePath()+"=="+source.exists()+"\t\t"+mDataList.get(pos).getPath());
			if (source.exists())
			{
				// A name clash in the target folder renames the list entry, so the media-store
				// name is read from the entry again.
				if (checkFileExits(dir + "/", pos,mDataList.get(pos).getName())) 
				{
					ct.remove("_display_name");ct.put("_display_name",mDataList.get(pos).getName());
					// exit is reset so the next clash check starts clean.
					exit = false;
				}
				boolean flag = false;
				try
				{
					// _data points the new media-store row at the target file path.
					ct.remove("_data");ct.put("_data", dir + "/"+ mDataList.get(pos).getName());
					// Inserting first gives a content Uri whose stream receives the decrypted
					// bytes; a null Uri or an exception falls back to writing a file directly.
					Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ct);
					if (insertUri != null) 
					{
						flag = setDataInMedia(insertUri, output, pos);
					} 
					else 
					{
						flag = setDataInMedia(null, output, pos);
					}
				} catch (Exception e) {
					System.out.println("Hello inside uri = " + e);
					flag = setDataInMedia(null, output, pos);
				}

				// The source and the row are removed only after the decrypted copy was written.
				if (flag)
				{
					AppConstent.FILESTOSCAN.add(dir + "/"
							+ Utility.stripExtension(mDataList.get(pos).getName(), ".")
							+ mDataList.get(pos).getMime());
					if (hiddenData.size() > pos) {
						dbh.deleteImageRow(Long.parseLong(mDataList.get(pos).getId()),"HideGalleryData 2");
					}
					File file = new File(output);
					try {
						file.delete();
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Video counterpart of unHideImageDataInsane: it writes into the video media store and uses
	 * RECOVERY_ENCRYPT_PATH for scan-only entries. Scan-only entries are inserted with no
	 * _display_name and no _data.
	 */
	private void unHideVideoDataInsane(int pos) 
	{
		if (mDataList.size() > pos) 
		{
			ContentValues ct;
			if (hiddenData.size() > pos)
				ct = Utility.splitData(dbh.fetchVideoRow(Long.parseLong(mDataList.get(pos).getId())).Data);
			else
				ct = new ContentValues();
			String output = null;
			File source = null;

			output = hiddenData.size() > pos ? AppConstent.ENCRYPT_VIDEO_PATH	+ mDataList.get(pos).getName() : mDataList.get(pos).getPath();
			source = hiddenData.size() > pos ? new File(AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(pos).getName())
					: new File(mDataList.get(pos).getPath());
			String pathForDb;
			String dir;
			if (source.exists())
			{
				pathForDb = hiddenData.size() > pos ? mDataList.get(pos).getPath()	: new File(AppConstent.RECOVERY_ENCRYPT_PATH,mDataList.get(pos).getName()).toString();
				dir = hiddenData.size() > pos ? new File(pathForDb).getParent(): AppConstent.RECOVERY_ENCRYPT_PATH;
			} 
			else
			{
				// With the source missing, the scanned map supplies the real file and
				// RECOVERY_ENCRYPT_PATH becomes the target folder.
				pathForDb = new File(FILE_NAME_LIST3.get(mDataList.get(pos).getName())).toString();
				output = new File(AppConstent.RECOVERY_ENCRYPT_PATH,mDataList.get(pos).getName()).toString();
				dir = AppConstent.RECOVERY_ENCRYPT_PATH;
				source = new File(pathForDb);
			}

			if (source.exists())
			{
				if (hiddenData.size() > pos && checkFileExits(dir + "/", pos, mDataList.get(pos).getName()))
				{
					if (hiddenData.size() > pos) 
					{
						ct.remove("_display_name");
						if (hiddenData.size() > pos)
							ct.put("_display_name", mDataList.get(pos).getName());
					} 
					else 
					{
						ct.remove("_display_name");
					}
					exit = false;
				} 
				else
				{
					ct.remove("_display_name");
				}
				boolean flag = false;
				try 
				{
					if(hiddenData.size() > pos)
					{
						ct.remove("_data");
						ct.put("_data", dir + "/" + mDataList.get(pos).getName());
					}
					else 
					{
						ct.remove("_data");
					}	
					// Same flow as for images: stream into the new Uri, or write directly when the
					// insert returns null or throws.
					Uri insertUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ct);
					if (insertUri != null)
					{					
						flag = setDataInMediaVideo(insertUri, output, pos);
					}					
					else 
					{					
						flag = setDataInMediaVideo(null, output, pos);
					}
				}
				catch (Exception e) 
				{
					flag = setDataInMediaVideo(null, output, pos);
				}
				if (flag) 
				{
					AppConstent.FILESTOSCAN.add(dir + "/"+ Utility.stripExtension(mDataList.get(pos).getName(), ".")+ mDataList.get(pos).getMime());	
					if (hiddenData.size() > pos) 
					{
						dbh.deleteVideoRow(Long.parseLong(mDataList.get(pos).getId()));
					}
					File file = new File(output);
					try
					{
						file.delete();
					}
					catch (Exception e)
					{
					}
				}
			}
		}
	}

	/**
	 * Decrypts path into the content Uri's output stream. With no Uri, or when opening or writing
	 * throws, it decrypts to a file through setFileDirectlyToMedia instead. Returns whether the
	 * decrypter reported success.
	 */
	private boolean setDataInMedia(Uri insertUri, String path, int pos)	
	{
		boolean flag=false;
		try 
		{
			if (insertUri != null) 
			{
				OutputStream ostr = getContentResolver().openOutputStream(	insertUri);
				flag = encrypter.unHide(path, ostr);
			}
			else
			{
				flag = setFileDirectlyToMedia(pos, path);
			}
		}
		catch (Exception e) 
		{
			flag = setFileDirectlyToMedia(pos, path);
		}
		return flag;
	}

	/**
	 * Video form of setDataInMedia; passes myprogress so the decrypter can report progress.
	 */
	private boolean setDataInMediaVideo(Uri insertUri, String path, int pos) 
	{
		boolean flag =false;
		try 
		{
			if (insertUri != null) 
			{
				OutputStream ostr = getContentResolver().openOutputStream(	insertUri);
				flag = encrypter.unHideVideo(path, ostr, myprogress);
			} 
			else
			{
				flag = setFileDirectlyToMedia(pos, path);
			}
		} 
		catch (Exception e)
		{
			System.out.println("=======GP==555="+e);
			flag = setFileDirectlyToMedia(pos, path);
		}
		return flag;
	}
	/**
	 * Finds the original path stored for a hidden file by matching the part of NAME before its
	 * first dot against the same part of each stored name for the current mode, ignoring case.
	 * Example: NAME a.mig matches a stored A.jpg and returns its _data path. Returns the first
	 * match, or null; for AUDIO no rows are read and the result is null.
	 */
	public String checkPathName(String mediaType,String NAME) 
	{
		// Creates the helper if none exists yet.
		if (dbh == null)
		{
			dbh = new DBHandler2(HideGalleryData.this);
		}
		List<Row> list=new ArrayList<Row>();
		if (mediaType.equalsIgnoreCase("IMAGE"))
		{
			if (NORMAL_HIDE_DATA)
			{
				list= dbh.fetchAllImageRowsAll("normal");
			}
			else
			{
				list= dbh.fetchAllImageRowsAll("encryption");
			}
		}
		else if (mediaType.equalsIgnoreCase("VIDEO"))
		{
			if (NORMAL_HIDE_DATA)
			{
				list= dbh.fetchAllVideoRowsAll("normal");
			}
			else
			{
				list= dbh.fetchAllVideoRowsAll("encryption");
			}
		}
		List<MediaData> allData=new  ArrayList<MediaData>();
		for(int i=0;i<list.size();i++)
		{
			MediaData media = new MediaData();
			Row row=list.get(i);
			media.setId(row._Id + "");
			media.setSaveType(row.Date);	
			if (mediaType.equalsIgnoreCase("IMAGE")) 
			{
				if (row != null && row.Data != null)
				{
					setNameAndDateAndPathImage(row.Data, media);
				}
			} 
			else if (mediaType.equalsIgnoreCase("VIDEO")) 
			{	
				if (row != null && row.Data != null) 
				{
					setNameAndDateAndPathVideo(row.Data, media);
				}
			} 
			else if (mediaType.equalsIgnoreCase("AUDIO"))
			{
				setNameAndDateAndPathAudio(row.Data, media);
			}
			allData.add(media);
		}
		
		String name=NAME;
		String nameTokens[]=name.split("\\.");
		if(allData.size()>0)
			for(int i=0;i<allData.size();i++)
			{
				System.out.println("kkkkkkHideGalleryData.getHideGalleryData check before"+allData.get(i).getPath()+"\t\t"+allData.get(i).getName());
				String data=allData.get(i).getName();
				String nameTokensDb[]=data.split("\\.");
				System.out.println("ppppppHideGalleryData.getHideGalleryData check before"+nameTokensDb[0]+"\t\t"+nameTokens[0]+"\t\t"+nameTokensDb[0].equalsIgnoreCase(nameTokens[0]));
				if(nameTokensDb[0].equalsIgnoreCase(nameTokens[0]))
				{
					System.out.println("HideGalleryData.getHideGalleryData check after return "+nameTokensDb[0]);
					return allData.get(i).getPath();
				}
			}
		
		return null;
	}
	/**
	 * Restores one normal-mode item to a visible folder by renaming files, with no decryption. A
	 * database item's base.mig in NORMAL_*_FILE_PATH is renamed back into the folder of its stored
	 * path; if that fails, the .mig found by the scan is renamed into RECOVERY_PATH. Scan-only
	 * items are renamed from their path into RECOVERY_PATH1. On success the result is queued for a
	 * media scan. Exceptions are logged and the item skipped.
	 */
	private void unhideNormalMode(int pos, String mediaType) 
	{
		System.out.println("HideGalleryData.onClick check click call 8");
		try {
			if (mDataList.size() > pos) 
			{
				String name = mDataList.get(pos).getName();
				String path = mDataList.get(pos).getPath();
				String mime = Utility.getExtension(name);
				System.out.println("HideGalleryData.onClick check click call 9 before"+path);
				// Prefers the path recorded in the database over the list entry's path.
				if (checkPathName(mediaType, name) != null) {
					path = checkPathName(mediaType, name);
				}
				System.out.println("HideGalleryData.onClick check click call 9"+path);
				if (path != null)
				{
					String newName = Utility.stripExtension(name, ".");
					// The target folder is the parent of that path.
					String outputPath = new File(path).getParentFile()
							.toString();

					if (mediaType.equalsIgnoreCase("IMAGE")) 
					{
						// The clash check may rename the list entry; name is read back from it so
						// the rename uses the free name.
						if (hiddenData.size() > pos
								&& checkFileExits(outputPath + "/", pos,
										name)) 
						{
							if (hiddenData.size() > pos)
								name = mDataList.get(pos).getName();
							exit = false;

						} else {

							if (hiddenData.size() > pos)
								name = mDataList.get(pos).getName();
							exit = false;

						}
						boolean flag = false;

						if (hiddenData.size() > pos)
						{
							flag = Utility.renameFile1(AppConstent.NORMAL_IMAGE_FILE_PATH+newName+".mig", name,mime, outputPath + "/");
							if(!flag)
							{
							// The scanned map, keyed by base plus .mig, gives where the .mig
							// actually sits.
							String fullPath = FILE_NAME_LIST3.get(newName+".mig");
							fullPath = fullPath!=null ? new File(fullPath
									.toString()).getAbsolutePath():null;
					        String parentPath = fullPath!=null ? new File(fullPath
									.toString()).getParentFile()
									.toString() : null;
								if(parentPath!=null)
							flag = Utility.renameFile1(fullPath, name,
									mime, AppConstent.RECOVERY_PATH);
							}
						} 
						else
						{	
							flag = Utility.renameFile1(path, newName, mDataList
									.get(pos).getMime(),
									AppConstent.RECOVERY_PATH1);
						}

						if (flag)
						{
							if (hiddenData.size() > pos)
							{
								// The row is deleted only when no .mig remains at the hidden path.
								if (!new File(AppConstent.NORMAL_IMAGE_FILE_PATH+newName+".mig")
										.exists())
									dbh.deleteImageRow(Long.parseLong(mDataList.get(pos).getId()),"HideGalleryData 3");
								// Queues the restored file so the media store picks it up.
								AppConstent.FILESTOSCAN.add(outputPath + File.separator
										+ name);

							} 
							else 
							{
								AppConstent.FILESTOSCAN
										.add(AppConstent.RECOVERY_PATH1
												+ File.separator
												+ newName
												+ mDataList.get(pos)
														.getMime());
							}

						}					

					} 
					else if (mediaType.equalsIgnoreCase("VIDEO"))
					{
						if (hiddenData.size() > pos	&& checkFileExits(outputPath + "/", pos, name))
						{
							if (hiddenData.size() > pos)
								name = mDataList.get(pos).getName();
							exit = false;
						}
						else
						{
							if (hiddenData.size() > pos)
								name = mDataList.get(pos).getName();
							exit = false;

						}
						boolean flag = false;
						if (hiddenData.size() > pos)
						{
							flag= Utility.renameFile1(AppConstent.NORMAL_VIDEO_FILE_PATH+newName+".mig", name, mime, outputPath + "/");
							System.out.println("unhideNormalMode F== path=="+flag);
							if(!flag)
							{
								String fullPath = FILE_NAME_LIST3.get(newName+".mig");
								fullPath = fullPath!=null ? new File(fullPath
										.toString()).getAbsolutePath():null;
					        	String parentPath = fullPath!=null ? new File(fullPath
								.toString()).getParentFile().toString() : null;
								if(parentPath!=null)
								flag = Utility.renameFile1(fullPath, name,mime, AppConstent.RECOVERY_PATH);
							}
						}
						else
							flag = Utility.renameFile1(path, newName, mDataList.get(pos).getMime(), AppConstent.RECOVERY_PATH1);

						if (flag)
						{
							if (hiddenData.size() > pos)
							{
								if (!new File(AppConstent.NORMAL_VIDEO_FILE_PATH+newName+".mig").exists()) 
								{
									dbh.deleteVideoRow(Long.parseLong(mDataList.get(pos).getId()));
								}
								AppConstent.FILESTOSCAN.add(outputPath + File.separator	+ name);
							}
							else 
							{
								AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH1+ File.separator + newName+ mDataList.get(pos).getMime());
							}
						}					
					}
				}
			}
		} catch (Exception e) 
		{
			Utility.printDevMode(e);
		}

	}
	
	/**
	 * Opens an encrypted item. A worker thread decrypts folderPath plus the name into a temp copy
	 * named temp plus the name, then messages handler, which starts a viewer. Example: folderPath
	 * /h/ and a.jpg give /h/tempa.jpg. With ISMICROMAX the temp copy goes to
	 * AppConstent.TEMPFOLDER instead, is handed to a media scan, and the thread waits 1.5 s.
	 */
	private void play(final int position, final String folderPath)
	{
		progress1 = new CustomView(HideGalleryData.this,R.style.ThemeWithProgress, 20, "", true);
		playIntent = null;
		progress1.show();
		new Thread()
		{
			public void run() 
			{
				try
				{
					String name = mDataList.get(position).getName();
					String mime = mDataList.get(position).getMime();
					
					String tempPathToSave = folderPath;
					if(AppConstent.ISMICROMAX)
					{
						tempPathToSave = AppConstent.TEMPFOLDER;
						File tempFolder =new File(tempPathToSave);
						if(!tempFolder.exists())
						{
							tempFolder.mkdirs();
						}
					}
					
					boolean isTempFile = false;
					
					// tempFiles records the copies already made, so reopening an item reuses its
					// temp file; deleteTempData removes them later.
					for (int i = 0; i < tempFiles.size(); i++) 
					{
						if (tempFiles.get(i).equals(tempPathToSave + "temp"+ name)) 
						{
							isTempFile = true;							
						}
					}
					if (!isTempFile) 
					{
						encrypter.decryptFile(folderPath + name, tempPathToSave + "temp" + name);
						tempFiles.add(tempPathToSave + "temp" + name);
					}
					if(AppConstent.ISMICROMAX)
					{
						Utility.scanTempMicromaxFile(HideGalleryData.this,tempPathToSave + "temp" + name);
						try
						{
							Thread.sleep(1500);
						}
						catch(Exception e)
						{
							Utility.printDevMode(e);
						}
					}
					MainMenu.setFalse(" hidegallerydata : 1408 line");
					// A stored mime lacking image (or video) is replaced by that prefix plus what
					// Utills.isImage or isVideo returns, so the viewer intent carries a typed
					// mime; a null mime is left as it is.
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
					{
						if(mime!=null && !mime.contains("image"))
							mime = "image/"+ Utills.isImage(mDataList.get(position).getPath(),mDataList.get(position).getMime());
					} else {
						
						if(mime!=null && !mime.contains("video"))
							mime = "video/"+Utills.isVideo(mDataList.get(position).getPath(),mDataList.get(position).getMime());
					}
					
					playIntent = new Intent();
					playIntent.setDataAndType(Uri.fromFile(new File(tempPathToSave + "temp" + name)),mime);
					playIntent.setAction(android.content.Intent.ACTION_VIEW);
					isplay = true;
					// Message 0 tells handler, on the UI thread, to hide the spinner and start the
					// viewer.
					handler.sendEmptyMessage(0);
				}
				catch(Exception e){}
			};
		}.start();
	}
	
	/**
	 * Same as play, but the hidden copy is not encrypted: base plus .mig in folderPath is copied
	 * to the temp name. Example: a.jpg in /n/ copies /n/a.mig to /n/tempa.jpg.
	 */
	private void playNormalMode(final int position, final String folderPath) 
	{
		progress1 = new CustomView(HideGalleryData.this,R.style.ThemeWithProgress, 20, "", true);
		progress1.show();
		MainMenu.setFalse(" hidegallerydata : playnormalmode");
		playIntent = null;
		new Thread()
		{
			public void run()
			{
				try
				{
					String tempPathToSave = folderPath;
					if(AppConstent.ISMICROMAX)
					{
						tempPathToSave = AppConstent.TEMPFOLDER;
						File tempFolder =new File(tempPathToSave);
						if(!tempFolder.exists())
						{
							tempFolder.mkdirs();
						}
					}
					
					String name = mDataList.get(position).getName();
					boolean isTempFile = false;
					
					for (int i = 0; i < tempFiles.size(); i++) 
					{
						if (tempFiles.get(i).equals(tempPathToSave + "temp"+ name)) 
						{
							isTempFile = true;							
						}
					}
					if (!isTempFile) 
					{
						String outputPath = tempPathToSave + "temp" + name;
						String newName = Utility.stripExtension(name, ".");
						String Input = folderPath + newName + ".mig";
						System.out.println("Hello inside playnormal == "+ tempPathToSave);
						encrypter.copyFileToHiddenpath(Input, outputPath);
						tempFiles.add(tempPathToSave + "temp" + name);
					}
					if(AppConstent.ISMICROMAX)
					{
						Utility.scanTempMicromaxFile(HideGalleryData.this,tempPathToSave + "temp" + name);
						try
						{
							Thread.sleep(1500);
						}
						catch(Exception e)
						{
							Utility.printDevMode(e);
						}
					}
					playIntent = new Intent();
					String mime = mDataList.get(position).getMime();
					
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
					{
						if(mime!=null && !mime.contains("image"))
							mime = "image/"+Utills.isImage(mDataList.get(position).getPath(),mDataList.get(position).getMime());
					} else {
						
						if(mime!=null && !mime.contains("video"))
							mime = "video/"+Utills.isVideo(mDataList.get(position).getPath(),mDataList.get(position).getMime());
					}
					
					
					playIntent.setDataAndType(Uri.fromFile(new File(tempPathToSave + "temp" + name)),mime);
					playIntent.setAction(android.content.Intent.ACTION_VIEW);
					handler.sendEmptyMessage(0);
				} catch (Exception e)
				{}
			};
		}.start();
	}
	
	/**
	 * Set when play hands over a viewer intent; onResume clears it while no task runs.
	 */
	boolean isplay;
	/**
	 * Created on the UI thread, so handleMessage runs there; message 0 ends a play request. The
	 * finally block dismisses the spinner on every path, and a Throwable that is not an Exception
	 * is rethrown after that.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				if (msg.what == 0) {
					if (progress1 != null && progress1.isShowing()) {
						progress1.cancel();
						progress1 = null;
					}
					// playIntent stays null when the worker failed before building it, so nothing
					// is started.
					if (playIntent != null)
						startActivity(playIntent);
				}
			} catch (Exception e) {
				if (progress1 != null && progress1.isShowing()) {
					progress1.dismiss();
					progress1 = null;
				}

			}catch (Throwable e) {
				
				if (progress1 != null && progress1.isShowing()) {
					progress1.dismiss();
					progress1 = null;
				}
				throw e;
			}
			finally {
				if (progress1 != null && progress1.isShowing()) {
					progress1.dismiss();
					progress1 = null;
				}

			}

		};
	};

	/**
	 * Moves one normal-mode item into encrypted storage and switches its row to the mode passed as
	 * folderPath. The source is the .mig copy in the normal folder when it exists, otherwise the
	 * item's path. After encrypting into the encrypted folder the row is updated; on success the
	 * source is deleted, and on failure the encrypted copy is deleted so the item stays in the
	 * normal list.
	 */
	private void HideMediaNormalToInsene(int position, String folderPath,
			String mediaType) {
		
		long imageId = Long.parseLong(mDataList.get(position).getId());
		String name = mDataList.get(position).getName();
		
		String newName = Utility.stripExtension(name, ".");
		boolean isInserted = false;

		if (mediaType.equalsIgnoreCase("IMAGE")) 
		{
			String input;
			input = mDataList.get(position).getPath();
			
			if(Utility.isFileExits(AppConstent.NORMAL_IMAGE_FILE_PATH + newName + ".mig")) {	
				
					input = AppConstent.NORMAL_IMAGE_FILE_PATH+newName + ".mig";
					
				}
			
			// Renames the list entry on a clash in the encrypted folder, before the row text is
			// built from it.
			checkFileExits(AppConstent.ENCRYPT_IMAGE_PATH, position,name);
			exit = false;
			String data = getImageDataToStore(position);

			boolean flag2 = false;

			String mime = Utility.getExtension(mDataList.get(position).getName());
			// For a name ending in mig, the extension comes from Utills.isImage given the path and
			// name, so b.mig is written as b, a dot and that result.
			if (mime != null && mime.contains("mig"))
			{
				mime = "." + Utills.isImage(mDataList.get(position).getPath(),mDataList.get(position).getName());
				newName = Utility.stripExtension(mDataList.get(position).getName(),".") + mime;
				flag2 = encrypter.encryptFile(input,AppConstent.ENCRYPT_IMAGE_PATH + newName);
			} 
			else
			{
				flag2 = encrypter.encryptFile(input,AppConstent.ENCRYPT_IMAGE_PATH+ mDataList.get(position).getName());
			}

			if (flag2)
			{

				try
				{
					// The row's text is rewritten with the entry's current name, path, date and
					// mime.
					isInserted = dbh.updateImageRow(data, folderPath, imageId);

				} catch (Exception e) {
					
					Utility.printDevMode(e);
				}

				if (!isInserted) 
				{
					try
					{
						File file = new File(AppConstent.ENCRYPT_IMAGE_PATH+ mDataList.get(position).getName());
						file.delete();
					} 
					catch (Exception e) 
					{
					}
				} 
				else 
				{					
					try 
					{
						File file = new File(input);
						file.delete();
						

					} 
					catch (Exception e) 
					{
					}
				}
			}
		} 
		else if (mediaType.equalsIgnoreCase("VIDEO")) 
		{
			String input;
			input = mDataList.get(position).getPath();
			if(Utility.isFileExits(AppConstent.NORMAL_VIDEO_FILE_PATH + newName + ".mig")) 
			{				
					input = AppConstent.NORMAL_VIDEO_FILE_PATH +newName + ".mig";
			}
			
			// Same clash check against the encrypted video folder, before the row text is built.
			checkFileExits(AppConstent.ENCRYPT_VIDEO_PATH, position,name);
			exit = false;
			String data = getVideoDataToStore(position);

			boolean flag2 = false;

			String mime = Utility.getExtension(mDataList.get(position).getName());
			if (mime != null && mime.contains("mig")) 
			{
				// For a .mig name, the extension comes from Utills.isVideo given the path and
				// name.
				mime = "."+ Utills.isVideo(mDataList.get(position).getPath(),mDataList.get(position).getName());
				newName = Utility.stripExtension(mDataList.get(position).getName(),".")+ mime;
				flag2 = encrypter.encryptVideoFile(input,AppConstent.ENCRYPT_VIDEO_PATH + newName,myprogress);
			} else {
				flag2 =encrypter.encryptVideoFile(input,AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(position).getName(),myprogress);
			}

			if (flag2)
			{
				try
				{
					isInserted = dbh.updateVideoRow(data, folderPath, imageId);

				} 
				catch (Exception e)
				{
					Utility.printDevMode(e);
				}

				if (!isInserted)
				{
					try 
					{
						File file = new File(AppConstent.ENCRYPT_VIDEO_PATH+ mDataList.get(position).getName());
						file.delete();
					} 
					catch (Exception e) 
					{
					}
				} 
				else 
				{
					try
					{
						File file = new File(input);
						file.delete();						

					} 
					catch (Exception e) 
					{
					}
				}
			}
		}
	}

	/**
	 * Fallback writer: decrypts path into RECOVERY_ENCRYPT_PATH plus the item's name through a
	 * plain file stream, creating the folder first. Returns the decrypter's result, or false for
	 * AUDIO or when anything throws.
	 */
	private boolean setFileDirectlyToMedia(int pos, String path) {
		File inputFile = null;
		OutputStream ostr = null;
		String inputPath = mDataList.get(pos).getPath();

		try {
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
				try {
					inputFile = new File(AppConstent.RECOVERY_ENCRYPT_PATH);
					if (!inputFile.exists()) {
						inputFile.mkdirs();
					}

				} catch (Exception e) {
					System.out.println("Hello inside catch output stream image ");
					ostr = Utility.getEncryptedStream(inputPath,	mDataList.get(pos).getName());
				}
				return encrypter.unHide(path, new FileOutputStream(	inputFile.toString() + File.separator+ mDataList.get(pos).getName()));

			} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))

			{
				try {
					inputFile = new File(AppConstent.RECOVERY_ENCRYPT_PATH);
					if (!inputFile.exists()) {
						inputFile.mkdirs();
					}
				} catch (Exception e) {

					ostr = Utility
							.getEncryptedStream(inputPath, mDataList.get(pos).getName());
				}
				return encrypter.unHideVideo(path, new FileOutputStream(
						inputFile.toString() + File.separator	+ mDataList.get(pos).getName()), myprogress);
			}
		} catch (Exception e) {
		} finally {
			// ostr is set only when the folder step threw and getEncryptedStream was used; it is
			// closed here.
			if (ostr != null) {
				try {
					ostr.close();
				} catch (Exception e) {
				}
			}
		}
		return false;
	}

	/**
	 * Suffix counter for clash renaming in checkFileExits; reset to 0 once a free name is found.
	 */
	int filecount = 0;
	/**
	 * Last candidate name tried; empty while no clash is pending.
	 */
	String newname = "";
	/**
	 * Set true by checkFileExits on a clash; callers reset it to false after each check.
	 */
	boolean exit = false;

	/**
	 * Finds a free name in outputPath. While outputPath plus name exists, it appends (filecount)
	 * before the extension and recurses; each try builds on the previous one, so a clash for a
	 * tries a(0), then a(0)(1), each followed by the extension getExtension returns. Once a name
	 * is free after a clash, the list entry at pos is renamed to it and the counters reset.
	 * Returns true when a clash occurred.
	 */
	private boolean checkFileExits(String outputPath, int pos, String name) {
		if (Utility.isFileExits(outputPath + name)) {

			exit = true;
			String mime = Utility.getExtension(name);
			String newName = Utility.stripExtension(name, ".") + "("
					+ filecount + ")" + mime;

			filecount++;
			newname = newName;
			checkFileExits(outputPath, pos, newName);
		} else if (newname != "") {
			renameFile(pos, name, Utility.getExtension(name));
			newname = "";
			filecount = 0;
		}
		return exit;
	}

	
	/**
	 * Rewrites the entry at pos in place with the new name and a path from Utility.changePath; id,
	 * mime and date are set back to their current values.
	 */
	private void renameFile(int pos, String newName, String mime) {
		
		String path = Utility.changePath(mDataList.get(pos).getPath(), newName,mime);
		
		MediaData mediaData = mDataList.get(pos);
		mediaData.setId(mDataList.get(pos).getId());
		mediaData.setName(newName);
		mediaData.setPath(path);
		mediaData.setMime(mDataList.get(pos).getMime());
		mediaData.setDate(mDataList.get(pos).getDate());
		mDataList.set(pos, mediaData);
	}

	/**
	 * Builds the row text in the key=value;... format the parsers read; a private camera item gets
	 * the privatecamera suffix.
	 */
	private String getImageDataToStore(int position) 
	{
		String data = "_display_name=" + mDataList.get(position).getName()+ ";_data="+ mDataList.get(position).getPath()+ ";datetaken="+ mDataList.get(position).getDate()+ ";mime_type="+ mDataList.get(position).getMime();
		if(mDataList.get(position).getCamera())
			data = data + ";privatecamera=privatevalue;";
		return data;
	}

	/**
	 * Audio form of the row text, without date or camera suffix.
	 */
	private String getAudioDataToStore(int position) 
	{
		return "_display_name=" + mDataList.get(position).getName()
				+ ";_data=" + mDataList.get(position).getPath()
				+ ";mime_type=" + mDataList.get(position).getMime();
	}

	/**
	 * Same row text as for images, including the privatecamera suffix.
	 */
	private String getVideoDataToStore(int position) 
	{
		String data = "_display_name=" + mDataList.get(position).getName()+ ";_data="+ mDataList.get(position).getPath()+ ";datetaken="+ mDataList.get(position).getDate()+ ";mime_type="+ mDataList.get(position).getMime();
		if(mDataList.get(position).getCamera())
			data = data + ";privatecamera=privatevalue;";
		return data;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Runs on each return to the screen: the video button is highlighted for VIDEO, and a pending
	 * update exit closes the screen. The lock check may open the password or calculator screen.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		HandleFaceBook.handleFaceBook(getApplicationContext());
		if(MEDIA_DATA.equalsIgnoreCase("VIDEO"))
		{
			btn_vedios.setBackgroundColor(getResources().getColor(
					com.fenririx.Engine.R.color.hide_sel));
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
		}
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
		{
			finish();
		}
		if(action.equalsIgnoreCase("unhide1"))
		{
			isplay = false;
		}
		// Opens the lock screen when the app requires a password on return.
		checkPasswordPage();
		MainMenu.setTrue( " hidegallerydata : onresume");				
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	/**
	 * Resets the shared start index, clears the lists on a background thread, dismisses any open
	 * dialog, stops thumbnail loading and deletes temp copies. The lock service is restarted when
	 * the app is not marked running.
	 */
	@Override
	protected void onDestroy()
	{
		AppConstent.START_INDEX=0;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				cleanup();
			}
		}).start();
			try
			{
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
				}
			catch (Exception e)
			{}
		try
		{
			if(FILE_NAME_LIST4!=null && FILE_NAME_LIST4.size()>0){
				FILE_NAME_LIST4.clear();
			}
		}catch(Exception e){}

		Utility.isHidingFromApp = false;
		thumbNailLoder.stopThread();
		deleteTempData();		
		if(!dataHandler.get_App_Running_State(HideGalleryData.this))
			AppServiceHandler.startLockService(HideGalleryData.this,"97");
		setMediaDialog= "NA";
		super.onDestroy();
	}

	/**
	 * Deletes every temp copy play or playNormalMode made. With ISMICROMAX the temp folder is
	 * removed too, and each deleted path is rescanned with a 200 ms pause so the media index drops
	 * it.
	 */
	private void deleteTempData() 
	{
		if(AppConstent.ISMICROMAX)
		{
			Utility.deleteMicromaxFiolder();
		}
		if (tempFiles.size() > 0) 
		{
			for (int i = 0; i < tempFiles.size(); i++) 
			{
				File filed = new File(tempFiles.get(i));
				try
				{
					filed.delete();
					if(AppConstent.ISMICROMAX)
					{
						Utility.scanTempMicromaxFile(HideGalleryData.this,tempFiles.get(i));
						Thread.sleep(200);
					}
				} 
				catch (Exception e) 
				{
					System.out.println("Hello inside catch HideGalleryData.onDestroy() "+ e);
				}
			}
			tempFiles.clear();
		}
	}

	/**
	 * The menu key opens the popup. Back first leaves multi-select mode, clearing every check, or
	 * leaves bulk-select mode by reloading the full list; both return without calling the default
	 * handler, so the screen stays. Other keys reach the default handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_MENU){
			onClickMenu(findViewById(R.id.gg_menu_option));
	        return false;
	    }
		MainMenu.setFalse(" hidegallerydata : onkeydown");			
		{
			if (islongclick && !selectallprompt) 
			{				
				if(keyCode == KeyEvent.KEYCODE_BACK)
				{
					islongclick = false;
					mAdopterView.setLongClick(false);
					select_all.setVisibility(View.INVISIBLE);
					Button_select_all_layout.setVisibility(View.GONE);
					select_all.setChecked(false);
					// A new all-false array replaces the checks.
					chkStatus = new boolean[mDataList.size()];
					mAdopterView.setCheckStatus(chkStatus);
					mAdopterView.notifyDataSetChanged();
					count_text_gallery.setText("0/" + hiddenData.size());
					selected1 = 0;
					return false;	
				}			
			} 
			
			else if(selectallprompt && keyCode == KeyEvent.KEYCODE_BACK)
			{
				islongclick = false;
				selectallprompt = false;	
				cleanup();
				loadDataList();
				refereshData();
				return false;
			}
			return super.onKeyDown(keyCode,event);
		}		
	}

	/**
	 * Empty-state add button: opens the gallery picker for the current type and closes this
	 * screen; the shared media-scanning flag is cleared first when the scanner is idle.
	 */
	View.OnClickListener addButtonclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) 
		{					
			if(GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING)
			{
				if(!Utility.isMediaScannerScanning(getContentResolver()))
					GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
			}
			Intent intent= new Intent(HideGalleryData.this,	GalleryLoderActivity.class);
			intent.putExtra("mediaType", MEDIA_DATA);
			startActivity(intent);
			finish();			
		}
	};

	/**
	 * Type tabs: the press sets MEDIA_DATA, THUMB_TYPE and the tab styling, and the release clears
	 * every list and reloads, so the new type shows only after the finger lifts. AUDIO shows the
	 * audio layout and hides the grid count.
	 */
	View.OnTouchListener Media_Type_Chane = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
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
				launchRingDialog("load",false);				
				break;
			}
			Utility.hideKeyBoard(HideGalleryData.this, v);
			return false;
		}
	};

	/**
	 * Unhide or decrypt button: needs at least one checked item and no hiding under way in a
	 * service, then asks for confirmation with text for the mode. AUDIO does nothing.
	 */
	View.OnClickListener unhide_button_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.out.println("HideGalleryData.onClick check click call 1");
			if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {

				if (!Utility.isHidingFromServices) {
					if (mAdopterView.getSelected() > 0 && mDataList.size() > 0) {
						if (NORMAL_HIDE_DATA) 
						{
							System.out.println("HideGalleryData.onClick check click call 2");
							setMediaDialogBefore(getResources().getString(R.string.gallery_unhide_note),
									getResources().getString(R.string.gallery_unhide_msg));
						}
						else 
						{
							setMediaDialogBefore(getResources().getString(R.string.gallery_decrypt_note),
									getResources().getString(R.string.gallery_decrypt_msg));
						}
					}
					else 
					{
						Toast.makeText(HideGalleryData.this,getResources().getString(R.string.select_some_data),0).show();
					}
				}
				else 
				{
					Toast.makeText(HideGalleryData.this,getResources().getString(R.string.hiding_inprogress),Toast.LENGTH_LONG).show();
				}
			}
			Utility.hideKeyBoard(HideGalleryData.this, v);
		}
	};

	/**
	 * Move to encrypted storage: images allow 1 to 5 checked items and videos exactly 1; other
	 * counts show a limit toast.
	 */
	View.OnClickListener normal_to_encrypt = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER=true;
			if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
				if (mAdopterView.getSelected() > 0 && mDataList.size() > 0)	{
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
					{
						if(mAdopterView.getSelected() <= 5)
						{
							selectallprompt = false;
							action="unhide";
							// MAX sets the progress maximum and the count in the result prompt.
							MAX = mAdopterView.getSelected();
							new HideNormalToInasene().execute("");
						}
						else
						{
							Toast.makeText(HideGalleryData.this, getResources().getString(R.string.shift_restriction_image), Toast.LENGTH_LONG).show();
						}
					}
					else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
					{
						if(mAdopterView.getSelected() == 1)
						{
							selectallprompt = false;
							action="unhide";
							MAX = mAdopterView.getSelected();
							new HideNormalToInasene().execute("");
						}
						else
						{
							Toast.makeText(HideGalleryData.this, getResources().getString(R.string.shift_restriction_video), Toast.LENGTH_LONG).show();
						}
					}
				} 
				else
				{
					Toast.makeText(HideGalleryData.this,
							getResources().getString(R.string.select_some_data),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};	

	/**
	 * Normal and encrypted tabs plus the gallery button. On press the lists are cleared and the
	 * mode and styling switch, or the gallery picker opens; on release of a mode tab the list
	 * reloads. Each press restarts the scanner paging at 0.
	 */
	View.OnTouchListener Mode_change_listner = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				cleanup();
				if (v == normal_hidden)
				{
					Utills.INIT_START_INDEX(0);
					NORMAL_HIDE_DATA = true;
					ISCHECKALLFILE=true;
					encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.deep_white));					
					base_hidden_tab.setVisibility(View.VISIBLE);
					base_encrypted_tab.setVisibility(View.INVISIBLE);
					normal_to_insane.setVisibility(View.VISIBLE);
					select_all_text.setVisibility(View.VISIBLE);
					audio_select_all.setVisibility(View.VISIBLE);
					hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text));
					AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Click", "Hidden");					
				} 
				else if (v == encryption_hidden)
				{
					Utills.INIT_START_INDEX(0);
					NORMAL_HIDE_DATA = false;
					ISCHECKALLFILE=true;
					base_hidden_tab.setVisibility(View.INVISIBLE);
					base_encrypted_tab.setVisibility(View.VISIBLE);
					normal_to_insane.setVisibility(View.GONE);
					select_all_text.setVisibility(View.INVISIBLE);
					audio_select_all.setVisibility(View.INVISIBLE);
					hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text_decrypt));
					AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Click", "Encrypted");

				} 
				else if (v == media_button)
				{
					Utills.INIT_START_INDEX(0);
					base_hidden_tab.setVisibility(View.INVISIBLE);
					base_encrypted_tab.setVisibility(View.INVISIBLE);
					if(GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING)
					{
						if(!Utility.isMediaScannerScanning(getContentResolver()))
							GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
					}					
					Intent intent = new Intent(HideGalleryData.this,
							GalleryLoderActivity.class);
					intent.putExtra("mediaType", MEDIA_DATA);
					startActivity(intent);					
					AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Click", "Gallery");
					finish();
				}
				break;
			case MotionEvent.ACTION_UP:
				if(v == normal_hidden || v == encryption_hidden)
				{
					selectallprompt = false;
					thumbNailLoder.clearCache();
					launchRingDialog("load",false);					
					Utility.hideKeyBoard(HideGalleryData.this, v);
				}
				break;
			}

			return false;
		}
	};

	/**
	 * Uses the scroll callback's counts: first plus visible equal to total means the last adapter
	 * item is bound, and the child check confirms it lies within the grid's height. Example: first
	 * 40, 20 visible and 60 total, with the last child's bottom inside the grid, give true unless
	 * loading is set.
	 */
	protected boolean load(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// the last row must be on screen and no page load already running
		boolean lastitemvisible = ((firstVisibleItem + visibleItemCount) == totalItemCount);
		if (lastitemvisible) {
			if (mgGridView.getChildAt(visibleItemCount - 1) != null
					&& mgGridView.getChildAt(visibleItemCount - 1).getBottom() <= mgGridView.getHeight()) {
				lastitemvisible = true;
			} else {
				lastitemvisible = false;
			}
		}
	 return lastitemvisible && !loading;
	}

	/**
	 * Reloads the list off the UI thread and carries checks over by position: the new check array
	 * copies each true flag whose index still exists, counting them for the label.
	 */
	private class LoadNextPage extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() 
		{
			footerView.setVisibility(View.VISIBLE);
			System.out.println("=====LoadNextPage===");
			loading = true;
		
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			try 
			{
				// Drops the names listed since the last band marker (only when SWIPE_DOWN is
				// false) before reloading.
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
			if (mDataList != null && mDataList.size() > 0) 
			{
				No_data.setVisibility(View.GONE);
				mgGridView.setVisibility(View.VISIBLE);
				int selected = 0;
				boolean[] mCheckStatus = new boolean[chkStatus.length];
				mCheckStatus = chkStatus;
				chkStatus = new boolean[mDataList.size()];
				if (mCheckStatus != null) 
				{
					for (int i = 0; i < mCheckStatus.length; i++) 
					{
						try 
						{
							// Indexes beyond the new list throw and are skipped by the catch, so a
							// shorter list loses trailing checks.
							if (mCheckStatus[i])
							{
								chkStatus[i] = true;
								selected++;
							}

						} catch (Exception e) 
						{
						}
					}
				}
				mAdopterView.setCheckStatus(chkStatus);
				mAdopterView.setListItem(mDataList);				
				mAdopterView.setMediaType(MEDIA_DATA);
				count_text_gallery.setText(selected + "/" + hiddenData.size());
			}
			else 
			{
				count_text_gallery.setText(0+"/"+0);
				if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
				{
					if (NORMAL_HIDE_DATA)
						text.setText(R.string.no_image_text);
					else
					{
						text.setText(getResources().getString(R.string.hide_from_gallery_encrypt));
					}
				}
				else
				{
					if (NORMAL_HIDE_DATA)
						text.setText(R.string.no_video_text);
					else
					{
						text.setText(getResources().getString(R.string.hide_from_gallery_encrypt_video));
					}
				}
				mgGridView.setVisibility(View.GONE);
				No_data.setVisibility(View.VISIBLE);
			}
			mAdopterView.notifyDataSetChanged();
			select_all.setChecked(false);
			audio_select_all.setChecked(false);
			loading = false;
			super.onPostExecute(result);
		}
	}

	/**
	 * Ceiling division: 120 items at 50 per page give 3 pages; 100 give 2.
	 */
	private int setPage(int totalSize, int itemperpage) {
		int page = totalSize / itemperpage;
		if (totalSize % itemperpage > 0) {
			page += 1;
		}
		return page;
	}

	/**
	 * Exclusive end of page ind, capped at the row count: with 120 rows, ind 2 gives 120 and ind 0
	 * gives 50.
	 */
	private int setSelectedBundle(int ind) {
		int maxItem = (ind + 1) * pagesize > hiddenData.size() ? hiddenData
				.size() : (ind + 1) * pagesize;
		return maxItem;
	}

	/**
	 * First position of page ind, ind times pagesize.
	 */
	private int setIntialpos(int ind) {
		return ind * pagesize;
	}

	/**
	 * Number of items in the chosen page.
	 */
	private int getSelectedCount() {
		return setSelectedBundle(index) - setIntialpos(index);
	}

	/**
	 * Lets the user pick one page of pagesize items when the list is longer. Choosing a page
	 * stores it in index, clears and reloads, and refereshData then checks that page. Closing or
	 * cancelling leaves bulk-select mode and unticks Select all.
	 */
	private void showSpecialCheckBoxPrompt() {
		int setPage = setPage(hiddenData.size(), pagesize);
		final SpecialSelectAll specialSelectAll = new SpecialSelectAll(HideGalleryData.this, R.style.ThemeWithCorners, setPage,
				hiddenData.size());
		specialSelectAll.show();
		selectallprompt = true;
		specialSelectAll.setlistResult(new SpecialSelectAll.Listclickresult() {
			@Override
			public void finish(int ind) {
				index = ind;
				loading = false;
				cleanup();
				launchRingDialog("load", false);
				specialSelectAll.dismiss();
			}

			@Override
			public void close(String result) {
				if (result.equalsIgnoreCase("close")) {
					selectallprompt = false;
					specialSelectAll.dismiss();
					select_all.setChecked(false);
				}
			}
		});
		specialSelectAll.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				selectallprompt = false;
				select_all.setChecked(false);
			}
		});
	}

	/**
	 * Select all: when the database rows exceed pagesize and no page is active, it opens the page
	 * prompt instead. Otherwise it sets every flag to match the box; with no check array yet the
	 * box is unticked and a toast shown.
	 */
	View.OnClickListener selectAll = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			if(!selectallprompt && hiddenData.size()>pagesize)
			{
				showSpecialCheckBoxPrompt();	
			}					
			else
			{
				CheckBox view = (CheckBox) v;
				
				if (chkStatus != null) 
				{
					if(view.isChecked())
					{
						for (int a = 0; a < chkStatus.length; a++)
						{
							chkStatus[a] = true;
						}	
						// The grid label divides by database rows, the audio label by list size.
						count_text_gallery.setText(mDataList.size() + "/" + hiddenData.size());
						count_text.setText(mDataList.size()+"/"+mDataList.size());
						selected1=mDataList.size();
					}
					else 
					{
						for (int a = 0; a < chkStatus.length; a++) 
						{
							chkStatus[a] = false;
						}
						count_text_gallery.setText("0/" + hiddenData.size());
						count_text.setText("0/"+mDataList.size());
						selected1= 0;
					}				
					if (!MEDIA_DATA.equalsIgnoreCase("AUDIO"))
						mAdopterView.notifyDataSetChanged();
				} 
				else 
				{
					view.setChecked(false);
					Toast.makeText(HideGalleryData.this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}; 

	/**
	 * Frees what it can: clears the lists in the background, stops thumbnail work, deletes temp
	 * copies, closes the database and stops the lock service.
	 */
	@Override
	public void onLowMemory() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				cleanup();
			}
		}).start();
		thumbNailLoder.stopThread();
		deleteTempData();
		dbh.close();
		System.gc();
		AppServiceHandler.stopLockService2(HideGalleryData.this);
		super.onLowMemory();
	}

	/**
	 * Moves every checked item to encrypted storage on a background thread behind a horizontal
	 * progress dialog with maximum MAX. Afterwards it clears the lists, restarts scanner paging,
	 * shows the result prompt for MAX items and resets MAX and action.
	 */
	class HideNormalToInasene extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... arg0)
		{
			int selected = 0;	int i=0;
			for (i = 0; i < chkStatus.length; i++)
			{
				if (chkStatus[i])
				{
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
					{
						// Progress shows the number finished before this item; videos do not
						// advance it.
						myprogress.setProgress(selected);
						selected++;
						HideMediaNormalToInsene(i, "encryption", MEDIA_DATA);
					}
					else
						HideMediaNormalToInsene(i, "encryption", MEDIA_DATA);
				}
			}
			return null;
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			myprogress = new ProgressDialog(HideGalleryData.this);
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);
			myprogress.show();
			myprogress.setMax(MAX);
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			cleanup();			
		    Utills.INIT_START_INDEX(0);						
			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER=true;						
			myprogress.setProgress(0);
			myprogress.dismiss();
			myprogress=null;	
			action = "unhide1";
			NormalToEncryptPrompt(MAX);
			MAX=0;
		}
	}

	/**
	 * Shows the result message for count items, choosing single or plural wording and unhide or
	 * decrypt text by mode and type; count 0 shows nothing. The marker set first makes the next
	 * loading dialog use the variant 99 style.
	 */
	private void hidePrompt(int count) 
	{
		setMediaDialog= "Updating your Gallery!";
		if (NORMAL_HIDE_DATA) 
		{
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
			{
				if (count == 1) 
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.single_image_unhide));
				} 
				else if(count > 1) 
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.multiple_image_unhide));
				}
			}
			else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
			{
				if (count == 1) 
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.single_video_unhide));
				} 
				else if(count > 1)
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.multiple_video_unhide));
				}
			}
			else if (MEDIA_DATA.equalsIgnoreCase("AUDIO"))
			{
				if (count == 1) 
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.single_audio_unhide));
				} 
				else if(count > 1) 
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.multiple_audio_unhide));
				}
			}
		} 
		else 
		{
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
			{
				if (count == 1)
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.single_image_decrypt));
				}
				else if(count > 1)
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.multiple_image_decrypt));
				}
			}
			else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
			{
				if (count == 1) 
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.single_video_decrypt));
				}
				else if(count > 1)
				{
					setMediaDialog(count + " "+ getResources().getString(R.string.multiple_video_decrypt));
				}
			}
		}
	}

	/**
	 * Result message after a move, single or plural by count; count 0 shows nothing.
	 */
	private void NormalToEncryptPrompt(int count) {
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
		{
			if (count == 1) 
			{
				setMediaDialog(count+" "+ getResources().getString(R.string.single_image_shift));
			}
			else if(count > 1)
			{
				setMediaDialog(count+" "+ getResources().getString(R.string.multiple_image_shift));
			}
		} 
		else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) 
		{
			if (count == 1)
			{
				setMediaDialog(count+" "+ getResources().getString(R.string.single_video_shift));
			}
			else if(count > 1)
			{
				setMediaDialog(count+" "+ getResources().getString(R.string.multiple_video_shift));
			}
		}
		else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) 
		{
			if (count == 1) 
			{
				setMediaDialog(count+" "+ getResources().getString(R.string.single_audio_shift));
			}
			else if(count > 1)
			{
				setMediaDialog(count+" "+ getResources().getString(R.string.multiple_audio_shift));
			}
		}
	}

	/**
	 * Confirmation dialog, kept in a field so onDestroy can dismiss it.
	 */
	private CustomView customMenu1;
	/**
	 * Result dialog, kept for the same reason.
	 */
	private CustomView customMenu2;

	/**
	 * Confirmation before unhiding: Ok starts unhideDataWithScan, Cancel only closes.
	 */
	private void setMediaDialogBefore(String pressed, String msg) {
		customMenu1 = new CustomView(HideGalleryData.this, R.style.ThemeWithCorners, 3, pressed, msg, true);
		customMenu1.show();
		customMenu1.setCancelable(true);
		customMenu1.setDialogResult(new CustomView.OnMyDialogResult() {
			@Override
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
	 * Result dialog: Ok and cancel both start a scan load, so the grid reflects the change.
	 */
	private void setMediaDialog(String pressed) 
	{
		try{
		customMenu2 = new CustomView(HideGalleryData.this, R.style.ThemeWithCorners, 3, pressed, false);
		customMenu2.setTextGravity(true);
		customMenu2.setCancelable(true);
		customMenu2.show();
		customMenu2.setDialogResult(new CustomView.OnMyDialogResult() {
			@Override
			public void finish(String result) {
				if (result.equalsIgnoreCase("Ok")) {
					launchRingDialog("scan",false);
					customMenu2.dismiss();
				}
			}
		});
		
		customMenu2.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{	
			@Override
			public void onCancel(DialogInterface dialog)
			{
				launchRingDialog("scan",false);
				customMenu2.dismiss();
			}
		});
		
		}catch(Exception e){
			System.out.println("Hello inside catch block hider setMediaDialog() "+e );
		}
	}

	/**
	 * Unhides the checked items in the background, then triggers a media rescan: file by file with
	 * ISMICROMAX or IS_KITKAT, otherwise a media-mounted broadcast for the internal card.
	 * Afterwards it updates the scanned list with FILE_NAME_LIST4, clears the lists and shows the
	 * result prompt.
	 */
	class Unhide extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... arg0) {
			unhideData();
			System.out.println("HideGalleryData.onClick check click call 5");
			if (AppConstent.ISMICROMAX || AppConstent.IS_KITKAT) {
				Utility.scanFileForMicromax(HideGalleryData.this,AppConstent.FILESTOSCAN);
			}
			else
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("HideGalleryData.onClick check click call 6");
			myprogress = new ProgressDialog(HideGalleryData.this);
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);
			myprogress.show();
			// Only image and audio get a maximum; the video loop in unhideData does not report
			// progress.
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE") || MEDIA_DATA.equalsIgnoreCase("AUDIO"))
				myprogress.setMax(MAX);

		}

		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			Utills.updateScannedList(getApplicationContext(), FILE_NAME_LIST4, "unhide");
			Utills.INIT_START_INDEX(0);
			cleanup();	
			myprogress.setProgress(0);
			myprogress.dismiss();
			myprogress = null;
			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER=true;
			action = "unhide1";
			hidePrompt(MAX);
			MAX = 0;	
		}
	}
	
	
	/**
	 * Runs on the Unhide worker thread: calls the per-item routine for each checked position and
	 * records its name in FILE_NAME_LIST4, as base plus .mig in normal mode and as the plain name
	 * in encrypted mode. Positions index mDataList and chkStatus together, so the list must not
	 * change while it runs.
	 */
	private void unhideData()
	{
		if (NORMAL_HIDE_DATA)
		{					
					System.out.println("HideGalleryData.onClick check click call 7");
					selected = 0;
					for (int i = 0; i < chkStatus.length; i++)
					{
						if (chkStatus[i])
						{
							myprogress.setProgress(selected);
							selected++;
							unhideNormalMode(i, MEDIA_DATA);
							try
							{
							if(FILE_NAME_LIST4==null)
				        		FILE_NAME_LIST4= new ArrayList<String>();
								FILE_NAME_LIST4.add(Utility.stripExtension(mDataList.get(i).getName(), ".") + ".mig");
							}catch(Exception e){}
						}
					}
		}
		else
		{						
					selected = 0;	
					if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
					{
					for(int i = 0; i < chkStatus.length; i++)
					{
						if (chkStatus[i]) 
						{
							myprogress.setProgress(selected);
							selected++;
							unHideImageDataInsane(i);
							try
							{
							if(FILE_NAME_LIST4==null)
				        		FILE_NAME_LIST4= new ArrayList<String>();
							FILE_NAME_LIST4.add(mDataList.get(i).getName());
							}catch(Exception e){}
						}
					}												
					}
					else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
					{
						for (int i = 0; i < chkStatus.length; i++) {
							if (chkStatus[i]) {
								unHideVideoDataInsane(i);
								try
								{
								if(FILE_NAME_LIST4==null)
					        		FILE_NAME_LIST4= new ArrayList<String>();
								FILE_NAME_LIST4.add(mDataList.get(i).getName());
								}catch(Exception e){}
							}
						}
					}		
	   }
	}

	/**
	 * Finds the views and wires the listeners; it must run after setContentView and after
	 * MEDIA_DATA and NORMAL_HIDE_DATA are set, since it styles tabs and buttons from them.
	 */
	private void init() {
		do_mediaScanning=(Button)findViewById(R.id.do_mediaScanning);
		do_mediaScanning.setVisibility(View.GONE);
		change_storage_location=(Button)findViewById(R.id.btnChangeStorage);
		if(change_storage_location!=null) {
			change_storage_location.setVisibility(View.GONE);
		}
		footerView = (RelativeLayout) findViewById(R.id.ll_lazy_loading);
		file_folder_layout = (LinearLayout) findViewById(com.fenririx.Engine.R.id.linearLayout4);
		file_folder_layout.setVisibility(View.GONE);
		text = (TextView) findViewById(com.fenririx.Engine.R.id.textView1);
		media_button = (ImageButton) findViewById(R.id.media_button);
		normal_hidden = (Button) findViewById(R.id.normal_hidden);
		encryption_hidden = (Button) findViewById(R.id.encryption_hidden);
		media_button.setOnTouchListener(Mode_change_listner);
		normal_hidden.setOnTouchListener(Mode_change_listner);
		encryption_hidden.setOnTouchListener(Mode_change_listner);
		image_button = (Button) findViewById(R.id.image_button);
		audio_button = (Button) findViewById(R.id.audio_button);
		video_button = (Button) findViewById(R.id.video_button);		
		image_button.setOnTouchListener(Media_Type_Chane);
		audio_button.setOnTouchListener(Media_Type_Chane);
		video_button.setOnTouchListener(Media_Type_Chane);
		image_text = (TextView) findViewById(R.id.image_text);
		audio_text = (TextView) findViewById(R.id.audio_text);
		video_text = (TextView) findViewById(R.id.video_text);
		
		normal_to_insane = (LinearLayout) findViewById(R.id.hide_ecrypt_layout);
		normal_to_insane.setVisibility(View.VISIBLE);
		normal_to_insane.setOnClickListener(normal_to_encrypt);
		No_data = (LinearLayout) findViewById(R.id.no_data_layout);
		no_data_add_button = (ImageButton) findViewById(R.id.button_add);
		no_data_add_button.setOnClickListener(addButtonclick);
		audio_layout = (LinearLayout) findViewById(R.id.audio_layout);
		count_text = (TextView) findViewById(R.id.count_text);
		count_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
		count_text_gallery = (TextView) findViewById(R.id.count_image);
		count_text_gallery.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
		audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);
		select_all_text = (TextView)findViewById(com.fenririx.Engine.R.id.textView2);
		select_all_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
		audio_layout.setVisibility(View.GONE);
		hide_unhide_text = (Button) findViewById(R.id.hide_unhide_text);
		hide_unhide_text.setOnClickListener(unhide_button_click);
		// The encrypted list labels the action as decrypt.
		if(!NORMAL_HIDE_DATA)
		{
			hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text_decrypt));	
		}
		select_all = (CheckBox) findViewById(R.id.Button_select_all);
		select_all.setVisibility(View.INVISIBLE);
		Button_select_all_layout=(LinearLayout)findViewById(R.id.Button_select_all_layout);
		Button_select_all_layout.setVisibility(View.GONE);
		audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);
		select_all.setOnClickListener(selectAll);
		audio_select_all.setOnClickListener(selectAll);
		
		if (NORMAL_HIDE_DATA)
		{	
			base_hidden_tab.setVisibility(View.VISIBLE);
			base_encrypted_tab.setVisibility(View.INVISIBLE);
			encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.deep_white));
			normal_to_insane.setVisibility(View.VISIBLE);
			select_all_text.setVisibility(View.VISIBLE);
			audio_select_all.setVisibility(View.VISIBLE);
		}
		else
		{
			base_hidden_tab.setVisibility(View.INVISIBLE);
			base_encrypted_tab.setVisibility(View.VISIBLE);
			normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.deep_white));
			normal_to_insane.setVisibility(View.GONE);
			select_all_text.setVisibility(View.INVISIBLE);
			audio_select_all.setVisibility(View.INVISIBLE);
		}
		if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) 
		{
			THUMB_TYPE = "Image";			
			image_button.setBackgroundResource(R.drawable.image_b_sel);
			image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			count_text_gallery.setVisibility(View.VISIBLE);

		}
		else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
		{
			THUMB_TYPE = "Video";		
			video_button.setBackgroundResource(R.drawable.video_b_sel);
			image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			count_text_gallery.setVisibility(View.VISIBLE);

		} 
		else if (MEDIA_DATA.equalsIgnoreCase("AUDIO"))
		{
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
 * Popup item that toggles between IMAGE and VIDEO and reloads; AUDIO stays as it is but still
 * reloads.
 */
public void onClickMediaChange(View v) 
{
		
	if(MEDIA_DATA.equalsIgnoreCase("VIDEO"))
		{
		MEDIA_DATA="IMAGE";
		THUMB_TYPE="Image";
		btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
		btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
		}
	else if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
	{
		MEDIA_DATA="VIDEO";
		THUMB_TYPE="Video";
		btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
		btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
		
	}
	
	selectallprompt = false;
	launchRingDialog("load",false);
	if (menuoption != null) 
		menuoption.dismiss();
}
	/**
	 * Video tab: clears the lists and restarts paging, switches from IMAGE to VIDEO with
	 * analytics, and reloads even when VIDEO was already shown.
	 */
	public void show_Videos(View v){
		Utills.INIT_START_INDEX(0);
		cleanup();
		if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
		{
			MEDIA_DATA = "VIDEO";
			THUMB_TYPE = "Video";
			select_all.setVisibility(View.VISIBLE);
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
			if (NORMAL_HIDE_DATA)
			{
				AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Hidden Section", "Videos");
				AppAnalytics.sendScreenName(this,"Gallery Hider "+"\u2013"+" Hidden Videos");
			}
			else
			{
				AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Encrypted Section", "Videos");
				AppAnalytics.sendScreenName(this,"Gallery Hider - Encrypted Video");
			}
			
			}
		launchRingDialog("load",false);
		if (menuoption != null) 
			menuoption.dismiss();
	}
	

	/**
	 * Photo tab: mirror of show_Videos, switching from VIDEO to IMAGE.
	 */
	public void show_Photos(View v){
			
		Utills.INIT_START_INDEX(0);
		cleanup();
		if(MEDIA_DATA.equalsIgnoreCase("VIDEO"))
		{
			MEDIA_DATA="IMAGE";
			THUMB_TYPE="Image";
			select_all.setVisibility(View.VISIBLE);
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));	
			if (NORMAL_HIDE_DATA)
			{
				AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Hidden Section", "Photos");
				AppAnalytics.sendScreenName(this,"Gallery Hider Hidden Photos");
			}
			else
			{
				AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Gallery Hider Info", "Encrypted Section", "Photos");
				AppAnalytics.sendScreenName(this,"Gallery Hider - Encrypted Photo");
			}
		}	
		launchRingDialog("load",false);
		if (menuoption != null) 
			menuoption.dismiss();
	}
	
	
	
	
	/**
	 * Starts the Unhide task after confirmation. Encrypted mode limits images to 5 and videos to 1
	 * checked item; normal mode has no limit. isHidingFromApp stays raised until refereshData
	 * clears it.
	 */
	private void unhideDataWithScan()
	{
		Utility.isHidingFromApp = true;
		if(!NORMAL_HIDE_DATA)
		{
			System.out.println("HideGalleryData.onClick check click call 30");
			if (MEDIA_DATA.equalsIgnoreCase("IMAGE"))
			{
				if(mAdopterView.getSelected() > 5)
				{
					Toast.makeText(HideGalleryData.this, getResources().getString(R.string.encryption_image_unhide), Toast.LENGTH_SHORT).show();
				}
				else
				{
					selectallprompt = false;
					action="unhide";
					MAX = mAdopterView.getSelected();
					new Unhide().execute("");
				}
			}
			else if (MEDIA_DATA.equalsIgnoreCase("VIDEO"))
			{
				if(mAdopterView.getSelected() > 1)
				{
					Toast.makeText(HideGalleryData.this, getResources().getString(R.string.encryption_video_unhide), Toast.LENGTH_SHORT).show();
				}
				else
				{
					selectallprompt = false;
					action="unhide";
					MAX = mAdopterView.getSelected();
					new Unhide().execute("");
				}
			}
		}
		else
		{
			System.out.println("HideGalleryData.onClick check click call 4");
			selectallprompt = false;
			action="unhide";
			MAX = mAdopterView.getSelected();
			new Unhide().execute("");
		}
	}
	
	/**
	 * Loads the list on a worker thread, then posts refereshData through a Handler created on the
	 * calling thread. A load result waits 1 s; a scan result clears FILESTOSCAN and waits 0.5 s;
	 * both then call loadDataList. With forScanFromOnScannerIsCompleted true no new dialog is
	 * shown.
	 */
	private void launchRingDialog(final String result,final boolean forScanFromOnScannerIsCompleted)
	{
		if(myprogress!=null && myprogress.isShowing())
		{
			myprogress.dismiss();
		}
		final Handler handler = new Handler();
		String msg=getResources().getString(R.string.loading_data);
		if(result.equalsIgnoreCase("scan"))
			msg=getResources().getString(R.string.hider_scan_media);
		if(!forScanFromOnScannerIsCompleted)
		{
			// After a result prompt the dialog uses variant 99 once, then the marker returns to
			// NA.
			if(setMediaDialog!=null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")){
			ringProgressDialog = new CustomView(HideGalleryData.this, R.style.ThemeWithProgress, 99, "", true);
			setMediaDialog= "NA";
			}
			else
			{
				ringProgressDialog = new CustomView(HideGalleryData.this, R.style.ThemeWithProgress, 20, "", true);
			}
			ringProgressDialog.setCancelable(true);
			ringProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
			{
				
				@Override
				public void onCancel(DialogInterface arg0) 
				{
					// The worker started below loads the list and posts refereshData itself.
				}
			});
			ringProgressDialog.show();
			
		}
	// The worker, not the dialog, drives the reload, which is why the cancel listener above is
	// empty.
	Thread downloadThread = new Thread(new Runnable() {
			public void run()
			{
				if(result.equalsIgnoreCase("load"))
				{
					if(AppConstent.ISMICROMAX)
					{
						
						Utility.deleteMicromaxFiolder();
					}
					try
					{
						Thread.sleep(1000);
					}
					catch(Exception e)
					{
						Utility.printDevMode(e);
					}
					loadDataList();
				}
				else if(result.equalsIgnoreCase("scan"))
				{
					try
					{
						AppConstent.FILESTOSCAN.clear();						
						try
						{
							Thread.sleep(500);
						}
						catch(Exception e)
						{
							Utility.printDevMode(e);
						}
						loadDataList();
					}
					catch(Exception e){}					
				}				
				handler.post(new Runnable()
				{
					public void run() 
					{
						refereshData();
					}
				});
				ringProgressDialog.dismiss();
			}
		});
		downloadThread.start();
	}
	
	public void onClickInfoPage(View v)
	{
		AppAnalytics.sendSingleLogEvent(HideGalleryData.this,"Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
		
		Intent intent = new Intent(getApplicationContext(),HighTechHelp.class);
		intent.putExtra("helpMode", 5);
		MainMenu.setFalse(" hidegallerydata : onclickinfopage");
		startActivity(intent);
		
	if (menuoption != null) 
		menuoption.dismiss();
}
	
	@Override
	protected void onStart() {
		super.onStart();	
		
	}
	/**
	 * Unregisters the media-scanner receiver when one was created.
	 */
	@Override
	protected void onStop() {
		
		super.onStop();
		if(mReceiver!=null){
			unregisterReceiver(mReceiver);
	    }
	}
	/**
	 * Listener callback for a completed scan: clears the lists and reloads without a new dialog.
	 */
	@Override
	public void ScanStatus() {
		cleanup();
		cheackScanStatus(true);
	}
	
	/**
	 * A true status skips the loading dialog.
	 */
	public void cheackScanStatus(boolean status) {
		
		launchRingDialog("load",status);
	}
	
	/**
	 * Fills FILE_NAME_LIST3 from the saved scanned list for the mode and type; AUDIO leaves the
	 * map as it was.
	 */
	private void loadScannedData(String mediaType) {

		if (mediaType.equalsIgnoreCase("IMAGE")) 
		{
			if (NORMAL_HIDE_DATA) {
				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(this,
						AppConstantsNew.NORMAL_IMAGE);

			} else {

				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(this,
						AppConstantsNew.ENCRYPT_IMAGE);

			}

		}

		else if (mediaType.equalsIgnoreCase("VIDEO")) 
		{
			if (NORMAL_HIDE_DATA)
			{

				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(this,
						AppConstantsNew.NORMAL_VIDEO);
			}
			else
			{
				FILE_NAME_LIST3 = Utills.getFileNamesFromScannedList(this,
						AppConstantsNew.ENCRYPT_VIDEO);
			}
		}
	}
	/**
	 * Builds scan-only entries into mediaFolder3, passing FILE_NAME_LIST2 so names already listed
	 * are not repeated, and gSize, the number of database items built. Failures are logged and
	 * leave mediaFolder3 as it was.
	 */
	private void loadScannedData2(String mediaType,int gSize) {
		System.out.println("HideGalleryData.loadScannedData2 check call show 1");
		
		try
		{
			if (mediaType.equalsIgnoreCase("IMAGE"))
			{
				System.out.println("HideGalleryData.loadScannedData2 check call show 1a"+mediaFolder3.size());
				if (NORMAL_HIDE_DATA) 
				{
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abb"+mediaFolder3.size());
					mediaFolder3 = ScanDirectory2.createMediaDataBean(this,dbh, true, FILE_NAME_LIST2,gSize,AppConstantsNew.NORMAL_IMAGE);

				} 
				else 
				{
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abccc");
					mediaFolder3 = ScanDirectory2.createMediaDataBean(this,dbh, true, FILE_NAME_LIST2,gSize, AppConstantsNew.ENCRYPT_IMAGE);
					System.out.println("HideGalleryData.loadScannedData2 check call show 1abccc "+mediaFolder3.size());
				}
			}
			else if (mediaType.equalsIgnoreCase("VIDEO")) 
			{
				System.out.println("HideGalleryData.loadScannedData2 check call show 1ab"+mediaFolder3.size());
				if (NORMAL_HIDE_DATA)
				{				
					mediaFolder3 = ScanDirectory2.createMediaDataBean(this,dbh, false, FILE_NAME_LIST2,gSize, AppConstantsNew.NORMAL_VIDEO);
				} 
				else 
				{
					mediaFolder3 = ScanDirectory2.createMediaDataBean(this,dbh, false, FILE_NAME_LIST2,gSize, AppConstantsNew.ENCRYPT_VIDEO);
				}
			}			
		}catch(Exception e){
			Utility.printDevMode(e);
		}		
	
	}
	
	/**
	 * Working list built by getHideGalleryData and returned to loadDataList.
	 */
	private List<MediaData>  gallerydata = new ArrayList<MediaData>();
	
	/**
	 * Temp copies made by play and playNormalMode; deleteTempData deletes them.
	 */
	ArrayList<String> tempFiles = new ArrayList<String>();
	
	
	/**
	 * Empties every list the load uses, including the static FILE_NAME_LIST2, so the next load
	 * starts from nothing; each clear is guarded on its own so one failure does not stop the rest.
	 */
	private void cleanup() {
		refreshLists();		
		try{
			
			if(hiddenData!=null && hiddenData.size()>0){
				 hiddenData.clear();
			}
		 }catch(Exception e){}
		 try{
			 if(mDataList!=null && mDataList.size()>0)
				 mDataList.clear();
		 }catch(Exception e){}
		 try{
			 if(mDataList2!=null && mDataList2.size()>0)
				 mDataList2.clear();
		 }catch(Exception e){}
		 try{
			 if(mediaFolder3!=null && mediaFolder3.size()>0)
				 mediaFolder3.clear();
		 }catch(Exception e){}
		 try{
			if(FILE_NAME_LIST2!=null && FILE_NAME_LIST2.size()>0)
				 FILE_NAME_LIST2.clear();
		 }catch(Exception e){}
		 try{
			if(FILE_NAME_LIST3!=null && FILE_NAME_LIST3.size()>0)
				 FILE_NAME_LIST3.clear();
		 }catch(Exception e){}
	}
	
	/**
	 * Clears the lists and FILE_NAME_LIST4 on a background thread while the screen closes.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				cleanup();
					try
					{
					 if(FILE_NAME_LIST4!=null && FILE_NAME_LIST4.size()>0){
						 FILE_NAME_LIST4.clear();
					 }
					}catch(Exception e){}
			}
		}).start();
		finish();
	}
	
	
	/***********************************************************
	 * 
	 * BroadcastReceiver for media scanner broadcasts
	 * 
	 ***********************************************************/
	BroadcastReceiver mReceiver;
	/**
	 * Time recorded by sendBroadCast on IS_LG_E615 in place of creating a receiver.
	 */
	long STARTTIME = 0;
	/**
	 * Requests a media rescan by broadcasting media-mounted for the internal card, except with
	 * ISMICROMAX or IS_KITKAT, where the shared scanning flag is simply cleared. The broadcast
	 * raises CHECK_FOR_MEDIA_SCANNING, and the receiver built here lowers it when the scanner
	 * reports finished or an intent carries no action.
	 */
	private void sendBroadCast(){
		if (!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT)
		{
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
			Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = true;
			if(!AppConstent.IS_LG_E615)
			{
				 mReceiver = new BroadcastReceiver()
				{
				
					@Override
					public void onReceive(Context context, Intent intent)
					{
						String action = intent.getAction();
						if(action !=null)
						{
							if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_STARTED)) 
							{
								
							} 
							else if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_SCANNER_FINISHED)) 
							{
								GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;									
							}
						}
						else
						{
							GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
						}
					}
				};
			}
			else	
				STARTTIME=System.currentTimeMillis();
									
		}
		else{
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
		}
	ISCHECKALLFILE=true;
	}	
	/**
	 * When the app asks for a password and the lock service agrees, opens the calculator screen if
	 * the private mask is on with a password set, or the password page otherwise.
	 */
	public void checkPasswordPage() {
		System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+ MainMenu.ask_password2);
		if (MainMenu.ask_password2) {
			Lockservice mLock = new Lockservice();
			boolean enable = mLock.show_password_dialog(getApplicationContext());

			if (enable) {

				Intent mIntent;
				DataHandler dh = new DataHandler(this);

				if(dh.getPrivateMAskEnable(this) && !dh.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !dh.getPrivateMAskPass(this).equalsIgnoreCase(""))
				{
					System.out.println("MainActivity.performTaskForMain 1");
					mIntent = new Intent(getApplicationContext(),
							CalculatorActivity.class);							 
				}
				else
				{
					System.out.println("MainActivity.performTaskForMain 2");
					mIntent = new Intent(getApplicationContext(),
					V2_Password_Page_New.class);					
				}
			
				startActivity(mIntent);

			}
		}
	}
}
