/*
 * Shows a fake "Unfortunately, <app> has stopped" screen in front of a locked app: a tap on OK
 * sends the user to the home screen, but three taps within three seconds open the password window.
 * Which panel and button are used depends on the SDK level. The count and startMillis fields are
 * shared by both button listeners and the delayed home checks. While starting, if the "from" extra
 * names bluetooth, wifi_ or sync_lock, that lock flag is set and its "after" flag is not, the
 * matching setting is flipped to the opposite of its current state. onStop finishes the screen, so
 * each start builds it fresh.
 */
package mig.passwordwindow;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;

public class WindowStarterBefore extends Activity {

    /**
     * Holds the "from" extra. It must be non-null by the time callPasswordWindow runs, because
     * equalsIgnoreCase is called on it there without a check.
     */
    private String from;
    private TextView textView, textView1, text_appname, text_appname1;

    private boolean isEnable;
    PassWordPage_call passWordPageCall;

    private LinearLayout pre_lollipop, after_kitkat;
    /**
     * Tap-burst state shared by both listeners and their delayed checks. A startMillis of 0 means
     * no burst has started yet.
     */
    private int count = 0;
    private long startMillis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widow_fake_layout);
        from = getIntent().getStringExtra("from");
        textView = (TextView) findViewById(R.id.ok);
        textView1 = (TextView) findViewById(R.id.ok1);

        pre_lollipop = (LinearLayout) findViewById(R.id.pre_lollipop);
        after_kitkat = (LinearLayout) findViewById(R.id.after_kitkat);

        text_appname = (TextView) findViewById(R.id.text_appname);
        text_appname1 = (TextView) findViewById(R.id.text_appname1);

        // getAppName returns "" when the package can't be resolved, so the label then reads
        // "Unfortunately,  has ". The pre-Lollipop label ends at " has " while the newer one
        // carries the full sentence.
        text_appname.setText("Unfortunately, "+getAppName(getIntent().getStringExtra("running_package"))+" has ");
        text_appname1.setText("Unfortunately, "+getAppName(getIntent().getStringExtra("running_package"))+" has stopped.");

        // SDK_INT above 20 means API 21 (Lollipop) and later, which use the after_kitkat panel and
        // textView1. Older releases use pre_lollipop and textView.
        if (android.os.Build.VERSION.SDK_INT > 20) {
            after_kitkat.setVisibility(View.VISIBLE);
            pre_lollipop.setVisibility(View.GONE);

            textView1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("GuestWindowManager.onClick rootll");

                    // three taps within three seconds open the password window
                    long millis = System.currentTimeMillis();
                    System.out.println("WindowStarterBefore.onClick check value " + ((millis - startMillis) > 3000
                    ) + "\t\t" + startMillis);
                    // The window is measured from the first tap of a burst, not the last. For taps
                    // at t, t+1000 and t+2000, count goes 1, 2, 3 and the third tap opens the
                    // password window. A tap at t+3500 instead restarts the burst with count 1.
                    if (startMillis == 0 || (millis - startMillis) > 3000
                    ) {
                        System.out.println("WindowStarterBefore.onClick check value check 1");
                        startMillis = millis;
                        count = 1;
                    } else {
                        System.out.println("WindowStarterBefore.onClick check value check 2");
                        count++;
                    }

                    // Every tap posts a check that runs 3000 ms later and reads count at that
                    // moment. If count is not exactly 3 then, the user is sent home, so a fourth
                    // quick tap (count 4) also goes home.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // count is read when this runnable fires, not when it was posted.
                            // After a three-tap burst count is still 3, so none of the pending
                            // checks sends the user home. A lone tap leaves count at 1 and goes
                            // home 3 s later.
                            if (count != 3) {
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addCategory(Intent.CATEGORY_HOME);
                                i.addFlags(0x34008000);
                                // The application context is not an activity, so
                                // FLAG_ACTIVITY_NEW_TASK, set above, is needed for this start to
                                // succeed.
                                getApplicationContext().startActivity(i);
                            }

                        }
                    }, 3000
                    );

                    // The third tap opens the password window at once, not after the delay.
                    if (count == 3) {
                        callPasswordWindow();

                    }

                }
            });
        } else {
            after_kitkat.setVisibility(View.GONE);
            pre_lollipop.setVisibility(View.VISIBLE);

            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.out.println("GuestWindowManager.onClick rootll");

                    // three taps within three seconds open the password window
                    long millis = System.currentTimeMillis();
                    System.out.println("WindowStarterBefore.onClick check value " + ((millis - startMillis) > 3000
                    ) + "\t\t" + startMillis);
                    // As in the newer branch, the delayed check below decides whether to go home.
                    if (startMillis == 0 || (millis - startMillis) > 3000
                    ) {
                        System.out.println("WindowStarterBefore.onClick check value check 1 dd");
                        startMillis = millis;
                        count = 1;
                    } else {

                        count++;
                    }

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (count != 3) {
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addCategory(Intent.CATEGORY_HOME);
                                i.addFlags(0x34008000);
                                getApplicationContext().startActivity(i);
                            }

                        }
                    }, 3000
                    );

                    if (count == 3) {
                        callPasswordWindow();

                    }

                }
            });
        }

        // The lock flags are read from DataHandler. Because of short-circuit evaluation, from is
        // only read when a lock is on and its "after" flag is off.
        DataHandler dataHandler = new DataHandler(getApplicationContext());
        if (dataHandler.get_Bluetooth_lock(getApplicationContext()) && !dataHandler.get_Bluetooth_lock_after
                (getApplicationContext()) && from.equalsIgnoreCase("bluetooth")) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            System.out.println("BlutoothBroadcast.onReceive check receiver disableBT " + mBluetoothAdapter
                    .isEnabled());
            // Toggles Bluetooth to the opposite of its state at the moment this screen opens.
            if (mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.disable();
            } else {
                System.out.println("BlutoothBroadcast.onReceive check receiver disableBT  in enable call " +
                        mBluetoothAdapter
                                .isEnabled());
                mBluetoothAdapter.enable();
            }

        } else if (dataHandler.get_wifi_lock(getApplicationContext()) && !dataHandler.get_wifi_lock_after
                (getApplicationContext()) && from.equalsIgnoreCase("wifi_")) {
            WifiManager wifiManager = (WifiManager) getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            System.out.println("BlutoothBroadcast.onReceive check receiver disableBT " + wifiManager.isWifiEnabled());
            // Same toggle for Wi-Fi, through WifiManager.
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            } else {
                System.out.println("BlutoothBroadcast.onReceive check receiver disableBT  in enable call " + wifiManager
                        .isWifiEnabled());
                wifiManager.setWifiEnabled(true);
            }
        } else if (dataHandler.get_sync_lock(getApplicationContext()) && !dataHandler.get_sync_lock_after
                (getApplicationContext()) && from
                .equalsIgnoreCase("sync_lock")) {
            System.out.println("BlutoothBroadcast.onReceive check receiver disableBT " +
                    ContentResolver.getMasterSyncAutomatically());
            // Same toggle for the global auto-sync switch.
            if (ContentResolver.getMasterSyncAutomatically()) {
                ContentResolver.setMasterSyncAutomatically(false);
            } else {
                System.out.println("BlutoothBroadcast.onReceive check receiver disableBT  in enable call " + ContentResolver.getMasterSyncAutomatically());
                ContentResolver.setMasterSyncAutomatically(true);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        getApplicationContext().startActivity(i);
        finish();
    }


    /**
     * Routes by source. "from_app" opens V2_Password_Page_New with data "1". Any other source
     * opens WindowStarter in a new task that stays out of recents, then sends the "app_binder"
     * broadcast.
     */
    public void callPasswordWindow() {
        if (from.equalsIgnoreCase("from_app")) {
            Intent intent = new Intent(WindowStarterBefore.this, V2_Password_Page_New.class);
            intent.putExtra("data", "1");
            startActivity(intent);
        } else {

            Intent intent = new Intent(WindowStarterBefore.this, WindowStarter.class);
            // Both original extras are forwarded so WindowStarter sees the same source and target
            // package.
            intent.putExtra("from", getIntent().getStringExtra("from"));
            intent.putExtra("running_package", getIntent().getStringExtra("running_package"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);

            Intent intent2 = new Intent();
            // An implicit broadcast on action "app_binder" carrying index 105, for whichever
            // receiver registers that action.
            intent2.putExtra("index", 105);
            intent2.setAction("app_binder");
            sendBroadcast(intent2);

        }

        // Both branches finish this screen, so returning from the password window doesn't show the
        // fake dialog again.
        finish();

    }

    /**
     * Resolves the package's ApplicationInfo and returns its label as a String. Any exception,
     * such as an unknown or null package name, is logged and "" is returned. The icon lookup
     * result is discarded.
     */
    public String getAppName(String PackageName) {
        String name = "";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(PackageName,
                    0);
            final PackageManager pm = getPackageManager();
            pm.getApplicationIcon(ai);
            name = "" + pm.getApplicationLabel(ai);
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
        return name;
    }
}
