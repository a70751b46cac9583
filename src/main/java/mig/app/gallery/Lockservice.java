/*
 * Keeps a sticky background service running that polls, every 750 ms or 1000 ms, which app is in
 * the foreground and opens a password window when that app is in the locked list. The foreground
 * app is found from process importance on API 20, from usage events of the last ten seconds on API
 * 21 and above, and from running tasks below that. The result goes into static fields such as
 * running_package and password_enable, which the timer task, the phone-state and custom broadcast
 * receivers and the window-launching methods all read and write from different threads. A change
 * of foreground package passes through isAdClicked and checkForPackageChanged, then
 * show_password_dialog applies the auto-lock interval before startWindow and goToPasswordPage
 * launch the password window through a PendingIntent. onTaskRemoved tears down the timer and
 * receivers, marks them removed and arranges a restart, and the next onStartCommand registers them
 * again.
 */
package mig.app.gallery;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import mig.DummyActivity;
import mig.Utility.Utility;
import mig.app.galleryv2.BroadCast_Screen;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.LockReciver;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockScreenOnOff;
import mig.app.screenLock.LockServiceScreenLock;
import mig.app.screenLock.LockWindowService;
import mig.app.screenLock.LockerShared;
import mig.app.screenLock.ScreenLockWindow;
import mig.applock.smart.StoreList;
import mig.appslock.widget.DeactivateApp;
import mig.guestzone.WindowStarterGuest;
import mig.passwordwindow.WindowStarter;

public class Lockservice extends Service {
    /**
     * When true, the timer and the call receiver do not launch another password window; within
     * this class it is only ever set back to false.
     */
    public static boolean isWindowVisible = false;
    /**
     * While true, the timer skips its whole locking block; isAdClicked() clears it once the
     * foreground leaves the gallery, ad, browser-like and store-like packages.
     */
    public static boolean isAdClicked = false;
    public static boolean isWindowAdActivity = false;
    public static int isWindowFinish = 0;
    /**
     * Package strings matched by substring containment in check_package2 and checkPackage3;
     * setArrayList replaces the whole reference, so holders of an older reference keep a cleared
     * list.
     */
    public static ArrayList<String> locked_app_list = new ArrayList<String>();
    /**
     * The timer task does nothing while this is false.
     */
    public static boolean screen_is_on = true;
    public static boolean LOCATION_LOCK_ENABLE = false;
    private static final String doc = "com.android.documentsui";
    private static final String doc_saved = "com.android.providers.downloads.ui";
    private static boolean IS_SHOW_LOG = true;
    public static boolean IS_FROM_NOTIFICATION = false;
    public static boolean WHATS_APP_STATUS = false;
    public static boolean isScreen_Lock_Check = false;
    public static boolean whats_app_from_widget = false;
    public static boolean showExitAds = false;
    public static boolean app_is_running = false;
    /**
     * Holds the package that was foreground when goToPasswordPage last ran to its end.
     */
    public static String LOCKED_PACKAGE = "mig.app.gallery";
    /**
     * Starts as "not" so the first tick always differs from LAST_PACKAGE and runs the
     * package-change path.
     */
    public static String running_package = "not";
    public static String running_package_class = "not";
    public static String running_package_class_base = "not";
    /**
     * Last foreground package seen by the timer; a case-insensitive difference from
     * running_package is what counts as a package change.
     */
    public static String LAST_PACKAGE = "TEST.DUMMY";
    public static String LAST_PACKAGE2 = "TEST.DUMMY";
    public static String last_asked_package = "mytemp";
    public static long last_time = 0;
    /**
     * Main gate for launching the window: goToPasswordPage and the within-interval branch of
     * show_password_dialog clear it, and the re-arm paths set it back to true.
     */
    public static boolean password_enable = true;
    public static boolean check_incomming_call = true;
    private static KeyguardManager km;
    /**
     * Application context set in onCreate, but IncommingCallReciver overwrites it with the
     * receiver's context; the static setArrayList depends on it being non-null.
     */
    static Context ctx;
    private static String testrunningpackage;
    public static V2_Password_Page_New passwordPage;
    /**
     * One lazily created instance shared by registerIncoming and unregisterIncoming, so
     * unregistering targets the same object that was registered.
     */
    IncommingCallReciver incoming_rec;
    int settings_count = 1;
    /**
     * Packages that must not re-arm the lock when they come to the foreground; rebuilt on every
     * start_Service.
     */
    ArrayList<String> contact_pkg_list;
    Timer timer;
    List<ActivityManager.RunningTaskInfo> services;
    NotificationManager nm;
    public boolean readyforcache = false;
    UsageStatsManager mUsageStatsManager;
    private LockReciver mReceiver;
    private BroadcastReceiver mReceiver_;
    /**
     * Compared with running_package_class so the timer does not launch a new window while the
     * password page itself is on top.
     */
    private String PASSWORD_CLASS = "mig.app.gallery.V2_Password_Page_New";
    private String PASSWORD_CLASS_AppLockMini = "com.app.securelock";
    private String PASSWORD_CLASS_ads = "mig.app.gallery.FullAdsLauncherInit";
    private String FROM_SERVICE = "Service";
    private String FROM_INCOMMING = "Incomming";
    private String Gallery_Lock_PKG = "mig.app.gallery.V2_Password_Page_New";
    private String Gallery_Lock_PKG_Ads = "mig.app.gallery.FullAdsLauncherInit";
    private TimerTask timerTask;
    boolean location_check = false;
    /**
     * Set by the call receiver when it launches a window during ringing, and consumed by the timer
     * once the in-call screen class is foreground.
     */
    private boolean incomming_call_state = false;
    private boolean receivers_removed = false;

    private String incomming_call_package = "com.android.phone.InCallScreen";
    private String dial_call = "com.android.phone";
    private String dial_call1 = "com.android.dialer";
    private String dial_call_ui = "com.android.incallui";
    private String from;
    /**
     * Must be true for the timer's locking block to run; setPackageTrue sets it.
     */
    boolean PACKAGE_CHANGED = true;
    String ori = "pott";
    /**
     * current_package is the locked package last matched by check_package2; "abpk" is the reset
     * value written after a re-arm.
     */
    public boolean is_correct_package = false;
    public String current_package = "abpk";
    /**
     * The unstripped package of the last window launch; setPackageTrue does not re-arm while the
     * foreground equals it.
     */
    public String prev_pack = "abcde";
    List<UsageStats> stats = null;
    SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
    private long boot_time = 0L;

