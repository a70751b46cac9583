package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import mig.app.gallery.R;
import mig.app.screenLock.LockerShared;
import mig.applock.smart.GetInstallAddApp;
import mig.applock.smart.GetInstallBroadcast;
import mig.passwordwindow.PassWordPage_call;
import mig.passwordwindow.WindowStarter;

/** Job: the lock settings' three tabs store each switch, box and bar, and the lock follows them. */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataHandler data = new DataHandler(app);

    @Test
    public void everyControlIsStoredAndTheLockFollowsThem() {
        MainMenu.ask_password2 = false;
        ReflectionHelpers.setStaticField(PassWordPage_call.class, "passWordPage", null);
        data.setIsLogined(app, true);
        data.setPrimaryPIN(app, "1234");
        data.setPrimaryPattern(app, "1235");
        data.setDefaultLock(app, "pin");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front); // break-in needs a front camera
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY); // travel lock needs a SIM

        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> tiles = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(tiles, app.getString(R.string.lock_sett), View.FIND_VIEWS_WITH_TEXT);
        tiles.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<NewLockSetting_NewMain> settings = Robolectric.buildActivity(NewLockSetting_NewMain.class,
                started(NewLockSetting_NewMain.class)).setup();
        ViewPager pages = settings.get().findViewById(R.id.content_image);

        View manager = tab(pages, 0); // pattern as the lock, sleep timer bar at 12 = 21 minutes
        manager.findViewById(R.id.ls_pattern_state_switch).performClick();
        ((SeekBar) manager.findViewById(R.id.v2_seek_bar)).setProgress(12);

        View control = tab(pages, 1); // break-in alert with count 2, hidden PIN and pattern, random keys, vibration
        control.findViewById(R.id.ls_break_state_switch).performClick();
        ((SeekBar) control.findViewById(R.id.SeekBar01)).setProgress(2);
        for (int id : new int[] {R.id.ls_hide_pin_state_switch, R.id.ls_hide_pattern_state_switch, R.id.ls_random_key_state_switch, R.id.ls_vibration_state_switch}) {
            control.findViewById(id).performClick();
        }

        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View advanced = tab(pages, 2); // new apps, safe navigation, travel lock every 15 minutes, hidden notification
        for (int id : new int[] {R.id.ck_new_install_app, R.id.v2_safe_navigation_lock, R.id.v2_travel_location_lock,
                R.id.v2_travel_ock_timer_button}) {
            advanced.findViewById(id).performClick();
        }
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(2).performClick();
        advanced.findViewById(R.id.v2_ck_running_status).performClick();
        advanced.findViewById(R.id.hide_status_imageView).performClick();
        settings.pause().stop();

        assertEquals("pattern", data.getDefaultLock(app));
        assertEquals("pattern", LockerShared.getWhichPswd(app));
        assertEquals(21, data.getAutoLockTime(app));
        assertTrue(data.getBreakInAlert(app));
        assertEquals(2, data.getBreakInAlertCount(app));
        assertTrue(data.get_pin_visible(app) && data.get_pattern_visible(app) && data.get_random_keybord(app) && data.getVibrator(app));
        assertTrue(DataHandler.getIsGetInstallReceiver(app) && DataHandler.getIsSafeNavigation(app) && DataHandler.getIsTravelLock(app));
        assertEquals(15, DataHandler.get_relax_travel_interval(app));
        assertTrue(DataHandler.get_show_APP_Running_status(app));
        assertFalse(DataHandler.get_Show_Notification_status(app));
        boolean told = false; // the lock service rebuilds its notification on this broadcast
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            told |= "register.notif".equals(sent.getAction());
        }
        assertTrue(told);

        // the lock window over an app now asks for the pattern, and a new app is offered for locking
        Robolectric.buildActivity(WindowStarter.class, new Intent().putExtra("from", "other").putExtra("running_package", "com.example.chat")).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View window = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            window = view.findViewById(R.id.v2_pwd_pattern_layout) != null ? view : window;
        }
        assertEquals(View.VISIBLE, window.findViewById(R.id.v2_pwd_pattern_layout).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.v2_pwd_pin_layout).getVisibility());
        new GetInstallBroadcast().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertEquals("com.example.game", started(GetInstallAddApp.class).getStringExtra("packagename"));
    }

    @Test
    public void lockNewAppsStaysOnWhenTheAdvancedTabIsNotVisited() {
        MainMenu.ask_password2 = false;
        data.setIsLogined(app, true);
        data.setPrimaryPIN(app, "1234");
        data.setDefaultLock(app, "pin");
        DataHandler.setIsGetInstallReceiver(app, true); // turned on in an earlier visit

        Robolectric.buildActivity(NewLockSetting_NewMain.class).setup().pause().stop(); // only the first tab looked at

        assertTrue(DataHandler.getIsGetInstallReceiver(app));
        new GetInstallBroadcast().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertEquals("com.example.game", started(GetInstallAddApp.class).getStringExtra("packagename"));
    }

    /** The next started screen of this class, skipping others (permission requests, home). */
    private Intent started(Class<?> screen) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The page of one tab, as the pager shows it. */
    private static View tab(ViewPager pages, int position) {
        return ((ApplockActivityPagerAdapter) pages.getAdapter()).getItem(position).getView();
    }
}
