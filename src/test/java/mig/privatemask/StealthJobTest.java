package mig.privatemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.galleryv2.MainMenu;
import testsupport.Ripple;

/** Job: stealth mode hides the launcher icon; dialling *#007# brings it back and opens the app. */
@RunWith(RobolectricTestRunner.class)
public class StealthJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName icon = new ComponentName("mig.app.gallery", "mig.app.gallery.MainActivity");

    @Test
    public void hiddenIconComesBackWithTheDialCodeOnly() throws Exception {
        MainMenu.ask_password2 = false;
        PrivateMaskAll hub = Robolectric.buildActivity(PrivateMaskAll.class).setup().get();
        Ripple.tap(hub.findViewById(R.id.apps_btn));
        shadowOf(Looper.getMainLooper()).idle();
        HideApplockIcon hide = Robolectric.buildActivity(HideApplockIcon.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ((SwitchCompat) hide.findViewById(R.id.switch1)).setChecked(true);
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.yes).performClick();

        // the lock service hides the icon once the home screen is in front
        Lockservice.LAST_PACKAGE = "TEST.DUMMY";
        Lockservice.screen_is_on = true;
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ServiceController<Lockservice> service = Robolectric.buildService(Lockservice.class).create().startCommand(0, 1);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.android.launcher3").setClass("com.android.launcher3.Launcher")
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        try {
            for (int i = 0; i < 40 && iconState() != PackageManager.COMPONENT_ENABLED_STATE_DISABLED; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            service.destroy();
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, iconState());

        assertEquals("*#008#", dial("*#008#")); // another number is just called
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, iconState());
        assertNull(dial("*#007#")); // the call is cancelled, the icon is back and the app opens
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, iconState());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(icon, opened.getComponent());
        assertTrue(opened.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    private int iconState() {
        return app.getPackageManager().getComponentEnabledSetting(icon);
    }

    /** The outgoing call as the system announces it; returns the number the call goes on with. */
    private String dial(String number) {
        final String[] result = new String[1];
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }
}
