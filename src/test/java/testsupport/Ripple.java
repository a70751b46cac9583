package testsupport;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.andexert.library.RippleView;

/** A tap on a RippleView: its ripple is drawn frame by frame until it reports completion to its listener. */
public final class Ripple {
    private Ripple() {}

    public static void tap(RippleView view) {
        view.animateRipple(1, 1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame * view.getFrameRate() <= view.getRippleDuration(); frame++) {
            view.draw(canvas);
        }
    }
}
