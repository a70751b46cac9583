/*
 * Shows a lock screen that accepts either a PIN typed on an on-screen keypad or a stroke over a
 * 3x3 pattern grid, and on a matching entry broadcasts "finish_window", starts the home screen and
 * finishes. The intent extra "data", copied into intent_data, decides whether the layout is
 * inflated and when the Load task runs. Load.onPreExecute reads the lock settings through
 * DataHandler and picks the visible layout via setButtonStatus, doInBackground reads the remaining
 * settings, and onPostExecute updates counters. The TextWatcher and MyPatternView.reset both check
 * entries against the guest lock and the saved screen-lock values from LockerShared. Wrong entries
 * feed showPrompt, which can open the front camera and save a photo through SavePhotoTask when
 * break-in alerts are on.
 */
package mig.app.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.analytics.AnalyticsList;
import com.app.analytics.AppAnalytics;
import com.syrofen.megoauth.AuthorisedPreference;
import com.fenririx.Engine.AppConstants;
import com.fenririx.Engine.EngineUtility;
import com.fenririx.Engine.Engine_SharedPreference;
import com.fenririx.Engine.NetHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import mig.Utility.CustomView;
import mig.Utility.Utility;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.app.screenLock.LockerShared;
import mig.breakin.ViewImageGallery;
import mig.passwordwindow.WindowAdController;
import mig.sleeptimer.SleepTimerPrompt;

/**
 * Activity that hosts both input modes; fields are shared with the inner MyPatternView and the
 * AsyncTasks, so views must be looked up in init before any of them touch pin_data, pin_layout or
 * pattern_component_layout.
 */
