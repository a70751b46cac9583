package mig.app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;

import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import testsupport.Screens;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class UnlockJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storedPinOrPatternOpensTheMenuAWrongOneStays() throws Exception {
        DataHandler data = new DataHandler(app);
        data.setIsLogined(app, true);
        data.setDefaultLock(app, "pin");
        data.setPrimaryPIN(app, "1234");
        V2_Password_Page_New page = open();
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            keys(page, "1111");
        } finally {
            System.setOut(console);
        }
        assertFalse(log.toString().contains("111")); // what is typed stays out of the log
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(app.getString(R.string.pin_incorrect_msg), ((TextView) prompt.findViewById(R.id.textView_msg)).getText().toString());
        assertFalse(page.isFinishing());
        assertNull(Screens.opened(page, MainMenu.class));
        keys(page, "1234");
        assertNotNull(Screens.opened(page, MainMenu.class));
        assertTrue(page.isFinishing());

        // the stroke 2 -> 1 -> 3 passes dot 2 a second time; PatternView (change PIN/pattern) records it as "213"
        data.setDefaultLock(app, "pattern");
        data.setPrimaryPattern(app, "213");
        page = open();
        stroke(page, 1, 0, 2);
        assertNotNull(Screens.opened(page, MainMenu.class));
    }

    /** The password page as the launcher opens it for a registered user. */
    private V2_Password_Page_New open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(main::isFinishing);
        V2_Password_Page_New page = Robolectric.buildActivity(V2_Password_Page_New.class,
                Screens.opened(main, V2_Password_Page_New.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page;
    }

    private static void keys(V2_Password_Page_New page, String pin) {
        for (char digit : pin.toCharArray()) {
            page.findViewById(page.getResources().getIdentifier("Button" + digit, "id", page.getPackageName())).performClick();
        }
    }

    /** Touches down on the first dot (0-8, row by row), moves over the others, lifts; each event is drawn, as on a device. */
    private static void stroke(V2_Password_Page_New page, int... dots) throws Exception {
        ViewGroup area = page.findViewById(R.id.v2_pwd_pattern_area);
        View pattern = area.getChildAt(area.getChildCount() - 1);
        float[] xs = (float[]) field(page, "vertex_xaxis"), ys = (float[]) field(page, "vertex_yaxis");
        float half = (Float) field(page, "vertexWidth");
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, xs[dot] + half, ys[dot] + half, 0));
            pattern.draw(canvas);
        }
    }

    private static Object field(Object page, String name) throws Exception {
        Field field = V2_Password_Page_New_ScreenLock.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(page);
    }
}
