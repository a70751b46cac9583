/*
 * Runs the main screen of the lock app. onCreate requests storage permissions and starts the
 * screen-lock, location and lock-check services. It applies the saved language, then builds a
 * navigation drawer and a two-tab pager. It also posts tile-receiver registration and stealth
 * reversal to the main handler. Each onResume re-checks usage-access, accessibility and overlay
 * permissions, and shows a non-cancellable dialog whose cancel listener finishes the activity. It
 * can then route to a password or calculator screen through the static ask_password2 flag, which
 * onStop and onResume set and navigation handlers clear. Drawer entries and several feature tiles
 * open their target only inside an EngineHandler media-ad callback, while small AsyncTasks drive
 * loading, recovery, unhiding and media scanning.
 */
package mig.app.galleryv2;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.analytics.AppAnalytics;
import com.app.sharedialog.ShareDialog;
import com.gc.materialdesign.widgets.SnackBar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mego.admobad.EngineHandler;
import com.mego.admobad.EnginePref;
import com.mego.admobad.RemoveAds.No_ADs;
import com.syrofen.megoauth.AuthorisedPreference;
import com.syrofen.megoauth.IAuthorized;
import com.syrofen.megoauth.MegoAuthorizer;
import com.syrofen.megohelper.Handler.MegoHelperException;
import com.syrofen.megohelper.Handler.MegoHelperManager;
import com.fenririx.Engine.AppConstants;
import com.fenririx.Engine.EngineConfigSharedData;
import com.fenririx.Engine.Engine_SharedPreference;
import com.fenririx.Engine.NetHandler;
import com.fenririx.Engine.SpleshScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mig.Utility.CustomView;
import mig.Utility.InAppListener;
import mig.Utility.PermissionUtils;
import mig.Utility.Utility;
import mig.addminpermission.DemoDeviceAdminReceiver;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.CheckLockService;
import mig.app.gallery.CustomBradcastHandler;
import mig.app.gallery.HighTechHelp;
import mig.app.gallery.MainActivity;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.screenLock.LockServiceScreenLock;
import mig.applock.smart.AppLockActivity;
import mig.appslock.widget.AppsLockWiget;
import mig.appslock.widget.WidgetPrompt;
import mig.breakin.LocationManagerService;
import mig.breakin.ViewImageGallery;
import mig.browser.BrowserGuestMain;
import mig.cleardata.ShowConfirmationDialog;
import mig.cloud.ApplockCloudActivity;
import mig.datahandler.DBHandler2;
import mig.datahandler.DBHandler_old;
import mig.enginesupport.AboutCompany;
import mig.enginesupport.RateUsOld;
import mig.gallerloder.AppConstent;
import mig.gallerloder.GalleryLoderActivity;
import mig.gallerloder.PrivateCameraOption;
import mig.guestzone.GuestDisableDialog;
import mig.lockscreentheme.ThemeActivityLock;
import mig.privatemask.CalculatorActivity;
import mig.privatemask.PrivateMaskAll;
import mig.recovery.Recovery;
import mig.scanner.ScanDataService;
import mig.scanner.Utills;

