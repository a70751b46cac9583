package mig.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mig.app.galleryv2.BroadCast_Screen;
import mig.app.galleryv2.DataHandler;
import mig.app.screenLock.LockServiceScreenLock;
import mig.applock.smart.StoreList;
import mig.passwordwindow.PassWordPage_call;
import mig.passwordwindow.WindowStarter;
import testsupport.LockWindows;
import testsupport.Wait;

/** Job: the lock service sees a locked app come to the front and covers it with the PIN window. */
@RunWith(RobolectricTestRunner.class)
public class LockserviceJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private long clock = System.currentTimeMillis();

    @Test
    public void lockedAppIsCoveredUntilTheRightPinAndAgainAfterLeaving() throws Exception {
        Lockservice.LAST_PACKAGE = "TEST.DUMMY";
        Lockservice.password_enable = true;
        Lockservice.isWindowVisible = false;
        Lockservice.isAdClicked = false;
        Lockservice.screen_is_on = true;
        ReflectionHelpers.setStaticField(PassWordPage_call.class, "passWordPage", null);
        PassWordPage_call.isAttachedToWindow1 = false;
        DataHandler data = new DataHandler(app); // as sign-in (V2UserLoginForm1_New) leaves them
        data.setDefaultLock(app, "pin");
        data.setPrimaryPIN(app, "1234");
        install("com.example.chat");
        StoreList.SerailizedArrayList(new ArrayList<>(Arrays.asList("com.example.chat")), app);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ServiceController<Lockservice> service = Robolectric.buildService(Lockservice.class).create().startCommand(0, 1);

        foreground("com.example.chat");
        View pad = lockWindow();
        LockWindows.type(pad, "1111");
        assertEquals(app.getString(R.string.pin_incorrect_msg),
                ((TextView) pad.findViewById(R.id.textView_msg)).getText().toString());
        pad.findViewById(R.id.textView_ok).performClick();
        LockWindows.type(pad, "1234");
        assertTrue(LockWindows.views().isEmpty());

        Thread.sleep(2000); // the app stays open while it is in front
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LockWindows.started(WindowStarter.class).isEmpty());

        foreground("com.android.launcher3");
        Wait.until(() -> Lockservice.password_enable);
        foreground("com.example.chat");
        LockWindows.type(lockWindow(), "1234");

        shadowOf(app).clearStartedServices();
        data.set_App_Running_State(app, true); // the main-menu switch turns the lock off
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) { // all let go
            assertFalse(w.getIntentFilter().hasAction("register.notif") || w.getBroadcastReceiver() instanceof BroadCast_Screen);
        }
        assertEquals(LockServiceScreenLock.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The system's usage record of an app coming to the front. */
    private void foreground(String pkg) {
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setClass(pkg + ".Main")
                .setTimeStamp(clock = Math.max(clock + 1, System.currentTimeMillis()))
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** Waits for the service to start WindowStarter, runs it and returns the PIN window it shows. */
    private View lockWindow() throws Exception {
        List<Intent> started = new ArrayList<>();
        Wait.until(() -> {
            started.addAll(LockWindows.started(WindowStarter.class));
            return !started.isEmpty();
        });
        assertEquals(1, started.size());
        assertEquals("com.example.chat", started.get(0).getStringExtra("running_package"));
        Robolectric.buildActivity(WindowStarter.class, started.get(0)).create();
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : LockWindows.views()) {
            if (v.findViewById(R.id.v2_pwd_pin_layout) != null) {
                assertEquals(View.VISIBLE, v.findViewById(R.id.v2_pwd_pin_layout).getVisibility());
                return v;
            }
        }
        throw new AssertionError("no PIN window");
    }
}
