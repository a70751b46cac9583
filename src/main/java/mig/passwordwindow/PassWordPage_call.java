/*
 * Shows a PIN or pattern lock as system overlay windows over a locked app, and on a correct entry
 * tells the lock service through "app_binder" broadcasts and removes the windows. onCreate
 * inflates the layout, adds the windows through getPassdordWindow, then queues initialize on
 * lockerHandler. initialize calls onResume, whose Load task picks the PIN or pattern layout in
 * setPassword and then reads settings in the background. The text watcher checks PINs and
 * onPatternDetected checks patterns; both lead to startMainMenu, startBlastAnimation and
 * finishWindow, which calls finishWindow2 to drop references. Static fields such as ct,
 * passWordPage and dataHandler carry state between the GetInstance singleton and later calls, and
 * finishWindow2 clears them.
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
import android.content.res.Resources;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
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
import mig.app.gallery.AppHandlerBroadCast;
import mig.app.gallery.Password_Bcd;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.breakin.LocationManagerService;
import mig.breakin.ViewImageGallery;

/**
 * The pattern view reports finished patterns to onPatternDetected through this listener interface.
 * The start, cell-added and cleared callbacks are empty.
 */
public class PassWordPage_call implements PatternView.OnPatternListener {
    public static final String NOTIFICATION_CODE = "500";
    /**
     * Static gate on adding windows. getPassdordWindow sets it true and finishWindow sets it
     * false. Both add helpers call addView only while it is true, so after a finish no window is
     * attached again until getPassdordWindow runs.
     */
    private static boolean AD_VIEWS = true;
    /**
     * Guards registration of windowFinishReciever. initialize resets it to false just before
     * recieversRegistration, so every initialize registers again. recieversUnRegistration clears
     * it.
     */
    private static boolean FINHISH_WINDOW_RECIEVER_REGISTERED = false;
    /**
     * Set and cleared by onAttachStateChangeListener when myLayout attaches or detaches.
     * getPassdordWindow adds myLayout only while it is false, and startDummyActivity acts only
     * while it is true.
     */
    public static boolean isAttachedToWindow1 = false;
    /**
     * Tracks whether ad_view is attached. showAdView calls removeView on ad_view only when this is
     * true, and finishWindow2 resets it.
     */
    public static boolean isAttachedToWindow3 = false;
    private static HomeWatcher homeWatcher;
    /**
     * Singleton built by GetInstance. finishWindow2 sets it to null, so the next GetInstance call
     * builds a fresh object.
     */
    private static PassWordPage_call passWordPage = null;
    private static TextView seek_bar_position = null;
    /**
     * Auto-lock value read in DoBgWork. startMainMenu saves it only when it differs from the copy
     * taken in temp_seek.
     */
    private static int seek_value = 0;
    private static boolean IS_BUTTONS_ENABLE = false;
    public boolean IS_CORRECT_PASSWORD = false;
    /**
     * Context shared by every instance. The constructor and onCreate overwrite it, and
     * finishWindow2 clears it unless the window was dismissed for a forgotten password.
     */
    public static Context ct;
    /**
     * A second inflation of the same layout as app_iconView. Controls are always looked up in
     * app_iconView; elsewhere root mostly serves as a not-null check before those lookups.
     */
    public View root = null;
    static View sleepTimerView;
    SleepTimerPromptForWindow_call sleepTimerPrompt;
    int VIBRATION_TIME = 100;
    private boolean CAMERA_IS_ON = false;
    private boolean is_breakin_enable = false;
    private static boolean is_password_bradcast_registered = false;
    private boolean isPinEnable = false;
    private boolean isRandomEnable = false;
    private boolean isPatternEnable = false;
    private int[] setPattern;
    private boolean is_back_pressed = false;
    private boolean vibration_state = false;
    private static boolean isTopBottomWindowVisible = false;
    private boolean is_double_door = false;
    private boolean double_door_2_shown = false;
    /**
     * Passed to sendToHome, which only writes it to the log.
     */
    private int HOME_PIN_MODE = 2;
    private int temp_seek = 0;
    /**
     * Counts every wrong entry and never resets inside this class. showPrompt takes a photo each
     * time it is a multiple of take_picture_count.
     */
    private int total_wrong_attempt = 0;
    /**
     * Counts wrong entries since the last TakePicture, which resets it to 0. showPrompt uses it to
     * start the camera one attempt before a photo is due.
     */
    private int total_wrong_attempt2 = 0;
    private static View incorret_pass_view = null;
    private LinearLayout pattern_layout = null;
    private LinearLayout pin_layout = null;
    private LinearLayout appContainer = null;
    private LinearLayout container_for_stuff = null;
    private LayoutParams params = null;
    private WindowManager windowManager = null;
    private static DataHandler dataHandler = null;
    private SeekBar seekBar = null;
    private LinearLayout ImVFinish = null;
    private LinearLayout ImVBack = null;
    private PatternView mPatternView = null;
    private EditText pin_data = null;
    private String double_door_secondary_lock = null;
    private Bitmap unselected_circle;
    private Bitmap selected_circle;
    /**
     * Cycles from 1 to 6 across wrong entries. Wrong entries one to five show the prompt and raise
     * it to 6. The sixth sees 6 > 5, resets it to 1 and shows nothing, so that entry also skips
     * the attempt counters in showPrompt.
     */
    private int wrong_click = 1;
    /**
     * Default of 3 until DoBgWork replaces it with the stored alert count plus 3.
     */
    private int take_picture_count = 3;
    private float draw_width = 7;
    private float tx = -100;
    private float ty = -100;
    /**
     * Where the lock request came from. "bluetooth" and "wifi_" choose the icon and label in
     * setAppIcon, and "bluetooth", "wifi_" and "sync_lock" choose the after-unlock flag in
     * startBlastAnimation.
     */
    private String from = "abc";
    /**
     * "no data" means no PIN has been loaded yet. setPassword falls back to the PIN layout only
     * when this differs from that text.
     */
    private String primary_pin = "no data";
    private String primary_pattern = "no data";
    private String lock_data = "";
    /**
     * The value a typed PIN must equal. setPinLayout copies primary_pin into it each time the PIN
     * layout is shown.
     */
    private String pin_check_data = "12345";
    /**
     * The value a drawn pattern string must equal. setPatternLayout sets it, and finishWindow2
     * puts back the "12345" default.
     */
    private static String pattern_check_data = "12345";
    /**
     * Package whose icon and name the window shows. A value of "boot" stops both add helpers from
     * attaching any window.
     */
    private String locked_pacakge = MainMenu.APP_PACKAGE_NAME;
    private boolean[] vertex_boolean;
    private float[] vertex_xaxis;
    private float[] vertex_yaxis;
    private float tempX;
    private float tempY;
    private float moveX;
    private float moveY;
    private Vibrator vibrator;
    /**
     * Ten digit keys. Index i starts as the view with id Button<i>; after randomkeyPlacement its
     * label may show another digit, and the label is what gets typed.
     */
    private LinearLayout btnKeyPad[] = new LinearLayout[10];
    private int tempVertex;
    private ArrayList<Integer> arrayList = new ArrayList<>();
    private ArrayList<Integer> temparrayList = new ArrayList<>();
    private float vertexWidth;
    private float vertexHeight;
    private boolean isEndPoint;
    private LayoutInflater layoutInflater;
    private TextView dd_text = null;
    private TextView v2_pint_txt = null;
    private View ad_view;
    private TextView locked_app_name;
    private ImageView locked_app_icon;
    private View app_iconView;
    /**
     * The main overlay window, reused across onCreate calls. Its children are cleared on each call
     * so the views are not added twice.
     */
    private ContainerView myLayout;
    private Display display;
    private float width;
    private float height;
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private LinearLayout linearLayout;
    PopupWindow menuoption;
    /**
     * Tap counter and burst start time for the fake force-close prompt. A burst lasts 3 seconds
     * from its first tap.
     */
    int count = 0;
    long startMillis = 0;
    private int windowHeight = 0;
    private LockerHandler_call lockerHandler;
    private boolean isUpdateAvailable = true;
    /**
     * Only surfaceChanged acts. Once the preview surface has a size, it configures the camera and
     * starts the preview. This is how the camera opened by startFrontCamera begins its preview
     * after showPrompt makes the surface visible.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            initPreview(width, height);
            startPreview();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };
    private boolean IS_WRONG_PASSWORD_VISIBLE = false;
    private LinearLayout farzi_view;
    private LinearLayout farzi_view2;
    /**
     * Checks the PIN on every text change. With a stored "1234", typing "12" does nothing, "1234"
     * succeeds, and "1235" has the same length without matching, so the field is cleared as a
     * wrong entry.
     */
    TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().equalsIgnoreCase("")) {
                if (s.toString().length() > 0) {
                    String s1 = pin_data.getText().toString();
                    if (s1.equals(pin_check_data)) {
                        // Correct password.
                        try {
                            checkForCorrectPassword();
                        } catch (Exception e) {
                            Utility.printDevMode(e);
                        }
                    } else if (s1.length() == pin_check_data.length()) {
                        // Wrong password.
                        pin_data.setText("");
                        if (wrong_click > 5) {
                            wrong_click = 1;
                        } else {
                            wrong_click = wrong_click + 1;
                            pin_data.setText("");
                            // show invalid password
                            try {
                                showPrompt(ct.getResources().getString(R.string.pin_incorrect_msg), false);
                            } catch (Exception e) {
                                Utility.printDevMode(e);
                            }
                        }
                    }
                }
            }
            setPinDataSize();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };
    private int cameraId = 0;
    private SurfaceView preview = null;
    private SurfaceHolder previewHolder = null;
    private Camera camera = null;
    private boolean inPreview = false;
    private boolean cameraConfigured = false;
    /**
     * Hands the JPEG bytes to SavePhotoTask and restarts the preview. It sets inPreview true so
     * the next TakePicture call can shoot again.
     */
    Camera.PictureCallback photoCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                new SavePhotoTask().execute(data);
                camera.startPreview();
                inPreview = true;
            } catch (Exception e) {

            }
        }
    };
    /**
     * Each key is a LinearLayout whose first child is the TextView holding the digit. The TextView
     * is passed to updatePinText, so after random placement the shown label is what gets typed.
     */
    android.view.View.OnClickListener pin_btn_clickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LinearLayout ll_view = (LinearLayout) v;
            TextView ll = (TextView) ll_view.getChildAt(0);
            System.out.println("<<<< delay stage btnKeyPad   aa===" + v);
            updatePinText(ll);
        }

    };
    TextView Button0_, Button1_, Button2_, Button3_, Button4_, Button5_,
            Button6_, Button7_, Button8_, Button9_;
    LinearLayout Button10_, Button11_;
    /**
     * Registered for "register.password" in registerReciver. Any such broadcast closes the window
     * with code 1.
     */
    private final BroadcastReceiver password_bradcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            finishWindow(1, WindowConstants.DISMISS_FROM_PASSWORD_BROADCAST);
        }
    };
    private boolean isRemoveAddPurchased = false;
    private Map<String, String> logMap = new HashMap<>();
    private String adType;
    private LayoutParams adParams;
    private LayoutParams appIconParams;
    String recpwd = "";
    private boolean isGFEnable = false;
    /**
     * Broadcast Reciever recieving data from service to this class
     */
    public BroadcastReceiver windowFinishReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("PassWordPage_call.recieversRegistration check it call main  call receive");
            // The "form" extra becomes fromWhere, so finishWindow compares it with the dismissal
            // constants. For example, the force-close prompt sends "lock_service", which is
            // neither the blast-animation nor the dummy-activity reason.
            finishWindow(6, intent.getStringExtra("form"));
        }
    };

    /**
     * One listener serves both the menu button (linearLayout), which opens the popup, and the
     * popup rows, which are told apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == linearLayout) {
                openFirstmenu(view);
            } else {
                if (view.getId() == R.id.onClickForgetPassword) {
                    // nothing to do for forget password here
                } else if (view.getId() == R.id.onClickRemoveAd) {
                    onClickRemoveAd();
                } else if (view.getId() == R.id.ll_update) {
                    onClickUpdateApp();
                }
            }
        }
    };

    /**
     * Only stores the context in the static field. Views and windows are built later in onCreate.
     */
    public PassWordPage_call(Context ct) {
        PassWordPage_call.ct = ct;
    }

    /**
     * Creates the instance on first use and returns the same one until finishWindow2 sets
     * passWordPage to null.
     */
    public static PassWordPage_call GetInstance(Context context) {
        if (passWordPage == null) {
            passWordPage = new PassWordPage_call(context);
        }
        return passWordPage;
    }

    /**
     * Returns the current instance without creating one, so it returns null before GetInstance or
     * after finishWindow2.
     */
    public static PassWordPage_call GetInstance2(Context context) {

        return passWordPage;
    }

    /**
     * Reports whether the main overlay is on screen. On Xiaomi devices it uses window focus;
     * elsewhere it checks that getWindowVisibility returns 0, the value of View.VISIBLE. Any
     * exception, for example myLayout being null after finishWindow2, gives false.
     */
    public boolean checkWindowVisivility() {
        try {
            if (Build.MANUFACTURER.contains("Xiaomi")) {
                return myLayout.hasWindowFocus();
            } else {
                int i = myLayout.getWindowVisibility();
                if (i == 0) {
                    System.out.println("=====GP getWindowVisibility 111");
                    return true;
                } else {
                    System.out.println("=====GP getWindowVisibility 2222");
                    return false;

                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the installed app's label from PackageManager, or "" when the package is not found.
     * The icon fetched along the way is not kept.
     */
    public String getAppName(String pkgname,
                             Context context) {
        try {
            ApplicationInfo app = context
                    .getPackageManager().getApplicationInfo(
                            pkgname, 0);
            PackageManager pm = context
                    .getPackageManager();
            pm.getApplicationIcon(app);
            String appname = "" + pm
                    .getApplicationLabel(app);
            return appname;
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
        return "";
    }

    /**
     * Sets up the fake "has stopped" dialog for the locked package. Which of the two layouts is
     * shown, and which OK button is wired, depends on whether the SDK level is above 20.
     */
    public void initForceClosePrompt(View view, String lockedPackageName, Context ct) {
        final View root = view;
        final Context ctt = ct;
        TextView ok = (TextView) view
                .findViewById(R.id.ok);
        TextView ok1 = (TextView) view
                .findViewById(R.id.ok1);
        LinearLayout pre_lollipop = (LinearLayout) view
                .findViewById(R.id.pre_lollipop);
        LinearLayout after_kitkat = (LinearLayout) view
                .findViewById(R.id.after_kitkat);
        TextView text_appname = (TextView) view.findViewById(R.id.text_appname);
        TextView text_appname1 = (TextView) view.findViewById(R.id.text_appname1);
        text_appname.setText("Unfortunately, " + getAppName(lockedPackageName, ctt) + " has ");
        text_appname1.setText("Unfortunately, " + getAppName(lockedPackageName, ctt) + " has stopped.");

        if (android.os.Build.VERSION.SDK_INT > 20) {
            after_kitkat.setVisibility(View.VISIBLE);
            pre_lollipop.setVisibility(View.GONE);
            ok1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("GuestWindowManager.onClick rootll");
                    long current = System.currentTimeMillis();
                    System.out.println("WindowStarterBefore.onClick check value " + ((current - startMillis) > 3 * 1000) + "\t\t" + startMillis);
                    // startMillis marks the first tap of a burst, not the latest tap. Taps at 0, 2
                    // and 4 s therefore give counts 1, 2 and then 1 again, because 4 − 0 > 3
                    // starts a new burst.
                    if (startMillis == 0 || (current - startMillis) > 3 * 1000) {
                        System.out.println("WindowStarterBefore.onClick check value check 1");
                        startMillis = current;
                        count = 1;
                    } else {
                        System.out.println("WindowStarterBefore.onClick check value check 2");
                        count = count + 1;
                    }
                    Handler handler = new Handler();
                    // Every tap schedules this check 3 s later. Taps at 0, 0.5 and 1 s reach count
                    // 3, so each delayed check sees 3 and stays. Only two taps, or a fourth tap,
                    // makes a check close the window and go home.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Unless tapped three times, close the window and go home
                            if (count != 3) {

                                Intent inte = new Intent();
                                System.out.println("IncommingCallReciver.onReceive check value call main caller 4");
                                inte.putExtra("form", "lock_service");
                                inte.setAction("finish_window_call");
                                if (ctt != null) {
                                    ctt.sendBroadcast(inte);
                                }
                                Intent intent = new Intent("android.intent.action.MAIN");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ctt.startActivity(intent);
                            }
                        }
                    }, 3000L);
                    // The third tap hides the prompt at once. The delayed checks still pending
                    // then see a count of 3 and do nothing.
                    if (count == 3) {
                        root.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            after_kitkat.setVisibility(View.GONE);
            pre_lollipop.setVisibility(View.VISIBLE);

            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("GuestWindowManager.onClick rootll");
                    long current = System.currentTimeMillis();
                    System.out.println("WindowStarterBefore.onClick check value " + ((current - startMillis) > 3 * 1000) + "\t\t" + startMillis);
                    // Before API 21, the first tap of a burst sends the user home immediately and
                    // later taps only count. Each tap schedules a 2-second check instead of 3.
                    if (startMillis == 0 || (current - startMillis) > 3 * 1000) {
                        System.out.println("WindowStarterBefore.onClick check value check 1 dd");
                        startMillis = current;
                        count = 1;
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ctt.startActivity(intent);
                    } else {


                        count = count + 1;
                    }
                    Handler handler = new Handler();
                    // Taps at 0, 0.5 and 1 s give counts 1, 2 and 3. The checks at 2, 2.5 and 3 s
                    // then all see 3, so only the first tap's immediate home launch happens.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Unless tapped three times, go home
                            if (count != 3) {

                                Intent intent = new Intent("android.intent.action.MAIN");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ctt.startActivity(intent);
                            }

                        }
                    }, 2000L);
                    if (count == 3) {
                        root.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    /**
     * Entry point for each lock. It stores the caller's context, source and package, builds the
     * views, adds the windows, and queues the remaining setup on lockerHandler.
     */
    public void onCreate(Context context, final String from,
                         final String pkg) {
        System.out.println("settings_count change for 66==" + System.currentTimeMillis());

        System.out.println("settings_count change for 66 call password page ddddddddddddddeeeeeeeee==" + System.currentTimeMillis());
        ct = context;
        this.from = from;
        this.locked_pacakge = pkg;
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // root is inflated only once per instance; after finishWindow2 sets it to null, the next
        // onCreate inflates it again.
        if (root == null) {

            root = layoutInflater.inflate(
                    R.layout.v2_password_page_for_window_call, null);
        }
        final LinearLayout main_firceprompt
                = (LinearLayout) root
                .findViewById(R.id.main_firceprompt);
        System.out.println("PassWordPage_call.onCreate check value caal mian ssss " +
                (DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt"))
        );

        // The fake force-close prompt is shown only when the fake lock type is "prompt" and the
        // user is not the guest user.
        if (DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt") && !LockerShared.getUserGuest(context)) {
            System.out.println("PassWordPage_call.onCreate check value caal mian ssss dd");
            main_firceprompt.setVisibility(View.VISIBLE);
            final String finalpkg = pkg;
            initForceClosePrompt(main_firceprompt, finalpkg, context);
        }

        // The handler receives the static passWordPage rather than this, so it gets null when the
        // object was not made through GetInstance.
        lockerHandler = new LockerHandler_call(ct, passWordPage, this.from,
                locked_pacakge);
        final LinearLayout main_layputtheme
                = (LinearLayout) root
                .findViewById(R.id.main_layputtheme);
        // With no valid theme color saved, the page uses the lock theme color resource; with one
        // saved, the page background is white.
        if (!Utility.isValid(DataHandler.getThemeColor(ct))) {
            main_layputtheme.setBackgroundColor(ct.getResources().getColor(R.color.theme_color_lock_new));
        } else {
            main_layputtheme.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (myLayout == null) {
            myLayout = new ContainerView(context);
        }
        if (myLayout.getChildCount() > 0) {
            myLayout.removeAllViews();
        }

        // Marks the keys as enabled before the windows are built. isEnableClick keeps this flag
        // inverted: true while the keys are disabled.
        IS_BUTTONS_ENABLE = false;
        adType = DataHandler.getAdType(ct);
        try {
            // The listener must be on myLayout before getPassdordWindow adds it, so that the
            // attach callback sets isAttachedToWindow1. Exceptions here are swallowed, so a failed
            // add only leaves the window missing.
            myLayout.addOnAttachStateChangeListener(onAttachStateChangeListener);
            getPassdordWindow(ct, adType);
        } catch (Exception e) {

        }
        try {
            MainMenu.changeLanguage(DataHandler.get_locale(ct), ct, false);
        } catch (Exception e) {

        }
        try {
            // Creating the HomeWatcher, sending broadcast 99 and running initialize are queued on
            // lockerHandler in that order, after the windows were added above.
            lockerHandler.post(new Runnable() {

                @Override
                public void run() {
                    homeWatcher = new HomeWatcher(context);
                }
            });
        } catch (Exception e) {

        }
        System.out.println("PassWordPage_call.initialize check init right call 8");
        if (lockerHandler != null)
            lockerHandler.post(new Runnable() {

                @Override
                public void run() {
                    sendBroadcastToService(99, context, "onCreate");
                }
            });
        if (lockerHandler != null)
            lockerHandler.post(new Runnable() {

                @Override
                public void run() {

                    System.out.println("PassWordPage_call.initialize check init right call 7");
                    initialize();
                }
            });
        System.out.println("settings_count change for  myLayout==" + adType);
        // Recorded after every onCreate, whether or not the queued setup has run yet.
        DataHandler.setFirstTimePass(context, true);
    }

    /**
     * Second stage of setup, run from the handler. It registers the incoming receiver if needed,
     * hides the password-managing view for native ads, finds the message container, makes sure
     * dataHandler exists, starts onResume and registers the finish receiver.
     */
    public void initialize() {
        System.out.println("PassWordPage_call.initialize check init right call 6");
        double_door_2_shown = false;
        // promptAdsOncreate only registers password_bradcast, and only when
        // AppConstants.IS_SHOW_LOG is set.
        if (!is_password_bradcast_registered) {
            promptAdsOncreate(ct);
        }
        sendBroadcastToService(20, ct, "onCreate2");
        try {
            if (adType.contains("native")) {
                app_iconView.findViewById(R.id.password_managing_view).setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
        System.out.println("PassWordPage_call.initialize check init right call 5");


        try {
            if (container_for_stuff == null) {
                container_for_stuff = (LinearLayout) app_iconView
                        .findViewById(R.id.container_for_stuff);
            }
        } catch (Exception e1) {
            // A failed lookup, such as app_iconView being null, resets the package and source to
            // their defaults instead of aborting setup.
            locked_pacakge = MainMenu.APP_PACKAGE_NAME;

            if (AppConstants.IS_SHOW_LOG) {
                System.out.println("Intent data initial exp " + e1);
            }
            from = "abc";

        }
        System.out.println("PassWordPage_call.initialize check init right call 4");

        System.out.println("PassWordPage_call.initialize check init right call 3");

        // finishWindow2 sets the static dataHandler to null, so each new lock rebuilds it here
        // before onResume starts Load, which reads it.
        if (dataHandler == null) {

            dataHandler = new DataHandler(ct);
        }
        logMap.put("Sleep Timer Click", "FALSE");

        System.out.println("PassWordPage_call.initialize check init right call 2");

        // onResume starts Load. AsyncTask runs its onPreExecute, and therefore setPassword, on
        // this thread before the receiver registration below.
        onResume();
        // Forcing the flag false makes recieversRegistration register windowFinishReciever on
        // every initialize.
        FINHISH_WINDOW_RECIEVER_REGISTERED = false;
        System.out.println("PassWordPage_call.initialize check init right call 1");
        recieversRegistration();

    }

    /**
     * Adds the overlay windows: myLayout sized by the ad type, then app_iconView at the top. It
     * also finds the app name and icon views and schedules setAppIcon.
     */
    public void getPassdordWindow(Context context, String adType) {

        // Reopens the add gate that a previous finishWindow closed.
        AD_VIEWS = true;

        // Passes false to DataHandler.setHomePackage before the add helpers run; those helpers
        // skip addView while DataHandler.getIsHomePackage reports true.
        DataHandler.setHomePackage(context, false, "getPassdordWindow");

        if (windowManager == null) {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        // The stored screen height drives the myLayout height below. hideAdView reads the display
        // height instead when this is 0 or less.
        windowHeight = DataHandler.getHeight(context);
        // Inflated once per instance and holding every control the class looks up later.
        // finishWindow sets it to null after removing it from the window manager.
        if (app_iconView == null) {
            app_iconView = layoutInflater.inflate(
                    R.layout.v2_password_page_for_window_call, null);
        }
        final LinearLayout main_firceprompt
                = (LinearLayout) app_iconView
                .findViewById(R.id.main_firceprompt);
        System.out.println("PassWordPage_call.onCreate check value caal mian ssss " +
                (DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt"))
        );

        // Same fake-prompt check as in onCreate, but applied to app_iconView, the copy that is
        // actually added as a window.
        if (DataHandler.getFakeLockType(context).equalsIgnoreCase("prompt") && !LockerShared.getUserGuest(context)) {
            System.out.println("PassWordPage_call.onCreate check value caal mian ssss dd");
            main_firceprompt.setVisibility(View.VISIBLE);
            final String finalpkg = locked_pacakge;
            initForceClosePrompt(main_firceprompt, finalpkg, context);
        }
        lockerHandler = new LockerHandler_call(ct, passWordPage, from,
                locked_pacakge);
        final LinearLayout main_layputtheme
                = (LinearLayout) app_iconView
                .findViewById(R.id.main_layputtheme);
        if (!Utility.isValid(DataHandler.getThemeColor(ct))) {
            main_layputtheme.setBackgroundColor(ct.getResources().getColor(R.color.theme_color_lock_new));
        } else {
            main_layputtheme.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        try {
            if (app_iconView != null) {
                locked_app_name = (TextView) app_iconView
                        .findViewById(R.id.app_name);
                locked_app_icon = (ImageView) app_iconView
                        .findViewById(R.id.app_icon);
            }

        } catch (Exception e) {

        }
        lockerHandler = new LockerHandler_call(ct, passWordPage, from,
                locked_pacakge);
        // The icon is set 100 ms later through the handler, after the views found above exist.
        if (lockerHandler != null)
            lockerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.out.println("PassWordPage_call.setAppIcon check call main package sss ww");
                    if (locked_pacakge != null) {
                        setAppIcon(locked_pacakge);
                    }
                    System.out.println("PassWordPage_call.setAppIcon check call main package sss ffffff");
                }
            }, 100);

        // Native ads take 160 dp plus 55 dp from the height, and the window is aligned to the
        // bottom; otherwise 110 dp is taken and the window is centred. At 3 px per dp on a
        // 1920-pixel height, that gives 1920 − 480 − 165 = 1275 px or 1920 − 330 = 1590 px.
        if (adType != null && adType.contains("native")) {

            if (!isAttachedToWindow1)
                setWindowParams2(windowHeight - ((int) EngineUtility.convertDpToPixel(160, ct) + (int) EngineUtility.convertDpToPixel(55, ct)), PixelFormat.TRANSLUCENT, Gravity.BOTTOM, windowManager, params, myLayout, LayoutParams.TYPE_SYSTEM_ALERT);
        } else {
            if (!isAttachedToWindow1)
                setWindowParams2(windowHeight - ((int) EngineUtility.convertDpToPixel(55, ct) * 2), PixelFormat.TRANSLUCENT, Gravity.CENTER, windowManager, params, myLayout, LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // Adds app_iconView at the top. setWindowParams then replaces the 55 dp height it is given
        // with the full display height.
        addViews(adType != null && adType.contains("native") ? true : false);
    }

    private void addViews(boolean native1) {
        if (native1) {
            setWindowParams((int) EngineUtility.convertDpToPixel(55, ct), PixelFormat.TRANSLUCENT, Gravity.TOP, windowManager, appIconParams, app_iconView, LayoutParams.TYPE_SYSTEM_ERROR, false);
        } else {
            setWindowParams((int) EngineUtility.convertDpToPixel(55, ct), PixelFormat.TRANSLUCENT, Gravity.TOP, windowManager, appIconParams, app_iconView, LayoutParams.TYPE_SYSTEM_ERROR, false);
        }
    }

    /**
     * Builds new LayoutParams in the local parameter, so the caller's params field stays as it
     * was. The window type comes from the SDK level: TYPE_APPLICATION_OVERLAY from Android O on,
     * TYPE_PHONE before.
     */
    private void setWindowParams2(int height,
                                  int format, int gravity,
                                  WindowManager windowManager, LayoutParams params, View view, int windowType) {
        try {
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE;
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, height,

                    type,

                    LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    format);
            params.gravity = gravity;
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Nothing is added while the home-package flag is set, while AD_VIEWS is false, or
            // while the locked package is "boot". addView failures are only logged.
            if (!DataHandler.getIsHomePackage(ct)) {
                if (AD_VIEWS) {
                    if (!locked_pacakge.equalsIgnoreCase("boot"))
                        windowManager.addView(view, params);
                }
            }
        } catch (Exception e) {
            System.out.println("Exp aaya setWindowParams me :" + e.getMessage());
        } catch (Error e) {

        }
    }


    /**
     * Adds a full-display-height overlay that does not take focus and is told about touches
     * outside it. The height argument is replaced by the display height read here.
     */
    private void setWindowParams(int height,
                                 int format, int gravity,
                                 WindowManager windowManager, LayoutParams params, View view, int windowType, boolean fullScreen) {
        try {

            WindowManager wm = (WindowManager) ct.getSystemService(Context.WINDOW_SERVICE);

            int height2 = wm.getDefaultDisplay().getHeight();
            System.out.println("PassWordPage_call.setWindowParams check height main" + height2);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE;
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, height2,

                    type,

                    LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_NOT_FOCUSABLE,
                    format);
            params.gravity = gravity;
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (!DataHandler.getIsHomePackage(ct)) {
                if (AD_VIEWS) {
                    if (!locked_pacakge.equalsIgnoreCase("boot")) {
                        windowManager.addView(view, params);
                        // Only the ad view, added without fullScreen, marks the top and bottom
                        // windows as visible. hideAdView reads that flag to decide whether to add
                        // again.
                        if (view == ad_view && !fullScreen)
                            isTopBottomWindowVisible = true;
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Exp aaya setWindowParams me :" + e.getMessage());
        } catch (Error e) {

        }
    }

    /**
     * Sends message 4 to lockerHandler, but only while myLayout is attached.
     */
    private void startDummyActivity() {
        try {
            if (lockerHandler != null && isAttachedToWindow1)
                lockerHandler.sendEmptyMessage(4);
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new popup menu on each call and shows it below the tapped view.
     */
    public void openFirstmenu(View v) {
        LayoutInflater firstLayoutInflater = (LayoutInflater) ct
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = firstLayoutInflater.inflate(R.layout.first_layout_for_window, null);
        menuoption = new PopupWindow(ct);
        menuoption.setContentView(popupView);

        // Removing ads and the gift box both hide their rows once purchased or enabled. The update
        // row is shown while isUpdateAvailable is set.
        if (isRemoveAddPurchased) {
            popupView.findViewById(R.id.ll_remove_add).setVisibility(View.GONE);
            popupView.findViewById(R.id.ll_remove_add).setOnClickListener(this.onClickListener);
        }

        if (isGFEnable) {
            popupView.findViewById(R.id.ll_gift_box).setVisibility(View.GONE);
            popupView.findViewById(R.id.ll_gift_box).setOnClickListener(this.onClickListener);
        }

        if (isUpdateAvailable) {
            popupView.findViewById(R.id.ll_update).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.ll_update).setOnClickListener(this.onClickListener);
        }
        popupView.findViewById(R.id.onClickForgetPassword).setOnClickListener(this.onClickListener);
        popupView.findViewById(R.id.onClickRemoveAd).setOnClickListener(this.onClickListener);
        menuoption.setWidth(LayoutParams.WRAP_CONTENT);
        menuoption.setHeight(LayoutParams.WRAP_CONTENT);
        menuoption.setFocusable(true);
        menuoption.setAnimationStyle(R.style.slidAnimation);
        menuoption.setBackgroundDrawable(new BitmapDrawable());
        menuoption.showAsDropDown(v);
    }

    /**
     * Handles every wrong entry: it updates the counters, may warm up the camera or take a photo,
     * and shows the error card in container_for_stuff with the keys disabled until OK is tapped.
     */
    public void showPrompt(final String message, final boolean showForgetPassword) {
        try {
            total_wrong_attempt = total_wrong_attempt + 1;
            total_wrong_attempt2 = total_wrong_attempt2 + 1;

            IS_WRONG_PASSWORD_VISIBLE = true;
            if (is_breakin_enable) {

                // With take_picture_count 3, the second wrong entry gives 3 − 2 = 1 and starts the
                // camera. The third gives 3 % 3 == 0 and takes the photo. CAMERA_IS_ON keeps later
                // cycles from opening the camera again.
                if (((take_picture_count - total_wrong_attempt2) == 1) && !CAMERA_IS_ON) {
                    FrontCameraInit();
                    startFrontCamera();
                    // Making the preview visible creates its surface. surfaceChanged then
                    // configures the camera and starts the preview that TakePicture needs.
                    preview.setVisibility(View.VISIBLE);
                    CAMERA_IS_ON = true;
                }
            }

            // TakePicture runs on every multiple of take_picture_count, but it only shoots when
            // break-in alerts are on and the preview is running.
            if (total_wrong_attempt % take_picture_count == 0) {
                TakePicture();
            }

            if (layoutInflater == null) {
                layoutInflater = (LayoutInflater) ct
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            incorret_pass_view = layoutInflater.inflate(
                    R.layout.custom_popup, null);
            Button custompopup_ok_button = (Button) incorret_pass_view
                    .findViewById(R.id.textView_ok);
            TextView custom_popup_text = (TextView) incorret_pass_view
                    .findViewById(R.id.textView_msg);
            custom_popup_text.setText(message);

            // If container_for_stuff is null, the addView below throws and the outer catch drops
            // the prompt, though the counters have already moved.
            if (container_for_stuff != null) {
                if (container_for_stuff.getChildCount() > 0)
                    container_for_stuff.removeAllViews();
            }
            container_for_stuff.addView(incorret_pass_view);
            container_for_stuff.setVisibility(View.VISIBLE);
            // Passing true disables the keys, the seek bar and the menu button while the card is
            // shown. The OK handler re-enables them with false.
            isEnableClick(true);

            if (ct != null) {
                Animation shake = AnimationUtils.loadAnimation(ct,
                        com.fenririx.Engine.R.anim.shake);
                incorret_pass_view.startAnimation(shake);
            }
            System.out.println("PassWordPage_call.onPatternDetected check value 1 inner 5");
            custompopup_ok_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        // The first argument is true, so the else branch in showAdView runs: the
                        // ad window is removed if attached, then the dimming view is hidden.
                        showAdView(true, "NA");
                        if (ct != null) {
                            Animation shake = AnimationUtils.loadAnimation(ct,
                                    com.fenririx.Engine.R.anim.topleft);
                            incorret_pass_view.startAnimation(shake);
                        }
                        container_for_stuff.removeAllViews();
                        container_for_stuff.setVisibility(View.GONE);
                        isEnableClick(false);
                        IS_WRONG_PASSWORD_VISIBLE = false;
                    } catch (Exception e) {
                        Utility.printDevMode(e);
                    }

                }
            });

        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
    }

    public void sendBradcastNotification(Context context) {
    }

    /**
     * Turns the drawn cells into a string with Utility.setLockDataFormet and compares it with
     * pattern_check_data. In double-door mode, the first match shows the second stage and only the
     * next match unlocks.
     */
    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        lock_data = "";
        lock_data = Utility.setLockDataFormet(pattern);
        System.out.println("PassWordPage_call.onPatternDetected check value call " + pattern.size() + "\t\t" + pattern_check_data + "\t\t" + lock_data);

        if (lock_data.equals(pattern_check_data)) {
            // In double-door mode setPassword shows the PIN first and sets the secondary lock to
            // "pattern". A correct PIN moves to the pattern layout with double_door_2_shown true,
            // so a matching pattern then takes the unlock branch.
            if (is_double_door) {
                if (!double_door_2_shown) {
                    if (double_door_secondary_lock == "pin") {
                        setPinLayout(true);
                        /*Increasing variable so that next time
                        we do not  have to check for 2nd stage of double door.*/
                        double_door_2_shown = true;
                    } else {
                        setPatternLayout(true);
                        double_door_2_shown = true;
                    }
                } else {
                    sendBroadcastToService(6, ct, "reset");
                    startMainMenu();
                }
            } else {
                sendBroadcastToService(6, ct, "reset");
                startMainMenu();
            }

        } else {
            // incorrect pattern: show invalid password
            if (wrong_click > 5) {
                // Same six-step cycle as the PIN watcher: every sixth wrong pattern resets the
                // counter and shows no prompt.
                wrong_click = 1;
            } else {
                System.out.println("PassWordPage_call.onPatternDetected check value 1 inner 1");
                wrong_click = wrong_click + 1;
                try {

                    showPrompt(
                            "Pattern is incorrect, please draw again.",
                            false);
                    mPatternView.clearPattern();
                } catch (Resources.NotFoundException e) {
                    Utility.printDevMode(e);
                }
            }
        }

        // The pattern is cleared after every attempt, right or wrong, so the next drawing starts
        // empty.
        mPatternView.clearPattern();
    }

    /**
     * Picks the first layout to show. Double door starts with the PIN. Otherwise a default lock of
     * "pin" or "pattern" decides. Failing that, the PIN is chosen only if primary_pin has been
     * loaded; before any initPin call it is still "no data", so the pattern is chosen.
     */
    public void setPassword() {
        System.out.println("is dd " + is_double_door);
        if (is_double_door) {
            if (root != null) {
                dd_text = (TextView) app_iconView.findViewById(R.id.v2_pwd_dd_text);
                dd_text.setVisibility(View.GONE);
            }
            logMap.put("Login Type", "Double Door");
            dd_text.setVisibility(View.VISIBLE);
            double_door_secondary_lock = "pattern";
            setPinLayout(false);
        } else {
            System.out.println("=============primar pin ===" + primary_pin + dataHandler.getDefaultLock(ct));

            if (dataHandler.getDefaultLock(ct).equalsIgnoreCase("pin")) {
                setPinLayout(false);
            } else if (dataHandler.getDefaultLock(ct).equalsIgnoreCase("pattern")) {
                setPatternLayout(false);
            } else if (primary_pin.equals("no data") == false) {
                setPinLayout(false);
            } else {
                setPatternLayout(false);
            }
        }
    }

    /**
     * initPin must run first: it loads primary_pin and finds pin_data, which the following steps
     * use. The entry is then cleared, the keypad wired and enabled, and only the PIN area left
     * visible.
     */
    public void setPinLayout(boolean secondStage) {

        try {
            initPin();
            if (!is_double_door) {
                logMap.put("Login Type", "Pin");
            }
            pin_check_data = primary_pin;
            pin_data.setText("");
            setPinDataSize();
            // Once true, the hidden-digits and random-keypad settings stay true; they are read
            // from settings only while still false.
            isPinEnable = isPinEnable ? isPinEnable : dataHandler
                    .get_pin_visible(ct);
            isRandomEnable = isRandomEnable ? isRandomEnable : dataHandler
                    .get_random_keybord(ct);
            getKeyPadButton();
            try {
                // false enables the keys, undoing any disabling left by a wrong-entry card.
                isEnableClick(false);
            } catch (Exception e) {

            }

            pin_layout.setVisibility(View.VISIBLE);
            if (container_for_stuff != null)
                container_for_stuff.setVisibility(View.GONE);
            if (pattern_layout != null)
                pattern_layout.setVisibility(View.GONE);

        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    /**
     * Loads the pattern view and primary pattern through initPattern, sets it as the value to
     * match, and shows only the pattern area.
     */
    public void setPatternLayout(boolean secondStage) {
        initPattern();
        if (!is_double_door) {
            logMap.put("Login Type", "Pattern");
        }
        pattern_check_data = primary_pattern;
        if (pin_layout != null)
            pin_layout.setVisibility(View.GONE);
        pattern_layout.setVisibility(View.VISIBLE);
        if (container_for_stuff != null)
            container_for_stuff.setVisibility(View.GONE);
    }

    /**
     * Unlock path. It broadcasts "finishdummyactivity", starts a thread for the service broadcasts
     * and auto-lock save, and runs startBlastAnimation on this thread, which calls finishWindow.
     */
    public void startMainMenu() {
        try {
            finishDummyActivity("startBlastAnimation");
            // The thread runs alongside startBlastAnimation. finishWindow sets IS_CORRECT_PASSWORD
            // itself for this dismissal reason, so the check in onStop does not depend on the
            // thread having run.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        IS_CORRECT_PASSWORD = true;
                        // The auto-lock time is saved only when it differs from the value read in
                        // DoBgWork.
                        if (temp_seek != seek_value) {
                            dataHandler.setAutoLockTime(ct, seek_value);
                        }

                        sendBroadcastToService(8, ct,
                                "startMainMenu");
                        sendBroadcastToService(21, ct,
                                "startMainMenu");
                        sendBroadcastToService(AppHandlerBroadCast.set_screen_lock_off, ct,
                                "startMainMenu");
                        Password_Bcd.activity = null;


                    } catch (Exception e) {
                        Utility.printDevMode(e);
                    }
                }
            }).start();
            System.out.println("PassWordPage_call.onPatternDetected check value 1 inner 4");

            startBlastAnimation();
        } catch (Exception e) {

            Utility.printDevMode(e);
        }

    }


    /**
     * After 50 ms it checks purchases and reapplies the saved language; meanwhile it starts Load
     * at once, on the thread pool from API 11 on.
     */
    protected void onResume() {
        if (lockerHandler != null) {
            lockerHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (AppAnalytics.getIsAllPurchased(ct)) {
                        isRemoveAddPurchased = true;
                    } else {
                        // isRemoveAddPurchased is set when the listener reports false for
                        // "Remove1032".
                        AppAnalytics.getInAppStatus(ct, "Remove1032", new InAppListener() {
                            @Override
                            public void finish(boolean value) {
                                if (!value) {
                                    isRemoveAddPurchased = true;
                                }
                            }
                        });
                    }
                    try {
                        if (ct != null)
                            MainMenu.changeLanguage(DataHandler.get_locale(ct),
                                    ct, false);
                    } catch (Exception e) {
                        Utility.printDevMode(e);
                    }
                }
            }, 50);
        }
        System.out.println("PassWordPage_call.setAppIcon check call main package ssstttttt");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            new Load().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new Load().execute();
        }
    }

    /**
     * Reapplies the dimension resource in pixels after each change. It does nothing before initPin
     * has found pin_data.
     */
    private void setPinDataSize() {
        if (pin_data == null) {

            return;
        }
        try {
            if (ct != null)
                pin_data.setTextSize(TypedValue.COMPLEX_UNIT_PX, ct
                        .getResources().getDimension(R.dimen.mm_app_text_1));
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    /**
     * The destroy hook only sends analytics, at most once per throttle period.
     */
    protected void onDestroy(String frm) {
        try {
            sendAnalyticsData();
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    private void sendAnalyticsData() {
        try {
            long timestampp = AnalyticsList
                    .getAnalyticsUpdateTime(ct);
            long currentTime = System.currentTimeMillis();
            // Times are counted in whole hours since the epoch. A stored hour of 100 and a current
            // hour of 106 differ by 6 > 5, so the event is sent and the time saved; a current hour
            // of 105 gives 5, and nothing is sent.
            long currentHour = currentTime / (1000 * 60 * 60);
            // -1 means no time is stored yet. The first call only records the current time.
            if (timestampp != -1L) {
                long firebaseHour = timestampp / (1000 * 60 * 60);
                long fireHour = Math.abs(currentHour - firebaseHour);
                if (fireHour > 5) {
                    // ct must be an Activity here; otherwise the cast throws, and the catch skips
                    // both the event and the time update.
                    AppAnalytics.onDestroyApp((Activity) ct);
                    AnalyticsList.setAnalyticsUpdateTime(ct,
                            currentTime);
                }
            } else {
                AnalyticsList
                        .setAnalyticsUpdateTime(ct, currentTime);
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    private void callLockedApp() {
        try {
            locked_pacakge.contains("gallery");
        } catch (Exception e) {
        }
    }

    /**
     * Opens the front camera found by findFrontFacingCamera. Any failure is swallowed, and the
     * camera field keeps its previous value.
     */
    public void open_camera2() {

        try {
            if (AppConstants.IS_SHOW_LOG) {
                System.out.println("OPENING CAMERA NOW ");
            }
            cameraId = findFrontFacingCamera();
            camera = Camera.open(cameraId);
        } catch (Exception e) {
        }

    }

    /**
     * Returns the index of the first front-facing camera, or -1 when the device has none.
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
     * Resets the since-last-photo counter, adds one to the stored break-in count and marks a
     * break-in. It shoots only while the preview runs, with the system stream muted around the
     * takePicture call.
     */
    public void TakePicture() {
        total_wrong_attempt2 = 0;
        if (is_breakin_enable) {
            try {
                int break_count = dataHandler.get_break_count(ct);
                break_count++;
                dataHandler.set_break_count(ct, break_count);
                if (AppConstants.IS_SHOW_LOG) {
                    System.out.println("In Preview ");
                }
                if (inPreview) {
                    AudioManager mgr = null;
                    mgr = (AudioManager) ct.getSystemService(Context.AUDIO_SERVICE);
                    // takePicture returns before the capture completes, so the stream is unmuted
                    // right after the request rather than after the shutter.
                    mgr.setStreamMute(AudioManager.STREAM_SYSTEM, true);

                    camera.takePicture(null, null, photoCallback);
                    inPreview = false;
                    mgr.setStreamMute(AudioManager.STREAM_SYSTEM, false);

                }
                dataHandler.set_is_Break_in(ct, true);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs on the Load worker thread. With a stored alert count of 0 a photo is due every 3 wrong
     * entries; with 2 it is due every 5.
     */
    public void DoBgWork() {
        take_picture_count = dataHandler.getBreakInAlertCount(ct);
        take_picture_count = take_picture_count + 3;
        seek_value = dataHandler.getAutoLockTime(ct);
        temp_seek = seek_value;

        isPinEnable = dataHandler.get_pin_visible(ct.getApplicationContext());
        isPatternEnable = dataHandler.get_pattern_visible(ct
                .getApplicationContext());
        isRandomEnable = dataHandler.get_random_keybord(ct);

    }

    /**
     * Sets the first-door text in double-door mode, loads the stored PIN, and finds the PIN area
     * and field once. The watcher is attached only when the field is first found, so it is never
     * added twice to the same field.
     */
    private void initPin() {
        try {
            if (is_double_door) {
                try {
                    if (dd_text != null && ct != null)
                        dd_text.setText(ct.getResources()
                                .getString(R.string.pp_Primary_Door_Lock));
                } catch (Exception e) {

                }
            }
            primary_pin = dataHandler.getPrimaryPIN(ct
                    .getApplicationContext());
            // Returns early when root is null, leaving the views unset; later calls then fail
            // inside the callers' catch blocks.
            if (pin_layout == null) {
                if (root == null) {

                    return;
                }
                pin_layout = (LinearLayout) app_iconView
                        .findViewById(R.id.v2_pwd_pin_layout);
            }

            if (pin_data == null) {
                if (root == null) {

                    return;
                }
                pin_data = (EditText) app_iconView
                        .findViewById(R.id.v2_pwd_pin_data);
                pin_data.setHintTextColor(ct.getResources().getColor(
                        R.color.light_grey));
                pin_data.addTextChangedListener(watcher);
                setPinDataSize();

            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    /**
     * Finds the pattern view and sets this class as its listener. It loads the stored pattern and
     * the vibrate setting, and saves the pattern area's measured height when it is positive.
     */
    private void initPattern() {
        mPatternView = (PatternView) app_iconView
                .findViewById(R.id.pl_pattern);
        mPatternView.setOnPatternListener(this);
        try {
            // The hint text is looked up only outside double-door mode. When it was never found,
            // setVisibility throws and the catch skips it.
            if (v2_pint_txt == null && !is_double_door) {
                v2_pint_txt = (TextView) app_iconView
                        .findViewById(R.id.v2_pattern_txt);
            }
            v2_pint_txt.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        if (is_double_door)
            if (is_double_door) {
                try {
                    if (dd_text != null)
                        dd_text.setText(ct.getResources().getString(
                                R.string.pp_Secondary_Door_Lock));
                } catch (Exception e) {

                }
            }

        primary_pattern = dataHandler
                .getPrimaryPattern(ct.getApplicationContext());
        if (pattern_layout == null) {
            if (root == null) {

                return;
            }
            pattern_layout = (LinearLayout) app_iconView
                    .findViewById(R.id.v2_pwd_pattern_layout);
            pattern_layout.setVisibility(View.VISIBLE);
        }

        vibration_state = dataHandler.getVibrator(ct);
        if (vibration_state) {
            vibrator = (Vibrator) ct
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }

        // getHeight is 0 until the layout has been measured, so the height is saved only on a
        // later call.
        int height2 = pattern_layout.getHeight();
        System.out.println("======temph=" + height2);
        if (height2 > 0)
            DataHandler.set_PatternH(ct, height2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height2,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

    }

    /**
     * Bluetooth and Wi-Fi sources first get a built-in icon and name. The package's own icon and
     * label then replace them when the package lookup succeeds. If the lookup throws, the built-in
     * values stay.
     */
    public void setAppIcon(String pkg) {
        System.out.println("PassWordPage_call.setAppIcon check call main package sss" + pkg);
        System.out.println("PassWordPage_call.setAppIcon check value dddddddddd" + locked_app_name);

        try {
            System.out.println("PassWordPage_call.setAppIcon check from main " + from);
            if (from.equalsIgnoreCase("bluetooth")) {
                System.out.println("PassWordPage_call.setAppIcon check from main inner" + from);

                locked_app_icon.setImageResource(R.drawable.bluetooth_appicon);
                locked_app_name.setText("Bluetooth");
                locked_app_icon.setVisibility(View.VISIBLE);
            } else if (from.equalsIgnoreCase("wifi_")) {
                locked_app_icon.setImageResource(R.drawable.wifi_appicon);
                locked_app_icon.setVisibility(View.VISIBLE);
                locked_app_name.setText("Wifi");
            }
            ApplicationInfo app = ct.getPackageManager().getApplicationInfo(
                    pkg, 0);
            PackageManager pm = ct.getPackageManager();
            Drawable appIcon = pm.getApplicationIcon(app);
            if (locked_app_icon != null) {
                locked_app_icon.setImageDrawable(appIcon);
                locked_app_icon.setVisibility(View.VISIBLE);
            }
            CharSequence appname = pm.getApplicationLabel(app);
            if (locked_app_name != null) {
                locked_app_name.setText("" + appname);
                // The name is filled in but hidden. It still feeds the "App Detail" analytics
                // entry below.
                locked_app_name.setVisibility(View.GONE);
            }
            String name = AppAnalytics.getAppName("" + appname);
            logMap.put("App Detail", name);
            System.out.println("PassWordPage_call.setAppIcon check value dddddddddd" + locked_app_name);
        } catch (Exception e) {
            Utility.printDevMode(e);
            System.out.println("PassWordPage_call.setAppIcon check value dddddddddd" + e);
        }

    }

    /**
     * Attaches the surface callback to the hidden preview. The camera preview starts only once
     * showPrompt makes the view visible and surfaceChanged fires.
     */
    public void FrontCameraInit() {
        if (root != null) {
            preview = (SurfaceView) app_iconView.findViewById(R.id.preview);
            preview.setVisibility(SurfaceView.INVISIBLE);
            previewHolder = preview.getHolder();
            previewHolder.addCallback(surfaceCallback);
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Stops the preview if one is running, then releases the camera so another app or the next
     * lock can open it.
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
     * On the first run cameraConfigured is still false, so startPreview does nothing here; the
     * preview starts from surfaceChanged instead.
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
     * Picks the supported preview size with the largest area that fits inside the surface. For a
     * 1920×1080 surface, 1920×1080 beats 1280×720, and sizes wider or taller than the surface are
     * skipped. It returns null when none fits.
     */
    private Camera.Size getBestPreviewSize(int width, int height,
                                           Camera.Parameters parameters) {
        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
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
     * Returns the smallest supported picture size.
     */
    private Camera.Size getSmallestPictureSize(Camera.Parameters parameters) {
        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (result == null) {
                result = size;
            } else {
                int resultArea = result.width * result.height;
                int newArea = size.width * size.height;
                // Only a strictly smaller area replaces the current result, so among equal areas
                // the first size listed wins.
                if (newArea < resultArea)
                    result = size;
            }
        }
        return (result);
    }

    /**
     * Binds the preview surface and sets the preview and picture sizes once. If either size is
     * missing, cameraConfigured stays false, startPreview stays idle, and the next surfaceChanged
     * tries again.
     */
    private void initPreview(int width, int height) {
        if (camera != null && previewHolder.getSurface() != null) {
            try {
                // Any failure to bind the surface is shown to the user as a toast with the
                // exception message.
                camera.setPreviewDisplay(previewHolder);
            } catch (Throwable t) {
                Toast.makeText(ct, t.getMessage(), Toast.LENGTH_LONG).show();
            }

            if (!cameraConfigured) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = getBestPreviewSize(width, height, parameters);
                Camera.Size pictureSize = getSmallestPictureSize(parameters);

                if (size != null && pictureSize != null) {
                    parameters.setPreviewSize(size.width, size.height);
                    parameters.setPictureSize(pictureSize.width,
                            pictureSize.height);
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    camera.setParameters(parameters);
                    cameraConfigured = true;
                }
            }
        }
    }

    private void startPreview() {
        if (cameraConfigured && camera != null) {
            camera.startPreview();
            inPreview = true;
        }
    }

    /**
     * Photos go into the folder path held by ViewImageGallery.imagepath2.
     */
    private File getDir2() {
        File picDir = new File(ViewImageGallery.imagepath2);
        return (picDir);
    }

    /**
     * Called by the PIN watcher on a match. Because double_door_2_shown is set false just before
     * the test, a correct PIN in double-door mode always moves on to the second stage instead of
     * unlocking here.
     */
    public void checkForCorrectPassword() {

        if (dataHandler.getIsDoubleDoor(ct)) {
            double_door_2_shown = false;
            if (!double_door_2_shown) {
                if (double_door_secondary_lock == "pin") {
                    setPinLayout(true);
                    /* Increasing variable so that next time
                     * we do not have to check for 2nd stage of double door.*/
                    double_door_2_shown = true;
                } else {
                    setPatternLayout(true);
                    double_door_2_shown = true;
                }
            } else {
                sendBroadcastToService(6, ct,
                        "checkForCorrectPassword 1");
                startMainMenu();
            }
        } else {

            sendBroadcastToService(6, ct, "checkForCorrectPassword");
            startMainMenu();
        }

    }

    /**
     * Recolours the digits, the PIN field and the app name from the background theme color, and
     * switches the back and delete icons to their black versions.
     */
    public void iniButtonStyle() {
        if (root != null) {
            if (Utility.isValid(DataHandler.getThemeColorFORBG(ct))) {
                String color = DataHandler.getThemeColorFORBG(ct);
                // Every "66" is removed from the color string, so "#66FF0000" becomes "#FF0000"
                // before parsing. A result of "#FFFFFF" uses dark grey instead, so white digits do
                // not appear on the page.
                color = color.replace("66", "");
                int colorlock = 0;
                if (!color.equalsIgnoreCase("#FFFFFF")) {
                    colorlock = Color.parseColor(color);
                } else {
                    colorlock = Color.parseColor("#454545");
                }
                System.out.println("PassWordPage_call.iniButtonStyle check color lock " + colorlock + "\t\t" + color);
                Button0_ = (TextView) app_iconView
                        .findViewById(R.id.Button0_);
                Button1_ = (TextView) app_iconView
                        .findViewById(R.id.Button1_);
                Button2_ = (TextView) app_iconView
                        .findViewById(R.id.Button2_);
                Button3_ = (TextView) app_iconView
                        .findViewById(R.id.Button3_);
                Button4_ = (TextView) app_iconView
                        .findViewById(R.id.Button4_);
                Button5_ = (TextView) app_iconView
                        .findViewById(R.id.Button5_);
                Button6_ = (TextView) app_iconView
                        .findViewById(R.id.Button6_);
                Button7_ = (TextView) app_iconView
                        .findViewById(R.id.Button7_);
                Button8_ = (TextView) app_iconView
                        .findViewById(R.id.Button8_);
                Button9_ = (TextView) app_iconView
                        .findViewById(R.id.Button9_);
                Button10_ = (LinearLayout) app_iconView
                        .findViewById(R.id.Button10_);
                Button11_ = (LinearLayout) app_iconView
                        .findViewById(R.id.Button11_);
                Button0_.setTextColor(colorlock);
                Button1_.setTextColor(colorlock);
                Button2_.setTextColor(colorlock);
                Button3_.setTextColor(colorlock);
                Button4_.setTextColor(colorlock);
                Button5_.setTextColor(colorlock);
                Button6_.setTextColor(colorlock);
                Button7_.setTextColor(colorlock);
                Button8_.setTextColor(colorlock);
                Button9_.setTextColor(colorlock);
                pin_data.setTextColor(colorlock);
                locked_app_name.setTextColor(colorlock);
                Button button1 = (Button) app_iconView
                        .findViewById(R.id.back_icon);
                Button button2 = (Button) app_iconView
                        .findViewById(R.id.cross_icon);
                button1.setBackgroundResource(R.drawable.registration_back_icon_black);
                button2.setBackgroundResource(R.drawable.registration_delete_icon_black);
            }

        }
    }

    /**
     * Finds the keypad views once, attaches the digit listener, optionally shuffles the labels,
     * sets the field's input type, and wires the finish and back keys.
     */
    private void getKeyPadButton() {
        if (root != null) {
            iniButtonStyle();
            if (btnKeyPad[0] == null) {
                btnKeyPad[0] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button0);
            }
            if (btnKeyPad[1] == null) {
                btnKeyPad[1] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button1);
            }
            if (btnKeyPad[2] == null) {
                btnKeyPad[2] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button2);
            }
            if (btnKeyPad[3] == null) {
                btnKeyPad[3] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button3);
            }
            if (btnKeyPad[4] == null) {
                btnKeyPad[4] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button4);
            }
            if (btnKeyPad[5] == null) {
                btnKeyPad[5] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button5);
            }
            if (btnKeyPad[6] == null) {
                btnKeyPad[6] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button6);
            }
            if (btnKeyPad[7] == null) {
                btnKeyPad[7] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button7);
            }
            if (btnKeyPad[8] == null) {
                btnKeyPad[8] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button8);
            }
            if (btnKeyPad[9] == null) {
                btnKeyPad[9] = (LinearLayout) app_iconView
                        .findViewById(R.id.Button9);
            }
            if (ImVFinish == null) {
                ImVFinish = (LinearLayout) app_iconView
                        .findViewById(R.id.btnFinsihkey);
            }
            if (ImVBack == null) {
                ImVBack = (LinearLayout) app_iconView
                        .findViewById(R.id.btnBack);
            }
            int btnKeyPadsize = btnKeyPad.length;
            for (int i = 0; i < btnKeyPadsize; i++) {
                if (btnKeyPad[i] != null
                        && pin_btn_clickListener != null) {
                    System.out.println("===========btnKeyPad");
                    if (btnKeyPad[i] != null)
                        btnKeyPad[i]
                                .setOnClickListener(pin_btn_clickListener);
                }
            }
            // random place keypad.
            if (isRandomEnable) {
                // Only the labels move; each view keeps its listener, and the label text is what
                // gets appended.
                randomkeyPlacement();
            }

            // The password variation masks the entered digits; the normal variation shows them.
            if (isPinEnable) {
                pin_data.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                pin_data.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_NORMAL);
            }

            ImVFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // is_back_pressed lets the finish key send the user home only on its first tap
                    // in this instance.
                    if (!is_back_pressed) {
                        is_back_pressed = true;

                        sendToHome(HOME_PIN_MODE);
                    }
                }
            });
            ImVBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Deletes the last character. The watcher then runs on the shorter text, which
                    // cannot match or reach the stored length any earlier.
                    if (pin_data.length() > 0) {
                        StringBuffer stringbuffer = new StringBuffer();
                        stringbuffer.append(pin_data.getText()
                                .toString());
                        if (stringbuffer.length() > 0) {
                            stringbuffer.deleteCharAt(stringbuffer
                                    .length() - 1);
                            pin_data.setText(stringbuffer);
                        }
                    }
                    setPinDataSize();
                }

            });
        } else {
            System.out.println("===========btnKeyPad  else");
        }
    }

    /**
     * Appends the tapped key's text while the field holds fewer than 6 characters. A seventh tap
     * is ignored, but the size is still reset.
     */
    private void updatePinText(View view) {
        try {
            if (pin_data.length() < 6) {
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append(pin_data.getText().toString());
                stringbuffer.append(((TextView) view).getText().toString());
                if (stringbuffer.length() > 0) {
                    pin_data.setText(stringbuffer);
                }
            }
            setPinDataSize();
        } catch (Exception e) {

        }

    }

    /**
     * Deals the digits 0 to 9 to the ten keys without repeats. Each step draws a random index into
     * the remaining list and removes the drawn digit, so every key gets a different label.
     */
    private void randomkeyPlacement() {
        ArrayList<Integer> buttonArray = new ArrayList<Integer>();
        int btnKeyPadlen = btnKeyPad.length;
        for (int i = 0; i < btnKeyPadlen; i++) {
            buttonArray.add(i);
        }
        Random randomGen = new Random();
        for (byte i = 0; i < btnKeyPadlen; i++) {
            int rand = randomGen.nextInt(buttonArray.size());
            LinearLayout linearLayout1 = btnKeyPad[i];
            TextView textView = (TextView) linearLayout1.getChildAt(0);
            System.out
                    .println("V2_Password_Page_New.randomkeyPlacement get text main "
                            + textView.getText());

            textView.setText(buttonArray.get(rand).toString());
            buttonArray.remove(rand);
        }
    }

    /**
     * Recursively detaches background drawable callbacks. Each group's children are cleared only
     * after their own subtrees are handled.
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
     * Releases drawable callbacks and child views of the keypad and related views.
     */
    public void setNull2() {
        // Runs only while root is set. A lookup that returns null makes unbindDrawables throw, and
        // the caller in finishWindow2 catches it.
        if (root != null) {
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
     * Listens for "register.password" on the application context and records that the receiver is
     * registered.
     */
    private void registerReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("register.password");
        registerAppReceiver(ct.getApplicationContext(), password_bradcast, filter);
        is_password_bradcast_registered = true;

    }

    /**
     * Registers password_bradcast only when AppConstants.IS_SHOW_LOG is set.
     */
    public void check_Incoming_Registration() {
        if (AppConstants.IS_SHOW_LOG) {
            registerReciver();
        }
    }

    /**
     * Releases the camera and logs the collected logMap entries. Broadcasts 10 and 11 go out only
     * when the window closes without a correct password.
     */
    protected void onStop() {
        callonPause();
        AppAnalytics.logEventNew(ct, "Password Info", logMap);
        if (!IS_CORRECT_PASSWORD) {
            sendBroadcastToService(10, ct, "onStop");
            sendBroadcastToService(11, ct, "onStop");
        }

    }

    /**
     * Sends action "app_binder" with the numeric index and the caller's label, limited to this
     * app's package by setPackage. Nothing is sent when context is null.
     */
    private void sendBroadcastToService(int index, Context context,
                                        String fromWhere) {

        System.out.println("=====sendBroadcastToService====" + index);
        Intent i = new Intent();
        i.putExtra("index", index);
        i.putExtra("fromWhere", fromWhere);
        i.setAction("app_binder");
        if (context != null)
            context.sendBroadcast(i.setPackage(context.getPackageName()));
    }

    /**
     * Writes one JPEG to the photo folder off the main thread. LocationManagerService runs while
     * the file is written, and the stored image path is updated first.
     */
    public class SavePhotoTask extends AsyncTask<byte[], String, String> {
        @Override
        protected String doInBackground(byte[]... jpeg) {
            try {
                ct.startService(new Intent(ct, LocationManagerService.class));

                File dir = getDir2();

                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyyMMddHHmmss");

                // The file name is "Picture_", a 14-digit timestamp from the formatter, "___", the
                // stored city and ".jpg".
                String pictureName = "Picture_"
                        + formatter.format(new Date()) + "___" + DataHandler.getLocationCity(ct) + ".jpg";
                String imagePath = dir.getPath() + File.separator
                        + pictureName;

                dataHandler.set_image_path(ct, imagePath);
                File photo = new File(imagePath);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(photo.getPath());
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

                ct.stopService(new Intent(ct, LocationManagerService.class));

            } catch (Exception e) {
                Utility.printDevMode(e);

            }
            return (null);
        }
    }

    /**
     * Opens UpdateDialog with status "install", closes the menu and logs the "Update" choice.
     */
    public void onClickUpdateApp() {
        Intent intentfeedback = new Intent();
        intentfeedback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentfeedback.setClass(ct, UpdateDialog.class);
        intentfeedback.putExtra("Status", "install");
        ct.startActivity(intentfeedback);
        if (menuoption != null) menuoption.dismiss();
        AppAnalytics.sendSingleLogEventNew(ct, "Password Info", "Option Tray", "Update");
    }

    public void onClickRemoveAd() {
        if (AppConstants.IS_SHOW_LOG) {
            System.out.println("Hello 2222  ");
        }
        if (menuoption != null) menuoption.dismiss();
        // Closes the lock window with the remove-ad reason.
        finishWindow(4, WindowConstants.DISMISS_FROM_REMOVE_AD);
        AppAnalytics.sendSingleLogEventNew(ct, "Password Info", "Option Tray", "Shop");
    }

    /**
     * Send Home Screen to Home page
     */
    private void sendToHome(int from) {
        try {
            if (AppConstants.IS_SHOW_LOG)
                System.out
                        .println("Aaj ka Bug Hello running pkg Password page dest sending to home  "
                                + from);
            // Starts the home screen and then closes the window. Both steps run only once per
            // instance, because the finish key sets is_back_pressed.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            if (ct != null)
                ct.startActivity(intent);
            finishWindow(111, "sendToHome");
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    /**
     * Applies the pending switch state for fake-lock sources, then closes the window with the
     * blast-animation reason. The close happens even when the settings step throws.
     */
    private void startBlastAnimation() {
        System.out.println("====Irfan stage6");

        System.out.println("PassWordPage_call.startBlastAnimation call finish " + from);
        try {
            System.out.println("PassWordPage_call.startBlastAnimation check value main  " + dataHandler + "\t\t" + ct);

            // Only the fake cover flips the switch back before asking, so only there is the
            // user's change still to come after the unlock.
            if (!DataHandler.getIsFakeLock(ct) || !DataHandler.getFakeLockType(ct).equalsIgnoreCase("prompt")) {
                // the normal lock window: the change it asked for stands already
            } else if (from.equalsIgnoreCase("bluetooth")) {
                if (dataHandler.get_Bluetooth_lock(ct)) dataHandler.set_Bluetooth_lock_after(ct, true);
            } else if (from.equalsIgnoreCase("wifi_")) {
                if (dataHandler.get_wifi_lock(ct)) dataHandler.set_wifi_lock_after(ct, true);
            } else if (from.equalsIgnoreCase("sync_lock")) {
                if (dataHandler.get_sync_lock(ct)) dataHandler.set_sync_lock_after(ct, true);
            }

        } catch (Exception e) {
            Utility.printDevMode(e);
            System.out.println("PassWordPage_call.startBlastAnimation check value from " + e);
        }


        // This reason makes finishWindow set IS_CORRECT_PASSWORD, so onStop skips the broadcasts
        // sent for a failed unlock.
        finishWindow(5, WindowConstants.DISMISS_FROM_BLAST_ANIMATION);
    }

    private void promptAdsOncreate(Context context) {
        check_Incoming_Registration();
    }

    /**
     * Removes the ad window and re-enables the keys. When the cancel was not a tap on the cancel
     * button, it also moves the seek bar back to the saved auto-lock time, or to 0 when
     * getAutLockResotore maps that time to 0.
     */
    public void cancelsleepTimer(boolean isClickOnCnclSleepTimer) {
        showAdView(true, "NA");
        if (isClickOnCnclSleepTimer) {
        } else {
            int autolocktime = dataHandler.getAutoLockTime(ct);
            int seekvalue = getAutLockResotore(autolocktime);
            if (seekvalue != 0) {
                seekBar.setProgress(seekvalue);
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
     * Tears the lock down in order: it closes the add gate, tells the service, removes both
     * windows, clears children, may run onStop, stops the home watcher, unregisters the finish
     * receiver, then calls finishWindow2. An exception anywhere sets windowManager to null and
     * skips the remaining steps.
     */
    public void finishWindow(int from, String fromWhere) {
        try {
            IS_BUTTONS_ENABLE = false;
            AD_VIEWS = false;
            System.out.println("====IRFAN== from ==: a  call waal" + from + "===fromWhere :" +
                    fromWhere + "==AD_VIEWS==" + AD_VIEWS + "==isAttachedToWindow1==" + isAttachedToWindow1);
            IS_WRONG_PASSWORD_VISIBLE = false;
            sendBroadcastToService(103, ct, "FinishWindow");
            try {
                // Removing myLayout has its own catch, because it may already be detached.
                // Removing app_iconView below has none, so a failure there goes to the outer
                // catch.
                if (myLayout != null && windowManager != null)
                    windowManager.removeView(myLayout);
                System.out.println("settings_count change for irfa ccc ==onRemoved " + System.currentTimeMillis());
            } catch (Exception e) {
            }
            if (app_iconView != null) {
                if (windowManager != null)
                    windowManager.removeView(app_iconView);
                app_iconView = null;
                appIconParams = null;
            }
            sendBroadcastToService(100, ct, fromWhere);

            if (myLayout != null) {
                if (myLayout.getChildCount() > 0) {
                    myLayout.removeAllViews();
                }
            }
            // Dropping the watcher means a later setPinLayout in this instance finds pin_data
            // already gone, because finishWindow2 clears it too.
            if (watcher != null) {
                watcher = null;
            }
            System.out.println("====IRFAN== from ==: b==" + fromWhere);
            if (fromWhere != null && fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_BLAST_ANIMATION)) {
                System.out.println("====IRFAN== from ==: c==" + fromWhere);
                IS_CORRECT_PASSWORD = true;
            }

            // onStop runs for every non-null reason except the dummy-activity one; a null
            // fromWhere skips it.
            if (fromWhere != null && !fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_DUMMY_ACTIVITY)) {
                onStop();
            }
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  1");

            // The sleep-timer view and its prompt are released only when one was created.
            if (sleepTimerView != null) {
                if (container_for_stuff != null)
                    container_for_stuff.removeAllViews();
                container_for_stuff = null;
                sleepTimerView = null;
                sleepTimerPrompt = null;
            }

            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  2");
            if (homeWatcher != null) {
                homeWatcher.stopWatch();
            }
            homeWatcher = null;

            try {
                System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  3" + windowFinishReciever);

                if (windowFinishReciever != null) {
                    recieversUnRegistration();
                }
            } catch (Exception e) {
                System.out
                        .println("====OLLEH== exception in finishWindow 15==:"
                                + e);
            }
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  4");
            finishWindow2(fromWhere);
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  44");

        } catch (Exception e) {
            // On any failure, windowManager is cleared so later calls skip window operations that
            // need it.
            Utility.printDevMode(e);
            windowManager = null;
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  10" + e);
        }

    }

    /**
     * Registers the receiver that closes this window.
     */
    private void recieversRegistration() {
        // Registers windowFinishReciever on the application context for "finish_window_call" when
        // the flag says it is not yet registered.
        System.out.println("PassWordPage_call.recieversRegistration check it call main register " + FINHISH_WINDOW_RECIEVER_REGISTERED);

        try {
            if (!FINHISH_WINDOW_RECIEVER_REGISTERED) {
                System.out.println("PassWordPage_call.recieversRegistration check it call main ");
                IntentFilter intFilter = new IntentFilter();
                intFilter.addAction("finish_window_call");
                if (ct != null && windowFinishReciever != null)
                    registerAppReceiver(ct.getApplicationContext(), windowFinishReciever, intFilter);
                FINHISH_WINDOW_RECIEVER_REGISTERED = true;
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    private void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The receiver only gets broadcasts sent from within this app, such as the lock service's
        // "finish_window_call": from API 33 as not exported, before it through a signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void recieversUnRegistration() {
        System.out.println("PassWordPage_call.recieversRegistration check it call main un register");
        // unregisterReceiver throws when the receiver is not registered. finishWindow wraps this
        // call in its own catch.
        ct.getApplicationContext().unregisterReceiver(windowFinishReciever);
        FINHISH_WINDOW_RECIEVER_REGISTERED = false;
    }

    /**
     * Finish Previous Activity
     */
    private void finishDummyActivity(String from) {
        // Sends "finishdummyactivity" with the caller's label in the "FromWhere" extra.
        Intent i = new Intent();
        i.setAction("finishdummyactivity");
        i.putExtra("FromWhere", from);
        ct.sendBroadcast(i);
    }

    /*
     * Disable or Enable Click
     */
    public void isEnableClick(boolean isDisabled) {
        int btnKeyPadsize = btnKeyPad.length;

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
            for (int i = 0; i < btnKeyPadsize; i++) {
                if (btnKeyPad[i] != null) {
                    btnKeyPad[i].setEnabled(false);
                }
            }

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
            for (int i = 0; i < btnKeyPadsize; i++) {
                if (btnKeyPad[i] != null) {
                    btnKeyPad[i].setEnabled(true);
                }
            }
            try {
                seekBar.setEnabled(true);
            } catch (Exception e) {

            }
            IS_BUTTONS_ENABLE = false;
        }
    }

    /**
     * Shows or hides the top and bottom windows.
     */
    public void updateView(boolean colorView) {
        try {
            if (colorView) {
                System.out.println("=====dummy activity====updateView");
                showAdView(false, "NA");

            } else {
                hideAdView(ct, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds the windows again when not visible and optionally dims them.
     */
    private void hideAdView(Context ct2, boolean updatView) {
        System.out.println("====GP===showAdView");
        // When no stored height is available and the top and bottom windows are not shown, the
        // display height is used instead.
        if (windowHeight <= 0 && !isTopBottomWindowVisible) {
            WindowManager wm = (WindowManager) ct2.getSystemService(Context.WINDOW_SERVICE);
            windowHeight = wm.getDefaultDisplay().getHeight();
        }
        if (layoutInflater == null) {
            return;
        }
        if (ad_view == null) {
            return;
        }
        // app_iconView is added again only when isTopBottomWindowVisible is false. setWindowParams
        // sets that flag only for ad_view, so a plain add here leaves it false.
        if (!isTopBottomWindowVisible) {
            if (adType != null && adType.contains("native")) {
                addViews(true);
            } else {
                addViews(false);

            }
        }

        // Dimming shows the ad view's and top view's overlay layers with the same translucent
        // color.
        if (updatView) {
            farzi_view2 = ((LinearLayout) ad_view.findViewById(R.id.farzi_view));
            farzi_view2.setBackgroundColor(Color.parseColor("#50000000"));
            farzi_view2.setVisibility(View.VISIBLE);
            farzi_view = ((LinearLayout) app_iconView.findViewById(R.id.top_view));
            farzi_view.setBackgroundColor(Color.parseColor("#50000000"));
            farzi_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Removes the ad window and hides the dimming view.
     */
    public void showAdView(boolean isFromDummy, String fromNative) {
        System.out.println("====GP===hideAdView");
        // Returns early without an inflater, an ad view or a window manager. A null farzi_view at
        // the end throws, and the catch swallows it.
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


            if (isFromDummy && !isFromDummy) {
                ad_view.findViewById(R.id.farzi_view).setVisibility(View.GONE);
            } else {
                // Clears the visibility flag first, then removes ad_view only when the attach
                // listener has marked it attached, so removeView is not called on a detached view.
                isTopBottomWindowVisible = false;

                if (ad_view != null) {
                    if (windowManager != null) {
                        if (isAttachedToWindow3) {
                            windowManager.removeView(ad_view);
                            System.out.println("=====dummy activity====hideTopBottomWindow");
                        }
                    }
                }
            }
            farzi_view.setVisibility(View.GONE);
        } catch (Exception e) {
        }

    }

    /**
     * Removes the remaining windows and clears the held references.
     */
    private void finishWindow2(String fromWhere) {
        if (AppConstants.IS_SHOW_LOG) {
            System.out.println("====IRFAN== from ==:finishWindow2   " + fromWhere);
        }
        // This removeView has no catch of its own. If it throws, finishWindow's catch stops the
        // teardown before any field below is cleared.
        if (ad_view != null) {
            if (windowManager != null) {
                windowManager.removeView(ad_view);
            }
        }
        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  5");
        params = null;
        adParams = null;
        ad_view = null;
        myLayout = null;
        // Clearing the singleton makes the next GetInstance build a fresh object. The current
        // object may still be held elsewhere.
        passWordPage = null;
        container_for_stuff = null;
        windowManager = null;
        dataHandler = null;
        seek_bar_position = null;
        // setNull2 runs after app_iconView has already been set to null in finishWindow. Its
        // errors are caught here, so the clearing below always continues.
        try {
            setNull2();
            System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  6");
        } catch (Exception e) {
            System.out.println("====OLLEH== exception in finishWindow 15==:"
                    + e);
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

        if (ct != null) {
            // For a forgotten-password dismissal, the context and the since-last-photo count
            // survive for the next screen; every other reason clears both.
            if (fromWhere != null && !fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_FORGET_PASSWORD))
                ct = null;
        }
        // Puts back the pattern default so a stale stored pattern is not compared on the next
        // lock.
        pattern_check_data = "12345";
        root = null;
        if (fromWhere != null && !fromWhere.equalsIgnoreCase(WindowConstants.DISMISS_FROM_FORGET_PASSWORD))
            total_wrong_attempt2 = 0;
        System.out.println("PassWordPage_call.finishWindow check value call proper destroy main  9");

    }


    /**
     * Turns a saved auto-lock time back into a seek-bar position. 0 to 5 map to themselves, 9 to
     * 7, 30 to 15, 60 to 20, 180 to 25 and 360 to 30. Any time not listed, such as 8, 16 or 100,
     * gives 0.
     */
    public int getAutLockResotore(int rAutoTime) {
        if (rAutoTime < 6) {
            return rAutoTime;
        } else if (rAutoTime > 5 && rAutoTime < 16) {
            if (rAutoTime == 7) {
                return 6;
            } else if (rAutoTime == 9) {
                return 7;
            } else if (rAutoTime == 11) {
                return 8;
            } else if (rAutoTime == 13) {
                return 9;
            } else if (rAutoTime == 15) {
                return 10;
            }
        } else if (rAutoTime > 16 && rAutoTime < 31) {
            if (rAutoTime == 18) {
                return 11;
            } else if (rAutoTime == 21) {
                return 12;
            } else if (rAutoTime == 24) {
                return 13;
            } else if (rAutoTime == 27) {
                return 14;
            } else if (rAutoTime == 30) {
                return 15;
            }
        } else if (rAutoTime > 30 && rAutoTime < 61) {

            if (rAutoTime == 35) {
                return 16;
            } else if (rAutoTime == 40) {
                return 17;
            } else if (rAutoTime == 45) {
                return 18;
            } else if (rAutoTime == 50) {
                return 19;
            } else if (rAutoTime == 60) {
                return 20;
            }
        } else if (rAutoTime > 60) {

            // A value of 60 never reaches this branch, because the range before it catches 60
            // first.
            if (rAutoTime == 60) {
                return 20;
            } else if (rAutoTime == 180) {
                return 25;
            } else if (rAutoTime == 360) {
                return 30;
            }
        }
        return 0;

    }

    /**
     * Keeps the two attach flags in step with the real window state of myLayout and ad_view.
     */
    View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

            if (v == myLayout) {
                isAttachedToWindow1 = true;

            } else if (v == ad_view) {
                isAttachedToWindow3 = true;

            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (v == myLayout) {
                isAttachedToWindow1 = false;

            }
            if (v == ad_view) {
                isAttachedToWindow3 = false;
            }
        }
    };

    /**
     * Loads lock state around a background step. onPreExecute runs on the calling thread and picks
     * the layout, doInBackground reads settings, and onPostExecute wires the menu button and
     * counts double-door use.
     */
    class Load extends AsyncTask<String, Integer, Integer> {

        @Override
        protected Integer doInBackground(String... params) {

            // DoBgWork sets take_picture_count, seek_value and the keypad flags. setPassword has
            // already run by then, so setPinLayout reads its flags from settings directly.
            try {
                is_breakin_enable = dataHandler
                        .getBreakInAlert(ct);

                // Do Background task here.
                DoBgWork();

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                try {
                    // The menu button and its listener are set up once per instance.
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

                        // The double-door use count goes up once per Load run, and onResume starts
                        // one Load each time it is called.
                        if (is_double_door) {
                            int doCount = dataHandler.get_dd_use_count(ct);
                            doCount++;
                            dataHandler.set_dd_use_count(ct, doCount);
                        }

                    } catch (Exception e) {

                    }
                    super.onPostExecute(result);
                } catch (Exception e) {

                }
            } catch (Exception e) {

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Returns before setPassword when root is null, so no layout is shown.
                if (root == null) {
                    return;
                }
                appContainer = (LinearLayout) app_iconView
                        .findViewById(R.id.appcontainer);
            } catch (Exception e) {
            }
            try {
                // The double-door flag is read only when dataHandler exists. initialize creates
                // dataHandler before calling onResume, so the flag is current here.
                if (dataHandler != null && ct != null)
                    is_double_door = dataHandler.getIsDoubleDoor(ct);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }

            setPassword();

        }
    }

}
