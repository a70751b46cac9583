package mig.passwordwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mego.admobad.EngineHandler;

import mig.Utility.Utility;

/**
 * Opens the app-lock password window over the locked app named by "running_package", once media
 * ad "101" is done, then closes. Twin of WindowStarter_ScreenLock.
 */
public class WindowStarter extends Activity {

    PassWordPage_call passWordPageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        EngineHandler.getInstance(this).
                callMediaAd("101", new EngineHandler.AdsCallBAck() {
                    @Override
                    public void onDone() {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    passWordPageCall = PassWordPage_call.GetInstance2(getApplicationContext());
                                    if (passWordPageCall == null) {
                                        passWordPageCall = PassWordPage_call.GetInstance(getApplicationContext());
                                    }
                                    Intent i = getIntent();
                                    passWordPageCall.onCreate(getApplicationContext(), i.getStringExtra("from"),
                                            i.getStringExtra("running_package"));
                                    passWordPageCall = null;
                                } catch (Exception e) {
                                    Utility.printDevMode(e);
                                    passWordPageCall.finishWindow(1000, "");
                                }
                                finish();
                            }
                        });
                    }
                });

        super.onCreate(savedInstanceState);
    }
}
