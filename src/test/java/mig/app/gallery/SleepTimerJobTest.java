package mig.app.gallery;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mig.app.galleryv2.DataHandler;
import mig.applock.smart.StoreList;
import mig.passwordwindow.PassWordPage_call;
import mig.passwordwindow.WindowStarter;
import testsupport.LockWindows;
import testsupport.Wait;

/** Job: after an unlock with the sleep timer at N minutes, the locked app opens without the window until N minutes pass. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataHandler data = new DataHandler(app);
    private long clock = System.currentTimeMillis();

    @Test
    public void noWindowUntilTheSleepTimerRunsOut() throws Exception {
        Lockservice.LAST_PACKAGE = "TEST.DUMMY";
        Lockservice.password_enable = true;
        Lockservice.isWindowVisible = false;
        Lockservice.screen_is_on = true;
        ReflectionHelpers.setStaticField(PassWordPage_call.class, "passWordPage", null);
        data.setDefaultLock(app, "pin");
        data.setPrimaryPIN(app, "1234");
        data.setAutoLockTime(app, 5); // the lock settings' sleep timer, in minutes
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        shadowOf(app.getPackageManager()).installPackage(chat);
        StoreList.SerailizedArrayList(new ArrayList<>(Arrays.asList("com.example.chat")), app);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ServiceController<Lockservice> service = Robolectric.buildService(Lockservice.class).create().startCommand(0, 1);
        try {
            foreground("com.example.chat");
            View pad = lockWindow();
            for (int key : new int[] {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4}) {
                pad.findViewById(key).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            long unlocked = data.getAutoLockTimeInterval(app);
            assertTrue(Math.abs(System.currentTimeMillis() - unlocked) < 5000);

            // back to Chat within the 5 minutes: no window
            foreground("com.android.launcher3");
            Wait.until(() -> Lockservice.password_enable);
            foreground("com.example.chat");
            Wait.until(() -> !Lockservice.password_enable);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Apps Lock - Sleep Timer ON", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text1)).getText().toString());
            assertTrue(LockWindows.started(WindowStarter.class).isEmpty());

            // 5 minutes after the unlock (the stored unlock time moved back by 5 minutes), Chat is covered again
            data.setAutoLockTimeInterval(app, unlocked - 5 * 60 * 1000);
            foreground("com.android.launcher3");
            Wait.until(() -> Lockservice.password_enable);
            foreground("com.example.chat");
            lockWindow();
        } finally {
            service.destroy();
        }
    }

    private void foreground(String pkg) {
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(pkg).setClass(pkg + ".Main").setTimeStamp(clock = Math.max(clock + 1, System.currentTimeMillis()))
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** Waits for the service to start WindowStarter, runs it and returns the PIN window. */
    private View lockWindow() throws Exception {
        List<Intent> started = new ArrayList<>();
        Wait.until(() -> started.addAll(LockWindows.started(WindowStarter.class)));
        Robolectric.buildActivity(WindowStarter.class, started.get(0)).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (View view : LockWindows.views()) {
            if (view.findViewById(R.id.v2_pwd_pin_layout) != null) {
                return view;
            }
        }
        throw new AssertionError("no lock window");
    }
}