    /**
     * From API 26 startForegroundService obliges the service to call startForeground soon after
     * starting, which onCreate does with a placeholder notification.
     */
    public static void startLockService(Context con, String where) {
        System.out.println("5001 Lockservice.startLockService where = " + where);
        Intent serviceIntent = new Intent(con, Lockservice.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(con, serviceIntent);
        } else {
            con.startService(serviceIntent);
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    /**
     * Has no body, so the call from registerIncommingLock does nothing.
     */
    public void register(String process) {
    }

    /**
     * Any exception from unregisterReceiver, such as for a receiver that was never registered, is
     * swallowed.
     */
    public void unregister() {
        if (IS_SHOW_LOG) System.out.println("Register 1 ");
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception es) {
        }
    }


    /**
     * Reads the static flag through this; any instance sees the same value.
     */
    public boolean getAppIsRunning() {
        return this.app_is_running;
    }

    /**
     * Returns the shared list object itself, not a copy.
     */
    public static ArrayList<String> getList1() {
        return Lockservice.locked_app_list;
    }

    /**
     * Order matters: ctx must be set before the DataHandler lookups, startForeground must come
     * early on API 26 and above, and the locked list is loaded before any timer starts in
     * onStartCommand.
     */
    @Override
    public void onCreate() {
        Utility.writeStringAsFile(getApplicationContext(), "onCreate\n", "lockServiceLog.txt");

        if (IS_SHOW_LOG) System.out.println("Lockservice.run check service running >>>>>>>>>>>>>>>>>>>onCreate");
        ctx = getApplicationContext();
        // When this stored state is true, the timer never launches the password window.
        app_is_running = new DataHandler(ctx).get_App_Running_State(ctx);

        // Posts a blank notification with id 1 on channel "my_channel_01"; createNotification3
        // later posts the visible one with the same id, which replaces it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();
            startForeground(1, notification);
        }

        // Starts LockServiceScreenLock with the flag it reads to start its lock window service;
        // onDestroy sends the same intent.
        Intent mIntent = new Intent(getApplicationContext(), LockServiceScreenLock.class);
        mIntent.putExtra("mig_app_screenlock_start_lock_window_service", true);
        startService(mIntent);

        registerNotificationBroadcast();
        registerIncommingLock();
        createNotification3();
        System.out.println("99999 Lockservice.onCreate check list >>> ");

        setLockedAppList();
        registerScreenReciver();
        // Cached statically; the timer uses it to skip launching while the keyguard restricts
        // input.
        km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);

