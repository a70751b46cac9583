package com.app.sharedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.app.testproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static ResolveInfo shareTarget(String pkg, String cls, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = cls;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.nonLocalizedLabel = label;
        info.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void sharesTheTextWithTheTappedApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, shareTarget("com.whatsapp", "com.whatsapp.Share", "WhatsApp"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, shareTarget("com.android.email", "com.android.email.Compose", "Email"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, shareTarget("org.unlisted", "org.unlisted.Share", "Unlisted"));

        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.butTextshare).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), open.getComponent().getClassName());

        ShareDialog dialog = Robolectric.buildActivity(ShareDialog.class, open).setup().get();
        GridView grid = dialog.findViewById(R.id.gridView1);
        // e-mail goes first, then the allow-listed apps; an app off the list is not offered
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        cell.findViewById(R.id.linearlayapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp.Share", sent.getComponent().getClassName());
        assertEquals("Hello", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anAllowListedDirectTargetIsOfferedOnceForAnImage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, shareTarget("com.twitter.android", "com.twitter.android.DMActivity", "Direct Message"));

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.butMediashare).performClick(); // no image to write: nothing is shared
        assertNull(shadowOf(host).getNextStartedActivity());
        host.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        host.findViewById(R.id.butMediashare).performClick();
        ShareDialog dialog = Robolectric.buildActivity(ShareDialog.class, shadowOf(host).getNextStartedActivity()).setup().get();
        GridView grid = dialog.findViewById(R.id.gridView1);
        // an allow-listed app is listed once, not again in front as a system "Direct" entry
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(2, ShareDialog.totalsysapp);
    }
}
