package mig.cleardata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ClearDataJobTest {

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void afterThePasswordTheDataPromptClearsTheAppData() throws Exception {
        ActivityController<ClearDataActivity> controller = Robolectric.buildActivity(ClearDataActivity.class);
        ClearDataActivity screen = controller.get();
        DataHandler dataHandler = new DataHandler(screen);
        dataHandler.setIsLogined(screen, true);
        dataHandler.setDefaultLock(screen, "pin");
        dataHandler.setPrimaryPIN(screen, "1234");
        File kept = new File(screen.getFilesDir(), "vault.db");
        Files.write(kept.toPath(), new byte[4096]);

        // the system's "manage space" button opens the screen; a logged-in user must unlock first
        controller.setup();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(V2_Password_Page_New.class.getName(), asked.getComponent().getClassName());
        assertEquals("77", asked.getStringExtra("data"));

        V2_Password_Page_New page = Robolectric.buildActivity(V2_Password_Page_New.class, asked).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText pin = page.findViewById(R.id.v2_pwd_pin_data);
        pin.setText("9999"); // a wrong PIN: the page says so and stays
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", pin.getText().toString());
        assertFalse(page.isFinishing());
        pin.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());

        tap(screen.findViewById(R.id.clear_data_ll));
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_ok_hidden).performClick();
        Wait.until(screen::isFinishing);
        assertFalse(kept.exists());
        assertTrue(shadowOf(screen.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "app_binder".equals(i.getAction()) && i.getIntExtra("index", -1) == 31));
    }
}