        super.onCreate();

    }



    @Override
    public void onStart(Intent intent, int startId) {

        if (IS_SHOW_LOG) System.out.println("Lockservice service on start is called");

        super.onStart(intent, startId);

    }

    /**
     * Runs on every start request, so each start rebuilds the timer through start_Service;
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Utility.writeStringAsFile(getApplicationContext(), "onStartCommand\n", "lockServiceLog.txt");

        // Set by onTaskRemoved after it unregisters receivers; re-registering here restores
        // broadcasts without a full onCreate.
        if (receivers_removed) {
            receivers_removed = false;
            registerNotificationBroadcast();
            registerIncommingLock();
            registerScreenReciver();
        }

        try {
            // Any exception from start_Service is only logged, leaving the service without a
            // polling timer.
            if (Build.VERSION.SDK_INT > 17) {
                start_Service();
            }
        } catch (Exception es) {
            Utility.printDevMode(es);
        }
        if (IS_SHOW_LOG) System.out.println("Lockservice service on start is onStartCommand");
        // Sets the calling thread, the main thread here, one step above the default priority of 0;
        // the timer thread is unaffected.
        android.os.Process.setThreadPriority(-1);

        // With START_STICKY the system may recreate the service and call this again with a null
        // intent; the intent is never read.
        return START_STICKY;

    }

    /**
     * Reloads the locked list, cancels any earlier timer so only one polling task exists,
     * refreshes the call receiver and contact list, then schedules the polling task.
     */
    public void start_Service() {
        setLockedAppList();
        if (IS_SHOW_LOG) System.out.println("<<<< lock service user stat initialized ");

        // Without this cancel, each onStartCommand would add another timer thread polling in
        // parallel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        }
        timer = new Timer();
        if (km == null) km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        handleIncomming();

        CreateContatPackages();
        // Runs on the Timer's own background thread, not the main thread, while the receivers and
        // the handler run on the main thread.
        timerTask = new TimerTask() {

            @Override
            public void run() {

                if (IS_SHOW_LOG)
                    System.out.println("Lockservice.run check service running >>>>>>>>>>>>>>>>>>>TimerTask");

                if (screen_is_on) {
                    activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                    // On API 20 only the first process in the list is examined; getOccurance
                    // reports it only after five consecutive foreground sightings, which at 750 ms
                    // falls on the tick at 3000 ms.
                    if (Build.VERSION.SDK_INT == 20) {
                        List<ActivityManager.RunningAppProcessInfo> appList = activityManager.getRunningAppProcesses();
                        Iterator iter = appList.iterator();
                        if (iter.hasNext()) {
                            ActivityManager.RunningAppProcessInfo proInfo = (ActivityManager.RunningAppProcessInfo) iter.next();
                            String pkgName = proInfo.processName;
                            boolean flag = getOccurance(pkgName, proInfo);
                            if (flag) {
                                running_package = pkgName;
                                running_package_class = pkgName;
                            }
                        }

                    } else {
                        if (Build.VERSION.SDK_INT >= 21) {
                            try {
                                // Without usage-access permission nothing is queried and
                                // running_package keeps its previous value.
                                if (is_usage_allowed()) {

                                    // Window is the last 10,000 ms ending now.
                                    final Calendar beginCal = Calendar.getInstance();
                                    final long end = beginCal.getTimeInMillis();
                                    long start = beginCal.getTimeInMillis() - 10000;

                                    // The daily stats are stored in the stats field; the
                                    // foreground decision below comes only from the events.
                                    stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end);
                                    // If no foreground event occurred in the window,
                                    // running_package and running_package_class keep their earlier
                                    // values.
                                    UsageEvents usageEvents = mUsageStatsManager.queryEvents(start, end);
                                    UsageEvents.Event event = new android.app.usage.UsageEvents.Event();
                                    // the last foreground event of the window names the running app
                                    while (usageEvents.hasNextEvent()) {
                                        usageEvents.getNextEvent(event);
                                        if (IS_SHOW_LOG)
                                            System.out.println("Lockservice.run check event happen new main package noti inner" + running_package);
                                        if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                                            running_package = event.getPackageName();
                                            running_package_class = event.getClassName();
                                        }
                                    }

                                }
                            } catch (Exception ef) {
                                Utility.printDevMode(ef);
                            }


                        } else {
                            try {

                                // Asks for up to five tasks; the first entry is taken as the top
                                // task, and on an exception services keeps its earlier value.
                                services = activityManager.getRunningTasks(5);
                            } catch (Exception e) {
                            }
                            if (services != null && services.size() > 0) {
                                running_package = services.get(0).topActivity.getPackageName();
                                running_package_class = services.get(0).topActivity.getClassName();
                                running_package_class_base = services.get(0).baseActivity.getPackageName();
                            }

                        }
                    }

                    System.out.println("44448 check 1");
                    // Only a real change of package runs the home-screen runnable, the ad check
                    // and the re-arm logic; staying in one app skips them.
                    if (!running_package.equalsIgnoreCase(LAST_PACKAGE)) {
                        if (IS_SHOW_LOG) {
                            System.out.println("Lockservice.run check sssssssssssss  " + LAST_PACKAGE + "\t\t" + running_package + "\t\t");

                        }
                        LAST_PACKAGE = running_package;
                        System.out.println("44448 check 2");
                        // For launcher, system UI, home and search-like packages, posts runnable
                        // to run 500 ms later on the main thread through toasthander.
                        if (running_package.contains("launcher") || running_package.contains("systemui") || running_package.contains("home") || running_package.contains("com.cyanogenmod.trebuchet") || running_package.contains("com.google.android.googlequicksearchbox")) {

                            toasthander.postDelayed(runnable, 500);
                        }
                        // isAdClicked runs first so that its clearing of the flag is seen by
                        // checkForPackageChanged.
                        isAdClicked();
                        checkForPackageChanged();
                    }

                    System.out.println("44448 check 3");
                    if (!isAdClicked) {
                        if (IS_SHOW_LOG)
                            System.out.println("tttttLockservice.run check call sssssssssssssss eeeee " + LAST_PACKAGE2 + "\t\t" + running_package_class + "\t\t" + running_package + "\t\t" + PACKAGE_CHANGED);

                        if (PACKAGE_CHANGED) {
                            System.out.println("44448 check 4");

                            System.out.println("Lockservice.run password_enable: " + password_enable + " app_is_running: " + app_is_running + " check_incomming_call:  " + check_incomming_call + " running package " + running_package + " ---  " + running_package.contains(MainMenu.APP_PACKAGE_NAME));

                            // check_package2 is evaluated first, so it sets current_package for
                            // any locked match even when a later condition fails.
                            if (check_package2(running_package) && password_enable && !app_is_running && check_incomming_call && !running_package.contains(MainMenu.APP_PACKAGE_NAME)) {

                                System.out.println("44448 check 43");
                                // May clear password_enable, show the sleep-timer toast and return
                                // false when the auto-lock interval has not yet passed.
                                boolean sp = show_password_dialog(getApplicationContext());
                                if (sp) {
                                    System.out.println("44448 check 5");
                                    if (IS_SHOW_LOG) {
                                        System.out.println("Lockservice.goToPasswordPage check call goToPasswordPage  " + from + "\t\t" + LAST_PACKAGE + "\t\t" + running_package_class + "\t\t" + running_package);
                                    }

                                        // Skips launching while the password page is on top and
                                        // within five seconds of an ad click.
                                        if (!running_package_class.equalsIgnoreCase(PASSWORD_CLASS) && checkAdsClickTime()) {
                                                if (IS_SHOW_LOG)  System.out.println("Lockservice.run check call mian 1 11 ");
                                            // No window is launched while the keyguard restricts
                                            // input, for example on the lock screen.
                                            if (km != null && !km.inKeyguardRestrictedInputMode()) {

                                                System.out.println("44448 check 6");


                                                if (IS_SHOW_LOG) System.out.println("Lockservice.run check call mian 1 11 22 ");
                                                if (!isWindowVisible) {
                                                    try {
                                                        if (IS_SHOW_LOG) System.out.println("Lockservice.run check call mian 1 11 333");
                                                        // Records the package the window is launched for;
                                                        // this class does not read LAST_PACKAGE2 again
                                                        // except in a log line.
                                                        LAST_PACKAGE2 = running_package;

                                                        // A set home-pass flag suppresses exactly one launch
                                                        // and is cleared here.
                                                        if(DataHandler.getIsHomePass(ctx)){
                                                            DataHandler.setIsHomePass(ctx, false);
                                                        }else{
                                                            startWindow(FROM_SERVICE, false);
                                                        }

                                                    } catch (Exception es) {

                                                    }
                                                }
                                            }
                                        }
                                }

                            }


                            // Fires once after a ringing call launched a window: the flag is
                            // cleared before anything else so later ticks do not repeat it.
                            if (incomming_call_state && running_package_class.equalsIgnoreCase(incomming_call_package)) {
                                incomming_call_state = false;
                                if (km != null && !km.inKeyguardRestrictedInputMode()) {
                                    if (!isWindowVisible) {
                                        // Only when the incoming-call lock setting is on.
                                        if (DataHandler.getIsIncomingLock(ctx)) {
                                            if (IS_SHOW_LOG)
                                                System.out.println("Lockservice.goToPasswordPage check call startWindow  402" + from);
                                            startWindow(FROM_INCOMMING, false);
                                        }
                                    }
                                }
                            }

                            // Re-arm path after an unlock: when the foreground package and class
                            // both differ from current_package, the lock is set again unless the
                            // new app is a contact or dialer app.
                            if (!password_enable && !running_package.contains(MainMenu.APP_PACKAGE_NAME)) {

                                if (!running_package.equals(current_package) && !running_package_class.equals(current_package)) {

                                    // Keeps password_enable false, so moving to a contact or
                                    // dialer app does not re-arm the lock.
                                    if (contact_pkg_list != null && contact_pkg_list.contains(running_package)) {


                                        if (IS_SHOW_LOG) System.out.println("cnt setting false here");
                                        password_enable = false;


                                    } else {

                                        // The password page classes are excluded, so the window
                                        // itself being on top does not re-arm.
                                        if (!running_package_class.equals(Gallery_Lock_PKG) && !running_package_class.equals(Gallery_Lock_PKG_Ads)) {
                                            // While current_package is the phone or dialer
                                            // package, the lock is not re-armed here.
                                            if (!current_package.equals("com.android.phone") && !current_package.equals("com.google.android.dialer")) {
                                                // The app's own package and the second fixed package
                                                // do not re-arm; for example, after unlocking X,
                                                // moving to an unrelated app Y sets password_enable
                                                // to true.
                                                if (running_package.contains("mig.app.gallery") || running_package.contains("com.mego.admobad")) {
//                                            Do Nothing
                                                    ;
                                                } else {
                                                    password_enable = true;
                                                }

                                                if (showExitAds) showExitAds = false;
                                            }

                                        }
                                        // Reset so the next comparison at the top of this block
                                        // differs from any real package.
                                        current_package = "abpk";

                                    }
                                }
                            }


                        }
                    }
                }

            }
        };
        // First run immediately, then every returnRepeatTime() milliseconds measured from the
        // scheduled start rather than from the end of the previous run.
        timer.scheduleAtFixedRate(timerTask, 0, returnRepeatTime());
    }

    /**
     * Returns 1000 only when the manufacturer string matches the checked value and safe navigation
     * is on; otherwise returns 750.
     */
    public int returnRepeatTime() {

        if (Build.MANUFACTURER.contains("LGE")) {
            new DataHandler(ctx);
            if (DataHandler.getIsSafeNavigation(ctx)) {
                if (IS_SHOW_LOG) System.out.println("Lockservice.returnRepeatTime check value main 900");
                return 1000;
            }
        }

        if (IS_SHOW_LOG) System.out.println("Lockservice.returnRepeatTime check value main 500");
        return 750;

    }

    /**
     * Every teardown step shares one try, so the first failing call, for example a receiver that
     * is not registered or a null timer, skips the rest, including the restart of
     * LockServiceScreenLock.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.writeStringAsFile(getApplicationContext(), "onDestroy\n", "lockServiceLog.txt");

        try {
            timer.cancel();
            timerTask.cancel();
            unregisterReceiver(incommingcall_brd);
            unregisterIncoming();
            unregisterReceiver(mReceiver_);
            unregisterReceiver(notif_broadcast);
            unregister();

            Intent mIntent = new Intent(getApplicationContext(), LockServiceScreenLock.class);
            mIntent.putExtra("mig_app_screenlock_start_lock_window_service", true);
            startService(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (IS_SHOW_LOG) System.out.println("Lockservice.run check service running >>>>>>>>>>>>>>>>>>>onDestroy");

    }

    /**
     * Matches by containment: an entry "com.x" matches "com.x.y" and "com.x:remote" as well as
     * "com.x" itself.
     */
    public boolean checkPackage3(String sendmelovebaby) {
        try {
            if (locked_app_list != null) {
                for (int i = 0; i < locked_app_list.size(); i++) {
                    boolean flag = sendmelovebaby.contains(locked_app_list.get(i));
                    if (flag) {
                        return true;
                    }
                }
            }
        } catch (Exception ef) {

        }
        return false;
    }

    /**
     * Same containment test as checkPackage3, but on a match it also sets current_package to
     * running_package.
     */
    public boolean check_package2(String sendmelovebaby) {
        try {
            if (locked_app_list != null) {
                System.out.println("44448 check 41   > "+locked_app_list.size());
                for (int i = 0; i < locked_app_list.size(); i++) {
                    System.out.println("44448 check 41 inner" + sendmelovebaby.contains(locked_app_list.get(i)));

                    boolean flag = sendmelovebaby.contains(locked_app_list.get(i));
                    if (flag) {
                        current_package = running_package;
                        System.out.println("44448 check 42");
                        return true;
                    }
                }
            }
        } catch (Exception ef) {

        }
        return false;
    }

    /**
     * Empties the old list object before replacing the reference; if ctx is null or deserializing
     * fails, the exception is swallowed and the list stays empty.
     */
    public static void setArrayList() {
        try {
            if (locked_app_list != null) locked_app_list.clear();
            System.out.println("99999 Lockservice.onCreate check list >>> 2");
            locked_app_list = StoreList.dSerailizedArrayList(ctx);
            System.out.println("44448 check 421" + locked_app_list.toString());
            // Locking the downloads UI package also locks the documents UI package.
            if (locked_app_list.contains(doc_saved)) {
                locked_app_list.add(doc);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Each call builds and registers a new BroadCast_Screen and overwrites mReceiver_, which is
     * the one onDestroy later unregisters.
     */
    public void registerScreenReciver() {
        try {
            final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            mReceiver_ = new BroadCast_Screen();
            if (IS_SHOW_LOG) System.out.println("=====Hello inside startMainMenu 1222 l_time==== registerScreenReciver");
            registerReceiver(mReceiver_, filter);
        } catch (Exception ex) {
        }

    }

    /**
     * Counts consecutive sightings of the same foreground process: a different package resets the
     * count to one, and a process that is not foreground or has a non-zero reason code clears the
     * list before being added.
     */
    private boolean getOccurance(String pkgName, ActivityManager.RunningAppProcessInfo proInfo) {
        if (pkgName == null) {
            arraylist = new ArrayList<>();
        }

        if (proInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

            arraylist.clear();

        }
        if (proInfo.importanceReasonCode != 0) {

            arraylist.clear();
        }

        // Example: the same foreground package on five ticks grows the list to sizes 1, 2, 3, 4,
        // 5, and the fifth returns true and clears it.
        if (arraylist.contains(pkgName)) {

            arraylist.add(pkgName);
        } else {

            arraylist.clear();
            arraylist.add(pkgName);
        }
        // the process counts as running once seen in the foreground more than four times in a row
        if (arraylist.size() > 4) {

            arraylist.clear();
            return true;
        } else {

            return false;
        }
    }

    /**
     * Initialized when the service object is constructed, before any timer tick calls
     * getOccurance.
     */
    ArrayList<String> arraylist = new ArrayList<String>();
    /**
     * Any "register.notif" broadcast rebuilds the service notification from the current settings.
     */
    BroadcastReceiver notif_broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            createNotification3();

        }
    };

    private void registerNotificationBroadcast() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("register.notif");
        registerReceiver(notif_broadcast, intentfilter);

    }

    /**
     * A "register.incoming" broadcast re-evaluates whether the phone-state receiver should be
     * registered.
     */
    BroadcastReceiver incommingcall_brd = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            handleIncomming();


        }
    };
    /**
     * Created with no looper argument, so it binds to the thread that constructs the service; it
     * receives the sleep-timer message 0 and the delayed home-screen runnable.
     */
    Handler toasthander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Utility.customeToast(ctx, "Apps Lock - Sleep Timer ON", Toast.LENGTH_SHORT);
            }
        }
    };
    /**
     * Runs 500 ms after a home-like package appears and checks running_package again at that
     * moment, since the timer may have changed it in between.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (IS_SHOW_LOG)
                System.out.println("Lockservice.run check it call multiple time or not main " + running_package + "\t\t" + LockerShared.getUserGuest(ctx));

            // In guest mode, a home-like foreground launches WindowStarterGuest.
            if ((running_package.contains("launcher") || running_package.contains("systemui") || running_package.contains("home") || running_package.contains("com.cyanogenmod.trebuchet") || running_package.contains("com.google.android.googlequicksearchbox")) && LockerShared.getUserGuest(ctx)) {
                if (IS_SHOW_LOG) System.out.println("Lockservice.run call first");
                Intent mintent = new Intent(Lockservice.this, WindowStarterGuest.class);
                mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent contentIntent = PendingIntent.getActivity(Lockservice.this, 0, mintent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    Utility.printDevMode(e);
                }

            }

            if (IS_SHOW_LOG)
                System.out.println("Lockservice.run check value ssssssssss " + DataHandler.getIsHideLock(ctx) + "\t\t" + DataHandler.getPrivateMAskEnable(ctx));
            // Unless the private mask setting is on, the stealth state follows the hide-lock
            // setting.
            if (!DataHandler.getPrivateMAskEnable(ctx)) {
                if (DataHandler.getIsHideLock(ctx)) {

                    if (IS_SHOW_LOG) System.out.println("Lockservice.run stealth active");
                    LockReciver.stealthActive(ctx);
                } else {
                    LockReciver.stealthDeactive(ctx);
                }
            }
            // Every run of this runnable ends by closing any open password window.
            finishPasswordWindow1();
        }
    };

    /**
     * Stores the current time as the auto-lock start, so the elapsed minutes in
     * show_password_dialog count from zero.
     */
    public void setTimeZero(Context con) {

        if (con != null) {

            new DataHandler(con).setAutoLockTimeInterval(con, System.currentTimeMillis());

            if (IS_SHOW_LOG) System.out.println("Time differ setting zero");
        }

    }

    /**
     * Decides whether the lock window may show: true when no auto-lock start is stored, true when
     * screen-lock checking is on, otherwise true only once the stored auto-lock minutes have
     * passed.
     */
    public boolean show_password_dialog(Context con) {
        long intime = new DataHandler(con).getAutoLockTimeInterval(con);
        // Integer division by 60,000: 299,999 ms gives 4 minutes, 300,000 ms gives 5.
        long minutes = (System.currentTimeMillis() - intime) / (60 * 1000);
        if (IS_SHOW_LOG)
            System.out.println("Lockservice.show_password_dialog check value main time " + System.currentTimeMillis() + "\t\t" + intime + "\t\t" + (System.currentTimeMillis() - intime) + "\t\t" + minutes);
        location_check = DataHandler.getIsTravelLock(con);
        // With location lock on, the window never shows and broadcast 23 is sent instead.
        if (LOCATION_LOCK_ENABLE && location_check) {

            CustomBradcastHandler.sendBroadcastToService(23, con);
            return false;
        } else {
            if (intime == 0) {


                return true;
            } else {
                // getIsScreenLock always returns true, so this branch always returns true, and the
                // inner minute check only logs.
                if (isScreen_Lock_Check) {
                    if (getIsScreenLock()) {
                        if (getIsScreenLock() && minutes >= new DataHandler(con).getAutoLockTime(con)) {
                            if (IS_SHOW_LOG)
                                System.out.println("Lockservice.show_password_dialog check timer again call main 2");


                        }

                        return true;
                    } else {

                        CustomBradcastHandler.sendBroadcastToService(23, con);
                        return false;
                    }
                } else {

                    // Example: start stored 3 minutes ago with an auto-lock time of 5 gives 3 < 5,
                    // so the lock is disabled, the sleep-timer toast shows and false is returned.
                    if (minutes >= new DataHandler(con).getAutoLockTime(con)) {
                        // Resets the stored auto-lock time to 0, so on later calls any elapsed
                        // minute count passes this test.
                        new DataHandler(con).setAutoLockTime(con, 0);
                        if (IS_SHOW_LOG)
                            System.out.println("Lockservice.show_password_dialog check timer again call main ");
                        return true;
                    } else {
                        password_enable = false;
                        toasthander.sendEmptyMessage(0);
                        CustomBradcastHandler.sendBroadcastToService(23, con);
                        return false;
                    }
                }
            }
        }

    }

    private boolean getIsScreenLock() {
        return true;
    }

    public void setAppIsRunning(boolean xx) {
        app_is_running = xx;
    }

    ActivityManager activityManager;

    /**
     * Resets to a new list on each call, so repeated start_Service calls do not accumulate
     * duplicates.
     */
    private void CreateContatPackages() {
        contact_pkg_list = null;
        if (contact_pkg_list == null) {
            contact_pkg_list = new ArrayList<String>();
        }
        contact_pkg_list.add("com.android.contacts");
        contact_pkg_list.add("com.android.phone");
        contact_pkg_list.add("com.android.htcdialer.Dialer");
        contact_pkg_list.add("com.android.htccontacts");
        contact_pkg_list.add("com.sonyericsson.android.socialph");
        contact_pkg_list.add("com.sec.android.app.contacts");
        contact_pkg_list.add("com.google.android.dialer");

    }

    /**
     * Turns a launch request into a window: for timer requests, the in-call screen and, when
     * all-call lock is off, the two dialer packages are left alone; otherwise the lock is disarmed
     * and WindowStarter is started.
     */
    private void goToPasswordPage(String where, boolean finshwindow) {
        if (IS_SHOW_LOG) System.out.println("Lockservice.goToPasswordPage check main call ssss" + !LockerShared.getUserGuest(ctx));
        from = where;

        if (!(where.equals(FROM_SERVICE) && (running_package_class.equals(incomming_call_package)))) {


              if (where.equals(FROM_SERVICE) && (!DataHandler.getIsAllCallLock(ctx)) && (running_package.equals(dial_call) || running_package.equals(dial_call1))) {
                if (IS_SHOW_LOG)
                    System.out.println("Lockservice.goToPasswordPage check call goToPasswordPage inner " + where + "\t\t" + running_package_class + "\t\t" + running_package);
            } else {

                if (IS_SHOW_LOG)
                    System.out.println("Lockservice.goToPasswordPage check call goToPasswordPage  outer " + where + "\t\t" + running_package_class + "\t\t" + running_package + DataHandler.getIsAllCallLock(ctx));


                // Cleared before launching so the next timer ticks do not launch a second window.
                password_enable = false;
                if (Build.VERSION.SDK_INT > 10) {

                    try {
                        // testrunningpackage keeps the unstripped name, which is written back into
                        // running_package at the end.
                        testrunningpackage = running_package;
                        // strip the process suffix, e.g. "package:remote"
                        if (running_package.contains(":")) {
                            running_package = running_package.substring(0, running_package.indexOf(":"));
                        }

                    } catch (Exception ef) {
                        Utility.printDevMode(ef);
                    }
                }

                prev_pack = testrunningpackage;


                froString = "NA";

                // The "from" extra is "other" for timer requests and "incomming" for call
                // requests.
                if (where.equals(FROM_SERVICE)) {
                    froString = "other";
                } else {
                    froString = "incomming";
                }

                if (IS_SHOW_LOG)
                    System.out.println("Lockservice.run check value main call dddddddd inner" + IS_FROM_NOTIFICATION);

                try {
                    // When the request comes from the notification, only the "app_binder"
                    // broadcast is sent and no window is started.
                    if (IS_FROM_NOTIFICATION) {

                        Intent i = new Intent();
                        i.putExtra("index", 105);
                        i.setAction("app_binder");
                        sendBroadcast(i);

                    } else {

                        if (IS_SHOW_LOG)
                            System.out.println("Lockservice.goToPasswordPage >>>>> setIsScreenOnLockPassword "+DataHandler.getIsScreenOnLockPassword(this));

                        // No window is started for package names containing "mig.applock" or while
                        // the screen-on lock password flag is set, which the call receiver sets
                        // during ringing.
                        if (!running_package.contains("mig.applock") && !DataHandler.getIsScreenOnLockPassword(this)) {

                            // The runnable uses the froString and running_package values captured
                            // when it is posted, not the values the fields hold when it runs.
                            final String window_from = froString;
                            final String window_package = running_package;
                            // Posting to the main looper moves the activity launch off the timer
                            // thread; the delay of 0 only queues it.
                            final Handler handler1 = new Handler(Looper.getMainLooper());
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (IS_SHOW_LOG)
                                        System.out.println("Lockservice.run check value for test password type " + DataHandler.getFakeLockType(Lockservice.this));

                                    if (IS_SHOW_LOG) System.out.println("Lockservice.run check sssssssssssssssqdwx2qewdc2qewc  " + running_package + "\t\t" + running_package_class);
                                    Intent mintent = new Intent(Lockservice.this, WindowStarter.class);
                                    if (IS_SHOW_LOG) System.out.println("Lockservice.run check call running package before hit  " + running_package);
                                    mintent.putExtra("from", window_from);
                                    mintent.putExtra("running_package", window_package);
                                    // NEW_TASK is needed to start an activity from a service
                                    // context; the window is also kept out of recents.
                                    mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    );
                                    PendingIntent contentIntent = PendingIntent.getActivity(Lockservice.this, 0, mintent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    try {
                                        contentIntent.send();

                                    } catch (PendingIntent.CanceledException e) {
                                        Utility.printDevMode(e);
                                    }


                                    // Sent after the launch attempt, whether or not the
                                    // PendingIntent was cancelled.
                                    Intent i = new Intent();
                                    i.putExtra("index", 105);
                                    i.setAction("app_binder");
                                    sendBroadcast(i);
                                }
                            }, 0);


                        } else {
                            if (IS_SHOW_LOG)System.out.println("Lockservice.goToPasswordPage it is applock already");
                        }


                    }

                } catch (Exception e) {
                    Utility.printDevMode(e);
                    if (IS_SHOW_LOG)System.out.println("Lockservice.goToPasswordPage check value call main after " + e);

                    if (IS_SHOW_LOG)
                        System.out.println("settings_count change for 33 ==count=13=" + System.currentTimeMillis());

                }


                // Restores the unstripped name, so the next tick compares the full process name
                // with LAST_PACKAGE.
                running_package = testrunningpackage;
                LOCKED_PACKAGE = running_package;
            }

        }

    }


    /**
     * Written by each goToPasswordPage call and captured into the posted runnable.
     */
    String froString = "NA";

    /**
     * On devices whose manufacturer string matches the checked value, goes ahead only while the
     * stored window permission status is false; elsewhere it always goes ahead, and exceptions are
     * only logged.
     */
    private void startWindow(final String source, final boolean finish) {
        if (IS_SHOW_LOG)
            System.out.println("Lockservice.goToPasswordPage check call startWindow  " + source + "\t\t" + running_package + "\t\t");
        try {

            if (Build.MANUFACTURER.contains("Xiaomi")) {
                                    if (IS_SHOW_LOG)
                                        System.out.println("settings_count change for 3333 ==count" + DataHandler.getWindowPermissionStatus(getApplicationContext()));
                            if (!DataHandler.getWindowPermissionStatus(getApplicationContext())) {
                                goToPasswordPage(source, finish);
                            }
            } else {
                goToPasswordPage(source, finish);
            }
            if (IS_SHOW_LOG) System.out.println("Lockservice.startWindow check error main ssss outer");


        } catch (Exception ex) {
            Utility.printDevMode(ex);
            if (IS_SHOW_LOG) System.out.println("Lockservice.startWindow check error main ssss " + ex);
        }

    }

    /**
     * Sends "register.password" and adds root_status only when status is true; the call receiver
     * sends it with false once a call ends.
     */
    public void sendBradcast(boolean status) {
        Intent intent = new Intent();
        intent.setAction("register.password");
        if(status)
        intent.putExtra("root_status", true);
        sendBroadcast(intent);


    }

    /**
     * Nothing happens while ctx is null; from API 26 the visible notification is always used, and
     * below that the settings choose a visible notification, a hidden one, or none.
     */
    private void createNotification3() {
        try {
            if (ctx != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createVisibleNotification();
                } else {
                    if (DataHandler.get_show_APP_Running_status(ctx)) {

                        if (DataHandler.get_Show_Notification_status(ctx)) {
                            createVisibleNotification();
                        } else {
                            createHiddenNotification();
                        }
                    } else {
                        cleanNotification();
                    }

                }
            }
        } catch (Exception es) {

        }

    }

    /**
     * Called before each visible notification; the channel id matches the placeholder channel
     * created in onCreate.
     */
    public void channelcreate(String channelID) {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel = new NotificationChannel(channelID, "sssss", NotificationManager.IMPORTANCE_LOW);
        mChannel.setDescription("wdqwedfqw");
        mChannel.enableLights(true);
        // Configure the notification channel.
        mChannel.setLightColor(Color.RED);
        mNotificationManager.createNotificationChannel(mChannel);

    }

    /**
     * visible notification method
     */

    private void createVisibleNotification() {

        // Instantiate a Builder object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelcreate("my_channel_01");
        }

        // setAutoCancel has no effect on a notification kept by startForeground, since the user
        // cannot dismiss it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.noti_icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.phone_prot))
                .setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            builder.setChannelId("my_channel_01");
        }
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        PendingIntent pendingApp = PendingIntent.getActivity(getApplicationContext(),
                1000, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        if (IS_SHOW_LOG) System.out.println("V2LoginPattern.checkPasswordPage check password page call where 13 notfication");
        Intent intent = new Intent(getApplicationContext(), V2_Password_Page_New.class);

        intent.putExtra("data", "500");

        intent.putExtra("appdeatils", "mig.app.gallery");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);


        // Request code 2000 keeps this PendingIntent separate from the one for the main screen,
        // which uses 1000.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 2000, intent, 0);
        builder.setContentIntent(pendingIntent);


        // Replaces the content intent set just above, so tapping the notification body opens
        // MainActivity and only the custom button opens the password page.
        builder.setContentIntent(pendingApp);

        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_layout);

        remoteViews.setOnClickPendingIntent(R.id.button_sett, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.relativeLayout_noti, pendingApp);
        builder.setContent(remoteViews);

        // Uses id 1, the same as the placeholder in onCreate, so it replaces that notification.
        startForeground(1, builder.build());

    }

    /**
     * Used only below API 26: a transparent icon and empty text, posted under id 125, where a tap
     * opens DeactivateApp.
     */
    private void createHiddenNotification() {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.drawable.transp)
                .setContentTitle("")
                .setContentText("")
                .setAutoCancel(true);

        Intent intent = new Intent(this, DeactivateApp.class);

        intent.putExtra("from", "500");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_NO_USER_ACTION
        );
        PendingIntent pendingApp = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingApp);

        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
                R.layout.notification_layout_blank);
        remoteViews.setOnClickPendingIntent(R.id.relativeLayout_noti, pendingApp);
        builder.setContent(remoteViews);

        startForeground(125, builder.build());
    }


    /**
     * Removes the notification and drops foreground status; the service itself keeps running.
     */
    private void cleanNotification() {

        stopForeground(true);

    }

    /**
     * Re-arm on a package change when safe navigation is off: a locked app other than prev_pack
     * and not a contact app sets password_enable; returning to prev_pack keeps it unlocked.
     */
    private void setPackageTrue() {
        PACKAGE_CHANGED = true;
        LAST_PACKAGE = running_package;
        if (IS_SHOW_LOG) System.out.println("Aaj ka Bug Hello LAST_PACKAGE assign ho gaya");

        if (IS_SHOW_LOG)
            System.out.println("Lockservice.setPackageTrue check package ssssssss1256 " + DataHandler.getIsSafeNavigation(ctx));
        if (!DataHandler.getIsSafeNavigation(ctx)) {

            // Example: after unlocking X, prev_pack is X, so coming back to X does not re-arm,
            // while opening a different locked app Y does.
            if (running_package.equals(prev_pack)) {

            } else {
                if (checkPackage3(running_package)) {

                    if (contact_pkg_list == null || (contact_pkg_list != null && !contact_pkg_list.contains(running_package))) {
                        password_enable = true;
                        System.out.println("========password_enable status 3===");
                    }
                }
            }
        }
    }

    /**
     * Safe navigation on with the lock disarmed: moving to another locked app keeps it disarmed,
     * while moving to any unlocked app other than the two fixed packages re-arms it.
     */
    private void checkForPackageChanged() {


        // This branch needs isAdClicked to still be true after isAdClicked() ran, so the
        // foreground is one of the ad-related packages.
        if (isAdClicked && (running_package.contains("mig.app.gallery") || running_package.contains("com.mego.admobad") || running_package.contains("browser") || running_package.contains("vending") || running_package.contains("chrome"))) {

            isWindowVisible = false;

        } else {
            if (IS_SHOW_LOG)
                System.out.println("Lockservice.checkForPackageChanged check 12456 0 kkkk" + new DataHandler(ctx).getIsSafeNavigation(ctx) + "\t\t" + password_enable + "\t\t" + (!running_package.equals("mig.app.gallery")));

            if (new DataHandler(ctx).getIsSafeNavigation(ctx) && !password_enable && !running_package.equals("mig.app.gallery") && !running_package.equals("com.mego.admobad")) {


                // check_package2 also updates current_package here.
                if (check_package2(running_package)) {
                    if (IS_SHOW_LOG)
                        System.out.println("Lockservice.checkForPackageChanged check 12456 0 alex inner " + running_package_class_base + "\t\t" + running_package + "\t\t" + (running_package_class_base.equalsIgnoreCase(running_package)) + "\t\t" + check_package2(running_package));

                } else {

                    if (!running_package.equalsIgnoreCase("mig.app.gallery") && !running_package.equalsIgnoreCase("com.mego.admobad")) {
                        password_enable = true;
                    }

                }

            } else {
                if (IS_SHOW_LOG) System.out.println("Lockservice.checkForPackageChanged check 12456 ");
                setPackageTrue();
            }
        }


    }

    /**
     * Returns true only on devices whose manufacturer string matches the checked value and for
     * launcher2, system UI, home and one other launcher-like substring.
     */
    public boolean changePackagesamsung(String ss) {
        boolean res = false;

        if (Build.MANUFACTURER.contains("LGE")) {
            if (IS_SHOW_LOG)
                System.out.println("Lockservice.run check from lg manufecturar  hhhhh" + ss.contains("launcher"));
            res = (ss.contains("launcher2") || ss.contains("systemui") || ss.contains("home") || ss.contains("com.cyanogenmod.trebuchet"));

        }
        return res;
    }

    /**
     * Once the foreground leaves the gallery, ad, browser-like and store-like packages, clears
     * both the ad flag and the window flag.
     */
    private void isAdClicked() {

        if (isAdClicked) {
            if (!running_package.contains("mig.app.gallery") && !running_package.contains("com.mego.admobad") && !running_package.contains("browser") && !running_package.contains("vending") && !running_package.contains("chrome")) {
                isAdClicked = false;
                isWindowVisible = false;

            }
        }
    }

    /**
     * Mode 0 is AppOpsManager.MODE_ALLOWED, so only an explicit grant counts, while the default
     * mode or a lookup failure gives false; below API 21 it always returns true.
     */
    public boolean is_usage_allowed() {
        if (Build.VERSION.SDK_INT >= 21) {
            boolean granted = false;
            try {
                PackageManager packageManager = ctx.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
                granted = !(mode != 0);
            } catch (Exception ex) {
                return granted;
            }

            return granted;
        } else {
            return true;
        }
    }

    /**
     * Example: an ad click 4,999 ms ago gives 4 seconds, so false; 5,000 ms ago gives 5, so true.
     */
    private boolean checkAdsClickTime() {
        long adsClickTime = DataHandler.get_Adsclick_Time(ctx);
        // more than four seconds since the last ad click
        return (int) ((System.currentTimeMillis() - adsClickTime) / 1000L) > 4;
    }

    /**
     * Returns true in both branches.
     */
    public boolean accessibility_allowed(Context cont) {
        if (Build.VERSION.SDK_INT >= 16) {
            return true;
        } else {
            return true;
        }
    }

    /**
     * Registered once in onCreate and again in onStartCommand after onTaskRemoved removed it.
     */
    private void registerIncommingLock() {

        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("register.incoming");
        registerReceiver(incommingcall_brd, intentfilter);

        register("registerIncommingLock");


    }

    /**
     * Inner class so it can reach the service's fields and Lockservice.this; incall_state lives in
     * the one reused incoming_rec, so it survives re-registration.
     */
    public class IncommingCallReciver extends BroadcastReceiver {

        boolean incall_state = false;

        @Override
        public void onReceive(Context context, Intent intent) {


            // Replaces the shared ctx with the receiver's context for all later users.
            ctx = context;

            TelephonyManager tm_malist = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (IS_SHOW_LOG)
                System.out.println(" incomming on recive password_enable " + tm_malist.getCallState() + "\t\t" + password_enable + " app_is_running " + app_is_running);


            // On ringing, sets the screen-on lock password flag, which makes goToPasswordPage skip
            // starting the window, and sends the user to the home screen; on idle the flag is
            // cleared.
            if (tm_malist.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
                DataHandler.setIsScreenOnLockPassword(Lockservice.this, true);
                try {

                    Intent mintent = new Intent(Intent.ACTION_MAIN);

                    mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mintent.addCategory(Intent.CATEGORY_HOME);
                    mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getApplication().startActivity(mintent);
                } catch (Exception ex) {
                    Utility.printDevMode(ex);
                }

            } else if(tm_malist.getCallState() == TelephonyManager.CALL_STATE_IDLE){
                DataHandler.setIsScreenOnLockPassword(Lockservice.this, false);
            }

            // When the screen-lock window setting and the finish-screen flag are both on, call
            // handling goes to the screen-lock window instead of the app lock.
            final boolean finsh_window = LockerShared.getCheck(Lockservice.this, "sl_show_screen_lock", false);
            if (IS_SHOW_LOG) System.out.println("IncommingCallReciver.onReceive call finish window pre " + ScreenLockWindow.isshoLock);
            if (finsh_window && DataHandler.getIsfinishscreen(Lockservice.this)) {

                // Ringing closes the screen-lock window by broadcast; back at idle the flag is
                // cleared and the lock window service is started again.
                if (tm_malist.getCallState() == TelephonyManager.CALL_STATE_RINGING) {

                    if (IS_SHOW_LOG) System.out.println("IncommingCallReciver.onReceive  ssss " + LockWindowService.lockWindow);
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("screenlock.window.finish");
                        intent2.putExtra("where", "call");
                        getBaseContext().sendBroadcast(intent2);
                    } catch (Exception exep) {
                        Utility.printDevMode(exep);

                    }

                } else if (tm_malist.getCallState() == TelephonyManager.CALL_STATE_IDLE && DataHandler.getIsfinishscreen(Lockservice.this)) {
                    DataHandler.setIsfinishscreen(Lockservice.this, false, "2");
                    LockScreenOnOff.startLockWindowService(ctx, "a12");

                }

                if (IS_SHOW_LOG) System.out.println("IncommingCallReciver.onReceive call finish window aaaa");
            } else if (DataHandler.getIsIncomingLock(ctx)) {
                if ((tm_malist.getCallState() == TelephonyManager.CALL_STATE_RINGING) && !incall_state) {


                    if (IS_SHOW_LOG)
                        System.out.println("IncommingCallReciver.onReceive check value call main caller 1" + isWindowVisible + "\t\t" + password_enable);

                    if (isWindowVisible) {
                        if (IS_SHOW_LOG)
                            System.out.println("IncommingCallReciver.onReceive check value call main caller 2");

                        finishPasswordWindow();

                    } else {
                        if (password_enable) {


                            if (!app_is_running && show_password_dialog(ctx)) {
                                incomming_call_state = true;
                                incall_state = true;

                                if (IS_SHOW_LOG)
                                    System.out.println("Lockservice.goToPasswordPage check call startWindow  403" + from);
                                startWindow(FROM_INCOMMING, false);
                                if (IS_SHOW_LOG)
                                    System.out.println(" incomming on recive setting true now");
                            }


                        }
                    }
                }

                // Only a call this receiver handled resets: the broadcast is sent, the per-call
                // state cleared and the lock re-armed.
                if (incall_state && tm_malist.getCallState() == TelephonyManager.CALL_STATE_IDLE) {

                    sendBradcast(false);
                    incall_state = false;
                    password_enable = true;
                    if (IS_SHOW_LOG) System.out.println("========password_enable status 2===");
                }

            } else {


                if (IS_SHOW_LOG) System.out.println("IncommingCallReciver.onReceive >>>>>>> check ");
                // With no call-related setting on, a visible password window is closed and the
                // user sent to the home screen.
                if (isWindowVisible) {
                    final Intent mintent = new Intent(Intent.ACTION_MAIN);

                    mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mintent.addCategory(Intent.CATEGORY_HOME);
                    mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getApplication().startActivity(mintent);

                    finishPasswordWindow();
                }
            }

    }
}

