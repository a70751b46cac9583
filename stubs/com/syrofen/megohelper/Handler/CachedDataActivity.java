// Stand-in for the helper SDK (outside code): base of its plain screens (tutorial, surveys, user
// queries, comment list). Each shows what the server sent for it, cached under its key.
package com.syrofen.megohelper.Handler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.syrofen.megohelper.R;

public abstract class CachedDataActivity extends Activity {

    /** MeHelpSharedPref key of the cached server reply. */
    protected abstract String cacheKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.megohelper_cached);
        ((TextView) findViewById(R.id.cached_text)).setText(cached(this, cacheKey()));
    }

    public static String cached(Context context, String key) {
        String data = MeHelpSharedPref.getInstance(context).getUserObject(key);
        return data.equalsIgnoreCase("na") ? context.getString(R.string.megohelper_nothing) : data;
    }
}
