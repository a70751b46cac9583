/*
 * Asks the user whether to turn the fake lock on. Its OK text opens a GuestDisableDialog, and the
 * answer is written through DataHandler before the screen closes. "Yes" stores the fake lock as
 * enabled with the type "prompt"; "No" stores it as disabled with an empty type. It extends plain
 * Activity, so the toolbar is only looked up and never installed as an action bar, and the header
 * step only colours the status bar. Each resume runs the same lock-screen check as the other
 * screens.
 */
package mig.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.guestzone.GuestDisableDialog;
import mig.privatemask.CalculatorActivity;
import mig.privatemask.MainPresenterImpl;

public class FakeMaskPromptActivity extends Activity {
    private Toolbar toolbar;
    private DataHandler preference;
    private MainPresenterImpl mMainPresenterImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.attention_prompt);
        toolbar = (Toolbar) findViewById(R.id.tool);

        TextView ok = (TextView) findViewById(R.id.ok_id);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GuestDisableDialog(FakeMaskPromptActivity.this, "icon_maskenablefake",
                        new GuestDisableDialog.SetOnDialogListner() {
                            @Override
                            public void onYes() {
                                // Both settings are saved before finish(), so the screen the user
                                // returns to already sees the new fake-lock state.
                                DataHandler.setIsFakeLock(FakeMaskPromptActivity.this, true);
                                DataHandler.setFakeLockType(FakeMaskPromptActivity.this, "prompt");
                                finish();
                            }

                            @Override
                            public void onNo() {
                                // Saving an empty type together with false leaves no lock type
                                // stored once the fake lock is off.
                                DataHandler.setIsFakeLock(FakeMaskPromptActivity.this, false);
                                DataHandler.setFakeLockType(FakeMaskPromptActivity.this, "");
                                finish();
                            }
                        }
                ).show();
                // Runs in the click handler right after show() is called, whatever the user later
                // answers.
                MainMenu.setFalse("NewLocksetting : oncreate clicck");
            }
        });

        preference = new DataHandler(FakeMaskPromptActivity.this);

        iniHeader();
        MainMenu.setFalse("NewLocksetting : oncreate");
    }

    private void iniHeader() {
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), FakeMaskPromptActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        // Acts only when ask_password2 is set. It then starts the calculator screen if the private
        // mask is enabled with a password other than "NA" (any case) or empty; otherwise it starts
        // V2_Password_Page_New.
        if (MainMenu.ask_password2) {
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

}
