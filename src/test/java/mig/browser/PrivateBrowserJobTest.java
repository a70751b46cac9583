package mig.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mig.app.gallery.R;
import mig.app.galleryv2.MainMenu;
import mig.browserandguestdb.BrowserGuestDbHelper;
import testsupport.Ripple;

@RunWith(RobolectricTestRunner.class)
public class PrivateBrowserJobTest {

    @Test
    public void privateBrowserOpensSearchesBlocksAdsAndKeepsBookmarks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainMenu.ask_password2 = false;
        BrowserGuestMain hub = Robolectric.buildActivity(BrowserGuestMain.class).setup().get();
        Ripple.tap(hub.findViewById(R.id.social_btn));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();

        WebView web = browser.findViewById(R.id.webView);
        EditText search = browser.findViewById(R.id.search);
        search.setText("cheap flights");
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.google.com/search?&q=cheap%20flights", shadowOf(web).getLastLoadedUrl());
        search.setText("example.com");
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://example.com", search.getText().toString());

        // ad hosts (and their subdomains) get an empty answer, other hosts go to the network
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceResponse ad = client.shouldInterceptRequest(web, "https://pagead2.googlesyndication.com/ads.js");
        assertEquals(-1, ad.getData().read());
        assertNull(client.shouldInterceptRequest(web, "https://example.com/app.js"));
        // nothing kept: no cookies, no form data
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertFalse(web.getSettings().getSaveFormData());

        // bookmark from the menu; the same page a second time is refused
        shadowOf(browser).clickMenuItem(R.id.markbook);
        assertEquals("bookmarked", ShadowToast.getTextOfLatestToast());
        shadowOf(browser).clickMenuItem(R.id.markbook);
        assertEquals("already bookmarked", ShadowToast.getTextOfLatestToast());
        BrowserGuestDbHelper db = new BrowserGuestDbHelper(app);
        assertEquals(1, db.getBookmarks().size());

        shadowOf(browser).clickMenuItem(R.id.bookmarks);
        Intent list = shadowOf(browser).getNextStartedActivity();
        assertEquals(BookmarkActvity.class.getName(), list.getComponent().getClassName());
        BookmarkActvity bookmarks = Robolectric.buildActivity(BookmarkActvity.class, list).setup().get();
        RecyclerView rows = bookmarks.findViewById(R.id.bookmarkRecyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("https://example.com", ((TextView) row.findViewById(R.id.url)).getText().toString());

        // a tap opens the page in the browser
        row.performClick();
        Intent reopen = shadowOf(bookmarks).getNextStartedActivity();
        WebView again = Robolectric.buildActivity(BrowserActivity.class, reopen).setup().get().findViewById(R.id.webView);
        assertEquals("https://example.com", shadowOf(again).getLastLoadedUrl());

        // a long press deletes it after the question
        assertTrue(row.performLongClick());
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(delete);
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(db.getBookmarks().isEmpty());
        db.close();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.noDataFound).getVisibility());
    }
}
