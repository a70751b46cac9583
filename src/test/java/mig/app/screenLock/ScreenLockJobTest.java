package mig.app.screenLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.guestzone.WindowStarterGuest;
import mig.passwordwindow.PassWordPage_call_screenlock;
import mig.passwordwindow.WindowStarter_ScreenLock;
import testsupport.LockWindows;

/** Job: the screen lock: screen off shows the lock window, a swipe asks for the PIN. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void screenOffLocksAndPinsUnlockOwnerOrGuest() {
        ReflectionHelpers.setStaticField(ScreenLockWindow.class, "screenLockWindow", null);
        ReflectionHelpers.setStaticField(PassWordPage_call_screenlock.class, "passWordPage", null);
        DataHandler data = new DataHandler(app); // as sign-in and the screen-lock settings leave them
        data.setPrimaryPIN(app, "1234");
        data.setDefaultLock(app, "pin");
        DataHandler.setFirstTimeLaunch(app, true);
        LockerShared.setWhichPswd(app, "pin");
        LockerShared.setCheck(app, true, LockerShared.sl_show_screen_lock, "test");
        LockerShared.setIsLoginedGuest(app, true); // a guest zone with its own PIN
        LockerShared.setPrimaryPINGuest(app, "9999");
        // started by the main menu
        Robolectric.buildService(LockServiceScreenLock.class,
                new Intent().putExtra("mig_app_screenlock_start_lock_window_service", true)).create().startCommand(0, 1);

        View pad = screenOffAndSwipe();
        LockWindows.type(pad, "1111"); // wrong PIN: a prompt, the screen stays locked
        assertEquals(app.getString(R.string.pin_incorrect_msg),
                ((TextView) pad.findViewById(R.id.textView_msg)).getText().toString());
        pad.findViewById(R.id.textView_ok).performClick();

        LockWindows.type(pad, "9999");
        assertTrue(LockerShared.getUserGuest(app));
        assertTrue(started().contains(WindowStarterGuest.class.getName()));
        assertTrue(LockWindows.views().isEmpty());

        LockWindows.type(screenOffAndSwipe(), "1234");
        assertFalse(LockerShared.getUserGuest(app));
        assertEquals("[" + Intent.CATEGORY_HOME + "]", started().toString());
        assertTrue(LockWindows.views().isEmpty());
    }

    /** Screen off shows the swipe window; a swipe up opens the PIN window and returns its pad. */
    private View screenOffAndSwipe() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockWindowService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LockWindowService.class, service).create().startCommand(0, 1);
        assertEquals(1, LockWindows.views().size());
        View swipe = LockWindows.views().get(0).findViewById(R.id.swipeLl);
        assertNotNull(swipe);

        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 800, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 400, 0));
        assertTrue(LockWindows.views().isEmpty());
        Intent starter = shadowOf(app).getNextStartedActivity();
        assertEquals(WindowStarter_ScreenLock.class.getName(), starter.getComponent().getClassName());
        Robolectric.buildActivity(WindowStarter_ScreenLock.class, starter).create();
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : LockWindows.views()) {
            if (v.findViewById(R.id.v2_pwd_pin_layout) != null) {
                assertEquals(View.VISIBLE, v.findViewById(R.id.v2_pwd_pin_layout).getVisibility());
                return v;
            }
        }
        throw new AssertionError("no PIN window");
    }

    /** The activities started since the last call: class names, or the category of a HOME intent. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getCategories().iterator().next());
        }
        return names;
    }
}
