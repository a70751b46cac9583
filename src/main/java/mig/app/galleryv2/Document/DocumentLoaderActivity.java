/*
 * Hosts two tabs over a ViewPager: a category summary (DocumentCategoriesFragment with type
 * "list") and a file view fed with files scanned from external storage. Each onResume starts a new
 * asynchronous scan of the external storage root and rebuilds the pager from the result. It then
 * may launch a password or calculator screen, and it finishes the activity if UpdateDialog asked
 * to exit or install. The toolbar, status bar colour and banner ad are set once in onCreate, and
 * the banner is shown only while the first tab is selected.
 */
package mig.app.galleryv2.Document;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.util.ArrayList;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.ApplockActivityPagerAdapter;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.gallerloder.MediaData;
import mig.privatemask.CalculatorActivity;

public class DocumentLoaderActivity extends AppCompatActivity {

    boolean mainIntent = false;
    FrameLayout banner;
    public ImageView go_info_page2;
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_documentloadermain);
        iniHeader();
        MainMenu.setFalse("applock : onbackpressed");

        mainIntent = getIntent().getBooleanExtra("mainActivityIntent", false);

        go_info_page2 = (ImageView) findViewById(R.id.go_info_page2);
        banner = (FrameLayout) findViewById(R.id.banner);

        // Ad loading failures are caught and logged, so they cannot stop the activity from
        // opening.
        try {
            EngineHandler.getInstance(this).callBannerAd(banner);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

    }

    private void iniHeader() {
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), DocumentLoaderActivity.this);
    }

    /**
     * Called from the scan callback after every resume, so it must cope with repeated runs: it
     * clears and re-adds both tabs and builds a new adapter each time. filesList is null when
     * starting the scan threw.
     */
    private void initTabPager(final ArrayList<MediaData> filesList) {

        final ViewPager content_image = (ViewPager) findViewById(R.id.content_image);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.file_)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.storage_)));

        ArrayList<Fragment> list = new ArrayList<>();

        {
            Fragment fragment = new DocumentCategoriesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", 0);
            bundle.putString("type", "list");
            fragment.setArguments(bundle);
            list.add(fragment);
        }

        {
            Fragment fragment = new DocumentLoderActivityFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "list_fileview");
            bundle.putInt("pos", 1);
            bundle.putSerializable("data", filesList);
            fragment.setArguments(bundle);
            list.add(fragment);

        }


        ApplockActivityPagerAdapter pagerAdapter = new ApplockActivityPagerAdapter(getSupportFragmentManager(), list);

        try {
            content_image.setAdapter(pagerAdapter);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

        // Removes the listener added by an earlier call; without this, each resume would add
        // another listener driving the same TabLayout.
        if (pageChangeListener != null) {
            content_image.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        content_image.addOnPageChangeListener(pageChangeListener);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println("MainActivity.onClick onTabSelected" + tabLayout.getTabTextColors());
                content_image.setCurrentItem(tab.getPosition());
                // The banner is visible only on tab position 0; any other position hides it.
                if (tab.getPosition() == 0) {
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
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
    protected void onResume() {

        super.onResume();

        // The scan starts from the external storage root. Its callback arrives later, so the pager
        // is built after the rest of onResume below has already run.
        String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            ExternalStorageDataFetcher externalStorageDataFetcher = new ExternalStorageDataFetcher(this,
                    directoryPath, new ExternalStorageDataFetcher.OnExternalStorageFetched() {
                @Override
                public void onFetched(boolean success, ArrayList<MediaData> mediaDatas) {


                    System.out.println("DocumentLoaderActivity.onFetched check list call main " + mediaDatas.size());
                    initTabPager(mediaDatas);
                }
            });

            externalStorageDataFetcher.execute();

        } catch (Exception e) {
            Utility.printDevMode(e);
            System.out.println("DocumentLoaderActivity.onFetched check list call main " + e);
            // If creating or starting the fetcher throws, the pager is still built, with a null
            // file list for the second tab.
            initTabPager(null);
        }

        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn ssss");
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");

        // Finishes as soon as either static UpdateDialog flag is set; the scan started above may
        // still call back afterwards.
        if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
            finish();
        }

        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn");
    }

    /**
     * Does nothing unless MainMenu.ask_password2 is set. Otherwise it opens CalculatorActivity
     * when the private mask is enabled and its stored password is neither "NA" (in any case) nor
     * empty, and opens V2_Password_Page_New in every other case.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            DataHandler d = new DataHandler(this);
            Intent i = null;
            if (d.getPrivateMAskEnable(this) == true) {
                if (!d.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !d.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                    System.out.println("MainActivity.performTaskForMain 1");
                    i = new Intent(getApplicationContext(),
                            CalculatorActivity.class);

                } else {
                    System.out.println("MainActivity.performTaskForMain 2");
                    i = new Intent(getApplicationContext(),
                            V2_Password_Page_New.class);
                }
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                i = new Intent(getApplicationContext(),
                        V2_Password_Page_New.class);
            }

            startActivity(i);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button, and the call still falls through
            // to super afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendBradcast() {

        // Sends an implicit broadcast with action "register.incoming" and no extras or target
        // package.
        Intent intent = new Intent();
        intent.setAction("register.incoming");
        this.sendBroadcast(intent);


    }

}