public class MainMenu extends AppCompatActivity implements ShowConfirmationDialog.HideConfirmationListener,
		View.OnClickListener
{
	/**
	 * Read only in onCreate, before setContentView; when true, the window gets the fullscreen flag
	 * for every MainMenu created after it was set.
	 */
	public static boolean SHOW_fULL_SCREEN_aPP=false;

	CompoundButton activate_decactive_switch;
	SnackBar snackBar;
	PopupWindow menuoption;
	/**
	 * Shared gate for the password screen. checkPasswordPage acts only while this is true. onStop
	 * and onResume set it through setTrue, and the permission result and many click handlers clear
	 * it through setFalse.
	 */
	public static boolean ask_password2 = false;
	/**
	 * Press-again toast text, loaded from resources in onCreate and shown on the first back press
	 * of a pair.
	 */
	private String exit = "";
	/**
	 * Static analytics attributes sent as one event in onPause. Each put replaces the value under
	 * its key, so only the latest "Click", "Like" or "Language" value is sent. It is static so the
	 * static changeLang can also write to it.
	 */
	private static Map<String, String> logMap = new HashMap<String, String>();

	public static boolean ads_clicked = false;
	public static boolean i_clicked = false;
	/**
	 * Only reset to false in onDestroy; nothing in this class sets it to true.
	 */
	public static boolean setting_has_change = false;

	public static boolean TILE_INIT = false;
	public static boolean IS_GRID_VIEW = true;
	public static String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

	DBHandler2 dbHandler2;

	int androidApi;

	/**
	 * Set in onCreate. The static changeLang uses it to finish the visible menu before
	 * relaunching, and changeListener uses it as the context for persisting state.
	 */
	static MainMenu currentInstance;



	private DrawerLayout drawer;
	private View header;
	ImageView giftBox;
	ImageView myaccount_layout;
	Button new_remove_ads;
	Button pro_user;
	private ProgressDialog progressDialog;
	private CustomView progressDialog1;
	private CustomView	customMenu,customMenu1,customMenu2,customMenu3;
	public boolean check_it=false;
	ScrollView scroll;
	private ViewPager content_image;
	private TabLayout tabLayout;
	String tile_text;

	Dialog langDialog;
	AlarmManager alarmManager;

	/**
	 * Set true in onPre, which runs when the startup Load task finishes, and cleared in onDestroy.
	 */
	public static boolean mainMenuStarted = false;
	LinearLayout backof_main_menu;
	/**
	 * Cleared each time the app-lock tile is tapped, before the ad callback runs.
	 */
	public static boolean firtTimeAppLock = false;
	DataHandler dataHandler;
	private EngineConfigSharedData configSharedData;
	Animation zoom_out;
	private Dialog dialog_;
	private SwitchCompat home_enable;

	/**
	 * Request code passed to startActivityForResult for the overlay-permission settings screen and
	 * for each vendor float-window screen tried by initOPPO.
	 */
	private static final int SYSTEM_ALERT_WINDOW_PERMISSION = 2084;


	/**
	 * Static so that at most one permission dialog is tracked. onResume dismisses and nulls it
	 * before deciding whether to build a new one, and onStop dismisses it.
	 */
	static CustomView lolipop_Dialog;

	/**
	 * stealthDeactive builds the launcher ComponentName from these two strings, and the uninstall
	 * prompt uses the package name for its package: URI.
	 */
	public static String APP_LAUNCHER_CLASS = "mig.app.gallery.MainActivity";
	public static String APP_PACKAGE_NAME = "mig.app.gallery";

	/**
	 * Ids handed to showDialog and dismissDialog; onCreateDialog switches on them to build the
	 * matching spinner.
	 */
	private static final int DIALOG_UNHIDE_PROGRESS = 0;
	private static final int DIALOG_MEDIA_SCANNING_PROGRESS = 1;
	/**
	 * Registered by scanMedia only on the media-mounted path; MediaScann_Waiting unregisters it
	 * when it is non-null.
	 */
	BroadcastReceiver mReceiver;
	public static String v_data = "image";
	public static String mode = "normal";

	/**
	 * Starts true and is set false by tilerec on the first register.tile broadcast.
	 */
	public boolean is_both_blank = true;
	boolean stoppwd = true;
	public static ListViewFragment lf;
	private GuestDisableDialog dialog;
	int t_count = 0;

	int height = 0;
	/**
	 * The array index is the locale id stored by DataHandler and the row position in the language
	 * dialog. Index 0 means the device default in changeLang, so reordering entries changes what
	 * every saved id selects. The valid range is 0 to 16.
	 */
	private static final LanguageEnum[] LANGUAGES = {
			LanguageEnum.SYSTEM_LANG,
			LanguageEnum.ENGLISH,
			LanguageEnum.SPANISH,
			LanguageEnum.PORTUGUESE,
			LanguageEnum.RUSSIAN,
			LanguageEnum.FRENCH,
			LanguageEnum.GERMAN,
			LanguageEnum.ITALIAN,
			LanguageEnum.ARABIC,
			LanguageEnum.CHINESE,
			LanguageEnum.KOREAN,
			LanguageEnum.JAPANESE,
			LanguageEnum.TURKISH,
			LanguageEnum.INDONESIAN,
			LanguageEnum.THAI,
			LanguageEnum.MALASIAN,
			LanguageEnum.HINDI
	};
	/**
	 * Last locale computed by changeLang; it is compared with the resources' current locale to
	 * decide whether anything changes.
	 */
	private static Locale locale = null;

	int tile_count=100;
	int server_tile_count=5;
	private Handler  handler=new Handler();
	/**
	 * When a tile handler sets this to false, the next onResume skips the password check once and
	 * resets it to true.
	 */
	private  boolean isAdsShow = true;

	/**
	 * Time of the last lone back press; a second press less than 2000 ms later takes the exit path
	 * in onKeyDown.
	 */
	long last_back_time = 0l;
	Engine_SharedPreference sharedData;
	private boolean isUpdateAvailable=true;
	/**
	 * Creation time. onResume compares against it so that the first resume within 2000 ms of
	 * onCreate never opens the password screen.
	 */
	long timestamp = 0l;
	/**
	 * Set true at the start of onCreate and cleared by a handler post 2000 ms later.
	 */
	private boolean IS_FIRST_TIME = true;

	/**
	 * Handles request 111 made in onCreate and on retry. Each denied index picks a title and
	 * message, and any earlier dialog_ is dismissed first, so after the loop only the dialog for
	 * the last denied entry is left. The request built here holds two entries, so indexes 0 and 1
	 * select the storage text. onRetry asks for the same two permissions again and comes back to
	 * this method; onFailure finishes the activity.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Clearing the flag here means the resume that follows the system permission prompt finds
		// ask_password2 false in checkPasswordPage and opens no password screen.
		MainMenu.setFalse("3");
		if(requestCode == 111)
		{
			System.out.println("MainMenu.onRequestPermissionsResult check value >>>>>>>>>>>main>>>>1");
			for(int i=0;i<permissions.length;i++)
			{
				if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
					System.out.println("MainMenu.onRequestPermissionsResult check value >>>>>>>>>>>main>>>>true "+grantResults[i]);

				}else
				{
					System.out.println("MainMenu.onRequestPermissionsResult check value >>>>>>>>>>>main>>>>false "+grantResults[i]);

					String title = "";
					String message = "";
					if(i==0 || i==1){
						title = "Access Storage";
						message = "This permission is required to store your customized settings" +
								" for the device in your phone.";
					}else if (i==4) {
						title = "Write external Storage";
						message = "This permission is required to store your customized settings" +
								" for the device in your phone.";
					} else if (i==5) {
						title = "Read Contacts";
						message = "Please allow the permission to read your contacts so that the same can" +
								" be displayed on the band when there is any new notification from them.";
					} else if (i==6) {
						title = "READ PHONE STATE";
						message = "This permission is required to register your device on our server.";
					} else if (i==7) {
						title = "CALL PHONE";
						message = "This permission is required to access phone call state.";
					}

					if (dialog_ != null) {
						dialog_.dismiss();
					}
					dialog_ = PermissionUtils.onCreateDialog(this,title, message,new PermissionUtils.Permissioncallback() {
						@Override
						public void onFailure() {
							finish();
						}

						@Override
						public void onRetry() {
							ActivityCompat.requestPermissions(MainMenu.this, new String[]{
									Manifest.permission.READ_EXTERNAL_STORAGE,
									Manifest.permission.WRITE_EXTERNAL_STORAGE,
							}, 111);
						}
					});


				}
			}
		}
	}


	/**
	 * Startup order matters. The language is applied before setContentView so that the layout
	 * inflates with the chosen locale. The drawer and pager lookups need the content view. Tile
	 * registration and stealth reversal are posted, so they run after onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IS_FIRST_TIME = true;
		super.onCreate(savedInstanceState);
		System.out.println("check cycle app AppLockActivity.onCreate  >>");
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(SHOW_fULL_SCREEN_aPP)
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		// The answer comes back asynchronously in onRequestPermissionsResult with code 111;
		// onCreate carries on without waiting for it.
		ActivityCompat.requestPermissions(this, new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
		}, 111);

		//lock Service Start;
		Intent mLockService = new Intent(getApplicationContext(), LockServiceScreenLock.class);
		mLockService.putExtra("mig_app_screenlock_start_lock_window_service", true);
		startService(mLockService);
		startService(new Intent(getApplicationContext(), LocationManagerService.class));
		dataHandler = new DataHandler(getApplicationContext());
		timestamp = System.currentTimeMillis();
		// from=false makes changeLanguage apply the saved id directly, with no prompt and no
		// restart. A saved id below 0 leaves the current locale as it is.
		int lang = DataHandler.get_locale(MainMenu.this);
		changeLanguage(lang, MainMenu.this, false);
		startService(new Intent(this,CheckLockService.class));
		setContentView(R.layout.main_activity_drawer);

		initNavDrawer();
		Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),this);
		System.out.println("mainmenu called");
		backof_main_menu = (LinearLayout) findViewById(R.id.backof_main_menu);

		currentInstance = MainMenu.this;
		tile_text = getResources().getString(R.string.wi_fi_manager_break);

		// On a SecurityException from the media-mounted broadcast this flips
		// AppConstent.IS_KITKAT, which later sends scanMedia down the direct file-scan path.
		updateKitKatState();
		exit = getResources().getString(R.string.mm_press_once_again);

		System.out.println("Check analytics "+AppConstants.analytics);

		sharedData = new Engine_SharedPreference(this);



		// This spinner is cancelled by Load.onPreExecute. Any failure to show it is only printed.
		try {
			progressDialog = ProgressDialog.show(MainMenu.this, "", "Please wait..");

		}catch (Exception e){
			Utility.printDevMode(e);
		}


		initTabPager();
		configSharedData = new EngineConfigSharedData(MainMenu.this);
		// AsyncTask.execute calls onPreExecute synchronously on this thread, so the spinner above
		// is cancelled before execute returns. onPre then runs later, in onPostExecute.
		new Load().execute(new String[]{""});
		logMap.put("Menu Type", "Grid");
		// Posted so that registration runs after onCreate. onDestroy unregisters and catches
		// IllegalArgumentException for the case where registration never happened.
		handler.post(new Runnable() {
			@Override
			public void run() {
				registerTileReciver();

			}
		});

		logMap.put("Menu Type", "Grid");

		// Sets the switch from the persisted running state before its listener is attached.
		enableHomeButton();

		// Posted stealth reversal: if stealth mode is stored as on, the launcher component is
		// re-enabled and the flag is cleared.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				doStealthWork();
			}
		});

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				IS_FIRST_TIME = false;
			}
		},2000);
	}

	/**
	 * Tab index and fragment index must line up: 0 is the list fragment and 1 is the advanced one.
	 * The page-change listener moves the tab indicator when swiping, and the tab listener moves
	 * the pager when a tab is tapped, which keeps both in step.
	 */
	private void initTabPager() {
		content_image=(ViewPager)findViewById(R.id.content_image);

		tabLayout=(TabLayout)findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_security)));
		tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_adsecurity)));

		ArrayList<Fragment> list=new ArrayList<Fragment>();
		list.add(new ListViewFragment());
		ListViewFragmentAdvance listViewFragmentAdvance = new ListViewFragmentAdvance();
		list.add(listViewFragmentAdvance);

		MainMenuPagerAdapter pagerAdapter=new MainMenuPagerAdapter(getSupportFragmentManager(),list);
		content_image.setAdapter(pagerAdapter);
		content_image.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				System.out.println("MainActivity.onClick"+tabLayout.getTabTextColors());
				content_image.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				System.out.println("MainActivity.onClick"+tabLayout.newTab().getText());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				System.out.println("MainActivity.onClick"+tabLayout.newTab().getText());
			}
		});
	}

	/**
	 * The toolbar id comes from the engine library's R class. syncState draws the drawer indicator
	 * to match the drawer's current open or closed state.
	 */
	private void initNavDrawer() {

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		final Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
		toolbar.setLogo(R.drawable.icon50);
		toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
		setSupportActionBar(toolbar);
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();
		header = navigationView.getHeaderView(0);
		init_navItem(header);
	}

	/**
	 * Routes every drawer-header entry to this activity's onClick. The name label shows the
	 * logged-in email when Utility.isValid accepts it, and "Hello User" otherwise. The rating
	 * entry's visibility follows MegoHelperManager; if that call throws, the entry keeps its
	 * layout visibility.
	 */
	public void init_navItem(View view) {
		view.findViewById(R.id.click_watermark).setOnClickListener(this);
		view.findViewById(R.id.purchase).setOnClickListener(this);
		view.findViewById(R.id.favorites_4).setOnClickListener(this);
		view.findViewById(R.id.about_us).setOnClickListener(this);
		view.findViewById(R.id.tercondition).setOnClickListener(this);
		view.findViewById(R.id.premium).setOnClickListener(this);
		view.findViewById(R.id.widget).setOnClickListener(this);
		view.findViewById(R.id.help).setOnClickListener(this);
		view.findViewById(R.id.help1).setOnClickListener(this);
		view.findViewById(R.id.share).setOnClickListener(this);
		view.findViewById(R.id.feedback).setOnClickListener(this);
		view.findViewById(R.id.language).setOnClickListener(this);
		view.findViewById(R.id.more).setOnClickListener(this);


		TextView user = (TextView) view.findViewById(R.id.userId);
		DataHandler dataHandler = new DataHandler(MainMenu.this);
		if(Utility.isValid(dataHandler.getEmailLogined(this)))
			user.setText(dataHandler.getEmailLogined(this));
		else
			user.setText("Hello User");


		// Called only to initialise the preference singleton; the returned instance is discarded.
		EnginePref.getInstance(this);
		EngineHandler enginehandler = EngineHandler.getInstance(this);
		System.out.println("MainMenu.init_navItem check enginePref status "+enginehandler.purchaseStatus(this));
		LinearLayout purchase = (LinearLayout) view.findViewById(R.id.premium);
		View help = view.findViewById(R.id.helpLineView);
		purchase.setVisibility(View.VISIBLE);
		help.setVisibility(View.VISIBLE);

		try {
		if(new MegoHelperManager(MainMenu.this).showRatingStatus()){
			view.findViewById(R.id.favorites_4).setVisibility(View.VISIBLE);
		}else{
			view.findViewById(R.id.favorites_4).setVisibility(View.GONE);
		}
		} catch (Exception e) { Utility.printDevMode(e); }

	}

	/**
	 * Every drawer tap first waits for the media-ad callback. Only inside onDone is the view id
	 * dispatched, so nothing opens if the callback never fires. v is final so that the anonymous
	 * callback can read it.
	 */
	@Override
	public void onClick(final View v) {

		EngineHandler.getInstance(MainMenu.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone() {

				try {
					// The stored ads_config string is parsed with Gson into this class and
					// printed. A parse failure is only printed and does not stop the dispatch
					// below.
					final AuthorisedPreference authorisedPreference = new AuthorisedPreference(MainMenu.this);
					Gson gson = new Gson();
					System.out.println("123"+"EngineUtillity.EngineUtillity " +
							""+gson.fromJson(authorisedPreference.getString("ads_config"), MainMenu.class));


				}catch (Exception e){
					System.out.println("123"+"EngineUtillity.EngineUtillity " +
							""+e);
				}

				int id = v.getId();
				if (id == R.id.favorites_4)

				{
					System.out.println("MainMenu.onClickRateUs check value call main saaaaaaa>>>>>>>>4");
					onClickRateUs(v);
				} else if (id == R.id.about_us) {
					onClickAboutComapny(v);
				} else if (id == R.id.tercondition) {
					onClickPrivacyPolicy(v);

				} else if (id == R.id.premium) {
					onClickPurchase(v);
				} else if (id == R.id.widget) {
					onClickWidgetTray(v);
				} else if (id == R.id.help) {
					onClickHelp(v);
				} else if (id == R.id.help1) {
					onClickHelp1(v);
				} else if (id == R.id.language) {
					onClickChangeLanguage(v);
				} else if (id == R.id.more) {
					onClickSuperWifiGift2(v);
				} else if (id == R.id.feedback) {
					onClickFeadback(v);
				} else if (id == R.id.share) {
					onClickShare(v);
				} else if (id == R.id.click_watermark) {
					clickWaterMark(v);
				}
				// The drawer is closed after any id, including ids that match no branch.
				drawer.closeDrawers();

			}
		});






	}

	/**
	 * Opens the watermark page with ACTION_VIEW; this throws if no app on the device handles the
	 * URI.
	 */
	public void clickWaterMark(View view) {
		System.out.println("MainMenu.clickWaterMark watermark  ddd");
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.watermark.example/")));
	}

	/**
	 * Sends the attributes gathered in logMap while the screen was in front.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("check cycle app AppLockActivity.onPause>>");
		AppAnalytics.logEvent(this, "Main Menu Info", logMap);
	}

	/**
	 * Called from onPre and onStop. The lock service is started only while the persisted running
	 * state is false, which is also the state that shows the home switch as on.
	 */
	public void startAppService() {
		if (!dataHandler.get_App_Running_State(MainMenu.this))
			AppServiceHandler.startLockService(MainMenu.this, "94");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back-press window example: a first press at t=10,000 ms shows the toast and stores
		// 10,000. A press at 11,500 passes 12,000 > 11,500 and exits, while a press at 12,100 only
		// shows the toast again. On the exit path the running state is written back with its
		// current value: true sends code 1 and finishes, false sends code 2. Both paths end in
		// clearApplicationData. A lone press returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// a second back press within two seconds toggles the lock state and leaves
			if(last_back_time + 2000 > System.currentTimeMillis()) {
				if (dataHandler.get_App_Running_State(getApplicationContext())) {
					CustomBradcastHandler.sendBroadcastToService(1, MainMenu.this);
					dataHandler.set_App_Running_State(getApplicationContext(), true);
					finish();
					stopAppService();
					clearApplicationData();
					AppsLockWiget.changeWidgetBG(MainMenu.this, false);
					return true;
				} else {
					CustomBradcastHandler.sendBroadcastToService(2, MainMenu.this);
					dataHandler.set_App_Running_State(getApplicationContext(), false);
					AppsLockWiget.changeWidgetBG(MainMenu.this, true);
					clearApplicationData();
					return true;
				}
			}else {
				Toast.makeText(this, exit, Toast.LENGTH_SHORT).show();
				last_back_time = System.currentTimeMillis();
				return false;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs on every onResume, so the alert icon's visibility and click listener are refreshed each
	 * time. The icon shows only when no valid login email is stored. A tap shows a progress dialog
	 * and starts MegoAuthorizer registration. Success dismisses the progress dialog and offers the
	 * login form with from=main_menu; failure only dismisses the progress dialog.
	 */
	public void callReg() {

		final ImageView alertIcon = (ImageView) findViewById(R.id.menu_btn_alert);

		System.out.println("MainMenu.initNavDrawer check value main sss "+dataHandler.getEmailLogined(this));
		if(!Utility.isValid(dataHandler.getEmailLogined(this))) {
			alertIcon.setVisibility(View.VISIBLE);
		}else{
			alertIcon.setVisibility(View.GONE);
		}

		alertIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				final Dialog dialog = Utility.startProgressDialogDownload(MainMenu.this, "Please Wait");
				dialog.show();
				MegoAuthorizer authorizer = new MegoAuthorizer(MainMenu.this);
				try {
					authorizer.register(new IAuthorized() {
						@Override
						public void onSucessAuthorization(String data, String email, String successCallback) {

							final GuestDisableDialog guestDisableDialog = new GuestDisableDialog(MainMenu.this, "reg_warn", new GuestDisableDialog.SetOnDialogListner() {
								@Override
								public void onYes() {

										Intent intent = new Intent(MainMenu.this, V2UserLoginForm1_New.class);
										intent.putExtra("from", "main_menu");
										startActivity(intent);


								}

								@Override
								public void onNo() {


								}
							});
							guestDisableDialog.setCanceledOnTouchOutside(false);
							guestDisableDialog.show();


							dialog.dismiss();

						}

						@Override
						public void onFailureAuthorization(String nextSubscriptionDate) {
							if (dialog != null)
								dialog.dismiss();
						}
					});
				} catch (Exception e) {
					Utility.printDevMode(e);
				}



			}
		});
	}


	/**
	 * Order of checks: the display size is posted and stored, and the login icon is refreshed.
	 * Then the permission dialogs are resolved, the rating prompt runs, and the password gate is
	 * checked. Code 11 is broadcast, and logMap's menu type is updated. Any exception skips the
	 * rest of the method and is only printed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try{
			System.out.println("check cycle app AppLockActivity.onResume >>");
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					Display displays = getWindowManager().getDefaultDisplay();
					height = displays.getHeight();
					DataHandler.setHeight(MainMenu.this,height);
					DataHandler.setWidth(MainMenu.this,displays.getWidth());
				}
			});

			//Get the EnginePref instance
			EnginePref enginePref = EnginePref.getInstance(this);

			System.out.println("MainMenu.init_navItem check enginePref status "+enginePref.getPurchaseStatus());
			LinearLayout purchase = (LinearLayout) header.findViewById(R.id.premium);
			View help = header.findViewById(R.id.helpLineView);
			callReg();

			System.out
					.println("<<<<< permission_for_lolipop onresume : " + is_usage_allowed() + " : "
							+ accessibility_allowed(this) + " : : : " + Build.MANUFACTURER);

			// Dropping the previous dialog first keeps at most one permission dialog on screen and
			// lets each resume rebuild it from the current permission state.
			if (lolipop_Dialog != null)
				lolipop_Dialog.dismiss();
			lolipop_Dialog = null;
			// Dialog choice: usage access and accessibility both missing gives type 25. Otherwise,
			// with neither vendor flag set, API 23 and above without overlay permission gives type
			// 29. With a vendor flag set, type 26 is used when the second vendor flag is false and
			// type 29 when it is true. Every dialog is non-cancellable, so back and outside taps
			// do nothing, and the listener that finishes the activity runs only if the dialog
			// itself calls cancel().
			if (checkIfLolipop()) {


				if (lolipop_Dialog == null)
				{

					lolipop_Dialog = new CustomView(this, R.style.ThemeWithCorners, 25, null, false,
							checkIfLolipop());
					lolipop_Dialog.setCancelable(false);
					lolipop_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							lolipop_Dialog = null;
							finish();
						}
					});
				}
				lolipop_Dialog.show();
			}
			else if (!(askMiPermission()) && !askOppoPermission()) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !Settings.canDrawOverlays(this)) {
					System.out.println("MainMenu.onResume check call mian aaa "+DataHandler.getFirstTimeLaunch(this));
					lolipop_Dialog = new CustomView(this, R.style.ThemeWithCorners, 29, null, false,
							checkIfLolipop());
					lolipop_Dialog.setCancelable(false);
					lolipop_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							lolipop_Dialog = null;
							finish();
						}
					});
					lolipop_Dialog.show();
				} else if (lolipop_Dialog != null) {
					lolipop_Dialog.dismiss();
					lolipop_Dialog = null;
				}
			}else {

				if(!askOppoPermission()) {
					lolipop_Dialog = new CustomView(this, R.style.ThemeWithCorners, 26, null, false,
							checkIfLolipop());
				}else {
					lolipop_Dialog = new CustomView(this, R.style.ThemeWithCorners, 29, null, false,
							checkIfLolipop());
				}
				lolipop_Dialog.setCancelable(false);
				lolipop_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						lolipop_Dialog = null;
						finish();
					}
				});
				lolipop_Dialog.show();
			}

		try {
			new MegoHelperManager(MainMenu.this).showrating();
		} catch (MegoHelperException e) { Utility.printDevMode(e); }






			// Example: a resume 300 ms after onCreate gives difference 300, so no password page
			// opens and isAdsShow is forced true. A resume 5,000 ms later with isAdsShow true
			// calls checkPasswordPage.
			long difference = System.currentTimeMillis() - timestamp ;
			System.out.println("dift  timestamp " + difference);

			System.out.println("MainMenu.onDone check call mai hit value sss"+isAdsShow +"\t\t"+ask_password2);
			if((difference > 2000) && isAdsShow  ){
				System.out.println("MainMenu.onDone check call mai hit value sss inner"+isAdsShow +"\t\t"+ask_password2);
				checkPasswordPage();

			}else{
				isAdsShow = true;
			}
			// Re-arming the flag after the check means a later resume asks for the password unless
			// something clears the flag again in between.
			MainMenu.setTrue("2a");
			if(AppConstants.appPurchased){
				AppConstants.appPurchased = false;
			}

			// Posted, so the broadcast to the service leaves after onResume has finished.
			handler.post(new Runnable() {
				@Override
				public void run() {
					CustomBradcastHandler.sendBroadcastToService(11, MainMenu.this);

				}
			});
			System.out.println("Server tile "+server_tile_count+" tile count "+tile_count);
			System.out.println("Hello MainMenu.onResume() inside tile count "+tile_count+" "+server_tile_count);
			startTile();
			tile_count=1;
			logMap.put("Menu Type", IS_GRID_VIEW ? "Grid" : "List");
			// The purchase-status callback only prints when the product is not purchased; no ad
			// state changes here.
			AppAnalytics.getInAppStatus(this, "Remove1032", new InAppListener() {
				@Override
				public void finish(boolean productPurcheased) {
					if (!productPurcheased) {
						System.out.println("Removing ads now from main menu");
					}
				}
			});

		System.out.println("<<<< timer : main");
		}catch (Exception e){ Utility.printDevMode(e);}
	}

	/**
	 * True only on API 21 and above when neither usage access nor this app's accessibility service
	 * is on. Example: API 28 with usage denied and the service disabled returns true; below API 21
	 * it is always false.
	 */
	public boolean checkIfLolipop() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (!is_usage_allowed() && !accessibility_allowed(this)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The manufacturer test is a case-sensitive contains. The result is the stored
	 * window-permission flag from DataHandler, and every other manufacturer gets false.
	 */
	public boolean askMiPermission() {
		System.out.println("MainMenu.askMiPermission check ccccccccccc ccc "+Build.MANUFACTURER);
		if (Build.MANUFACTURER.contains("Xiaomi")) {

		return  DataHandler.getWindowPermissionStatus(this);

		}
		else {
			return false;
		}

	}

	/**
	 * Same pattern as askMiPermission, with the second manufacturer literal and its own stored
	 * flag.
	 */
	public boolean askOppoPermission() {
		System.out.println("MainMenu.askMiPermission check ccccccccccc ccc "+Build.MANUFACTURER);
		if (Build.MANUFACTURER.contains("OPPO")) {

			return  DataHandler.getWindowPermissionStatusOppo(this);

		}
		else {
			return false;
		}

	}
	/**
	 * The marshmallow path opens the system overlay-permission screen scoped to this package
	 * through its package: URI. The other path tries the vendor float-window screens.
	 */
	private void askPermission(Context context,boolean isMarshMallow) {
		if(isMarshMallow) {
			startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName())), SYSTEM_ALERT_WINDOW_PERMISSION);
		}else{

				initOPPO(context);
		}
	}
	/**
	 * Below API 23 only two manufacturers are acted on, matched case-insensitively here, unlike
	 * the contains checks above. From API 23 on, the settings screen and a toast appear only while
	 * overlay permission is missing.
	 */
	public void callWindowPermssion(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (Build.MANUFACTURER.equalsIgnoreCase("oppo") || Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
				askPermission(context, false);



			}
		} else {
			if (!Settings.canDrawOverlays(MainMenu.this)) {
				askPermission(context, true);
				Toast.makeText(MainMenu.this, "You need System Alert Window Permission to do this", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Tries three vendor component names in turn. Each failure, for example an
	 * ActivityNotFoundException when that component is not installed, falls through to the next.
	 * If all three fail, the stack traces are printed and nothing opens. The context is cast to
	 * Activity, so callers pass an Activity.
	 */
	public void initOPPO(Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.floatwindow.FloatWindowListActivity"));
			((Activity) context).startActivityForResult(intent, SYSTEM_ALERT_WINDOW_PERMISSION);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				Intent intent = new Intent("action.coloros.safecenter.FloatWindowListActivity");
				intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
				((Activity) context).startActivityForResult(intent,SYSTEM_ALERT_WINDOW_PERMISSION);
			} catch (Exception e1) {
				e1.printStackTrace();
				try {
					Intent intent = new Intent("com.coloros.safecenter");
					intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
					((Activity) context).startActivityForResult(intent, SYSTEM_ALERT_WINDOW_PERMISSION);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
	}

	/**
	 * Acts only while ask_password2 is true. The calculator screen opens when the private mask is
	 * enabled and its stored password is neither "NA" nor empty, compared ignoring case; otherwise
	 * the password page opens. Example: mask enabled with password "na" opens the password page.
	 */
	public void  checkPasswordPage(){
		System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " +ask_password2);
		if(ask_password2) {
			DataHandler dataHandler = new DataHandler(this);
			if (dataHandler.getPrivateMAskEnable(this) && !dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA")
					&& !dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {

				System.out.println("MainActivity.performTaskForMain 1");
				Intent i = new Intent(getApplicationContext(), CalculatorActivity.class);
				startActivity(i);

			} else {
				System.out.println("MainActivity.performTaskForMain 2");

				System.out.println("MainActivity.performTaskForMain 2");
				Intent i = new Intent(this, V2_Password_Page_New.class);
				startActivity(i);
			}
		}
	}

	/**
	 * Unregistering tilerec can throw IllegalArgumentException if posted registration never ran,
	 * so that case is caught. File deletion runs on a plain background thread so teardown does not
	 * wait for it. Dialog dismissal errors are swallowed so that the flag, service and analytics
	 * cleanup after them still runs.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopService(new Intent(getApplicationContext(), LocationManagerService.class));
		try {
			unregisterReceiver(tilerec);
		} catch (IllegalArgumentException e) {
			Utility.printDevMode(e);
		}
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Utills.deleteAllFiles(getApplicationContext());
			}
		});
		thread.start();
		try {
			if(customMenu!=null) {
				customMenu.dismiss();
				customMenu = null;
			}
			if(customMenu1!=null) {
				customMenu1.dismiss();
				customMenu1 = null;
			}
			if(customMenu2!=null) {
				customMenu2.dismiss();
				customMenu2 = null;
			}
			if(customMenu3!=null) {
				customMenu3.dismiss();
				customMenu3 = null;
			}
			if(progressDialog1!=null) {
				progressDialog1.dismiss();
				progressDialog1 = null;
			}
			if(snackBar!=null) {
				snackBar.dismiss();
				snackBar = null;
			}
		}catch (Exception e){
		}


		MainMenu.setFalse("3c");
		System.out.println("Kill test on dest");
		mainMenuStarted = false;
		try {
			if (setting_has_change == true) {
				System.out.println("calling on destroy 123");
				setting_has_change = false;
			}
		} catch (Exception e) {
		}

		AppAnalytics.onDestroyApp(this);
		ScanDataService.setFalse(this);
	}

	/**
	 * Callback from ShowConfirmationDialog: it starts RecoveryLoad, which shows progress and then
	 * the result dialog, and records the click in logMap.
	 */
	@Override
	public void hideConfirmation(String is_uninhide_all) {
		new RecoveryLoad().execute(new String[]{is_uninhide_all});

		logMap.put("Click", "App Icon Visible");
	}

	@Override
	public void finish() {
		super.finish();
		System.out.println("Hello MainMenu.finish()");
	}

	/**
	 * Static, so it can run from any context. When stealth mode is stored as on, the launcher
	 * component is reset to its manifest default state with DONT_KILL_APP, so the process keeps
	 * running, and the stored flag is then cleared.
	 */
	public static void stealthDeactive(Context mainActivity) {
		if (new DataHandler(mainActivity).getIsStealthMode(mainActivity)) {
			ComponentName com = new ComponentName(APP_PACKAGE_NAME, APP_LAUNCHER_CLASS);
			mainActivity.getPackageManager().setComponentEnabledSetting(com, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
			new DataHandler(mainActivity).setIsStealthMode(mainActivity, false);
		}
	}

	/**
	 * true starts the stealth service and false stops it; both go through AppServiceHandler.
	 */
	public void sendBradcast(boolean flag) {
		if(flag)
		AppServiceHandler.startStealthService(this);
		else
		AppServiceHandler.stopStealthService(this);

	}

	/**
	 * On API 21 and above, finishAndRemoveTask also removes the task from the recent-apps list;
	 * older versions only finish this activity.
	 */
	public void clearApplicationData() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			super.finishAndRemoveTask();
		} else {
			finish();
		}
	}

	/**
	 * Depth-first delete. Children are removed before their directory, and the first child that
	 * fails stops the walk and returns false, leaving later children in place. Example: dir
	 * holding a.txt and sub/b.txt deletes a.txt, then b.txt, then sub, then dir. A plain file goes
	 * straight to delete.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Any result containing "ok" starts Waiting, which unhides the old data, scans media and then
	 * opens the gallery. Construction errors are swallowed, so no prompt appears if the dialog
	 * cannot be built.
	 */
	private void showHiddenDataRecoverPromt() {
		try {
			customMenu1 = new CustomView(MainMenu.this, R.style.ThemeWithCorners, 12,
					this.getResources().getString(R.string.previous_hidden_data_prompt), false,this.getResources().getString(R.string.note), null, null, true, false, true);
			customMenu1.show();
			customMenu1.setCancelable(true);
			customMenu1.setDialogResult(new CustomView.OnMyDialogResult() {
				public void finish(String result) {
					if (result.contains("ok")) {
						try {
							new Waiting().execute(new String[]{"load"});
							customMenu1.dismiss();
						} catch (Exception e) {
							if(customMenu1!=null)
							customMenu1.dismiss();
						}
					}
				}
			});

		} catch (Exception e) {
		}
	}

	/**
	 * With the KitKat or Micromax flags set, files under the storage path are scanned directly.
	 * Otherwise a media-mounted broadcast is sent and CHECK_FOR_MEDIA_SCANNING is set. The
	 * receiver clears that flag on scanner-finished, which releases the wait loop in
	 * MediaScann_Waiting. The direct path never sets the flag here, so the wait ends at once if
	 * the flag was already false.
	 */
	private void scanMedia() {
		if (AppConstent.IS_KITKAT == true || AppConstent.ISMICROMAX) {
			Utility.scanKitKatFiles(getApplicationContext(), AppConstent.STOARGEPATH);
		} else {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = true;

			IntentFilter iFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
			iFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
			iFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
			iFilter.addDataScheme("file");
			mReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (action.equals(Intent.ACTION_MEDIA_SCANNER_STARTED)) {
						Toast.makeText(MainMenu.this, "MEDIA SCANNER STARTED", Toast.LENGTH_SHORT).show();
					} else if (action.equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
						Toast.makeText(MainMenu.this, "MEDIA SCANNER FINISHED", Toast.LENGTH_SHORT).show();
						GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING = false;
					}
				}
			};
			registerReceiver(mReceiver, iFilter);
		}
		new MediaScann_Waiting().execute(new String[]{""});
	}

	/**
	 * Managed-dialog hook: showDialog calls this the first time an id is used. Each case also
	 * stores the dialog in progressDialog and shows it itself. Unknown ids return null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DIALOG_UNHIDE_PROGRESS:
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("Unhiding previous Data");
				progressDialog.setMessage("Processing...");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCancelable(false);
				progressDialog.show();
				return progressDialog;
			case DIALOG_MEDIA_SCANNING_PROGRESS:
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("Scanning Media");
				progressDialog.setMessage("Processing...");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCancelable(false);
				progressDialog.show();
				return progressDialog;
			default:
				return null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("check cycle app AppLockActivity.onstart >>");
		AppAnalytics.startSession(this);
	}

	/**
	 * Re-arms the password flag on every stop, so returning from the background checks it again,
	 * still subject to isAdsShow and the 2000 ms start window in onResume. The lock service starts
	 * only if the running state is false.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("check cycle app AppLockActivity.onstop >>");
		if(lolipop_Dialog != null){
			lolipop_Dialog.dismiss();
			lolipop_Dialog = null;
		}
		startAppService();
		setTrue("stop mainmenu");
		AppAnalytics.stopSession(this);
	}

	/**
	 * Result strings are compared ignoring case. "Ok" removes this app's device-admin receiver,
	 * records admin as off and opens the system uninstall screen for APP_PACKAGE_NAME; "Cancel"
	 * only dismisses.
	 */
	public void onClickUninstallApp(View view) {
		System.out.println("Hello MainMenu.onClickUninstallApp()");
		customMenu2 = new CustomView(MainMenu.this, R.style.ThemeWithCorners, 3,
				"Uninstall lock",
				getResources().getString(R.string.uninstall_prompt_text), true);
		customMenu2.show();

		customMenu2.setCancelable(true);
		customMenu2.setDialogResult(new CustomView.OnMyDialogResult() {
			public void finish(String result) {
				if (result.equalsIgnoreCase("Ok")) {
					try {
						DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
						devicePolicyManager
								.removeActiveAdmin(new ComponentName(
										getApplicationContext(),
										DemoDeviceAdminReceiver.class));
						dataHandler
								.setIsDeviceAdminEnable(getApplicationContext(),
										false);
						Uri packageURI = Uri
								.parse("package:" + APP_PACKAGE_NAME);
						Intent uninstallIntent = new Intent(
								Intent.ACTION_DELETE, packageURI);
						startActivity(uninstallIntent);

					} catch (Exception e) {
						if (result.equalsIgnoreCase("Cancel")) {

							customMenu2.dismiss();
						}
					}
				}
				if (result.equalsIgnoreCase("Cancel")) {
					customMenu2.dismiss();
				}

			}
		});
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();

	}

	/**
	 * Clears the password flag, opens the about screen and closes the option popup if it is
	 * showing; callFullAds here only prints its position tag.
	 */
	public void onClickAboutComapny(View view) {
		System.out.println("Hello MainActivity.onClickAboutComapny()");
		MainMenu.setFalse("3e");
		Intent intent = new Intent(MainMenu.this, AboutCompany.class);
		startActivity(intent);
		callFullAds("2");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendScreenName(this, "Menu – About Company");

	}

	/**
	 * Opens the policy page in an external viewer; no ad callback and no flag change.
	 */
	public void onClickPrivacyPolicy(View view) {
		System.out.println("Hello MainActivity.onClickPrivacyPolicy()");
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/privacy-policy/AppsLock.html"));
		startActivity(browserIntent);
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
	}

	/**
	 * The hide-zone screen opens only when the media-ad callback reports done.
	 */
	public void onClickHideZone(View view) {
		System.out.println("MainMenu.onClickHideZone check call");

		EngineHandler.getInstance(MainMenu.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone() {
				System.out.println("MainMenu.onClickHideZoneonDone");
				Intent i = new Intent(MainMenu.this, PrivateMaskAll.class);
				startActivity(i);
			}
		});
	}

	/**
	 * The try catches only exceptions thrown while the ad request is being set up, not ones thrown
	 * later inside onDone.
	 */
	public void onClickPrivateZone(View view) {
		System.out.println("MainMenu.onClickHideZone check call");
		try {
			EngineHandler.getInstance(MainMenu.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
				@Override
				public void onDone() {
					System.out.println("MainMenu.onClickHideZoneonDone");

					Intent i = new Intent(MainMenu.this, BrowserGuestMain.class);
					startActivity(i);
				}
			});
		}catch (Exception e){
			Utility.printDevMode(e);
		}
	}

	/**
	 * Opens the lock-screen theme picker after the media-ad callback.
	 */
	public void onClickThemeZone(View view) {
		System.out.println("MainMenu.onClickHideZone check call");
		EngineHandler.getInstance(MainMenu.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone() {
				System.out.println("MainMenu.onClickThemeZone onDone");
				Intent i = new Intent(MainMenu.this, ThemeActivityLock.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Shows the helper library's FAQ page; a helper exception is printed and the rest of the
	 * method still runs.
	 */
	public void onClickHelp(View view) {
		MainMenu.setFalse("3j");
		System.out.println("Hello MainActivity.onClickHelp()");

		try {
			new MegoHelperManager(this).showFAQ("FAQ");
		} catch (MegoHelperException e) {
			Utility.printDevMode(e);
		}

		callFullAds("5");

		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();

		AppAnalytics.sendSingleLogEvent(this, "Main Menu Option Tray", "Click", "Help");

	}

	/**
	 * Opens HighTechHelp in the HI_TECH_EXTREME mode passed through the helpMode extra.
	 */
	public void onClickHelp1(View view) {
		MainMenu.setFalse("3j");
		System.out.println("Hello MainActivity.onClickHelp()");

		startActivity(new Intent(this,HighTechHelp.class).putExtra("helpMode", HighTechHelp.HI_TECH_EXTREME));

		callFullAds("5");

		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();

		AppAnalytics.sendSingleLogEvent(this, "Main Menu Option Tray", "Click", "Help");

	}

	/**
	 * Feedback is disabled: the tap shows the locked-feature toast and nothing else.
	 */
	public void onClickFeadback(View view) {
		Toast.makeText(this, "This Functionality is Locked !", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Opens the remove-ads purchase screen after clearing the password flag.
	 */
	public void onClickPurchase(View view) {
		System.out.println("Hello MainActivity.onClickShare()");
		MainMenu.setFalse("3l");

		callFullAds("7");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		startActivity(new Intent(MainMenu.this, No_ADs.class));
	}

	/**
	 * Shows the text-share dialog with the store listing link and logs the tap as Share.
	 */
	public void onClickShare(View view) {
		System.out.println("Hello MainActivity.onClickShare()");
		MainMenu.setFalse("3l");
		showShareOption();
		callFullAds("7");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();

		AppAnalytics.sendSingleLogEvent(this, "Main Menu Option Tray", "Click", "Share");

	}

	/**
	 * Each social handler overwrites logMap's "Like" key, so only the last one tapped before
	 * onPause is reported.
	 */
	public void onClickShareWithGPlus(View view) {
		System.out.println("Hello MainActivity.onClickShareWithGPlus()");
		logMap.put("Like","Google +");
		MainMenu.setFalse("3m");
		startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://plus.google.com/000000000000000000000/posts")));
		callFullAds("8");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendScreenName(this, "Menu – Google Plus");
	}

	public void onClickShareWithFb(View view) {
		logMap.put("Like","Facebook");
		System.out.println("Hello MainActivity.onClickShareWithFb()");
		MainMenu.setFalse("3n");
		startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://www.facebook.com/ExampleVendor")));
		callFullAds("9");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendScreenName(this, "Menu – Facebook");
	}

	public void onClickShareWithTwittor(View view) {
		logMap.put("Like","Twitter");
		System.out.println("Hello MainActivity.onClickShareWithTwittor()");
		MainMenu.setFalse("3o");
		startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://twitter.com/examplevendor")));
		callFullAds("10");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendScreenName(this, "Menu – Twitter");
	}


	/**
	 * The stored locale id is passed along so that the dialog can highlight the current row and
	 * ignore a tap on it.
	 */
	public void onClickChangeLanguage(View view) {
		System.out.println("Hello MainActivity.onClickChangeLanguage()");
		MainMenu.setFalse("3r");
		int id = DataHandler.get_locale(MainMenu.this);
		createLangDialog(id);
		callFullAds("13");
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Main Menu Option Tray", "Click", "Language");
	}

	/**
	 * Tapping the highlighted row does nothing. Any other row goes through changeLanguage with
	 * from=true, which asks for confirmation first. Example: stored id 2, tapping row 2 is
	 * ignored, and tapping row 5 prompts and then applies LANGUAGES[5].
	 */
	private void createLangDialog(int id){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.change_language).setAdapter(new CustomAdapter(id), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int pos) {
				if(pos==id) return;
				changeLanguage(pos, MainMenu.this, true);
			}
		});
		builder.create();
		builder.show();
		AppAnalytics.sendScreenName(this, "Menu – Language");
	}


	/**
	 * Rows follow LANGUAGES order, so a row position is also its locale id. selected_id starts at
	 * -100, and any negative value means no row is highlighted.
	 */
	private class CustomAdapter extends BaseAdapter{
		private int selected_id=-100;
		public CustomAdapter(int index){
			selected_id=index;
		}
		@Override
		public int getCount() {
			return LANGUAGES.length;
		}

		@Override
		public String getItem(int position) {
			return LANGUAGES[position].LANGUAGE;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycled row views may still carry the highlight colour, so every row is first reset to
		 * the normal colour before the selected one is recoloured.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null)
				convertView = LayoutInflater.from(MainMenu.this).inflate(R.layout.lang_list, null);
			TextView tv = ((TextView)convertView.findViewById(R.id.lang_tv));
			tv.setText(getItem(position));
			tv.setTextColor(getResources().getColor(R.color.folder_text));
			if(selected_id>-1 && position==selected_id)
				tv.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.Black));
			return convertView;
		}
	}

	/**
	 * Negative ids are ignored. from=true shows a confirmation prompt before applying; from=false
	 * applies immediately, which is what onCreate uses.
	 */
	public static void changeLanguage(int id,Context context,boolean from){
		System.out.println("tester >>>>>>>>change lang>>>>"+id+">>>from>>>>"+from);
		if(id < 0)
			return;

		if(from){
			String message = context.getResources().getString(R.string.text_on_lang_change);
			showPrompt(message, id,context,from);
		}else{
			changeLang(id,context,from);
		}
	}

	/**
	 * Id 0 takes the device default locale, and other ids use LANGUAGES[id].LANGUAGE_CODE; an id
	 * above 16 indexes past the array. Nothing happens unless the new locale differs from the
	 * current one. With isHome, stealth is turned off before MainActivity is started, because that
	 * launcher component is the one stealth mode disables. The current menu is then finished and
	 * the id is saved. The id is saved only on this path.
	 */
	private static void changeLang(final int id,final Context context,boolean isHome)
	{
		System.out.println("Hello MainMenu.changeLang() id ="+id+" userChange ="+isHome);
		if(id==0) {
			locale = Locale.getDefault();
			logMap.put("Language", locale.getDisplayLanguage());
		}
		else {
			String langCode = LANGUAGES[id].LANGUAGE_CODE;
			logMap.put("Language", LANGUAGES[id].LANGUAGE);
			locale = new Locale(langCode);
		}
		Locale old = context.getResources().getConfiguration().locale;
		if(!old.equals(locale))
		{
			System.out.println("Hello change lang>>>"+locale);
			Configuration config = new Configuration();
			config.locale = locale;
			context.getResources().updateConfiguration(config,context.getResources().getDisplayMetrics());
			if(isHome)
			{
				if (new DataHandler(context).getIsStealthMode(context)){
					stealthDeactive(context);
				}
				currentInstance.finish();
				Intent i = new Intent(context, MainActivity.class);
				i.setAction(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_LAUNCHER);
				context.startActivity(i);
				DataHandler.set_locale(context,id);
			}

		}
		else
		{
			System.out.println("Hello MainMenu.changeLang() inside rerturn "+old+"  "+locale);
		}
	}

	/**
	 * The prompt cannot be dismissed by back or outside taps. A result containing "ok" applies the
	 * change, and the dialog is dismissed for every result. Construction failures are swallowed,
	 * in which case the language stays as it was.
	 */
	private static void showPrompt(String msg, final int id, final Context context,final boolean isHome) {
		try {
			final CustomView customMenu = new CustomView(context, R.style.ThemeWithCorners, 12, msg, true,context.getResources()
					.getString(R.string.note), null, context.getResources().getString(com.fenririx.Engine.R.string.cancel), true, false, true);
			customMenu.show();
			customMenu.setCancelable(false);
			customMenu.setDialogResult(new CustomView.OnMyDialogResult() {
				public void finish(String result) {

					if (result.contains("ok")) {
						changeLang(id,context,isHome);
					}
					customMenu.dismiss();
				}
			});

		} catch (Exception e) {
			//If any error comes don't do any thing
		}
	}

	/**
	 * Always reports that no update was found and logs the tap under both the screen-name and
	 * tray-click events.
	 */
	public void onClickUpdateApp(View view) {
		callFullAds("16");

		Toast.makeText(MainMenu.this, "No Update Found", Toast.LENGTH_LONG).show();
		AppAnalytics.sendScreenName(this, "Menu – Update");
		AppAnalytics.sendSingleLogEvent(this, "Main Menu Option Tray", "Click", "Update");
	}


	/**
	 * Setting isAdsShow false inside the callback makes the next onResume skip the password check
	 * once. The settings screen opens with from=pmanager, and the finish_window broadcast with
	 * form=lock_service goes out through the application context.
	 */
	public void onClickLockModeLayout(View view) {
		System.out.println("Hello MainActivity.onClickLockModeLayout()");
		logMap.put("Click","Lock Settings");
		EngineHandler.getInstance(this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone(){
				isAdsShow = false;
				Intent i = new Intent(getApplicationContext(),NewLockSetting_NewMain.class);
				i.putExtra("from", "pmanager");
				startActivity(i);
				Intent iq = new Intent();
				iq.putExtra("form", "lock_service");
				iq.setAction("finish_window");
				if(getApplicationContext() != null)
					getApplicationContext().sendBroadcast(iq);
			}
		});
	}

	/**
	 * Opens recovery directly, with no ad callback, after clearing the password flag.
	 */
	public void onClickDatarecoveryLayout(View view) {
		System.out.println("Hello MainActivity.onClickDatarecoveryLayout()");
		logMap.put("Click","Data Recovery");
		MainMenu.setFalse("3t");

		startActivity(new Intent(this, Recovery.class));
		callFullAds("18");
	}

	/**
	 * The flag is cleared and the popup closed right away, while the break-in gallery opens only
	 * in the ad callback, where isAdsShow is also cleared and finish_window is broadcast.
	 */
	public void onClickBreakIn(View view) {
		logMap.put("Click","Break In Alert");

		MainMenu.setFalse("3d");
		EngineHandler.getInstance(this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone(){
				isAdsShow = false;
				Intent i = new Intent(MainMenu.this, ViewImageGallery.class);
				startActivity(i);

				Intent iq = new Intent();
				iq.putExtra("form", "lock_service");
				iq.setAction("finish_window");
				if(getApplicationContext() != null)
					getApplicationContext().sendBroadcast(iq);
			}
		});

		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
	}

	/**
	 * The app-lock screen gets option "3" as a string extra. firtTimeAppLock is cleared at once,
	 * before the ad callback runs.
	 */
	public void onClickApplock(View view) {
		logMap.put("Click","Apps Lock");
		System.out.println("Hello MainActivity.onClickApplock()");

		EngineHandler.getInstance(MainMenu.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone() {
				System.out.println("MainMenu.onDone check call mai hit value sss");
				isAdsShow = false;
				Intent i = new Intent(getApplicationContext(),AppLockActivity.class);
				String option = "3";
				i.putExtra("option", option);
				startActivity(i);

				Intent iq = new Intent();
				iq.putExtra("form", "lock_service");
				iq.setAction("finish_window");
				if(getApplicationContext() != null)
					getApplicationContext().sendBroadcast(iq);
			}
		});

		firtTimeAppLock = false;
	}

	/**
	 * Disabled feature: only the locked-feature toast is shown.
	 */
	public void onClickGalleryhider(View view) {
		Toast.makeText(this, "This Functionality is Locked !", Toast.LENGTH_SHORT).show();
	}

	public void onClickDocumenthider(View view) {
		Toast.makeText(this, "This Functionality is Locked !", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Opens the private camera options after the media-ad callback.
	 */
	public void onClickPrivateCamera(View view) {
		System.out.println("MainMenu.onClickHideZone check call");
		EngineHandler.getInstance(MainMenu.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone() {
				System.out.println("MainMenu.onClickHideZoneonDone");
				Intent i = new Intent(MainMenu.this, PrivateCameraOption.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Tries the store app's market: URI first; if no app handles it, ActivityNotFoundException
	 * switches to the web page for the same developer listing.
	 */
	public void onClickSuperWifiGift2(View view) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse("market://developer?id0000000000000000000")));
		} catch (ActivityNotFoundException e1) {
			startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
		}
	}

	/**
	 * Records the Share click in logMap, then opens the share dialog with the store listing link.
	 */
	public void showShareOption() {
		logMap.put("Click","Share");
		ShareDialog.openshareTextDialog(this,"https://play.google.com/store/apps/details?id=mig.app.gallery");
	}

	/**
	 * Runs on the UI thread from Load.onPostExecute. It creates the DB handler, bumps the splash
	 * counter, records the API level, marks the menu as started and may start the lock service.
	 */
	private void onPre() {
		System.out.println("Stop stage 5");
		System.out.println("Stop stage 6");
		dbHandler2 = new DBHandler2(this);

		SpleshScreen.count_value++;
		androidApi = Build.VERSION.SDK_INT;
		i_clicked = false;
		mainMenuStarted=true;

		startAppService();

	}

	/**
	 * Called from Load.onPreExecute; it loads the push-left animation into zoom_out.
	 */
	private void onpost() {
		zoom_out = AnimationUtils.loadAnimation(this, com.fenririx.Engine.R.anim.opt_push_left_in);
	}

	/**
	 * Only when neither the Micromax nor the KitKat flag is set: it sends a media-mounted
	 * broadcast for external storage. A SecurityException from that send flips IS_KITKAT, so
	 * scanMedia later uses the direct scan.
	 */
	private void updateKitKatState() {
		Intent i;
		if (AppConstent.ISMICROMAX == false && AppConstent.IS_KITKAT == false) {
			try {
				i = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(Environment
								.getExternalStorageDirectory().getAbsolutePath()));
				sendBroadcast(i);
			} catch (SecurityException e) {
				System.out.println("Hello MainMenu.onCreate()");
				AppConstent.IS_KITKAT = true;
			}
		}
	}

	/**
	 * Listens for the custom register.tile action with tilerec; onDestroy undoes this.
	 */
	private void registerTileReciver() {
		System.out.println("Password register reciver");
		IntentFilter tilerecfil = new IntentFilter();
		tilerecfil.addAction("register.tile");
		registerReceiver(tilerec, tilerecfil);

	}

	/**
	 * Opens the rate screen, clears the password flag and closes the option popup.
	 */
	public void onClickRateUs(View view) {
		startActivity(new Intent(this, RateUsOld.class));
		System.out.println("MainMenu.onClickRateUs check value call main saaaaaaa>>>>>>>>");
		MainMenu.setFalse("3e");
		System.out.println("MainMenu.onClickRateUs check value call main saaaaaaa>>>>>>>>1");

		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendScreenName(this, "Menu – Rate Us");
	}


	/**
	 * The tag string only labels the log line, which shows which call site last set or cleared the
	 * shared flag.
	 */
	public static void setTrue(String s) {
		ask_password2 = true;
		System.out.println("Settting =========true from " + s);
	}

	public static void setFalse(String s) {
		ask_password2 = false;
		System.out.println("Settting ========false from " + s);
	}

	/**
	 * Shows the same widget prompt as onClickWidgetTray, but logs under the "Main Menu Info"
	 * category.
	 */
	public void onClickWidget(View view) {
		new WidgetPrompt(this).showDialog("", "", 1);

		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Main Menu Info", "Click", "Widget");
	}

	public void onClickWidgetTray(View view) {
		new WidgetPrompt(this).showDialog("", "", 1);
		if (menuoption != null && menuoption.isShowing())
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Main Menu Option Tray", "Click", "Widget");
	}

	/**
	 * Below API 21 usage access counts as granted. From API 21 on, the app-ops check for
	 * get_usage_stats uses this app's uid and package. Only MODE_ALLOWED returns true, so
	 * MODE_DEFAULT counts as not allowed, and any exception, such as a missing package, returns
	 * false.
	 */
	public boolean is_usage_allowed()
	{
		if (Build.VERSION.SDK_INT >= 21)
		{
			try
			{
				PackageManager pm = this.getPackageManager();
				ApplicationInfo applicationInfo = pm.getApplicationInfo(
						this.getPackageName(), 0);
				AppOpsManager appOpsManager = (AppOpsManager) this
						.getSystemService(APP_OPS_SERVICE);
				int mode = appOpsManager.checkOpNoThrow(
						"android:get_usage_stats", applicationInfo.uid,
						applicationInfo.packageName);
				return (mode == AppOpsManager.MODE_ALLOWED);
			} catch (Exception e)
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * Checks whether the app's own lock accessibility service is enabled.
	 */

	public boolean accessibility_allowed(Context context) {
		// The enabled-service id must equal the package/class string exactly. Below API 21 this
		// returns false, unlike is_usage_allowed, which returns true there.
		if (Build.VERSION.SDK_INT >= 21) {
			AccessibilityManager accessibilityManager = (AccessibilityManager) context
					.getSystemService(ACCESSIBILITY_SERVICE);
			List<AccessibilityServiceInfo> accessibilityServices = accessibilityManager
					.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
			for (AccessibilityServiceInfo info : accessibilityServices) {
				if ("mig.app.gallery/mig.applock.smart.LollipopLockService"
						.equals(info.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	private void doStealthWork()
	{
		stealthDeactive(getApplicationContext());
	}

	/**
	 * The cloud screen needs Utility.getAvailableExternalMemorySize() above 10; otherwise the
	 * insert-card toast appears. The password flag is cleared right after the ad is requested,
	 * before onDone runs.
	 */
	public void openApplockCloudActivity(View v) {
		EngineHandler.getInstance(this).callMediaAd("203",new EngineHandler.AdsCallBAck() {
			@Override
			public void onDone() {
				System.out.println("MainMenu.onClickHideZoneonDone");
				if(Utility.getAvailableExternalMemorySize() > 10 ) {
					startActivity(new Intent(MainMenu.this, ApplockCloudActivity.class));

					callFullAds("27");
				} else {
					Toast.makeText(MainMenu.this, getResources().getString(R.string.insert_sd_card), Toast.LENGTH_SHORT).show();
				}
			}
		});


		MainMenu.setFalse("openApplockCloudActivity");
	}

	/**
	 * Only prints the position tag; no ad is requested here.
	 */
	private void callFullAds(String position){
		System.out.println("====GP=callFullAds="+position);
	}

	/**
	 * The mapping is inverted: the switch shows on when the persisted running state is false. The
	 * listener is attached only after setChecked, so the initial state does not open a
	 * confirmation dialog.
	 */
	public void enableHomeButton()
	{
		home_enable = (SwitchCompat) findViewById(R.id.home_enable);
		System.out.println("MainMenu.enableHomeButton check ssssssssss  " + dataHandler.get_App_Running_State(this));
		if (!dataHandler.get_App_Running_State(this))
		{
			home_enable.setChecked(true);
		} else
		{
			home_enable.setChecked(false);
		}

		home_enable.setOnCheckedChangeListener(compoundButton_active);
	}

	public void stopAppService()
	{

	}

	/**
	 * Checked while the state is true opens the enable dialog: Yes sends code 2, stores false and
	 * marks the widget on. Every other change opens the disable dialog: Yes sends code 1, stores
	 * true and marks the widget off. Example: a switch showing off, meaning state true, turned on
	 * and confirmed, ends with state false.
	 */
	CompoundButton.OnCheckedChangeListener compoundButton_active = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
		{
			System.out.println("MainMenu.onCheckedChanged check check ed value  " + isChecked);
			if (isChecked && dataHandler.get_App_Running_State(getApplicationContext()))
			{
				dialog = new GuestDisableDialog(MainMenu.this, "enable_applock", new GuestDisableDialog.SetOnDialogListner()
				{
					@Override
					public void onYes()
					{
						CustomBradcastHandler.sendBroadcastToService(2, MainMenu.this);


						dataHandler.set_App_Running_State(getApplicationContext(), false);
						AppsLockWiget.changeWidgetBG(MainMenu.this, true);
						AppAnalytics.sendSingleLogEvent(MainMenu.this, "Main Menu Info", "Toggle Button", "ON");

						dialog.dismiss();
					}

					@Override
					public void onNo()
					{
						System.out.println("MainMenu.onCheckedChanged check check ed value  www " + isChecked);
						// The listener is detached while the switch is reverted, because
						// setChecked would otherwise call onCheckedChanged again and open a second
						// dialog.
						home_enable.setOnCheckedChangeListener(null);
						dialog.dismiss();
						buttonView.setChecked(false);
						home_enable.setOnCheckedChangeListener(compoundButton_active);
					}
				});
				dialog.setCancelable(false);
				dialog.show();

			} else
			{
				dialog = new GuestDisableDialog(MainMenu.this, "disable_applock", new GuestDisableDialog.SetOnDialogListner()
				{
					@Override
					public void onYes()
					{
						CustomBradcastHandler.sendBroadcastToService(1, MainMenu.this);
						dataHandler.set_App_Running_State(getApplicationContext(), true);
						AppsLockWiget.changeWidgetBG(MainMenu.this, false);
						AppAnalytics.sendSingleLogEvent(MainMenu.this, "Main Menu Info", "Toggle Button", "OFF");

						dialog.dismiss();
					}

					@Override
					public void onNo()
					{
						System.out.println("MainMenu.onCheckedChanged check check ed value  www 2 " + isChecked);
						home_enable.setOnCheckedChangeListener(null);
						dialog.dismiss();
						buttonView.setChecked(true);
						home_enable.setOnCheckedChangeListener(compoundButton_active);

					}
				});
				dialog.setCancelable(false);
				dialog.show();
			}

		}
	};

	/**
	 * Resets the button to unchecked before asking. Yes stores false for the enable dialog and
	 * true for the disable dialog, using currentInstance as the context. No only dismisses.
	 */
	CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked)
		{
			System.out.println("V2UserLoginForm1_New.onCheckedChanged check value " + isChecked);
			try
			{
				if (isChecked)
				{
					button.setChecked(false);
					dialog = new GuestDisableDialog(MainMenu.this, "enable_applock", new GuestDisableDialog.SetOnDialogListner()
					{
						@Override
						public void onYes()
						{
							dataHandler.set_App_Running_State(currentInstance, false);
							dialog.dismiss();
						}

						@Override
						public void onNo()
						{
							dialog.dismiss();
						}
					});
					dialog.show();
				} else
				{
					button.setChecked(false);
					dialog = new GuestDisableDialog(MainMenu.this, "disable_applock", new GuestDisableDialog.SetOnDialogListner()
					{
						@Override
						public void onYes()
						{
							dialog.dismiss();
							dataHandler.set_App_Running_State(currentInstance, true);
						}

						@Override
						public void onNo()
						{
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			} catch (Exception e)
			{
				Utility.printDevMode(e);
			}
		}
	};

	/**
	 * onPreExecute shows a non-cancellable progress view, doInBackground fetches data through
	 * NetHandler, and onPostExecute shows result dialog type 22 and cancels the progress. The task
	 * always returns null.
	 */
	class RecoveryLoad extends AsyncTask<String, Integer, Integer>
	{
		String data;

		@Override
		protected Integer doInBackground(String... params)
		{
			try
			{
				System.out.println("Hello MainMenu.RecoveryLoad.doInBackground() " + null);
				NetHandler nethandler = new NetHandler(MainMenu.this);
				data = nethandler.getDataFrmUrl(null);

			} catch (Exception e)
			{
				if (progressDialog1 != null)
					progressDialog1.cancel();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			try
			{
				CustomView customMenu = new CustomView(MainMenu.this, R.style.ThemeWithCorners, 22, null, false);
				customMenu.show();
				customMenu.setCancelable(true);

				if (progressDialog1 != null)
					progressDialog1.cancel();
			} catch (Exception e)
			{
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute()
		{
			try
			{
				progressDialog1 = new CustomView(MainMenu.this, R.style.ThemeWithProgress, 20, "", true);
				progressDialog1.setCancelable(false);
				progressDialog1.setCanceledOnTouchOutside(false);
				progressDialog1.show();
			} catch (Exception e)
			{
			}
			super.onPreExecute();
		}
	}


	/**
	 * doInBackground does nothing, so this task only splits startup work. onPreExecute runs
	 * synchronously inside execute: it prepares the encrypt folder path, loads the animation,
	 * cancels the startup spinner and reports grid or list view. onPostExecute then runs onPre on
	 * the UI thread.
	 */
	class Load extends AsyncTask<String, Integer, Integer>
	{
		@Override
		protected void onPostExecute(Integer result)
		{
			onPre();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute()
		{
			Utills.initializeEncryptFolderPath();
			onpost();
			if (progressDialog != null)
				progressDialog.cancel();
			super.onPreExecute();

			if(IS_GRID_VIEW)
				AppAnalytics.sendScreenName(MainMenu.this, "Home Page – Grid View");
			else
				AppAnalytics.sendScreenName(MainMenu.this, "Home Page - List View");

		}

		@Override
		protected Integer doInBackground(String... params)
		{

			return null;
		}
	}
	/**
	 * Shows the unhide spinner, waits 500 ms and moves old image and then video files through
	 * DBHandler_old. Errors are swallowed, and the spinner is always dismissed before scanMedia
	 * starts the next stage. The first argument is returned unchanged.
	 */
	private class Waiting extends AsyncTask<String, Void, String>
	{
		@Override
		protected void onPreExecute()
		{
			showDialog(DIALOG_UNHIDE_PROGRESS);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String file_url)
		{
			MainMenu.this.dismissDialog(DIALOG_UNHIDE_PROGRESS);
			scanMedia();
			super.onPostExecute(file_url);
		}

		@Override
		protected String doInBackground(String... args)
		{
			try
			{
				Thread.sleep(500);
				Utility.moveImageFile(new DBHandler_old(MainMenu.this));
				Utility.moveVideoFile(new DBHandler_old(MainMenu.this));
			} catch (Exception e)
			{
			}
			return args[0];
		}
	}
	/**
	 * Chained after Waiting through scanMedia. It shows the scanning spinner, waits for the
	 * scanner flag plus 500 ms, then dismisses the spinner, unregisters the scan receiver if one
	 * exists, and opens the gallery loader for images.
	 */
	private class MediaScann_Waiting extends AsyncTask<String, Void, String>
	{
		@Override
		protected void onPreExecute()
		{
			showDialog(DIALOG_MEDIA_SCANNING_PROGRESS);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String file_url)
		{
			MainMenu.this.dismissDialog(DIALOG_MEDIA_SCANNING_PROGRESS);
			if (mReceiver != null)
				unregisterReceiver(mReceiver);

			Intent i = new Intent(getApplicationContext(), NewGalleryLoaderActivity.class);
			i.putExtra("mediaType", "IMAGE");
			startActivity(i);
			super.onPostExecute(file_url);
		}

		@Override
		protected String doInBackground(String... args)
		{
			// wait until the media scanner reports that it has finished
			while (GalleryLoderActivity.CHECK_FOR_MEDIA_SCANNING)
			{
			}
			// After the flag clears, a 500 ms pause gives the finished scan extra time before the
			// gallery loader opens.
			try
			{
				Thread.sleep(500);
			} catch (Exception e)
			{
			}
			return args[0];
		}
	}

	private void startTile()
	{
	}
	/**
	 * Registered in registerTileReciver for register.tile; the first broadcast sets is_both_blank
	 * false, and later ones change nothing.
	 */
	private final BroadcastReceiver tilerec = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			System.out.println("Password recive");
			if (is_both_blank)
			{
				is_both_blank = false;
			}
		}
	};
}
