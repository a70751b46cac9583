package mig.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mig.app.gallery.R;
import mig.app.screenLock.LockerShared;

/** Job: screen-lock settings, opened from the lock settings. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockSettingsJobTest {

    /** The gallery's media store: one picked image row. */
    public static class PickedImage extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{"/sdcard/DCIM/beach.jpg"});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void switchesWallpaperAndNewPinAreStored() {
        Application app = RuntimeEnvironment.getApplication();
        MainMenu.ask_password2 = false;
        LockerShared.setWhichPswd(app, "pin"); // as sign-in leaves it
        Robolectric.setupContentProvider(PickedImage.class, MediaStore.AUTHORITY);

        Activity settings = Robolectric.buildActivity(NewLockSetting_NewMain.class).setup().get();
        settings.findViewById(R.id.screenlockprotection_layout).performClick();
        ActivityController<NewLockSettings_Screen> screen = Robolectric.buildActivity(
                NewLockSettings_Screen.class, shadowOf(settings).getNextStartedActivity()).setup();
        NewLockSettings_Screen s = screen.get();

        s.findViewById(R.id.ls_zone_state_switch).performClick();
        s.findViewById(R.id.ls_dd_protection_state_switch).performClick();
        s.findViewById(R.id.change_wallpaper).performClick();
        Intent pick = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        screen.pause();

        assertTrue(LockerShared.getCheck(app, LockerShared.sl_show_screen_lock, false));
        assertTrue(new DataHandler(app).get_pinpattern_visible(app));
        assertEquals("/sdcard/DCIM/beach.jpg", DataHandler.getWallpaper(app));
        assertTrue(DataHandler.getWallpaperEnable(app));

        // change password: a new PIN typed twice
        s.findViewById(R.id.ls_changepass_layout).performClick();
        Intent change = shadowOf(s).getNextStartedActivity();
        assertEquals("screenlock", change.getStringExtra("from"));
        Activity reset = Robolectric.buildActivity(V2UserLoginForm1_New_Reset.class, change).setup().get();
        for (int round = 0; round < 2; round++) {
            for (int key : new int[]{R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8}) {
                reset.findViewById(key).performClick();
            }
            reset.findViewById(R.id.btn_next).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5678", new DataHandler(app).getPrimaryPIN(app));
        assertEquals("5678", LockerShared.getString(app, LockerShared.sl_saved_pin));
        assertTrue(reset.isFinishing());
    }
}
