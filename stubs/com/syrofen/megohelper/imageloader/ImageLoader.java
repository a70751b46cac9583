// Stand-in for the helper SDK (outside code): its image loader; HelpActivity only creates one.
package com.syrofen.megohelper.imageloader;

import android.content.Context;

public class ImageLoader {
    public ImageLoader(Context context) {
    }
}
