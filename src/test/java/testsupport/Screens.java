package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** Reads the activities an activity started (Robolectric's queue also holds permission and picker requests). */
public final class Screens {
    private Screens() {}

    /** The next started intent for the screen, skipping others; null when there is none. */
    public static Intent opened(Activity from, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }
}
