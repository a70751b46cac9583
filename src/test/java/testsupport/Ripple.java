package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.andexert.library.RippleView;

/** Taps a RippleView and draws its ripple to the end, where it calls its listener (as a device's frames do). */
public final class Ripple {
    private Ripple() {}

    public static void tap(RippleView ripple) {
        long now = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame <= ripple.getRippleDuration() / ripple.getFrameRate() + 1; frame++) {
            ripple.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