/**
 * Sends both the "finish_window" and "finish_window_call" broadcasts; the flag and the
 * home-package setting are updated even when ctx is null and the broadcasts are skipped.
 */
private void finishPasswordWindow() {
    isWindowVisible = false;

    DataHandler.setHomePackage(ctx, true, "lock_service");
    Intent intent = new Intent();
    intent.putExtra("form", "lock_service");
    intent.setAction("finish_window");
    if (ctx != null) {
        ctx.sendBroadcast(intent);
    }


    Intent intent1 = new Intent();
    intent1.putExtra("form", "lock_service");
    intent1.setAction("finish_window_call");
    if (ctx != null) {
        ctx.sendBroadcast(intent1);
    }

}

/**
 * Like finishPasswordWindow but sends only the "finish_window" broadcast.
 */
private void finishPasswordWindow1() {

    if (IS_SHOW_LOG) System.out.println("IncommingCallReciver.onReceive check value call main caller 3");
    DataHandler.setHomePackage(ctx, true, "lock_service");
    Intent intent = new Intent();
    intent.putExtra("form", "lock_service");
    intent.setAction("finish_window");
    isWindowVisible = false;
    if (ctx != null) {
        ctx.sendBroadcast(intent);
    }


}

/**
 * The phone-state receiver stays registered when either the incoming-call lock or the screen-lock
 * window setting is on, and is unregistered only when both are off.
 */
