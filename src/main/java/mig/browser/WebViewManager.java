/*
 * Holds static helpers for an in-app WebView browser, each working on the views passed to it.
 * openUrl turns typed text into a URL or a Google search, and setWebViewClient attaches a client
 * that toggles a progress bar and answers requests flagged by Utils_AdBlocker with an empty
 * resource. setWebViewSettings sets zoom and layout, stops saving form data, and turns cookies off
 * and clears them. saveBookmark stores the current page unless its URL is already in the database.
 */
package mig.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mig.browserandguestdb.BrowserGuestDbHelper;

public class WebViewManager {

    public static void openUrl(WebView webView, EditText webLink) {
        String url = webLink.getText().toString();
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else if (url.startsWith("www.")) {
            webView.loadUrl("https://" + url);
            webLink.setText("https://" + url);
        } else {
            if (Patterns.WEB_URL.matcher(url).matches()) {
                webView.loadUrl("https://" + url);
                webLink.setText("https://" + url);
            } else {
                webView.loadUrl("https://www.google.com/search?&q=" + Uri.encode(url));
                webLink.setText("https://www.google.com/search?&q=" + Uri.encode(url));
            }
        }
    }


    public static void setWebViewClient(final WebView webView, final ProgressBar mProgressBar) {
        webView.setWebViewClient(new WebViewClient() {

            // Ad verdicts are cached per client instance and keyed by the exact URL string.
            // Nothing removes entries, so the map grows by one for each distinct URL requested.
            private final Map<String, Boolean> loadedUrls = new HashMap<>();

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon); // animating bar while loading the pages
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url); // progressbar will not be visible when page loaded fully
                // Each finished load shows the WebView and hides the progress bar that
                // onPageStarted made visible.
                webView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                System.out.println("WebViewManager.onPageFinished");
            }

            // blocks ad requests, caching the ad check per URL
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                boolean ad;
                if (!loadedUrls.containsKey(url)) {
                    ad = Utils_AdBlocker.isAd(url);
                    loadedUrls.put(url, ad);
                } else {
                    // The containsKey check above means this value was put earlier, so unboxing it
                    // does not meet null.
                    ad = loadedUrls.get(url);
                }
                // A flagged URL gets an empty response instead of a network load. Otherwise the
                // base WebViewClient result, null, lets the WebView fetch it normally.
                return ad ? Utils_AdBlocker.createEmptyResource() :
                        super.shouldInterceptRequest(view, url);
            }
        });
    }

    public static void setWebViewSettings(Context context, WebView mWebView) {

        // Mixed content mode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);

        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING is only available from KitKat.
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        // Together these lay pages out at full desktop width and start zoomed out to fit the
        // screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.requestDisallowInterceptTouchEvent(true);

        // Existing form data is cleared, and neither form entries nor passwords are saved
        // afterward.
        mWebView.clearFormData();
        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setSavePassword(false);

        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so this refuses cookies for every WebView in
        // the app. Third-party blocking and removing stored cookies need Lollipop, so older
        // versions keep their existing cookies. The removal result is ignored.
        cookieManager.setAcceptCookie(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, false);
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {

                }
            });
        }

    }


    public static void saveBookmark(Context mContext, WebView webView, BrowserGuestDbHelper browserGuestDbHelper) {
        System.out.println("WebViewManager.saveBookmark url " + webView.getUrl());
        System.out.println("WebViewManager.saveBookmark title " + webView.getTitle());

        // A null or blank URL, such as before any page has loaded, gets the invalid-bookmark toast
        // and nothing is stored.
        if (webView.getUrl() != null && !webView.getUrl().trim().equalsIgnoreCase("")) {
            boolean isExist = false;
            ArrayList<BookmarkBean> bookmarkBeans = browserGuestDbHelper.getBookmarks();
            if (bookmarkBeans != null && !bookmarkBeans.isEmpty()) {
                for (int i = 0; i < bookmarkBeans.size(); i++) {
                    // The duplicate check is a linear scan that ignores case, so a URL differing
                    // only in letter case counts as already bookmarked.
                    if (bookmarkBeans.get(i).url.equalsIgnoreCase(webView.getUrl())) {
                        isExist = true;
                        break;
                    }
                }
            }

            if (isExist) {
                Toast.makeText(mContext, "already bookmarked", Toast.LENGTH_SHORT).show();
            } else {
                browserGuestDbHelper.insertBookmark(webView.getTitle(), webView.getUrl());
                Toast.makeText(mContext, "bookmarked", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "not a valid bookmark", Toast.LENGTH_SHORT).show();
        }

    }


}
