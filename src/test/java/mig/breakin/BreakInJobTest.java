package mig.breakin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

import mig.Utility.CustomView;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import testsupport.Wait;

/** Jobs: a photo of whoever keeps entering wrong PINs (break-in alert), and the gallery of those photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BreakInJobTest.ShadowPreview.class)
public class BreakInJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataHandler data = new DataHandler(app);

    /** Robolectric's surface holder has no Surface; the camera preview needs one. */
    @Implements(SurfaceView.class)
    public static class ShadowPreview extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface();
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Before
    public void signedInWithPin1234AndNoPhotos() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainMenu.ask_password2 = false;
        data.setIsLogined(app, true);
        data.setPrimaryPIN(app, "1234");
        data.setDefaultLock(app, "pin");
        // the paths are fixed when the classes load: they may lie in an earlier test's storage
        new File(DataHandler.other_user_break_in_path).delete();
        app.getSharedPreferences("image_path", Context.MODE_PRIVATE).edit().clear().commit();
        File photos = new File(ViewImageGallery.imagepath2);
        photos.mkdirs();
        for (File left : photos.listFiles()) {
            left.delete();
        }
    }

    @After
    public void noCameras() {
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void fourWrongPinsTakeAFrontCameraPhotoNamedAfterTheCity() throws Exception {
        // location on: the location service names the city
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        ServiceController<LocationManagerService> location = Robolectric.buildService(LocationManagerService.class).create();
        Address address = new Address(Locale.getDefault());
        address.setLocality("Delhi");
        shadowOf(location.get().geocoder).setFromLocation(Collections.singletonList(address));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        Wait.until(() -> "Delhi".equals(DataHandler.getLocationCity(app)));
        location.destroy();

        // break-in alert on with count 1: the photo comes on the 4th wrong PIN
        data.setBreakInAlert(app, true);
        data.setBreakInAlertCount(app, 1);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        V2_Password_Page_New page = Robolectric.buildActivity(V2_Password_Page_New.class,
                new Intent(app, V2_Password_Page_New.class).putExtra("data", "1")).setup().get();
        idle();
        enterPin(page, "1111"); // a wrong PIN: cleared, with a prompt, no photo yet
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof CustomView && prompt.isShowing());
        assertEquals("", ((TextView) page.findViewById(R.id.v2_pwd_pin_data)).getText().toString());
        enterPin(page, "2222");
        enterPin(page, "3333"); // the front camera opens
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        SurfaceView preview = page.findViewById(R.id.preview); // its surface comes up
        ((ShadowSurfaceView.FakeSurfaceHolder) preview.getHolder())
                .emitSurfaceChanged(PixelFormat.RGBX_8888, preview.getWidth(), preview.getHeight());
        assertEquals(0, new File(ViewImageGallery.imagepath2).list().length);
        enterPin(page, "4444");
        idle();

        String[] photos = new File(ViewImageGallery.imagepath2).list();
        assertEquals(1, photos.length);
        assertTrue(photos[0], photos[0].matches("Picture_\\d{14}___Delhi\\.jpg"));
        assertEquals(ViewImageGallery.imagepath2 + "/" + photos[0] + "#", data.get_image_path(app));
        assertTrue(data.get_is_Break_in(app));
    }

    @Test
    public void galleryTileListsThePhotosAndDeletesOne() throws Exception {
        File photo = new File(ViewImageGallery.imagepath2, "Picture_20240101120000___Pune.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        data.set_image_path(app, photo.getPath());
        data.set_is_Break_in(app, true);

        Activity menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        idle();
        ArrayList<View> tiles = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(tiles, app.getString(R.string.tile_break_in), View.FIND_VIEWS_WITH_TEXT);
        tiles.get(0).performClick();
        idle();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(ViewImageGallery.class.getName(), open.getComponent().getClassName());
        ViewImageGallery gallery = Robolectric.buildActivity(ViewImageGallery.class, open).setup().get();
        idle();
        assertFalse(data.get_is_Break_in(app));
        ListView list = gallery.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Pune", ((TextView) row.findViewById(R.id.time_location)).getText().toString());
        String date = ViewImageGallery.getDate2(photo.lastModified(), true);
        ArrayList<View> shown = new ArrayList<>();
        row.findViewsWithText(shown, "Date : " + date, View.FIND_VIEWS_WITH_TEXT);
        row.findViewsWithText(shown, "Time : " + ViewImageGallery.getDate2(photo.lastModified(), false), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, shown.size());

        // a tap shows the photo; delete, then yes
        shadowOf(list).performItemClick(0);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.user_frame).getVisibility());
        assertNotNull(((ImageView) gallery.findViewById(R.id.unknown_user_photo)).getDrawable());
        assertEquals(date, ((TextView) gallery.findViewById(R.id.frame_date)).getText().toString());
        gallery.findViewById(R.id.frame_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(photo.exists());
        assertNull(data.get_image_path(app));
        assertTrue(gallery.isFinishing());
    }

    private static void enterPin(Activity page, String pin) {
        int[] keys = {R.id.Button0, R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8, R.id.Button9};
        for (char digit : pin.toCharArray()) {
            page.findViewById(keys[digit - '0']).performClick();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