public void handleIncomming() {

    boolean incomming_status = DataHandler.getIsIncomingLock(ctx);

    boolean finish_window = LockerShared.getCheck(this, "sl_show_screen_lock", false);

    if (IS_SHOW_LOG) System.out.println("Lockservice.handleIncomming check it call " + incomming_status);
    if ((!incomming_status) && (!finish_window)) {
        if (IS_SHOW_LOG) System.out.println("Registering Incomming false");

        unregisterIncoming();
    } else {
        if (IS_SHOW_LOG) System.out.println("Registering Incomming true");
        registerIncoming();
    }
}

/**
 * Creates the receiver if needed only so there is an object to unregister; the exception for one
 * that was never registered is swallowed.
 */
public void unregisterIncoming() {
    try {

        try {
            if (incoming_rec == null) {
                incoming_rec = new IncommingCallReciver();
            }
            unregisterReceiver(incoming_rec);
        } catch (Exception es) {
        }

    } catch (Exception ef) {

    }


}

/**
 * Listens for PHONE_STATE broadcasts on the same shared receiver instance; failures are swallowed.
 */
public void registerIncoming() {
    try {
        if (IS_SHOW_LOG) System.out.println("Register 2 ");
        IntentFilter intentfilter = new IntentFilter(ACTION_IN);

        if (incoming_rec == null) {
            incoming_rec = new IncommingCallReciver();
        }
        registerReceiver(incoming_rec, intentfilter);
    } catch (Exception ef) {
    }


}

