package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import mig.app.gallery.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The lock windows the app adds over other apps, their PIN pads, and the screens that open them. */
public final class LockWindows {
    private static final int[] KEYS = {R.id.Button0, R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4,
            R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9};

    private LockWindows() {}

    /** The views added to the window manager, oldest first. */
    public static List<View> views() {
        Context app = RuntimeEnvironment.getApplication();
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** Taps the digits of the PIN on a window's keypad. */
    public static void type(View pad, String pin) {
        for (char c : pin.toCharArray()) {
            pad.findViewById(KEYS[c - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the activities started since the last call and keeps those of the given class. */
    public static List<Intent> started(Class<?> screen) {
        List<Intent> list = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                list.add(i);
            }
        }
        return list;
    }
}
