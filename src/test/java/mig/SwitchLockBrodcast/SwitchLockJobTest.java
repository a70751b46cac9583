package mig.SwitchLockBrodcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.passwordwindow.PassWordPage_call;
import mig.passwordwindow.WindowStarter;
import testsupport.LockWindows;

/** Job: with a switch lock on, changing Wi-Fi, Bluetooth or auto-sync brings up the lock window first. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLockJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everySwitchChangeAsksForThePinTheOneRightAfterAnUnlockToo() {
        ReflectionHelpers.setStaticField(PassWordPage_call.class, "passWordPage", null);
        BlutoothBroadcast.enable_call = WifiBroadcast.enable_call_ = SyncBroadcast.enable_call_ = false; // a test's 1.2 s may not have run out
        DataHandler data = new DataHandler(app);
        data.setDefaultLock(app, "pin");
        data.setPrimaryPIN(app, "1234");
        data.set_Bluetooth_lock(app, true); // the switch-lock rows of the app list
        data.set_wifi_lock(app, true);
        data.set_sync_lock(app, true);

        bluetooth(BluetoothAdapter.STATE_TURNING_ON);
        View window = lockWindow("bluetooth");
        assertEquals("Bluetooth", ((TextView) window.findViewById(R.id.app_name)).getText().toString());
        for (int key : new int[] {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4}) {
            window.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LockWindows.views().isEmpty());

        bluetooth(BluetoothAdapter.STATE_TURNING_OFF); // the next change asks again
        lockWindow("bluetooth");

        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals("wifi_", started().getStringExtra("from"));
        app.sendBroadcast(new Intent("com.android.sync.SYNC_CONN_STATUS_CHANGED"));
        assertEquals("sync_lock", started().getStringExtra("from"));
    }

    /** The system's broadcast, then the 1.2 s the receivers wait before they listen again. */
    private void bluetooth(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WindowStarter.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the started WindowStarter, as the system would, and returns the PIN window it adds. */
    private View lockWindow(String from) {
        Intent intent = started();
        assertEquals(from, intent.getStringExtra("from"));
        Robolectric.buildActivity(WindowStarter.class, intent).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (View view : LockWindows.views()) {
            if (view.findViewById(R.id.v2_pwd_pin_layout) != null) {
                assertEquals(View.VISIBLE, view.findViewById(R.id.v2_pwd_pin_layout).getVisibility());
                return view;
            }
        }
        throw new AssertionError("no lock window");
    }
}
