package mig.passwordwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

import mig.SwitchLockBrodcast.BlutoothBroadcast;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.browser.FakeMaskPromptActivity;
import mig.browser.PrivateMaskStatusFake;
import testsupport.LockWindows;

/** Job: with the fake cover on, a locked app first shows "Unfortunately, X has stopped"; three taps on OK open the lock. */
@RunWith(RobolectricTestRunner.class)
public class FakeCoverJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void threeQuickTapsOnOkOpenTheLockOneTapGoesHome() {
        ReflectionHelpers.setStaticField(PassWordPage_call.class, "passWordPage", null);
        BlutoothBroadcast.enable_call = false;
        MainMenu.ask_password2 = false;
        new DataHandler(app).setDefaultLock(app, "pin");
        new DataHandler(app).setPrimaryPIN(app, "1234");
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);

        PrivateMaskStatusFake choice = Robolectric.buildActivity(PrivateMaskStatusFake.class).setup().get();
        choice.findViewById(R.id.main_mask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("prompt", DataHandler.getFakeLockType(app));
        assertEquals(FakeMaskPromptActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());

        // the lock service opens the window over Chat: the cover first; one tap, and the user is sent home
        View window = lockWindow();
        View cover = window.findViewById(R.id.main_firceprompt);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals("Unfortunately, Chat has stopped.", ((TextView) cover.findViewById(R.id.text_appname1)).getText().toString());
        cover.findViewById(R.id.ok1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertNull(windowWith(R.id.main_firceprompt));

        // three taps within 3 s uncover the PIN pad
        cover = lockWindow().findViewById(R.id.main_firceprompt);
        for (int i = 0; i < 3; i++) {
            cover.findViewById(R.id.ok1).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, cover.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        LockWindows.type(windowWith(R.id.v2_pwd_pin_layout), "1234");
        assertNull(windowWith(R.id.v2_pwd_pin_layout));

        // a slower series counts too: taps at 0, 1.2 and 2.5 s uncover the PIN pad and nobody is sent home
        cover = lockWindow().findViewById(R.id.main_firceprompt);
        cover.findViewById(R.id.ok1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        cover.findViewById(R.id.ok1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        cover.findViewById(R.id.ok1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, cover.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        LockWindows.type(windowWith(R.id.v2_pwd_pin_layout), "1234");
        assertNull(windowWith(R.id.v2_pwd_pin_layout));

        // a switch lock shows the cover as its own screen, and three taps within 3 s (at 0, 1.2 and 2.5 s)
        // start the lock window without sending the user home
        new DataHandler(app).set_Bluetooth_lock(app, true);
        bluetoothTurningOn();
        WindowStarterBefore before = Robolectric.buildActivity(WindowStarterBefore.class, started(WindowStarterBefore.class)).setup().get();
        before.findViewById(R.id.ok1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        before.findViewById(R.id.ok1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        before.findViewById(R.id.ok1).performClick();
        Intent lock = started(WindowStarter.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("bluetooth", lock.getStringExtra("from"));
        Robolectric.buildActivity(WindowStarter.class, lock).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        LockWindows.type(windowWith(R.id.v2_pwd_pin_layout), "1234");

        // the cover flipped the switch back: the user's change after the unlock goes through once
        bluetoothTurningOn();
        assertNull(shadowOf(app).getNextStartedActivity());
        bluetoothTurningOn();
        started(WindowStarterBefore.class);
    }

    /** The system's broadcast, then the 1.2 s the receiver waits before it listens again. */
    private void bluetoothTurningOn() {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    }

    /** Starts WindowStarter as the lock service does for a locked app in front, and returns its window. */
    private View lockWindow() {
        Intent intent = new Intent(app, WindowStarter.class).putExtra("from", "other").putExtra("running_package", "com.example.chat");
        Robolectric.buildActivity(WindowStarter.class, intent).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View window = windowWith(R.id.main_firceprompt);
        assertNotNull(window);
        return window;
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private View windowWith(int id) {
        for (View view : LockWindows.views()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }
}
