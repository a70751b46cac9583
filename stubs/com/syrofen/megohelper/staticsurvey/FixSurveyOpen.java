// Stand-in for the helper SDK (outside code): a plain screen showing the reply cached under "UserSurveyStatic"
// (see Handler.CachedDataActivity).
package com.syrofen.megohelper.staticsurvey;

import com.syrofen.megohelper.Handler.CachedDataActivity;

public class FixSurveyOpen extends CachedDataActivity {
    @Override
    protected String cacheKey() {
        return "UserSurveyStatic";
    }
}
