/*
 * Opens the screen-lock password window after a media ad. It requests ad "101" and, once that ad's
 * callback fires, posts work to the main thread. The work gets a PassWordPage_call_screenlock from
 * GetInstance2, falling back to GetInstance, and passes it the "from" extra. It then finishes the
 * activity on the normal path and on the error path alike.
 */
package mig.passwordwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mego.admobad.EngineHandler;

import mig.Utility.Utility;

public class WindowStarter_ScreenLock extends Activity {

    PassWordPage_call_screenlock passWordPageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The ad request is made before super.onCreate. All password-window work waits for onDone,
        // so nothing opens until the ad flow ends.
        EngineHandler.getInstance(this).
                callMediaAd("101", new EngineHandler.AdsCallBAck() {
                    @Override
                    public void onDone() {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {


                                    System.out.println("WindowStarter.onCreate check window from where inner call screel lock");

                                    // GetInstance2 is tried first. GetInstance is only used when
                                    // it returns null.
                                    passWordPageCall = PassWordPage_call_screenlock.GetInstance2(getApplicationContext());


                                    if (passWordPageCall == null) {
                                        passWordPageCall = PassWordPage_call_screenlock.GetInstance(getApplicationContext());

                                    }
                                    Intent i = getIntent();
                                    passWordPageCall.onCreate(getApplicationContext(), i.getStringExtra("from"));
                                    // The reference is dropped once onCreate has been handed the
                                    // context and source, so this activity keeps no hold on it.
                                    passWordPageCall = null;

                                } catch (Exception e) {
                                    Utility.printDevMode(e);
                                    // On failure the window is closed with the arguments 1000 and
                                    // "".
                                    passWordPageCall.finishWindow
                                            (1000, "");
                                }


                                // Runs after both the try and the catch, so the activity finishes
                                // either way.
                                finish();
                            }
                        });


                    }
                });


        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
