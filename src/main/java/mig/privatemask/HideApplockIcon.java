/*
 * Settings screen with one switch that stores whether the app-lock icon is hidden. Each flip asks
 * for confirmation in a GuestDisableDialog: Yes stores the new value through setIsHideAppLock, and
 * No moves the switch back. The isCheckedListenerEnabled flag keeps that move-back from opening a
 * second dialog. Each resume may redirect to a password screen, chosen by whether the private mask
 * has a real password. MainMenu.setFalse is called on create and back, and setTrue on resume.
 */
package mig.privatemask;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;

public class HideApplockIcon extends AppCompatActivity {

    private DataHandler dataHandler;
    private SwitchCompat switchCompat;
    /**
     * When false, the next onCheckedChanged call is ignored once and the flag is set back to true.
     */
    private boolean isCheckedListenerEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_apps_lock);

        TextView textView = (TextView) findViewById(R.id.link);
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<a href='http://www.vendor.example/AppsLockandGalleryHider/'>http://www.vendor.example/AppsLockandGalleryHider/</a>";
        textView.setText(Html.fromHtml(text));

        MainMenu.setFalse("NewLocksetting : oncreate");
        dataHandler = new DataHandler(HideApplockIcon.this);

        iniHeader();
        initViews();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The password check runs before setTrue, so it reads ask_password2 as left by the
        // previous screen.
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu
                .ask_password2);
        if (MainMenu.ask_password2) {

            Intent i = null;
            DataHandler dataHandler = new DataHandler(HideApplockIcon.this);
            // A stored password of "NA" or "" counts as none set, so those cases fall back to
            // V2_Password_Page_New even when the mask is enabled.
            if (dataHandler.getPrivateMAskEnable(HideApplockIcon.this) && !dataHandler.getPrivateMAskPass
                    (HideApplockIcon.this).equalsIgnoreCase("NA") && !dataHandler.getPrivateMAskPass
                    (HideApplockIcon.this).equalsIgnoreCase("")) {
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
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        switchCompat = (SwitchCompat) findViewById(R.id.switch1);
        boolean isVisible = DataHandler.getIsHideLock(HideApplockIcon.this);
        // The stored state is applied before the listener is attached, so this initial setChecked
        // opens no dialog.
        if (isVisible) {
            switchCompat.setChecked(true);
        }
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                System.out.println("HideApplockIcon.onCheckedChanged " + isChecked);
                // a programmatic revert in onNo skips the next callback
                if (isCheckedListenerEnabled) {
                    if (isChecked) {
                        GuestDisableDialog guestDisableDialog = new GuestDisableDialog(HideApplockIcon.this,
                                "hide_applock_icon_enable",
                                new GuestDisableDialog.SetOnDialogListner() {
                                    @Override
                                    public void onYes() {
                                        dataHandler.setIsHideAppLock(HideApplockIcon.this, true);

                                    }

                                    @Override
                                    public void onNo() {
                                        // Trace: the user turns the switch on and the dialog
                                        // opens. On No the flag goes false and setChecked(false)
                                        // calls the listener again with false. That call takes the
                                        // else branch below, which only sets the flag back to
                                        // true.
                                        isCheckedListenerEnabled = false;
                                        switchCompat.setChecked(false);

                                    }

                                });
                        // Touches outside the dialog don't cancel it, so the choice comes through
                        // onYes or onNo.
                        guestDisableDialog.setCanceledOnTouchOutside(false);
                        guestDisableDialog.show();
                    } else {
                        // Turning the switch off mirrors the on case: Yes stores false, and No
                        // moves the switch back to on.
                        GuestDisableDialog guestDisableDialog = new GuestDisableDialog(HideApplockIcon.this,
                                "hide_applock_icon_disable",
                                new GuestDisableDialog.SetOnDialogListner() {
                                    @Override
                                    public void onYes() {
                                        dataHandler.setIsHideAppLock(HideApplockIcon.this, false);
                                    }

                                    @Override
                                    public void onNo() {
                                        isCheckedListenerEnabled = false;
                                        switchCompat.setChecked(true);
                                    }

                                });
                        guestDisableDialog.setCanceledOnTouchOutside(false);
                        guestDisableDialog.show();
                    }
                } else {
                    isCheckedListenerEnabled = true;
                }
            }
        });
    }

    private void iniHeader() {
        // The toolbar id comes from the com.fenririx.Engine R class, not the app's own resources.
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), HideApplockIcon.this);
    }
}
