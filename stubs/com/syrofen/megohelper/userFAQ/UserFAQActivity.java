// Stand-in for the helper SDK (outside code): a plain screen showing the reply cached under "Userquiery"
// (see Handler.CachedDataActivity).
package com.syrofen.megohelper.userFAQ;

import com.syrofen.megohelper.Handler.CachedDataActivity;

public class UserFAQActivity extends CachedDataActivity {
    @Override
    protected String cacheKey() {
        return "Userquiery";
    }
}
