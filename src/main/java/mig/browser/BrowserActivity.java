/*
 * Shows a single-page browser: an EditText address field drives a WebView through WebViewManager,
 * and a toolbar menu bookmarks the current page, reloads it, or opens BookmarkActvity. When the
 * screen is started with a "bookmarkBean" extra, as BookmarkActvity sends on a tap, that url is
 * put in the field and opened once setup is done. Load progress comes back from MyWebChromeClient
 * through onUpdateProgress. Each resume runs checkPasswordPage, which may start a lock screen
 * based on MainMenu.ask_password2 and DataHandler settings.
 */
package mig.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.browserandguestdb.BrowserGuestDbHelper;
import mig.privatemask.CalculatorActivity;

public class BrowserActivity extends AppCompatActivity implements MyWebChromeClient.ProgressListener {
    BrowserGuestDbHelper dbHelper;
    private ActionBar actionBar;
    private EditText search;
    private WebView webView;
    private ProgressBar progressBar;
    private BookmarkBean bookmarkBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        dbHelper = new BrowserGuestDbHelper(this);
        // Without the extra, bookmarkBean stays null and the screen opens with an empty address
        // field and no page.
        if(getIntent() != null ) {
            bookmarkBean = (BookmarkBean) getIntent().getSerializableExtra("bookmarkBean");
        }
        MainMenu.setFalse("NewLocksetting : oncreate");
        initHeader();
        initViews();
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), this);
        // The WebView's clients and settings are set before any url is opened, so even the first
        // bookmark load reports progress.
        setWebView();
        if(bookmarkBean != null){
            search.setText(bookmarkBean.url);
            WebViewManager.openUrl(webView, search);
        }
    }

    private void initViews() {
        search = (EditText) findViewById(R.id.search);
        progressBar = (ProgressBar) findViewById(com.fenririx.Engine.R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        // Opens the url for any editor action on the field. Returning false lets the default
        // handling of the action continue.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                System.out.println("BrowserActivity.onEditorAction ");
                WebViewManager.openUrl(webView, search);
                return false;
            }
        });
    }

    private void setWebView() {
        // The activity itself is the ProgressListener, so progress updates arrive in
        // onUpdateProgress.
        webView.setWebChromeClient(new MyWebChromeClient(BrowserActivity.this));
        WebViewManager.setWebViewSettings(this, webView);
        WebViewManager.setWebViewClient(webView, progressBar);
    }


    private void initHeader() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.back_maxima);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_overflow,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.markbook:
                // Hands the WebView and database helper to WebViewManager to store the current
                // page as a bookmark.
                WebViewManager.saveBookmark(this,webView,dbHelper);
                break;
            case R.id.refresh:
                webView.reload();
                break;
            case R.id.bookmarks:
                startActivity(new Intent(this,BookmarkActvity.class));
                break;
        }

        // Every item, handled or not, is then passed to super, whose boolean is returned.
        return super.onOptionsItemSelected(item);

    }


    /*  When back button is pressed */
    @Override
    public void onBackPressed() {
        MainMenu.setFalse("NewLocksetting : oncreate");
        try {
            // Back first moves through the WebView's history and leaves the screen only when there
            // is no earlier page. Any exception is logged through Utility.printDevMode rather than
            // thrown.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    /**
     * Starts the calculator screen when the private mask is enabled with a password other than
     * "NA" or empty; otherwise it starts V2_Password_Page_New. Nothing happens unless
     * ask_password2 is set.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            new DataHandler(this);
            Intent intent;
            if (DataHandler.getPrivateMAskEnable(this) &&
                    !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain " + 1);
                intent = new Intent(getApplicationContext(), CalculatorActivity.class);

            } else {
                System.out.println("MainActivity.performTaskForMain " + 2);
                intent = new Intent(getApplicationContext(),
                        V2_Password_Page_New.class);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onUpdateProgress(int progressValue) {
        progressBar.setProgress(progressValue);
        if (progressValue == 100) {
            progressBar.setVisibility(ProgressBar.INVISIBLE);
        }
    }
    private final BroadcastReceiver onComplete_download = new BroadcastReceiver() {
        public void onReceive(final Context context, final Intent intent) {
            Toast.makeText(BrowserActivity.this, "downloading finished",
                    Toast.LENGTH_LONG).show();
            unregisterReceiver(onComplete_download);
        }
    };
}
