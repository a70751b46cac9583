package mig.lockscreentheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;

import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.passwordwindow.WindowStarter;

/** Job: the lock-window theme, chosen from the main menu's theme tile. */
@RunWith(RobolectricTestRunner.class)
public class LockThemeJobTest {

    @Test
    public void chosenColourIsSavedAndColoursTheLockWindow() {
        Application app = RuntimeEnvironment.getApplication();
        MainMenu.ask_password2 = false;
        DataHandler data = new DataHandler(app); // a signed-in user with a PIN
        data.setIsLogined(app, true);
        data.setPrimaryPIN(app, "1234");
        data.setDefaultLock(app, "pin");

        Activity menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> tiles = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(tiles, app.getString(R.string.tile_theme), View.FIND_VIEWS_WITH_TEXT);
        tiles.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent themes = shadowOf(menu).getNextStartedActivity();
        assertEquals(ThemeActivityLock.class.getName(), themes.getComponent().getClassName());

        ThemeActivityLock activity = Robolectric.buildActivity(ThemeActivityLock.class, themes).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> blue = new ArrayList<>();
        activity.findViewById(R.id.content_image).findViewsWithText(blue, "Blue", View.FIND_VIEWS_WITH_TEXT);
        ((View) blue.get(0).getParent()).findViewById(R.id.color_box).performClick();
        View apply = activity.findViewById(R.id.more);
        long t = SystemClock.uptimeMillis();
        apply.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        apply.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Canvas screen = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) { // the ripple reports "done" from its last drawn frame
            apply.draw(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        assertEquals("#1565C0", DataHandler.getThemeColor(app));
        assertEquals("#661565C0", DataHandler.getThemeColorFORBG(app));

        // the app-lock window over a locked app
        Robolectric.buildActivity(WindowStarter.class, new Intent()
                .putExtra("from", "other").putExtra("running_package", "com.example.mail")).create();
        shadowOf(Looper.getMainLooper()).idle();
        View window = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.Button5_) != null) {
                window = v;
            }
        }
        assertEquals(Color.WHITE, ((ColorDrawable) window.findViewById(R.id.main_layputtheme).getBackground()).getColor());
        assertEquals(Color.parseColor("#1565C0"), ((TextView) window.findViewById(R.id.Button5_)).getCurrentTextColor());
    }

    @Test
    public void themeScreenSurvivesRotation() {
        MainMenu.ask_password2 = false;
        ActivityController<ThemeActivityLock> screen = Robolectric.buildActivity(ThemeActivityLock.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate(); // as on rotation: the restored colour pages are made again by the system
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
        assertEquals(1, ((ViewPager) screen.get().findViewById(R.id.content_image)).getAdapter().getCount());
    }
}
