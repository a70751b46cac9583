/*
 * Hosts the app-lock settings screen as a three-tab pager in which every page is a
 * NewLockSettings_New fragment told its index through the "pos" argument. onCreate requests
 * location, storage and camera permissions, sets up the toolbar, loads a banner ad and builds the
 * pager. onRequestPermissionsResult answers each denied permission with an explanation dialog that
 * can either retry the request or close the screen. Each resume may first start a password or
 * calculator screen when MainMenu.ask_password2 is set. The activity finishes itself when an
 * in-app purchase is reported, when an UpdateDialog flag asks to exit or install, and whenever it
 * stops.
 */
package mig.app.galleryv2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.analytics.AppAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.util.ArrayList;

import mig.Utility.InAppListener;
import mig.Utility.PermissionUtils;
import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.privatemask.CalculatorActivity;

public class NewLockSetting_NewMain extends AppCompatActivity
{
    public ImageView go_info_page2;
    /**
     * Set from the "mainActivityIntent" extra, and false when that extra is absent.
     */
    boolean mainIntent=false;
    FrameLayout banner;
    private TabLayout tabLayout;
    private ViewPager content_image;
    private ApplockActivityPagerAdapter mainMenuPagerAdapter;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        MainMenu.setFalse("3");
        // 111 is the request code used both by the onCreate request and by the dialog's retry, so
        // only those results are handled here.
        if(requestCode==111)
        {
            System.out.println("MainMenu.onRequestPermissionsResult check value >>>>>>>>>>>main>>>>1");
            for (int i=0;i<permissions.length;i++)
            {
                // 0 is PackageManager.PERMISSION_GRANTED. Any other value counts as denied and
                // opens a dialog, one per denied entry, so denying three permissions opens three
                // dialogs.
                if(grantResults[i]== 0) {
                    System.out.println("MainMenu.onRequestPermissionsResult check value >>>>>>>>>>>main>>>>true "+grantResults[i]);
                }
                else {
                    System.out.println("MainMenu.onRequestPermissionsResult check value >>>>>>>>>>>main>>>>false "+grantResults[i]);
                    String messageHeader = "";
                    String message = "";
                    // The index follows the order of the requested array: 0 and 1 are the two
                    // location permissions, 2 and 3 are read and write storage, and 4 is the
                    // camera.
                    if (i == 0 || i == 1) {
                        messageHeader = "Access Location";
                        message = "This permission is required to scan the band quickly and establish a smooth connection between the band and app.";
                    } else {
                        if (i == 2 || i == 3) {
                            messageHeader = "Write external Storage";
                            message = "This permission is required to store your customized settings for the device in your phone.";
                        }
                        else if (i == 4) {
                            messageHeader = "Camera";
                            message = "This permission is required to use the camera in this app.";
                        }
                        else if (i == 5) {
                            messageHeader = "Read Contacts";
                            message = "Please allow the permission to read your contacts so that the same can be displayed on the band when there is any new notification from them.";

                        } else if (i == 6) {

                            messageHeader = "READ PHONE STATE";
                            message = "This permission is required to register your device on our server.";
                        } else if (i == 7) {
                            messageHeader = "CALL PHONE";
                            message = "This permission is required to access phone call state.";
                        }
                    }

                    // Failure closes the whole screen. Retry re-issues the same five-permission
                    // request with code 111, which brings control back into this method with fresh
                    // results.
                    PermissionUtils.onCreateDialog(NewLockSetting_NewMain.this, messageHeader, message, new PermissionUtils.Permissioncallback() {
                        @Override
                        public void onFailure() {

                            NewLockSetting_NewMain.this.finish();


                        }

                        @Override
                        public void onRetry() {

                            ActivityCompat.requestPermissions(NewLockSetting_NewMain.this,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA}, 111);

                        }
                    });

                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        // Keeps the soft keyboard hidden when the window first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // requestWindowFeature has to run before setContentView, because Android throws if window
        // features are requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (MainMenu.SHOW_fULL_SCREEN_aPP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.applock_settingmainactivity);
        // The request is asynchronous: results arrive later in onRequestPermissionsResult under
        // code 111, and the rest of onCreate runs without waiting for them.
        ActivityCompat.requestPermissions(NewLockSetting_NewMain.this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 111);

        // The toolbar and the views below are found in the layout inflated above, so these lookups
        // must follow setContentView.
        iniHeader();
        mainIntent=getIntent().getBooleanExtra("mainActivityIntent", false);
        go_info_page2=(ImageView) findViewById(R.id.go_info_page2);
        banner = (FrameLayout)findViewById(R.id.banner);
        try
        {
            // A failure to load the ad is caught and only logged, so the screen still opens
            // without a banner.
            EngineHandler.getInstance(this).callBannerAd(banner);
        }catch(Exception e)
        {
            Utility.printDevMode(e);
        }

        initTabPager();

        MainMenu.setFalse("applock : oncreate");
        // The purchase lookup answers through the listener, so the screen may close some time
        // after onCreate returns if the "systemapp1" item is reported as purchased.
        AppAnalytics.getInAppStatus(NewLockSetting_NewMain.this, "systemapp1", new InAppListener() {
            @Override
            public void finish(boolean isPurchased) {
                if(isPurchased)
                {
                    MainMenu.setFalse("applock : oncreate 1");
                    NewLockSetting_NewMain.this.finish();
                }
            }
        });
        System.out.println("NewLockSetting_NewMain.onCreate() "+ Build.DISPLAY+" "+ Build.BRAND+" "+ Build.MANUFACTURER);

        AppAnalytics.sendScreenName(NewLockSetting_NewMain.this,"App Lock");

    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow and an empty title, and
     * tints both the toolbar and the status bar with the theme colour. onOptionsItemSelected turns
     * the up arrow into a back press.
     */
    private void iniHeader() {
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), NewLockSetting_NewMain.this);
    }


