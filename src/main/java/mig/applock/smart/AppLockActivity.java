/*
 * Shows the app-lock screen, where three tabs list the apps and device features that can be
 * locked. onCreate shows a progress dialog and starts a background thread in prepareListData. That
 * thread scans the installed packages into "system" and "downloaded" lists and builds a fixed
 * "advanced" list of feature locks, then posts message 0 to handler. The handler builds the tab
 * pager on the main thread, so the pager adapter stays null until then. The lock-all checkbox in
 * the toolbar menu and the search field both act on the fragments held by that adapter. In onStop
 * the list_lock package list is saved and broadcast when is_callList is set.
 */
package mig.applock.smart;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.analytics.AppAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mig.Utility.CustomView;
import mig.Utility.InAppListener;
import mig.Utility.Utility;
import mig.app.gallery.CustomBradcastHandler;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.ApplockActivityPagerAdapter;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.privatemask.CalculatorActivity;

public class AppLockActivity extends AppCompatActivity {


    FrameLayout banner;

    private Menu menu;
    public MenuItem go_info_page2;

    public MenuItem searchView1;
    private SearchView.SearchAutoComplete searchAutoComplete;
    /**
     * Static copy of the lock-all state, set by both lock-all paths. The decisions themselves read
     * DataHandler.getAllLock, not this flag.
     */
    static Boolean checked = false;
    private CheckBox redCircle;

    /**
     * Filled by the background thread and keyed by the three strings in listDataHeader. It is read
     * on the main thread only after message 0 arrives, and the message hand-off orders those reads
     * after the writes.
     */
    private HashMap<String, List<NewAppData>> listDataChild;
    private List<String> listDataHeader;

    private static final int ACTIVATION_REQUEST = 47;
    private String device_admin_package = "com.android.settings.DeviceAdminAdd";
    private String device_admin_text;

    private ViewPager content_image;
    private ApplockActivityPagerAdapter mainMenuPagerAdapter;

    private DataHandler dataHandler;

    private CustomView dialog;
    private CustomView customMenu;
    private int position;

    /**
     * Checked by getToADDApp, both as whole package names and as substrings of lower-cased system
     * app labels. A match keeps an app out of the lists.
     */
    private static final List<String> FIXED_REMOVE_APP = new ArrayList<String>() {
    };

    /**
     * Lower-cased labels of system apps to put in the first group. That group is sorted
     * separately, placed ahead of the other system apps, and all checked on a first load.
     */
    private static final List<String> FIXED_SYSTEM_APP = new ArrayList<String>() {
    };

    /**
     * Same role as FIXED_SYSTEM_APP, but for downloaded apps that have no system flag.
     */
    private static final List<String> FIXED_DOWNLODED_APP = new ArrayList<String>() {
    };
    /**
     * When true, onStop saves list_lock, broadcasts code 19 to the service and empties the list.
     */
    public boolean is_callList = false;
    /**
     * Packages to be locked. They are written to storage through StoreList in onStop.
     */
    ArrayList<String> list_lock = new ArrayList<String>();
    private boolean load = false;

    /**
     * Package-name sets for the advanced feature locks. System apps whose labels match keywords in
     * loadInstalledApps are added to them, and so are the fixed names in addAdvancedPackage. Being
     * sets, a package found both ways is stored once.
     */
    Set<String> list_switch = new HashSet<String>();
    Set<String> list_uninstall = new HashSet<String>();
    Set<String> list_taskmanager = new HashSet<String>();
    Set<String> list_settings = new HashSet<String>();
    Set<String> list_sdmmc = new HashSet<String>();
    Set<String> list_incoming = new HashSet<String>();
    Set<String> list_all_contact = new HashSet<String>();

