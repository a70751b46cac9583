/*
 * Shows a list of installed apps for the guest zone, plus a toggle that turns guest mode on or
 * off. onCreate sets up the toolbar and views, then starts GetAppsAsync. Its onDone callback
 * builds the adaptor, marks apps saved earlier when the guest flag is set, and only then attaches
 * the toggle listener. Turning the toggle on needs an enabled screen lock with a saved pattern or
 * PIN and at least one selected app. It then puts the choice in the static selected list and opens
 * GuestUserLoginForm1_New if no guest login exists yet. Turning it off asks for confirmation
 * through GuestDisableDialog, and onResume resyncs the toggle with the stored guest flag.
 */
package mig.guestzone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenririx.Engine.UpdateDialog;

import java.util.ArrayList;

import mig.Utility.Utility;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.privatemask.CalculatorActivity;

public class GuestAppSelect extends AppCompatActivity {
    private ImageView changePinImage;
    private LinearLayout changePinLl;
    private ToggleButton toggle;
    private RecyclerView appRecyclerView;
    private AppSelectAdaptor adaptor;
    private ProgressBar progressBar;
    /**
     * Filled from the adaptor each time the toggle is switched on with a valid screen lock. Being
     * static, it outlives this activity instance and is reachable as GuestAppSelect.selected.
     */
    public static ArrayList<AppBean> selected;
    private ActionBar actionBar;
    private TextView actionBarTitle;
    private BrowserGuestPrefrence prefrence;
    private TextView textOne, textTwo;
    /**
     * Set in onDone: true when the guest flag was already stored at load time, false otherwise.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guest_app_select);
        prefrence = BrowserGuestPrefrence.getInstance(GuestAppSelect.this);

        System.out.println("GuestAppSelect.onCreate check value call mian "+DataHandler.getShowPass(this));


        // The show-pass flag is used once: when it is true, MainMenu.setTrue is called and the
        // flag is reset to false, so the next onCreate takes the setFalse branch unless something
        // sets it again.
        if(!DataHandler.getShowPass(this)) {
            MainMenu.setFalse("applock : oncreate");
        }else {
            MainMenu.setTrue("applock : oncreate");
            DataHandler.setShowPass(this, false);
        }
        // Order matters: onDone later uses progressBar, appRecyclerView and changePinLl from
        // initViews. It also uses toggle, which is looked up in onResume rather than here.
        initHeader();
        initViews();
        System.out.println("GuestAppSelect.onCreate check value get "+LockerShared.getIsLoginedGuest(this));

        setAppRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once onDone has attached the listener, a setChecked call here that changes the state
        // runs onCheckedChanged as well.
        toggle = (ToggleButton) findViewById(R.id.toggle);
        if (LockerShared.getIsLoginedGuest(GuestAppSelect.this)) {
            toggle.setChecked(true);

            changePinImage.setVisibility(View.VISIBLE);
        } else {
            toggle.setChecked(false);

            changePinImage.setVisibility(View.GONE);
        }
        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn ssss");
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");
        // If UpdateDialog has flagged an exit or an update install, the screen closes straight
        // after resuming.
        if(UpdateDialog.exitApp ||UpdateDialog.installUpdate){
            finish();
        }System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn");
    }
    /**
     * The password screen opens only when MainMenu.ask_password2 is true; show_password_dialog is
     * not even called otherwise. CalculatorActivity is chosen when private mask is enabled and its
     * saved pass is neither "NA" nor empty, ignoring case. Every other case goes to
     * V2_Password_Page_New.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);
        if (MainMenu.ask_password2 && new Lockservice().show_password_dialog(getApplicationContext())) {
            new DataHandler(this);
            Intent in = null;
            if (DataHandler.getPrivateMAskEnable(this) && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") &&
                    !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");

                in = new Intent(getApplicationContext(), CalculatorActivity.class);


            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                in = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(in);
        }
    }
    /**
     * The progress bar stays visible until onDone hides it. The two exit hints are resource
     * strings parsed as HTML. The change-PIN icon opens GuestUserLoginForm1_New whether or not the
     * toggle is on.
     */
    private void initViews() {
        appRecyclerView = (RecyclerView) findViewById(R.id.appRecyclerView);
        progressBar = (ProgressBar) findViewById(com.fenririx.Engine.R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        changePinLl = (LinearLayout) findViewById(R.id.changePinLl);
        changePinImage = (ImageView) findViewById(R.id.changePinImage);
        textOne = (TextView) findViewById(R.id.textOne);
        textTwo = (TextView) findViewById(R.id.textTwo);
        textOne.setText(Html.fromHtml(getResources().getString(R.string.guest_zone_exit_one)));
        textTwo.setText(Html.fromHtml(getResources().getString(R.string.guest_zone_exit_two)));
        changePinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuestAppSelect.this, GuestUserLoginForm1_New.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Confirms disabling the guest zone. Yes clears the guest flag and the saved apps. No
     * re-checks the toggle without notifying the listener.
     */
    private void showDialog() {
        new GuestDisableDialog(GuestAppSelect.this, GuestDisableDialog.GUEST_DISABLE, new GuestDisableDialog.SetOnDialogListner() {
            @Override
            public void onYes() {
                LockerShared.setIsLoginedGuest(GuestAppSelect.this, false);
                prefrence.clearGuestApps();
                // This dialog opens only from the unchecked branch of the listener, so the toggle
                // is already off and this call changes nothing that would re-fire the listener.
                toggle.setChecked(false);
                changePinLl.setVisibility(View.GONE);
            }

            @Override
            public void onNo() {
                // The listener is detached because re-checking with it attached would run the
                // checked branch again: screen-lock checks, a fresh selection read, and possibly
                // the login form.
                toggle.setOnCheckedChangeListener(null);
                toggle.setChecked(true);
                toggle.setOnCheckedChangeListener(button);
            }
        }).show();
    }

    /**
     * Loads the app list in the background; all view wiring happens in onDone once the apps
     * arrive.
     */
    private void setAppRecyclerView() {
        System.out.println("GuestAppSelect.onDone check  outer"+LockerShared.getIsLoginedGuest(this));

        GetAppsAsync getAppAsync = new GetAppsAsync(GuestAppSelect.this, new GetAppsAsync.GetAppsDone() {
            @Override
            public void onDone(ArrayList<AppBean> apps) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(GuestAppSelect.this);
                appRecyclerView.setLayoutManager(layoutManager);
                if (LockerShared.getIsLoginedGuest(GuestAppSelect.this)) {
                    // In edit mode the adaptor gets true. The beans in apps, the same list just
                    // handed to it, are then marked from the saved guest apps before setAdapter
                    // runs.
                    adaptor = new AppSelectAdaptor(GuestAppSelect.this, apps,true);
                    setAppBeanIfFromEdit(apps);

                } else {
                    adaptor = new AppSelectAdaptor(GuestAppSelect.this, apps,false);
                }
                appRecyclerView.setAdapter(adaptor);
                progressBar.setVisibility(View.GONE);
                System.out.println("GuestAppSelect.onDone check  "+LockerShared.getIsLoginedGuest(GuestAppSelect.this));

                // The toggle is set before the listener is attached on the last line, so
                // setChecked(true) here does not re-enter the on-branch.
                if (LockerShared.getIsLoginedGuest(GuestAppSelect.this)) {
                    isEdit = true;
                    toggle.setEnabled(true);
                    toggle.setChecked(true);
                    changePinLl.setVisibility(View.VISIBLE);
                } else {
                    isEdit = false;
                    changePinLl.setVisibility(View.GONE);
                }
                toggle.setOnCheckedChangeListener(button);
            }
        });
        getAppAsync.execute();
    }

    /**
     * Marks each loaded app whose package name appears among the saved guest apps. Example: saved
     * [a, b] and loaded [a, c, b] set isSelected on indices 0 and 2. A null or empty saved list
     * marks nothing. Flags are only set to true, never cleared.
     */
    private void setAppBeanIfFromEdit(ArrayList<AppBean> apps) {
        ArrayList<AppBean> prefApps = prefrence.getGuestApps(GuestAppSelect.this);
        ArrayList<String> packageNames = new ArrayList<>();
        if (prefApps != null && prefApps.size() > 0) {
            for (int i = 0; i < prefApps.size(); i++) {
                packageNames.add(prefApps.get(i).packageName);
            }
        }
        for (int i = 0; i < apps.size(); i++) {
            if (packageNames.contains(apps.get(i).packageName)) {
                System.out.println("GuestAppSelect.setAppBeanIfFromEdit 2 "+i);
                apps.get(i).isSelected = true;
            }
        }
    }

    /**
     * Decides what switching the toggle means. On requires the sl_show_screen_lock flag to be true
     * plus a valid saved pattern or PIN. Off opens the disable confirmation only when a guest
     * login is stored.
     */
    CompoundButton.OnCheckedChangeListener button = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            System.out.println("GuestAppSelect.onDone check  in listener"+LockerShared.getIsLoginedGuest(GuestAppSelect.this));
            if (isChecked) {
                System.out.println("GuestAppSelect.onCheckedChanged check value main "+LockerShared.getCheck(GuestAppSelect.this, "sl_show_screen_lock", false)+"\t\t"+LockerShared.getString(GuestAppSelect.this, "sl_saved_pin"));
                if(LockerShared.getCheck(GuestAppSelect.this, "sl_show_screen_lock", false)==true&&(Utility.isValid(LockerShared.getString(GuestAppSelect.this, "sl_saved_pattern"))||Utility.isValid(LockerShared.getString(GuestAppSelect.this, "sl_saved_pin")))) {
                    if (adaptor != null) {
                        System.out.println("GuestAppSelect.onDone check  in listener adpter"+LockerShared.getIsLoginedGuest(GuestAppSelect.this));
                        selected = null;
                        selected = adaptor.getSelectedAppBean();
                        System.out.println("GuestAppSelect.onCheckedChanged " + selected);
                        // With no selection the toggle is switched back off. That re-enters this
                        // listener with false, which opens the disable dialog only if the guest
                        // flag is set.
                        if (selected == null || selected.isEmpty()) {
                            Toast.makeText(GuestAppSelect.this, "nothing selected", Toast.LENGTH_SHORT).show();
                            toggle.setChecked(false);
                        } else {
                            // When a guest login already exists, re-checking just refreshes
                            // selected and opens nothing.
                            if (!LockerShared.getIsLoginedGuest(GuestAppSelect.this)) {
                                Intent intent = new Intent(GuestAppSelect.this, GuestUserLoginForm1_New.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Toast.makeText(GuestAppSelect.this, "nothing selected", Toast.LENGTH_SHORT).show();
                        toggle.setChecked(false);
                    }
                }else {
                    // Without a usable screen lock the toggle is forced off first, then the
                    // SCREENNOTENABLE alert is shown. Its OK clears the guest flag and the saved
                    // guest apps.
                    toggle.setChecked(false);
                    new GuestDisableDialog(GuestAppSelect.this, GuestDisableDialog.SCREENNOTENABLE, new GuestDisableDialog.SetOnDialogListner() {
                        @Override
                        public void onYes() {
                            LockerShared.setIsLoginedGuest(GuestAppSelect.this, false);
                            prefrence.clearGuestApps();
                        }

                        @Override
                        public void onNo() {
                        }
                    }).show();
                }
            } else {
                if (LockerShared.getIsLoginedGuest(GuestAppSelect.this)) {
                    showDialog();
                }
            }
        }
    };

    /**
     * Uses the layout's own Toolbar and its toolbar_title TextView in place of the built-in title,
     * with a custom back icon.
     */
    private void initHeader() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.back_maxima);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), GuestAppSelect.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onBackPressed already calls MainMenu.setFalse, so the call after it repeats the same
        // flag change.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            MainMenu.setFalse("applock : onbackpressed");

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        System.out.println("Hello NewAppLockActivity.onBackPressed()");
        super.onBackPressed();
        MainMenu.setFalse("applock : onbackpressed");
    }
    /**
     * Every way of closing the screen, including the update check in onResume, goes through here
     * and clears the MainMenu flag.
     */
    @Override
    public void finish() {
        super.finish();
        MainMenu.setFalse("applock : oncreate");
    }
}