public class V2_Password_Page_New_ScreenLock extends AppCompatActivity implements AnimationListener,
		SleepTimerPrompt.SleepTimerListener {

	public static final String NOTIFICATION_CODE = "500";
	/**
	 * Static so other screens can see it: doOnCreateWork sets it to true and onDestroy resets it
	 * to false.
	 */
	public static boolean isFromPasswordPage;
	/**
	 * Filled in init_top by Integer.parseInt(intent_data), so a non-numeric "data" extra throws
	 * there.
	 */
	public static int passwrod_stage;

	/**
	 * Application context set first thing in onCreate; DataHandler calls and the home intent in
	 * sendToHome use it, so nothing may run before onCreate assigns it.
	 */
	Context ct;

	private CustomView progressDialog;
	private Display display;
	private Paint paint;
	private Bitmap selected_circle, unselected_circle, bitmap2;
	/**
	 * Touch coordinates start at -100 so they fall outside every vertex hit box until the first
	 * touch, and touchUp puts them back to -100 after a stroke.
	 */
	private float vertexHeight, vertexWidth, touchX = -100, touchY = -100,
			tempX, tempY, moveX, moveY;
	int getpatternh = 0;

	private TableLayout animContainer;
	private LinearLayout appContainer, pin_layout, for_applock_only_container,
			pattern_layout, native_ad_container;
	private WeakReference<LinearLayout> login_pad, auto_lock_area2;
	private FrameLayout pattern_component_layout;
	FrameLayout native_ad;
	private View popupview, menuLayout;

	ImageView locked_app_icon;

	private int[] countContainer, timerContainer, setPattern;
	private float[] vertex_xaxis, vertex_yaxis;
	private boolean[] vertex_boolean;

	/**
	 * wrong_click cycles from 1 to 6 to decide when a wrong-entry dialog is shown;
	 * take_picture_count starts at 3 and DoBgWork replaces it with the stored break-in count plus
	 * 3.
	 */
	private int firstCount, secondCount, thirdCount, tempVertex, temp_seek = 0,
			total_wrong_attempt = 0, wrong_click = 1, check_dd_count = 0,
			seek_value = 0, take_picture_count = 3;

	private ImageView[] imageView;

	private String double_door_data;

	private Animation slideLeft, top, bottom, left, right, bottomRight,
			bottomLeft, topRight, topLeft, fade;

	ArrayList<Bitmap> blastBitmaps;

	private DataHandler dataHandler;

	private Engine_SharedPreference sharedData;

	private boolean call_delay_prompt = false;
	boolean isdialog;

	private Button ImVBack, ImVFinish;
	TextView locked_app_name;
	private TextView dd_text, seek_bar_position;
	private EditText pin_data;
	/**
	 * "no data" acts as the unset marker: setButtonStatus only offers a lock type whose primary
	 * value differs from it.
	 */
	private String from = "abc", primary_pin = "no data",
			primary_pattern = "no data", double_door_secondary_lock, dd_text_1,
			dd_text_2, primary_gv = "no data", secondary_pattern, secondary_pin;

	/**
	 * intent_data starts as "2" and onCreate replaces it with the "data" extra; each later branch
	 * (layout, Load task, onDestroy, onStop) compares against it.
	 */
	private String waitTimerVal = "3:5,5:8,8:10", lock_data = "",
			pin_check_data = "12345", pattern_check_data = "12345",
			intent_data = "2", locked_pacakge = MainMenu.APP_PACKAGE_NAME;
	private static String running_package = "NA", trial;
	private boolean isUpdateAvailable = true;
	private boolean isRemoveAddPurchased = false;
	private boolean shouldShowLargeAdd = false;
	public CustomView option_view;
	int VIBRATION_TIME = 25;

	Button lock_option_btn_un;
	PopupWindow menuoption;

	/**
	 * Ordered 0-based vertex indices (row * 3 + column) of the stroke being drawn; onDraw appends,
	 * getMiddleSelection reads its last element, and reset turns it into lock_data and clears it.
	 */
	private ArrayList<Integer> arrayList = new ArrayList<Integer>();
	private ArrayList<Integer> temparrayList = new ArrayList<Integer>();

	/**
	 * Checks the PIN after every change to pin_data, whether it comes from the keypad, the back
	 * key or the watcher's own setText calls.
	 */
	TextWatcher watcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
			System.out
					.println("V2_Password_Page_New.onClick check it call main ssssss onTextChanged");
			// The empty-string test stops the nested call caused by setText("") below from being
			// judged, and checkLock lets a subclass take the entry first.
			if (!s.toString().equalsIgnoreCase("") && s.toString().length() > 0
					&& !checkLock(pin_data.getText().toString(), false)) {

				String userPass = pin_data.getText().toString();
				String defaultLock = LockerShared
						.getDefaultLockGuest(V2_Password_Page_New_ScreenLock.this);
				boolean isLogin = LockerShared
						.getIsLoginedGuest(V2_Password_Page_New_ScreenLock.this);
				String bankPin = LockerShared
						.getString(V2_Password_Page_New_ScreenLock.this,
								"sl_saved_pin");
				System.out
						.println("V2_Password_Page_New_ScreenLock.onTextChanged check value main get  "
								+ defaultLock
								+ "\t\t"
								+ isLogin);
				// The guest PIN is accepted only when the guest default lock is "pin" and a guest
				// is logged in; the comparison ignores case, and a match marks the guest user as
				// active before leaving.
				if (defaultLock.equalsIgnoreCase("pin")
						&& isLogin == true
						&& userPass
								.toString()
								.equalsIgnoreCase(
										LockerShared
												.getPrimaryPINGuest(V2_Password_Page_New_ScreenLock.this))) {
					LockerShared.setUserGuest(
							V2_Password_Page_New_ScreenLock.this, true);
					// The "finish_window" broadcast goes out before the home screen is started;
					// the getApplicationContext null check guards only the broadcast.
					Intent in1 = new Intent();
					in1.putExtra("form", "lock_service");
					in1.setAction("finish_window");
					if (getApplicationContext() != null)
						getApplicationContext().sendBroadcast(in1);
					System.out
							.println("WindowAdaptor.onLongClick ckeck call 1");
					// Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required
					// for the launch to be allowed.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addCategory(Intent.CATEGORY_HOME);
					getApplicationContext().getApplicationContext()
							.startActivity(intent);
					V2_Password_Page_New_ScreenLock.this.finish();
				} else if (userPass.equals(bankPin)) {
					Intent in1 = new Intent();
					in1.putExtra("form", "lock_service");
					in1.setAction("finish_window");
					if (getApplicationContext() != null)
						getApplicationContext().sendBroadcast(in1);
					System.out
							.println("WindowAdaptor.onLongClick ckeck call 1");
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addCategory(Intent.CATEGORY_HOME);
					getApplicationContext().getApplicationContext()
							.startActivity(intent);
					V2_Password_Page_New_ScreenLock.this.finish();
				} else {
					// a wrong entry is only judged once the longest possible lock length is reached:
					// the guest PIN's (when it is accepted above) or the screen-lock PIN's
					String guestPin = defaultLock.equalsIgnoreCase("pin") && isLogin ? LockerShared
							.getPrimaryPINGuest(V2_Password_Page_New_ScreenLock.this) : "";
					int lockLen = guestPin.length() > bankPin
							.length() ? guestPin.length() : bankPin
							.length();
					System.out
							.println("V2_Password_Page_New_ScreenLock.onTextChanged check length "
									+ lockLen);
					// Example: guest PIN "1234" and screen PIN "123456" give lockLen 6, so a wrong
					// four-digit entry like "1111" is left in place and only judged once six
					// digits are typed.
					if (userPass.length() == lockLen) {
						pin_data.setText("");
						// On each sixth wrong entry in a row wrong_click goes back to 1 without
						// calling showPrompt, so that entry shows no dialog and is not counted in
						// total_wrong_attempt; entries one to five each show the dialog.
						if (wrong_click > 5) {
							wrong_click = 1;
						} else {
							wrong_click++;
							pin_data.setText("");
							showPrompt(
									getResources().getString(
											R.string.pin_incorrect_msg),
									false);
						}
					}
				}
			}
			// Runs on every change so the text size switches between the masked-digit size and the
			// hint size as the field fills or empties.
			setPinDataSize();
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
		}

		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Read only by onStop: while false, stopping the page finishes it and notifies the service.
	 */
	public boolean IS_CORRECT_PASSWORD = false;

	private boolean ADS_STATUS = false,
			ads_init_called = false, is_breakin_enable = false,
			isPinEnable = false, isRandomEnable = false,
			enable_draw_pattern = true, is_back_pressed = false,
			vibration_state = false, is_double_door = false,
			double_door_2_shown = false, isStealthDialog = false,
			isPromtOver = true, CAMERA_IS_ON = false, page_loaded = false;

	/**
	 * total is computed at construction from three counters that are still 0, so it is 0;
	 * waitIndex is also reused as the loop counter in addIconsDynamically and initializeArray.
	 */
	private int HOME_BACKKEY = 0, HOME_PATTERN = 1, HOME_PIN_MODE = 2,
			total = firstCount + secondCount + thirdCount, waitIndex = 0,
			waitArray[] = null, cameraId = 0;

	/**
	 * init_top replaces draw_width with 2% of the display height, e.g. 1920 px gives 38.
	 */
	private float height, width, draw_width = 5;

	/**
	 * cameraConfigured is set once preview and picture sizes are applied; startPreview does
	 * nothing until then.
	 */
	private boolean isEndPoint, cameraConfigured = false;
	private String default_lock = "";

	private SurfaceView preview = null;
	private SurfaceHolder previewHolder = null;
	private Camera camera = null;
	private boolean inPreview = false;

	private Vibrator vibrator;
	private View root, bottomBanner;
	private Boolean homescreenlock;

	private Timer timer1;
	private ImageButton img_gift_box;

	private Button[] btnKeyPad = new Button[10];

	/**
	 * The preview can only be attached once the surface exists and has a size, so all camera
	 * start-up waits for surfaceChanged.
	 */
	SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

		public void surfaceCreated(SurfaceHolder holder) {

		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
			System.out
					.println("V2_Password_Page_New.startFrontCamera in surfaceChanged "
							+ is_breakin_enable);
			// Parameters must be applied before the preview starts, hence initPreview before
			// startPreview.
			initPreview(width, height);
			startPreview();
		}

		public void surfaceDestroyed(SurfaceHolder holder) {

		}
	};

	/**
	 * takePicture stops the preview, so the callback restarts it and sets inPreview again so the
	 * next TakePicture can capture; the JPEG bytes are written off the UI thread by SavePhotoTask.
	 */
	Camera.PictureCallback photoCallback = new Camera.PictureCallback() {

		public void onPictureTaken(byte[] data, Camera camera) {
			try {
				System.out
						.println("V2_Password_Page.onPictureTaken check value call mian 1 dddd");
				new SavePhotoTask().execute(data);
				camera.startPreview();
				inPreview = true;
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Registered only when the page was opened with from "incomming"; any "register.password"
	 * broadcast closes the page.
	 */
	private final BroadcastReceiver password_bradcast = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			System.out.println("Password recive");
			finish();
		}
	};

	/**
	 * Analytics values for the "Password Info" event, reset in onStart and logged in onStop.
	 */
	private Map<String, String> logMap = new HashMap<String, String>();

	String recpwd = "";
	private boolean isGFEnable = false;

	Handler adsHandler = new Handler();

	/**
	 * Posted by promptAdsOncreate; because adsHandler is created on the main thread, these run on
	 * the UI thread even though the post comes from the background thread started in onCreate.
	 */
	Runnable adsOncreate = new Runnable() {
		public void run() {
			promptAdsOnResume();
			check_Incoming_Registration();
			animationWork();
		}
	};

	Handler handler = new Handler();

	@Override
	public void finish() {
		super.finish();
		System.out
				.println("V2_Password_Page_New.finish check finish main finish()");
	}

	/**
	 * Only Wi-Fi and mobile networks count; any other connected network type returns false, as
	 * does no active network.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		boolean wifiStatus = false, mobileStatus = false;
		if (netInfo != null) {
			if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				wifiStatus = netInfo.isConnected() ? true : false;
			} else {
				if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					mobileStatus = netInfo.isConnected() ? true : false;
				}
			}
		}
		return wifiStatus || mobileStatus;
	}

	/**
	 * True when more than three whole minutes have passed since getSavedTimeStamp, e.g. a 240000
	 * ms gap gives 4 minutes and returns true, while 200000 ms gives 3 and returns false.
	 */
	private boolean checkFetchStatus() {
		long currentT = System.currentTimeMillis();
		long diffTime = ((currentT - getSavedTimeStamp()) / (1000 * 60));
		if (diffTime > 3) {
			return true;
		}
		return false;
	}

	/**
	 * Inflates len icons and marks only the first with the selected drawable; the views are not
	 * attached to any parent, and waitIndex is left equal to len afterwards.
	 */
	private void addIconsDynamically(int len) {
		LayoutInflater inflater = getLayoutInflater();
		inflater = LayoutInflater.from(this);
		for (waitIndex = 0; waitIndex < len; waitIndex++) {
			ImageView imageView = (ImageView) inflater.inflate(
					R.layout.rectads_imageview_icons, null);
			if (waitIndex == 0) {
				imageView.setImageResource(R.drawable.rect_circle_s);
			}
		}
	}

	private void refreshImageSelecticon(int pos) {

	}

	/**
	 * Only fade and slideLeft get this activity as listener, so onAnimationEnd is reached only for
	 * those two and acts only on fade.
	 */
	private void animationWork() {
		slideLeft = AnimationUtils.loadAnimation(this, R.anim.slide_left);
		fade = AnimationUtils.loadAnimation(this, R.anim.fade);
		top = AnimationUtils.loadAnimation(this, R.anim.top);
		bottom = AnimationUtils.loadAnimation(this, R.anim.bottom);
		left = AnimationUtils.loadAnimation(this, R.anim.left);
		right = AnimationUtils.loadAnimation(this, R.anim.right);
		bottomRight = AnimationUtils.loadAnimation(this, R.anim.bottomright);
		bottomLeft = AnimationUtils.loadAnimation(this, R.anim.bottomleft);
		topRight = AnimationUtils.loadAnimation(this, R.anim.topright);
		topLeft = AnimationUtils.loadAnimation(this, R.anim.topleft);

		fade.setAnimationListener(this);
		slideLeft.setAnimationListener(this);
	}

	/**
	 * The end of the fade (the centre tile in startBlastAnimation) closes the page with no exit
	 * transition.
	 */
	public void onAnimationEnd(Animation arg0) {
		if (arg0.equals(fade)) {
			try {
				animContainer.setVisibility(View.GONE);
				callLockedApp();
				finish();
				overridePendingTransition(0, 0);
			} catch (Exception e) {
				System.out
						.println("sam>>>>>>exception>>>>>>" + e.getStackTrace());
			}
		}
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Cuts the bitmap into nine tiles in column-major order: index i * 3 + j is column i, row j,
	 * so index 4 is the centre. Example: 300x300 gives 100x100 tiles; with 301 px width the last
	 * pixel column is dropped. Any exception returns null.
	 */
	public ArrayList<Bitmap> getBitmaps(Bitmap bit) {
		ArrayList<Bitmap> arrayList = null;
		try {
			final int w = bit.getWidth();
			final int h = bit.getHeight();
			final int width = w / 3;
			final int height = h / 3;
			arrayList = new ArrayList<Bitmap>();
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					arrayList.add(Bitmap.createBitmap(bit, i * width, j
							* height, width, height));
				}
			}
		} catch (Exception e) {
			arrayList = null;
		}
		return arrayList;
	}

	protected void splitData() {
	}

	/**
	 * Counts one wrong attempt and shows the error dialog. With break-in alerts on, the camera is
	 * opened one attempt before a capture so its preview is running in time. Example with
	 * take_picture_count 3: attempt 2 opens the camera, attempts 3, 6, 9 call TakePicture.
	 */
	public void showPrompt(String msg, final boolean isdouble_door) {
		total_wrong_attempt++;
		if (is_breakin_enable
				&& take_picture_count - total_wrong_attempt == 1) {
			System.out.println("Take Picture Called 13==" + is_breakin_enable
					+ "=" + take_picture_count + "=" + total_wrong_attempt + "="
					+ CAMERA_IS_ON);
			System.out
					.println("V2_Password_Page_New.showPrompt check ssssssssssssssssaaaaaaa yy");
			// CAMERA_IS_ON keeps the camera from being opened twice; later captures reuse the same
			// camera and preview.
			if (!CAMERA_IS_ON) {
				System.out.println("Take Picture Called 14==" + is_breakin_enable
						+ "=" + take_picture_count + "=" + total_wrong_attempt + "="
						+ CAMERA_IS_ON);
				System.out
						.println("V2_Password_Page_New.showPrompt check ssssssssssssssssaaaaaaa yy 2");
				FrontCameraInit();
				System.out
						.println("V2_Password_Page_New.showPrompt check ssssssssssssssssaaaaaaa yy 3");
				startFrontCamera();
				System.out
						.println("V2_Password_Page_New.showPrompt check ssssssssssssssssaaaaaaa yy 4");
				preview.setVisibility(View.VISIBLE);
				CAMERA_IS_ON = true;
			}
		}

		// Runs whether or not break-in is enabled; TakePicture itself checks is_breakin_enable.
		if (total_wrong_attempt % take_picture_count == 0) {
			TakePicture();
		}
		try {
			final CustomView dialog1 = new CustomView(this,
					R.style.ThemeWithCorners, 13, msg,
					false, getResources().getString(R.string.note), null, null,
					true, false, true);
			dialog1.show();
			dialog1.setCancelable(true);
			// Only an "ok" result reacts; on a double-door page with the flag set, the GV fallback
			// dialog follows.
			dialog1.setDialogResult(new CustomView.OnMyDialogResult() {

				public void finish(String result) {
					if (result.contains("ok")) {

						dialog1.dismiss();
						if (is_double_door && isdouble_door)
							showPromptGV(getResources().getString(
									R.string.network_error_msg));
					}
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * Writes one captured JPEG into the directory from getDir2; failures are only logged and the
	 * task always returns null.
	 */
	public class SavePhotoTask extends AsyncTask<byte[], String, String> {

		protected String doInBackground(byte[]... jpeg) {
			System.out
					.println("V2_Password_Page.onPictureTaken check value call mian 1 dddd 2");
			File photo = getDir2();
			// The yyyyMMddHHmmss stamp makes file names sort by capture time; a new formatter is
			// made per call since SimpleDateFormat is not thread-safe.
			String picName = "Picture_"
					+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
					+ "___" + DataHandler.getLocationCity(ct) + ".jpg";
			String filepath = photo.getPath() + File.separator + picName;
			System.out
					.println("SavePhotoTask.doInBackground check value is call main 1 "
							+ filepath);
			// The path is recorded before the write, so it is stored even if writing the file then
			// fails.
			dataHandler.set_image_path(ct, filepath);
			final File photo2 = new File(filepath);
			System.out
					.println("SavePhotoTask.doInBackground check value is call main 2 "
							+ photo2);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(photo2.getPath());
				System.out
						.println("SavePhotoTask.doInBackground check value is call main 4"
								+ fos);
				fos.write(jpeg[0]);
			} catch (IOException e) {
				System.out
						.println("SavePhotoTask.doInBackground check value is call main 3 "
								+ e);
				Log.e("PictureDemo", "Exception in photoCallback", e);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						Log.e("PictureDemo", "Exception in photoCallback", e);
					}
				}
			}
			return (null);
		}
	}

	private boolean isCounterExists(int counter) {
		return false;
	}

	// maps a minute value back to its seek bar position
	public int getAutLockResotore(int prog) {
		int value = 0;
		if (prog < 6) {
			value = prog;
		} else {
			if (prog > 5 && prog < 16) {
				if (prog == 7) {
					value = 6;
				} else if (prog == 9) {
					value = 7;
				} else if (prog == 11) {
					value = 8;
				} else if (prog == 13) {
					value = 9;
				} else if (prog == 15) {
					value = 10;
				}
			} else if (prog > 16 && prog < 31) {
				if (prog == 18) {
					value = 11;
				} else if (prog == 21) {
					value = 12;
				} else if (prog == 24) {
					value = 13;
				} else if (prog == 27) {
					value = 14;
				} else if (prog == 30) {
					value = 15;
				}
			} else if (prog > 30 && prog < 61) {
				if (prog == 35) {
					value = 16;
				} else if (prog == 40) {
					value = 17;
				} else if (prog == 45) {
					value = 18;
				} else if (prog == 50) {
					value = 19;
				} else if (prog == 60) {
					value = 20;
				}
			} else if (prog > 60) {
				if (prog == 60) {
					value = 20;
				} else if (prog == 180) {
					value = 25;
				} else if (prog == 360) {
					value = 30;
				}
			}

		}
		return value;
	}

	// maps a seek bar position to its minute value
	public int getAutLockTime(int prog) {
		int value = 0;
		if (prog < 6) {
			value = prog;
		} else {
			if (prog > 5 && prog < 11) {
				if (prog == 6) {
					value = 7;
				} else if (prog == 7) {
					value = 9;
				} else if (prog == 8) {
					value = 11;
				} else if (prog == 9) {
					value = 13;
				} else if (prog == 10) {
					value = 15;
				}
			} else if (prog > 10 && prog < 16) {
				if (prog == 11) {
					value = 18;
				} else if (prog == 12) {
					value = 21;
				} else if (prog == 13) {
					value = 24;
				} else if (prog == 14) {
					value = 27;
				} else if (prog == 15) {
					value = 30;
				}
			} else if (prog > 15 && prog < 21) {
				if (prog == 16) {
					value = 35;
				} else if (prog == 17) {
					value = 40;
				} else if (prog == 18) {
					value = 45;
				} else if (prog == 19) {
					value = 50;
				} else if (prog == 20) {
					value = 60;
				}
			} else if (prog > 20 && prog < 26) {
				if (prog == 21) {
					value = 60;
				} else if (prog == 22) {
					value = 60;
				} else if (prog == 23) {
					value = 180;
				} else if (prog == 24) {
					value = 180;
				} else if (prog == 25) {
					value = 180;
				}
			} else if (prog > 25 && prog < 31) {
				if (prog == 26) {
					value = 180;
				} else if (prog == 27) {
					value = 180;
				} else if (prog == 28) {
					value = 180;
				} else if (prog == 29) {
					value = 360;
				} else if (prog == 30) {
					value = 360;
				}
			}
		}
		return value;
	}

	/**
	 * Needs break-in alerts on. The break count is raised on every call, but a picture is taken
	 * only while the preview runs; the break-in flag is set either way.
	 */
	public void TakePicture() {

		System.out
				.println("V2_Password_Page.TakePicture check value call main eee"
						+ is_breakin_enable + "\t\t" + inPreview);
		System.out.println("Take Picture Called 21==" + is_breakin_enable + "="
				+ take_picture_count + "=" + total_wrong_attempt + "="
				+ CAMERA_IS_ON);
		if (is_breakin_enable) {
			try {
				int break_count = dataHandler.get_break_count(ct);
				break_count++;
				dataHandler.set_break_count(ct, break_count);
				System.out.println("In Preview ");
				if (inPreview) {
					// silence the shutter sound while the picture is taken
					AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					mgr.setStreamMute(AudioManager.STREAM_SYSTEM, true);
					camera.takePicture(null, null, photoCallback);
					// Cleared because capturing stops the preview; photoCallback sets it back
					// after restarting the preview.
					inPreview = false;
					mgr.setStreamMute(AudioManager.STREAM_SYSTEM, false);
				}
				dataHandler.set_is_Break_in(ct, true);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs on the Load background thread. Example: a stored break-in count of 0 captures on every
	 * 3rd wrong attempt, 2 on every 5th. isPinEnable and enable_draw_pattern come from the same
	 * setting, so masked PIN digits go with an invisible pattern trail.
	 */
	public void DoBgWork() {
		AppConstants.analytics = sharedData.getAnalytics();
		take_picture_count = dataHandler.getBreakInAlertCount(ct);
		take_picture_count = take_picture_count + 3;
		temp_seek = seek_value = dataHandler.getAutoLockTime(this);
		isPinEnable = dataHandler.get_pinpattern_visible(getApplicationContext());
		enable_draw_pattern = dataHandler.get_pinpattern_visible(ct);
		isRandomEnable = dataHandler.get_random_keybord(ct);
		if (sharedData.getAdsTesting()) {
			AppConstants.shouldShowAdsId = true;
		}
	}

	/**
	 * Called from Load.onPostExecute; on a double-door page each opening raises the stored
	 * double-door use count by one.
	 */
	public void setUI() {
		if (dataHandler == null)
			dataHandler = new DataHandler(this);
		try {
			if (is_double_door) {
				int get = dataHandler.get_dd_use_count(this);
				get++;
				dataHandler.set_dd_use_count(this, get);
			}
		} catch (Exception e) {
		}
		if (call_delay_prompt) {
			intent_data.equals("0");
		}
	}

	/**
	 * Must run after setContentView because every view is looked up here. The pattern view is
	 * added 150 ms later so pin_layout has been measured; it gets pin_layout's width and three
	 * quarters of its height, e.g. 1000 px high gives 750.
	 */
	public void init() {
		option_view = new CustomView(this, R.style.Transparent,
				1, "", false);
		pin_layout = (LinearLayout) findViewById(R.id.v2_pwd_pin_layout);
		System.out
				.println("V2_Password_Page_New.init check height width main "
						+ pin_layout.getWidth());
		pattern_layout = (LinearLayout) findViewById(R.id.v2_pwd_pattern_layout);
		login_pad = new WeakReference<LinearLayout>(
				(LinearLayout) findViewById(R.id.v2_login_pad));
		auto_lock_area2 = new WeakReference<LinearLayout>(
				(LinearLayout) findViewById(R.id.v2_login_auto_lock_2));
		pin_data = (EditText) findViewById(R.id.v2_pwd_pin_data);
		pin_data.setHintTextColor(getResources().getColor(R.color.light_grey));
		pin_data.addTextChangedListener(watcher);
		setPinDataSize();
		pattern_component_layout = (FrameLayout) findViewById(R.id.v2_pwd_pattern_area);

		System.out.println("V2_Password_Page_New.init check outer "
				+ pin_layout.getMeasuredHeight());
		// the pattern view is added once the layout has been measured
		handler.postDelayed(new Runnable() {

			public void run() {
				if (is_double_door) {
					getpatternh = pin_layout.getHeight();
				} else {
					getpatternh = pattern_component_layout.getHeight();
				}
				System.out.println("getpatternh bug getpatternh "
						+ getpatternh);
				// Both branches add the same view; the else branch only reads the stored pattern
				// height and writes it back when positive.
				if (getpatternh > 0) {
					pattern_component_layout
							.addView(new MyPatternView(ct, pin_layout
									.getWidth(), pin_layout.getHeight()
									- (pin_layout.getHeight() / 4)));
				} else {
					getpatternh = DataHandler
							.get_PatternH(V2_Password_Page_New_ScreenLock.this);
					if (getpatternh > 0) {
						DataHandler
								.set_PatternH(
										V2_Password_Page_New_ScreenLock.this,
										getpatternh);
					}
					pattern_component_layout
							.addView(new MyPatternView(ct, pin_layout
									.getWidth(), pin_layout.getHeight()
									- (pin_layout.getHeight() / 4)));
				}
			}
		}, 150);
	}

	/**
	 * Needs dataHandler and root to exist, so it runs from Load.onPreExecute after doOnCreateWork;
	 * the vibrator is fetched only when vibration is enabled, and onDraw relies on that pairing.
	 */
	public void init_top() {
		is_breakin_enable = dataHandler.getBreakInAlert(ct);
		sharedData = new Engine_SharedPreference(this);
		dd_text = (TextView) root.findViewById(R.id.v2_pwd_dd_text);
		dd_text.setVisibility(View.INVISIBLE);
		passwrod_stage = Integer.parseInt(intent_data);
		Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		vibration_state = dataHandler.getVibrator(this);
		if (vibration_state) {
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}
		draw_width = defaultDisplay.getHeight() * 2 / 100;
	}

	/**
	 * Masked mode with at least one digit uses the integer resource in sp; otherwise the
	 * mm_app_text dimension in px is used. Returns early when called before init has found
	 * pin_data.
	 */
	private void setPinDataSize() {
		System.out
				.println("V2_Password_Page_New.onClick check it call main ssssss ffff");
		if (pin_data == null) {
			return;
		}
		if (isPinEnable && pin_data.getText().toString().length() > 0) {
			pin_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources()
					.getInteger(R.integer.pswd_encrpted_size));
		} else {
			pin_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.mm_app_text));
		}
	}

	/**
	 * Sets the preview surface up hidden and hooks surfaceCallback, which does the actual preview
	 * start once the surface is sized.
	 */
	public void FrontCameraInit() {
		preview = (SurfaceView) findViewById(R.id.preview);
		preview.setVisibility(View.INVISIBLE);
		previewHolder = preview.getHolder();
		System.out
				.println("V2_Password_Page_New.startFrontCamera in surfaceChanged "
						+ is_breakin_enable);
		previewHolder.addCallback(surfaceCallback);
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Stops the preview before releasing, then nulls the camera so later calls and TakePicture see
	 * no camera; exceptions are ignored.
	 */
	public void callonPause() {
		try {
			if (inPreview && camera != null) {
				camera.stopPreview();
			}
			if (camera != null) {
				camera.release();
				camera = null;
				inPreview = false;
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Opens the front camera and tries to start preview; before surfaceChanged has configured it
	 * startPreview does nothing, so the preview usually starts from the callback instead.
	 */
	public void startFrontCamera() {
		try {
			System.out
					.println("V2_Password_Page_New.startFrontCamera in startFrontCamera "
							+ is_breakin_enable);
			if (is_breakin_enable) {
				System.out
						.println("V2_Password_Page_New.startFrontCamera in startFrontCamera "
								+ is_breakin_enable);
				open_camera2();
				System.out
						.println("V2_Password_Page_New.startFrontCamera in startFrontCamera "
								+ is_breakin_enable);
				startPreview();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Also stores the chosen id in cameraId; with no front camera the id is -1, Camera.open
	 * throws, the error is swallowed and camera stays null.
	 */
	public void open_camera2() {
		try {
			System.out.println("OPENING CAMERA NOW ");
			camera = Camera.open(cameraId = findFrontFacingCamera());
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the first camera index that faces front, or -1 when none does.
	 */
	private int findFrontFacingCamera() {
		int cameraId = -1;
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}

	/**
	 * Keeps the largest-area supported preview size that fits within width x height, or null if
	 * none fits. Example: for 720x1280 with sizes 640x480 and 1280x720, only 640x480 fits and is
	 * chosen.
	 */
	private Size getBestPreviewSize(int width, int height,
                                    Camera.Parameters parameters) {
		Size result = null;
		for (Size size : parameters.getSupportedPreviewSizes()) {
			if (size.width <= width && size.height <= height) {
				if (result == null) {
					result = size;
				} else if (result != null) {
					int resultArea = result.width * result.height;
					int newArea = size.width * size.height;
					if (newArea > resultArea) {
						result = size;
					}
				}
			}
		}
		return (result);
	}

	/**
	 * Keeps the supported picture size with the largest area, the first one winning ties; e.g.
	 * from 640x480 and 1920x1080 it returns 1920x1080. An empty list gives null.
	 */
	private Size getSmallestPictureSize(Camera.Parameters parameters) {
		Size result = null;
		for (Size size : parameters.getSupportedPictureSizes()) {
			if (result == null) {
				result = size;
			} else {
				int resultArea = result.width * result.height;
				int newArea = size.width * size.height;
				if (newArea > resultArea) {
					System.out
							.println("PassWordPage.getSmallestPictureSize check value main ddd\t\t"
									+ newArea + "\t\t" + resultArea);
					result = size;
				}
			}
		}
		System.out
				.println("PassWordPage.getSmallestPictureSize check value main ddd\t\t"
						+ result);
		return (result);
	}

	/**
	 * The preview display is set on every surface change, but parameters are applied only once; if
	 * either size is null the camera stays unconfigured and startPreview never starts it.
	 */
	private void initPreview(int width, int height) {
		if (camera != null && previewHolder.getSurface() != null) {
			try {
				camera.setPreviewDisplay(previewHolder);
			} catch (Throwable t) {
				Toast.makeText(V2_Password_Page_New_ScreenLock.this,
						t.getMessage(), Toast.LENGTH_LONG).show();
			}

			if (!cameraConfigured) {
				Camera.Parameters parameters = camera.getParameters();
				Size size = getBestPreviewSize(width, height, parameters);
				Size sizepic = getSmallestPictureSize(parameters);
				System.out
						.println("Take Picture Called 19 yyy1 ==" + size + "="
								+ sizepic);
				if (size != null && sizepic != null) {
					parameters.setPreviewSize(size.width, size.height);
					parameters.setPictureSize(sizepic.width, sizepic.height);
					parameters.setPictureFormat(ImageFormat.JPEG);
					camera.setParameters(parameters);

					System.out.println("Take Picture Called 19 yyy1444 =="
							+ size + "=" + sizepic);
					cameraConfigured = true;
				}
			}
		}
	}

	/**
	 * Does nothing until initPreview has configured a camera, so calls made before the surface
	 * exists are harmless.
	 */
	private void startPreview() {
		System.out.println("Take Picture Called 19 yyy=="
				+ cameraConfigured + "=" + camera);
		if (cameraConfigured && camera != null) {
			System.out
					.println("Take Picture Called 20==" + is_breakin_enable + "="
							+ take_picture_count + "=" + total_wrong_attempt
							+ "=" + CAMERA_IS_ON);
			camera.startPreview();
			inPreview = true;
		}
	}

	/**
	 * The directory is taken as-is from ViewImageGallery.imagepath2 and is not created here.
	 */
	private File getDir2() {
		return new File(ViewImageGallery.imagepath2);
	}

	/**
	 * Draws and hit-tests the 3x3 pattern grid, writing its state into outer-class fields, so only
	 * one instance works at a time. The constructor lays the grid out from the display size; w is
	 * ignored and h is only logged.
	 */
	public class MyPatternView extends View {
		public MyPatternView(Context context, int w, int h) {
			super(context);

			display = V2_Password_Page_New_ScreenLock.this.getWindowManager()
					.getDefaultDisplay();
			selected_circle = BitmapFactory.decodeResource(getResources(),
					R.drawable.pattern_icon_lock);
			unselected_circle = BitmapFactory.decodeResource(getResources(),
					R.drawable.pattern_icon_lock);

			System.out
					.println("Hello >>>>>>mapattern>>>>width>>>>>>>" + h);
			int screenWidth = DataHandler
					.getWidth(V2_Password_Page_New_ScreenLock.this);
			if (screenWidth <= 0)
				screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			// Example: 1080 px wide with a 40 px margin gives 1000; a 1920 px height keeps 60% by
			// integer steps, 1920 - (19 * 40) = 1160.
			screenWidth = screenWidth
					- ((int) context.getResources().getDimension(
							R.dimen.pattern_margin) * 2);
			screenHeight = screenHeight - ((screenHeight / 100) * 40);
			System.out.println("Hello >>>>>>mapattern>>>>width>>>>>>>"
					+ screenHeight + "\t\t" + screenWidth);

			// Half the bitmap size; vertex coordinates are the bitmap's top-left corner, so a
			// vertex centre is at x + vertexWidth, y + vertexHeight.
			vertexWidth = unselected_circle.getWidth() / 2;
			vertexHeight = unselected_circle.getHeight() / 2;
			float diff = vertexWidth / 2;

			// 3x3 grid of vertex positions
			vertex_xaxis = new float[9];
			// Columns sit at a quarter, half and three quarters of the width, outer ones pushed
			// out by diff. Example: width 1000 and a 120 px bitmap give x = 160, 440 and 720.
			vertex_xaxis[0] = (screenWidth / 4 - vertexWidth) - diff;
			vertex_xaxis[1] = (screenWidth / 2 - vertexWidth);
			vertex_xaxis[2] = (screenWidth * 3 / 4 - vertexWidth) + diff;
			vertex_xaxis[3] = (screenWidth / 4 - vertexWidth) - diff;
			vertex_xaxis[4] = (screenWidth / 2 - vertexWidth);
			vertex_xaxis[5] = (screenWidth * 3 / 4 - vertexWidth) + diff;
			vertex_xaxis[6] = (screenWidth / 4 - vertexWidth) - diff;
			vertex_xaxis[7] = (screenWidth / 2 - vertexWidth);
			vertex_xaxis[8] = (screenWidth * 3 / 4 - vertexWidth) + diff;

			vertex_yaxis = new float[9];
			vertex_yaxis[0] = (screenHeight / 4 - vertexHeight) - diff;
			vertex_yaxis[1] = (screenHeight / 4 - vertexHeight) - diff;
			vertex_yaxis[2] = (screenHeight / 4 - vertexHeight) - diff;
			vertex_yaxis[3] = (screenHeight / 2 - vertexHeight);
			vertex_yaxis[4] = (screenHeight / 2 - vertexHeight);
			vertex_yaxis[5] = (screenHeight / 2 - vertexHeight);
			vertex_yaxis[6] = (screenHeight * 3 / 4 - vertexHeight) + diff;
			vertex_yaxis[7] = (screenHeight * 3 / 4 - vertexHeight) + diff;
			vertex_yaxis[8] = (screenHeight * 3 / 4 - vertexHeight) + diff;

			// A 1 marks a vertex reached while a stroke is already under way; reset clears it.
			setPattern = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			vertex_boolean = new boolean[vertex_xaxis.length];

			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setColor(context.getResources().getColor(R.color.draw_blue_p));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(20);
		}

		boolean isReset;

		/**
		 * Does hit testing and state changes as well as drawing, and runs on each invalidate from
		 * onTouchEvent. Before the first vertex is hit (isEndPoint false) it only looks for a
		 * start vertex; after that it extends the stroke.
		 */
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			int index = 0;

			for (index = 0; index < vertex_xaxis.length; index++) {
				canvas.drawBitmap(unselected_circle, vertex_xaxis[index],
						vertex_yaxis[index], paint);
			}

			if (!isEndPoint) {
				for (int i = 0; i < 9; i++) {
					// The hit box is the full bitmap rectangle, from the vertex corner to corner
					// plus twice the half size.
					if (touchX >= vertex_xaxis[i]
							&& touchX <= (vertex_xaxis[i] + (vertexWidth * 2))
							&& touchY >= vertex_yaxis[i]
							&& touchY <= (vertex_yaxis[i] + (vertexHeight * 2))) {

						tempVertex = i;

						vertex_boolean[i] = true;
						isEndPoint = true;
						tempX = vertex_xaxis[i] + vertexWidth;
						tempY = vertex_yaxis[i] + vertexHeight;

						if (!arrayList.contains(i)) {
							arrayList.add(i);
							if (vibration_state)
								vibrator.vibrate(VIBRATION_TIME);
						}
					}

					// Selected circles and lines are drawn only when enable_draw_pattern is false.
					if (vertex_boolean[i] && !enable_draw_pattern) {
						canvas.drawBitmap(selected_circle, vertex_xaxis[i],
								vertex_yaxis[i], paint);
					}
				}
			} else {
				boolean firstlast = true;

				for (int i = 0; i < 9; i++) {

					if (touchX >= vertex_xaxis[i]
							&& touchX <= (vertex_xaxis[i] + (vertexWidth * 2))
							&& touchY >= vertex_yaxis[i]
							&& touchY <= (vertex_yaxis[i] + (vertexHeight * 2))) {

						// Jumping across a vertex also selects the one between. Example with x =
						// 160, 440, 720: going from 0 to 2 gives a midpoint of 440 at row 0, which
						// equals vertex 1 exactly because the outer columns are offset
						// symmetrically.
						if ((setPattern[i] == 0) && (!vertex_boolean[i])) {
							float mLeft = (vertex_xaxis[tempVertex] + vertex_xaxis[i]) / 2;
							float mTop = (vertex_yaxis[tempVertex] + vertex_yaxis[i]) / 2;

							// a vertex lying between the last and the new one is selected too
							for (int k = 0; k < 9; k++) {
								if ((mLeft == vertex_xaxis[k])
										&& (mTop == vertex_yaxis[k])) {

									if (!arrayList.contains(k)) {
										arrayList.add(k);
									}
									vertex_boolean[k] = true;
									setPattern[k] = 1;

									break;
								}
							}
							setPattern[i] = 1;
							vertex_boolean[i] = true;

							tempX = vertex_xaxis[i] + vertexWidth;
							tempY = vertex_yaxis[i] + vertexHeight;
							tempVertex = i;

						}

						// The == test holds because getMiddleSelection returns the same "nodata"
						// literal when nothing lies between; otherwise the middle vertex is added
						// before the new one.
						if (!arrayList.contains(i)) {

							if (getMiddleSelection(i) == "nodata") {
								arrayList.add(i);
								if (vibration_state){
									vibrator.vibrate(VIBRATION_TIME);
								}
							} else {
								vertex_boolean[Integer
										.parseInt(getMiddleSelection(i))] = true;
								arrayList
										.add(Integer
												.parseInt(getMiddleSelection(i)));
								arrayList.add(i);
								if (vibration_state){
									vibrator.vibrate(VIBRATION_TIME);
								}
							}
						}
					} else {

						// Outside every box the loose line from the last vertex to the finger is
						// drawn only once per frame, guarded by firstlast.
						moveX = touchX;
						moveY = touchY;
						if (firstlast) {
							if (!enable_draw_pattern) {
								canvas.drawLine(tempX, tempY, moveX, moveY,
										paint);
							}
							firstlast = false;
						}
					}

					if (vertex_boolean[i] && !enable_draw_pattern) {
						canvas.drawBitmap(selected_circle, vertex_xaxis[i],
								vertex_yaxis[i], paint);
					}
				}
			}

			// Connecting lines go through vertex centres in stroke order.
			int len = arrayList.size();

			// only for connecting lines
			if (!enable_draw_pattern) {
				if (len > 1) {
					for (index = 0; index < len - 1; index++) {
						float tempX1 = vertex_xaxis[arrayList.get(index)]
								+ vertexWidth;
						float tempY1 = vertex_yaxis[arrayList.get(index)]
								+ vertexHeight;
						float tempX2 = vertex_xaxis[arrayList.get(index + 1)]
								+ vertexWidth;
						float tempY2 = vertex_yaxis[arrayList.get(index + 1)]
								+ vertexHeight;
						canvas.drawLine(tempX1, tempY1, tempX2, tempY2, paint);
					}
				}
			}
		}

		private void touchStart(float x, float y) {
			touchX = x;
			touchY = y;
		}

		private void touchMove(float x, float y) {
			touchX = x;
			touchY = y;
		}

		/**
		 * A stroke is judged only if it hit at least one vertex; a stroke that touched none leaves
		 * the last coordinates until the next touch.
		 */
		private void touchUp() {
			if (isEndPoint) {
				touchX = -100;
				touchY = -100;
				reset();
				invalidate();
			}
		}

		/**
		 * Returns true so the view keeps receiving MOVE and UP for the whole gesture; CANCEL is
		 * judged like UP.
		 */
		public boolean onTouchEvent(MotionEvent event) {

			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStart(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touchMove(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				touchUp();
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				touchUp();
				invalidate();
				break;
			}
			return true;
		}

		/**
		 * Turns the stroke into 1-based digits, e.g. vertices 0, 1, 2, 5 become "1236", then
		 * checks it in order: the checkLock hook, the guest pattern (ignoring case, when the guest
		 * default lock is "pattern" and a guest is logged in), and the saved screen-lock pattern.
		 * Even a single-vertex tap counts as a wrong attempt.
		 */
		private void reset() {
			lock_data = "";
			for (int p = 0; p < arrayList.size(); p++) {
				temparrayList.add(arrayList.get(p) + 1);
				lock_data = lock_data + (arrayList.get(p) + 1);
			}
			temparrayList.clear();

			String defaultLock = LockerShared
					.getDefaultLockGuest(V2_Password_Page_New_ScreenLock.this);
			boolean isLogin = LockerShared
					.getIsLoginedGuest(V2_Password_Page_New_ScreenLock.this);
			String bankPattern = LockerShared
					.getString(V2_Password_Page_New_ScreenLock.this,
							"sl_saved_pattern");
			if (checkLock(lock_data, true)) {
			} else if (defaultLock.equalsIgnoreCase("pattern") && isLogin
					&& lock_data.toString().equalsIgnoreCase(
							LockerShared
									.getPrimaryPatternGuest(V2_Password_Page_New_ScreenLock.this))) {
				LockerShared.setUserGuest(
						V2_Password_Page_New_ScreenLock.this, true);
				Intent in1 = new Intent();
				in1.putExtra("form", "lock_service");
				in1.setAction("finish_window");
				if (getApplicationContext() != null)
					getApplicationContext().sendBroadcast(in1);
				System.out
						.println("WindowAdaptor.onLongClick ckeck call 1");
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_HOME);
				getApplicationContext().getApplicationContext().startActivity(
						intent);
				V2_Password_Page_New_ScreenLock.this.finish();
			} else {
				if (lock_data.equals(bankPattern)) {
					Intent in1 = new Intent();
					in1.putExtra("form", "lock_service");
					in1.setAction("finish_window");
					if (getApplicationContext() != null)
						getApplicationContext().sendBroadcast(in1);
					System.out
							.println("WindowAdaptor.onLongClick ckeck call 1");
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addCategory(Intent.CATEGORY_HOME);
					getApplicationContext().getApplicationContext()
							.startActivity(intent);
					V2_Password_Page_New_ScreenLock.this.finish();
				} else {
					if (wrong_click > 5) {
						wrong_click = 1;
					} else {
						wrong_click++;
						showPrompt(
								getResources().getString(
										R.string.pattern_incorrect_msg), false);
					}
				}
			}
			// Clears every piece of stroke state so the next touch starts a fresh pattern.
			tempX = -100;
			tempY = -100;
			moveX = -100;
			moveY = -100;
			arrayList.clear();
			setPattern = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			isEndPoint = false;
			for (int p = 0; p < vertex_boolean.length; p++) {
				vertex_boolean[p] = false;
			}
		}
	}

	public void startMainMenu() {
	}

	/**
	 * Lets a subclass check an entry against its own lock before the screen-lock checks below;
	 * true means the entry was dealt with.
	 */
	protected boolean checkLock(String entered, boolean isPattern) {
		// The base returns false, so every entry goes on to the guest and screen-lock checks.
		return false;
	}

	/**
	 * Always reports that no update was found, closes the options popup if it is open, and logs
	 * the tap.
	 */
	public void onClickUpdateApp(View v) {
		Toast.makeText(V2_Password_Page_New_ScreenLock.this,
				"No Update Found", Toast.LENGTH_LONG).show();
		if (menuoption != null)
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Password Info",
				"Option Tray", "Update");
	}

	public void onClickRemoveAd(View v) {
		if (menuoption != null)
			menuoption.dismiss();
		AppAnalytics.sendSingleLogEvent(this, "Password Info",
				"Option Tray", "Shop");
	}

	public void hideKeyBoard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	private void startVoiceRecognitionActivity() {
	}

	/**
	 * Stores "on" or "off" in its own preference file; commit writes synchronously.
	 */
	public void setpatternEnabele(boolean st) {
		SharedPreferences prefs = getSharedPreferences("pattern_enable",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (st) {
			editor.putString("pattern_enable", "on");
		} else
			editor.putString("pattern_enable", "off");
		editor.commit();
	}

	/**
	 * Returns the index between the stroke's last vertex and position as a string when the stroke
	 * jumps over an unused vertex, e.g. last 2 and position 0 give "1" if 1 is unused; otherwise
	 * "nodata". The list must not be empty, which onDraw ensures by calling it only after a first
	 * vertex.
	 */
	public String getMiddleSelection(int position) {
		String middleSelection = "nodata";
		ArrayList<Integer> list = arrayList;
		int tempPosition = position;
		switch (tempPosition) {
		case 0:
			if (list.get(list.size() - 1) == 2) {
				if (!list.contains(1)) {
					middleSelection = "1";
				}
			} else if (list.get(list.size() - 1) == 6) {
				if (!list.contains(3)) {
					middleSelection = "3";
				}
			} else if (list.get(list.size() - 1) == 8) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			}
			break;
		case 3:
			if (list.get(list.size() - 1) == 5) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			}
			break;
		case 6:
			if (list.get(list.size() - 1) == 0) {
				if (!list.contains(3)) {
					middleSelection = "3";
				}
			} else if (list.get(list.size() - 1) == 2) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			} else if (list.get(list.size() - 1) == 8) {
				if (!list.contains(7)) {
					middleSelection = "7";
				}
			}
			break;
		case 1:
			if (list.get(list.size() - 1) == 7) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			}
			break;
		case 7:
			if (list.get(list.size() - 1) == 1) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			}
			break;
		case 2:
			if (list.get(list.size() - 1) == 0) {
				if (!list.contains(1)) {
					middleSelection = "1";
				}
			} else if (list.get(list.size() - 1) == 6) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			} else if (list.get(list.size() - 1) == 8) {
				if (!list.contains(5)) {
					middleSelection = "5";
				}
			}
			break;
		case 5:
			if (list.get(list.size() - 1) == 3) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			}
			break;
		case 8:
			if (list.get(list.size() - 1) == 0) {
				if (!list.contains(4)) {
					middleSelection = "4";
				}
			} else if (list.get(list.size() - 1) == 2) {
				if (!list.contains(5)) {
					middleSelection = "5";
				}
			} else if (list.get(list.size() - 1) == 6) {
				if (!list.contains(7)) {
					middleSelection = "7";
				}
			}
			break;
		}
		return middleSelection;
	}

	/**
	 * With from "incomming" every key is passed on unhandled. Back sends the user home and
	 * finishes once, is_back_pressed blocking repeats, and returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out
				.println("V2_Password_Page.onKeyDown check value call main  2   "
						+ keyCode);
		if (from == null) {

		} else if (from.equals("incomming")) {
			return false;
		}
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			System.out
					.println("V2_Password_Page.onKeyDown check value call main  1");
			if (!is_back_pressed) {
				is_back_pressed = true;
				sendToHome(HOME_BACKKEY);
				V2_Password_Page_New_ScreenLock.this.finish();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * On a double-door page the stored code chooses the first layout: "14" and "15" show the PIN
	 * pad, "24" and "25" the pattern, and the four three-character codes the GV layout. Otherwise
	 * the default lock type is used if its value is set, then PIN if set, then pattern.
	 */
	public void setButtonStatus() {
		System.out.println("is dd " + is_double_door);
		if (is_double_door) {
			double_door_data = dataHandler.getDoubleDoor(this);
			secondary_pattern = dataHandler.getPrimaryPattern(this);
		}

		if (is_double_door) {
			logMap.put("Login Type", "Double Door");
			dd_text.setVisibility(View.VISIBLE);
			dd_text.setText(dd_text_1);
			if (double_door_data.equals("14")) {
				double_door_secondary_lock = "pin";
				setPinLayout(false, "a2");
			}
			if (double_door_data.equals("15")) {
				double_door_secondary_lock = "pattern";
				setPinLayout(false, "a3");
			}
			if (double_door_data.equals("24")) {
				double_door_secondary_lock = "pin";
				setPatternLayout(false, "b3");
			}
			if (double_door_data.equals("25")) {
				double_door_secondary_lock = "pattern";
				setPatternLayout(false, "b4");
			}
			if (double_door_data.equals("341")) {
				double_door_secondary_lock = "pin";
				setGVLayout(false);
			}
			if (double_door_data.equals("342")) {
				double_door_secondary_lock = "pin";
				setGVLayout(false);
			}
			if (double_door_data.equals("351")) {
				double_door_secondary_lock = "pattern";
				setGVLayout(false);
			}
			if (double_door_data.equals("352")) {
				double_door_secondary_lock = "pattern";
				setGVLayout(false);
			}
		} else {
			if (!primary_pin.equals("no data")
					&& dataHandler.getDefaultLock(ct)
							.equalsIgnoreCase("pin")) {
				setPinLayout(false, "a4");
			} else if (!primary_pattern.equals("no data")
					&& dataHandler.getDefaultLock(ct)
							.equalsIgnoreCase("pattern")) {
				setPatternLayout(false, "b5");
			} else if (!primary_gv.equals("no data")
					&& dataHandler.getDefaultLock(ct)
							.equalsIgnoreCase("gv")) {
				setGVLayout(false);
			} else if (!primary_pin.equals("no data")) {
				setPinLayout(false, "a5");
			} else {
				setPatternLayout(false, "b6");
			}
		}
	}

	/**
	 * pin_check_data takes the secondary PIN only on a double-door page with secondary true.
	 * isPinEnable and isRandomEnable stay true once true and are otherwise re-read, and
	 * getKeyPadButton re-attaches listeners and reshuffles on each call.
	 */
	public void setPinLayout(boolean secondary, String st) {
		System.out
				.println("V2_Password_Page_New.setPinLayout check where pin call main "
						+ st);
		if (!is_double_door)
			logMap.put("Login Type", "Pin");
		if (is_double_door && secondary) {
			pin_check_data = secondary_pin;
		} else {
			pin_check_data = primary_pin;
		}
		System.out.println("calling pin");
		pin_data.setText("");
		setPinDataSize();

		isPinEnable = isPinEnable ? true : dataHandler
				.get_pinpattern_visible(getApplicationContext());
		isRandomEnable = isRandomEnable ? true : dataHandler
				.get_random_keybord(ct);
		getKeyPadButton();
		pin_layout.setVisibility(View.VISIBLE);
		pattern_layout.setVisibility(View.GONE);
	}

	/**
	 * Same selection of the primary or secondary pattern as setPinLayout, then swaps the visible
	 * layout.
	 */
	public void setPatternLayout(boolean secondary, String st) {
		System.out
				.println("V2_Password_Page_New.setPatternLayout check it call by pattern "
						+ secondary + "\t\t" + st);
		if (!is_double_door)
			logMap.put("Login Type", "Pattern");
		if (is_double_door && secondary) {
			pattern_check_data = secondary_pattern;
		} else {
			pattern_check_data = primary_pattern;
		}

		pin_layout.setVisibility(View.GONE);
		pattern_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides both input layouts and shows the lock option button, hiding it again for a secondary
	 * double-door step.
	 */
	public void setGVLayout(boolean secondary) {
		pin_layout.setVisibility(View.GONE);
		pattern_layout.setVisibility(View.GONE);
		lock_option_btn_un.setVisibility(View.VISIBLE);
		if (is_double_door && secondary) {
			lock_option_btn_un.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared so the next onResume runs promptAdsOnResume again.
		ADS_STATUS = false;
	}

	/**
	 * Fallback for the three-character double-door codes: "341" and "351" switch to the PIN pad,
	 * "342" and "352" to the pattern; any other code changes nothing.
	 */
	public void setForceDoubleDoor() {

		if (double_door_data.equals("341")) {
			double_door_secondary_lock = "pin";
			setPinLayout(false, "a5");
		}
		if (double_door_data.equals("342")) {
			double_door_secondary_lock = "pin";
			setPatternLayout(false, "b7");
		}
		if (double_door_data.equals("351")) {
			double_door_secondary_lock = "pattern";
			setPinLayout(false, "a6");
		}
		if (double_door_data.equals("352")) {
			double_door_secondary_lock = "pattern";
			setPatternLayout(false, "b8");
		}
	}

	/**
	 * "Ok" switches to the fallback layout through setForceDoubleDoor; "Try Again" only closes the
	 * dialog.
	 */
	public void showPromptGV(String msg) {

		AlertDialog alertDialog = new AlertDialog.Builder(
				V2_Password_Page_New_ScreenLock.this).create();
		alertDialog.setTitle("Note:");
		alertDialog.setMessage(msg);
		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setForceDoubleDoor();
			}
		});
		alertDialog.setButton2("Try Again",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.show();
	}

	public static boolean isOnline1(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		boolean wifiStatus = false, mobileStatus = false;
		if (netInfo != null) {
			if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				wifiStatus = netInfo.isConnected() ? true : false;
			} else {
				if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					mobileStatus = netInfo.isConnected() ? true : false;
				}
			}
		}
		return wifiStatus || mobileStatus;
	}

	/**
	 * Unlike the static versions, any network type counts, and a connection still being set up
	 * counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * The locale is applied on every resume. For intent_data "0" the Load task starts here, not in
	 * doOnCreateWork, and page_loaded keeps it to a single run.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Last Week OnRes");
		MainMenu.changeLanguage(DataHandler.get_locale(this), this, false);
		if (!page_loaded) {
			if (intent_data.equals("0")) {
				if (!isStealthDialog) {
					if (Build.VERSION.SDK_INT >= 11) {
						new Load().executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
					} else
						new Load().execute(new String[0]);
					page_loaded = true;
				}
			}
		}
		System.out.println("Last Week OnRes" + isStealthDialog + "==="
				+ ADS_STATUS);
		if (!isStealthDialog) {
			System.out.println("ADS_STATUS " + ADS_STATUS);
			if (ADS_STATUS == false)
				promptAdsOnResume();
		} else {
			for_applock_only_container.setVisibility(View.GONE);
		}
		// Posted so performStealhTask runs after the current resume work has finished.
		Handler h = new Handler();
		h.post(new Runnable() {

			public void run() {
				performStealhTask();

			}

		});
	}

	private void promptAdsOncreate() {
		adsHandler.post(adsOncreate);
	}

	private void promptAdsOnResume() {
	}

	/**
	 * Native ad types are set up only when online; any other type shows the bottom banner.
	 * ADS_STATUS then keeps onResume from repeating this.
	 */
	public void doAdsOnResumeWork() {
		System.out.println("====inside doAdsOnResumeWork");
		if (DataHandler.getAdType(getApplicationContext()).contains("native")) {
			if (EngineUtility.isOnline(getApplicationContext())) {
				try {
					initNativeAd();
				} catch (Exception e) {
				}
			}
		} else {
			if (bottomBanner == null)
				bottomBanner = findViewById(R.id.bottomBanner);
			bottomBanner.setVisibility(View.VISIBLE);
		}
		ADS_STATUS = true;
	}

	private void initNativeAd() {

		try {
			findViewById(R.id.bottomBanner).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * The camera and timer are released except when intent_data is "4" and the app is marked
	 * running; analytics are sent at most about every five hours, and finish is called again for
	 * any intent_data other than "1".
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (progressDialog != null)
			progressDialog.dismiss();

		if (option_view != null)
			option_view.dismiss();

		if (intent_data.equals("0")) {
			doMasterDetailsWork();
			System.out
					.println("Alex Picking  Yppppp New Cache AddManager.CHACHE_CHECK_COUNT ");
		}

		isFromPasswordPage = false;
		if (!isStealthDialog) {
			if (intent_data.equals("4")
					&& (dataHandler.get_App_Running_State(this))) {
			} else {
				try {
					if (camera != null) {
						camera.release();
						camera = null;
					}
					if (timer1 != null)
						timer1.cancel();
					callonPause();
				} catch (Exception e) {
				}
			}
		}

		sendAnalyticsData();
		ondest();
		if (!intent_data.equals("1"))
			finish();

		WindowAdController.getAdType(getApplicationContext());
	}

	/**
	 * Each start opens an analytics session and resets the two click flags to "FALSE".
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AppAnalytics.startSession(this);

		logMap.put("Sleep Timer Click", "FALSE");
		logMap.put("Mewards Click", "FALSE");
	}

	/**
	 * Logs logMap and closes the session; while no correct password is recorded, the page finishes
	 * unless intent_data is "1" and sends "app_binder" broadcasts with indexes 10 and 11.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		AppAnalytics.logEvent(this, "Password Info", logMap);

		AppAnalytics.stopSession(this);
		if (!IS_CORRECT_PASSWORD) {
			if (!intent_data.equals("1"))
				finish();
			sendBroadcastToService(10, this);
			sendBroadcastToService(11, this);
			System.out.println("in to ap onstop.");

		}
	}

	/**
	 * Compares whole hours since the epoch. Example: last update at 10:59 and now 16:00 gives 16 -
	 * 10 = 6 > 5, so data is sent after only 5 h 1 min. A stored -1 means never set: the time is
	 * saved and nothing is sent.
	 */
	private void sendAnalyticsData() {
		long updateTime = AnalyticsList.getAnalyticsUpdateTime(this);

		if (updateTime != -1) {
			boolean sentAnalyticsData = (Math.abs(System.currentTimeMillis()
					/ 3600000 - updateTime / 3600000) > 5) ? true : false;
			if (sentAnalyticsData) {
				AppAnalytics.onDestroyApp(this);
				AnalyticsList.setAnalyticsUpdateTime(this,
						System.currentTimeMillis());
			}
		} else {
			AnalyticsList.setAnalyticsUpdateTime(this,
					System.currentTimeMillis());
		}
	}

	private void callLockedApp() {
		try {
			if (locked_pacakge.contains("gallery")) {

			} else {
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Clears the weak view references; a null reference throws and is ignored.
	 */
	private void ondest() {
		try {
			login_pad.clear();
			auto_lock_area2.clear();
		} catch (Exception e) {
		}
	}

	private void stealthActive(Context cntx) {
	}

	private void stealthDeactive(Context cntx) {
	}

	/**
	 * Starts the stealth service for true and stops it for false.
	 */
	public void sendBradcast(boolean flag) {
		if (flag) {
			AppServiceHandler.startStealthService(this);
		} else {
			AppServiceHandler.stopStealthService(this);
		}
	}

	/**
	 * Sends "mig.engine.broadcast" with data "0" through the given context.
	 */
	private void fireBcst(Context cntx) {
		Intent intent = new Intent();
		intent.setAction("mig.engine.broadcast");
		intent.putExtra("data", "0");
		cntx.sendBroadcast(intent);
		System.out.println("Push fired stage 1 ");
	}

	/**
	 * Fills waitArray so group j repeats timerContainer[j] countContainer[j] times. Example:
	 * counts {2, 3} and timers {5, 8} give [5, 5, 8, 8, 8]. waitIndex must be 0 beforehand and
	 * waitArray long enough for the count total.
	 */
	protected void initializeArray(int len_z) {
		for (int j = 0; j < len_z; j++) {
			int len = 0;
			for (int u = 0; u <= j; u++) {
				len = len + countContainer[u];
			}
			while (waitIndex < len) {
				waitArray[waitIndex] = timerContainer[j];
				waitIndex++;
			}
		}
	}

	private void doCacheFullAdsWork() {

	}

	/**
	 * Recursively detaches background callbacks and removes every child; the view passed in must
	 * not be null.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Detaches drawables from the keypad buttons and the other page views, whose ids must all
	 * exist in the current layout.
	 */
	public void setNull2() {
		unbindDrawables(findViewById(R.id.Button0));

		unbindDrawables(findViewById(R.id.btnBack));

		unbindDrawables(findViewById(R.id.btnFinsihkey));

		unbindDrawables(findViewById(R.id.Button0));

		unbindDrawables(findViewById(R.id.Button1));

		unbindDrawables(findViewById(R.id.Button2));

		unbindDrawables(findViewById(R.id.Button3));

		unbindDrawables(findViewById(R.id.Button4));

		unbindDrawables(findViewById(R.id.Button5));

		unbindDrawables(findViewById(R.id.Button6));

		unbindDrawables(findViewById(R.id.Button7));

		unbindDrawables(findViewById(R.id.Button9));

		unbindDrawables(findViewById(R.id.Button9));

		unbindDrawables(findViewById(R.id.v2_pwd_dd_text));

		unbindDrawables(findViewById(R.id.preview));

		unbindDrawables(findViewById(R.id.v2_pwd_pat_text));

		unbindDrawables(findViewById(R.id.v2_pwd_pattern_area));

		unbindDrawables(findViewById(R.id.v2_pwd_pin_data));

		unbindDrawables(findViewById(R.id.seekbar_position));

		unbindDrawables(findViewById(R.id.v2_seek_bar));

		unbindDrawables(findViewById(R.id.v2_login_auto_lock_2));

		unbindDrawables(findViewById(R.id.v2_login_pad));
	}

	/**
	 * Lets another component close this page by sending "register.password", handled by
	 * password_bradcast.
	 */
	private void registerReciver() {
		System.out.println("Password register reciver");
		IntentFilter filter = new IntentFilter();
		filter.addAction("register.password");
		// only this app may close the page: as not exported from API 33, through a signature
		// permission before it
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(password_bradcast, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(password_bradcast, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}

	/**
	 * A missing extras bundle makes "from" "abc", while an absent "from" key leaves it null, which
	 * changes nothing. "incomming" registers the close receiver and forces full screen; any other
	 * value uses full screen only when MainMenu asks for it.
	 */
	public void check_Incoming_Registration() {
		try {
			from = getIntent().getExtras().getString("from");
		} catch (Exception e) {
			from = "abc";
		}
		System.out.println("from value " + from);
		if (from == null) {

		} else if (from.equalsIgnoreCase("incomming")) {
			registerReciver();
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			if (MainMenu.SHOW_fULL_SCREEN_aPP) {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	}

	/**
	 * Order matters: ct and the locale come first, root is inflated before init_top looks up views
	 * in it, and the wallpaper (unless disabled or "NA") goes into the theme image, which
	 * otherwise stretches with FIT_XY. Only intent_data "0" sets the content view here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ct = getApplicationContext();
		MainMenu.changeLanguage(DataHandler.get_locale(this),
				V2_Password_Page_New_ScreenLock.this, false);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		try {
			root = inflater.inflate(
					R.layout.v2_password_page_new_new_screenlock, null);
			System.out
					.println("V2_Password_Page_New.onCreate check color get main screen lock yyyy "
									+ DataHandler.getThemeColor(this));
			ImageView themeC = (ImageView) root.findViewById(R.id.main_layputtheme);
			new DataHandler(AppConstants.context);

			String path1 = DataHandler.getWallpaper(AppConstants.context);

			if (DataHandler.getWallpaperEnable(AppConstants.context) && !path1.equals("NA")) {
				Bitmap bmp = Utility.getBitmapFromPath(AppConstants.context,
						path1);
				if (bmp != null) {
					Drawable d = new BitmapDrawable(
							AppConstants.context.getResources(), bmp);
					themeC.setImageDrawable(d);
				}
			} else
				themeC.setScaleType(ScaleType.FIT_XY);
		} catch (Exception e) {
			System.out.println("Exp aaya " + e.getMessage());
		} catch (Error e1) {
		}

		try {

			if (getIntent() != null && getIntent().getExtras() != null) {
				this.homescreenlock = this.getIntent().getBooleanExtra("homescreenlock", false);
				intent_data = getIntent().getExtras().getString("data");
			}
			// With no extras this log line throws, and the catch below resets intent_data,
			// locked_pacakge and from to their defaults.
			System.out.println("V2_Password_Page_New.onCreate check intent data "+getIntent().getExtras().getString("data"));
			if (intent_data.equals("0")) {
				setContentView(root);
				running_package = getIntent().getExtras().getString(
						"running_package");
			} else if (intent_data.equals("999")) {
			}
			locked_pacakge = getIntent().getExtras().getString("appdeatils");
		} catch (Exception e) {
			intent_data = "2";
			locked_pacakge = MainMenu.APP_PACKAGE_NAME;
			from = "abc";
		}

		sharedData = new Engine_SharedPreference(getApplicationContext());

		// ADS_STATUS is set before the ad work is posted, so an early onResume skips
		// promptAdsOnResume.
		new Thread(new Runnable() {
			public void run() {
				ADS_STATUS = true;
				promptAdsOncreate();
			}
		}).start();
		doOnCreateWork();

		if (shouldShowLargeAdd) {
			setLayoutFullAds();
		}

		// With no logged-in account the login form is started on top; this page is not finished.
		if (!new DataHandler(this).getIsLogined(this)) {
			Intent in = new Intent(this, V2UserLoginForm1_New.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(in);
		}
	}

	/**
	 * Publishes this activity through Password_Bcd.activity. "0" shows a progress dialog and
	 * leaves Load to onResume; "53" hides the widget icon and finishes; any other value shows the
	 * layout and starts Load, except "4" when the app is marked running.
	 */
	private void doOnCreateWork() {
		Password_Bcd.activity = this;
		isFromPasswordPage = true;
		overridePendingTransition(0, 0);
		dataHandler = new DataHandler(ct);
		isStealthDialog = false;
		if (intent_data.equals("0")) {
			locked_app_name = (TextView) findViewById(R.id.locked_appname);
			locked_app_icon = (ImageView) findViewById(R.id.locked_icon);
			try {
				progressDialog = new CustomView(this,
						R.style.ThemeWithProgress, 20,
						"", true);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			} catch (Exception e) {
			}
		} else {
			if (intent_data.equals("53")) {
				isStealthDialog = true;
				Toast.makeText(ct,
						getResources().getString(R.string.widget_icon_hidden),
						Toast.LENGTH_SHORT).show();
				stealthActive(ct);
				dataHandler.setIsStealthMode(ct, true);
				this.finish();
				isStealthDialog = false;
			} else {
				if (!intent_data.equals("4")
						|| !dataHandler.get_App_Running_State(ct)
						|| intent_data.equals("51")
						|| intent_data.equals("52")) {
					setContentView(root);
					locked_app_name = (TextView) findViewById(R.id.locked_appname);
					locked_app_icon = (ImageView) findViewById(R.id.locked_icon);
					if (Build.VERSION.SDK_INT >= 11) {
						new Load().executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
					} else
						new Load().execute(new String[0]);
				}
			}
		}
	}

	/**
	 * The popup is built once and reused; its PIN option switches to the PIN pad, and the other
	 * button only closes it.
	 */
	private void showSortPopup(Activity activity, View anchor) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (menuoption == null) {
			menuLayout = inflater.inflate(R.layout.logs_selection, null);
			LinearLayout pinOption = (LinearLayout) menuLayout
					.findViewById(R.id.v2_pwd_bt_pin1_linear);
			((Button) menuLayout.findViewById(R.id.v2_lock_option_btn_s))
					.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							menuoption.dismiss();
						}
					});
			pinOption.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					setPinLayout(false, "a8");
					menuoption.dismiss();
				}
			});
			menuoption = new PopupWindow(activity);
			menuoption.setContentView(menuLayout);
		}
		menuoption.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		menuoption.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		menuoption.setFocusable(true);
		menuoption.setAnimationStyle(R.style.slidAnimation);
		menuoption.setBackgroundDrawable(new BitmapDrawable());
		menuoption.showAsDropDown(anchor);
	}

	/**
	 * Creates each page fragment on first request and keeps it; the array is sized from urls at
	 * construction, so the list must not grow afterwards.
	 */
	private class MyImagePageAdapter extends FragmentPagerAdapter {

		private List<String> urls;
		private ImageFragmentRect[] imageFragmentRects2;

		public MyImagePageAdapter(FragmentManager fm, List<String> urls) {
			super(fm);
			this.urls = urls;
			imageFragmentRects2 = new ImageFragmentRect[urls.size()];
		}

		@Override
		public Fragment getItem(int position) {
			String url = urls.get(position).toString();
			if (imageFragmentRects2[position] == null) {
				imageFragmentRects2[position] = new ImageFragmentRect(url);
			}
			return imageFragmentRects2[position];
		}

		@Override
		public int getCount() {
			return urls.size();
		}

	}

	/**
	 * onPreExecute runs on the UI thread and needs the content view set, because init_top and init
	 * look up views; doInBackground only reads settings, and onPostExecute closes the progress
	 * dialog.
	 */
	class Load extends AsyncTask<String, Integer, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			try {
				DoBgWork();
				if (intent_data.equals("0")) {
					// The nine tiles for the exit animation are cut only for intent_data "0".
					blastBitmaps = getScreenBitmap();
				}
			} catch (Exception e) {
				if (progressDialog != null)
					progressDialog.cancel();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			try {
				if (progressDialog != null)
					progressDialog.cancel();
				if (ads_init_called) {
				}
				if (intent_data.equals("0")) {
				}
			} catch (Exception e) {
				if (progressDialog != null)
					progressDialog.cancel();
			}
			setUI();
			handleGiftBox2();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Read first because init's delayed runnable and setButtonStatus both branch on it.
			is_double_door = dataHandler.getIsDoubleDoor(V2_Password_Page_New_ScreenLock.this);
			init_top();
			init();

			dd_text_1 = getResources().getString(
					R.string.pp_Primary_Door_Lock);
			dd_text_2 = getResources().getString(
					R.string.pp_Secondary_Door_Lock);
			primary_pin = dataHandler.getPrimaryPIN(V2_Password_Page_New_ScreenLock.this);
			primary_pattern = dataHandler.getPrimaryPattern(V2_Password_Page_New_ScreenLock.this);

			primary_gv = dataHandler.getPrimaryGV(V2_Password_Page_New_ScreenLock.this);

			setButtonStatus();
		}
	}

	@Override
	public void cancelsleepTimer() {
	}

	/**
	 * Looks up the gift box button and hides it; lookup failures are ignored.
	 */
	private void handleGiftBox2() {
		try {
			img_gift_box = (ImageButton) findViewById(R.id.img_gift_box);
			img_gift_box.setVisibility(View.GONE);
		} catch (Exception e) {
		}

	}

	/**
	 * Defaults to true when the stored status cannot be read.
	 */
	private boolean isGiftBoxEnable() {
		boolean r = true;
		try {
			r = DataHandler.getGiftStatus(getApplicationContext());
		} catch (Exception e) {
			System.out.println(" Gift stage exp " + e);
		}
		return r;
	}

	/**
	 * days must be numeric or parseLong throws, which is not caught. Example: "7" with the app
	 * installed 8 days ago returns true.
	 */
	public boolean isShowBox(String days) {
		if (days != null && days.length() > 0 && !(days.equals(""))
				&& !(days.equals("NA"))) {
			long day = Long.parseLong(days);
			if (getDiffInDays() >= day) {
				System.out.println("acme>>>>>>show gift box>>>>>>");
				return true;
			}
		}

		return false;
	}

	/**
	 * Whole days since installation, rounded down and held at 0 if the stored time lies in the
	 * future.
	 */
	public long getDiffInDays() {
		long diff = System.currentTimeMillis()
				- dataHandler.getAPPinstallationTime(getApplicationContext());
		diff = diff / (24 * 60 * 60 * 1000);
		if (diff < 0)
			diff = 0;
		return diff;
	}

	/**
	 * homeType is only logged; every call starts the home screen the same way.
	 */
	private void sendToHome(int homeType) {
		System.out
				.println("Aaj ka Bug Hello running pkg Password page dest sending to home  "
						+ homeType);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		ct.startActivity(intent);
	}

	/**
	 * Sends "app_binder" with the given index through cntx, skipped when cntx is null.
	 */
	private void sendBroadcastToService(int serviceId, Context cntx) {
		Intent intent = new Intent();
		intent.putExtra("index", serviceId);
		intent.setAction("app_binder");

		if (cntx != null)
			cntx.sendBroadcast(intent);

	}

	private void doMasterDetailsWork() {
	}

	/**
	 * Returns a fixed value, so checkFetchStatus always measures against the same instant.
	 */
	private long getSavedTimeStamp() {
		long time = 1234543554355L;
		return time;
	}

	/**
	 * Buckets minutes into labels, e.g. 12 gives "10-15 Mins", 20 gives "15+ Mins", 45 gives "30+
	 * Mins", and a negative value "0 Mins".
	 */
	private String gettimerIntervals(int timer) {
		String rtr = "";
		if (timer >= 0 && timer < 5) {
			rtr = "0-5 Mins";
		} else if (timer >= 5 && timer < 10) {
			rtr = "5-10 Mins";
		} else if (timer >= 10 && timer < 15) {
			rtr = "10-15 Mins";
		} else if (timer >= 15 && timer < 30) {
			rtr = "15+ Mins";
		} else if (timer >= 30) {
			rtr = "30+ Mins";
		} else {
			rtr = "0 Mins";
		}

		return rtr;
	}

	private void setLayoutFullAds() {
	}

	/**
	 * Sends the account id and recpwd, both URL-encoded, as query values through NetHandler, while
	 * a non-cancelable progress dialog is shown. A reply of exactly "1" shows the success toast;
	 * anything else, including a failed request, shows the retry toast.
	 */
	class RecoveryLoad extends AsyncTask<String, Integer, Integer> {
		String data;

		@Override
		protected Integer doInBackground(String... params) {
			try {
				String url = "http://www.acme.example/scripts/mail/password_recovery.php?mewardid="
						+ URLEncoder.encode(String.valueOf(new AuthorisedPreference(
								V2_Password_Page_New_ScreenLock.this.getApplicationContext())
								.getMewardId()), "UTF-8")
						+ "&email="
						+ URLEncoder.encode(String.valueOf(recpwd), "UTF-8")
						+ "&pid=YOUR_PRODUCT_ID&duc=YOUR_DUC_CODE";
				System.out.println("Final url is " + url);
				NetHandler netH = new NetHandler(
						V2_Password_Page_New_ScreenLock.this);
				data = netH.getDataFrmUrl(url);
				System.out.println("Final url is data rec " + data);
			} catch (Exception e) {
				if (progressDialog != null)
					progressDialog.cancel();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			try {
				if (progressDialog != null)
					progressDialog.cancel();
				if ("1".equals(data)) {
					Toast.makeText(V2_Password_Page_New_ScreenLock.this,
							"Password recovery mail sent!", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(V2_Password_Page_New_ScreenLock.this,
							"Please Try Again", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				if (progressDialog != null)
					progressDialog.cancel();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			try {
				progressDialog = new CustomView(V2_Password_Page_New_ScreenLock.this,
						R.style.ThemeWithProgress,
						20, "", true);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			} catch (Exception e) {
			}
			super.onPreExecute();
		}
	}

	private void performStealhTask() {
	}

	/**
	 * Chooses the tile image for the default lock type, using the pattern image for any unknown
	 * type; running out of memory gives null, and startBlastAnimation then closes the page
	 * directly.
	 */
	private ArrayList<Bitmap> getScreenBitmap() {
		ArrayList<Bitmap> selected_bitmaps = null;
		try {
			Bitmap images = null;
			default_lock = dataHandler
					.getDefaultLock(getApplicationContext());
			if (default_lock.equalsIgnoreCase("pin")) {
				images = BitmapFactory.decodeResource(getResources(),
						R.drawable.screen_pin);
			} else if (default_lock.equalsIgnoreCase("pattern")) {
				images = BitmapFactory.decodeResource(getResources(),
						R.drawable.screen_pattern);
			} else if (default_lock.equalsIgnoreCase("gv")) {
				images = BitmapFactory.decodeResource(getResources(),
						R.drawable.screen_gv);
			} else {
				images = BitmapFactory.decodeResource(getResources(),
						R.drawable.screen_pattern);
			}
			if (images != null) {
				selected_bitmaps = getBitmaps(images);
			}
		} catch (OutOfMemoryError e) {
			selected_bitmaps = null;
		}
		return selected_bitmaps;
	}

	/**
	 * Each tile's animation matches its place in getBitmaps' column-major order, e.g. index 1 is
	 * the left column's middle and moves left; only fade has a listener, so its end closes the
	 * page.
	 */
	private void startBlastAnimation() {
		if (imageView != null && imageView.length > 0) {
			appContainer.setVisibility(View.GONE);
			animContainer.setVisibility(View.VISIBLE);
			imageView[0].startAnimation(topLeft);
			imageView[1].startAnimation(left);
			imageView[2].startAnimation(bottomLeft);
			imageView[3].startAnimation(top);
			imageView[4].startAnimation(fade);
			imageView[5].startAnimation(bottom);
			imageView[6].startAnimation(topRight);
			imageView[7].startAnimation(right);
			imageView[8].startAnimation(bottomRight);
		} else {
			callLockedApp();
			finish();
		}
	}

	public void openFirstmenu(View v) {
	}

	/**
	 * Each digit button appends its own label, so shuffled labels still enter the digit shown.
	 * Digits are masked with a password transformation when isPinEnable is set; otherwise plain
	 * text input is used.
	 */
	private void getKeyPadButton() {
		btnKeyPad[0] = (Button) findViewById(R.id.Button0);
		btnKeyPad[1] = (Button) findViewById(R.id.Button1);
		btnKeyPad[2] = (Button) findViewById(R.id.Button2);
		btnKeyPad[3] = (Button) findViewById(R.id.Button3);
		btnKeyPad[4] = (Button) findViewById(R.id.Button4);
		btnKeyPad[5] = (Button) findViewById(R.id.Button5);
		btnKeyPad[6] = (Button) findViewById(R.id.Button6);
		btnKeyPad[7] = (Button) findViewById(R.id.Button7);
		btnKeyPad[8] = (Button) findViewById(R.id.Button8);
		btnKeyPad[9] = (Button) findViewById(R.id.Button9);
		ImVFinish = (Button) findViewById(R.id.btnFinsihkey);
		ImVBack = (Button) findViewById(R.id.btnBack);
		int len = btnKeyPad.length;
		for (int i = 0; i < len; i++) {
			if (btnKeyPad[i] != null) {
				btnKeyPad[i].setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						System.out
								.println("V2_Password_Page_New.onClick check it call main ssssss");
						updatePinText(v);
					};
				});
			}
		}
		if (isRandomEnable) {
			randomkeyPlacement();
		}
		if (isPinEnable) {
			pin_data.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		} else {
			pin_data.setInputType(InputType.TYPE_CLASS_TEXT);
		}

		ImVFinish.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
			}
		});

		// Removes the last digit; the setText call re-runs the watcher, which skips the empty
		// field.
		ImVBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (pin_data.length() > 0) {
					StringBuffer sb = new StringBuffer();
					sb.append(pin_data.getText().toString());
					if (sb.length() > 0) {
						sb.deleteCharAt(sb.length() - 1);
						pin_data.setText(sb);
					}
				}
				setPinDataSize();
			}

		});
	}

	/**
	 * Accepts at most six digits, so a seventh press is ignored; setText fires the watcher, which
	 * judges the entry.
	 */
	private void updatePinText(View v) {
		System.out
				.println("V2_Password_Page_New.onClick check it call main ssssss ffff ll");
		try {
			if (pin_data.length() < 6) {
				StringBuffer sb = new StringBuffer();
				sb.append(pin_data.getText().toString());
				sb.append(((Button) v).getText().toString());
				if (sb.length() > 0)
					pin_data.setText(sb);
			}
			setPinDataSize();
		} catch (Exception e) {

		}
	}

	// shuffles the digits shown on the keypad buttons
	private void randomkeyPlacement() {
		ArrayList<Byte> temp = new ArrayList<Byte>();

		int len = btnKeyPad.length;
		for (byte i = 0; i < len; ++i) {
			temp.add(i);
		}

		Random rand = new Random();
		for (byte i = 0; i < len; ++i) {
			int idx = rand.nextInt(temp.size());
			btnKeyPad[i].setText(temp.get(idx).toString());
			temp.remove(idx);
		}
	}

	/**
	 * Counts an attempt and opens the camera on every take_picture_count-th one if needed;
	 * TakePicture runs on every call and captures only when a preview is already running.
	 */
	public void PinModeBreakIn() {
		total_wrong_attempt++;
		if (total_wrong_attempt % take_picture_count == 0) {
			if (!CAMERA_IS_ON) {
				if (is_breakin_enable) {
					FrontCameraInit();
					startFrontCamera();
					preview.setVisibility(View.VISIBLE);
					CAMERA_IS_ON = true;
				}
			}
		}
		TakePicture();
	}

	/**
	 * Sends "register.notif" only when intent_data is "1".
	 */
	public void sendBradcastNotification(Context c) {
		if (intent_data.equals("1")) {
			Intent intent = new Intent();
			intent.setAction("register.notif");
			c.sendBroadcast(intent);
		}
	}

}
