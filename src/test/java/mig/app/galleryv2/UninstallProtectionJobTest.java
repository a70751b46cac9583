package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import mig.addminpermission.DemoDeviceAdminReceiver;
import mig.app.gallery.R;

/** Job: uninstall protection; the main-menu tile removes the app's device admin and asks to uninstall. */
@RunWith(RobolectricTestRunner.class)
public class UninstallProtectionJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void uninstallTileRemovesTheDeviceAdminThenAsksToUninstall() {
        DataHandler data = new DataHandler(app);
        data.setIsLogined(app, true);
        MainMenu.ask_password2 = false;
        ComponentName admin = new ComponentName(app, DemoDeviceAdminReceiver.class);
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setActiveAdmin(admin); // the user made the app a device admin in the system settings
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(data.getIsDeviceAdminEnable(app));

        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> tiles = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(tiles, app.getString(R.string.tile_uninstall), View.FIND_VIEWS_WITH_TEXT);
        tiles.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_continue).performClick();

        assertFalse(dpm.isAdminActive(admin));
        assertFalse(data.getIsDeviceAdminEnable(app));
        Intent uninstall = shadowOf(menu).getNextStartedActivity();
        while (!Intent.ACTION_DELETE.equals(uninstall.getAction())) {
            uninstall = shadowOf(menu).getNextStartedActivity();
        }
        assertEquals("package:mig.app.gallery", uninstall.getDataString());
    }
}
