/*
 * Shows the screen-lock settings as three switches: one saved as "sl_show_screen_lock", one saved
 * through set_pinpattern_visible, and a wallpaper switch, plus rows to change the password and to
 * pick a wallpaper. changeListener applies the rules when a switch is flipped, undoing a switch-on
 * when the stored password type is "Swipe" or when no valid wallpaper is stored.
 * updateSwitchCompatTrue turns a switch on without re-running those rules. onResume restores the
 * switches from storage and onPause saves the first two, while wallpaper choices are written at
 * once by the listener and by onActivityResult. Each resume may first start a password or
 * calculator screen when MainMenu.ask_password2 is set.
 */
package mig.app.galleryv2;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.screenLock.LockerShared;
import mig.privatemask.CalculatorActivity;

public class NewLockSettings_Screen extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout ls_changepass_layout;
    /**
     * Saved under the "sl_show_screen_lock" key in onPause and restored from it in onResume.
     */
    private SwitchCompat ls_zone_state_switch;
    /**
     * Turns the stored wallpaper on or off, and its value is written to DataHandler immediately by
     * changeListener rather than in onPause.
     */
    private SwitchCompat ls_pattern_state_switch;
    /**
     * Mirrors DataHandler's pin/pattern-visible value, which is saved in onPause and restored in
     * onResume.
     */
    private SwitchCompat ls_dd_protection_state_switch;
    private SwitchCompat notification_state_switch;
    private SwitchCompat music_state_switch;
    private int cameraId = 0;

    /**
     * Created in onCreate and used by the listener and by the save and restore steps, so it must
     * be in place before any of them runs.
     */
    private DataHandler dataHandler;


    private RelativeLayout change_wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenlock_setting_newui_new);
        System.out.println("NewLockSettings_Screen.onCreate check call main 1");
        MainMenu.setFalse("applock : oncreate");
        iniHeader();

        dataHandler = new DataHandler(NewLockSettings_Screen.this);
        initView();
    }


    private void iniHeader() {
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), NewLockSettings_Screen.this);
    }

    public void initView() {
        ls_zone_state_switch = (SwitchCompat) findViewById(R.id.ls_zone_state_switch);
        ls_dd_protection_state_switch = (SwitchCompat) findViewById(R.id.ls_dd_protection_state_switch);
        ls_pattern_state_switch = (SwitchCompat) findViewById(R.id.ls_pattern_state_switch);
        notification_state_switch = (SwitchCompat) findViewById(R.id.notification_state_switch);
        music_state_switch = (SwitchCompat) findViewById(R.id.music_state_switch);


        // Only these three switches get changeListener, so any programmatic setChecked on them
        // re-enters the listener unless it is detached first.
        ls_zone_state_switch.setOnCheckedChangeListener(changeListener);
        ls_dd_protection_state_switch.setOnCheckedChangeListener(changeListener);
        ls_pattern_state_switch.setOnCheckedChangeListener(changeListener);

        ls_changepass_layout = (RelativeLayout) findViewById(R.id.ls_changepass_layout);
        ls_changepass_layout.setOnClickListener(this);

        change_wallpaper = (RelativeLayout) findViewById(R.id.change_wallpaper);
        change_wallpaper.setOnClickListener(this);
        System.out.println("NewLockSettings_Screen.onCreate check call main 2" + ls_zone_state_switch);

    }

    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Turning this switch on is refused while the password type is "Swipe" (compared
            // ignoring case). The setChecked(false) re-enters this listener with isChecked false,
            // which this branch ignores, so no loop follows.
            if (buttonView == ls_zone_state_switch) {
                if (isChecked) {
                    if (LockerShared.getWhichPswd(NewLockSettings_Screen.this).equalsIgnoreCase("Swipe")) {
                        ls_zone_state_switch.setChecked(false);
                    } else {
                        updateSwitchCompatTrue(buttonView);
                    }
                }
            } else if (buttonView == ls_dd_protection_state_switch) {
                // With a "Swipe" password this opens the reset form with type_pass false and from
                // "screenlock", without a transition animation, and then puts the switch back off.
                if (isChecked) {
                    if (LockerShared.getWhichPswd(NewLockSettings_Screen.this).equalsIgnoreCase("Swipe")) {
                        Intent intent = new Intent(NewLockSettings_Screen.this, V2UserLoginForm1_New_Reset.class);
                        intent.putExtra("type_pass", false);
                        intent.putExtra("from", "screenlock");
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        ls_dd_protection_state_switch.setChecked(false);
                    } else {
                        updateSwitchCompatTrue(buttonView);
                    }
                }
            } else if (buttonView == ls_pattern_state_switch) {
                System.out.println("NewLockSettings_Screen.onCheckedChanged check call main aa " + isChecked);
                 // If the stored path passes Utility.isValid, the switch stays on and the
                 // wallpaper is enabled. Otherwise the switch is unchecked with the listener
                 // detached, so the else branch below does not also store false, and the image
                 // picker opens with request code 2.
                 if (isChecked) {
                    if (Utility.isValid(dataHandler.getWallpaper(NewLockSettings_Screen.this))) {
                        updateSwitchCompatTrue(buttonView);
                        dataHandler.setWallpaperEnable(NewLockSettings_Screen.this, true);
                    } else {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(false);
                        buttonView.setOnCheckedChangeListener(changeListener);
                        Intent wallpaperIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(wallpaperIntent, 2);
                    }
                }
                else
                 {
                     System.out.println("NewLockSettings_Screen.onCheckedChanged check call main aa after " + isChecked);
                     // Turning the switch off only disables the wallpaper; the stored path is
                     // kept, so switching it on again later needs no new pick.
                     dataHandler.setWallpaperEnable(NewLockSettings_Screen.this, false);
                }

            }

        }
    };

    /**
     * Detaching the listener stops changeListener's rules from running on this change. For
     * example, restoring the first switch in onResume while the password type is "Swipe" would
     * otherwise flip it straight back off.
     */
    private void updateSwitchCompatTrue(CompoundButton buttonView) {

        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(true);
        buttonView.setEnabled(true);
        buttonView.setOnCheckedChangeListener(changeListener);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The two rows start the same screens that the switch rules use: the password reset form,
        // and the image picker with request code 2, whose result is handled in onActivityResult.
        if (id == R.id.ls_changepass_layout) {

            Intent intent = new Intent(NewLockSettings_Screen.this, V2UserLoginForm1_New_Reset.class);
            intent.putExtra("type_pass", false);
            intent.putExtra("from", "screenlock");
            startActivity(intent);
            overridePendingTransition(0, 0);

        } else if (id == R.id.change_wallpaper) {

            Intent wallpaperIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(wallpaperIntent, 2);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("NewLockSettings_Screen.onActivityResult ddd  ss1 aa " + requestCode);
        // Only a successful pick with request code 2 is stored, so a cancelled picker leaves the
        // saved wallpaper unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {

                // Any exception while reading the result, such as an intent carrying no data, is
                // caught and only logged.
                try {
                    System.out.println("NewLockSettings_Screen.onActivityResult ddd  ss1  kk");
                    Uri targetUri = data.getData();
                    BitmapFactory.Options opts = new BitmapFactory.Options();

                    // The content URI is resolved to a file path, which is stored and the
                    // wallpaper enabled. The switch itself is turned on by setMySwitchCompatStates
                    // in the onResume that follows the return from the picker.
                    String path = Utility.getRealPathFromUriNew(NewLockSettings_Screen.this, targetUri);
                    System.out.println("NewLockSettings_Screen.onActivityResult ddd  ss1  kk " + path);
                    DataHandler mDataHandler = new DataHandler(NewLockSettings_Screen.this);
                    mDataHandler.setWallpaper(NewLockSettings_Screen.this, path);
                    mDataHandler.setWallpaperEnable(NewLockSettings_Screen.this, true);


                } catch (Exception e) {
                    Utility.printDevMode(e);
                }

            }
        }

    }


    @Override
    public void onBackPressed() {


        System.out.println("Hello NewNewLockSetting_NewMain.onBackPressed()");
        MainMenu.setFalse("applock : onbackpressed");

        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("OnResume stage 2 hhhhhhhhh applock mainnnnnn ssss");
        // The password check comes first, and then the switches are refreshed from storage, which
        // also picks up a wallpaper chosen in onActivityResult.
        checkPasswordPage();
        MainMenu.setTrue("applock : onresume");
        setMySwitchCompatStates();

    }

    @Override
    public void onPause() {

        super.onPause();
        System.out.println("NewLockSettings_New.onPause check pause call main dddd");

        // Saving on every pause keeps storage in step with the first two switches, including any
        // switch-on that the listener undid.
        saveMySwitchCompatStates();
    }

    /**
     * Writes the first switch to LockerShared and the protection switch to DataHandler. The
     * wallpaper switch is not saved here because the listener and onActivityResult have already
     * written it.
     */
    public void saveMySwitchCompatStates() {
        LockerShared.setCheck(getApplicationContext(), ls_zone_state_switch.isChecked(), "sl_show_screen_lock", "LockSettingActivitysss");
        dataHandler.set_pinpattern_visible(NewLockSettings_Screen.this, ls_dd_protection_state_switch.isChecked());
    }

    /**
     * The first two switches are cleared and then turned on through updateSwitchCompatTrue only
     * when storage says so; clearing them with the listener attached does nothing extra because
     * their branches ignore isChecked false. The wallpaper switch is only ever turned on here,
     * when the wallpaper is enabled and its stored path is valid.
     */
    private void setMySwitchCompatStates() {
        System.out.println("NewLockSettings_Screen.onCreate check call main 3 onResume" + LockerShared.getCheck(getBaseContext(), "sl_show_screen_lock", false));

        ls_zone_state_switch.setChecked(false);
        ls_dd_protection_state_switch.setChecked(false);

        if (LockerShared.getCheck(getBaseContext(), "sl_show_screen_lock", false)) {
            updateSwitchCompatTrue(ls_zone_state_switch);
        }

        if (dataHandler.get_pinpattern_visible(NewLockSettings_Screen.this)) {
            updateSwitchCompatTrue(ls_dd_protection_state_switch);
        }
        if (dataHandler.getWallpaperEnable(NewLockSettings_Screen.this) && Utility.isValid(dataHandler.getWallpaper(NewLockSettings_Screen.this))) {
            updateSwitchCompatTrue(ls_pattern_state_switch);
        }
    }

    /**
     * When MainMenu.ask_password2 is true, starts the calculator screen if the private mask is
     * enabled and its stored password is neither "NA" nor empty. Otherwise it starts the password
     * page, passing a "data" extra of "77".
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock " + " in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            Intent j1 = null;
            DataHandler dataHandler = new DataHandler(this);
            if (dataHandler.getPrivateMAskEnable(this) && (!dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA")) && !dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                j1 = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                j1 = new Intent(getApplicationContext(), V2_Password_Page_New.class);
                j1.putExtra("data", "77");
            }
            startActivity(j1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts like the system back button before falling through to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStop() {
        // The activity is not finished on stop, and its switch states were already saved in
        // onPause.
        super.onStop();
        System.out.println("NewLockSettings_Screen.onActivityResult ddd  ss1  kk stop");
    }
}
