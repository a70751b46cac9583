package mig.app.gallery;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK hook the screens call on resume (the SDK is not part of this
 * build); it does nothing.
 */
public class HandleFaceBook {
    public static void handleFaceBook(Context context) {
    }
}
