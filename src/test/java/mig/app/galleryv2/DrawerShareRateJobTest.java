package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.app.sharedialog.ShareDialog;
import com.syrofen.megohelper.Handler.FeedbackActivity;
import com.syrofen.megohelper.Handler.HelpConstant;
import com.syrofen.megohelper.Handler.MeHelpSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

import mig.app.gallery.R;
import mig.enginesupport.RateUsOld;
import stubserver.HelpDeskServer;
import testsupport.Wait;

/** The main menu's drawer: share the store link, rate the app (low ratings send feedback to the help desk). */
@RunWith(RobolectricTestRunner.class)
public class DrawerShareRateJobTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=mig.app.gallery";
    private HelpDeskServer server;
    private MainMenu menu;

    @Before
    public void openMenu() throws Exception {
        server = new HelpDeskServer(0, Paths.get("stubs/server/helpdesk-data.properties"),
                Files.createTempFile("feedback", ".jsonl")).start();
        System.setProperty("megohelper.base", "http://127.0.0.1:" + server.port() + "/");
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class);
        menu = controller.get();
        new DataHandler(menu).setIsLogined(menu, true);
        // the help desk's module status turns the rating item on
        MeHelpSharedPref.getInstance(menu).setRatingView(true);
        HelpConstant.theme_type = 0;
        controller.setup();
        shadowOf(menu.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("megohelper.base");
    }

    private Intent tapDrawerItem(int id) {
        View item = menu.findViewById(id);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void shareOpensTheShareDialogWithTheStoreLink() {
        Intent open = tapDrawerItem(R.id.share);
        assertEquals(ShareDialog.class.getName(), open.getComponent().getClassName());
        assertEquals(STORE, ReflectionHelpers.getStaticField(ShareDialog.class, "text"));
    }

    @Test
    public void fourOrFiveStarsOpenTheStoreFewerTheFeedback() throws Exception {
        Intent open = tapDrawerItem(R.id.favorites_4);
        assertEquals(RateUsOld.class.getName(), open.getComponent().getClassName());
        RateUsOld rate = Robolectric.buildActivity(RateUsOld.class, open).setup().get();
        ((RatingBar) rate.findViewById(R.id.ratingBar1)).setRating(5);
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        RateUsOld rateLow = Robolectric.buildActivity(RateUsOld.class, tapDrawerItem(R.id.favorites_4)).setup().get();
        ((RatingBar) rateLow.findViewById(R.id.ratingBar1)).setRating(2);
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(rateLow).getNextStartedActivity()) != null);
        assertEquals(FeedbackActivity.class.getName(), next[0].getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next[0]).setup().get();
        ((EditText) feedback.findViewById(com.syrofen.megohelper.R.id.feedback_text)).setText("Please add dark mode");
        feedback.findViewById(com.syrofen.megohelper.R.id.feedback_send).performClick();
        Wait.until(() -> !server.feedback().isEmpty());
        assertTrue(server.feedback().get(0).contains("Please add dark mode"));
    }
}
