/*
 * Passes each WebView load-progress value, from 0 to 100, to a ProgressListener before the default
 * WebChromeClient handling runs.
 */
package mig.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    private ProgressListener mListener;

    public interface ProgressListener {
        void onUpdateProgress(int progressValue);
    }
    public MyWebChromeClient(ProgressListener listener) {
        // The listener must not be null, because onProgressChanged calls it unconditionally.
        mListener = listener;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mListener.onUpdateProgress(newProgress);
        super.onProgressChanged(view, newProgress);

    }
}
