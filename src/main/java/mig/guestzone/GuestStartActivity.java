/*
 * Shows the guest-mode start screen, with a toolbar and a single add button. On every resume it
 * may first open a password page, and it sets MainMenu flags on creation, on resume and on back
 * navigation. It also closes itself when UpdateDialog's exit or install flag is set. The add
 * button runs a media ad call, and only once that reports done does it open GuestAppSelect and
 * finish this screen.
 */
package mig.guestzone;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.privatemask.CalculatorActivity;

//Start screen of guest mode, the add button opens the guest app selection
public class GuestStartActivity extends AppCompatActivity {


    //Toolbar
    private ActionBar actionBar;
    /**
     * Title view inside the toolbar; it is looked up in initHeader but not given text here.
     */
    private TextView actionBarTitle;


    private Button add;


    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before initHeader and initViews look up views by id, or
        // findViewById returns null.
        setContentView(R.layout.guest_start_activity);
        // The flag is set false on creation, true again in onResume and false again on back
        // navigation.
        MainMenu.setFalse("applock : oncreate");

        //Init toolbar
        initHeader();

        //Initialize views and setValues
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn ssss");
        // The password check runs before the flag is set true, so any page it opens is started
        // while the flag is still in its prior state.
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");


        // These static UpdateDialog flags are checked on every resume, so this screen closes as
        // soon as either one has been set.
        if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
            finish();
        }
        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn");
    }

    /**
     * Does nothing unless MainMenu.ask_password2 is true. The calculator screen is chosen when
     * private mask is enabled and its stored password is neither "NA" nor empty, compared ignoring
     * case; otherwise the password page opens. For example, private mask enabled with a stored
     * "na" opens V2_Password_Page_New.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            DataHandler dataHandler = new DataHandler(GuestStartActivity.this);
            if (dataHandler.getPrivateMAskEnable(GuestStartActivity.this) && !dataHandler.getPrivateMAskPass(GuestStartActivity.this).equalsIgnoreCase("NA") && !dataHandler.getPrivateMAskPass(GuestStartActivity.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                startActivity(new Intent(getApplicationContext(), CalculatorActivity.class));
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                startActivity(new Intent(getApplicationContext(), V2_Password_Page_New.class));
            }
        }
    }

    //Init header
    private void initHeader(){

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it.
        setSupportActionBar(toolbar);

        //Action bar
        actionBar = getSupportActionBar();

        //Set view in title bar
        actionBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        //Hide default title
        actionBar.setDisplayShowTitleEnabled(false);

        // The custom back icon shown as the up button reaches onOptionsItemSelected with
        // android.R.id.home.
        actionBar.setHomeAsUpIndicator(R.drawable.back_maxima);

        actionBar.setDisplayHomeAsUpEnabled(true);


        // Tints the status bar with the theme color.
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), GuestStartActivity.this);
    }

    //Initialize views and setValues
    private void initViews(){


        add = (Button) findViewById(R.id.add);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation sits inside onDone, so nothing opens until the ad handler calls back
                // with "203" as its first argument.
                EngineHandler.getInstance(GuestStartActivity.this).callMediaAd("203", new EngineHandler.AdsCallBAck() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(GuestStartActivity.this, GuestAppSelect.class);
                        // GuestAppSelect receives the boolean extra "direct" set to true.
                        intent.putExtra("direct",true);
                        startActivity(intent);
                        // Finishing here means going back from the selection screen does not
                        // return to this one.
                        finish();
                    }
                });


            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A home press runs onBackPressed, which already sets the flag false, and then sets it
        // false once more.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            MainMenu.setFalse("applock : onbackpressed");
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        System.out.println("Hello NewAppLockActivity.onBackPressed()");
        // The superclass back handling runs first, and the flag is cleared afterwards.
        super.onBackPressed();
        MainMenu.setFalse("applock : onbackpressed");
    }

}