    /**
     * Per-tab flag that is true only when every row in that tab starts out checked. It is filled
     * on the background thread under the keys "system", "downloaded" and "advanced".
     */
    HashMap<String, Boolean> isAllLockMap = new HashMap<String, Boolean>();

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab pages take the loaded app lists in their constructor, so the system cannot make
        // them again after a rotation or a restore; they are built afresh once the lists load.
        super.onCreate(null);
        System.out.println("check cycle app AppLockActivity.oncreate");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Removing the title must happen before setContentView below, since window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (MainMenu.SHOW_fULL_SCREEN_aPP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        setContentView(R.layout.applock_lockmainactivity);
        // The toolbar is set up before any menu inflation, so onCreateOptionsMenu has a support
        // action bar to fill.
        iniHeader();
        banner = (FrameLayout) findViewById(R.id.banner);

        dataHandler = new DataHandler(AppLockActivity.this);
        load = true;

        // Returns at once, after showing the progress dialog. The tabs appear later, when the
        // background thread posts message 0.
        prepareListData();

        try {
            // A failure to load the banner is only logged, so the lock screen still opens.
            EngineHandler.getInstance(AppLockActivity.this).callBannerAd(banner);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
        MainMenu.setFalse("applock : oncreate");
        // The callback may arrive at any later time. A true status closes this screen after
        // calling MainMenu.setFalse.
        AppAnalytics.getInAppStatus(AppLockActivity.this, "systemapp1", new InAppListener() {
            @Override
            public void finish(boolean Status) {
                if (Status) {
                    MainMenu.setFalse("applock : oncreate 1");
                    AppLockActivity.this.finish();
                }
            }
        });


        System.out.println("AppLockActivity.onCreate() " + Build.DISPLAY + " " + Build.BRAND + " " + Build.MANUFACTURER);


        AppAnalytics.sendScreenName(AppLockActivity.this, "App Lock");

    }

    /**
     * Toggles lock-all across the three tabs. The pager adapter exists only after the background
     * load has posted message 0; a tap before the tabs are built is undone.
     */
    public void lockallmethod(final CheckBox view) {
        if (mainMenuPagerAdapter == null) {
            view.setChecked(DataHandler.getAllLock(AppLockActivity.this));
            return;
        }
        final AppLockActivityFragment item_00 = (AppLockActivityFragment) mainMenuPagerAdapter.getItem(0);
        final AppLockActivityFragment item_01 = (AppLockActivityFragment) mainMenuPagerAdapter.getItem(1);
        final AppLockActivityFragment item_02 = (AppLockActivityFragment) mainMenuPagerAdapter.getItem(2);

        System.out.println("AppLockActivityFragment.callFragmentAllLoc check cal   " + checked + "\t\t" + item_00 + "\t\t" + item_01 + "\t\t" + item_02);
        // The current state comes from the stored preference, not from the checkbox, which has
        // already toggled itself by the time this runs. Not locked means lock all three tabs;
        // locked means unlock them.
        if (!DataHandler.getAllLock(AppLockActivity.this)) {
            System.out.println("<<<< checked is false");
            item_00.callFragmentAllLock(true, 0);
            item_01.callFragmentAllLock(true, 1);
            item_02.callFragmentAllLock(true, 2);

            // The new state is stored before the animation starts. Only the checkbox's selected
            // look waits for onAnimationEnd.
            DataHandler.setAllLock(AppLockActivity.this, true);

            Animation animation = AnimationUtils.loadAnimation(AppLockActivity.this, R.anim.lock_buttonanima);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    System.out.println("AppLockActivity.onAnimationStart  dd");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    System.out.println("AppLockActivity.onAnimationStart  dd d");
                    view.setSelected(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            view.startAnimation(animation);
            checked = true;
        } else {

            Animation animation = AnimationUtils.loadAnimation(AppLockActivity.this, R.anim.lock_buttonanima);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    System.out.println("AppLockActivity.onAnimationStart  dd");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    System.out.println("AppLockActivity.onAnimationStart  dd d");
                    view.setSelected(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            view.startAnimation(animation);

            // In this branch the preference is cleared before the fragments are told to unlock.
            // The lock branch calls the fragments first and stores the state afterwards.
            DataHandler.setAllLock(AppLockActivity.this, false);


            item_00.callFragmentAllLock(false, 0);
            item_01.callFragmentAllLock(false, 1);
            item_02.callFragmentAllLock(false, 2);
            checked = false;


        }

    }

    private void iniHeader() {
        //  SET TOOLBAR SUPPORT HERE
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        // The same theme colour is used for the toolbar background and, below, for the status bar.
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));

        setSupportActionBar(toolbar);

        toolbar.setTitle("");
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected and is handled there
        // as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), this);

    }

    private void initTabPager() {
        content_image = (ViewPager) findViewById(R.id.content_image);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Tab order is index 0, 1, 2. This must match the order of the fragments added below and
        // the indexes passed to callFragmentAllLock.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_system)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_phone)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tab_download)));

        ArrayList<Fragment> tabFragList = new ArrayList<Fragment>();


        // All three fragments get the same map and header list. Each one picks its own part by the
        // index given as the first argument.
        tabFragList.add(new AppLockActivityFragment(0, listDataChild, listDataHeader));
        tabFragList.add(new AppLockActivityFragment(1, listDataChild, listDataHeader));
        tabFragList.add(new AppLockActivityFragment(2, listDataChild, listDataHeader));

        mainMenuPagerAdapter = new ApplockActivityPagerAdapter(getSupportFragmentManager(), tabFragList);
        content_image.setAdapter(mainMenuPagerAdapter);

        // Pager and tabs are linked both ways: swipes move the tab indicator, and tab taps move
        // the pager in onTabSelected.
        content_image.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("MainActivity.onClick onTabSelected" + tabLayout.getTabTextColors());
                content_image.setCurrentItem(tab.getPosition());
                System.out.println("AppLockActivity.onTabSelected check counter value " + count_);
                Fragment obj = mainMenuPagerAdapter.getItem(content_image.getCurrentItem());
                // While count_ is below 3 the newly shown fragment is refreshed with true,
                // otherwise with false. count_ is reset to 0 in all_lock.
                if (count_ < 3) {
                    System.out.println("AppLockActivity.onTabSelected check counter value inner" + count_);
                    if (obj instanceof AppLockActivityFragment) {
                        ((AppLockActivityFragment) obj).refershAdapterMain(true);
                    }

                } else {
                    if (obj instanceof AppLockActivityFragment) {
                        ((AppLockActivityFragment) obj).refershAdapterMain(false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                System.out.println("MainActivity.onClick onTabUnselected" + tabLayout.newTab().getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                System.out.println("MainActivity.onClick onTabReselected" + tabLayout.newTab().getText());

            }
        });


        // With three pages, a limit of 3 keeps every page in range, so swiping never tears down a
        // tab that the lock-all and search code later reach through getItem.
        content_image.setOffscreenPageLimit(3);
        System.out.println("AppLockActivity.initTabPager check initialization complete 1");
    }


    int count_ = 0;

    /**
     * The Handler is created during field initialisation on the thread that builds the activity,
     * so handleMessage runs there. That lets initTabPager touch views even though message 0 comes
     * from the loader thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    initTabPager();
                    // The dialog is dismissed only after the pager is built. If initTabPager
                    // throws, the exception is logged and the dialog stays up.
                    if (dialog != null) {
                        dialog.dismiss();
                        System.out.println("AppLockActivity.initTabPager check initialization complete 2");
                    }


                } catch (Exception e) {
                    Utility.printDevMode(e);
                }
            }
        }
    };



    //--------------------------------------------------------

    private List<String> getLaunchar() {

        // Collects the packages of every activity that answers the HOME intent, meaning the
        // installed launchers. loadInstalledApps uses this list to leave launchers out of the lock
        // lists.
        List<String> launchar = new ArrayList<String>();

        PackageManager pm = getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(i, 0);
        for (ResolveInfo currentInfo : resolveInfoList) {
            launchar.add(currentInfo.activityInfo.packageName);
            System.out.println("Hello AppLockActivity.setLaunchar() " + currentInfo.activityInfo.packageName);
        }

        return launchar;
    }

    /**
     * Fetches all installed packages with no extra flags. Any exception becomes null, and
     * prepareListData treats null as a reason to stop loading.
     */
    private List<PackageInfo> getInstalledLaunchar(PackageManager manager) {


        try {
            return manager.getInstalledPackages(0);
        } catch (Exception e) {

            return null;
        }
    }


    /**
     * Builds one tab's rows from the shared package list. Each package is filtered, then split
     * into a group for the FIXED list and a rest group; each group is sorted, the checked state is
     * applied, and the recommended packages are moved to the front. When is_system is true, labels
     * excluded by getToADDApp are also sorted into the advanced package sets. type chooses the
     * isAllLockMap key and whether arrangeList or arrangeList_D is used.
     */
    private List<NewAppData> loadInstalledApps(PackageManager manager, List<PackageInfo> packages, List<String> launchar, boolean is_system, String type, List<String> locked_list) {
        List<PackageInfo> packageInfoList = packages;

        if (packageInfoList == null) {
            return null;
        }

        Set<NewAppData> systemset = new HashSet<NewAppData>();
        Set<NewAppData> restset = new HashSet<NewAppData>();
        final int len1 = packageInfoList.size();
        String temp_type = is_system ? "system" : "downloaded";
        // The first-time flag defaults to true, and it is stored as false right away. So on the
        // very first load for a given type, every entry in the FIXED group comes up checked; on
        // later loads only the saved locked_list decides. "system" and "downloaded" are tracked
        // under separate keys.
        boolean checkBool = getIsAppLockIst(this, temp_type);
        setIsAppLockIst(this, false, temp_type);

        for (int i = 0; i < len1; i++) {
            PackageInfo packageinfo = packageInfoList.get(i);
            if (packageinfo == null) {
                continue;
            }
            ApplicationInfo app = packageinfo.applicationInfo;
            // Skips packages with no launch intent (nothing to open from the app list),
            // home-screen launchers, and disabled apps.
            if (manager.getLaunchIntentForPackage(app.packageName) == null || launchar.contains(app.packageName) || !app.enabled) {
                continue;
            }

            String app_name = app.loadLabel(manager).toString();
            if (getToADDApp(is_system, app_name.toLowerCase(), app.packageName)) {
                NewAppData appinfo = new NewAppData();
                // The same package list is passed once for each tab, so this flag test divides the
                // apps. In the system pass only packages with the system bit are kept; in the
                // downloaded pass only those without it. FLAG_SYSTEM is bit value 1, so comparing
                // the masked value with 1 tests that bit.
                if (is_system && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {

                    if (FIXED_SYSTEM_APP.contains(app_name.toLowerCase())) {
                        appinfo.setName(app_name);
                        appinfo.setPkg_name(app.packageName);
                        appinfo.setType("device");
                        systemset.add(appinfo);
                    } else {
                        appinfo.setName(app_name);
                        appinfo.setType("device");
                        appinfo.setPkg_name(app.packageName);
                        restset.add(appinfo);
                    }

                } else if (!is_system && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                    if (FIXED_DOWNLODED_APP.contains(app_name.toLowerCase())) {
                        appinfo.setName(app_name);
                        appinfo.setType("device");
                        appinfo.setPkg_name(app.packageName);
                        systemset.add(appinfo);
                    } else {
                        appinfo.setName(app_name);
                        appinfo.setType("device");
                        appinfo.setPkg_name(app.packageName);
                        restset.add(appinfo);
                    }
                }
            } else {
                // Runs only for labels that getToADDApp rejects in the system pass. Those apps
                // leave the list and may instead feed the advanced locks.
                if (is_system) {

                    String temp = app_name.toLowerCase();
                    System.out.println("Hello AppLockActivity.loadInstalledApps() " + temp);
                    // Matching uses substrings of the lower-cased label. For example, a label
                    // "Phone" becomes "phone" and lands in both list_all_contact and
                    // list_incoming, because the "phone" test appears twice.
                    if (temp.contains("dialer") || temp.contains("contacts") || temp.contains("phone")) {
                        list_all_contact.add(app.packageName);

                    }
                    if (temp.contains("setting")) {
                        list_settings.add(app.packageName);
                    }


                    if (temp.contains("my file")) {
                        list_sdmmc.add(app.packageName);
                    }
                    if (temp.contains("task manager")) {
                        list_taskmanager.add(app.packageName);
                    }
                    if (temp.contains("phone")) {
                        list_incoming.add(app.packageName);
                    }

                }

            }
        }


        // Each group goes from its HashSet into a list so it can be sorted. HashSet iteration
        // order is arbitrary, so the sort alone sets the final order within each group.
        List<NewAppData> mylist = getListFromSet(systemset);
        List<NewAppData> mylist1 = getListFromSet(restset);
        IgnoreCaseComparator compare = new IgnoreCaseComparator();
        Collections.sort(mylist1, compare);
        Collections.sort(mylist, compare);


        List<NewAppData> list = new ArrayList<NewAppData>();


        // Starts true and drops to false at the first unchecked row. An empty tab therefore
        // records true. With three rows of which two are checked, the result is false.
        boolean isLockAll = true;//initialization

        for (NewAppData data12 : mylist) {

            // The first-time flag applies only to the FIXED group. Rows in the rest group below
            // are checked only when their package is in the saved locked_list.
            if (checkBool || ((locked_list != null) && (locked_list.contains(data12.getPkg_name())))) {
                data12.setChecked(true);
            }

            if (isLockAll && (!data12.isChecked())) {
                isLockAll = false;
            }

            list.add(data12);
        }

        for (NewAppData data12 : mylist1) {
            if (locked_list != null && (locked_list.contains(data12.getPkg_name()))) {
                data12.setChecked(true);
            }
            if (isLockAll && (!data12.isChecked())) {
                isLockAll = false;
            }
            list.add(data12);
        }
        // Stored under the caller's type string, which here is either "system" or "downloaded".
        isAllLockMap.put(type, isLockAll);
        // "system" moves that tab's recommended packages to the front with arrangeList; any other
        // type uses arrangeList_D and its own package set.
        if (type.equalsIgnoreCase("system")) {
            return arrangeList(list);
        } else {
            return arrangeList_D(list);
        }
    }


    /**
     * Copies the set into a new ArrayList so the result can be sorted and changed without touching
     * the set.
     */
    private List<NewAppData> getListFromSet(Set<NewAppData> set) {
        List<NewAppData> list2 = new ArrayList<>();
        list2.addAll(set);
        return list2;
    }

    /**
     * Stores the first-load flag in its own preferences file, one boolean per type key. commit
     * writes synchronously, which is acceptable here because this runs on the loader thread.
     */
    private void setIsAppLockIst(Context con, boolean value, String key) {
        SharedPreferences folder = con.getSharedPreferences("fixed_app_isttime_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor state = folder.edit();
        state.putBoolean(key, value);
        state.commit();
    }

    /**
     * A missing key reads as true, which is what marks a type's first load.
     */
    private boolean getIsAppLockIst(Context con, String key) {
        SharedPreferences folder = con.getSharedPreferences("fixed_app_isttime_file", Context.MODE_PRIVATE);
        return folder.getBoolean(key, true);
    }

    /**
     * Rejects a package whose exact name is in FIXED_REMOVE_APP. For system apps it also rejects
     * any lower-cased label that contains one of those entries as a substring. Anything else is
     * accepted.
     */
    private boolean getToADDApp(boolean system_app, String app_name, String packageName) {

        if (FIXED_REMOVE_APP.contains(packageName)) {
            return false;
        }

        if (system_app) {

            for (String str_name : FIXED_REMOVE_APP) {
                if (app_name.contains(str_name)) {
                    return false;
                }
            }


        }

        return true;
    }

    private void prepareListData() {

        System.out.println("AppLockActivityFragment.onCreateView check call min dd 1");
        System.out.println("Hello AppLockActivity.prepareListData() before " + System.currentTimeMillis());

        // The dialog is cancelable by back but not by an outside touch. The user can dismiss it
        // even if the loader never posts its message.
        dialog = new CustomView(AppLockActivity.this,
                R.style.ThemeWithProgress, 20, "", true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // All package-manager queries and label loading happen on this thread. The UI is touched
        // only through handler.sendEmptyMessage(0).
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                // The header order fixes which key each index maps to: 0 is "advanced", 1 is
                // "system" and 2 is "downloaded".
                listDataHeader = new ArrayList<String>();
                listDataChild = new HashMap<String, List<NewAppData>>();

                listDataHeader.add("advanced");
                listDataHeader.add("system");
                listDataHeader.add("downloaded");

                // The saved locked packages are read once and shared by both loadInstalledApps
                // calls, so a package is shown checked in whichever tab it falls into.
                ArrayList<String> locked_list = StoreList.dSerailizedArrayList(AppLockActivity.this);

                PackageManager manager = getPackageManager();

                List<PackageInfo> packages = getInstalledLaunchar(manager);
                // If the package query failed, the thread ends without posting message 0. The tabs
                // are then never built, and the progress dialog stays until it is cancelled.
                if (packages == null) {
                    return;
                }
                List<String> launchar = getLaunchar();

                // The system pass has to run before the advanced rows are built below, because it
                // fills the keyword-matched package sets that those rows receive.
                List<NewAppData> list_system = loadInstalledApps(manager, packages, launchar, true, "system", locked_list);
                List<NewAppData> list_downloaded = loadInstalledApps(manager, packages, launchar, false, "downloaded", locked_list);


                List<NewAppData> list_advanced = new ArrayList<NewAppData>();
                List<NewAppData> list_switch_pre = new ArrayList<NewAppData>();

                // Adds fixed package names to the same sets the system pass filled. Names already
                // present are not duplicated.
                addAdvancedPackage();


                NewAppData data_taskmanager = new NewAppData();
                NewAppData data_incoming = new NewAppData();
                NewAppData data_settings = new NewAppData();
                NewAppData data_sdmmc = new NewAppData();
                NewAppData data_uninstall = new NewAppData();
                NewAppData data_forcestop = new NewAppData();
                NewAppData data_allcontact = new NewAppData();


                Resources res = getResources();
                data_forcestop.setName(res.getString(R.string.v2_app_list2_Force_Stop_Lock_txt));
                data_uninstall.setName(res.getString(R.string.v2_app_list2_Uninstall_Lock_txt));
                data_taskmanager.setName(res.getString(R.string.v2_app_list2_Task_manager_Lock_txt));
                data_settings.setName(res.getString(R.string.v2_app_list2_Settings_Lock_txt));
                data_sdmmc.setName(res.getString(R.string.v2_app_list2_SDMMC_txt));
                data_incoming.setName(res.getString(R.string.v2_app_list2_Incoming_lock_txt));


                data_taskmanager.setPkg_nameDesc("Recommended Apps");
                data_sdmmc.setPkg_nameDesc("Recommended Apps");
                data_forcestop.setPkg_nameDesc("Recommended Apps");
                data_settings.setPkg_nameDesc("Recommended Apps");

                data_incoming.setPkg_nameDesc("Advanced Security");


                data_forcestop.setApp_desc(res.getString(R.string.v2_app_list2_Force_Stop_Lock_detail_txt));
                data_uninstall.setApp_desc(res.getString(R.string.v2_app_list2_Uninstall_Lock_detail_txt));
                data_taskmanager.setApp_desc(res.getString(R.string.v2_app_list2_Task_manager_Lock_detail_txt));
                data_settings.setApp_desc(res.getString(R.string.v2_app_list2_Settings_Lock_detail_txt));
                data_sdmmc.setApp_desc(res.getString(R.string.v2_app_list2_SDMMC_detail_txt));
                data_incoming.setApp_desc(res.getString(R.string.v2_app_list2_Incoming_lock_detail_txt));


                data_forcestop.setDrawable(R.drawable.lock_forcest);
                data_uninstall.setDrawable(R.drawable.unistall_lock_new);
                data_taskmanager.setDrawable(R.drawable.task_managericon);
                data_settings.setDrawable(R.drawable.lock_setting);
                data_sdmmc.setDrawable(R.drawable.lock_sdcard);
                data_incoming.setDrawable(R.drawable.incoming_icon);


                // The type string marks what kind of row this is. Force stop, uninstall and
                // contacts each get their own value; the other feature rows share "advanced".
                data_forcestop.setType("advanced_forced");
                data_uninstall.setType("advanced_unistall");
                data_taskmanager.setType("advanced");
                data_settings.setType("advanced");
                data_sdmmc.setType("advanced");
                data_incoming.setType("advanced");

                data_allcontact.setType("advanced_contact");


                // Each feature row gets the package set it guards. The contacts row gets
                // list_all_contact, which holds both the keyword matches and the fixed dialer and
                // contact names.
                data_uninstall.setPkg_list(list_uninstall);
                data_taskmanager.setPkg_list(list_taskmanager);
                data_settings.setPkg_list(list_settings);
                data_sdmmc.setPkg_list(list_sdmmc);
                data_incoming.setPkg_list(list_incoming);


                data_allcontact.setPkg_list(list_all_contact);

                // Each feature's checked state is read from its own stored flag. Only the
                // incoming-call read is wrapped, so a failure there leaves that row unchecked
                // instead of stopping the load.
                boolean data_uninstall_check = dataHandler.get_uninstall_lock(AppLockActivity.this);
                boolean data_taskmanager_check = dataHandler.get_task_manager_lock(AppLockActivity.this);
                System.out.println("AppLockActivityFragment.run check setting lock main check sssss" + dataHandler.getIsSettingLock(AppLockActivity.this));
                boolean data_settings_check = dataHandler.getIsSettingLock(AppLockActivity.this);
                boolean data_sdmmc_check = dataHandler.get_sdcard_lock(AppLockActivity.this);
                boolean data_incoming_check = false;
                try {
                    data_incoming_check = DataHandler.getIsIncomingLock(AppLockActivity.this);
                } catch (Exception e) {
                    Utility.printDevMode(e);
                }

                boolean data_allcontact_check = DataHandler.getIsAllCallLock(AppLockActivity.this);


                // Force stop is always shown as checked, whatever is stored.
                data_forcestop.setChecked(true);
                data_uninstall.setChecked(data_uninstall_check);
                data_taskmanager.setChecked(data_taskmanager_check);
                data_settings.setChecked(data_settings_check);
                data_sdmmc.setChecked(data_sdmmc_check);
                data_incoming.setChecked(data_incoming_check);
                data_allcontact.setChecked(data_allcontact_check);


                // The first "advanced" value needs all six stored flags to be true. Force stop is
                // left out because it is always checked.
                if (data_uninstall_check && data_taskmanager_check && data_settings_check && data_sdmmc_check && data_incoming_check && data_allcontact_check) {
                    isAllLockMap.put("advanced", true);
                } else {
                    isAllLockMap.put("advanced", false);
                }


                // Ids 0 to 6 and 8 to 10 are used here, as the fragment's onAdvancedClick switch
                // reads them. 7 is not assigned.
                data_settings.setId(3);
                data_taskmanager.setId(2);
                data_sdmmc.setId(4);
                data_forcestop.setId(0);
                data_uninstall.setId(1);
                data_incoming.setId(5);
                data_allcontact.setId(6);

                NewAppData data_bluetooth = new NewAppData();
                NewAppData data_autosync = new NewAppData();
                NewAppData data_wifi = new NewAppData();


                data_autosync.setName(res.getString(R.string.v2_app_list2_autosync_Lock_txt));
                data_bluetooth.setName(res.getString(R.string.v2_app_list2_bluetooth_Lock_txt));
                data_wifi.setName(res.getString(R.string.v2_app_list2_wifi_Lock_txt));


                data_wifi.setPkg_nameDesc("Advanced Security");
                data_bluetooth.setPkg_nameDesc("Advanced Security");
                data_autosync.setPkg_nameDesc("Advanced Security");

                data_bluetooth.setApp_desc(res.getString(R.string.v2_app_list2_switch_Lock_detail_txt));
                data_autosync.setApp_desc(res.getString(R.string.v2_app_list2_switch_Lock_detail_txt));
                data_wifi.setApp_desc(res.getString(R.string.v2_app_list2_switch_Lock_detail_txt));


                data_bluetooth.setDrawable(R.drawable.bluetooth_small);
                data_autosync.setDrawable(R.drawable.lock_forcest);
                data_wifi.setDrawable(R.drawable.wifi_icon);


                data_bluetooth.setType("advanced");
                data_autosync.setType("advanced");
                data_wifi.setType("advanced");

                // The same list_switch set is handed to all three switch rows.
                data_bluetooth.setPkg_list(list_switch);
                data_autosync.setPkg_list(list_switch);
                data_wifi.setPkg_list(list_switch);


                boolean data_bluetooth_check = dataHandler.get_Bluetooth_lock(AppLockActivity.this);
                boolean data_autosync_check = dataHandler.get_sync_lock(AppLockActivity.this);
                boolean data_wifi_check = dataHandler.get_wifi_lock(AppLockActivity.this);


                data_bluetooth.setChecked(data_bluetooth_check);
                data_autosync.setChecked(data_autosync_check);
                data_wifi.setChecked(data_wifi_check);

                data_bluetooth.setId(8);
                data_autosync.setId(9);
                data_wifi.setId(10);

                // This combines the "advanced" value put just above with these three switch
                // locks.
                if (data_bluetooth_check && data_autosync_check && data_wifi_check && isAllLockMap.get("advanced")) {
                    isAllLockMap.put("advanced", true);
                } else {
                    isAllLockMap.put("advanced", false);
                }


                // Only the rows added here appear in the advanced tab, in this order. The id set
                // on each row, not its position, is what identifies it.
                list_advanced.add(data_settings);
                list_advanced.add(data_taskmanager);
                list_advanced.add(data_sdmmc);
                list_advanced.add(data_forcestop);
                list_advanced.add(data_bluetooth);
                list_advanced.add(data_autosync);
                list_advanced.add(data_wifi);
                System.out.println("AppLockActivity.run temp use call ");
                list_advanced.add(data_allcontact);


                // Every entry of listDataChild is filled before the message is posted, so
                // initTabPager always sees all three keys.
                listDataChild.put(listDataHeader.get(0), list_advanced);
                listDataChild.put(listDataHeader.get(1), list_system);
                listDataChild.put(listDataHeader.get(2), list_downloaded);

                System.out.println("Hello AppLockActivity.prepareListData() after " + System.currentTimeMillis());
                // This is the last step of the loader, and it hands control back to the main
                // thread.
                handler.sendEmptyMessage(0);
            }
        });

        // 10 is Thread.MAX_PRIORITY, asking the scheduler to favour the load over other work in
        // the app.
        t.setPriority(10);
        t.start();


    }

    /**
     * Moves rows whose package name matches a fixed list of system packages to the top, marking
     * each with the "Recommended Apps" label. The outer loop follows the fixed list, so promoted
     * rows appear in that order, ahead of the sorted remainder. The list passed in is changed in
     * place and also returned.
     */
    public List<NewAppData> arrangeList(List<NewAppData> list) {

        List<String> audio_apps = new ArrayList<String>();
        audio_apps.add("com.oneplus.gallery");
        audio_apps.add("com.miui.gallery");
        audio_apps.add("com.google.android.gm");
        audio_apps.add("com.google.android.youtube");
        audio_apps.add("com.google.android.apps.messaging");
        audio_apps.add("com.android.settings");
        audio_apps.add("com.google.android.apps.docs");
        audio_apps.add("com.rhmsoft.fm");
        audio_apps.add("com.lenovo.FileBrowser2");
        audio_apps.add("com.android.documentsui");

        List<NewAppData> new_app_dataList = new ArrayList<NewAppData>();

        for (String str : audio_apps) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPkg_name().equalsIgnoreCase(str)) {
                    NewAppData temp_data = list.get(i);
                    temp_data.setPkg_nameDesc("Recommended Apps");//Using it for set message field in view
                    new_app_dataList.add(temp_data);
                    list.remove(list.get(i));
                }
            }
        }
        // Inserted at index 0, so the promoted rows come before every row left in the list.
        list.addAll(0, new_app_dataList);
        return list;
    }

    /**
     * Does the same work as arrangeList for the downloaded tab, using a different fixed set of
     * package names.
     */
    public List<NewAppData> arrangeList_D(List<NewAppData> list) {

        List<String> audio_apps = new ArrayList<String>();
        audio_apps.add("com.whatsapp");
        audio_apps.add("com.facebook.katana");
        audio_apps.add("com.instagram.android");
        audio_apps.add("com.linkedin.android");
        audio_apps.add("com.twitter.android");
        audio_apps.add("com.lenovo.anyshare.gps");
        audio_apps.add("com.snapchat.android");

        List<NewAppData> new_app_dataList = new ArrayList<NewAppData>();


        for (String str : audio_apps) {
            for (int i = 0; i < list.size(); i++) {


                if (list.get(i).getPkg_name().equalsIgnoreCase(str)) {
                    NewAppData temp_data = list.get(i);
                    temp_data.setPkg_nameDesc("Recommended Apps");//Using it for set message field in view
                    new_app_dataList.add(temp_data);
                    list.remove(list.get(i));
                }
            }
        }
        list.addAll(0, new_app_dataList);
        return list;
    }

    /**
     * Adds known package names to the advanced sets whether or not those packages are installed.
     * This lets a feature lock cover builds whose labels the keyword scan in loadInstalledApps
     * does not match.
     */
    private void addAdvancedPackage() {

        list_taskmanager.add("com.sec.android.app.controlpanel");
        list_taskmanager.add("com.android.packageinstaller.UninstallerActivity");

        list_settings.add("com.android.settings");
        list_settings.add("com.lge.settings.easy");


        list_sdmmc.add("com.sec.android.app.myfiles");
        list_sdmmc.add("com.infraware.polarisoffice");


        list_incoming.add("com.android.phone");


        list_all_contact.add("com.android.htcdialer.Dialer");
        list_all_contact.add("com.android.htccontacts");
        list_all_contact.add("com.sonyericsson.android.socialph");
        list_all_contact.add("com.sec.android.app.contacts");
        list_all_contact.add("com.android.contacts");


    }

    @Override
    public void onBackPressed() {
        System.out.println("Hello NewAppLockActivity.onBackPressed()");
        // The parent's back handling runs first, then MainMenu.setFalse. Any failure in that call
        // is only logged.
        super.onBackPressed();

        try {
            MainMenu.setFalse("applock : onbackpressed");
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("check cycle app AppLockActivity.Destroy ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("check cycle app AppLockActivity.onstart");
    }

    @Override
    protected void onStop() {
        System.out.println("check cycle app AppLockActivity.onstop");
        // The list is saved first, so it is already stored when broadcast 19 goes out to the
        // service. It is then emptied, so the next pause rebuilds it from the checked rows.
        if (is_callList) {
            System.out.println("AppLockActivityFragment.updateServiceList activity on pause" + list_lock.size());
            StoreList.SerailizedArrayList(list_lock, AppLockActivity.this);
            CustomBradcastHandler.sendBroadcastToService(19, this);
            list_lock.clear();

        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("check cycle app AppLockActivity.onResume");

        // The password check runs on every resume, including a return from another screen, before
        // MainMenu.setTrue is called.
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");

        // Closes this screen when the update dialog has asked the app to exit or to install an
        // update.
        if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {

            finish();
        }
        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn");
    }

    /**
     * When MainMenu.ask_password2 is set, this opens the unlock screen above this one. The
     * calculator screen is used when the private mask is enabled and its stored password is
     * neither "NA" nor empty; otherwise the standard password page opens.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);

        if (MainMenu.ask_password2) {
            DataHandler handerobj = new DataHandler(AppLockActivity.this);

            Intent it;
            if (DataHandler.getPrivateMAskEnable(AppLockActivity.this) && !DataHandler.getPrivateMAskPass(AppLockActivity.this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(AppLockActivity.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                it = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                it = new Intent(getApplicationContext(), V2_Password_Page_New.class);

            }

            startActivity(it);
        }
    }

    /**
     * Hides the soft keyboard, using the window token of the view that currently has focus.
     */
    public void hideKeyBoard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sends an implicit broadcast with the action "register.incoming" and no extras.
     */
    public void sendBradcast() {

        Intent send = new Intent();

        send.setAction("register.incoming");
        sendBroadcast(send);
    }

    /**
     * Attaches the query listener to searchView, which onCreateOptionsMenu sets. Submitting a
     * query only hides the keyboard; each text change is sent to the fragment on screen.
     */
    private void loadToolBarSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                InputMethodManager inputManager =
                        (InputMethodManager) getApplicationContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(searchView.getWindowToken(),
                        0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                try {
                    System.out.println("AppLockActivity.onQueryTextChange check text newText = " + newText);
                    // The current pager page chooses which fragment filters. If the tabs are not
                    // built yet, the adapter is null and the resulting exception is caught and
                    // logged.
                    Fragment obj = mainMenuPagerAdapter.getItem(content_image.getCurrentItem());
                    if (obj instanceof AppLockActivityFragment) {
                        System.out.println("AppLockActivity.onQueryTextChange check text newText = " + newText);
                        ((AppLockActivityFragment) obj).setSearchList(newText);

                    }

                } catch (Exception e) {

                    Utility.printDevMode(e);
                }
                return false;
            }
        });

    }

    public SearchView searchView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item consumes the event once its listener is attached. The home arrow is
        // treated as back and then still falls through to the parent handler.
        if (id != android.R.id.home) {
            if (id == R.id.search) {

                try {
                    loadToolBarSearch();
                } catch (Exception e) {
                    Utility.printDevMode(e);
                }
                return true;
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initLockMethod() {
        // The toolbar checkbox toggles lock-all only after its animation ends. lockallmethod, by
        // contrast, stores the new state before its animation runs.
        redCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation animation2 = AnimationUtils.loadAnimation(AppLockActivity.this, R.anim.lock_buttonanima);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        System.out.println("AppLockActivity.onAnimationStart  dd");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        System.out.println("AppLockActivity.onAnimationStart  dd d");

                        if (mainMenuPagerAdapter == null) {
                            // Tabs not built yet: undo the tap's own toggle.
                            ((CheckBox) v).setChecked(DataHandler.getAllLock(AppLockActivity.this));
                            return;
                        }
                        final AppLockActivityFragment item_00 = (AppLockActivityFragment) mainMenuPagerAdapter.getItem(0);
                        final AppLockActivityFragment item_01 = (AppLockActivityFragment) mainMenuPagerAdapter.getItem(1);
                        final AppLockActivityFragment item_02 = (AppLockActivityFragment) mainMenuPagerAdapter.getItem(2);

                        System.out.println("AppLockActivityFragment.callFragmentAllLoc check cal   " + checked + "\t\t" + item_00 + "\t\t" + item_01 + "\t\t" + item_02);

                        // As in lockallmethod, the stored preference decides the direction. Here
                        // the checkbox's selected state is set right away, because the animation
                        // has already finished.
                        if (!DataHandler.getAllLock(AppLockActivity.this)) {
                            System.out.println("<<<< checked is false");
                            item_00.callFragmentAllLock(true, 0);
                            item_01.callFragmentAllLock(true, 1);
                            item_02.callFragmentAllLock(true, 2);

                            DataHandler.setAllLock(AppLockActivity.this, true);

                            v.setSelected(true);
                            checked = true;
                        } else {

                            v.setSelected(false);
                            DataHandler.setAllLock(AppLockActivity.this, false);


                            item_00.callFragmentAllLock(false, 0);
                            item_01.callFragmentAllLock(false, 1);
                            item_02.callFragmentAllLock(false, 2);
                            checked = false;


                        }


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation2);

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu3) {
        // Every step is inside one try, and true is returned regardless, so the menu still shows
        // if a later step fails. Such a failure skips whatever setup follows it, including the
        // call to initLockMethod.
        try {
            this.menu = menu3;
            getMenuInflater().inflate(R.menu.applock_menu_page, menu3);

            // The lock-all item uses a custom action view. The checkbox inside it becomes
            // redCircle, which initLockMethod needs, so the menu must be inflated before any tap
            // can be handled.
            MenuItem go_info_page1 = menu3.findItem(R.id.activity_main_alerts_menu_item);
            FrameLayout relativeLayout = (FrameLayout) go_info_page1.getActionView();
            redCircle = (CheckBox) relativeLayout.findViewById(R.id.all_lock_inner);
            System.out.println("AppLockActivity.onCreateOptionsMenu check value dd " + DataHandler.getAllLock(AppLockActivity.this));


            System.out.println("AppLockActivity.onCreateOptionsMenu check it call main sss" + go_info_page2);


            searchView1 = menu3.findItem(R.id.search);
            searchView = (SearchView) menu3.findItem(R.id.search).getActionView();

            // Walk the SearchView's internal layout down to its text field
            LinearLayout ll = (LinearLayout)searchView.getChildAt(0);
            // The child indexes 0, 2, 1 and 0 follow the SearchView's internal view tree. If that
            // layout differs, the casts fail and the catch below skips the rest of the menu setup.
            LinearLayout ll2 = (LinearLayout)ll.getChildAt(2);
            LinearLayout ll3 = (LinearLayout)ll2.getChildAt(1);
            searchAutoComplete = (SearchView.SearchAutoComplete)ll3.getChildAt(0);
            // Sets a private TextView field by reflection to change the cursor drawable. If the
            // field is not found, the failure is logged and setup continues.
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchAutoComplete, R.drawable.applock_cursor);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }

            // White text is set on the inner field found above, since SearchView itself has no
            // text colour setter.
            searchAutoComplete.setTextColor(Color.WHITE);
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // Links the search field to this activity's searchable configuration, looked up by its
            // component name.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            // The checkbox starts from the stored lock-all preference, so it matches the state the
            // tab fragments were loaded with.
            if (DataHandler.getAllLock(AppLockActivity.this)) {

                redCircle.setChecked(true);
            } else {

                redCircle.setChecked(false);
            }

            initLockMethod();

        } catch (Exception e) {

            Utility.printDevMode(e);
        }
        return true;
    }

    public void onClickSearch(View v){

    }

    /**
     * Passes the clicked view on as the lock-all checkbox. count_ is reset afterwards, so the next
     * tab switch refreshes with true.
     */
    public void all_lock(View v) {
        lockallmethod((CheckBox) v);
        count_ = 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("check cycle app AppLockActivity.onRestart ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("check cycle app AppLockActivity.onPause ");

    }
}
