package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Runs the main looper until a condition holds (for work done on other threads: Volley, AsyncTask, servers). */
public final class Wait {
    public interface Condition {
        boolean holds() throws Exception;
    }

    private Wait() {}

    public static void until(Condition condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
