package mig.appslock.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.applock.smart.AppLockActivity;
import mig.gallerloder.PrivateCameraOption;

/** Job: the home-screen widgets turn the lock on and off, open the camera and the app list, hide the icon. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataHandler data = new DataHandler(app);

    @Test
    public void widgetButtonsDoWhatTheySayThePasswordGuardsTurningOffAndHiding() {
        data.setIsLogined(app, true);
        data.setDefaultLock(app, "pin");
        data.setPrimaryPIN(app, "1234");
        data.set_App_Running_State(app, false); // the lock is on
        DataHandler.setIsHideAppLock(app, false);
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        int lock = host.createWidget(AppsLockWiget.class, R.layout.applock_widget);
        int camera = host.createWidget(PrivateCameraWidget.class, R.layout.mywidget);

        // lock widget: off needs the password (data "4"), on needs none
        host.getViewFor(lock).performClick();
        password("4");
        assertTrue(data.get_App_Running_State(app));
        host.getViewFor(lock).performClick();
        Robolectric.buildActivity(DeactivateApp.class, started(DeactivateApp.class)).setup();
        assertFalse(data.get_App_Running_State(app));

        // camera widget: camera, app list (after the password), stealth (hiding asks for the password)
        host.getViewFor(camera).findViewById(R.id.mywed_pv).performClick();
        started(PrivateCameraOption.class);
        host.getViewFor(camera).findViewById(R.id.mywed_al).performClick();
        V2_Password_Page_New page = password("7");
        assertEquals(AppLockActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        ComponentName icon = new ComponentName(app, "mig.app.gallery.MainActivity");
        host.getViewFor(camera).findViewById(R.id.hide_layout).performClick();
        password("54");
        assertTrue(DataHandler.getIsHideLock(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(icon));
        host.getViewFor(camera).findViewById(R.id.hide_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DataHandler.getIsHideLock(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(icon));
    }

    /** The password page the widget opened, with the right PIN typed in. */
    private V2_Password_Page_New password(String data) {
        Intent intent = started(V2_Password_Page_New.class);
        assertEquals(data, intent.getStringExtra("data"));
        V2_Password_Page_New page = Robolectric.buildActivity(V2_Password_Page_New.class, intent).setup().get();
        for (int key : new int[] {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4}) {
            page.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        return page;
    }

    private Intent started(Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
