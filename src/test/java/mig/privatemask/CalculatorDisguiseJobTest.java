package mig.privatemask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mig.app.gallery.MainActivity;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import testsupport.Ripple;
import testsupport.Wait;

/** Job: the calculator disguise replaces the launcher entry; the code typed into the calculator opens the password page. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorDisguiseJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();
    private final ComponentName launcher = new ComponentName(app, "mig.app.gallery.MainActivity");
    private final ComponentName calculator = new ComponentName(app, "mig.app.gallery.MainAliasActivity");

    @Test
    public void codeSetTwiceDisguisesTheAppAndOpensThePasswordPage() throws Exception {
        MainMenu.ask_password2 = false;
        new DataHandler(app).setIsLogined(app, true);
        PrivateMaskAll hub = Robolectric.buildActivity(PrivateMaskAll.class).setup().get();
        Ripple.tap(hub.findViewById(R.id.mask_btn));
        shadowOf(Looper.getMainLooper()).idle();
        PrivateMaskStatus status = Robolectric.buildActivity(PrivateMaskStatus.class, next(hub, PrivateMaskStatus.class)).setup().get();
        status.findViewById(R.id.calculatormask).performClick();
        CalculatorActivity setup = Robolectric.buildActivity(CalculatorActivity.class, next(status, CalculatorActivity.class)).setup().get();
        keys(setup, "12345=54321=");
        Dialog mismatch = ShadowDialog.getLatestDialog(); // the second entry differs: start again
        mismatch.findViewById(R.id.yes).performClick();
        keys(setup, "12345=12345=");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(setup.isFinishing());
        assertEquals("12345", DataHandler.getPrivateMAskPass(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(calculator));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));

        // the launcher entry opens the calculator; it computes, and the code opens the password page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(main::isFinishing);
        CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class, next(main, CalculatorActivity.class)).setup().get();
        keys(calc, "12+3*4=");
        assertEquals("= 24.0", ((TextView) calc.findViewById(R.id.resultText)).getText().toString());
        keys(calc, "C12+34<=");  // erased: what is displayed is computed
        assertEquals("= 15.0", ((TextView) calc.findViewById(R.id.resultText)).getText().toString());
        keys(calc, "C1.5.5+1=");  // a second point in one number is refused
        assertEquals("= 2.55", ((TextView) calc.findViewById(R.id.resultText)).getText().toString());
        keys(calc, "C12345=");
        assertEquals("1", next(calc, V2_Password_Page_New.class).getStringExtra("data"));

        // no disguise: the app's own entry is back
        status = Robolectric.buildActivity(PrivateMaskStatus.class).setup().get();
        status.findViewById(R.id.nomask).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(DataHandler.getPrivateMAskEnable(app));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(calculator));
    }

    private static void keys(CalculatorActivity calc, String keys) {
        String labels = "0123456789+-*/=C.<"; // < erases
        int[] ids = {R.id.ll_zeroBtn, R.id.ll_oneBtn, R.id.ll_twoBtn, R.id.ll_threeBtn, R.id.ll_fourBtn, R.id.ll_fiveBtn,
                R.id.ll_sixBtn, R.id.ll_sevenBtn, R.id.ll_eightBtn, R.id.ll_nineBtn, R.id.ll_plusBtn, R.id.ll_minusBtn,
                R.id.ll_multiBtn, R.id.ll_divBtn, R.id.ll_equalBtn, R.id.ll_clearBtn, R.id.ll_pointBtn11, R.id.ll_erassBtn};
        for (char key : keys.toCharArray()) {
            calc.findViewById(ids[labels.indexOf(key)]).performClick();
        }
    }

    private static Intent next(Activity from, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }
}
