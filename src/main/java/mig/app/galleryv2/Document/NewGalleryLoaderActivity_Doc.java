/*
 * Hosts the document-hiding screen: a toolbar, a banner ad, a fragment container and two tab
 * buttons that switch between the hidden and encrypted document listings. onCreate requests
 * storage permissions, wires the buttons and loads the first fragment through initTabPager.
 * onResume runs the password check and calls initTabPager again, so the container is rebuilt each
 * time the screen returns to the foreground. Every fragment swap goes through replaceFragment, and
 * tab_type remembers the last chosen tab so the rebuilt category fragment matches it.
 */
package mig.app.galleryv2.Document;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mig.Utility.PermissionUtils;
import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.ApplockActivityPagerAdapter;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.datahandler.DBHandler2;
import mig.privatemask.CalculatorActivity;

public class NewGalleryLoaderActivity_Doc extends AppCompatActivity {

    public Button do_mediaScanning;
    /**
     * Defaults to true and is changed from outside through setNormalHidden.
     */
    public boolean NORMAL_HIDE_DATA = true;
    private ApplockActivityPagerAdapter mainMenuPagerAdapter;

    private TabLayout tabLayout;
    private ViewPager content_image;
    private TextView do_Datarecovery;
    public LinearLayout do_refresh;
    public Button normal_hidden, encryption_hidden;
    public View base_encrypted_tab, base_hidden_tab;
    public Button hide_unhide_text;
    FrameLayout banner;
    public ImageView go_info_page2;
    public ImageButton media_button;
    public LinearLayout gg_menu_option;
    public LinearLayout tab_layout_bottom, tab_layout_bottom_;
    /**
     * Holds "hidden" or "encripted", the spelling passed to the fragment; the tab buttons set it
     * and initTabPager reads it, so a resumed screen reopens the last chosen tab.
     */
    private String tab_type = "hidden";
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>1");
        // Only request code 111 is handled, which is the storage request made in onCreate and
        // again on retry.
        switch (requestCode) {
            case 111: {
                // Each permission result is checked on its own, so if both storage permissions are
                // denied the explanation dialog is shown once per denied entry; granted entries
                // need no action.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>2");

                    } else {
                        // Failure closes the screen, while retry asks for both storage permissions
                        // again with the same code, which brings the result back into this method.
                        PermissionUtils.onCreateDialog(this, "READ PHONE STATE", "This permission is required to register your device on our server."
                                , new PermissionUtils.Permissioncallback() {
                                    @Override
                                    public void onFailure() {
                                        System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>3");
                                        finish();
                                    }

                                    @Override
                                    public void onRetry() {
                                        System.out.println("LoadingScreen.onRequestPermissionsResult check value >>>>>>4");
                                        ActivityCompat.requestPermissions(NewGalleryLoaderActivity_Doc.this,
                                                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                                111


                                        );

                                    }
                                });
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and flags are set before setContentView, which they must precede to take
        // effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (MainMenu.SHOW_fULL_SCREEN_aPP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        System.out.println("MainMenu.onDone check call main wwwwwwwwwwwwwwwwwwwwwww 4");
        setContentView(R.layout.gallery_mainactivitydoc);
        MainMenu.setFalse("applock : oncreate");
        iniHeader();
        // The result arrives later in onRequestPermissionsResult; setup continues here without
        // waiting for the grant.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 111

        );
        System.out.println("DBHandler2.DBHandler2 check call main 1 www 1");

        // The object is not stored; only its construction runs here.
        DBHandler2 dbHandler2 = new DBHandler2(this, true);
        System.out.println("DBHandler2.DBHandler2 check call main 1 www 1");


        tab_layout_bottom = (LinearLayout) findViewById(R.id.tab_layout_bottom);
        tab_layout_bottom_ = (LinearLayout) findViewById(R.id.tab_layout_bottom_);

        normal_hidden = (Button) findViewById(R.id.normal_hidden);
        encryption_hidden = (Button) findViewById(R.id.encryption_hidden);
        base_encrypted_tab = findViewById(R.id.base_encrypted_tab);
        base_hidden_tab = findViewById(R.id.base_hidden_tab);
        media_button = (ImageButton) findViewById(R.id.media_button);
        do_refresh = (LinearLayout) findViewById(R.id.do_refresh);
        hide_unhide_text = (Button) findViewById(R.id.hide_unhide_text);
        go_info_page2 = (ImageView) findViewById(R.id.go_info_page2);
        banner = (FrameLayout) findViewById(R.id.banner);

        // Opens DocumentLoaderActivity on top of this screen.
        media_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGalleryLoaderActivity_Doc.this, DocumentLoaderActivity.class);
                startActivity(intent);
            }
        });

        // A failure while loading the banner is logged and does not stop the rest of setup.
        try {
            Utility.callBannerAd(this, banner);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }

        // Highlights the encrypted button and its indicator, then replaces the container with a
        // category fragment whose hiddendata is false; tab_type is saved so the rebuild in
        // onResume opens the same tab.
        encryption_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normal_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
                encryption_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
                base_hidden_tab.setVisibility(View.GONE);
                base_encrypted_tab.setVisibility(View.VISIBLE);
                DocumentCategoriesFragment ff = new DocumentCategoriesFragment();
                Bundle b = new Bundle();
                b.putInt("pos", 0);
                b.putString("type", "encripted");
                b.putBoolean("hiddendata", false);
                tab_type = "encripted";
                ff.setArguments(b);
                replaceFragment(ff, false);
                setHideViewVisible(false, false);

            }
        });

        // Mirrors the encrypted tab, using type "hidden" and hiddendata true.
        normal_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                encryption_hidden.setTextColor(getResources().getColor(R.color.color_selecttab));
                normal_hidden.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.white));
                base_hidden_tab.setVisibility(View.VISIBLE);
                base_encrypted_tab.setVisibility(View.GONE);

                DocumentCategoriesFragment ff = new DocumentCategoriesFragment();
                Bundle b = new Bundle();
                b.putInt("pos", 0);
                b.putString("type", "hidden");
                b.putBoolean("hiddendata", true);
                tab_type = "hidden";
                ff.setArguments(b);
                replaceFragment(ff, false);
                setHideViewVisible(false, true);

            }
        });

        initTabPager();
        MainMenu.setFalse("applock : oncreate");
    }

    /**
     * When topVisble is true, the alternative bottom bar (tab_layout_bottom_) is shown with the
     * unhide or decrypt label, chosen by hiddenData. When it is false, the normal bar returns and
     * hiddenData is ignored. Example: an inner list opened with hiddendata false shows the decrypt
     * label.
     */
    public void setHideViewVisible(boolean topVisble, boolean hiddenData) {
        System.out.println("NewGalleryLoaderActivity.setHideViewVisible check value sss" + topVisble + "\t\t" + hiddenData);
        if (topVisble) {

            if (hiddenData) {
                hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text));
            } else {
                hide_unhide_text.setText(getResources().getString(R.string.unhide_button_text_decrypt));
            }

            tab_layout_bottom_.setVisibility(View.VISIBLE);
            tab_layout_bottom.setVisibility(View.GONE);


        } else {
            tab_layout_bottom_.setVisibility(View.GONE);
            tab_layout_bottom.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Gives the toolbar the theme colour and makes it the action bar with empty titles; the up
     * arrow it enables is handled in onOptionsItemSelected as a back press.
     */
    private void iniHeader() {
        Toolbar toolbar = findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), this);

    }

    /**
     * Chooses the container content from the launching intent. Unless type_call equals "innerlist"
     * (ignoring case), it loads a category fragment for the current tab_type; otherwise it loads
     * the document list for media_type. type_call must be present, because equalsIgnoreCase is
     * called on it directly.
     */
    private void initTabPager() {
        String type_call = getIntent().getStringExtra("type_call");

        // A missing extra defaults to true, which means the hidden listing.
        boolean hiddendata = getIntent().getBooleanExtra("hiddendata", true);

        if (!type_call.equalsIgnoreCase("innerlist")) {
            Fragment fragment = new DocumentCategoriesFragment();
            Bundle b = new Bundle();
            b.putInt("pos", 0);
            b.putString("type", tab_type);
            fragment.setArguments(b);
            replaceFragment(fragment, false);

            setHideViewVisible(false, true);
        } else {
            String media_type = getIntent().getStringExtra("media_type");
            System.out.println("DocumentCategoriesFragment.openCategories check ddd" + media_type);


            // In an inner list the type is always "hidden", and hiddendata from the intent decides
            // between unhide and decrypt.
            HideGalleryDataNewDocument htFragment = new HideGalleryDataNewDocument();
            Bundle b = new Bundle();
            b.putInt("pos", 0);
            b.putBoolean("hiddendata", hiddendata);
            b.putString("media_type", media_type);
            b.putString("type", "hidden");
            htFragment.setArguments(b);

            setHideViewVisible(true, hiddendata);
            // The bottom button's click goes straight to this fragment's handler. The listener is
            // set again on each call because each call creates a new fragment, so it always
            // targets the one placed in the container.
            hide_unhide_text.setOnClickListener(htFragment.unhide_button_click);

            replaceFragment(htFragment, false);
        }


    }


    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, then the MainMenu flag is set; any
        // exception in that step is only logged.
        super.onBackPressed();
        try {
            System.out.println("Hello NewNewLockSetting_NewMain.onBackPressed()");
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

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The password check may start another activity on top, but the fragment rebuild still
        // runs right after it.
        checkPasswordPage();
        initTabPager();

        MainMenu.setTrue("applock : onresume");


    }


    /**
     * Acts only when MainMenu.ask_password2 is set. If the private mask is enabled and its stored
     * password is neither "NA" nor empty, the calculator screen opens; otherwise the regular
     * password page opens.
     */
    public void checkPasswordPage() {

        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            if (DataHandler.getPrivateMAskEnable(this) && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                startActivity(new Intent(getApplicationContext(), CalculatorActivity.class));
            } else {
                startActivity(new Intent(getApplicationContext(), V2_Password_Page_New.class));
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled, and it behaves like the back key; the call still
        // falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public void setNormalHidden(boolean NORMAL_HIDE_DATA) {
        System.out.println("NewGalleryLoaderActivity.setNormalHidden check value normal hidden main sss" + NORMAL_HIDE_DATA);
        this.NORMAL_HIDE_DATA = NORMAL_HIDE_DATA;

    }


    /**
     * Swaps the fragment in R.id.backof_main_menu and tags it with its class name. With
     * withbackstack true, the swap is also pushed under that name so back undoes it. Every caller
     * here passes false, so back leaves the activity instead. Commit errors, such as committing
     * after state is saved, are logged rather than thrown.
     */
    public void replaceFragment(Fragment newFragment, boolean withbackstack) {
        try {
            System.out.println("EmptyLegFlightDataSend.onClick check na,me ddd replaceFragment" + newFragment.getClass().getName());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            System.out.println("MainActivity.replaceFragment " + newFragment.getClass().getName());
            transaction.replace(R.id.backof_main_menu, newFragment, newFragment.getClass().getName());

            if (withbackstack) {
                transaction.addToBackStack(newFragment.getClass().getName());
            }
            try {
                transaction.commit();
            } catch (Exception e) {
                Utility.printDevMode(e);
            }

        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }
}
