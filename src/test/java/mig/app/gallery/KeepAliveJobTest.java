package mig.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

import mig.DummyActivity;

/** When the app's task is swiped away, the lock service comes back. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveJobTest {

    private static Lockservice runningService() {
        ServiceController<Lockservice> service = Robolectric.buildService(Lockservice.class);
        return service.create().startCommand(0, 1).get();
    }

    @Test
    public void theLockServiceComesBackAfterTheTaskIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Google");
        runningService().onTaskRemoved(new Intent());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        shadowOf(app).clearStartedServices();
        alarm.operation.send();
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // OPPO stops services of removed tasks: an activity restarts the service, then leaves
        ShadowBuild.setManufacturer("OPPO");
        runningService().onTaskRemoved(new Intent());
        Intent dummy = shadowOf(app).getNextStartedActivity();
        assertEquals(DummyActivity.class.getName(), dummy.getComponent().getClassName());
        assertTrue(dummy.getBooleanExtra("from_task", false));
        shadowOf(app).clearStartedServices();
        ActivityController<DummyActivity> screen = Robolectric.buildActivity(DummyActivity.class, dummy).setup();
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // when the user comes back to it, the app opens from its launcher entry
        screen.pause().resume();
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(screen.get().isFinishing());
    }
}
