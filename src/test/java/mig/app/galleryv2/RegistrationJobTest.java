package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import mig.Utility.PrivacyPreference;
import mig.app.gallery.MainActivity;
import mig.app.gallery.R;
import stubserver.AppLockServer;
import testsupport.Ripple;
import testsupport.Screens;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppLockServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppLockServer(0).start();
        System.setProperty("applock.api.base", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("applock.api.base");
    }

    @Test
    public void registrationKeepsTheAccountAndLogsIn() throws Exception {
        new PrivacyPreference(app).setAccepted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(main::isFinishing);
        Intent toForm = Screens.opened(main, V2UserLoginForm1_New.class);
        V2UserLoginForm1_New form = Robolectric.buildActivity(V2UserLoginForm1_New.class, toForm).setup().get();

        keys(form, "1234");
        keys(form, "1243");
        assertEquals("Pin not matched", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.security_layout).getVisibility());

        register(form, "1234", "ann@example.org");
        Map<String, String> account = server.account("ann@example.org");
        assertEquals("1234", account.get("pin"));
        assertEquals("Rex", account.get("security_answer"));
        assertTrue(server.users().contains("ann@example.org"));
        DataHandler data = new DataHandler(app);
        assertTrue(data.getIsLogined(app));
        assertEquals("1234", data.getPrimaryPIN(app));
        assertEquals("ann@example.org", data.getEmailLogined(app));

        // the same e-mail again: the server has it, so the form updates the account (UpdateCredentials)
        register(Robolectric.buildActivity(V2UserLoginForm1_New.class).setup().get(), "5678", "ann@example.org");
        assertEquals("5678", server.account("ann@example.org").get("pin"));
        assertEquals("5678", data.getPrimaryPIN(app));
    }

    /** Enters the PIN twice, answers the first question, gives the e-mail, saves; returns once MainMenu opens. */
    private void register(V2UserLoginForm1_New form, String pin, String email) throws Exception {
        keys(form, pin);
        keys(form, pin);
        ((EditText) form.findViewById(R.id.email_user)).setText(email);
        ((Spinner) form.findViewById(R.id.question_spinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.answer)).setText("Rex");
        Ripple.tap(form.findViewById(R.id.save_button));
        Wait.until(() -> Screens.opened(form, MainMenu.class) != null);
    }

    private static void keys(Activity form, String pin) {
        for (char digit : pin.toCharArray()) {
            form.findViewById(form.getResources().getIdentifier("Button" + digit, "id", form.getPackageName())).performClick();
        }
        form.findViewById(R.id.btn_next).performClick();
    }
}
