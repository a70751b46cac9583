// Stand-in for the helper SDK (outside code): a plain screen showing the reply cached under "SurveySubmithistory"
// (see Handler.CachedDataActivity).
package com.syrofen.megohelper.staticsurvey;

import com.syrofen.megohelper.Handler.CachedDataActivity;

public class SurveySubmitMenuHistoryAct extends CachedDataActivity {
    @Override
    protected String cacheKey() {
        return "SurveySubmithistory";
    }
}
