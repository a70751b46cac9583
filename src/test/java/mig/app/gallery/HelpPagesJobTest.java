package mig.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.syrofen.megoauth.MegoAuthorizer;
import com.syrofen.megohelper.Handler.HelpActivity;
import com.syrofen.megohelper.Handler.HelpConstant;
import com.syrofen.megohelper.Handler.Helpdeskview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import mig.app.galleryv2.NewLockSetting_NewMain;
import mig.app.galleryv2.NotiInfo;
import stubserver.HelpDeskServer;
import testsupport.Wait;

/** Help pages: the hiders' info page, the notification tutorial of the lock settings, the help desk's help. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesJobTest {

    @Test
    public void eachHelpPageShowsItsSection() throws Exception {
        // lock settings: "hidden appearance" opens the tutorial with the blank-notification pictures
        NewLockSetting_NewMain settings = Robolectric.buildActivity(NewLockSetting_NewMain.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment advanced = settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("pos") == 2).findFirst().get();
        advanced.getView().findViewById(R.id.hidden_appearence).performClick();
        Intent tutorial = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotiInfo.class.getName(), tutorial.getComponent().getClassName());
        NotiInfo noti = Robolectric.buildActivity(NotiInfo.class, tutorial).setup().get();
        assertEquals(R.drawable.blank_notification_1,
                shadowOf(noti.findViewById(R.id.iv_firstIcon).getBackground()).getCreatedFromResId());

        // the hiders' menus: "info" opens the gallery-hider section
        HighTechHelp info = Robolectric.buildActivity(HighTechHelp.class,
                new Intent(settings, HighTechHelp.class).putExtra("helpMode", 5)).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.galleryHiderInfo).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.scroll_view_hi_tech_extreme_security).getVisibility());

        // the help desk's help page renders the server's help text
        HelpDeskServer server = new HelpDeskServer(0, Paths.get("stubs/server/helpdesk-data.properties"),
                Files.createTempFile("feedback", ".jsonl")).start();
        System.setProperty("megohelper.base", "http://127.0.0.1:" + server.port() + "/");
        try {
            HelpConstant.theme_type = 0;
            new MegoAuthorizer(settings).initializeSdk();
            new Helpdeskview(settings).showHelpview_get();
            Intent[] next = new Intent[1];
            Wait.until(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
            assertEquals(HelpActivity.class.getName(), next[0].getComponent().getClassName());
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next[0]).setup().get();
            WebView page = help.findViewById(com.syrofen.megohelper.R.id.help_textview_hcontent);
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>Locking an app</h3>"));
        } finally {
            server.stop();
            System.clearProperty("megohelper.base");
        }
    }
}
