// Stand-in for the helper SDK (outside code): the menu survey dialog of themes 2 and 5; shows the
// reply cached under "UserSurveyMenu".
package com.syrofen.megohelper.userSurvey;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syrofen.megohelper.Handler.CachedDataActivity;
import com.syrofen.megohelper.R;

public class SurveyAddMenuIluianaDia extends Dialog {
    public SurveyAddMenuIluianaDia(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.megohelper_cached);
        ((TextView) findViewById(R.id.cached_text)).setText(CachedDataActivity.cached(context, "UserSurveyMenu"));
    }
}
