package com.syrofen.megohelper.Handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.syrofen.megohelper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import stubserver.HelpDeskServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {
    private HelpDeskServer server;

    @Before
    public void startServer() throws Exception {
        server = new HelpDeskServer(0, Paths.get("stubs/server/helpdesk-data.properties"),
                Files.createTempFile("feedback", ".jsonl")).start();
        System.setProperty("megohelper.base", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("megohelper.base");
    }

    @Test
    public void faqListsTheServersEntries() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new MegoHelperManager(menu).showFAQ("FAQ");
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null);
        assertEquals(FAQActivity.class.getName(), next[0].getComponent().getClassName());

        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, next[0]).setup().get();
        ListView list = faq.findViewById(R.id.faq_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("How do I lock an app?", ((Map<?, ?>) list.getAdapter().getItem(0)).get("q"));
    }
}