    /**
     * Adds three tabs and three fragments in the same order, so tab i always matches page i, and
     * each fragment receives i as "pos". The page-change listener moves the tab indicator when the
     * user swipes, and the tab listener moves the pager when a tab is tapped, which keeps the two
     * in step in both directions.
     */
    private void initTabPager() {
        content_image = (ViewPager) findViewById(R.id.content_image);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lock_manager)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lock_control)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lock_advanced)));


        ArrayList<Fragment> fragment_list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NewLockSettings_New newLockSettings_new= new NewLockSettings_New();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            newLockSettings_new.setArguments(bundle);
            fragment_list.add(newLockSettings_new);
        }

        mainMenuPagerAdapter = new ApplockActivityPagerAdapter(getSupportFragmentManager(), fragment_list);
        content_image.setAdapter(mainMenuPagerAdapter);

        content_image.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Only selection changes the page; unselect and reselect just log.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("MainActivity.onClick onTabSelected" + tabLayout.getTabTextColors());
                content_image.setCurrentItem(tab.getPosition());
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
    }

    @Override
    public void onBackPressed() {

        System.out.println("Hello NewNewLockSetting_NewMain.onBackPressed()");
        MainMenu.setFalse("applock : onbackpressed");

        super.onBackPressed();

    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {

        super.onPause();
    }


    @Override
    protected void onResume()
    {
        // The password check reads MainMenu.ask_password2 before MainMenu.setTrue is called in
        // this method.
        super.onResume();
        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn ssss");
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");

        // Either UpdateDialog flag ends this screen on resume, and this happens after the password
        // check has already had its chance to start an activity.
        if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
        {
            finish();
        }

            System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn");

    }


    /**
     * When MainMenu.ask_password2 is true, starts a lock screen over this one: the calculator
     * screen if the private mask is enabled and its stored password is neither "NA" nor empty, and
     * the password page otherwise. Nothing happens while the flag is false.
     */
    public  void checkPasswordPage()
    {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock "+" in "+MainMenu.ask_password2);
        if (MainMenu.ask_password2)
        {
            Intent j1=null;
            DataHandler dataHandler = new DataHandler(this);
            if (dataHandler.getPrivateMAskEnable(this) && (!dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA")) && !dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                j1 = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                j1 = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(j1);
        }
    }

    /**
     * Hides the soft keyboard for the window of the view that currently has focus.
     */
    public void hideKeyBoard() {
        InputMethodManager imm;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sends a broadcast with action "register.incoming" and no extras; whatever receiver is
     * registered for that action handles it.
     */
    public void sendBradcast() {


        Intent intent = new Intent();
        intent.setAction("register.incoming");
        sendBroadcast(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like the system back button, and the call still falls through to
        // the superclass for its return value.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        System.out.println("Hello NewLockSettings.onWindowFocusCGuehanged() "+hasFocus);

    }


    /**
     * The screen finishes whenever it stops, so leaving it for another app or the home screen
     * removes it from the back stack, and returning needs a fresh start with onCreate running
     * again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MainMenu.setTrue("applock : onresume");
        finish();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("NewLockSetting_NewMain.onRestart check restartmain ");
    }



}
