// Stand-in for the helper SDK (outside code): a plain screen showing the reply cached under "UserSurvey"
// (see Handler.CachedDataActivity).
package com.syrofen.megohelper.userSurvey;

import com.syrofen.megohelper.Handler.CachedDataActivity;

public class UserSurveyActivity extends CachedDataActivity {
    @Override
    protected String cacheKey() {
        return "UserSurvey";
    }
}
