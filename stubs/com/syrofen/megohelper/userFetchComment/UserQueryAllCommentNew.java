// Stand-in for the helper SDK (outside code): a plain screen showing the reply cached under "Userquiery"
// (see Handler.CachedDataActivity).
package com.syrofen.megohelper.userFetchComment;

import com.syrofen.megohelper.Handler.CachedDataActivity;

public class UserQueryAllCommentNew extends CachedDataActivity {
    @Override
    protected String cacheKey() {
        return "Userquiery";
    }
}
