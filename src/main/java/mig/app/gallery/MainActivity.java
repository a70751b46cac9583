/*
 * Start-up screen that decides which screen the app opens next. onCreate sets the layout unless
 * the private mask is enabled with a password, then calls initOncreate. initOncreate stores the
 * app's ids from string resources in AuthorisedPreference, registers this activity with
 * MegoAuthorizer and posts the scan service start. Both the success and the failure callback
 * schedule performTaskForMain once on a Timer thread. performTaskForMain opens the calculator, the
 * password page, the login form or the privacy dialog, depending on login state, private mask
 * settings and policy acceptance, then finishes the splash and this activity. A showing update
 * dialog finishes the activity on resume or pause.
 */
package mig.app.gallery;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.syrofen.megoauth.AuthorisedPreference;
import com.syrofen.megoauth.IAuthorized;
import com.syrofen.megoauth.MegoAuthorizer;
import com.syrofen.megohelper.Handler.MegoHelperManager;
import com.syrofen.rest.AuthController;
import com.fenririx.Engine.AppConstants;
import com.fenririx.Engine.SpleshScreen;
import com.fenririx.Engine.UpdateDialog;

import java.util.Timer;
import java.util.TimerTask;

import mig.Utility.PrivacyPolicyDialog;
import mig.Utility.PrivacyPreference;
import mig.Utility.Utility;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.app.screenLock.LockerShared;
import mig.privatemask.CalculatorActivity;
import mig.scanner.ScanDataService;

public class MainActivity extends AppCompatActivity implements IAuthorized {
    DataHandler dataHandler;

    Intent launchIntent;
    /**
     * Drives the single delayed run of performTaskForMain; the task cancels and clears it after
     * its first run.
     */
    Timer timer;
    int count1 = 2;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    Handler mainHandler = new Handler();
    boolean check = false;

    /**
     * Errors from config or SDK setup are logged and routed as a failed authorization, and the
     * scan service start below is posted either way.
     */
    public void initOncreate() {
        // setconfig runs first, so the ids are already stored before the authorizer is built and
        // registered.
        try {
            setconfig();
            System.out.println("MainActivity.onCreate check online active");
            AuthController.setHostMode(true);
            MegoAuthorizer authorizer = new MegoAuthorizer(this);
            authorizer.initializeSdk();
            System.out.println("MainActivity.onSucessAuthorization check errordddd ");
            // This activity is the IAuthorized listener, and its onSucessAuthorization or
            // onFailureAuthorization continues start-up.
            authorizer.register(this);
        } catch (Exception e) {
            try {
                Utility.printDevMode(e);
            } catch (Exception ex) {
                Utility.printDevMode(ex);
            }
            // Calling the failure callback directly keeps start-up moving on to performTaskForMain
            // even when setup throws.
            onFailureAuthorization(e.getMessage());
        }
        // Posted rather than run inline, so the service starts after the current main-thread work;
        // any exception it throws is ignored.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    ScanDataService.startScanDataService(getApplicationContext());
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataHandler = new DataHandler(getApplicationContext());
        // When the private mask is enabled and its password is neither "NA" (any case) nor empty,
        // no layout is set here; performTaskForMain uses the same test to choose the calculator
        // screen.
        if (DataHandler.getPrivateMAskEnable(MainActivity.this) && !DataHandler.getPrivateMAskPass(MainActivity.this).equalsIgnoreCase("NA")
                && !DataHandler.getPrivateMAskPass(MainActivity.this).equalsIgnoreCase("")) {
            System.out.println("MainActivity.onCreate check private mask call ssss");
        } else {
            setContentView(R.layout.startscreen12);
        }
        // The image height (in pixels, as getDimension returns) and the application context go
        // into static AppConstants fields before initOncreate starts anything that may read them.
        AppConstants.NATIVE_IMAGE_HEIGHT = (int) getResources().getDimension(R.dimen.native_image_height);
        AppConstants.context = getApplicationContext();
        initOncreate();
    }

