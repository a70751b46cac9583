/*
 * Hub screen with three RippleView buttons that lead to the guest zone, to BrowserActivity and to
 * PrivateMaskStatusFake. When a button's ripple completes, EngineHandler is first asked to show a
 * media ad with id "203", and the navigation happens only in the ad callback's onDone. A banner ad
 * is loaded into the banner frame during init. Unlike the other screens here, checkPasswordPage
 * also needs Lockservice.show_password_dialog to return true before it starts a lock screen.
 */
package mig.browser;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mego.admobad.EngineHandler;

import com.andexert.library.RippleView;
import mig.Utility.Utility;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestManager;
import mig.privatemask.CalculatorActivity;

public class BrowserGuestMain extends AppCompatActivity implements RippleView.OnRippleCompleteListener {


    private GuestManager guestManager;
    private Toolbar toolbar;
    private RippleView mask_btn;
    private RippleView social_btn,apps_btn;
    private FrameLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browserguest_main);


        // Created before init wires the buttons, so the mask button's handler always has a
        // GuestManager to call.
        guestManager = new GuestManager(this);
        iniHeader();
        MainMenu.setFalse("NewLocksetting : oncreate");

        init();
    }

    private void iniHeader() {
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                R.color.theme_color)));
        setSupportActionBar(toolbar);
        // The title is cleared on both the toolbar and the action bar, so only the up arrow and
        // the theme colour show.
        toolbar.setTitle("");

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), BrowserGuestMain.this);
    }

    private void init() {
        mask_btn = (RippleView)findViewById(R.id.mask_btn);
        // All three buttons share this activity as their listener, and onComplete tells them apart
        // by view id.
        mask_btn.setOnRippleCompleteListener(BrowserGuestMain.this);

        social_btn = (RippleView)findViewById(R.id.social_btn);
        social_btn.setOnRippleCompleteListener(BrowserGuestMain.this);

        apps_btn = (RippleView)findViewById(R.id.apps_btn);
        apps_btn.setOnRippleCompleteListener(BrowserGuestMain.this);
        banner = findViewById(R.id.banner);
        Utility.callBannerAd(this,banner);
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        // Because && short-circuits, Lockservice is created only when ask_password2 is set. Both
        // conditions must hold, and then the same private-mask test as on the other screens
        // chooses between the calculator screen and the password page.
        if ((MainMenu.ask_password2 && new Lockservice().show_password_dialog(getApplicationContext()))){
            new DataHandler(this);
            Intent intent;
            if (DataHandler.getPrivateMAskEnable(this) &&
                    !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain " + 1);
                intent = new Intent(getApplicationContext(), CalculatorActivity.class);

            } else {
                System.out.println("MainActivity.performTaskForMain " + 2);
                intent = new Intent(getApplicationContext(),
                        V2_Password_Page_New.class);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Sends the up arrow through onBackPressed so that its MainMenu.setFalse call runs as
            // well.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onComplete(final RippleView v) {
        EngineHandler.getInstance(this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
            @Override
            public void onDone() {
                switch (v.getId()) {
                    case R.id.mask_btn:
                        guestManager.startGuestZone();
                        break;
                    case R.id.social_btn:
                        startActivity(new Intent(BrowserGuestMain.this,BrowserActivity.class));
                        break;
                    case R.id.apps_btn:
                        startActivity(new Intent(BrowserGuestMain.this,PrivateMaskStatusFake.class));
                        break;
                }
            }
        });
    }
}
