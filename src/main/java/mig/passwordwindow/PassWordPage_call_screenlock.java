/*
 * Runs a full-screen overlay unlock window that takes a PIN or a pattern, checks it against a
 * guest credential and a vault credential, and tears itself down once the entry matches. A
 * process-wide instance from GetInstance is set up by onCreate, which adds the overlay views
 * through the WindowManager and then posts initialize to the handler. initialize calls onResume,
 * whose Load task picks the PIN or pattern layout in onPreExecute and reads the rest of the
 * settings off the main thread. Wrong entries go through showPrompt, which counts attempts and,
 * when break-in capture is on, opens the front camera and saves a photo through SavePhotoTask. A
 * matching entry reaches finishWindow and finishWindow2 through startMainMenu; these remove the
 * windows and clear most fields, including the singleton, so the next GetInstance builds a fresh
 * object.
 */
package mig.passwordwindow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.analytics.AnalyticsList;
import com.app.analytics.AppAnalytics;
import com.fenririx.Engine.AppConstants;
import com.fenririx.Engine.EngineUtility;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternView;

import mig.Utility.InAppListener;
import mig.Utility.Utility;
import mig.app.forgetpassword.Forgot_password;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockWindowService;
import mig.app.screenLock.LockerShared;
import mig.breakin.LocationManagerService;
import mig.breakin.ViewImageGallery;
import mig.guestzone.WindowStarterGuest;

