/*
 * Runs a settings screen where the user picks between a calculator mask and no mask, with the
 * choice kept as a fake-lock flag and type in DataHandler. The two ImageViews' selected states
 * mirror that choice, and onResume reloads them from storage each time the screen returns. A tap
 * first goes through EngineHandler.callMediaAd, and only its onDone callback branches to the
 * calculator handler or to a confirmation dialog before the no-mask handler. onResume also calls
 * checkPasswordPage first, which may start a password or calculator screen.
 */
package mig.browser;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mego.admobad.EngineHandler;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;
import mig.privatemask.CalculatorActivity;
import mig.privatemask.MainPresenterImpl;

public class PrivateMaskStatusFake extends AppCompatActivity implements View.OnClickListener {
    private ImageView nomask;
    private ImageView calculatormask;
    private DataHandler preference;
    private Toolbar toolbar;
    private MainPresenterImpl mMainPresenterImpl;
    private  ComponentName defaultComponent, aliasComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privatemask_status_fake);
        preference = new DataHandler(PrivateMaskStatusFake.this);
        iniHeader();
        // MainMenu.setFalse is called here and on back, while onResume calls MainMenu.setTrue, so
        // the flag is true only while this screen is in front.
        MainMenu.setFalse("NewLocksetting : oncreate");
        init();
    }

    private void iniHeader() {
        // This local toolbar shadows the field of the same name, so the field is not assigned
        // here. The view id comes from com.fenririx.Engine.R, not the app's own R.
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        // The title is blanked on the toolbar and again on the action bar after it is attached, so
        // no text shows next to the up arrow.
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),
                PrivateMaskStatusFake.this);

    }

    private void init() {
        nomask = (ImageView) findViewById(R.id.nomask);
        calculatormask = (ImageView) findViewById(R.id.calculatormask);
        LinearLayout layoutMask = (LinearLayout) findViewById(R.id.main_mask);
        LinearLayout layoutNoMask = (LinearLayout) findViewById(R.id.main_nomask);
        // Clicks are registered on the two containing layouts, whose ids onClick switches on. The
        // ImageViews only carry the selected state.
        layoutMask.setOnClickListener(this);
        layoutNoMask.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs before the selection refresh, and the refresh still happens even if it starts
        // another activity.
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
        boolean isLockAvailable = DataHandler.getIsFakeLock(PrivateMaskStatusFake.this);
        // The calculator is selected only when the flag is true and the type is neither "NA" nor
        // empty, compared case-insensitively. For example, true with "prompt" selects the
        // calculator, while true with "" falls to no mask.
        if (isLockAvailable == true && !DataHandler.getFakeLockType(PrivateMaskStatusFake.this).equalsIgnoreCase("NA") && !DataHandler.getFakeLockType(PrivateMaskStatusFake.this).equalsIgnoreCase("")) {
            nomask.setSelected(false);
            calculatormask.setSelected(true);
        } else {
            nomask.setSelected(true);
            calculatormask.setSelected(false);
        }
    }

    private void handleCalculator() {
        System.out.println("PrivateMaskStatus.handleCalculator " + calculatormask.isSelected());
        // The guard skips repeated taps, so the prompt activity is not relaunched while the
        // calculator is already selected. The selection is set before startActivity, so it shows
        // at once, and onResume re-reads the stored values on return.
        if (!calculatormask.isSelected()) {
            DataHandler.setIsFakeLock(PrivateMaskStatusFake.this, true);
            DataHandler.setFakeLockType(PrivateMaskStatusFake.this, "prompt");
            calculatormask.setSelected(true);
            nomask.setSelected(false);
            Intent mPIntent = new Intent(PrivateMaskStatusFake.this, FakeMaskPromptActivity.class);
            startActivity(mPIntent);
        }
    }

    private void handleNoMask() {
        System.out.println("PrivateMaskStatus.handleNoMask " + nomask.isSelected());
        if (!nomask.isSelected()) {
            DataHandler.setIsFakeLock(PrivateMaskStatusFake.this, false);
            // An empty type is what the onResume check treats as no mask, even if the flag were
            // later set again.
            DataHandler.setFakeLockType(PrivateMaskStatusFake.this, "");
            calculatormask.setSelected(false);
            nomask.setSelected(true);
        }
    }

    @Override
    public void onClick(final View v) {
        // Nothing in the switch runs until EngineHandler invokes onDone, and v is final so the
        // callback can read its id.
        EngineHandler.getInstance(PrivateMaskStatusFake.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {

            @Override
            public void onDone() {
                switch (v.getId()) {
                    case R.id.main_mask:
                        handleCalculator();
                        break;
                    case R.id.main_nomask:
                        // Turning the mask off needs confirmation under the "fake_mask" key. onNo
                        // leaves the stored state and the selection unchanged.
                        new GuestDisableDialog(PrivateMaskStatusFake.this, "fake_mask", new GuestDisableDialog.SetOnDialogListner() {
                            @Override
                            public void onYes() {
                                handleNoMask();
                            }

                            @Override
                            public void onNo() {

                            }
                        }).show();

                        break;
                }
            }
        });


    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        // This acts only when MainMenu.ask_password2 is true. CalculatorActivity is chosen when
        // the private mask is enabled and its password is neither "NA" nor empty, and
        // V2_Password_Page_New otherwise.
        if (MainMenu.ask_password2 == true) {
            Intent i;
            DataHandler handler = new DataHandler(PrivateMaskStatusFake.this);
            if (handler.getPrivateMAskEnable(PrivateMaskStatusFake.this) && !handler.getPrivateMAskPass(PrivateMaskStatusFake.this).equalsIgnoreCase("NA") && !handler.getPrivateMAskPass(PrivateMaskStatusFake.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                i = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                i = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }

            startActivity(i);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is routed through onBackPressed so it gets the same MainMenu.setFalse call.
        // The super result is still returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
