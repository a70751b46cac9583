package mig.app.forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import mig.Utility.PrivacyPreference;
import mig.app.gallery.MainActivity;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.app.screenLock.LockServiceScreenLock;
import mig.app.screenLock.LockWindowService;
import mig.app.screenLock.LockerShared;
import mig.app.screenLock.ScreenLockWindow;
import mig.guestzone.GuestDisableDialog;
import mig.passwordwindow.PassWordPage_call_screenlock;
import mig.passwordwindow.WindowStarter_ScreenLock;
import stubserver.AppLockServer;
import testsupport.Ripple;
import testsupport.Screens;
import testsupport.Wait;

/** Jobs: a forgotten PIN is replaced after a security answer or an e-mailed code; the way in is the screen lock's menu. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {
    private static final String EMAIL = "ann@example.org";
    private final Application app = RuntimeEnvironment.getApplication();
    private AppLockServer server;

    @Before
    public void registerAndLockTheScreen() throws Exception {
        server = new AppLockServer(0).start();
        System.setProperty("applock.api.base", "http://127.0.0.1:" + server.port());
        new PrivacyPreference(app).setAccepted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(main::isFinishing);
        V2UserLoginForm1_New form = Robolectric.buildActivity(V2UserLoginForm1_New.class,
                Screens.opened(main, V2UserLoginForm1_New.class)).setup().get();
        for (int i = 0; i < 2; i++) {
            keys(form.getWindow().getDecorView(), "1234");
            form.findViewById(R.id.btn_next).performClick();
        }
        ((EditText) form.findViewById(R.id.email_user)).setText(EMAIL);
        ((Spinner) form.findViewById(R.id.question_spinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.answer)).setText("Rex");
        Ripple.tap(form.findViewById(R.id.save_button));
        Wait.until(() -> Screens.opened(form, MainMenu.class) != null);
        // the screen lock, on as its settings leave it
        ReflectionHelpers.setStaticField(ScreenLockWindow.class, "screenLockWindow", null);
        ReflectionHelpers.setStaticField(PassWordPage_call_screenlock.class, "passWordPage", null);
        LockerShared.setCheck(app, true, LockerShared.sl_show_screen_lock, "test");
        Robolectric.buildService(LockServiceScreenLock.class,
                new Intent().putExtra("mig_app_screenlock_start_lock_window_service", true)).create().startCommand(0, 1);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("applock.api.base");
    }

    @Test
    public void rightAnswerSetsANewPinThatUnlocks() throws Exception {
        Forgot_password forgot = openForgotPassword();
        ((EditText) forgot.findViewById(R.id.ed1)).setText("Fido");
        forgot.findViewById(R.id.submit1).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof GuestDisableDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Answer not matched", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString());

        ((EditText) forgot.findViewById(R.id.ed1)).setText("rex");
        forgot.findViewById(R.id.submit1).performClick();
        Wait.until(() -> Screens.opened(forgot, Pin.class) != null);
        Pin pin = Robolectric.buildActivity(Pin.class).setup().get();
        // the server refuses the current PIN; its reply reaches the screen
        save(pin, "1234", "1234");
        Wait.until(() -> "Your previous Password is same as current password".equals(ShadowToast.getTextOfLatestToast()));
        save(pin, "4321", "4321");
        Wait.until(pin::isFinishing);
        assertEquals("4321", server.account(EMAIL).get("pin"));
        assertEquals("4321", new DataHandler(app).getPrimaryPIN(app));

        V2_Password_Page_New page = Robolectric.buildActivity(V2_Password_Page_New.class,
                Screens.opened(pin, V2_Password_Page_New.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        keys(page.getWindow().getDecorView(), "4321");
        assertTrue(page.isFinishing());
    }

    @Test
    public void mailedCodeSetsANewPinThatUnlocksTheScreen() throws Exception {
        Forgot_password forgot = openForgotPassword();
        forgot.findViewById(R.id.submit2).performClick();
        Wait.until(() -> Screens.opened(forgot, Otp.class) != null);
        assertEquals("OTP sent to " + EMAIL, ShadowToast.getTextOfLatestToast());
        String code = server.outbox().get(0)[1];

        Otp otp = Robolectric.buildActivity(Otp.class).setup().get();
        ((EditText) otp.findViewById(R.id.ed1)).setText(code);
        save(otp, "5555", "5556");
        assertEquals("password not match", ShadowToast.getTextOfLatestToast());
        save(otp, "5555", "5555");
        Wait.until(otp::isFinishing);
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("5555", server.account(EMAIL).get("pin"));
        assertTrue(server.outbox().isEmpty());

        keys(screenOffAndSwipe(), "5555");
        assertNull(window(R.id.v2_pwd_pin_layout));
    }

    @Test
    public void mailedCodeForAnEmailTheServerDoesNotKnowOpensNoCodeScreen() throws Exception {
        // an account server that does not know the e-mail
        server.stop();
        server = new AppLockServer(0).start();
        System.setProperty("applock.api.base", "http://127.0.0.1:" + server.port());
        Forgot_password forgot = openForgotPassword();
        forgot.findViewById(R.id.submit2).performClick();
        Wait.until(() -> "email not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.opened(forgot, Otp.class));
        assertFalse(forgot.isFinishing());
    }

    /** The screen lock's PIN window, its menu, the "forgot password" entry: the screen it opens. */
    private Forgot_password openForgotPassword() {
        screenOffAndSwipe().findViewById(R.id.gg_menu_option1).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gallery_refresh_ll).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Forgot_password.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Forgot_password.class, intent).setup().get();
    }

    private static void save(Activity screen, String pin, String again) {
        ((EditText) screen.findViewById(R.id.ed2)).setText(pin);
        ((EditText) screen.findViewById(R.id.ed3)).setText(again);
        screen.findViewById(R.id.save).performClick();
    }

    /** Screen off shows the swipe window; a swipe up opens the PIN window, returned. */
    private View screenOffAndSwipe() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(LockWindowService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        View swipe = window(R.id.swipeLl);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 800, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 400, 0));
        Robolectric.buildActivity(WindowStarter_ScreenLock.class, shadowOf(app).getNextStartedActivity()).create();
        shadowOf(Looper.getMainLooper()).idle();
        return window(R.id.v2_pwd_pin_layout);
    }

    private static void keys(View pad, String pin) {
        for (char digit : pin.toCharArray()) {
            pad.findViewById(pad.getResources().getIdentifier("Button" + digit, "id", pad.getContext().getPackageName())).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The overlay window holding the view, or null. */
    private View window(int id) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(id) != null) {
                return v;
            }
        }
        return null;
    }
}
