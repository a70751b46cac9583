// Stand-in for the helper SDK (outside code): the tutorial screen (see CachedDataActivity).
package com.syrofen.megohelper.Handler;

public class TutorialActivity extends CachedDataActivity {
    @Override
    protected String cacheKey() {
        return "Tutorial";
    }
}
