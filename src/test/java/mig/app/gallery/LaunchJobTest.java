package mig.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mig.Utility.PrivacyPolicyDialog;
import mig.Utility.PrivacyPreference;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.V2UserLoginForm1_New;
import mig.privatemask.CalculatorActivity;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherRoutesToTheFirstScreenAndCloses() throws Exception {
        assertEquals(PrivacyPolicyDialog.class.getName(), launch().getComponent().getClassName());

        new PrivacyPreference(app).setAccepted(true);
        assertEquals(V2UserLoginForm1_New.class.getName(), launch().getComponent().getClassName());

        new DataHandler(app).setIsLogined(app, true);
        Intent unlock = launch();
        assertEquals(V2_Password_Page_New.class.getName(), unlock.getComponent().getClassName());
        assertEquals("1", unlock.getStringExtra("data"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "register.password".equals(i.getAction())));

        DataHandler.setPrivateMaskEnable(app, true);
        DataHandler.setPrivateMaskPass(app, "1+2");
        assertEquals(CalculatorActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Starts the manifest's launcher activity and returns the screen it routes to once it has closed. */
    private Intent launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Wait.until(main::isFinishing);
        return shadowOf(main).getNextStartedActivity();
    }
}