private final static String ACTION_IN = "android.intent.action.PHONE_STATE";

/**
 * Swallows any failure, leaving whatever list setArrayList managed to set.
 */
private void setLockedAppList() {

    try {
        System.out.println("99999 Lockservice.onCreate check list >>> 1");
        setArrayList();
    } catch (Exception es) {

    }
}

/**
 * Runs when the app's task is removed: onDestroy is called directly as a plain method, a restart
 * is arranged, and the receivers are unregistered again.
 */
@Override
public void onTaskRemoved(Intent rootIntent) {
    Utility.writeStringAsFile(getApplicationContext(), "onTaskRemoved\n", "lockServiceLog.txt");
    if (IS_SHOW_LOG) System.out.println("Lockservice.run check service running >>>>>>>>>>>>>>>>>>>onTaskRemoved");
    // On devices whose manufacturer string matches the checked value, the restart goes through
    // DummyActivity with the from_task extra instead of an alarm.
    if (Build.MANUFACTURER.contains("OPPO")) {


        System.out.println("Lockservice.onTaskRemoved check value call ");
        onDestroy();
        System.out.println("Lockservice.onTaskRemoved check value call rrr");
        Intent restartServiceIntent = new Intent(this, DummyActivity.class);
        restartServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        restartServiceIntent.putExtra("from_task", true);
        startActivity(restartServiceIntent);

    } else {


        onDestroy();


        // schedule a restart of this service in ten seconds
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // FLAG_ONE_SHOT makes the PendingIntent usable for a single restart.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 10000, restartServicePendingIntent);

    }


    // This repeats the teardown already done in onDestroy; any exception stops the remaining steps
    // and is only printed.
    try {
        timer.cancel();
        timerTask.cancel();
        unregisterReceiver(incommingcall_brd);
        unregisterReceiver(incoming_rec);
        unregisterReceiver(mReceiver);
        unregisterReceiver(mReceiver_);
        unregisterReceiver(notif_broadcast);
        unregister();
    } catch (Exception e) {
        e.printStackTrace();
    }
    // Tells the next onStartCommand to register the three broadcast receivers again; the
    // phone-state receiver comes back through handleIncomming in start_Service.
    receivers_removed = true;
    super.onTaskRemoved(rootIntent);

}
}
