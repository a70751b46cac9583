/*
 * Lets the user pick images or videos from MediaStore, shown as folder (bucket) tiles or as single
 * files, and hide the chosen ones. A hidden item is either renamed into a .mig file under a hide
 * directory or encrypted with DesEncrypter; either way a metadata row and thumbnail go into
 * DBHandler2 and the MediaStore entry is removed. Lists are built by loadDataList, usually on a
 * worker thread started by launchRingDialog or ScanKitKatCard, and then bound on the UI thread by
 * getGalleryData or refereshMediaData, which also reset chkStatus. Hiding runs hide_button_click,
 * hideDataClick, hideDataInternalExternal, then the HideData task, whose closing prompt triggers a
 * reload.
 */
package mig.gallerloder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.analytics.AppAnalytics;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mig.Utility.CustomView;
import mig.Utility.InAppListener;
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
import mig.font.TypefaceTextView;
import mig.privatemask.CalculatorActivity;
import mig.recovery.Recovery;
import mig.scanner.Utills;

/**
 * Several fields are read and written both on the UI thread and from the worker threads of
 * launchRingDialog, ScanKitKatCard and HideData: mDataList, chkStatus, selected1, selected,
 * viewType, isFolderClick and bucketid. A change to how one path updates them affects what the
 * others see.
 */
public class GalleryLoderActivity_New extends Activity{

	/**
	 * Holds "IMAGE", "VIDEO" or "AUDIO", always compared case-insensitively. onCreate fills it
	 * from the "mediaType" extra, and onClickMediaChange, show_Videos, show_Photos and the
	 * mediaChange listener switch it. It chooses which MediaStore table each query reads and which
	 * hide branch runs.
	 */
	private String MEDIA_DATA = "IMAGE";
	/**
	 * Kept in step with MEDIA_DATA ("Image", "Video" or "Audio") and handed to both thumbnail
	 * loaders in getGalleryData.
	 */
	private String THUMB_TYPE = "Image";

	private static final String SECTION_TYPE = "Unhide";
	private GridView mgGridView;
	/**
	 * The rows currently shown in the grid. loadDataList replaces the list as a whole, and its
	 * indexes match both the grid positions and chkStatus.
	 */
	private List<MediaData> mDataList;
	private AdopterView  mAdopterView;
	private ThumbNailLoder thumbNailLoder;
	FolderThumbnailLoder folderThumbnailLoder;
	/**
	 * Decoded once in onCreate from a drawable. It is the fallback bitmap stored as the thumbnail
	 * whenever an image cannot be decoded or a video thumbnail lookup fails.
	 */
	private static Bitmap DEFAULTTHUMNAIL = null;

	private DBHandler2 dbh;
	private Button video_button ;
	private Button image_button;
	private TextView image_text;
	private TextView video_text;
	private TextView count_text;
	private TextView folder_text;
	private TextView file_text;
	private TextView hide_encryption1,hide_encryption2;

	/**
	 * Either "normal" or "encryption", set by hide_button_click just before hiding. It picks the
	 * branch in hideData and the wording in hidePrompt, and it is stored with each DBHandler2 row.
	 */
	public String savetype = "normal";
	private String action = "hide1";

	private LinearLayout folder_layout;
	private LinearLayout file_layout;

	private DesEncrypter encrypter;

	/**
	 * Result flags reused from item to item during one hide run. hideInseneData resets each one to
	 * false after reading it, so the success of one file does not carry over to the next.
	 */
	public boolean fileMoved = false;
	public boolean infoInserted = false;
	/**
	 * True for the plain rename hide and false for encryption. It is passed to the adapter as its
	 * mode and reported by sendFluryLog.
	 */
	public boolean NORMAL_HIDE_DATA;

	/**
	 * Selection mode. A long press turns it on; while it is on, taps toggle checkboxes instead of
	 * opening items, and Back leaves the mode instead of closing the screen.
	 */
	private boolean islongclick;
	/**
	 * Either "folderview" or "fileview". Because it is static, the choice survives into the next
	 * instance of the activity, and init reads it to highlight the matching button.
	 */
	public  static String viewType = "folderview";

	Button btn_photo, btn_vedios;

	private LinearLayout file_folder_switcher_layout;
	private ImageView file_folder_switcher;
	private Button hide_unhide_text;

	private ProgressDialog myprogress;
	private LinearLayout unhide_layout;
	LinearLayout do_refresh;


	/**
	 * Bucket id of the folder the user opened. loadDataList uses it when isFolderClick is set.
	 */
	private String	bucketid = "";

	private TypefaceTextView textviewid; 
	private LinearLayout audio_layout;
	private CheckBox select_all;
	private CheckBox audio_select_all;
	private Button audio_button;
	private TextView audio_text;
	/**
	 * One flag per mDataList entry, recreated at each rebind so its length matches the list.
	 * hideData walks it to find what to hide.
	 */
	boolean[] chkStatus;

	private ImageButton media_button;
	private Button normal_hidden;
	private Button encryption_hidden;

	private CustomView 	customMenu1;
	private CustomView  customMenu2;
	private CustomView  customMenu3;
	DataHandler dataHandler;

	private LinearLayout file_folder_layout;
	private ImageView file_view_button, folder_view_button;
	private LinearLayout Button_select_all_layout;
	View base_galary_tab;
	View base_encrypted_tab;
	View base_hidden_tab;