    @Override
    protected void onResume() {
        System.out.println("Main activity called 3");
        super.onResume();
        try {
            // When the update dialog flag is set, this activity finishes instead of waiting to
            // navigate.
            if (UpdateDialog.showingUpdateDialog) {
                finish();
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same check as onResume, so leaving the screen while the update dialog shows also
        // finishes it.
        if (UpdateDialog.showingUpdateDialog) {
            finish();
        }
    }

    private void performTaskForMain() {
        // Folder creation runs on a background thread and its failure is ignored; the navigation
        // below does not wait for it.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Utility.createFolders();
                } catch (Exception e1) {
                }
                return null;
            }
        }.execute();

        System.out.println("<<<cheeck in ");

        // Logged-in users go to a lock screen; everyone else goes to the login form, or first to
        // the privacy policy until it has been accepted.
        if (new DataHandler(this).getIsLogined(getApplicationContext())) {
            Intent intent;
            // The private mask (calculator) screen replaces the password page when it is enabled with a password
            if (DataHandler.getPrivateMAskEnable(MainActivity.this) && !DataHandler.getPrivateMAskPass(MainActivity.this).equalsIgnoreCase("NA")
                    && !DataHandler.getPrivateMAskPass(MainActivity.this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                intent = new Intent(MainActivity.this, CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                intent = new Intent(MainActivity.this, V2_Password_Page_New.class);
            }
            System.out.println("V2LoginPattern.checkPasswordPage check password page call where 12");
            intent.putExtra("data", "1");

            System.out.println("starting pwd 1");
            // The "register.password" broadcast is sent only on the logged-in path, just before
            // the lock screen opens.
            sendBradcast();
            startActivity(intent);
        } else {
            Intent intent;
            if (new PrivacyPreference(MainActivity.this).getAccepted()) {
                System.out.println("MainActivity.performTaskForMain 2");
                intent = new Intent(MainActivity.this, V2UserLoginForm1_New.class);
                // Stores false for "sl_show_screen_lock", tagged "mainActivity", before the login
                // form opens.
                LockerShared.setCheck(MainActivity.this, false, "sl_show_screen_lock", "mainActivity");
            } else {
                intent = new Intent(MainActivity.this, PrivacyPolicyDialog.class);
            }
            startActivity(intent);
        }
        // Both the splash and this activity finish after either branch, so pressing back does not
        // return here.
        SpleshScreen.FinishSplash();
        MainActivity.this.finish();
    }

    public void sendBradcast() {
        Intent intent = new Intent();
        intent.setAction("register.password");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies the appId, appSecret and devId string resources, plus a fixed host lookup address,
     * into AuthorisedPreference under fixed keys.
     */
    public void setconfig() {

        String appId, appSecret, devId;
        appId = getResources().getString(R.string.appId);
        appSecret = getResources().getString(R.string.appSecret);
        devId = getResources().getString(R.string.devId);

        AuthorisedPreference authpref = new AuthorisedPreference(this);
        authpref.setString("appid", appId);
        authpref
                .setString("secretkey", appSecret);
        authpref.setString("devid", devId);
        authpref.setString("dynamic_link", "https://hostmanager.example/host_manager/HostName/GetHostName");
    }

    /**
     * Same single delayed navigation as onFailureAuthorization, plus MegoHelperManager setup,
     * which runs at once rather than after the timer.
     */
    @Override
    public void onSucessAuthorization(String string, String string1, String string2) {
        System.out.println("MainActivity.onSucessAuthorization check sussess");
        timer = new Timer();
        try {
            long time = 100;
            long period = 1000;

            // Fixed-rate schedule with a 100 ms first delay and a 1000 ms period. Because the task
            // cancels the timer after its first run, performTaskForMain runs once, about 100 ms
            // from now, on the Timer's own thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    performTaskForMain();
                    // Cancelling after the first run stops the 1000 ms repeats, and clearing the
                    // field means a later callback starts with a fresh Timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }, time, period);
        } catch (Exception ex) {
            System.out.println("Exception here at====111" + ex.getMessage());
        }

        MegoHelperManager megoHelperManager = new MegoHelperManager(this);
        megoHelperManager.initializeSdk();
    }

    @Override
    public void onFailureAuthorization(String errorMsg) {
        // Failure takes the same route to performTaskForMain as success, so the next screen opens
        // whether or not authorization worked; errorMsg is not used.
        timer = new Timer();
        try {
            long time = 100;
            long period = 1000;

            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    performTaskForMain();
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }, time, period);
        } catch (Exception ex) {
            System.out.println("Exception here at====111" + ex.getMessage());
        }

    }
}