public class PassWordPage_call_screenlock implements PatternView.OnPatternListener {
    /**
     * Static value that setPatternLayout overwrites with primary_pattern and that finishWindow2
     * puts back to its initial string.
     */
    private static String pattern_check_data = "12345";
    /**
     * True while myLayout is attached to a window, kept by onAttachStateChangeListener;
     * getPassdordWindow skips adding myLayout again while it is true, and startDummyActivity only
     * messages the handler while it is true.
     */
    public static boolean isAttachedToWindow1 = false;
    /**
     * True while ad_view is attached, kept by onAttachStateChangeListener; showAdView only calls
     * removeView on ad_view when this is true, and finishWindow2 resets it.
     */
    public static boolean isAttachedToWindow3 = false;
    private static TextView seek_bar_position;
    private static int seek_value = 0;
    /**
     * The wrong-entry popup; showPrompt inflates a new one on every wrong entry and its OK button
     * animates this same reference out.
     */
    private static View incorret_pass_view;
    /**
     * Shared settings accessor; it is created lazily in initialize, setPassword and Load, and
     * finishWindow2 sets it back to null.
     */
    private static DataHandler dataHandler;
    /**
     * Static, so it outlives each window; initialize calls promptAdsOncreate only while it is
     * false, and registerReciver sets it true once the password receiver has been registered.
     */
    private static boolean is_password_bradcast_registered = false;
    /**
     * Guards recieversRegistration against registering windowFinishReciever twice; initialize sets
     * it back to false on each start.
     */
    private static boolean FINHISH_WINDOW_RECIEVER_REGISTERED = false;
    /**
     * Static context used by nearly every method; onCreate replaces it, and finishWindow2 sets it
     * to null except when the window was dismissed for the forgot-password flow.
     */
    public static Context ct;
    /**
     * Singleton slot filled by GetInstance and cleared by finishWindow2, so the next GetInstance
     * after a dismissal creates a new object.
     */
    private static PassWordPage_call_screenlock passWordPage;
    /**
     * Set true by setWindowParams when ad_view is added with resume false, and false by
     * showAdView; hideAdView only re-reads the display height when this is false.
     */
    private static boolean isTopBottomWindowVisible;
    /**
     * True after isEnableClick(true) has disabled the keypad controls and false after
     * isEnableClick(false) re-enables them; onCreate and finishWindow also reset it to false.
     */
    private static boolean IS_BUTTONS_ENABLE = false;
    static View sleepTimerView;
    /**
     * Set true each time getPassdordWindow builds the window and false at the start of
     * finishWindow.
     */
    private static boolean AD_VIEWS = true;
    public final static String NOTIFICATION_CODE = "500";
    /**
     * Set by finishWindow only when the dismissal reason is the blast animation, and cleared again
     * by finishWindow2 later in that same call.
     */
    public boolean IS_CORRECT_PASSWORD = false;
    SleepTimerPromptForWindow_call sleepTimerPrompt;
    String recpwd = "";
    int VIBRATION_TIME = 25;
    /**
     * Ad type read in onCreate; a value containing "native" hides password_managing_view and
     * anchors myLayout to the bottom instead of the centre.
     */
    private String adType;
    /**
     * Makes showPrompt open the front camera at most once per window; finishWindow2 clears it.
     */
    private boolean CAMERA_IS_ON = false;
    /**
     * Break-in capture switch, loaded by Load.doInBackground; while false, startFrontCamera and
     * TakePicture do no camera work.
     */
    private boolean is_breakin_enable = false;
    // Pin Pattern stuff
    private boolean isPinEnable = false;
    /**
     * When true, getKeyPadButton shuffles the digit labels; setPinLayout only ever turns it on,
     * never off.
     */
    private boolean isRandomEnable = false;
    private boolean isPatternEnable = false;
    private boolean is_back_pressed = false;
    private boolean vibration_state = false;
    private Paint paint3;
    // Double door password -----------------
    private boolean is_double_door = false;
    /**
     * Reset to false by initialize and checkForCorrectPassword, and set true once the second lock
     * of a double-door setup is on screen.
     */
    private boolean double_door_2_shown = false;
    private int HOME_PIN_MODE = 2;
    private int temp_seek = 0;
    /**
     * Wrong entries since the window opened; a photo is taken each time it reaches a multiple of
     * take_picture_count.
     */
    private int total_wrong_attempt = 0;
    /**
     * Wrong entries since the last photo; TakePicture resets it to 0, and showPrompt opens the
     * camera when it is one short of take_picture_count.
     */
    private int total_wrong_attempt2 = 0;
    /**
     * Cycles from 1 to 6 over wrong entries: values 1 to 5 are incremented and show the prompt,
     * while 6 is reset to 1 without a prompt. So after five prompted misses, the sixth miss is
     * silent and is not counted toward the photo thresholds.
     */
    private int wrong_click = 1;
    /**
     * Wrong entries between photos; DoBgWork sets it to the stored alert count plus 3, so a stored
     * 0 gives 3 and a stored 2 gives 5.
     */
    private int take_picture_count = 3;
    private ImageView locked_app_icon;
    private TextView locked_app_name;
    PopupWindow menuoption;
    private boolean IS_WRONG_PASSWORD_VISIBLE = false;
    // Back Button stuff
    private LinearLayout ImVBack, ImVFinish;
    /**
     * Overlay container added to the WindowManager by getPassdordWindow; it is reused across
     * onCreate calls until finishWindow2 sets it to null.
     */
    private ContainerView myLayout;
    /**
     * Handler that runs the posted setup steps; if its construction fails in onCreate, initialize
     * is never posted and the window stays without a lock layout.
     */
    private LockerHandler_call_ScreenLock lockerHandler;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private WindowManager.LayoutParams adParams;
    private LinearLayout appContainer;
    private View ad_view;
    /**
     * Content view inflated once from the lock layout; it holds the PIN pad, pattern view, camera
     * preview and menus, and it is added as its own top-gravity window by addViews.
     */
    private View app_iconView;
    private WindowManager.LayoutParams appIconParams;
    private LayoutInflater layoutInflater;
    private LinearLayout farzi_view;
    private LinearLayout farzi_view2;
    private float draw_width = 7;
    private float moveX;
    private float moveY;
    private float width;
    private float height;
    private boolean isEndPoint;
    private Paint paint;
    private float ty = -100;
    private float tx = -100;
    /**
     * Origin tag passed to onCreate; startBlastAnimation compares it case-insensitively with
     * "bluetooth", "wifi_" and "sync_lock".
     */
    private String from = "abc";
    /**
     * Holds the "no data" marker until initPin loads the stored PIN; setPassword treats anything
     * else as a configured PIN.
     */
    private String primary_pin = "no data";
    // Main Layout
    private LinearLayout container_for_stuff;
    /**
     * Pattern input view; initPattern registers this object as its listener, so finished patterns
     * arrive in onPatternDetected.
     */
    private PatternView mPatternView;
    /**
     * Selects the second lock in checkForCorrectPassword: exactly "pin" shows the PIN pad, and any
     * other value, null included, shows the pattern grid.
     */
    private String double_door_secondary_lock;
    // seekbar
    private SeekBar seekBar;
    private LinearLayout pin_layout;
    private float tempX;
    private float tempY;
    /**
     * Copy of primary_pin made by setPinLayout; the watcher compares against vault and guest PINs
     * read fresh from storage instead.
     */
    private String pin_check_data = "12345";
    // Pattern Layout
    private int tempVertex;
    private LinearLayout pattern_layout;
    private TextView v2_pint_txt;
    private TextView dd_text;
    private Display display;
    /**
     * Loaded from storage by initPattern and copied into pattern_check_data by setPatternLayout.
     */
    private String primary_pattern = "no data";
    /**
     * String form of the last drawn pattern, built by Utility.setLockDataFormet and compared as
     * text against the stored patterns.
     */
    private String lock_data = "";
    private EditText pin_data;
    /**
     * Set once initPreview has applied preview and picture sizes; startPreview does nothing until
     * it is true.
     */
    private boolean cameraConfigured;
    /**
     * The ad-area layout found in Load.onPostExecute; clicking it opens the first menu, and
     * isEnableClick toggles it with the keypad.
     */
    private LinearLayout linearLayout;
    private float vertexWidth;
    private float vertexHeight;
    private Vibrator vibrator;
    /**
     * True while the camera preview runs; TakePicture only shoots when it is true and sets it
     * false, and photoCallback sets it true again after restarting the preview.
     */
    private boolean inPreview;
    private int windowHeight = 0;
    /**
     * Starts true, so openFirstmenu shows the update row unless something changes this flag first.
     */
    private boolean isUpdateAvailable = true;
    /**
     * Set by the delayed check in onResume; when true, openFirstmenu hides the remove-ad row.
     */
    private boolean isRemoveAddPurchased = false;
    private boolean isGFEnable = false;
    private Bitmap selected_circle;
    private Bitmap unselected_circle;
    /**
     * Preview surface for break-in photos; FrontCameraInit keeps it invisible until showPrompt
     * opens the camera.
     */
    private SurfaceView preview = null;
    private SurfaceHolder previewHolder = null;
    private Camera camera = null;
    /**
     * PIN checker: every change to pin_data, from the keypad, backspace or a reset, runs
     * onTextChanged against the current text. finishWindow sets this reference to null, but the
     * listener already attached to pin_data stays in place.
     */
    TextWatcher watcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Clearing pin_data with setText("") re-enters this method with empty text; this check
            // makes that pass do nothing but resize the text.
            if (!s.toString().equalsIgnoreCase("") && s.toString().length() > 0) {
                String checkPin = pin_data.getText().toString();

                String defaultLockType = LockerShared.getDefaultLockGuest(ct);
                boolean loginUser = LockerShared.getIsLoginedGuest(ct);

                String vaultPin = dataHandler.getPrimaryPIN(ct);
                System.out.println("V2_Password_Page_New_ScreenLock.onTextChanged check value main get  " + defaultLockType + "\t\t" + loginUser);

                // The guest PIN is tried before the vault PIN, so if both are the same, the guest
                // session wins. The guest match applies only when the guest lock type is "pin" and
                // a guest is logged in, and it ignores case, unlike the vault check.
                if (defaultLockType.equalsIgnoreCase("pin") && loginUser && checkPin.toString().equalsIgnoreCase(LockerShared.getPrimaryPINGuest(ct))) {
                    LockerShared.setUserGuest(ct, true);

                    System.out.println("PassWordPage_call_screenlock.onTextChanged check caal main   nnnn  n n n");
                    System.out.println("WindowAdaptor.onLongClick ckeck call 1");
                    Intent intent2 = new Intent(Intent.ACTION_MAIN);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addCategory(Intent.CATEGORY_HOME);
                    ct.getApplicationContext().startActivity(intent2);

                    Intent intent1 = new Intent(ct, WindowStarterGuest.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);


                    ct.getApplicationContext().startActivity(intent1);

                    startMainMenu();

                } else if (checkPin.equals(vaultPin)) {
                    // Vault unlock: clears the guest flag, sends the user to the home screen and
                    // then closes the overlay through startMainMenu.
                    LockerShared.setUserGuest(ct, false);
                    System.out.println("WindowAdaptor.onLongClick ckeck call 1");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    ct.getApplicationContext().startActivity(intent);

                    startMainMenu();
                } else if (!checkPin.equals(vaultPin)) {

                    // A miss is only judged once the entry is as long as the longer candidate PIN.
                    // For example, a vault PIN of 4 digits and an active 6-digit guest PIN give
                    // finalLength 6, so four wrong digits just wait for more input. updatePinText
                    // stops at six characters.
                    int pinLength = vaultPin.length();
                    int pinLength1 = defaultLockType.equalsIgnoreCase("pin") && loginUser ? LockerShared.getPrimaryPINGuest(ct).length() : 0;
                    int finalLength = pinLength > pinLength1 ? pinLength : pinLength1;
                    System.out.println("V2_Password_Page_New_ScreenLock.onTextChanged check length " + finalLength);
                    // Shorter entries fall through untouched, so the user can keep typing; at the
                    // full length the field is cleared before the miss is counted.
                    if (checkPin.length() == finalLength) {
                        pin_data.setText("");


                        // When wrong_click is already above 5, it is reset and the miss skips
                        // showPrompt, so neither attempt counter nor the camera logic sees it.
                        if (wrong_click > 5) {
                            wrong_click = 1;

                        } else {
                            wrong_click = wrong_click + 1;

                            pin_data.setText("");
                            String msg = ct.getResources().getString(
                                    R.string.pin_incorrect_msg);
                            showPrompt(msg, false);
                        }

                    }

                }
            }
            // Runs for every change, including the empty pass after a reset, so the masked or
            // plain text size always matches the current content.
            setPinDataSize();
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };
    private int cameraId = 0;
    /**
     * The preview only really starts here: FrontCameraInit registers this callback, and
     * surfaceChanged configures sizes through initPreview and then starts the preview once the
     * surface has a size.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
        }

        // Android may call this more than once; initPreview applies the sizes only the first time,
        // but each call restarts the preview.
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            initPreview(width, height);
            startPreview();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };
    /**
     * Receives the JPEG bytes from TakePicture, writes them on a background thread and restarts
     * the preview so a later miss can take another picture.
     */
    Camera.PictureCallback photoCallback = new Camera.PictureCallback() {
        public void onPictureTaken(final byte[] data, final Camera camera) {

            try {

                // The byte array goes to SavePhotoTask, so the file write does not block the UI
                // thread that delivers this callback.
                new SavePhotoTask().execute(data);
                camera.startPreview();
                // Without this flag TakePicture would skip every later capture, because it only
                // shoots while inPreview is true.
                inPreview = true;

            } catch (Exception e) {
            }

        }
    };
    /**
     * Digit buttons Button0 to Button9 by index; each one's first child is the TextView whose text
     * is the digit entered, which randomkeyPlacement may relabel.
     */
    private LinearLayout[] btnKeyPad = new LinearLayout[10];
    /**
     * Appends the label of the pressed button's first child rather than a value tied to the button
     * id, so shuffled labels enter the digit the user sees.
     */
    View.OnClickListener pin_btn_clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            System.out.println("<<<< delay stage btnKeyPad   aa==="+v);
            updatePinText(((LinearLayout) v).getChildAt(0));
        }

    };
    /**
     * Closes the window with the password-broadcast reason when the "register.password" action
     * arrives; registerReciver hooks it up.
     */
    private final BroadcastReceiver password_bradcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            finishWindow(1, WindowConstants.DISMISS_FROM_PASSWORD_BROADCAST);
        }
    };
    /**
     * Analytics fields such as login type, app detail and sleep-timer click; onStop sends them as
     * one "Password Info" event.
     */
    private Map<String, String> logMap = new HashMap();
    /**
     * Tracks attachment of myLayout and ad_view in the two static flags that getPassdordWindow,
     * showAdView and startDummyActivity read.
     */
    View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewDetachedFromWindow(View v) {

            if (v == myLayout) {
                isAttachedToWindow1 = false;

            }
            if (v == ad_view) {
                isAttachedToWindow3 = false;
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {

            if (v == myLayout) {
                isAttachedToWindow1 = true;

            } else if (v == ad_view) {
                isAttachedToWindow3 = true;
            }
        }
    };

    /**
     * Lazy singleton: the first caller's context goes to the constructor, and onCreate replaces it
     * later; it must be called again after finishWindow2 has cleared the slot.
     */
    public static PassWordPage_call_screenlock GetInstance(Context context) {
        if (passWordPage == null) {
            passWordPage = new PassWordPage_call_screenlock(context);
        }

        return passWordPage;
    }

    /**
     * Returns the current instance without creating one, so it gives null after finishWindow2 or
     * before any GetInstance call.
     */
    public static PassWordPage_call_screenlock GetInstance2(Context context) {
        return passWordPage;
    }

    /**
     * Only stores the context in the static ct; views, handler and settings are built later by
     * onCreate.
     */
    public PassWordPage_call_screenlock(Context c) {
        ct = c;
    }

    /**
     * Builds the overlay: context2 is the origin tag stored in from. Views are created or reused,
     * windows are added through getPassdordWindow, the language is applied, and a LockerHandler is
     * created that receives the static singleton rather than this. The remaining setup is posted
     * to that handler so it runs after this method returns.
     */
    public void onCreate(Context context, String context2) {
        System.out.println("ScreenLockWindow.onFling check call  first 2");
        ct = context;
        from = context2;
        // Inflating the layout
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) ct.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }
        if (myLayout == null) {
            myLayout = new ContainerView(ct);
        }

        // myLayout survives between onCreate calls on the same instance, so old children are
        // removed before the window is rebuilt.
        if (myLayout.getChildCount() > 0)
            myLayout.removeAllViews();

        // The keypad state flag starts false because no wrong-entry popup is up on a fresh window.
        IS_BUTTONS_ENABLE = false;
        adType = DataHandler.getAdType(context);
        try {
            // Register OnAttachedStateChangeListener on myLayout
            myLayout.addOnAttachStateChangeListener(
                    onAttachStateChangeListener);
            // Load app_iconView
            getPassdordWindow(ct, adType);
        } catch (Exception e) {
        }
        try {
            MainMenu.changeLanguage(
                    DataHandler.get_locale(ct), ct, false);
        } catch (Exception e) {
        }
        // Every failure in the steps above is swallowed, so the window may be only partly built
        // and later steps must cope with null views.
        try {
            lockerHandler = new LockerHandler_call_ScreenLock(ct, passWordPage, from);
        } catch (Exception e) {
        }

        // Both runnables go to the same handler in this order, so sendBroadcastToService runs
        // before initialize.
        if (lockerHandler != null) {
            lockerHandler.post(new Runnable() {

                @Override
                public void run() {
                    sendBroadcastToService(99, context, "onCreate");
                }

            });
        }
        // initialize picks the lock layout, so no PIN or pattern input exists until this posted
        // runnable has run.
        if (lockerHandler != null) {
            lockerHandler.post(new Runnable() {

                @Override
                public void run() {
                    initialize();
                }

            });
        }
    }

    /**
     * Second phase of setup, run on the handler: registers receivers once, hides the password
     * panel for native ads, finds the popup container, ensures dataHandler exists and starts the
     * settings load through onResume.
     */
    public void initialize() {
        System.out.println("PassWordPage_call.initialize check init right call 6");
        // A new window always starts on the first lock of a double-door setup.
        double_door_2_shown = false;
        // The static flag makes the receiver registration happen only once even though initialize
        // runs for every window.
        if (!is_password_bradcast_registered) {
            promptAdsOncreate(ct);
        }
        sendBroadcastToService(20, ct, "onCreate2");
        // adType can be null when onCreate's lookup failed; the catch turns the resulting
        // exception into a no-op.
        try {
            if (adType.contains("native"))
                app_iconView.findViewById(R.id.password_managing_view).setVisibility(View.GONE);
        } catch (Exception e) {
        }

        System.out.println("PassWordPage_call.initialize check init right call 5");
        try {
            if (container_for_stuff == null) {
                container_for_stuff = (LinearLayout) app_iconView
                        .findViewById(R.id.container_for_stuff);
            }
        } catch (Exception e) {
            if (AppConstants.IS_SHOW_LOG)
                System.out.println("Intent data initial exp " + e);
            from = "abc";
        }
        System.out.println("PassWordPage_call.initialize check init right call 4");

        System.out.println("PassWordPage_call.initialize check init right call 3");
        // finishWindow2 clears the static dataHandler, so each new window re-creates it here
        // before onResume starts Load.
        if (dataHandler == null)
            dataHandler = new DataHandler(ct);
        logMap.put("Sleep Timer Click", "FALSE");
        System.out.println("PassWordPage_call.initialize check init right call 2");
        // Starts the Load task, which chooses between the PIN and pattern layouts through
        // setPassword.
        onResume();


        // Cleared so that recieversRegistration can register the finish receiver again for this
        // window.
        FINHISH_WINDOW_RECIEVER_REGISTERED = false;

        System.out.println("PassWordPage_call.initialize check init right call 1");
    }

    /**
     * Builds and shows the windows: inflates the content view once, applies the wallpaper, wires
     * the menu and back buttons, then adds myLayout if it is not already attached and finally adds
     * app_iconView through addViews. The adType argument decides between bottom and centre gravity
     * for myLayout.
     */
    public void getPassdordWindow(final Context context, String adType) {

        AD_VIEWS = true;
        // Clears the stored home-package flag each time the window is built.
        DataHandler.setHomePackage(context, false, "getPassdordWindow");

        if (windowManager == null) {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        windowHeight = DataHandler.getHeight(context);

        // The content view is inflated once per instance; finishWindow sets it to null, so only a
        // rebuilt window inflates again.
        if (app_iconView == null) {
            app_iconView = layoutInflater.inflate(
                    R.layout.v2_password_page_for_window_call_screelock, null);
        }

        final ImageView root_main = (ImageView) app_iconView.findViewById(
                R.id.main_layputtheme);
        new DataHandler(context);
        final String wallPaperPath = DataHandler.getWallpaper(context);
        System.out.println("NewLockSettings_Screen.onCheckedChanged check call main aa password  " + new DataHandler(context.getApplicationContext()).getWallpaperEnable(context));

        // The custom wallpaper is used only when it is enabled and its stored path is not "NA";
        // otherwise the default image is stretched with FIT_XY.
        if (new DataHandler(context.getApplicationContext()).getWallpaperEnable(context) && !wallPaperPath.equals("NA"))
        {
            // The decode is posted to this thread's looper, so it runs after the current setup has
            // finished rather than inline; a null bitmap leaves the default image.
            Handler handler = new Handler();

            handler.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        Bitmap loadedImage = Utility.getBitmapFromPath(context, wallPaperPath);
                        if (loadedImage != null) {
                            Drawable dr = new BitmapDrawable(context.getResources(), loadedImage);
                            root_main.setImageDrawable(dr);


                        }
                    } catch (Exception e) {

                        Utility.printDevMode(e);
                    }

                }
            });

        } else {
            root_main.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // The three-dot option opens the forgot-password popup from showMenu.
        LinearLayout gg_menu_option1 = (LinearLayout) app_iconView.findViewById(R.id.gg_menu_option1);
        gg_menu_option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMenu(context, v);
            }
        });

        // The back arrow closes the overlay the same way a correct entry does and then restarts
        // LockWindowService.
        ImageView back_button = (ImageView) app_iconView.findViewById(R.id.gg_menu_optionback);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("PassWordPage_call_screenlock.onClick click back button ");
                startMainMenu();
                LockWindowService.startService(context);
            }
        });

        // With a native ad type, myLayout uses bottom gravity; otherwise it uses centre gravity.
        // In both cases the window is added only when myLayout is not yet attached.
        if (adType != null && adType.contains("native")) {

            if (!isAttachedToWindow1) {
                // When the manufacturer string contains the checked value, setWindowParams is
                // used, which also sets gravity and portrait orientation; the other path,
                // setWindowParams2, sets neither.
                if (Build.MANUFACTURER.contains("samsung")) {

                    setWindowParams(windowHeight - ((int) EngineUtility.convertDpToPixel(160.0F, ct) + (int) EngineUtility.convertDpToPixel(55.0F, ct)), PixelFormat.TRANSLUCENT, Gravity.BOTTOM, windowManager, params, myLayout, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, false);
                } else {
                    setWindowParams2(windowHeight - ((int) EngineUtility.convertDpToPixel(160.0F, ct) + (int) EngineUtility.convertDpToPixel(55.0F, ct)), PixelFormat.TRANSLUCENT, Gravity.BOTTOM, windowManager, params, myLayout, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }

            // addViews passes the same arguments for both flag values, so this call and the one in
            // the else branch give the same top-gravity window.
            addViews(true);
        } else {

            if (!isAttachedToWindow1) {
                if (Build.MANUFACTURER.contains("samsung")) {
                    setWindowParams(windowHeight - ((int) EngineUtility.convertDpToPixel(55.0F, ct) * 2), PixelFormat.TRANSLUCENT, Gravity.CENTER, windowManager, params, myLayout, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, false);
                } else {
                    setWindowParams2(windowHeight - ((int) EngineUtility.convertDpToPixel(55.0F, ct) * 2), PixelFormat.TRANSLUCENT, Gravity.CENTER, windowManager, params, myLayout, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            addViews(false);
        }
    }

    /**
     * Shows a drop-down popup anchored to the tapped view; its single row opens the
     * forgot-password screen and closes this overlay.
     */
    private void showMenu(Context context, View view) {
        try {
            LayoutInflater LayoutInflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View menuPopUp = LayoutInflater.inflate(R.layout.gallery_menu_forgetpass, null);
            PopupWindow pw = null;

            pw = new PopupWindow(context);
            pw.setContentView(menuPopUp);
            LinearLayout ll_refresh = (LinearLayout) menuPopUp.findViewById(R.id.gallery_refresh_ll);

            ll_refresh.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("ScreenLockWindow.onFling check call  first 3  kkkk");

                    // The "data" extra of "1" is read by Forgot_password; the clear-task flags
                    // start it in a fresh task, which a non-Activity context requires.
                    Intent i = new Intent(context, Forgot_password.class);
                    i.putExtra("data", "1");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    // Closes the overlay by the same route as a correct entry, including the
                    // bluetooth, wifi and sync flags in startBlastAnimation.
                    startBlastAnimation();
                }
            });


            pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setFocusable(true);
            pw.setAnimationStyle(R.style.slidAnimation);
            // A non-null background lets the focusable popup be dismissed by touching outside it
            // or pressing back.
            pw.setBackgroundDrawable(new BitmapDrawable());
            try {

                pw.showAsDropDown(view);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    /**
     * Adds app_iconView as a top-gravity overlay window with resume false; both branches pass
     * identical arguments.
     */
    private void addViews(boolean isAdmob) {
        if (isAdmob) {
            setWindowParams((int) EngineUtility.convertDpToPixel(55.0F, ct), PixelFormat.TRANSLUCENT, Gravity.TOP, windowManager, appIconParams, app_iconView, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, false);
        } else {
            setWindowParams((int) EngineUtility.convertDpToPixel(55.0F, ct), PixelFormat.TRANSLUCENT, Gravity.TOP, windowManager, appIconParams, app_iconView, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, false);
        }
    }

    /**
     * Adds view as a full-screen overlay using TYPE_APPLICATION_OVERLAY on Android O and later and
     * TYPE_PHONE before that. Any exception or Error from addView, such as a missing overlay
     * permission, is caught, leaving the view unattached.
     */
    private void setWindowParams2(int height, int format, int gravityInt,
                                  WindowManager windowManager,
                                  WindowManager.LayoutParams params2, View view,
                                  int typeToast) {
        try {

            int type_option = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

            // FLAG_NOT_TOUCH_MODAL lets touches outside the window's bounds reach windows behind
            // it, while FLAG_LAYOUT_IN_SCREEN places the window in screen coordinates.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    type_option,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.OPAQUE);

            windowManager.addView(view,
                    params);
        } catch (Exception e) {
            System.out.println("Exp aaya setWindowParams me :"
                    + e.getMessage());

        } catch (Error e) {
        }
    }

    /**
     * Same overlay setup as setWindowParams2, plus the given gravity and a forced portrait
     * orientation; when ad_view is added with resume false, the top/bottom window is also marked
     * visible.
     */
    private void setWindowParams(int height, int format, int gravityInt,
                                 WindowManager windowManager,
                                 WindowManager.LayoutParams params2, View view,
                                 int typeToast, boolean resume) {
        try {

            // The display height is only logged; the params below are built with MATCH_PARENT in
            // both dimensions.
            int height2 = ((WindowManager) ct
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            System.out.println("PassWordPage_call.setWindowParams check height main" + height2);

            int type_option = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    type_option,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.OPAQUE);

            params.gravity = gravityInt;
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            windowManager.addView(view,
                    params);

            // Only ad_view affects isTopBottomWindowVisible, so adding myLayout or app_iconView
            // here leaves it unchanged.
            if (view == ad_view && !resume) {
                isTopBottomWindowVisible = true;
            }

        } catch (Exception e) {
            System.out.println("Exp aaya setWindowParams me :"
                    + e.getMessage());

        } catch (Error e) {
        }
    }

    /**
     * Asks the handler, with message 4, to start the dummy activity, but only while the overlay is
     * attached.
     */
    private void startDummyActivity() {

        try {
            if (lockerHandler != null && isAttachedToWindow1) {
                lockerHandler.sendEmptyMessage(4);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Options popup anchored to the ad area: rows for remove-ad, gift box and update are hidden or
     * shown by the purchase, gift and update flags, and all row clicks go to onClickListener.
     */
    public void openFirstmenu(View view) {

        LayoutInflater layoutInflater
                = (LayoutInflater) ct.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.first_layout_for_window, null);
        menuoption = new PopupWindow(ct);
        menuoption.setContentView(popupView);
        // Purchased users do not see the remove-ad row; a listener is still attached to the hidden
        // row.
        if (isRemoveAddPurchased) {
            popupView.findViewById(R.id.ll_remove_add).setVisibility(View.GONE);
            popupView.findViewById(R.id.ll_remove_add).setOnClickListener(onClickListener);
        }
        if (isGFEnable) {
            popupView.findViewById(R.id.ll_gift_box).setVisibility(View.GONE);
            popupView.findViewById(R.id.ll_gift_box).setOnClickListener(onClickListener);
        }
        if (isUpdateAvailable) {
            popupView.findViewById(R.id.ll_update).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.ll_update).setOnClickListener(onClickListener);
        }
        popupView.findViewById(R.id.onClickForgetPassword).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.onClickRemoveAd).setOnClickListener(onClickListener);
        menuoption.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuoption.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuoption.setFocusable(true);
        menuoption.setAnimationStyle(R.style.slidAnimation);
        menuoption.setBackgroundDrawable(new BitmapDrawable());
        menuoption.showAsDropDown(view);
    }

    /**
     * Counts a wrong entry, handles break-in capture and shows the shaking wrong-entry popup,
     * which disables the keypad until its OK button is pressed. With take_picture_count 3, the
     * first miss only counts; the second miss opens the camera because 3 - 2 == 1; the third miss
     * takes a picture because 3 % 3 == 0.
     */
    public void showPrompt(String result, boolean isColorBack) {
        // Both counters go up together, but total_wrong_attempt2 is reset by TakePicture, so it
        // counts toward the next camera start while the first keeps the running total.
        total_wrong_attempt++;
        total_wrong_attempt2++;
        IS_WRONG_PASSWORD_VISIBLE = true;
        // The camera is opened on the attempt before a capture is due, and CAMERA_IS_ON keeps it
        // from being reopened on later misses in the same window.
        if (is_breakin_enable && take_picture_count - total_wrong_attempt2 == 1) {
            if (!CAMERA_IS_ON) {
                FrontCameraInit();
                startFrontCamera();
                preview.setVisibility(LinearLayout.VISIBLE);
                CAMERA_IS_ON = true;
            }
        }
        // Checked even when break-in is disabled; TakePicture then only resets the short counter
        // and does nothing else.
        if (total_wrong_attempt % take_picture_count == 0) {
            TakePicture();
        }
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) ct
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        // A fresh popup view replaces anything in container_for_stuff, so only one wrong-entry
        // message is shown at a time.
        incorret_pass_view = layoutInflater.inflate(R.layout.custom_popup, null);
        Button ok_btn = (Button) incorret_pass_view.findViewById(R.id.textView_ok);
        TextView msg = (TextView) incorret_pass_view.findViewById(R.id.textView_msg);

        msg.setText(result);
        if (container_for_stuff != null) {

            if (container_for_stuff.getChildCount() > 0)
                container_for_stuff.removeAllViews();
        }
        container_for_stuff.addView(incorret_pass_view);
        container_for_stuff.setVisibility(LinearLayout.VISIBLE);
        // The keypad stays disabled while the message is up; the OK handler below re-enables it.
        isEnableClick(true);
        if (ct != null) {
            Animation shakeAnim = AnimationUtils.loadAnimation(ct,
                    com.fenririx.Engine.R.anim.shake);
            incorret_pass_view.startAnimation(shakeAnim);
        }

        // Dismissing the message removes the ad window, animates the popup out, hides the
        // container and re-enables input.
        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With isVisible true, showAdView takes its removal branch and takes the ad window
                // down.
                showAdView(true, "NA");
                if (ct != null) {
                    Animation topleft = AnimationUtils.loadAnimation(ct,
                            com.fenririx.Engine.R.anim.topleft);
                    incorret_pass_view.startAnimation(topleft);
                }

                container_for_stuff.removeAllViews();
                container_for_stuff.setVisibility(LinearLayout.GONE);
                isEnableClick(false);
                // Cleared here so finishWindow and other readers see that no wrong-entry message
                // is on screen.
                IS_WRONG_PASSWORD_VISIBLE = false;
            }
        });

    }

    /**
     * Chooses the first lock layout for a single-lock setup; in double-door mode it does nothing.
     * A stored default of "pin" or "pattern" decides; otherwise primary_pin decides, and since
     * only initPin loads it, the first pass still sees "no data" and chooses the pattern layout.
     */
    public void setPassword() {
        System.out.println("is dd " + is_double_door);

        // Double-door windows get their layouts from checkForCorrectPassword instead.
        if (!is_double_door) {
            dataHandler = new DataHandler(ct);
            System.out.println("=============primar pin ==="+primary_pin+dataHandler.getDefaultLock(ct));
            // A fresh DataHandler was created just above, so the default lock type is read from
            // storage on each call.
            if(dataHandler.getDefaultLock(ct).equalsIgnoreCase("pin")) {
                setPinLayout(false);
            }else if(dataHandler.getDefaultLock(ct).equalsIgnoreCase("pattern"))
            {
                setPatternLayout(false);
            }
            else if (!primary_pin.equals("no data")) {
                    // Reached only when the stored default is neither "pin" nor "pattern"; a
                    // loaded PIN then selects the PIN pad.
                    setPinLayout(false);

            } else {
                setPatternLayout(false);
            }
        }
    }

    /**
     * Shows the PIN pad: loads the PIN and views, clears the field, refreshes mask and shuffle
     * flags, wires the keypad and hides the pattern and popup areas. secondLock is not read here.
     */
    public void setPinLayout(boolean secondLock) {
        initPin();
        if (!is_double_door) {
            logMap.put("Login Type", "Pin");
        }
        pin_check_data = primary_pin;
        pin_data.setText("");
        setPinDataSize();

        // These flags only switch on: a true value stays true, and a false one is refreshed from
        // settings. Because Load runs setPassword before DoBgWork, this read supplies the first
        // value.
        isPinEnable = isPinEnable ? true : dataHandler.get_pinpattern_visible(ct);
        isRandomEnable = isRandomEnable ? true : dataHandler.get_random_keybord(ct);
        // Each call rewires the buttons and, when shuffling is on, draws a new label order.
        getKeyPadButton();
        try {
            // Re-enables the keypad in case a wrong-entry popup had disabled it.
            isEnableClick(false);
        } catch (Exception e) {
        }
        pin_layout.setVisibility(LinearLayout.VISIBLE);
        if (container_for_stuff != null)
            container_for_stuff.setVisibility(LinearLayout.GONE);
        if (pattern_layout != null)
            pattern_layout.setVisibility(LinearLayout.GONE);
    }

    /**
     * Shows the pattern grid after initPattern has loaded the stored pattern and views, and hides
     * the PIN pad and popup area; secondLock is not read here.
     */
    public void setPatternLayout(boolean secondLock) {
        initPattern();
        if (!is_double_door) {
            logMap.put("Login Type", "Pattern");
        }
        // onPatternDetected compares against a pattern read fresh from storage, so this copy is
        // not what decides a match.
        pattern_check_data = primary_pattern;
        if (pin_layout != null)
            pin_layout.setVisibility(LinearLayout.GONE);
        pattern_layout.setVisibility(LinearLayout.VISIBLE);
        if (container_for_stuff != null)
            container_for_stuff.setVisibility(LinearLayout.GONE);
    }

    /**
     * The unlock exit point: startBlastAnimation updates the origin flags and then closes the
     * window with the blast reason.
     */
    public void startMainMenu() {

        try {
            startBlastAnimation();

        } catch (Exception e) {

            Utility.printDevMode(e);
        }
    }

    /**
     * Schedules a purchase check and language refresh 50 ms later on the handler, then starts
     * Load. When lockerHandler is null, only Load runs.
     */
    protected void onResume() {
        if (lockerHandler != null) {
            lockerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Anyone with everything purchased counts as ad-free; otherwise the in-app
                    // check for "Remove1032" runs, and a false response also sets the flag.
                    if (AppAnalytics.getIsAllPurchased(ct)) {
                        isRemoveAddPurchased = true;
                    } else {

                        AppAnalytics.getInAppStatus(ct, "Remove1032", new InAppListener() {
                            @Override
                            public void finish(boolean response) {
                                if (!response)
                                    isRemoveAddPurchased = true;
                            }
                        });

                    }
                    try {
                        if (ct != null)
                            MainMenu.changeLanguage(
                                    DataHandler.get_locale(ct), ct, false);

                    } catch (Exception e) {

                        Utility.printDevMode(e);
                    }
                }
            }, 50);
        }
        if (lockerHandler != null) {
            lockerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }

            }, 100);
        }
        // On API 11 and later, Load runs on the thread pool executor, so it does not queue behind
        // other AsyncTasks on the default serial executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new Load().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new Load().execute();
        }

    }

    /**
     * Sets the PIN field's text size from the same dimension but with different units. With a 14sp
     * dimension at density 3, getDimension gives 42; unit 0 (pixels) shows 42 px, while unit 2
     * (sp) shows 42 sp, which is 126 px. The larger size is used only for masked, non-empty input.
     */
    private void setPinDataSize() {
        if (pin_data == null)
            return;
        try {
            // Masked dots get the larger scaled size, and the empty field or plain digits get the
            // pixel size.
            if (ct != null && isPinEnable && pin_data.getText().toString().length() > 0) {
                pin_data.setTextSize(2,
                        ct.getResources().getDimension(
                                R.dimen.mm_app_text_1));
            } else {
                if (ct != null)
                    pin_data.setTextSize(0,
                            ct.getResources().getDimension(
                                    R.dimen.mm_app_text_1));
            }
        } catch (Exception e) {
            Utility.printDevMode(e);

        }
    }

    /**
     * Only sends analytics; window teardown happens in finishWindow.
     */
    protected void onDestroy(String from) {
        try {
            sendAnalyticsData();
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    /**
     * Posts the analytics log when more than five whole-hour buckets have passed since the stored
     * time, and stores the time on the first call. Integer division by one hour compares buckets,
     * so 09:50 to 15:10 gives 15 - 9 = 6 and posts after only 5h20m.
     */
    private void sendAnalyticsData() {
        try {
            long f_time = AnalyticsList.getAnalyticsUpdateTime(ct);
            // A stored -1 means no time has been saved yet; that case never posts and is handled
            // by the else branch.
            boolean callPostLog = f_time != -1 ? Math.abs(System.currentTimeMillis() / (1000 * 60 * 60) - f_time / (1000 * 60 * 60)) > 5 : false;
            if (callPostLog) {
                AppAnalytics.onDestroyApp((Activity) ct);
                AnalyticsList.setAnalyticsUpdateTime(ct, System.currentTimeMillis());
            } else if (f_time == -1) {
                // The first call only starts the clock, so the next post waits until the hour gap
                // is exceeded.
                AnalyticsList.setAnalyticsUpdateTime(ct, System.currentTimeMillis());
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    /**
     * Opens the first front-facing camera; when there is none, the id is -1, the open fails, the
     * exception is swallowed and camera stays null.
     */
    public void open_camera2() {
        try {
            if (AppConstants.IS_SHOW_LOG)
                System.out.println("OPENING CAMERA NOW ");
            cameraId = findFrontFacingCamera();
            // camera stays null on failure, and initPreview, startPreview and callonPause all
            // check for that.
            camera = Camera.open(cameraId);

        } catch (Exception e) {
        }
    }

    /**
     * Returns the index of the first camera reported as front-facing, or -1 when no camera faces
     * front or none exist.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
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
     * Resets the short attempt counter, then with break-in on records one more break-in and, when
     * the preview is running, takes a picture whose bytes go to photoCallback.
     */
    public void TakePicture() {
        // Resetting here means the next camera start in showPrompt comes one attempt before the
        // next photo threshold.
        total_wrong_attempt2 = 0;
        if (is_breakin_enable) {
            try {
                // The break-in count goes up even when no picture can be taken because the preview
                // is not running.
                int count = dataHandler.get_break_count(ct) + 1;
                dataHandler.set_break_count(ct, count);
                if (AppConstants.IS_SHOW_LOG)
                    System.out.println("In Preview ");

                // Android only allows takePicture while the preview runs, so it is skipped until
                // photoCallback has restarted the preview.
                if (inPreview) {
                    AudioManager mAudioManager = (AudioManager) ct.getSystemService(Context.AUDIO_SERVICE);
                    // The system stream is muted only around the takePicture call and unmuted as
                    // soon as that call returns.
                    mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);

                    camera.takePicture(null, null, photoCallback);
                    inPreview = false;
                    mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
                }
                // Marks that a break-in happened even if no picture was taken on this call.
                dataHandler.set_is_Break_in(ct, true);

            } catch (Exception e) {
            }
        }

    }

    /**
     * Background part of Load: reads the photo threshold, auto-lock time, mask flags and shuffle
     * flag from dataHandler.
     */
    public void DoBgWork() {
        // The stored alert count is an offset over a minimum of 3, so a stored 0 means a photo on
        // every third miss.
        take_picture_count = dataHandler.getBreakInAlertCount(ct);
        take_picture_count = take_picture_count + 3;
        seek_value = dataHandler.getAutoLockTime(ct);
        temp_seek = seek_value;
        // Both the PIN mask flag and the pattern flag come from the same stored setting.
        isPinEnable = dataHandler.get_pinpattern_visible(ct.getApplicationContext());
        isPatternEnable = dataHandler.get_pinpattern_visible(ct.getApplicationContext());
        isRandomEnable = dataHandler.get_random_keybord(ct);
    }

    /**
     * Loads the stored PIN on every call and looks up the PIN views once. Returns early without
     * the views when app_iconView is gone.
     */
    private void initPin() {
        try {
            // Refreshed on each call, so a PIN changed in settings is used the next time the pad
            // is shown.
            primary_pin = dataHandler.getPrimaryPIN(ct.getApplicationContext());

            if (pin_layout == null) {
                if (app_iconView == null) {
                    return;
                }
                pin_layout = (LinearLayout) app_iconView
                        .findViewById(R.id.v2_pwd_pin_layout);
            }

            if (pin_data == null) {
                if (app_iconView == null) {
                    return;
                }
                pin_data = (EditText) app_iconView
                        .findViewById(R.id.v2_pwd_pin_data);
                pin_data.setHintTextColor(ct.getResources().getColor(
                        R.color.light_grey));
                // The watcher is attached only when pin_data is first found, so it is never
                // attached twice to the same field.
                pin_data.addTextChangedListener(watcher);
                setPinDataSize();

            }
        } catch (Exception e) {

            Utility.printDevMode(e);
        }

    }

    /**
     * Loads the stored pattern, finds and wires the pattern views once, prepares the vibrator when
     * vibration is on, and stores the pattern area height once it has been measured.
     */
    private void initPattern() {

        try {
            if (v2_pint_txt == null) {
                if (!is_double_door)
                    v2_pint_txt = (TextView) app_iconView
                            .findViewById(R.id.v2_pattern_txt);
            }
            v2_pint_txt.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        // Read on each call, like the PIN in initPin.
        primary_pattern = dataHandler.getPrimaryPattern(ct
                .getApplicationContext());
        if (pattern_layout == null) {
            if (app_iconView == null) {
                return;
            }
            mPatternView = (PatternView) app_iconView.findViewById(R.id.pl_pattern);
            mPatternView.setOnPatternListener(PassWordPage_call_screenlock.this);

            pattern_layout = (LinearLayout) app_iconView
                    .findViewById(R.id.v2_pwd_pattern_layout);


            pattern_layout.setVisibility(LinearLayout.VISIBLE);

        }
        vibration_state = dataHandler.getVibrator(ct);
        if (vibration_state) {
            vibrator = (Vibrator) ct
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }

        // The height is 0 before the first layout pass, so it is stored only after the view has
        // been measured.
        int temph = pattern_layout.getHeight();
        System.out.println("======temph=" + temph);
        if (temph > 0) {
            DataHandler.set_PatternH(ct, temph);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                temph, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

    }


    /**
     * Shows the name and icon of the locked app for the given package and records its name for
     * analytics. Any lookup failure, such as a package that is not installed, is swallowed and
     * leaves the views unchanged.
     */
    public void setAppIcon(String packagename_new) {
        try {
            if (app_iconView != null) {
                locked_app_name = (TextView) app_iconView.findViewById(R.id.locked_appname);
                locked_app_icon = (ImageView) app_iconView.findViewById(R.id.locked_icon);
            }
        } catch (Exception e) {
        }

        String packagename = packagename_new;
        try {
            // Looking up the package first makes an unknown package fail before any view is
            // changed.
            ApplicationInfo info = ct.getPackageManager().getApplicationInfo(packagename, 0);
            PackageManager pm = ct.getPackageManager();
            Drawable applicationIcon = pm.getApplicationIcon(info);
            if (locked_app_icon != null) {
                locked_app_icon.setBackgroundDrawable(applicationIcon);
                locked_app_icon.setVisibility(View.VISIBLE);
            }
            CharSequence applicationTitle = pm.getApplicationLabel(info);

            if (locked_app_name != null) {
                locked_app_name.setText(applicationTitle + "");
                locked_app_name.setVisibility(View.VISIBLE);
            }
            String app_analytic_title = AppAnalytics.getAppName(applicationTitle + "");
            logMap.put("App Detail", app_analytic_title);

        } catch (Exception e) {
        }

    }

    /**
     * Prepares the hidden preview surface for break-in photos; surfaceCallback starts the real
     * preview once the surface has a size.
     */
    public void FrontCameraInit() {
        if (app_iconView != null) {
            preview = (SurfaceView) app_iconView.findViewById(R.id.preview);

            // Kept invisible until showPrompt opens the camera; INVISIBLE, unlike GONE, keeps the
            // surface in the layout.
            preview.setVisibility(LinearLayout.INVISIBLE);
            previewHolder = preview.getHolder();
            previewHolder.addCallback(surfaceCallback);
            // Push buffers are needed for camera previews on old Android versions; newer versions
            // ignore this setting.
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Stops the preview and releases the camera so other apps can open it; onStop calls it during
     * teardown, and any error is ignored.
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
     * Opens the front camera and tries to start the preview; on the first call cameraConfigured is
     * still false, so the preview actually starts in surfaceChanged.
     */
    public void startFrontCamera() {
        try {
            if (is_breakin_enable) {
                open_camera2();
                startPreview();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the supported preview size with the largest area that fits inside width × height, or
     * null when none fits. For a 720×1280 surface and sizes 640×480, 1280×720 and 320×240,
     * 1280×720 is too wide and 640×480 (307200) beats 320×240.
     */
    private Camera.Size getBestPreviewSize(int width, int height,
                                           Camera.Parameters parameters) {
        Camera.Size result = null;

        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // Each side is checked separately against the surface, so the size must fit in both
            // width and height.
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;

                    if (newArea > resultArea)
                        result = size;
                }
            }
        }

        return (result);
    }

    /**
     * Picks the supported picture size with the smallest area; for 640×480, 1280×720 and 320×240
     * it returns 320×240, which keeps saved photos small.
     */
    private Camera.Size getSmallestPictureSize(Camera.Parameters parameters) {
        Camera.Size result = null;

        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (result == null) {
                result = size;
            } else {
                int resultArea = result.width * result.height;
                int newArea = size.width * size.height;

                if (newArea < resultArea)
                    result = size;
            }
        }

        return (result);
    }

    /**
     * Binds the camera to the preview surface and applies preview size, picture size and JPEG
     * format once; when either size is null, the camera stays unconfigured and startPreview does
     * nothing.
     */
    private void initPreview(int width, int height) {
        if (camera != null && previewHolder.getSurface() != null) {
            try {
                // A failed binding only shows a toast; configuration below still runs.
                camera.setPreviewDisplay(previewHolder);
            } catch (Throwable t) {
                Toast.makeText(ct, t.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }

            // Parameters are applied once per instance because cameraConfigured is not cleared
            // anywhere in this class.
            if (!cameraConfigured) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = getBestPreviewSize(width, height, parameters);
                Camera.Size pictureSize = getSmallestPictureSize(parameters);

                if (size != null && pictureSize != null) {
                    parameters.setPreviewSize(size.width, size.height);
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    camera.setParameters(parameters);
                    cameraConfigured = true;
                }
            }

        }
    }

    /**
     * Starts the preview only after initPreview has configured the camera, and marks inPreview so
     * TakePicture may shoot.
     */
    private void startPreview() {
        if (cameraConfigured && camera != null) {
            camera.startPreview();
            inPreview = true;
        }
    }

    /**
     * Break-in photos are written under the folder path held in ViewImageGallery.imagepath2.
     */
    private File getDir2() {
        File sdDir = new File(
                ViewImageGallery.imagepath2);
        return sdDir;
    }

    /**
     * In double-door mode this shows the second lock, PIN or pattern according to
     * double_door_secondary_lock, and returns; otherwise it closes the overlay as unlocked.
     */
    public void checkForCorrectPassword() {
        if (dataHandler.getIsDoubleDoor(ct)) {
            double_door_2_shown = false;
            // For double door the secondary lock is always shown
            if (true) {
                // Only the exact lowercase string "pin" selects the PIN pad.
                if ("pin".equals(double_door_secondary_lock)) {
                    setPinLayout(true);
                    double_door_2_shown = true;
                } else {
                    setPatternLayout(true);
                    double_door_2_shown = true;
                }
            } else {
                sendBroadcastToService(6, ct, "checkForCorrectPassword 1");
                startMainMenu();
            }
            return;
        } else {
            sendBroadcastToService(6, ct, "checkForCorrectPassword");
            startMainMenu();
        }


    }

    /**
     * Finds the keypad buttons once, attaches the digit listener to every one found, shuffles
     * labels when enabled, sets masking, and wires the clear and backspace keys. Returns early
     * when app_iconView is gone.
     */
    private void getKeyPadButton() {

        if (app_iconView == null) {
            System.out.println("===========btnKeyPad  else");
            return;
        }

        // Cached in btnKeyPad, so later calls reuse the views found the first time.
        if (btnKeyPad[0] == null)
            btnKeyPad[0] = (LinearLayout) app_iconView.findViewById(R.id.Button0);
        if (btnKeyPad[1] == null)
            btnKeyPad[1] = (LinearLayout) app_iconView.findViewById(R.id.Button1);
        if (btnKeyPad[2] == null)
            btnKeyPad[2] = (LinearLayout) app_iconView.findViewById(R.id.Button2);
        if (btnKeyPad[3] == null)
            btnKeyPad[3] = (LinearLayout) app_iconView.findViewById(R.id.Button3);
        if (btnKeyPad[4] == null)
            btnKeyPad[4] = (LinearLayout) app_iconView.findViewById(R.id.Button4);
        if (btnKeyPad[5] == null)
            btnKeyPad[5] = (LinearLayout) app_iconView.findViewById(R.id.Button5);
        if (btnKeyPad[6] == null)
            btnKeyPad[6] = (LinearLayout) app_iconView.findViewById(R.id.Button6);
        if (btnKeyPad[7] == null)
            btnKeyPad[7] = (LinearLayout) app_iconView.findViewById(R.id.Button7);
        if (btnKeyPad[8] == null)
            btnKeyPad[8] = (LinearLayout) app_iconView.findViewById(R.id.Button8);
        if (btnKeyPad[9] == null)
            btnKeyPad[9] = (LinearLayout) app_iconView.findViewById(R.id.Button9);

        if (ImVFinish == null)
            ImVFinish = (LinearLayout) app_iconView.findViewById(R.id.btnFinsihkey);
        if (ImVBack == null)
            ImVBack = (LinearLayout) app_iconView.findViewById(R.id.btnBack);

        int length = btnKeyPad.length;
        // Listeners are attached again on every call; a button that was not found stays null and
        // is skipped.
        for (int i = 0; i < length; i++) {

            if (btnKeyPad[i] != null && pin_btn_clickListener != null) {
                System.out.println("===========btnKeyPad");
                btnKeyPad[i].setOnClickListener(pin_btn_clickListener);
            }
        }
        // Each call with shuffling on draws a new order, so every showing of the PIN pad can have
        // a different layout.
        if (isRandomEnable) {
            randomkeyPlacement();
        }

        // Masked mode keeps typed characters but shows them as dots; otherwise the field uses
        // plain text input.
        if (isPinEnable) {
            pin_data.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        } else {
            pin_data.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // The finish key clears the whole entry; the clear triggers the watcher with empty text,
        // so nothing is checked.
        ImVFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!is_back_pressed) {
                    is_back_pressed = true;
                    pin_data.setText("");
                }
                pin_data.setText("");
            }
        });

        // Backspace removes the last character; the shorter text goes through the watcher, which
        // only acts at the full PIN length.
        ImVBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (pin_data != null) {
                        // On an empty field nothing is removed; only the text size is refreshed.
                        if (pin_data.length() > 0) {
                            StringBuffer value = new StringBuffer();
                            value.append(pin_data.getText().toString());
                            if (value.length() > 0)
                                value.deleteCharAt(value.length() - 1);
                            pin_data.setText(value);
                        }
                    }
                    setPinDataSize();
                } catch (Exception e) {
                    Utility.printDevMode(e);
                }

            }
        });

    }

    /**
     * Appends the tapped label to the PIN field when it holds fewer than six characters. Each
     * setText runs the watcher, so the whole entry is checked after every digit; for example,
     * "12345" plus "7" gives "123457", and further taps are ignored.
     */
    private void updatePinText(View v) {
        try {
            // The six-character limit applies only to keypad input through this method.
            if (pin_data.length() < 6) {
                StringBuffer value = new StringBuffer();
                value.append(pin_data.getText().toString());
                value.append(((TextView) (v)).getText().toString());
                if (value.length() > 0)
                    pin_data.setText(value);
            }
            setPinDataSize();
        } catch (Exception e) {

        }
    }

    /**
     * Relabels the ten keypad buttons with a random permutation of 0 to 9 by drawing digits
     * without replacement; for example, button 0 might get 7, then 7 is removed, leaving nine
     * choices for button 1.
     */
    private void randomkeyPlacement() {

        // The pool starts with one entry per button, so every digit appears exactly once after the
        // loop.
        List<Integer> list = new ArrayList<Integer>();
        int length = btnKeyPad.length;
        for (int i = 0; i < length; i++) {
            list.add(i);
        }
        Random rand = new Random();
        // A byte counter is enough because length is 10.
        for (byte i = 0; i < length; i++) {

            // nextInt's bound shrinks as digits are removed, so each draw is uniform over the
            // digits still unused.
            int randomIndex = rand.nextInt(list.size());
            try {
                if (btnKeyPad != null && btnKeyPad[i] != null &&
                        ((TextView) btnKeyPad[i].getChildAt(0)) != null) {
                    ((TextView) btnKeyPad[i].getChildAt(0)).setText(list.get(randomIndex)
                            .toString());
                }
                // The drawn digit is removed even when the button or its label is missing, so the
                // loop keeps one draw per button.
                list.remove(randomIndex);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }
        }

    }

    /**
     * Recursively detaches background drawable callbacks and empties every ViewGroup beneath view,
     * so drawables stop holding references back to the removed views.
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
     * Unbinds the keypad, text, preview, seek bar and pattern views inside app_iconView during
     * teardown; finishWindow2 wraps the call because a missing view makes it throw.
     */
    public void setNull2() {
        if (app_iconView != null) {
            unbindDrawables(app_iconView.findViewById(R.id.Button0));
            unbindDrawables(app_iconView.findViewById(R.id.btnBack));
            unbindDrawables(app_iconView.findViewById(R.id.btnFinsihkey));

            unbindDrawables(app_iconView.findViewById(R.id.Button0));
            unbindDrawables(app_iconView.findViewById(R.id.Button1));
            unbindDrawables(app_iconView.findViewById(R.id.Button2));
            unbindDrawables(app_iconView.findViewById(R.id.Button3));
            unbindDrawables(app_iconView.findViewById(R.id.Button4));
            unbindDrawables(app_iconView.findViewById(R.id.Button5));
            unbindDrawables(app_iconView.findViewById(R.id.Button6));
            unbindDrawables(app_iconView.findViewById(R.id.Button7));
            unbindDrawables(app_iconView.findViewById(R.id.Button9));
            unbindDrawables(app_iconView.findViewById(R.id.Button9));

            unbindDrawables(app_iconView.findViewById(R.id.v2_pwd_dd_text));

            unbindDrawables(app_iconView.findViewById(R.id.preview));

            unbindDrawables(app_iconView.findViewById(R.id.v2_pwd_pat_text));
            unbindDrawables(app_iconView.findViewById(R.id.v2_pwd_pattern_area));
            unbindDrawables(app_iconView.findViewById(R.id.v2_pwd_pin_data));
            unbindDrawables(app_iconView.findViewById(R.id.seekbar_position));
            unbindDrawables(app_iconView.findViewById(R.id.v2_seek_bar));
            unbindDrawables(app_iconView.findViewById(R.id.v2_login_auto_lock_2));
            unbindDrawables(app_iconView.findViewById(R.id.v2_login_pad));
        }
    }


    /**
     * Registers password_bradcast for the "register.password" action and marks it registered so
     * initialize does not register it again.
     */
    private void registerReciver() {

        // register password broadcast
        IntentFilter i1;
        i1 = new IntentFilter();
        i1.addAction("register.password");
        registerAppReceiver(password_bradcast, i1);


        is_password_bradcast_registered = true;
    }

    /**
     * Registers on the application context so the receiver does not depend on a window context. On
     * Android 13 and later it is marked not exported; earlier versions require senders to hold a
     * package-specific permission.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context appContext = ct.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // The permission name is built from the package name, so only senders that hold that
            // permission can deliver to the receiver.
            appContext.registerReceiver(receiver, filter, appContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }


    /**
     * No-op in the code shown here.
     */
    public void sendBradcastNotification(Context context) {
    }

    /**
     * The password receiver is registered only when AppConstants.IS_SHOW_LOG is true.
     */
    public void check_Incoming_Registration() {
        if (AppConstants.IS_SHOW_LOG) {
            registerReciver();
        }
    }

    /**
     * Releases the camera before logging, so it is freed even if the analytics call fails.
     */
    protected void onStop() {
        callonPause();
        AppAnalytics.logEventNew(ct, "Password Info", logMap);
    }

    /**
     * No-op in the code shown here.
     */
    private void ondest() {
    }

    /**
     * No-op here, so the posted call from onCreate and the calls from initialize and
     * checkForCorrectPassword have no effect.
     */
    private void sendBroadcastToService(int val, Context context2,
                                        String klo) {
    }

    /**
     * Takes down the ad window and, when bit is false, puts the seek bar back on the position for
     * the stored auto-lock minutes, or on 0 when that value has no position, then re-enables
     * input.
     */
    public void cancelsleepTimer(boolean bit) {
        showAdView(true, "NA");

        if (!bit) {
            // Minutes are turned back into a seek position; for example, stored 24 gives position
            // 13, and unlisted values such as 20 give 0.
            int autLockResotore = getAutLockResotore(dataHandler.getAutoLockTime(ct));
            if (autLockResotore != 0) {
                seekBar.setProgress(autLockResotore);
            } else {
                temp_seek = 0;
                seek_value = 0;
                temp_seek = 0;
                seekBar.setProgress(0);
            }
        }

        isEnableClick(false);

    }

    /**
     * Tears down the overlay: clears flags, removes myLayout and app_iconView, empties the
     * container, marks an unlock for the blast reason, runs onStop except for dummy-activity
     * dismissals, clears the sleep timer views, then finishWindow2 releases the remaining fields.
     * An exception in the steps outside the inner tries ends in the outer catch, which sets
     * windowManager to null.
     */
    public void finishWindow(int callbackCode, String fromWhere) {
        try {

            IS_BUTTONS_ENABLE = false;
            AD_VIEWS = false;
            System.out.println("====ALEX== from ==: a  call waal" + callbackCode + "===fromWhere :" + fromWhere + "==AD_VIEWS==" + AD_VIEWS + "==isAttachedToWindow1==" + isAttachedToWindow1);
            IS_WRONG_PASSWORD_VISIBLE = false;

            // removeView throws when the view is not attached, so each removal has its own try and
            // teardown continues.
            try {
                if (myLayout != null && windowManager != null)
                    windowManager.removeView(myLayout);

                System.out.println("settings_count change for alex ccc ==onRemoved " + System.currentTimeMillis());

            } catch (Exception e) {
            }
            // app_iconView is removed before the reference is cleared; otherwise the window could
            // no longer be removed.
            if (app_iconView != null) {
                try {
                    if (windowManager != null)
                        windowManager.removeView(app_iconView);
                } catch (Exception e) {
                }
                app_iconView = null;
                appIconParams = null;
            }
            // myLayout is reusable, so its children are removed even though finishWindow2 later
            // clears the reference.
            if (myLayout != null) {
                if (myLayout.getChildCount() > 0)
                    myLayout.removeAllViews();
            }

            // Clearing the field does not detach the listener already on pin_data.
            if (watcher != null)
                watcher = null;
            System.out.println("====ALEX== from ==: b==" + fromWhere);
            // Only the blast-animation reason, used by startBlastAnimation for a correct entry or
            // the forgot-password flow, counts as a correct password.
            if (fromWhere != null && (fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_BLAST_ANIMATION))) {

                System.out.println("====ALEX== from ==: c==" + fromWhere);
                IS_CORRECT_PASSWORD = true;
            }

            // A dummy-activity dismissal skips onStop, so the camera is not released and analytics
            // are not sent; a null reason skips it too.
            if (fromWhere != null && !fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_DUMMY_ACTIVITY)) {
                onStop();
            }

            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  1");
            // Sleep timer state lives in container_for_stuff, so both are cleared together.
            if (sleepTimerView != null) {
                if (container_for_stuff != null)
                    container_for_stuff.removeAllViews();
                container_for_stuff = null;
                sleepTimerView = null;
                sleepTimerPrompt = null;

            }

            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  2");

            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  4");
            // Called last because it clears windowManager, ad_view and ct, which the steps above
            // still use.
            finishWindow2(fromWhere);
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  44");
        } catch (Exception Ee) {
            // A failure anywhere before finishWindow2 ends here, so finishWindow2 does not run in
            // that case and only windowManager is cleared.
            Utility.printDevMode(Ee);
            windowManager = null;
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  10" + Ee);
        }
    }

    /**
     * Registers windowFinishReciever for the "finish_window_call" action once per window; the flag
     * is set true even when ct or the receiver is null and nothing was registered.
     */
    private void recieversRegistration() {
        System.out.println("PassWordPage_call.recieversRegistration check it call main register " + FINHISH_WINDOW_RECIEVER_REGISTERED);
        try {
            if (!FINHISH_WINDOW_RECIEVER_REGISTERED) {
                System.out.println("PassWordPage_call.recieversRegistration check it call main ");
                IntentFilter i1;
                i1 = new IntentFilter();
                i1.addAction("finish_window_call");
                if (ct != null && windowFinishReciever != null)
                    registerAppReceiver(windowFinishReciever, i1);
                // initialize clears this flag, so each new window can register again.
                FINHISH_WINDOW_RECIEVER_REGISTERED = true;
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }


    }

    /**
     * unregisterReceiver throws when the receiver is not registered, so call this only after
     * recieversRegistration has actually registered it.
     */
    private void recieversUnRegistration() {
        System.out.println("PassWordPage_call.recieversRegistration check it call main un register");
        ct.getApplicationContext().unregisterReceiver(windowFinishReciever);
        FINHISH_WINDOW_RECIEVER_REGISTERED = false;
    }

    /**
     * Closes the window with the reason carried in the "form" extra of the broadcast.
     */
    public BroadcastReceiver windowFinishReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context cxt, Intent intent) {
            System.out.println("PassWordPage_call.recieversRegistration check it call main  call receive");
            finishWindow(6, intent.getStringExtra("form"));
        }
    };

    /**
     * Sends the "finishdummyactivity" broadcast with the dismissal reason in the "FromWhere"
     * extra.
     */
    private void finishDummyActivity(String fromWhere) {
        Intent intent = new Intent();
        intent.setAction("finishdummyactivity");
        intent.putExtra("FromWhere", fromWhere);
        ct.sendBroadcast(intent);

    }

    /**
     * true disables the seek bar, back and finish keys, ad area and digit buttons; false
     * re-enables them. Each optional view is wrapped in its own try, so a null view does not stop
     * the rest.
     */
    public void isEnableClick(boolean isDisabled) {
        int length = btnKeyPad.length;
        // The parameter means "disable": true blocks input while a popup is shown.
        if (isDisabled) {

            try {

                seekBar.setEnabled(false);
            } catch (Exception e) {
            }
            try {
                ImVBack.setEnabled(false);
                ImVFinish.setEnabled(false);
            } catch (Exception e) {
            }
            try {
                linearLayout.setEnabled(false);
            } catch (Exception e) {
            }


            for (int i = 0; i < length; i++) {

                if (btnKeyPad[i] != null) {
                    btnKeyPad[i].setEnabled(false);
                }
            }
            // Records that input is currently blocked.
            IS_BUTTONS_ENABLE = true;

        } else {
            System.out.println("===============isDisabled");
            try {
                ImVBack.setEnabled(true);
                ImVFinish.setEnabled(true);
            } catch (Exception e) {
            }
            try {
                linearLayout.setEnabled(true);
            } catch (Exception e) {
            }

            for (int i = 0; i < length; i++) {

                if (btnKeyPad[i] != null) {
                    btnKeyPad[i].setEnabled(true);
                }
            }

            try {

                seekBar.setEnabled(true);
            } catch (Exception e) {
            }
            // Records that input is accepted again.
            IS_BUTTONS_ENABLE = false;
        }


    }

    /**
     * A dummy-activity update removes the ad window through showAdView; any other update calls
     * hideAdView with bit false.
     */
    public void updateView(boolean isDummyActivity) {
        try {

            if (isDummyActivity) {
                System.out.println("=====dummy activity====updateView");
                showAdView(false, "NA");
            } else {
                hideAdView(ct, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the display height when it is not yet known and no top/bottom window is shown. Only
     * when bit is true are the dim overlays in ad_view and app_iconView made visible. It returns
     * early without an inflater or ad view.
     */
    private void hideAdView(Context context, boolean bit) {
        System.out.println("====GP===showAdView");


        // The height comes from the live display only when the stored value is zero or less.
        if (windowHeight <= 0 && !isTopBottomWindowVisible)
            windowHeight =
                    ((WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getHeight();
        if (layoutInflater == null) {
            return;
        }
        if (ad_view == null) {
            return;
        }
        // farzi_view is assigned only here, and showAdView reads it later.
        if (bit) {
            farzi_view2 = (LinearLayout) ad_view.findViewById(R.id.farzi_view);
            farzi_view2.setBackgroundColor(Color.parseColor("#50000000"));
            farzi_view2.setVisibility(View.VISIBLE);
            farzi_view = (LinearLayout) app_iconView.findViewById(R.id.top_view);

            farzi_view.setBackgroundColor(Color.parseColor("#50000000"));
            farzi_view.setVisibility(View.VISIBLE);


        }


    }

    /**
     * Removes ad_view from the WindowManager when it is attached and clears the top/bottom flag,
     * then hides farzi_view. If hideAdView(…, true) has not run yet, farzi_view is null and the
     * catch absorbs the exception.
     */
    public void showAdView(boolean isVisible, String st) {
        System.out.println("====GP===hideAdView");
        try {
            if (layoutInflater == null) {
                return;
            }
            if (ad_view == null) {
                return;
            }
            if (windowManager == null) {
                return;
            }

            // The first branch is never taken; the ad window is always removed
            if (isVisible && !isVisible) {
                if (isVisible) {
                    ad_view.findViewById(R.id.farzi_view).setVisibility(View.GONE);
                }
            } else {
                isTopBottomWindowVisible = false;
                // The attachment flag prevents removeView on an ad view that is not in the window,
                // which would throw.
                if (ad_view != null && windowManager != null && isAttachedToWindow3) {
                    windowManager.removeView(ad_view);
                    System.out.println("=====dummy activity====hideTopBottomWindow");
                }
            }
            // Hidden whichever branch ran above.
            farzi_view.setVisibility(View.GONE);

        } catch (Exception e) {


        }
    }

    /**
     * Second teardown step: removes ad_view, clears the singleton, views and settings, resets the
     * attempt and camera flags, and keeps ct and the short attempt counter only for a
     * forgot-password dismissal or a null reason. An ad_view removal failure is not caught here
     * and goes to finishWindow's catch.
     */
    private void finishWindow2(String fromWhere) {

        if (AppConstants.IS_SHOW_LOG)
            System.out.println("====ALEX== from ==:finishWindow2   " + fromWhere);
        if (ad_view != null)
            if (windowManager != null)
                windowManager.removeView(ad_view);
        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  5");
        params = null;
        adParams = null;
        ad_view = null;
        myLayout = null;

        // Clearing the singleton means GetInstance builds a fresh object for the next lock screen.
        passWordPage = null;

        container_for_stuff = null;
        windowManager = null;
        dataHandler = null;
        seek_bar_position = null;

        try {
            // Failures from views that are missing in the layout are only logged, so the rest of
            // the teardown still runs.
            setNull2();
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  6");
        } catch (Exception e) {
            System.out.println("====OLLEH== exception in finishWindow 15==:" + e);
        }
        if (appContainer != null)
            appContainer.removeAllViews();
        if (pin_data != null) {
            pin_data = null;
        }
        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  7");

        pin_layout = null;
        pattern_layout = null;
        appContainer = null;

        container_for_stuff = null;

        isAttachedToWindow1 = false;
        isAttachedToWindow3 = false;
        seekBar = null;
        seek_bar_position = null;
        layoutInflater = null;
        if (incorret_pass_view != null) {
            incorret_pass_view = null;
        }
        dataHandler = null;
        IS_CORRECT_PASSWORD = false;
        CAMERA_IS_ON = false;
        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  81");
        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  8");

        // A forgot-password dismissal keeps ct for the screen it opens; a null reason also keeps
        // it because of the null check.
        if (ct != null && fromWhere != null && (!fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_FORGET_PASSWORD))) {
            ct = null;
        }
        // pattern_check_data is static, so it is reset here for the next instance.
        pattern_check_data = "12345";

        // The short counter carries over only for a forgot-password dismissal or a null reason, so
        // camera timing continues across that flow.
        if (fromWhere != null && !fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_FORGET_PASSWORD))
            total_wrong_attempt2 = 0;

        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  9");
    }

    private void callLockedApp() {

    }

    /**
     * Turns minutes into an analytics bucket: 12 gives "10-15 Mins", 20 gives "15+ Mins", 45 gives
     * "30+ Mins", and negative values fall through to "0 Mins".
     */
    private String gettimerIntervals(int seek_value2) {
        if (seek_value2 >= 0 && seek_value2 < 5)
            return "0-5 Mins";
        else if (seek_value2 >= 5 && seek_value2 < 10)
            return "5-10 Mins";
        else if (seek_value2 >= 10 && seek_value2 < 15)
            return "10-15 Mins";
        else if (seek_value2 >= 15 && seek_value2 < 30)
            return "15+ Mins";
        else if (seek_value2 >= 30)
            return "30+ Mins";
        // Only negative input reaches this line, because the ranges above cover every value from 0
        // up.
        return "0 Mins";

    }

    /**
     * Only completed patterns matter, so the start, clear and cell-added callbacks do nothing.
     */
    @Override
    public void onPatternStart() {
    }


    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {

    }


    /**
     * Pattern counterpart of the PIN watcher: a match with the guest pattern opens the guest
     * session, a match with the vault pattern unlocks, and anything else is a miss. Every finished
     * pattern is judged, with no length gate.
     */
    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        lock_data = "";
        // The drawn cells become text here, so matching is a string comparison with the stored
        // forms.
        lock_data = Utility.setLockDataFormet(pattern);
        String defaultLockType = LockerShared.getDefaultLockGuest(ct);
        boolean loginUser = LockerShared.getIsLoginedGuest(ct);

        String vaultPattern = dataHandler.getPrimaryPattern(ct);

        // The guest check runs first and ignores case; it applies only when the guest lock type is
        // "pattern" and a guest is logged in.
        if (defaultLockType.equalsIgnoreCase("pattern") && loginUser && lock_data.toString().equalsIgnoreCase(LockerShared.getPrimaryPatternGuest(ct))) {
            LockerShared.setUserGuest(ct, true);
            // The guest branch starts WindowStarterGuest, goes to the home screen, then starts
            // WindowStarterGuest again before closing the overlay.
            Intent intent1 = new Intent(ct, WindowStarterGuest.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);


            ct.getApplicationContext().startActivity(intent1);

            System.out.println("WindowAdaptor.onLongClick ckeck call 1");
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addCategory(Intent.CATEGORY_HOME);
            ct.getApplicationContext().startActivity(intent2);


            // The second start follows the home intent, so the guest window is launched after the
            // home screen.
            Intent intent = new Intent(ct, WindowStarterGuest.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);


            ct.getApplicationContext().startActivity(intent);

            startMainMenu();

        } else if (lock_data.equals(vaultPattern)) {

            // Vault match: clears the guest flag, goes home and closes the overlay, as the PIN
            // vault branch does.
            LockerShared.setUserGuest(ct, false);

            System.out.println("WindowAdaptor.onLongClick ckeck call 1");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            ct.getApplicationContext().startActivity(intent);
            startMainMenu();
        } else {
            // Same six-step cycle as the PIN check: counts 1 to 5 show the prompt, and the sixth
            // miss resets silently.
            if (wrong_click > Integer.parseInt("5")) {
                wrong_click = 1;
            } else {
                wrong_click = wrong_click + 1;
                String msg = ct.getResources().getString(R.string.pattern_incorrect_msg);
                showPrompt(msg, false);
            }
        }
        isEndPoint = false;
    }


    /**
     * Turns stored auto-lock minutes into a seek bar position: 0 to 5 stay as they are, then 7→6,
     * 9→7 … 15→10, 18→11 … 30→15, 35→16 … 60→20, 180→25 and 360→30; other values give 0. It
     * inverts getAutLockTime for positions 0 to 20, 25 and 30.
     */
    public int getAutLockResotore(int status) {
        if (status < 6) {
            return status;
        }
        // Odd steps from 7 to 15 map to positions 6 to 10; even values in this range, and 16, give
        // 0.
        if (status > 5 && status < 16) {
            switch (status) {
                case 7:
                    return 6;
                case 9:
                    return 7;
                case 11:
                    return 8;
                case 13:
                    return 9;
                case 15:
                    return 10;

            }
        } else if (status > 16 && status < 31) {
            // Steps of three minutes from 18 to 30 map to positions 11 to 15.
            switch (status) {
                case 18:
                    return 11;
                case 21:
                    return 12;
                case 24:
                    return 13;
                case 27:
                    return 14;
                case 30:
                    return 15;

            }

        } else if (status > 30 && status < 61) {
            // 60 falls in this range because 30 < 60 < 61, so it gives position 20 here.
            switch (status) {
                case 35:
                    return 16;
                case 40:
                    return 17;
                case 45:
                    return 18;
                case 50:
                    return 19;
                case 60:
                    return 20;

            }

        } else if (status > 60) {

            // Only 180 and 360 produce a position above 60.
            switch (status) {
                case 60:
                    return 20;
                case 180:
                    return 25;
                case 360:
                    return 30;


            }
        }
        // Any minute value without a case above, such as 20 or 100, restores to position 0.
        return 0;
    }


    /**
     * Turns a seek bar position into auto-lock minutes: 0 to 5 unchanged, 6 to 10 give 7, 9, 11,
     * 13, 15, then 18 to 30 in steps of 3, 35 to 60 in steps of 5, and positions 21 to 30 give 60,
     * 180 or 360. For example, 14 gives 27; positions above 30 give 0.
     */
    public int getAutLockTime(int status) {
        if (status < 6) {
            return status;
        }
        if (status > 5 && status < 11) {
            switch (status) {
                case 6:
                    return 7;
                case 7:
                    return 9;
                case 8:
                    return 11;
                case 9:
                    return 13;
                case 10:
                    return 15;

            }
        } else if (status > 10 && status < 16) {
            switch (status) {
                case 11:
                    return 18;
                case 12:
                    return 21;
                case 13:
                    return 24;
                case 14:
                    return 27;
                case 15:
                    return 30;

            }

        } else if (status > 15 && status < 21) {
            switch (status) {
                case 16:
                    return 35;
                case 17:
                    return 40;
                case 18:
                    return 45;
                case 19:
                    return 50;
                case 20:
                    return 60;

            }

        } else if (status > 20 && status < 26) {
            switch (status) {
                case 21:
                    return 60;
                case 22:
                    return 60;
                case 23:
                    return 180;
                case 24:
                    return 180;
                case 25:
                    return 180;

            }

        } else if (status > 25 && status < 31) {
            switch (status) {
                case 26:
                    return 180;
                case 27:
                    return 180;
                case 28:
                    return 180;
                case 29:
                    return 360;
                case 30:
                    return 360;

            }
        }
        return 0;
    }

    /**
     * Writes one break-in photo on a background thread: starts the location service, names the
     * file after the current time and stored city, records its path, writes the bytes, then stops
     * the service.
     */
    public class SavePhotoTask extends AsyncTask<byte[], String, String> {
        @Override
        protected String doInBackground(byte[]... jpeg) {
            // The location service runs only while the file is being written; the city in the name
            // comes from DataHandler.getLocationCity.
            ct.startService(new Intent(ct, LocationManagerService.class));
            File photo = getDir2();
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date());
            // The name carries a fourteen-digit timestamp, year to second, in the default time
            // zone, plus the city, so two photos in the same second with the same city share a
            // name.
            String infoName = "Picture_" + timeStamp + "___" + DataHandler.getLocationCity(ct) + ".jpg";

            String fileName = photo.getPath() + File.separator + infoName;
            // The path is stored before the write, so it is recorded even if the write then fails.
            dataHandler.set_image_path(ct, fileName);

            photo = new File(fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(photo.getPath());
                // Only the first array passed to execute is written; photoCallback always passes
                // exactly one.
                fos.write(jpeg[0]);

            } catch (IOException e) {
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
            // Stopped after the stream is closed, whether or not the write succeeded.
            ct.stopService(new Intent(ct, LocationManagerService.class));
            return (null);
        }
    }


    /**
     * Settings loader started by onResume: onPreExecute picks the lock layout on the main thread,
     * doInBackground loads break-in and keypad settings, and onPostExecute wires the ad area and
     * counts double-door use.
     */
    class Load extends AsyncTask<String, Integer, Integer> {

        @Override
        protected Integer doInBackground(String... params) {
            try {
                // Runs off the main thread; when dataHandler is null, the exception is swallowed
                // and these settings keep their previous values.
                is_breakin_enable = dataHandler
                        .getBreakInAlert(ct);


                // Runs after setPassword has already chosen the layout in onPreExecute, so the
                // values loaded here take effect for the next wrong entry or reshown pad.
                DoBgWork();
            } catch (Exception e) {

            }

            return null;

        }

        @Override
        protected void onPostExecute(Integer result) {


            try {

                // The ad area is looked up and wired once; a missing app_iconView is absorbed by
                // the catch.
                if (linearLayout == null) {
                    linearLayout = (LinearLayout) app_iconView.findViewById(R.id.ve_ad_layout1);
                    linearLayout.setOnClickListener(onClickListener);

                }
            } catch (Exception e) {

            }

            try {
                if (dataHandler == null) {
                    dataHandler = new DataHandler(ct);
                }
                try {

                    // Each opened double-door window adds one to the stored use count.
                    if (is_double_door) {
                        int count = dataHandler.get_dd_use_count(
                                ct);
                        dataHandler.set_dd_use_count(ct,
                                ++count);
                    }
                } catch (Exception e) {

                }
                super.onPostExecute(result);

            } catch (Exception e) {

            }

        }

        /**
         * Runs on the main thread before the background work: finds the app container, reads the
         * double-door flag, then shows the first lock through setPassword.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                appContainer = (LinearLayout) app_iconView.findViewById(R.id.appcontainer);

            } catch (Exception E) {
            }


            try {

                // The double-door flag must be set before setPassword, which skips layout
                // selection in double-door mode.
                if (dataHandler != null && ct != null)
                    is_double_door = dataHandler.getIsDoubleDoor(ct);

            } catch (Exception e) {
                Utility.printDevMode(e);
            }

            // The layout is shown before doInBackground runs, so the PIN pad is set up without the
            // values DoBgWork loads.
            setPassword();
        }
    }

    /**
     * Click dispatch for the ad area and the options popup rows; the forgot-password row has no
     * action here.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The ad area is matched by reference because it is found in code rather than by a
            // popup id.
            if (v == linearLayout) {
                openFirstmenu(v);
            } else if (v.getId() == R.id.onClickForgetPassword) {

            } else if (v.getId() == R.id.onClickRemoveAd) {
                onClickRemoveAd();

            } else if (v.getId() == R.id.ll_update) {
                onClickUpdateApp();
            }

        }
    };

    /**
     * Opens the update screen in install mode in a new task, closes the options popup and logs the
     * choice.
     */
    public void onClickUpdateApp() {

        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setClass(ct, UpdateDialog.class);

        i.putExtra("Status", "install");
        ct.startActivity(i);

        if (menuoption != null)
            menuoption.dismiss();

        AppAnalytics.sendSingleLogEventNew(ct, "Password Info", "Option Tray", "Update");
    }

    /**
     * Closes the options popup and the overlay with the remove-ad reason, then logs the shop
     * choice.
     */
    public void onClickRemoveAd() {
        if (AppConstants.IS_SHOW_LOG)
            System.out.println("Hello 2222  ");
        if (menuoption != null)
            menuoption.dismiss();
        // This reason is not the forgot-password one, so finishWindow2 clears ct during this call.
        finishWindow(4, WindowConstants.DISMISS_FROM_REMOVE_AD);
        AppAnalytics.sendSingleLogEventNew(ct, "Password Info", "Option Tray", "Shop");
    }

    /**
     * Sends the user to the home screen and closes the overlay with the "sendToHome" reason;
     * errors are only logged.
     */
    private void sendToHome(int aaj_ka_kaam) {
        try {
            if (AppConstants.IS_SHOW_LOG)
                System.out.println("Aaj ka Bug Hello running pkg Password page dest sending to home  " + aaj_ka_kaam);
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addCategory(Intent.CATEGORY_HOME);
            if (ct != null)
                ct.startActivity(intent2);
            // The home intent is skipped when ct is null, but the window is still closed.
            finishWindow(111, "sendToHome");
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    /**
     * Unlock finish: when the origin tag is bluetooth, "wifi_" or sync_lock and that lock is
     * enabled, it sets the matching "after" flag, then it always closes the window with the blast
     * reason, which finishWindow treats as a correct password.
     */
    private void startBlastAnimation() {
        System.out.println("====Alex stage6");
        System.out.println("PassWordPage_call.startBlastAnimation call finish " + from);
        try {
            System.out.println("PassWordPage_call.startBlastAnimation check value main  " + dataHandler + "\t\t" + ct);
            // A null origin skips the flag updates but still closes the window.
            if (from != null) {
                if (from.equalsIgnoreCase("bluetooth")) {
                    if (dataHandler.get_Bluetooth_lock(ct))
                        dataHandler.set_Bluetooth_lock_after(ct, true);
                } else if (from.equalsIgnoreCase("wifi_")) {
                    if (dataHandler.get_wifi_lock(ct))
                        dataHandler.set_wifi_lock_after(ct, true);
                } else if (from.equalsIgnoreCase("sync_lock")) {
                    if (dataHandler.get_sync_lock(ct))
                        dataHandler.set_sync_lock_after(ct, true);
                }
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
            System.out.println("PassWordPage_call.startBlastAnimation check value from " + e);
        }
        // Runs even when the flag updates fail, so the overlay always closes.
        finishWindow(5, WindowConstants.DISMISS_FROM_BLAST_ANIMATION);
    }

    /**
     * Only forwards to check_Incoming_Registration, so the password receiver depends on
     * AppConstants.IS_SHOW_LOG.
     */
    private void promptAdsOncreate(Context context) {
        check_Incoming_Registration();
    }



}
