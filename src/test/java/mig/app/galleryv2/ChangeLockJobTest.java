package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.screenLock.LockerShared;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class ChangeLockJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newPinFromTheLockSettingsUnlocksTheOldOneNot() {
        DataHandler data = new DataHandler(app);
        data.setIsLogined(app, true);
        data.setDefaultLock(app, "pin");
        data.setPrimaryPIN(app, "1234");

        NewLockSetting_NewMain settings = Robolectric.buildActivity(NewLockSetting_NewMain.class,
                new Intent().putExtra("from", "pmanager")).setup().get();
        settings.findViewById(R.id.ls_pin_layout).performClick();
        Intent toReset = Screens.opened(settings, V2UserLoginForm1_New_Reset.class);
        V2UserLoginForm1_New_Reset reset = Robolectric.buildActivity(V2UserLoginForm1_New_Reset.class, toReset).setup().get();
        keys(reset, "5678");
        keys(reset, "5678");
        assertTrue(reset.isFinishing());
        assertEquals("5678", LockerShared.getString(app, "sl_saved_pin"));

        V2_Password_Page_New page = Robolectric.buildActivity(V2_Password_Page_New.class,
                new Intent().putExtra("data", "1")).setup().get();
        keys(page, "1234", false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.opened(page, MainMenu.class));
        keys(page, "5678", false);
        assertNotNull(Screens.opened(page, MainMenu.class));
    }

    private static void keys(Activity screen, String pin) {
        keys(screen, pin, true);
    }

    private static void keys(Activity screen, String pin, boolean next) {
        for (char digit : pin.toCharArray()) {
            screen.findViewById(screen.getResources().getIdentifier("Button" + digit, "id", screen.getPackageName())).performClick();
        }
        if (next) {
            screen.findViewById(R.id.btn_next).performClick();
        }
    }
}
