package mig.guestzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.browser.BrowserGuestMain;
import mig.passwordwindow.PassWordPage_call_screenlock;
import mig.passwordwindow.WindowStarter_ScreenLock;
import testsupport.NoExit;
import testsupport.Ripple;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class GuestZoneJobTest {
    private Application app;

    @Before
    public void ownerScreenLockAndTwoApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[] {BrowserGuestPrefrence.class, GuestWindowManager.class, PassWordPage_call_screenlock.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) { // the singletons keep the previous test's application
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        GuestAppSelect.selected = null;
        MainMenu.ask_password2 = false;
        // screen lock on with the owner's PIN 1234
        LockerShared.setCheck(app, true, "sl_show_screen_lock", "test");
        LockerShared.setWhichPswd(app, "pin");
        LockerShared.setString(app, "1234", "sl_saved_pin", "test");
        new DataHandler(app).setPrimaryPIN(app, "1234");
        new DataHandler(app).setDefaultLock(app, "pin");
        launcherApp("com.example.notes", "Notes");
        launcherApp("com.example.game", "Game");
    }

    @Test
    public void setUpStoresTheChosenAppsAndAGuestPinOtherThanTheOwners() throws Exception {
        BrowserGuestMain hub = Robolectric.buildActivity(BrowserGuestMain.class).setup().get();
        Ripple.tap(hub.findViewById(R.id.mask_btn));
        idle();
        GuestStartActivity start = Robolectric.buildActivity(GuestStartActivity.class, next(GuestStartActivity.class)).setup().get();
        start.findViewById(R.id.add).performClick();
        idle();
        GuestAppSelect select = Robolectric.buildActivity(GuestAppSelect.class, next(GuestAppSelect.class)).setup().get();
        RecyclerView apps = select.findViewById(R.id.appRecyclerView);
        Wait.until(() -> apps.getAdapter() != null); // the installed apps are read off the main thread
        layOut(apps);
        rowNamed(apps, "Game").performClick();
        select.findViewById(R.id.toggle).performClick();

        GuestUserLoginForm1_New form = Robolectric.buildActivity(GuestUserLoginForm1_New.class, next(GuestUserLoginForm1_New.class)).setup().get();
        enterPin(form, "1234"); // the owner's PIN is refused
        Dialog same = ShadowDialog.getLatestDialog();
        assertTrue(same instanceof GuestDisableDialog && same.isShowing());
        same.findViewById(R.id.yes).performClick();
        enterPin(form, "5678");
        enterPin(form, "5678");
        assertEquals(View.VISIBLE, form.findViewById(R.id.security_layout).getVisibility());

        // Preview: the guest home with the chosen app only; three taps close it, guest mode stays off
        ((ViewGroup) form.findViewById(R.id.security_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        View home = overlayWith(R.id.windowRecyclerView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.preview).getVisibility());
        assertEquals("Game", tileNames(home));
        for (int i = 0; i < 3; i++) {
            home.findViewById(R.id.rootLl).performClick();
        }
        assertNull(overlayWith(R.id.windowRecyclerView));
        assertFalse(LockerShared.getUserGuest(app));

        form.findViewById(R.id.save_button_).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        final Dialog sure = ShadowDialog.getLatestDialog();
        NoExit.expectExit(() -> sure.findViewById(R.id.yes).performClick());

        String stored = app.getSharedPreferences("browser_preference", Context.MODE_PRIVATE).getString("guest_apps_key", "");
        assertTrue(stored, stored.contains("com.example.game") && !stored.contains("com.example.notes"));
        assertEquals("5678", LockerShared.getPrimaryPINGuest(app));
        assertEquals("pin", LockerShared.getDefaultLockGuest(app));
        assertTrue(LockerShared.getIsLoginedGuest(app));
        assertTrue(LockerShared.getUserGuest(app));
        assertEquals(WindowStarterGuest.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void noInTheDisablePromptKeepsTheGuestZoneOnAndAsksOnce() throws Exception {
        ArrayList<AppBean> guestApps = new ArrayList<>();
        guestApps.add(bean("com.example.game", "Game"));
        BrowserGuestPrefrence.getInstance(app).insertGuestApps(guestApps);
        LockerShared.setIsLoginedGuest(app, true);

        GuestAppSelect select = Robolectric.buildActivity(GuestAppSelect.class).setup().get();
        RecyclerView apps = select.findViewById(R.id.appRecyclerView);
        Wait.until(() -> apps.getAdapter() != null);
        layOut(apps);
        rowNamed(apps, "Game").performClick(); // nothing selected now
        ToggleButton toggle = select.findViewById(R.id.toggle);
        toggle.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof GuestDisableDialog && prompt.isShowing());
        prompt.findViewById(R.id.no).performClick();
        idle();
        assertSame(prompt, ShadowDialog.getLatestDialog()); // not asked again
        assertFalse(prompt.isShowing());
        assertTrue(toggle.isChecked());
        assertTrue(LockerShared.getIsLoginedGuest(app));
    }

    @Test
    public void guestPinOnTheScreenLockShowsOnlyTheGuestAppsUntilThreeTaps() {
        ArrayList<AppBean> guestApps = new ArrayList<>();
        guestApps.add(bean("com.example.game", "Game"));
        BrowserGuestPrefrence.getInstance(app).insertGuestApps(guestApps);
        LockerShared.setIsLoginedGuest(app, true);
        LockerShared.setDefaultLockGuest(app, "pin");
        LockerShared.setPrimaryPINGuest(app, "567890"); // longer than the owner's 1234

        // the guest PIN on the screen lock
        Robolectric.buildActivity(WindowStarter_ScreenLock.class).setup();
        idle();
        View lock = overlayWith(R.id.v2_pwd_pin_layout);
        for (int id : new int[] {R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9, R.id.Button0}) {
            lock.findViewById(id).performClick();
        }
        assertTrue(LockerShared.getUserGuest(app));
        assertNull(overlayWith(R.id.v2_pwd_pin_layout));
        Intent guestHome = next(WindowStarterGuest.class);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        Robolectric.buildActivity(WindowStarterGuest.class, guestHome).setup();
        idle();
        View home = overlayWith(R.id.windowRecyclerView);
        assertEquals(View.GONE, home.findViewById(R.id.preview).getVisibility());
        assertEquals("Game", tileNames(home));

        Ripple.tap(home.findViewById(R.id.appLlOne));
        assertEquals("com.example.game", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(overlayWith(R.id.windowRecyclerView));

        // back on the guest home, three taps on the background leave guest mode
        Robolectric.buildActivity(WindowStarterGuest.class).setup();
        idle();
        final View rootLl = overlayWith(R.id.windowRecyclerView).findViewById(R.id.rootLl);
        rootLl.performClick();
        rootLl.performClick();
        NoExit.expectExit(rootLl::performClick);
        assertFalse(LockerShared.getUserGuest(app));
        assertTrue(DataHandler.getShowPass(app));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    private void launcherApp(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.BLUE));
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static AppBean bean(String pkg, String name) {
        AppBean bean = new AppBean();
        bean.packageName = pkg;
        bean.appName = name;
        return bean;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.appName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void enterPin(GuestUserLoginForm1_New form, String pin) {
        int[] keys = {R.id.Button0, R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9};
        for (char digit : pin.toCharArray()) {
            form.findViewById(keys[digit - '0']).performClick();
        }
        form.findViewById(R.id.btn_next).performClick();
    }

    /** The overlay window (not an activity's) that holds the given view, or null. */
    private View overlayWith(int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    /** Names on the visible tiles of the guest home, comma-separated. */
    private static String tileNames(View home) {
        RecyclerView rows = home.findViewById(R.id.windowRecyclerView);
        layOut(rows);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int tile : new int[] {R.id.appLlOne, R.id.appLlTwo, R.id.appLlThree, R.id.appLlFour}) {
                RippleView view = rows.getChildAt(i).findViewById(tile);
                if (view.getVisibility() == View.VISIBLE) {
                    names.append(names.length() > 0 ? "," : "").append(((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(1)).getText());
                }
            }
        }
        return names.toString();
    }
}
