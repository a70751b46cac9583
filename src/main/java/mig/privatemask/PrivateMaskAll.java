/*
 * Hub screen for the private-mask features, with three RippleView buttons. When a ripple
 * completes, ad "203" is requested, and once it finishes the button id picks the action. The apps
 * button opens HideApplockIcon only while the private mask is off, and the mask button opens
 * PrivateMaskStatus only while the app-lock icon is not hidden. Otherwise a warning dialog is
 * shown, so the two features can't both be entered. Each resume runs the same password redirect as
 * HideApplockIcon, here through DataHandler's static getters.
 */
package mig.privatemask;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mego.admobad.EngineHandler;

import com.andexert.library.RippleView;
import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;

public class PrivateMaskAll extends AppCompatActivity implements RippleView.OnRippleCompleteListener {
    private RippleView social_btn, apps_btn, mask_btn;
    private DataHandler dataHandler;
    private Toolbar toolbar;
    /**
     * Container that Utility.callBannerAd fills with a banner.
     */
    private FrameLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privatemask_main);
        dataHandler = new DataHandler(PrivateMaskAll.this);
        // Cleared on create and back, and set again in onResume.
        MainMenu.setFalse("NewLocksetting : oncreate");

        iniHeader();
        init();

    }

    @Override
    protected void onResume() {

        super.onResume();
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu
                .ask_password2);
        if (MainMenu.ask_password2) {

            Intent i = null;

            // "NA" or an empty stored password counts as no password, so the standard password
            // page is used instead of CalculatorActivity.
            if (DataHandler.getPrivateMAskEnable(PrivateMaskAll.this) && !DataHandler.getPrivateMAskPass
                    (PrivateMaskAll.this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass
                    (PrivateMaskAll.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                i = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                i = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(i);

        }
    }

    private void iniHeader() {
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), PrivateMaskAll.this);
    }

    private void init() {
        mask_btn = (RippleView) findViewById(R.id.mask_btn);
        // All three buttons share this activity as their listener, and onComplete tells them apart
        // by view id.
        mask_btn.setOnRippleCompleteListener(PrivateMaskAll.this);
        social_btn = (RippleView) findViewById(R.id.social_btn);
        social_btn.setOnRippleCompleteListener(PrivateMaskAll.this);
        apps_btn = (RippleView) findViewById(R.id.apps_btn);
        apps_btn.setOnRippleCompleteListener(PrivateMaskAll.this);
        banner = (FrameLayout) findViewById(R.id.banner);
        Utility.callBannerAd(PrivateMaskAll.this, banner);

    }

    @Override
    public void onComplete(final RippleView ripple) {

        // Navigation waits for the ad callback, so a button's action only happens after onDone.
        EngineHandler.getInstance(this).
                callMediaAd("203", new EngineHandler.AdsCallBAck() {
                    @Override
                    public void onDone() {

                        // social_btn has no case here, so a completed ripple on it only triggers
                        // the ad request.
                        switch (ripple.getId()) {
                            case R.id.apps_btn:

                                // Opens the icon-hiding settings only while the private mask is
                                // disabled. Otherwise the "mask_warning" dialog is shown.
                                if (!dataHandler.getPrivateMAskEnable(PrivateMaskAll.this)) {
                                    startActivity(new Intent(PrivateMaskAll.this, HideApplockIcon.class));
                                } else {
                                    GuestDisableDialog guestDisableDialog = new GuestDisableDialog
                                            (PrivateMaskAll.this, "mask_warning",
                                                    new GuestDisableDialog.SetOnDialogListner() {
                                                        // Both callbacks are empty, so the dialog only
                                                        // informs and changes no state.
                                                        @Override
                                                        public void onYes() {
                                                        }

                                                        @Override
                                                        public void onNo() {

                                                        }

                                                    });
                                    guestDisableDialog.setCanceledOnTouchOutside(false);
                                    guestDisableDialog.show();
                                }
                                break;
                            case R.id.mask_btn:

                                // Opens PrivateMaskStatus only while the app-lock icon is not
                                // hidden. Otherwise the "icon_wrong" dialog is shown.
                                if (!dataHandler.getIsHideLock(PrivateMaskAll.this)) {
                                    startActivity(new Intent(PrivateMaskAll.this, PrivateMaskStatus.class));
                                } else {
                                    GuestDisableDialog guestDisableDialog = new GuestDisableDialog
                                            (PrivateMaskAll.this, "icon_wrong",
                                                    new GuestDisableDialog.SetOnDialogListner() {
                                                        @Override
                                                        public void onYes() {
                                                        }

                                                        @Override
                                                        public void onNo() {

                                                        }

                                                    });
                                    guestDisableDialog.setCanceledOnTouchOutside(false);
                                    guestDisableDialog.show();
                                }
                                break;

                        }
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // setFalse runs after super.onBackPressed.
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is handled the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
