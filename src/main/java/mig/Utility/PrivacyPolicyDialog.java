/*
 * An activity that asks the user to accept the privacy policy and terms; tapping either text opens
 * its web page. The accept ripple stores acceptance in PrivacyPreference. If the user is logged
 * in, it sends a "register.password" broadcast and goes to the password page. Otherwise it starts
 * the screen-lock services and goes to the login form. Either way the activity then finishes. The
 * decline ripple only finishes.
 */
package mig.Utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.andexert.library.RippleView;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.app.screenLock.LockScreenOnOff;
import mig.app.screenLock.LockServiceScreenLock;
import mig.app.screenLock.LockerShared;

public class PrivacyPolicyDialog extends Activity {
    private Button button1_accept;
    private RippleView rippleView1;
    private Button button2_decline;
    private RippleView rippleView2;
    /**
     * Created in onCreate; the accept handler relies on it already being set.
     */
    private PrivacyPreference preference;
    TextView msg,terms_condition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.i_understand_prompt);
        preference = new PrivacyPreference(this);


        msg=(TextView)findViewById(R.id.policy);
        // Uses ACTION_VIEW with a web URI, so whichever browser the system picks opens the page.
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.vendor.example/privacy-policy/AppsLock.html"));
                startActivity(i);
            }
        });
        terms_condition=(TextView)findViewById(R.id.terms_condition);
        terms_condition.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://www.vendor.example/Terms-and-Conditions/AppsLock.html"));
            startActivity(i);
        }
    });



        rippleView1 = (RippleView) findViewById(R.id.more);
        button1_accept = (Button) findViewById(R.id.accept);
        // Reacting to ripple completion, not a plain click, means the action runs after the ripple
        // animation ends.
        rippleView1.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Written first with a synchronous commit, so acceptance is stored before the next
                // screen starts.
                preference.setAccepted(true);


                Intent intent;

                DataHandler dataHandler = new DataHandler(PrivacyPolicyDialog.this);
                // The logged-in check picks the next screen: the password page with extra
                // data="1", or the first login form.
                if (dataHandler.getIsLogined(getApplicationContext())) {
                    System.out.println("V2LoginPattern.checkPasswordPage check password page call where 12");
                    intent = new Intent(PrivacyPolicyDialog.this, V2_Password_Page_New.class);
                    intent.putExtra("data", "1");
                    System.out.println("starting pwd 1");
                    // Sent before the password page starts; any receiver registered for
                    // "register.password" gets it.
                    sendBradcast();
                } else {
                    intent = new Intent(PrivacyPolicyDialog.this, V2UserLoginForm1_New.class);
                    dataHandler = new DataHandler(PrivacyPolicyDialog.this);
                    System.out.println("PrivacyPolicyDialog.onComplete check call main ssss " + LockerShared.getCheck(PrivacyPolicyDialog.this, "sl_show_screen_lock", false));


                    performTaskForMainScreenLock(); //start screen lock engine
                }

                // Runs for both branches. The finish that follows removes this activity from the
                // back stack, so Back does not return to it.
                startActivity(intent);
                finish();		// close
            }
        });
        rippleView2 = (RippleView) findViewById(R.id.decline_ripple);
        button2_decline = (Button) findViewById(R.id.decline);
        rippleView2.setOnRippleCompleteListener(rippleView -> finish());	// declining leaves the app

    }
    private void performTaskForMainScreenLock() {
        loadService();
    }

    /**
     * Sends an implicit broadcast that carries only an action, with no extras or target package.
     */
    public void sendBradcast()
    {
        Intent intent = new Intent();
        intent.setAction("register.password");
        sendBroadcast(intent);

    }

    /**
     * Starts LockServiceScreenLock with a true start extra, then asks LockScreenOnOff to start its
     * window service tagged "a3". Any exception is logged and swallowed, so the login form still
     * opens.
     */
    private void loadService() {
       try{
           Intent intent=new Intent(getApplicationContext(), LockServiceScreenLock.class);
            intent.putExtra("mig_app_screenlock_start_lock_window_service", true);
            startService(intent);
            LockScreenOnOff.startLockWindowService(getApplicationContext(), "a3");

       }catch (Exception e){
           Utility.printDevMode(e);
       }
    }

}
