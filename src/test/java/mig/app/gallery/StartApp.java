package mig.app.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppLockServer;
import testsupport.Wait;

/**
 * The start command (not part of the test run): starts the app the way Android does, with Robolectric as
 * the host and the app-lock account server stand-in running. The manifest's launcher activity starts and
 * routes; the screen it opens is the first screen: its activity and visible texts are printed and a PNG
 * of it is written to target/first-screen.png.
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppLockServer server = new AppLockServer(0).start();
        System.setProperty("applock.api.base", "http://127.0.0.1:" + server.port());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            Wait.until(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity first = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

            View screen = first.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            visibleTexts(screen, texts);
            Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(png));
            try (OutputStream out = new FileOutputStream("target/first-screen.png")) {
                png.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\n==== launcher " + launcher.getComponent().getClassName() + " opened "
                    + first.getClass().getName() + "\n==== visible texts: " + texts
                    + "\n==== picture: target/first-screen.png (" + png.getWidth() + "x" + png.getHeight() + ")\n");
        } finally {
            server.stop();
            System.clearProperty("applock.api.base");
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