	    FrameLayout banner;
	    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Everything below runs inside one try whose catch only logs. An exception part-way
		// through leaves later views and listeners unset.
		try
		{ 
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// requestWindowFeature must come before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			if(MainMenu.SHOW_fULL_SCREEN_aPP){
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			setContentView(R.layout.gallery_dataads);


			findViewById(R.id.hider_line).setVisibility(View.VISIBLE);


			System.out.println("<<<< testing...");

			System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 1");

			base_encrypted_tab = findViewById(R.id.base_encrypted_tab);
			base_hidden_tab = findViewById(R.id.base_hidden_tab);
					
			btn_vedios = (Button)findViewById(R.id.btn_vedios);
			btn_photo = (Button)findViewById(R.id.btn_photo);
			do_refresh = (LinearLayout) findViewById(R.id.do_refresh);
			
			textviewid = (TypefaceTextView) findViewById(R.id.textviewid);
			
			do_refresh.setVisibility(View.VISIBLE);
			
			 banner = (FrameLayout) findViewById(R.id.banner);
		
		// The banner request has its own try, so a failure there does not skip the rest of the
		// setup.
		try {
			EngineHandler.getInstance(GalleryLoderActivity_New.this).callBannerAd(banner);
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
			findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MainMenu.setFalse(" galleryloaderactivity : oncreate");
					finish();
				}
			});
			MainMenu.setFalse(" galleryloaderactivity : oncreate 1");
			new Lockservice().setAppIsRunning(true);
			dataHandler =new DataHandler(this);

			dbh = new DBHandler2(this);

			// Decoded here, before any hide can run, because every thumbnail fallback reads this
			// static bitmap.
			DEFAULTTHUMNAIL = BitmapFactory.decodeResource(this.getResources(), R.drawable.gallery_thumb);

			mgGridView = (GridView) findViewById(R.id.gridView1);

			mAdopterView = new AdopterView(this);

			thumbNailLoder = new ThumbNailLoder(this);
			folderThumbnailLoder = new FolderThumbnailLoder(this);
			encrypter = new DesEncrypter();

			// The "mediaType" extra is required. Without extras, getExtras() returns null and the
			// outer catch skips init and the first load.
			MEDIA_DATA = getIntent().getExtras().getString("mediaType");

			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Photo");
			}
			else{
				AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Video");
			}

			// Must run after MEDIA_DATA is set, because it derives THUMB_TYPE and the button
			// highlighting from it. Must also run before launchRingDialog, because getGalleryData
			// uses views that init looks up.
			init();

			try{
				// Starts the first load: a worker thread fills mDataList and getGalleryData binds
				// it.
				launchRingDialog("load");
			}catch(Exception e){}

			// A long press enters selection mode and toggles the pressed item. In file view the
			// cap is 50 checked items, counted by selected1. In folder view the tile is first
			// marked, then the files of all checked folders are summed; if the sum exceeds 50 the
			// mark is undone and a warning is shown. Example: checked folders holding 30 and 25
			// files give 55, so the second folder is refused.
			mgGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {

					AdopterView.ViewHolder holder = (AdopterView.ViewHolder) view.getTag();

					if ( !holder.chk.isChecked()) {
						if(viewType.equalsIgnoreCase("fileview")) {
							if (selected1 < 50) {
								++selected1;	
								holder.chk.setChecked(true);
								chkStatus[position] = true;
							}else{
								show50File(false);
							}
						}else{
							chkStatus[position] = true;
							if(getTotalFilesInFolder(chkStatus)>50){
								chkStatus[position] = false;
								show50File(false);
							}else{
								++selected1;	
								holder.chk.setChecked(true);
								chkStatus[position] = true;
							}
						}

					}else{

						--selected1;
						holder.chk.setChecked(false);
						chkStatus[position] = false;
						// Unchecking any item means not everything is selected, so the select-all
						// box is cleared.
						select_all.setChecked(false);
					}

					select_all.setVisibility(View.VISIBLE);
					Button_select_all_layout.setVisibility(View.VISIBLE);
					islongclick = true;
					mAdopterView.setLongClick(true);
					mAdopterView.notifyDataSetChanged();

					// The counter shows checked entries over total entries, for example "3/120".
					// Each folder counts as one entry.
					count_text_gallery.setText(selected1 +"/"+ mDataList.size());
					return true;
				}
			});
			if ( DataHandler.get_show_hider(this))
				setremService();
			
		}
		catch(Exception e){Utility.printDevMode(e);}
	}



	/**
	 * onClick handler for the refresh option. If the hider_ms preference is false, showPrompt6
	 * asks the user first. Otherwise the scan starts at once.
	 */
	public void onClickRefresh(View view) 
	{
		AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
		if(dataHandler.get_hider_ms(getApplicationContext()) == false){
			showPrompt6();
		}else{
			// The ACTION_MEDIA_MOUNTED broadcast is skipped on devices flagged ISMICROMAX or
			// IS_KITKAT. Android 4.4 and later reject that broadcast from apps with a
			// SecurityException.
			if( !AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT ) 
			{
			 	sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
					           Uri.parse("file://"+ AppConstent.INTERNALSDCARDPATH)));
			}
			// ScanKitKatCard with "refresh_new" reloads the current list in the background and
			// rebinds it with refereshMediaData, so an open folder stays open.
			new ScanKitKatCard().execute("refresh_new");
			CHECK_FOR_MEDIA_SCANNING = true;
		}
		if(menuoption !=null)
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Refresh");
	}
	public  static boolean isKitRunning = false;
	public static boolean isFolderClick;
	private static LinearLayout do_media_scan_progress ;
	/**
	 * Marker string. hidePrompt sets it to "Updating your Gallery!", which makes the next
	 * launchRingDialog show the type-99 progress view and reset the marker to "NA". onDestroy also
	 * resets it.
	 */
	private static String setMediaDialog = "NA";
	/**
	 * Set when a refresh scan starts. It is cleared when ScanKitKatCard finishes, or when the
	 * gallery tab finds the media scanner idle.
	 */
	public static boolean CHECK_FOR_MEDIA_SCANNING = false;
	/**
	 * Opens the Recovery screen and dismisses the option popup if it is showing.
	 */
	public void onClickDatarecoveryLayout(View view) 
	{

		AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
		MainMenu.setFalse(" galleryloaderactivity : onclickdatarecovery");
		startActivity(new Intent(GalleryLoderActivity_New.this, Recovery.class));

		if(menuoption != null)
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Data Recovery");
	}




	/**
	 * Background refresh with a spinning image. The task returns its argument so that
	 * onPostExecute knows the mode: "refresh_new" rebinds with refereshMediaData, and any other
	 * value rebinds with getGalleryData.
	 */
	private class ScanKitKatCard extends AsyncTask<String , Void, String>
	{
		Animation animation1;

		@Override
		protected void onPreExecute() 
		{
            super.onPreExecute();
			isKitRunning = true;
			animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clockwise);
			System.out.println("<<<< animation starts : " + animation1);
			// ghomneWaliImage is looked up in init, which onCreate runs before any scan can start.
			ghomneWaliImage.startAnimation(animation1);
			updateKitkatUi();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			try 
			{
				if(params[0] != null && params[0].equals("refresh_new")){
					// Passing true means an open folder reloads its own files rather than the
					// folder list.
					loadDataList(true);
					try{
						// Holds the worker for 5 seconds before the caches are cleared, so the
						// spinner keeps turning at least that long.
						Thread.sleep(5000);
					}catch(Exception e){Utility.printDevMode(e);}
					thumbNailLoder.clearCache();
					folderThumbnailLoder.clearCache();

				}

			}catch(Exception e)
			{
				// On failure only the running flag is cleared. onPostExecute still runs with the
				// same argument and rebinds whatever mDataList holds.
				isKitRunning = false;
			}
			return params[0];

		}

		@Override
		protected void onPostExecute(String result) 
		{
			
			super.onPostExecute(result);
			if(result != null && result.equals("refresh_new")){
				refereshMediaData();
			}else{
				getGalleryData();
			}
			isKitRunning = false;

			ghomneWaliImage.clearAnimation();
			System.out.println("Hello onPostExecute()");
			updateKitkatUi();
			isKitRunning = false;
			CHECK_FOR_MEDIA_SCANNING = false;
		}

	}

	private ImageView ghomneWaliImage;
	
	/**
	 * Returning false stops the system menu from opening; the custom popup is shown instead.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) 
	{
		onClickMenu(findViewById(R.id.gg_menu_option));
		return false;
	}
	/**
	 * Kept so that every option handler can dismiss the popup after acting.
	 */
	PopupWindow menuoption;
	public void onClickMenu(View view) 
	{
		showMenu(this, view);

	}
	/**
	 * Builds a new popup on each call. Its labels name the alternative to the current state: while
	 * videos are shown, the media entry reads the image text, and while folder view is shown, the
	 * view entry reads the file text.
	 */
	private void showMenu(final Context ctx, View anchor) 
	{
		LayoutInflater layoutInflater	= (LayoutInflater) ctx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View    menuView			= layoutInflater.inflate(R.layout.gallery_menu, null);
		menuoption	= new PopupWindow(ctx);
		menuoption.setContentView(menuView);

		if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
			TextView mediaType = (TextView)menuView.findViewById(R.id.gallery_media_type);
			mediaType.setText(ctx.getResources().getString(R.string.image_text));
		}
		else if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
			TextView mediaType = (TextView)menuView.findViewById(R.id.gallery_media_type);
			mediaType.setText(ctx.getResources().getString(R.string.video_text));
		}
		if(viewType.equalsIgnoreCase("fileview")){
			TextView viewTypes = (TextView)menuView.findViewById(R.id.gallery_view_type);
			viewTypes.setText(ctx.getResources().getString(R.string.folder));
		}
		else if(viewType.equalsIgnoreCase("folderview")){
			TextView mediaType = (TextView)menuView.findViewById(R.id.gallery_view_type);
			mediaType.setText(ctx.getResources().getString(R.string.file));
		}
		menuoption.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		menuoption.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		menuoption.setFocusable(true);
		menuoption.setAnimationStyle(R.style.slidAnimation);
		// An empty BitmapDrawable background lets the focusable popup close on an outside touch on
		// older platform versions.
		menuoption.setBackgroundDrawable(new BitmapDrawable());
		menuoption.showAsDropDown(anchor);

	}


	/**
	 * Opens HighTechHelp with helpMode 5 and logs two analytics events.
	 */
	public void onClickInfoPage(View view) 
	{

		AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
		Intent uent = new Intent(getApplicationContext(), HighTechHelp.class);
		uent.putExtra("helpMode",5);
		MainMenu.setFalse(" galleryloaderactivity : onclickinfopage");
		startActivity(uent);
		AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
		if(menuoption != null)
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Help");
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		AppAnalytics.startSession(this);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		// Dismissing and nulling the hide progress dialog here means HideData.onPostExecute later
		// finds null and skips its own dismiss, and setHideProgress stops updating it.
		try{
			if(myprogress != null && myprogress.isShowing()){
				myprogress.dismiss();
				myprogress = null;
			}
		}catch(Exception e){}

	    AppAnalytics.stopSession(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/*WARNING FOR FILES */
	private void show50File(final boolean  isHide) 
	{

		try{

			customMenu1 = new CustomView(GalleryLoderActivity_New.this,R.style.ThemeWithCorners,3,getResources().getString(R.string.hide_gallery_item),isHide);
			customMenu1.show();
			customMenu1.setCancelable(true);

			customMenu1.setDialogResult(new CustomView.OnMyDialogResult(){
				@Override
				public void finish(String result){				

					customMenu1.dismiss();
					if(isHide){

						if(result.equalsIgnoreCase("Ok")){

							// Only reached from selectAll when mDataList has more than 50 entries,
							// so indexes 0 to 49 exist. With 120 entries the counters read
							// "50/120".
							Arrays.fill(chkStatus, Boolean.FALSE);	
							for (int i = 0;i<50;i++){
								chkStatus[i] = true;
							}
							count_text_gallery.setText("50/"+ mDataList.size());
							count_text.setText("50/"+ mDataList.size());
							mAdopterView.setCheckStatus(chkStatus);
							mAdopterView.notifyDataSetChanged();
							selected1 = 50;
						}
						if(result.equalsIgnoreCase("Cancel")){
						 	select_all.setChecked(false);
						}
					}

				}			
			});

			customMenu1.setOnCancelListener( new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface d) {

					if(isHide){
						select_all.setChecked(false);}

				}
			});


		}
		catch(Exception e){}

	}

	/**
	 * Refills mDataList for the current viewType. With isBackground true, folder view honours
	 * isFolderClick and reloads the open folder through onFolderClick(bucketid). With false,
	 * folder view always reloads the folder list. It is called both from worker threads and
	 * directly on the UI thread.
	 */
	private void loadDataList(boolean isBackground){
	
		if(isBackground){
			if(viewType.equalsIgnoreCase("folderview") && !isFolderClick ){
				mDataList = getGalleryFolderData(MEDIA_DATA);
				mgGridView.setNumColumns(2);
			}
			else if(viewType.equalsIgnoreCase("fileview")){
				mDataList = getGalleryData(MEDIA_DATA);
			}
			else if(viewType.equalsIgnoreCase("folderview") && isFolderClick ){				
				mDataList = onFolderClick(bucketid);
			}

		}else{
			if(viewType.equalsIgnoreCase("folderview")){
				mDataList = getGalleryFolderData(MEDIA_DATA);
				mgGridView.setNumColumns(2);
			}
			else if(viewType.equalsIgnoreCase("fileview")){
				mDataList = getGalleryData(MEDIA_DATA);
			}

		}

	}
	/**
	 * Binds mDataList for a top-level view on the UI thread. It clears isFolderClick, the
	 * selection and both caches, picks the click listener and columns (2 for folders, 3 for
	 * files), builds a new chkStatus of matching length, and sets the adapter again. Call
	 * loadDataList first, or the grid shows the old list.
	 */
	private void getGalleryData(){
		
		System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 2");

		Utility.isHidingFromApp = false;
		unhide_layout.setEnabled(true);


		selected1 = 0;

		thumbNailLoder.clearCache();
		folderThumbnailLoder.clearCache();
		isFolderClick = false;

		if(!MEDIA_DATA.equalsIgnoreCase("AUDIO")){
			mgGridView.setVisibility(View.VISIBLE);
			if(viewType.equalsIgnoreCase("folderview")){

				mgGridView.setOnItemClickListener(onFolderItem);
				mgGridView.setNumColumns(2);
				unhide_layout.setVisibility(View.GONE);
				file_folder_switcher.setImageResource(R.drawable.slide1);
			}
			else if(viewType.equalsIgnoreCase("fileview")){
				unhide_layout.setVisibility(View.VISIBLE);
				mgGridView.setNumColumns(3);
				file_folder_switcher.setImageResource(R.drawable.slide_2);
				mgGridView.setOnItemClickListener(onFileItem);
			}
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				// Starts from the row count DBHandler2 reports for this media type. hideData adds
				// one per checked entry, and sendFluryLog buckets the total.
				fluryDataCount = DBHandler2.getImageRows();
			}else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
				fluryDataCount = DBHandler2.getVideoRows();
			}

			chkStatus = new boolean[mDataList.size()];
			mAdopterView.setCheckStatus(chkStatus);
			mAdopterView.setListItem(mDataList);

			AdopterView.activity = "Gallery";
			thumbNailLoder.setThumbType(THUMB_TYPE);
			thumbNailLoder.setViewType("File View");
			thumbNailLoder.setSection(SECTION_TYPE);
			mAdopterView.setThumbnail(thumbNailLoder);

			folderThumbnailLoder.setThumbType(THUMB_TYPE);
			mAdopterView.setFolderThumnail(folderThumbnailLoder);

			mAdopterView.setViewType(viewType);
			mAdopterView.setMediaType(MEDIA_DATA);
			mAdopterView.setModeType(NORMAL_HIDE_DATA);
			mgGridView.setAdapter(mAdopterView);
		}

		islongclick = false;
		mAdopterView.setLongClick(false);
		select_all.setVisibility(View.GONE);
		Button_select_all_layout.setVisibility(View.GONE);
		count_text_gallery.setText("0/"+ mDataList.size());
		count_text.setText("0/"+ mDataList.size());
		select_all.setChecked(false);

		audio_select_all.setChecked(false);
		// An empty list swaps the grid for a message. Any type other than IMAGE, audio included,
		// gets the video text.
		if(mDataList.size() == 0){
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				textviewid.setText("No Photos Available");
				textviewid.setVisibility(View.VISIBLE);
				mgGridView.setVisibility(View.GONE);
			}else{
				textviewid.setText("No Videos Available");
				textviewid.setVisibility(View.VISIBLE);
				mgGridView.setVisibility(View.GONE);
			}
		}else{
			textviewid.setVisibility(View.GONE);
			mgGridView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Like getGalleryData, but it keeps the existing adapter and calls notifyDataSetChanged, and
	 * it leaves isFolderClick as it is. Inside an opened folder it switches taps to onFileItem
	 * with 3 columns. In top-level folder view it leaves whatever click listener was set before.
	 */
	private void refereshMediaData(){
		
		Utility.isHidingFromApp = false;
		unhide_layout.setEnabled(true);


		selected1 = 0;

		if(!MEDIA_DATA.equalsIgnoreCase("AUDIO")){
			mgGridView.setVisibility(View.VISIBLE);
			if(viewType.equalsIgnoreCase("folderview") && !isFolderClick ){

				unhide_layout.setVisibility(View.GONE);
				mgGridView.setNumColumns(2);
				file_folder_switcher.setImageResource(R.drawable.slide1);
			}
			else if(viewType.equalsIgnoreCase("fileview")){
				unhide_layout.setVisibility(View.VISIBLE);
				file_folder_switcher.setImageResource(R.drawable.slide_2);
				mgGridView.setNumColumns(3);
			}
			else if(viewType.equalsIgnoreCase("folderview") && isFolderClick ){
				mgGridView.setOnItemClickListener(onFileItem);
				mgGridView.setNumColumns(3);
				unhide_layout.setVisibility(View.VISIBLE);
				file_folder_switcher.setImageResource(R.drawable.slide1);
			}
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				fluryDataCount = DBHandler2.getImageRows();
			}else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
				fluryDataCount = DBHandler2.getVideoRows();
			}

			chkStatus = new boolean[mDataList.size()];
			mAdopterView.setCheckStatus(chkStatus);

			mAdopterView.setListItem(mDataList);
			mAdopterView.setViewType(viewType);
			mAdopterView.setMediaType(MEDIA_DATA);
			mAdopterView.notifyDataSetChanged();
		}
		islongclick = false;
		mAdopterView.setLongClick(false);
		count_text_gallery.setText("0/"+ mDataList.size());
		count_text.setText("0/"+ mDataList.size());
		select_all.setVisibility(View.GONE);
		Button_select_all_layout.setVisibility(View.GONE);
		select_all.setChecked(false);

		audio_select_all.setChecked(false);
		if(mDataList.size() == 0){
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				textviewid.setText("No Photos Available");
				textviewid.setVisibility(View.VISIBLE);
				mgGridView.setVisibility(View.GONE);
			}else{
				textviewid.setText("No Videos Available");
				textviewid.setVisibility(View.VISIBLE);
				mgGridView.setVisibility(View.GONE);
			}
		}else{
			textviewid.setVisibility(View.GONE);
			mgGridView.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Lists one folder, newest first by datetaken. For images and videos the argument is matched
	 * against bucket_id. For audio it is a path prefix used with LIKE, so "/a/b" also matches
	 * "/a/bc/x.mp3".
	 */
	private List<MediaData> onFolderClick(String bucketid){

		Set<MediaData> mediaList = new LinkedHashSet<MediaData>();
		Cursor cursor = null;
		try{
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				cursor = this.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, "bucket_id = ?", new String[] {bucketid}, "datetaken DESC");

			}
			else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
				cursor = this.getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, "bucket_id = ?", new String[] {bucketid}, "datetaken DESC");

			}else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")){
				cursor = this.getContentResolver().query( MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio, MediaStore.Audio.Media.DATA +" LIKE ?", new String[] {bucketid+"%"}, "_display_name");
			}
			// If MEDIA_DATA matches no branch, cursor stays null and the exception lands in the
			// empty catch, returning an empty list.
			cursor.moveToFirst();

			int totalInnerdata = cursor.getCount();
			System.out.println("GalleryLoderActivity.onFolderClick() " + totalInnerdata );

			for(int i=0;i<totalInnerdata;i++){
				MediaData mediaData = new MediaData();

				// The projection columns are read by position: 0 id, 1 name, 2 path, 3 date, 4
				// mime, 5 bucket id, 6 bucket name.
				mediaData.setId(cursor.getString(0));
				mediaData.setName(cursor.getString(1));
				String filepath = cursor.getString(2);
				// MediaStore rows whose file is gone from disk are skipped.
				if(Utility.isFileExits(filepath)){

					mediaData.setPath(filepath);
					mediaData.setDate(cursor.getString(3));
					mediaData.setMime(cursor.getString(4));
					mediaData.setBucketId(cursor.getString(5));
					mediaData.setBucketName(cursor.getString(6));
					mediaList.add(mediaData);
				}
				cursor.moveToNext();
			}

		}
		catch(Exception e){
		
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// The LinkedHashSet keeps query order and drops entries that MediaData's equality treats
		// as the same. The result is copied into a list so callers can index it.
		List<MediaData> newMediaList = new ArrayList<MediaData>(); 
		newMediaList.addAll(mediaList);
		return newMediaList;

	}

	/**
	 * Builds one tile per bucket for images or videos. Any other type leaves cursor null and
	 * returns an empty list. Each tile also runs a separate count query for its bucket.
	 */
	private List<MediaData> getGalleryFolderData(String mediatype){

		Set<MediaData> mediaList = new LinkedHashSet<MediaData>();
		Cursor cursor = null;
		 System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k");
		try{
			String genrated_query = null;
			if(mediatype.equalsIgnoreCase("IMAGE")){
				String filter = "0==0" ;
				// The provider wraps the selection in parentheses, so closing the parenthesis here
				// turns the clause into WHERE (0==0) GROUP BY (bucket_id), which yields one row
				// per bucket.
				filter += ") GROUP BY (" + "bucket_id";
				genrated_query = filter;
				cursor = this.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, genrated_query, null, "datetaken DESC");
			}
			else if(mediatype.equalsIgnoreCase("VIDEO")){
				String filter = "0==0" ;
				filter += ") GROUP BY (" + "bucket_id";

				genrated_query = filter ;
				cursor = this.getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, genrated_query, null, "datetaken DESC");
			}
			if(cursor != null ){
				cursor.moveToFirst();
				System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + cursor.getCount());
				for(int i=0;i<cursor.getCount();i++){
					MediaData mediaData = new MediaData();
					System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + cursor.getString(1));
					mediaData.setId(cursor.getString(0));
					mediaData.setName(cursor.getString(1));
					String filepath = cursor.getString(2);
					// Only the path of each bucket's representative row is checked. If that one
					// file is missing, the whole folder is left out.
					if(Utility.isFileExits(filepath)){
						System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + Utility.isFileExits(filepath));
						mediaData.setPath(filepath);
						mediaData.setDate(cursor.getString(3));
						mediaData.setMime(cursor.getString(4));
						mediaData.setBucketId(cursor.getString(5));
						mediaData.setBucketName(cursor.getString(6));
						// Stored as a string. getTotalFilesInFolder(boolean[]) parses it back when
						// enforcing the 50-file cap.
						mediaData.setBucket_count(""+getTotalFilesInFolder(mediatype,cursor.getString(5)));

						mediaList.add(mediaData);
					}
					cursor.moveToNext();
				}
			}

		}
		catch(Exception e){
			Utility.printDevMode(e);
			 System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k " + e);
			
		}
		finally{
			if (cursor != null) {
				cursor.close();
			}

		}
		List<MediaData> newMediaList = new ArrayList<MediaData>(); 
		newMediaList.addAll(mediaList);
		System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k " + newMediaList.size());
		
		return newMediaList;

	}
	/**
	 * Lists every item of the given type, with the same column layout and missing-file filter as
	 * onFolderClick. Images and videos are ordered newest first, audio by display name.
	 */
	private List<MediaData> getGalleryData(String mediatype){

		Set<MediaData> mediaList = new LinkedHashSet<MediaData>();
		Cursor cursor = null;
		System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4");
		try{

			if(mediatype.equalsIgnoreCase("IMAGE")){
				cursor = this.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, null, null, "datetaken DESC");
			}
			else if(mediatype.equalsIgnoreCase("VIDEO")){
				cursor = this.getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, null, null, "datetaken DESC");
			}
			else if(mediatype.equalsIgnoreCase("AUDIO")){
				cursor = this.getContentResolver().query( MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio, null, null, "_display_name");
			}

			if(cursor != null ){
				cursor.moveToFirst();
				for(int i=0;i<cursor.getCount();i++){
					MediaData mediaData = new MediaData();
					mediaData.setId(cursor.getString(0));
					mediaData.setName(cursor.getString(1));
					String filepath = cursor.getString(2);
					if(Utility.isFileExits(filepath)){
						mediaData.setPath(cursor.getString(2));
						System.out.println("GalleryLoderActivity_New.getGalleryData ccccccc " + cursor.getString(1)+"\t\t"+cursor.getString(3));
						mediaData.setDate(cursor.getString(3));
						mediaData.setMime(cursor.getString(4));
						mediaData.setBucketId(cursor.getString(5));
						mediaData.setBucketName(cursor.getString(6));
						mediaList.add(mediaData);
					}
					cursor.moveToNext();
				}
			}

		}
		catch(Exception e)
		{Utility.printDevMode(e);}

		finally{
			if (cursor != null) {
				cursor.close();
			}

		}
		List<MediaData> newMediaList = new ArrayList<MediaData>(); 
		newMediaList.addAll(mediaList);
		System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 5 " + newMediaList.size());
		return newMediaList;
	}



	/**
	 * Encryption hide for the entry at position. The order is: thumbnail, collision rename,
	 * encrypt to the hide path, insert a DBHandler2 row, then delete the MediaStore row and the
	 * original file. The source is removed only after the encrypted copy and its row exist.
	 * hideData has already counted this item in selected, so a failure subtracts it again, clamped
	 * at 0.
	 */
	private void hideInseneData(int position, String mediaType){	

		if(mDataList.size() > position){

			Bitmap	bitmap = null;
			String dst = "";
			String filepath = mDataList.get(position).getPath();


			if(mediaType.equalsIgnoreCase("IMAGE")){
				bitmap = saveImageThumNail(mDataList.get(position).getPath());
				if(bitmap == null)
					bitmap = DEFAULTTHUMNAIL;

			}
			else if(mediaType.equalsIgnoreCase("VIDEO")){
				// Video thumbnails are looked up by MediaStore id, so the id must parse as an int;
				// otherwise the exception stops hideData's loop.
				bitmap = saveThumNail(Integer.parseInt(mDataList.get(position).getId()), mediaType);
				if(bitmap == null)
					bitmap = DEFAULTTHUMNAIL;
			}


			if(mediaType.equalsIgnoreCase("IMAGE")){

				// Runs before dst is built, so a renamed entry's new name and path end up both in
				// the stored row and in the encrypted file name.
				checkFileExits(AppConstent.ENCRYPT_IMAGE_PATH,position,	mDataList.get(position).getName());

				byte[] imageInByte = Utility.bitmaptoByteArray(bitmap); 
				dst = getImageDataToStore(position);

				fileMoved = encrypter.encryptFile(filepath, AppConstent.ENCRYPT_IMAGE_PATH +mDataList.get(position).getName());

				if(fileMoved == false){
					--selected;
				}
				if(selected<0){
					selected=0;
				}
				if(fileMoved){
					fileMoved = false;
					try{
						infoInserted = dbh.createImageRow(dst,savetype,imageInByte);
					}catch (Exception e) {
						Utility.printDevMode(e);
					}
				} if(infoInserted == true){
					infoInserted = false;
					// The MediaStore row and the original file are removed only when the database
					// insert succeeded. A failed insert leaves the original in place alongside the
					// encrypted copy.
					this.getContentResolver().delete(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,mDataList.get(position).getId()), null, null);
					// Collected paths are handed to Utills.updateScannedList once the HideData
					// task finishes.
					HIDE_DATA_LAST.add(AppConstent.ENCRYPT_IMAGE_PATH +mDataList.get(position).getName()); 
					try{
						File fdelete = new File(filepath);
						fdelete.delete();
					}
					catch(Exception e){}
				}

			}
			else if(mediaType.equalsIgnoreCase("VIDEO")){

				checkFileExits(AppConstent.ENCRYPT_VIDEO_PATH,position,	mDataList.get(position).getName());
				dst = getVideoDataToStore(position);
				byte[] imageInByte = Utility.bitmaptoByteArray(bitmap); 

				fileMoved = encrypter.encryptVideoFile(filepath, AppConstent.ENCRYPT_VIDEO_PATH+mDataList.get(position).getName(),myprogress);

				if(fileMoved == false){
					--selected;
				}
				if(selected<0){
					selected=0;
				}
				if(fileMoved){
					fileMoved = false;
					try{
						infoInserted =  dbh.createVideoRow(dst,savetype,imageInByte);
					}catch(Exception e){Utility.printDevMode(e);}

				}
				if(infoInserted == true){
					infoInserted = false;
					this.getContentResolver().delete(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,mDataList.get(position).getId()), null, null);
					HIDE_DATA_LAST.add(AppConstent.ENCRYPT_VIDEO_PATH +mDataList.get(position).getName()); 
					try{
						File fdelete = new File(filepath);
						fdelete.delete();
					}
					catch(Exception e){}
				}
			}

		}
	}

	/**
	 * filecount and newname are shared by the recursive collision helpers and hidefolderData. Each
	 * helper resets them once it has used a found name.
	 */
	int filecount = 0;
	String newname ="";

	/**
	 * Looks for a free name in path. When path+filename exists, it builds the stripped name plus
	 * "(" + filecount + ")" plus the extension, raises filecount and tries again. Example: for
	 * "a.jpg" it tries "a(0)" with the extension; if that is also taken, it tries "a(0)(1)" with
	 * the extension. When a free name is found, renameFile updates the list entry.
	 */
	private void checkFileExits(String path, int position,String filename) {
		if(Utility.isFileExits(path+filename)){

			String ext = Utility.getExtension(filename);
			String name = Utility.stripExtension(filename,".")+"("+filecount+")"+ext;

			filecount++;
			newname = name;

			checkFileExits(path,position,name);
		}else if(newname != ""){

			renameFile(position,newname);
			newname="";
			filecount =0;
		}

	}
	/**
	 * Same search as checkFileExits, but it tests for the stripped name with ".mig" appended,
	 * because plain hiding stores files under that extension in the hide directory.
	 */
	private  void checkFileExitsnormal(String path, int position,String filename) {
		if(Utility.isFileExits(path+Utility.stripExtension(filename,".")+".mig")){

			String ext = Utility.getExtension(filename);
			String name = Utility.stripExtension(filename,".")+"("+filecount+")"+ext;

			filecount++;
			newname = name;
			checkFileExitsnormal(path,position,name);
		}
		else if(newname != ""){
			renameFile(position,newname);
			newname="";
			filecount =0;
		}
	}

	/**
	 * Updates the list entry in place. The id, mime and date setters copy the object's own values
	 * back, so only the name and path change. The path is rebuilt by Utility.changePath from the
	 * old path, the new name and its extension.
	 */
	private void renameFile(int position, String newname) {

		String ext = Utility.getExtension(newname);
		String newpath  = Utility.changePath(mDataList.get(position).getPath(),newname,ext);
			MediaData mediaData = mDataList.get(position);
		mediaData.setId(mDataList.get(position).getId());
		mediaData.setName(newname);
		mediaData.setPath(newpath);
		mediaData.setMime(mDataList.get(position).getMime());
		mediaData.setDate(mDataList.get(position).getDate());


		mDataList.set(position, mediaData);

	}


	/**
	 * Serialises the entry as semicolon-separated MediaStore column pairs, for example
	 * "_display_name=a.jpg;_data=/dir/a.jpg;datetaken=...;mime_type=image/jpeg". The DBHandler2
	 * row keeps this string.
	 */
	private String getImageDataToStore(int position) {
		return "_display_name="+mDataList.get(position).getName()+";_data="+ mDataList.get(position).getPath()+";datetaken="+ mDataList.get(position).getDate()+";mime_type="+mDataList.get(position).getMime();
	}
	
	/**
	 * Same format as the image version.
	 */
	private String getVideoDataToStore(int position) {
		return "_display_name="+mDataList.get(position).getName()+";_data="+ mDataList.get(position).getPath()+";datetaken="+ mDataList.get(position).getDate()+";mime_type="+mDataList.get(position).getMime();
	}

	/**
	 * Plain hide for the entry at position. Utility.renameFile1 moves the file into the normal
	 * hide directory under a .mig extension. Only when that succeeds are the DBHandler2 row and
	 * thumbnail written, the MediaStore entry deleted and the .mig path recorded. A failure
	 * subtracts the item from selected, as in hideInseneData.
	 */
	private void hideNormalMode(int position, String mediaType){

		if(mDataList.size() > position){

			Bitmap bitmap = null;
			String photoName = mDataList.get(position).getName();
			// The source path and id are read before the collision check, because
			// checkFileExitsnormal may rewrite the entry's path while the move must still start
			// from the real file.
			String fileDir = mDataList.get(position).getPath();
			String id = mDataList.get(position).getId();
			System.out.println("GalleryLoderActivity.hideNormalMode check path image"+fileDir);
			if(mediaType.equalsIgnoreCase("IMAGE")){
				bitmap = saveImageThumNail(mDataList.get(position).getPath());
				if(bitmap == null)
					bitmap = DEFAULTTHUMNAIL;

			}
			else if(mediaType.equalsIgnoreCase("VIDEO"))
			{
				bitmap = saveThumNail(Integer.parseInt(mDataList.get(position).getId()), mediaType);
				if(bitmap == null)
					bitmap = DEFAULTTHUMNAIL;
			}


			if(mediaType.equalsIgnoreCase("IMAGE")){

				checkFileExitsnormal(AppConstent.NORMAL_IMAGE_FILE_PATH,position,	photoName);

				// Re-read after the collision check, so the move and the recorded .mig path use
				// the free name.
				photoName = mDataList.get(position).getName();
				fileMoved = Utility.renameFile1(fileDir,photoName,".mig",AppConstent.NORMAL_IMAGE_FILE_PATH);

			}
			else if(mediaType.equalsIgnoreCase("VIDEO")){

				checkFileExitsnormal(AppConstent.NORMAL_VIDEO_FILE_PATH,position,	photoName);

				photoName = mDataList.get(position).getName();
				fileMoved = Utility.renameFile1(fileDir,photoName,".mig",AppConstent.NORMAL_VIDEO_FILE_PATH);

			}
			if(mediaType.equalsIgnoreCase("IMAGE") && fileMoved){

				byte[] imageInByte = Utility.bitmaptoByteArray(bitmap);
				String dst = getImageDataToStore(position);
				// For images the MediaStore entry is deleted before the database row is written.
				// For videos the row is written first.
				Utility.deleteImageFromMedia(getContentResolver(),id,fileDir,"a51");
				dbh.createImageRow(dst,savetype,imageInByte);
				HIDE_DATA_LAST.add(AppConstent.NORMAL_IMAGE_FILE_PATH +Utility.stripExtension(photoName,".")+".mig"); 

			}
			else if(mediaType.equalsIgnoreCase("VIDEO")&& fileMoved){

				byte[] imageInByte = Utility.bitmaptoByteArray(bitmap); 
				String dst = getVideoDataToStore(position);
				dbh.createVideoRow(dst,savetype,imageInByte);
				Utility.deleteVideoFromMedia(getContentResolver(),id);

				HIDE_DATA_LAST.add(AppConstent.NORMAL_VIDEO_FILE_PATH +Utility.stripExtension(photoName,".")+".mig"); 
			}
			if(fileMoved == false){
				--selected;
			}
			if(selected<0){
				selected=0;
			}

		}

	}

	/**
	 * Returns whatever Utility.getBitmap decodes from the path. A null result or any exception
	 * gives DEFAULTTHUMNAIL instead.
	 */
	private Bitmap saveImageThumNail(String path){

		try{
			Bitmap thumb = Utility.getBitmap(path);
			if( thumb != null)
			{
				return thumb;
			} return DEFAULTTHUMNAIL;
		}catch(Exception e){return DEFAULTTHUMNAIL;}
	}
	/**
	 * Video thumbnails come from MediaStore: the larger MINI_KIND when AppConstent.ISA111 is set,
	 * otherwise the small MICRO_KIND. getThumbnail can return null, and the callers replace null
	 * with the default.
	 */
	private Bitmap saveThumNail(int id, String mediaType){
		try {
			if(mediaType.equalsIgnoreCase("VIDEO")) {
				
				if(AppConstent.ISA111){
					return	MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
				}else{  

					return	MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
				}
			} return DEFAULTTHUMNAIL;
		}catch (Exception e) {
			return DEFAULTTHUMNAIL;
		}
	}

	/**
	 * Hands the item's content URI, built from its MediaStore id, to an external viewer. A missing
	 * viewer shows a toast.
	 */
	private void showImage(int position) {
		try{
			MainMenu.setFalse(" galleryloaderactivity : showimage");
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mDataList.get(position).getId())));
		}catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Please try again!", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Unlike showImage and playVideo, this start has no try, so a missing player throws to the
	 * caller.
	 */
	private void playAudio(int position){
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mDataList.get(position).getId())));
	}
	private void playVideo(int position){
		MainMenu.setFalse(" galleryloaderactivity : playvedio");
		try{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mDataList.get(position).getId())));
		}
		catch(Exception e){}
	}



	/**
	 * finish() only schedules closing, so the rest of this method still runs when an update flag
	 * is set. dbh is recreated here if it is null.
	 */
	@Override
	protected void onResume()
	{
		
		System.out.println("Last Week  gallery onResume  MEdia Data" + MEDIA_DATA);
		if(MEDIA_DATA.equalsIgnoreCase("VIDEO"))
		{
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
			
		}
		
		HandleFaceBook.handleFaceBook(getApplicationContext());
		if(UpdateDialog.exitApp||UpdateDialog.installUpdate ) {
			
			finish();
		}

		updateKitkatUi();
		
		if(dbh == null)
			dbh = new DBHandler2(this);
		checkPasswordPage();
		MainMenu.setTrue(" galleryloaderactivity : onResume");
		super.onResume();
	}
	/**
	 * Closes the dialogs, stops both thumbnail loader threads and closes the database. It starts
	 * the lock service when the stored app-running state is false.
	 */
	@Override
	protected void onDestroy() 
	{
		try{
			if(customMenu1!=null)
				customMenu1.dismiss();
			if(customMenu2!=null)
				customMenu2.dismiss();
			if(customMenu3!=null)
				customMenu3.dismiss();
			if(ringProgressDialog1!=null)ringProgressDialog1.dismiss();
		}catch(Exception e){}

		Utility.isHidingFromApp = false;
		
		thumbNailLoder.stopThread();
		folderThumbnailLoder.stopThread();
		dbh.close();

		if(dataHandler.get_App_Running_State(this) == false)
		{
			AppServiceHandler.startLockService(this, "911");
		}
		setMediaDialog = "NA";
		super.onDestroy();
	}


	@Override
	protected void onPause()
	{
		System.out.println("Last Week  gallery onpause");
		super.onPause();
	}
	/**
	 * Called before and after every scan; it only keeps the refresh control visible.
	 */
	private void  updateKitkatUi(){
		do_refresh.setVisibility(View.VISIBLE);
	}


	/**
	 * The order of checks matters. Menu opens the popup. Back in selection mode reloads the
	 * current list, which keeps an open folder open. Back inside an opened folder returns to the
	 * folder list. Any other key goes to the default handling, which closes the screen on Back.
	 * The handled cases skip super, so no default Back tracking starts.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)

	{
		
		System.out.println("Last Week  gallery onkeydown");
		if(keyCode == KeyEvent.KEYCODE_MENU) 
		{
			onClickMenu( findViewById(R.id.gg_menu_option));
			return false;
		}
		else if(islongclick&& keyCode == KeyEvent.KEYCODE_BACK){
			loadDataList(true);
			refereshMediaData();
			return false;
		}
		else if(viewType.equalsIgnoreCase("folderview") && isFolderClick && keyCode == KeyEvent.KEYCODE_BACK){
			loadDataList(false);
			getGalleryData();
			return false;
		}
		else{

			if(keyCode == KeyEvent.KEYCODE_BACK){

				MainMenu.setFalse(" galleryloaderactivity : onKeyBack");

			}
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Runs on the HideData worker thread. selected restarts at 0 and counts the items handled;
	 * progress is set to the count before each file, so 3 files report 0, 1 and 2 against a
	 * maximum of 3. An exception ends the whole loop and is only printed.
	 */
	private void hideData() 
	{
		selected = 0;
		try{
			for(int i=0;i<chkStatus.length;i++)
			{

				if(chkStatus[i] == true)
				{

					if(savetype.equalsIgnoreCase("normal"))
					{
						// A single file is hidden per entry in file view or inside an opened
						// folder. In top-level folder view each entry stands for a whole bucket.
						if(viewType.equalsIgnoreCase("fileview") || isFolderClick){

							setHideProgress(selected);
							selected++;
							
							hideNormalMode(i,MEDIA_DATA);
						}
						else if(viewType.equalsIgnoreCase("folderview") && !isFolderClick){

							// hidefolderData updates progress and selected for every file in the
							// bucket itself.
							hidefolderData(i);
						}

					}
					else{

						// Encryption is refused when the adapter reports 15 or more selected
						// items. Images update the progress bar; videos do not.
						if(mAdopterView.getSelected() <15){
							if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
								setHideProgress(selected);
								selected++;
								hideInseneData(i,MEDIA_DATA);
							}
							else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){

								selected++;
								hideInseneData(i,MEDIA_DATA);
							}
						}
						else{
							Toast.makeText(this, "Cannot hide more then 15 Photos at a time.", Toast.LENGTH_SHORT).show();
						}
					}

					fluryDataCount++;

				}
			}
		}

		catch(Exception e)
		{ 
			System.out.println("Hello inside catch bloack GalleryLoderActivity.hideData() " + e);
		}
	}


	/**
	 * Adds up the parsed bucket_count of every checked entry. A missing or non-numeric count adds
	 * 0, so file entries, which have no count, contribute nothing. Example: checked folders with
	 * "12" and "40" give 52, which is over the cap of 50.
	 */
	private   int getTotalFilesInFolder(boolean[] chkStatus) {
		int totalfiles = 0;
		for(int i =0;i<chkStatus.length;i++){
			if(chkStatus[i] == true){
				int count = 0;
				try{
				count	=  Integer.valueOf(mDataList.get(i).getBucket_count());
				}catch(Exception e){count = 0;}
				totalfiles = totalfiles+count;
			}
		}
		return totalfiles;
	}
	/**
	 * Counts the rows in one bucket, choosing the table from MEDIA_DATA. Any exception, including
	 * a null cursor, returns 0.
	 */
	private   int getTotalFilesInFolder(String mediaType, String bucketid){
		int totalfiles = 0;
		Cursor cursor = null;
		try{
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				cursor = this.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, "bucket_id = ?", new String[] {bucketid}, null);

			}
			else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
				cursor = this.getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, "bucket_id = ?", new String[] {bucketid}, null);

			}
			cursor.moveToFirst();
			totalfiles = totalfiles+cursor.getCount(); 
			
		}
		catch(Exception e){}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return totalfiles;
	}
	/**
	 * Plain hide for every file of the checked bucket at position. For each cursor row it builds a
	 * thumbnail and finds a free .mig name. It then moves the file and, if the move succeeded,
	 * writes the DBHandler2 row, deletes the MediaStore entry and records the new path. selected
	 * rises for every row, moved or not. An exception stops the rest of this folder, and the
	 * cursor is still closed.
	 */
	private void hidefolderData(int position){

		Cursor cursor = null;
		Bitmap bitmap=null;

		try{
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				cursor = this.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, "bucket_id = ?", new String[] {mDataList.get(position).getBucketId()}, null);

			}
			else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
				cursor = this.getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, "bucket_id = ?", new String[] {mDataList.get(position).getBucketId()}, null);

			}else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")){
				cursor = this.getContentResolver().query( MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio, MediaStore.Audio.Media.DATA +" LIKE ?", new String[] {mDataList.get(position).getPath()+"%"}, null);
			}
			cursor.moveToFirst();

			for(int i=0;i<cursor.getCount();i++){

			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
				bitmap = saveImageThumNail(cursor.getString(2));
				if(bitmap == null)
					bitmap = DEFAULTTHUMNAIL;

			}
			else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
				bitmap = saveThumNail(cursor.getInt(0), MEDIA_DATA);
				if(bitmap == null)
					bitmap = DEFAULTTHUMNAIL;
			}
			String photoName =  cursor.getString(1);
			String fileDir =  cursor.getString(2);

			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){

				 // Unlike checkFileExitsnormal, this helper only sets newname and leaves mDataList
				 // alone, because the rows come from the cursor rather than the list.
				 fileExitsinFolder(AppConstent.NORMAL_IMAGE_FILE_PATH,photoName);
				 if(newname != ""){
					 photoName = newname;
					 String ext  = Utility.getExtension(photoName);
					 // fileDir becomes the renamed path so that the stored _data value matches the
					 // new name. The move below still reads the real source from the cursor.
					 fileDir = Utility.changePath(fileDir, photoName, ext);
					 newname="";
					 filecount =0;
				 }
				 fileMoved = Utility.renameFile1(cursor.getString(2),photoName,".mig",AppConstent.NORMAL_IMAGE_FILE_PATH);

			}
			else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){

				fileExitsinFolder(AppConstent.NORMAL_VIDEO_FILE_PATH,photoName);
				 if(newname != ""){
					 photoName = newname;
					 String ext  = Utility.getExtension(photoName);
					 fileDir = Utility.changePath(fileDir, photoName, ext);
					 newname="";
					 filecount =0;
				 }
				 fileMoved = Utility.renameFile1(cursor.getString(2),photoName,".mig",AppConstent.NORMAL_VIDEO_FILE_PATH);

			}
			 System.out.println("GalleryLoderActivity.hidefolderData check value main call sss"+cursor.getString(4)+"\t\t"+cursor.getString(3));
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE") && fileMoved){

				byte[] imageInByte = Utility.bitmaptoByteArray(bitmap); 
				// Built inline in the same format as getImageDataToStore, because this row is not
				// an mDataList entry.
				String dst = "_display_name="+photoName+";_data="+ fileDir+";datetaken="+ cursor.getString(3)+";mime_type="+cursor.getString(4);
				dbh.createImageRow(dst,savetype,imageInByte);
				Utility.deleteImageFromMedia(getContentResolver(),cursor.getString(0),"","a5");
				 HIDE_DATA_LAST.add(AppConstent.NORMAL_IMAGE_FILE_PATH +Utility.stripExtension(photoName,".")+".mig"); 

			}
			else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")&& fileMoved){

				byte[] imageInByte = Utility.bitmaptoByteArray(bitmap);
				String dst = "_display_name="+photoName+";_data="+ fileDir+";datetaken="+ cursor.getString(3)+";mime_type="+cursor.getString(4);
				dbh.createVideoRow(dst,savetype,imageInByte);
				Utility.deleteVideoFromMedia(getContentResolver(),cursor.getString(0));
				
				 HIDE_DATA_LAST.add(AppConstent.NORMAL_VIDEO_FILE_PATH +Utility.stripExtension(photoName,".")+".mig"); 
			}
			
			else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")&& fileMoved){

				String id = cursor.getString(0);
				String path = cursor.getString(4);
				Utility.deleteAudioFromMedia(getContentResolver(),id);

			}
			setHideProgress(selected);
			selected++;
			cursor.moveToNext();
			}

		}catch(Exception e){}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Copies the field to a local first, because onStop and onLowMemory may null it on the UI
	 * thread while the worker is calling this.
	 */
	private void setHideProgress(int value) {
		ProgressDialog p = myprogress;
		if (p != null) {
			p.setProgress(value);
		}
	}
	/**
	 * Same name search as checkFileExitsnormal, but the free name is only left in newname for
	 * hidefolderData to use and reset.
	 */
	private  void fileExitsinFolder(String path, String filename) {
		if(Utility.isFileExits(path+Utility.stripExtension(filename,".")+".mig")){

			String ext = Utility.getExtension(filename);
			String name = Utility.stripExtension(filename,".")+"("+filecount+")"+ext;

			filecount++;
			newname = name;
			fileExitsinFolder(path,name);
		}

	}
	/**
	 * Number of checked grid entries, with a folder counting as one. File-level selection is
	 * capped at 50 through this counter.
	 */
	int selected1 = 0;
	/**
	 * Paths of files hidden by this screen. The handler passes them to Utills.updateScannedList
	 * after each hide run.
	 */
	private List<String> HIDE_DATA_LAST = new ArrayList<String>();
	/**
	 * Running count of handled items. It sets the progress position and becomes the number shown
	 * in hidePrompt.
	 */
	int selected =0;
	private int fluryDataCount=0;

	/**
	 * Sends one analytics event describing the hide: mode, media type, view, and a bucketed item
	 * count keyed "No. of " plus MEDIA_DATA. The count is omitted when it buckets to "0".
	 */
	private void sendFluryLog(){

		Map<String, String> eventValues = new HashMap<String, String>();
		eventValues.put("Hiding Type", (NORMAL_HIDE_DATA) ? "Hide": "Hide with Encrption");
		eventValues.put("Media Type",(MEDIA_DATA.equalsIgnoreCase("IMAGE")? "Images":"Videos"));
		eventValues.put("Hiding View", (viewType.equalsIgnoreCase("fileview") ? "File" : "Folder"));
		if(fluryDataCount > 0){
			String fluryDataInterval = getHideDataInterval(fluryDataCount);
			if(!fluryDataInterval.equalsIgnoreCase("0"))
				eventValues.put("No. of "+MEDIA_DATA, fluryDataInterval);
		}
		AppAnalytics.logEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", eventValues);
	}
	/**
	 * Picks the result text. A count of 1 uses a singular string, more than 1 a plural one, and 0
	 * a not-found string. Normal and encryption hides use different strings. Example: 3 images
	 * hidden normally show "3 " followed by multiple_image_hide. It also sets the marker that
	 * changes the next progress view.
	 */
	private void hidePrompt(int selected, boolean isCancel) {
		
		System.out.println("Hello GalleryLoderActivity.hidePrompt11() " + selected );
		setMediaDialog = "Updating your Gallery!";
		if(MEDIA_DATA.equalsIgnoreCase("IMAGE"))
		{
			if (selected == 1)
			{
				setMediaDialog(selected +" "+ (savetype.equalsIgnoreCase("normal") ? ""+ getResources().getString(R.string.single_image_hide) :""+ getResources().getString(R.string.single_image_encrypted)), isCancel);
			} else if (selected > 1)
			{
				setMediaDialog(selected+" "+ (savetype.equalsIgnoreCase("normal") ? ""+ getResources().getString(R.string.multiple_image_hide) : ""+getResources().getString(R.string.multiple_image_encrypted)), isCancel);
			} else
			{
				setMediaDialog("" + getResources().getString(R.string.image_not_exist), isCancel);
			}
		} else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
			if (selected == 1)
			{
				setMediaDialog(selected+" "+ (savetype.equalsIgnoreCase("normal")? ""+getResources().getString(R.string.single_video_hide) :""+ getResources().getString(R.string.single_video_encrypted)), isCancel);
			} else if (selected > 1)
			{
				setMediaDialog(selected+" "+(savetype.equalsIgnoreCase("normal")? ""+getResources().getString(R.string.multiple_video_hide) :""+ getResources().getString(R.string.multiple_video_encrypted)), isCancel);
			} else{
				setMediaDialog("" + getResources().getString(R.string.video_not_exist), isCancel);
			}

		} else if(MEDIA_DATA.equalsIgnoreCase("AUDIO"))
		{if (selected == 1)
		{
			setMediaDialog(selected+" "+ getResources().getString(R.string.single_audio_hide), isCancel);
		} else if (selected > 1)
		{
			setMediaDialog(selected+" "+ getResources().getString(R.string.multiple_audio_hide), isCancel);
		} else{
			setMediaDialog("" + getResources().getString(R.string.audio_not_exist), isCancel);
		}


		}
	}


	/**
	 * Shows the result dialog. Ok, or cancelling it with Back or an outside touch, starts a
	 * "refresh" reload. The Cancel button only dismisses it.
	 */
	private  void setMediaDialog(final String msg, final boolean isCancel)
	{
		try{

			customMenu2=	new CustomView(GalleryLoderActivity_New.this,R.style.ThemeWithCorners,3,msg,isCancel);
			customMenu2.setTextGravity(true);
			customMenu2.setCancelable(true);
			customMenu2.show();
			customMenu2.setDialogResult(new CustomView.OnMyDialogResult(){

				@Override
				public void finish(String result){

					if(result.equalsIgnoreCase("Ok")){
						launchRingDialog("refresh");
						customMenu2.dismiss();
					}
					if(result.equalsIgnoreCase("Cancel")){
						customMenu2.dismiss();
					}
				}
			});

			customMenu2.setOnCancelListener( new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface d) {
					launchRingDialog("refresh");
					customMenu2.dismiss();
				}

			});    

		}catch(Exception e){System.out.println("Hello inside catch block  setMediaDialog() " + e); }
	}


	/**
	 * Looks up the views, wires their listeners and sets the first highlighting from MEDIA_DATA
	 * and viewType. The encryption control (unhide_layout) is shared with hide_button_click, which
	 * tells the two buttons apart by view identity.
	 */
	private void init() 
	{

		do_media_scan_progress = (LinearLayout) findViewById(R.id.do_media_scan_progress);
		ghomneWaliImage = (ImageView) findViewById(R.id.ghomneWaliImage);
		media_button = (ImageButton)findViewById(R.id.media_button);

		normal_hidden = (Button) findViewById(R.id.normal_hidden);
		encryption_hidden = (Button) findViewById(R.id.encryption_hidden);
		media_button.setOnClickListener(tabButton);
		normal_hidden.setOnClickListener(tabButton);
		encryption_hidden.setOnClickListener(tabButton);



		image_text = (TextView) findViewById(R.id.image_text);
		audio_text = (TextView) findViewById(R.id.audio_text);
		video_text =(TextView) findViewById(R.id.video_text);
		image_button = (Button)findViewById(R.id.image_button);
		audio_button = (Button)findViewById(R.id.audio_button);
		video_button =(Button)findViewById(R.id.video_button);
		image_button.setOnTouchListener(mediaChange);
		audio_button.setOnTouchListener(mediaChange);
		video_button.setOnTouchListener(mediaChange);
		file_text = (TextView) findViewById(R.id.file_text);
		folder_text = (TextView) findViewById(R.id.folder_text);
		file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
		folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));

		count_text_gallery = (TextView) findViewById(R.id.count_image);
		count_text_gallery.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
		audio_layout = (LinearLayout) findViewById(R.id.audio_layout);

		count_text = (TextView) findViewById(R.id.count_text);
		count_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.solid_green));
		audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);

		audio_layout.setVisibility(View.GONE);

		select_all = (CheckBox) findViewById(R.id.Button_select_all);

		select_all.setVisibility(View.GONE);

		Button_select_all_layout =  (LinearLayout) findViewById(R.id.Button_select_all_layout);

		Button_select_all_layout.setVisibility(View.GONE);

		audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);
		select_all.setOnClickListener(selectAll);
		audio_select_all.setOnClickListener(selectAll);
		if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
			THUMB_TYPE = "Image";

			image_button.setBackgroundResource(R.drawable.image_b_sel);
			image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			count_text_gallery.setVisibility(View.VISIBLE);
		}
		else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){

			THUMB_TYPE = "Video";

			video_button.setBackgroundResource(R.drawable.video_b_sel);
			video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			count_text_gallery.setVisibility(View.VISIBLE);
		}
		else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")){

			THUMB_TYPE = "Audio";
			audio_button.setBackgroundResource(R.drawable.audio_b_page);
			audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			audio_layout.setVisibility(View.VISIBLE);
			select_all.setVisibility(View.INVISIBLE);
			count_text_gallery.setVisibility(View.GONE);
		}
		file_folder_switcher = (ImageView) findViewById(R.id.file_folder_switcher);
		hide_unhide_text = (Button) findViewById(R.id.hide_unhide_text);
		hide_unhide_text.setText(R.string.hide_button_text);
		hide_unhide_text.setOnClickListener(hide_button_click);

		file_folder_layout = (LinearLayout) findViewById(com.fenririx.Engine.R.id.linearLayout4);
		file_folder_layout.setVisibility(View.VISIBLE);
		file_layout = (LinearLayout) findViewById(R.id.file_button_layout);
		folder_layout = (LinearLayout) findViewById(R.id.folder_button_layout);

		file_folder_switcher_layout =(LinearLayout) findViewById(R.id.file_folder_switcher_layout);
		file_view_button = (ImageView) findViewById(R.id.file_button);
		file_view_button.setImageResource(R.drawable.file_view_b_sel);
		folder_view_button = (ImageView) findViewById(R.id.folder_button);
		file_layout.setOnClickListener(viewChangListner);
		folder_layout.setOnClickListener(viewChangListner);
		if(viewType.equalsIgnoreCase("folderview")){

			folder_view_button.setImageResource(R.drawable.folder_b_sel);
			file_view_button.setImageResource(R.drawable.file_view);
			file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
		}else{
			file_view_button.setImageResource(R.drawable.file_view_b_sel);
			folder_view_button.setImageResource(R.drawable.folder);
			file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
		}
		file_folder_switcher_layout.setOnClickListener(viewChangListner);

		unhide_layout = (LinearLayout) findViewById(R.id.unhide_layout);

		hide_encryption1 = (TextView) findViewById(R.id.unhideencryption1);
		hide_encryption2 = (TextView) findViewById(R.id.unhideencryption2);
		// Colours the encryption labels green while the layout is pressed and white again on
		// release or cancel. Returning false lets the click still reach hide_button_click.
		unhide_layout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v.isPressed()) {
					hide_encryption1.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.solid_green));
					hide_encryption2.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.solid_green));
				} else {
					hide_encryption1.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.deep_white));
					hide_encryption2.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.deep_white));
				}

				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					hide_encryption1.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.solid_green));
					hide_encryption2.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.solid_green));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					hide_encryption1.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.deep_white));
					hide_encryption2.setTextColor(getResources().getColor(
							com.fenririx.Engine.R.color.deep_white));
					break;
				}

				return false;
			}
		});

		unhide_layout.setOnClickListener(hide_button_click);

	}


	/**
	 * Toggles between IMAGE and VIDEO, recolours the two buttons and reloads through
	 * launchRingDialog("load2"). Audio is left unchanged apart from the reload.
	 */
	public void onClickMediaChange(View view) 
	{

		if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
			MEDIA_DATA = "IMAGE";
			THUMB_TYPE = "Image";
			select_all.setVisibility(View.VISIBLE);
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));

			AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Option Tray","Videos");

		}
		else if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){

			MEDIA_DATA = "VIDEO";
			THUMB_TYPE = "Video";
			select_all.setVisibility(View.VISIBLE);
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));

			AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Option Tray","Photos");
		}
		launchRingDialog("load2");
		if(menuoption != null)
			menuoption.dismiss();
	}

	/**
	 * Tap handler for file grids. In selection mode it toggles the item under the 50-item cap and
	 * ticks select-all once selected1 reaches the list size. Otherwise it opens the item in the
	 * matching external viewer.
	 */
	AdapterView.OnItemClickListener onFileItem = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			if(islongclick){

				AdopterView.ViewHolder holder = (AdopterView.ViewHolder) view.getTag();

				if ( !holder.chk.isChecked()) {
					if (selected1 < 50) {
						++selected1;	
						holder.chk.setChecked(true);
						chkStatus[position] = true;
					}else{
						show50File(false);
					}

				}else{

					--selected1;
					holder.chk.setChecked(false);
					chkStatus[position] = false;
					select_all.setChecked(false);
				}

				if(selected1 >= mDataList.size())
					select_all.setChecked(true);
				else
					select_all.setChecked(false);
				count_text_gallery.setText(selected1 +"/"+ mDataList.size());
			}
			else{

				if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){

					showImage(position);
				}
				else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){

					playVideo(position);
				}else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")){


					playAudio(position);
				}
			}
		}

	};
	/**
	 * Tap handler for the folder list. In selection mode it applies the same summed-files cap as a
	 * long press. Otherwise it opens the folder: it stores its bucket id, sets isFolderClick, and
	 * then loads and rebinds the files directly on the UI thread. refereshMediaData switches taps
	 * to onFileItem.
	 */
	AdapterView.OnItemClickListener onFolderItem = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			try{
				if(position <= mDataList.size()+1)
				{
					if(islongclick){

						AdopterView.ViewHolder holder = (AdopterView.ViewHolder) view.getTag();

						if ( !holder.chk.isChecked()) {

							chkStatus[position] = true;
							if(getTotalFilesInFolder(chkStatus)>50){
								chkStatus[position] = false;
								show50File(false);
							}else{

								++selected1;	
								holder.chk.setChecked(true);
								chkStatus[position] = true;
							}

						}else{

							--selected1;
							holder.chk.setChecked(false);
							chkStatus[position] = false;
							select_all.setChecked(false);
						}


						if(selected1 >= mDataList.size())
							select_all.setChecked(true);
						else
							select_all.setChecked(false);
						count_text_gallery.setText(selected1 +"/"+ mDataList.size());
					}
					else{


						bucketid = mDataList.get(position).getBucketId();
						isFolderClick = true;
						thumbNailLoder.clearCache();
						folderThumbnailLoder.clearCache();
						loadDataList(true);
						refereshMediaData();
					}


				}

			}catch(Exception e){}

		}

	};
	/**
	 * Message 2 comes from HideData.onPostExecute and hands the newly hidden paths to
	 * Utills.updateScannedList under the "gallery" tag.
	 */
	Handler handler = new Handler()
    {
    	@Override
		public void handleMessage(Message msg)
    	{
    		if(msg.what==2)
    		{
    			try
    			{
    				Utills.updateScannedList(GalleryLoderActivity_New.this, HIDE_DATA_LAST,"gallery");
    				Thread.sleep(50);

    			}
    			catch (InterruptedException e) {
    				
    				Utility.printDevMode(e);
    			}
    		}
    	}
    };
	private TextView count_text_gallery;

	/**
	 * Refused with a toast while Utility.isHidingFromServices is set. Otherwise the hide button
	 * starts a plain hide and the encryption layout an encrypted one; both set NORMAL_HIDE_DATA
	 * and savetype before hideDataClick reads them.
	 */
	View.OnClickListener hide_button_click = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			
			System.out.println("isHidingFromServices stage  1 " + Utility.isHidingFromServices );
			AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
			if(Utility.isHidingFromServices == false){
				
				System.out.println("isHidingFromServices stage  2 ");
				if(view == hide_unhide_text){
					System.out.println("isHidingFromServices stage  3 ");
					NORMAL_HIDE_DATA = true;
					savetype = "normal";
					hideDataClick();
				}
				else if(view == unhide_layout){

					NORMAL_HIDE_DATA=false;
					savetype = "encryption";
					hideDataClick();
				}
			}else{
				Toast.makeText(GalleryLoderActivity_New.this, getResources().getString(R.string.hiding_inprogress), Toast.LENGTH_LONG).show();
			}

			Utility.hideKeyBoard(GalleryLoderActivity_New.this, view);
		}

	};

	/**
	 * On press down it switches MEDIA_DATA and the highlighting. On release it reloads through
	 * launchRingDialog("load2"). Returning false leaves the event to the default handling.
	 */
	View.OnTouchListener mediaChange = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(view == image_button){
					audio_layout.setVisibility(View.GONE);
					MEDIA_DATA = "IMAGE";
					THUMB_TYPE = "Image";
					image_button.setBackgroundResource(R.drawable.image_b_sel);
					video_button.setBackgroundResource(R.drawable.videos);
					audio_button.setBackgroundResource(R.drawable.aodios);
					image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					select_all.setVisibility(View.VISIBLE);
					count_text_gallery.setVisibility(View.VISIBLE);
				}
				else if(view == video_button){

					audio_layout.setVisibility(View.GONE);
					MEDIA_DATA = "VIDEO";
					THUMB_TYPE = "Video";
					image_button.setBackgroundResource(R.drawable.images);
					video_button.setBackgroundResource(R.drawable.video_b_sel);
					audio_button.setBackgroundResource(R.drawable.aodios);
					image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					select_all.setVisibility(View.VISIBLE);
					count_text_gallery.setVisibility(View.VISIBLE);
				}
				else if(view == audio_button){

					audio_layout.setVisibility(View.VISIBLE);
					MEDIA_DATA = "AUDIO";
					image_button.setBackgroundResource(R.drawable.images);
					video_button.setBackgroundResource(R.drawable.videos);
					audio_button.setBackgroundResource(R.drawable.audio_b_page);
					image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));

					select_all.setVisibility(View.INVISIBLE);
					Button_select_all_layout.setVisibility(View.GONE);
					count_text_gallery.setVisibility(View.GONE);
				}
				break;
			case MotionEvent.ACTION_UP:
				launchRingDialog("load2");
				break;
			case MotionEvent.ACTION_CANCEL:
				if(view != image_button && view != video_button && view != audio_button){

				}
			default:
			}
			Utility.hideKeyBoard(GalleryLoderActivity_New.this, view);
			return false;
		}
	};

	/**
	 * Sets viewType from the file button, the folder button, or the toggle. The encryption control
	 * is visible only in file view. The list is then reloaded and rebound directly on the UI
	 * thread, which also closes any open folder.
	 */
	View.OnClickListener viewChangListner =  new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == file_layout) {
				viewType = "fileview";
				file_folder_switcher.setImageResource(R.drawable.slide_2);
				file_view_button.setImageResource(R.drawable.file_view_b_sel);
				folder_view_button.setImageResource(R.drawable.folder);
				file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
				folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
				unhide_layout.setVisibility(View.VISIBLE);

			} else if (view == folder_layout) {
				viewType = "folderview";
				file_folder_switcher.setImageResource(R.drawable.slide1);
				folder_view_button.setImageResource(R.drawable.folder_b_sel);
				file_view_button.setImageResource(R.drawable.file_view);
				file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
				folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
				unhide_layout.setVisibility(View.GONE);
			} else if (view == file_folder_switcher_layout) {
				if(viewType.equalsIgnoreCase("folderview")){
					viewType = "fileview";
					file_folder_switcher.setImageResource(R.drawable.slide_2);
					file_view_button.setImageResource(R.drawable.file_view_b_sel);
					folder_view_button.setImageResource(R.drawable.folder);
					file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					unhide_layout.setVisibility(View.VISIBLE);
				}
				else if(viewType.equalsIgnoreCase("fileview")){

					viewType = "folderview";
					file_folder_switcher.setImageResource(R.drawable.slide1);
					folder_view_button.setImageResource(R.drawable.folder_b_sel);
					file_view_button.setImageResource(R.drawable.file_view);
					file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
					folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
					unhide_layout.setVisibility(View.GONE);
				}

			}
			Utility.hideKeyBoard(GalleryLoderActivity_New.this, view);
			loadDataList(false);
			getGalleryData();

		}

	};

	/**
	 * The gallery tab reloads the current list. The hidden and encrypted tabs open HideGalleryData
	 * with Mode_Type true or false and the current mediaType, then close this screen.
	 */
	View.OnClickListener tabButton  = new View.OnClickListener() {

		

		@Override
		public void onClick(View view) {
			

			if(view == media_button){

				base_galary_tab.setVisibility(View.VISIBLE);
				base_hidden_tab.setVisibility(View.INVISIBLE);
				base_encrypted_tab.setVisibility(View.INVISIBLE);


				if(CHECK_FOR_MEDIA_SCANNING == true){

					if(Utility.isMediaScannerScanning(getContentResolver()) == false){
						CHECK_FOR_MEDIA_SCANNING = false;

					}

				}
				
				loadDataList(false);
				getGalleryData();
				AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Click","Gallery");

			}
			else if( view == normal_hidden){

				base_galary_tab.setVisibility(View.INVISIBLE);
				base_hidden_tab.setVisibility(View.VISIBLE);
				base_encrypted_tab.setVisibility(View.INVISIBLE);
				System.out.println("<<<< to the other activity before");
				Intent hiddenActivity = new Intent(GalleryLoderActivity_New.this, HideGalleryData.class);
				hiddenActivity.putExtra("Mode_Type", true);
				hiddenActivity.putExtra("mediaType", MEDIA_DATA);
				System.out.println("<<<< to the other activity : " + MEDIA_DATA);
				startActivity(hiddenActivity);

				AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Click","Hidden");
				finish();
			}
			else if(view == encryption_hidden){
				base_galary_tab.setVisibility(View.INVISIBLE);
				base_hidden_tab.setVisibility(View.INVISIBLE);
				base_encrypted_tab.setVisibility(View.VISIBLE);

				Intent esncrypedActivity = new Intent(GalleryLoderActivity_New.this, HideGalleryData.class);
				esncrypedActivity.putExtra("Mode_Type", false);
				esncrypedActivity.putExtra("mediaType", MEDIA_DATA);
				System.out.println("<<<< to the other activity : " + MEDIA_DATA);
				startActivity(esncrypedActivity);
				
				AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Click","Encrypted");
				finish();
			}


		}

	};



	/**
	 * Select-all rules. In top-level folder view every folder is marked first; if their summed
	 * files exceed 50, everything is cleared again with a warning, so folders of 10, 20 and 25
	 * files are refused. In file view or inside a folder with more than 50 entries, show50File
	 * offers the first 50 and leaves chkStatus unchanged until Ok. Otherwise every entry is
	 * marked. Before the first load, chkStatus is null and the box is simply unticked.
	 */
	View.OnClickListener selectAll = new View.OnClickListener() {

		@Override
		public void onClick( View view) {

			CheckBox checkBox = (CheckBox)view;

			if(chkStatus != null){

				if(checkBox.isChecked()){

					if(viewType.equalsIgnoreCase("folderview") && !isFolderClick )
						Arrays.fill(chkStatus, Boolean.TRUE);	

					if((viewType.equalsIgnoreCase("fileview") || isFolderClick ) && mDataList.size() > 50){

						show50File(true);
					}
					else if(viewType.equalsIgnoreCase("folderview")){								
						if(getTotalFilesInFolder(chkStatus)>50){
							checkBox.setChecked(false);
							Arrays.fill(chkStatus, Boolean.FALSE);
							count_text_gallery.setText("0/"+ mDataList.size());
							count_text.setText("0/"+ mDataList.size());
							selected1 = 0;
							show50File(false);
						}else{
							for (int i = 0; i < chkStatus.length; i++)
							{
								chkStatus[i] = true;
							}

							count_text_gallery.setText(mDataList.size() +"/"+ mDataList.size());
							count_text.setText(mDataList.size() +"/"+ mDataList.size());
							selected1 = mDataList.size();
						}
					}else{

						for (int i = 0; i < chkStatus.length; i++)
						{
							chkStatus[i] = true;
						}

						count_text_gallery.setText(mDataList.size() +"/"+ mDataList.size());
						count_text.setText(mDataList.size() +"/"+ mDataList.size());
						selected1 = mDataList.size();
					}

				} else {

					for (int i = 0; i < chkStatus.length; i++)
					{
						chkStatus[i] = false;
					}

					count_text_gallery.setText("0/"+ mDataList.size());
					count_text.setText("0/"+ mDataList.size());
					selected1 = 0;

				}
				if(!MEDIA_DATA.equalsIgnoreCase("AUDIO")){
					mAdopterView.notifyDataSetChanged();}
			}
			else{
				checkBox.setChecked(false);
			}
			Utility.hideKeyBoard(GalleryLoderActivity_New.this, view);
		}

	};

	/**
	 * Needs at least one item selected in the adapter and a non-empty list. It sets
	 * Utility.isHidingFromApp, which the next rebind or onDestroy clears again.
	 */
	private void hideDataClick() {

		if(mAdopterView.getSelected() > 0 && mDataList.size() > 0){
			System.out.println("isHidingFromServices stage  5 ");
			Utility.isHidingFromApp = true;
			hideDataInternalExternal();
		}
		else{
			Toast.makeText(GalleryLoderActivity_New.this, getResources().getString(R.string.select_some_data), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Encryption is limited to 5 images or 1 video per run. Within those limits HideData starts
	 * only when AppAnalytics.getInAppStatus reports false for the given key. A plain hide starts
	 * HideData at once for images and videos.
	 */
	private void hideDataInternalExternal() {

		System.out.println("isHidingFromServices stage  6 ");
		if(NORMAL_HIDE_DATA== false){

			System.out.println("isHidingFromServices stage  7 ");
				
				if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){

					System.out.println("isHidingFromServices stage  8 ");
					if(mAdopterView.getSelected() > 5){
						Toast.makeText(this, getResources().getString(R.string.encryption_image), Toast.LENGTH_SHORT).show();	
					}
					else{ 

						AppAnalytics.getInAppStatus(this, "hideencrypt3",new InAppListener() {
							@Override
							public void finish(boolean result) {
								if(result == false){									
									action = "hide";
									new HideData().execute("");
								}
							}
						});
					}
				}
				else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){

					if(mAdopterView.getSelected() > 1){
						Toast.makeText(this, getResources().getString(R.string.encryption_video), Toast.LENGTH_SHORT).show();

					}else{ 

						AppAnalytics.getInAppStatus(this, "Video4038", new InAppListener() {
							@Override
							public void finish(boolean result) {
								if(result == false){
									action = "hide";
									new HideData().execute("");	
								}
							}
						});
					}
				}
			
		}else{

			System.out.println("isHidingFromServices stage  11 ");
			if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){

				System.out.println("isHidingFromServices stage  11 A");
				action = "hide";
				new HideData().execute("");

			}else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){

				action = "hide";
				new HideData().execute("");
			}

		}
	}

	/**
	 * Runs hideData on a worker thread behind a progress dialog that cannot be cancelled.
	 * Afterwards it notifies the handler, logs analytics and shows hidePrompt with the final
	 * count.
	 */
	class HideData extends AsyncTask<String, Void, Void>{

		@Override
		protected Void doInBackground(String... params) {

			hideData();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			myprogress = new ProgressDialog(GalleryLoderActivity_New.this);
			myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myprogress.setCancelable(false);
			myprogress.setCanceledOnTouchOutside(false);
			myprogress.show();
			
			
			if(!MEDIA_DATA.equalsIgnoreCase("AUDIO")){
				if(viewType.equalsIgnoreCase("folderview") && !isFolderClick ){

					// In top-level folder view the maximum is the total of files across the
					// checked folders, because hidefolderData advances progress once per file.
					// Otherwise it is the adapter's selected count.
					myprogress.setMax(getTotalFilesInFolder(chkStatus));}
				else{myprogress.setMax(mAdopterView.getSelected());}
			}


		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			handler.sendEmptyMessage(2);
			sendFluryLog();

			int count = selected;
			if(myprogress!=null && myprogress.isShowing())
			{
				myprogress.setProgress(0);
				myprogress.dismiss();

				myprogress = null;
			}

			hidePrompt(count,false);
		}

	}
	
	/**
	 * Shows a progress view, then a worker thread runs loadDataList, sleeps 500 ms and posts the
	 * rebind back. "load" and "load2" bind a top-level list with getGalleryData, and "refresh"
	 * keeps an open folder and clears the caches. The Handler binds to the calling thread, so this
	 * must be called on the UI thread.
	 */
	private void launchRingDialog(final  String result){

		if(myprogress != null && myprogress.isShowing())
			myprogress.dismiss();

		final Handler handler = new Handler();
		
		if(setMediaDialog != null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")){
			ringProgressDialog1	= new CustomView(this,R.style.ThemeWithProgress,99,"",true);
			setMediaDialog = "NA";
		}else{
			ringProgressDialog1	= new CustomView(this,R.style.ThemeWithProgress,20,"",true);
		}

		ringProgressDialog1.setCancelable(true);
		// If the user cancels the progress view, the same load and rebind run directly on the UI
		// thread before it is dismissed.
		ringProgressDialog1.setOnCancelListener( new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				if(result.equals("load")||result.equals("load2") ){

					loadDataList(false);

					try{Thread.sleep(500);}catch(Exception e){Utility.printDevMode(e);}
					getGalleryData();
				}
				else if(result.equals("refresh")){

					loadDataList(true);
					try{Thread.sleep(500);}catch(Exception e){Utility.printDevMode(e);}

					thumbNailLoder.clearCache();
					folderThumbnailLoder.clearCache();
					refereshMediaData();
				}		
				ringProgressDialog1.dismiss();

			}
		});
		ringProgressDialog1.show();


		 new Thread(new Runnable() {
			 @Override
			
			public void run()
			{
				 try{
					 if(result.equals("load")||result.equals("load2") ){
						loadDataList(false);
						
					}
					else if(result.equals("refresh")){

						loadDataList(true);
					}
					Thread.sleep(500);
				 } catch(Exception e) {}

				handler.post(new Runnable() {

					@Override
					public void run() {

						if(result.equals("load")||result.equals("load2") ){

							getGalleryData();

						}
						else if(result.equals("refresh")){

							thumbNailLoder.clearCache();
							folderThumbnailLoder.clearCache();
							refereshMediaData();
						}
					}
				});

				ringProgressDialog1.dismiss();

			} }).start();
	}

	/**
	 * Frees resources under memory pressure: it stops both loader threads, closes the database,
	 * stops the lock service and drops the hide progress dialog. onResume recreates dbh only if it
	 * is null.
	 */
	@Override
	public void onLowMemory() {

		thumbNailLoder.stopThread();
		folderThumbnailLoder.stopThread();

		dbh.close();
		System.gc();

		
		AppServiceHandler.stopLockService2(this);
		try{
			if(myprogress!=null && myprogress.isShowing())
			{
				myprogress.dismiss();
			}
			myprogress=null;
		}catch(Exception e){}
		super.onLowMemory();
	}



	/**
	 * The list is first rebuilt for the current type on the UI thread. Then MEDIA_DATA switches
	 * from IMAGE to VIDEO, and launchRingDialog reloads in the background.
	 */
	public void show_Videos(View view) 
	{
		loadDataList(false);
		getGalleryData();
		if(MEDIA_DATA.equalsIgnoreCase("IMAGE")){
			MEDIA_DATA = "VIDEO";
			THUMB_TYPE = "Video";
			select_all.setVisibility(View.VISIBLE);
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
			AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Option Tray","Photos");
		}
		launchRingDialog("load2");
		if(menuoption != null)
			menuoption.dismiss();
		AppAnalytics.sendScreenName(GalleryLoderActivity_New.this, "Gallery Hider - Gallery Video");
	}

	/**
	 * Mirror of show_Videos: it rebuilds the current list, switches VIDEO to IMAGE and reloads
	 * through launchRingDialog.
	 */
	public void show_Photos(View view) 
	{

		loadDataList(false);
		getGalleryData();
		if(MEDIA_DATA.equalsIgnoreCase("VIDEO")){
			MEDIA_DATA = "IMAGE";
			THUMB_TYPE = "Image";
			select_all.setVisibility(View.VISIBLE);
			btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
			btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
			AppAnalytics.sendSingleLogEvent(GalleryLoderActivity_New.this, "Gallery Hider Info", "Option Tray","Videos");
		}
		launchRingDialog("load2");
		if(menuoption != null)
			menuoption.dismiss();

		AppAnalytics.sendScreenName(GalleryLoderActivity_New.this, "Gallery Hider - Gallery Photo");
	}

	/**
	 * Popup-menu version of the view toggle. It logs the view being switched to, updates the
	 * highlighting and rebinds directly on the UI thread.
	 */
	public void onClickViewType(View view) 
	{		
		if(viewType.equalsIgnoreCase("folderview")){

			AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Files");
			viewType = "fileview";
			file_folder_switcher.setImageResource(R.drawable.slide_2);
			file_view_button.setImageResource(R.drawable.file_view_b_sel);
			folder_view_button.setImageResource(R.drawable.folder);
			file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			unhide_layout.setVisibility(View.VISIBLE);

		}else if(viewType.equalsIgnoreCase("fileview")){

			AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Folder");
			viewType = "folderview";
			file_folder_switcher.setImageResource(R.drawable.slide1);
			folder_view_button.setImageResource(R.drawable.folder_b_sel);
			file_view_button.setImageResource(R.drawable.file_view);
			file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
			folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
			unhide_layout.setVisibility(View.GONE);
		}
		Utility.hideKeyBoard(GalleryLoderActivity_New.this, view);
		loadDataList(false);
		getGalleryData();

		if(menuoption != null)
			menuoption.dismiss();
	}


	public void setremService(){
	}


	/**
	 * When MainMenu.ask_password2 is set and Lockservice asks for the password, a lock screen
	 * opens. CalculatorActivity is used if the private mask is enabled with a stored value other
	 * than "NA" or the empty string; otherwise V2_Password_Page_New is used.
	 */
	public void checkPasswordPage(){
		
		System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);
		if((MainMenu.ask_password2) && (new Lockservice().show_password_dialog(getApplicationContext())))
		{
			
			Intent i;
			new DataHandler(this);
			if (DataHandler
					.getPrivateMAskEnable(this)
					&& !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase(
							"NA")
							&& !DataHandler.getPrivateMAskPass(this)
							.equalsIgnoreCase("")) {
				System.out.println("MainActivity.performTaskForMain 1");
				i = new Intent(getApplicationContext(), CalculatorActivity.class);
			} else {
				System.out.println("MainActivity.performTaskForMain 2");
				i = new Intent(getApplicationContext(), V2_Password_Page_New.class);
				
			}
			
			startActivity(i);
		}
	}
				

	/**
	 * Asks before the first media scan. Any result containing "rec_Ok" starts the same scan as
	 * onClickRefresh. "rec_Ok_no" leaves the hider_ms preference unset, so the prompt comes back
	 * next time; the other Ok results store true, so later refreshes skip the prompt.
	 */
	private void showPrompt6(){

		try{
			customMenu3 = new CustomView(GalleryLoderActivity_New.this,R.style.ThemeWithCorners,11,getResources().getString(R.string.do_media_scan_prompt),false);
			customMenu3.show();
			customMenu3.setCancelable(true);

			customMenu3.setDialogResult(new CustomView.OnMyDialogResult(){
				@Override
				public void finish(String result){				

					if(result.contains("rec_Ok")){

						if( !AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT ){
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
									Uri.parse("file://"+ AppConstent.INTERNALSDCARDPATH)));
						}
						new ScanKitKatCard().execute("refresh_new");
						CHECK_FOR_MEDIA_SCANNING = true;
						if(!result.equalsIgnoreCase("rec_Ok_no")){
							dataHandler.set_hider_ms(getApplicationContext(),true);
						}
					}
				}
			});	
		}
		catch(Exception e){
		}
	}

	/**
	 * The progress view from launchRingDialog. Each call replaces it, and onDestroy dismisses the
	 * latest one.
	 */
	private CustomView ringProgressDialog1;


	/* Bucket label for the number of hidden items sent with the analytics event */
	private String getHideDataInterval(int data){
		// Upper bounds are inclusive: 50 gives "0-50", 75 gives "50-100", 100 gives "50-100", and
		// 600 gives "500+". A count of 0 or less returns "0", which sendFluryLog leaves out of the
		// event.
		if(data > 0 && data <= 50){
			return "0-50";
		}
		else if(data > 50 && data <= 100){

			return "50-100";	
		}
		else if(data > 100 && data <= 200){

			return "100-200";
		}else if(data > 200 && data <= 500){

			return "200-500";
		}
		else if(data > 500){
			return "500+";
		}	
		return "0";
	}



	
}
