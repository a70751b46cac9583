package mig.gallerloder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.galleryv2.NewGalleryLoaderActivity;
import mig.datahandler.DBHandler2;
import mig.myprogress.Row;
import mig.scanner.Utills;
import testsupport.Screens;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class VaultJobTest {

    /** The device's media store: image and video rows in SQLite, pointing at real files. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String t : new String[]{"images", "video"}) {
                db.execSQL("create table " + t + " (_id integer primary key, _display_name, _data, datetaken,"
                        + " mime_type, bucket_id, bucket_display_name)");
            }
            return true;
        }

        private SQLiteQueryBuilder table(Uri uri) {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(uri.getPathSegments().get(1));
            if (uri.getPathSegments().size() > 3) {
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
            }
            return qb;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String sel, String[] args, String sort) {
            return table(uri).query(db, p, sel, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        /** The new row's stream writes its _data file (ParcelFileDescriptor cannot be closed on this JVM). */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, db.insertOrThrow(uri.getPathSegments().get(1), null, values));
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(values.getAsString("_data"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        /** As newer platforms do for another app's media. */
        static boolean refuseDeletes;

        @Override
        public int delete(Uri uri, String sel, String[] args) {
            if (refuseDeletes) {
                throw new SecurityException("not this app's media");
            }
            return table(uri).delete(db, sel, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String sel, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File camera = new File(AppConstent.INTERNALSDCARDPATH, "DCIM/Camera");

    @Before
    public void setUp() throws Exception {
        for (File dir : new File[]{new File(AppConstent.SYSTEM_FOLDER_PATH), camera}) {
            if (dir.exists()) {
                Files.walk(dir.toPath()).sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
        camera.mkdirs();
        // What the launcher and the main menu do before any vault screen opens.
        Utility.createFolders();
        Utills.initializeEncryptFolderPath();
        Robolectric.setupContentProvider(Media.class, "media");
        Utility.isHidingFromApp = false;
        Utility.isHidingFromServices = false;
        MainMenu.ask_password2 = false;
        Media.refuseDeletes = false;
        GalleryLoderActivity.viewType = "folderview";
        GalleryLoderActivity.isFolderClick = false;
        HideGalleryData.FILE_NAME_LIST2.clear();
        HideGalleryDataNew.FILE_NAME_LIST2.clear();
    }

    private static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A photo the camera app left: its file and its media-store row. */
    private Uri photo(String name, long date) throws Exception {
        File f = new File(camera, name);
        Files.write(f.toPath(), jpeg(8, 6));
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("_data", f.getPath());
        v.put("datetaken", date);
        v.put("mime_type", "image/jpeg");
        v.put("bucket_id", "1");
        v.put("bucket_display_name", "Camera");
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    private int mediaRows() {
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    private List<Row> rows(String saveType) {
        DBHandler2 db = new DBHandler2(app);
        try {
            return db.fetchAllImageRowsAll(saveType);
        } finally {
            db.close();
        }
    }

    private void addRow(String data, String saveType) {
        DBHandler2 db = new DBHandler2(app);
        db.createImageRow(data, saveType, jpeg(7, 5));
        db.close();
    }

    private static int indexOf(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((MediaData) grid.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private static void longClick(GridView grid, int i) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(i, null, grid), i, i);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView text = d.findViewById(R.id.restore_help_text);
        return d.isShowing() && text != null ? text.getText().toString() : "";
    }

    @Test
    public void pickAndHideNormallyAndEncrypted() throws Exception {
        photo("a.jpg", 2000);
        photo("b.jpg", 1000);
        GalleryLoderActivity gallery = Robolectric.buildActivity(GalleryLoderActivity.class,
                new Intent().putExtra("mediaType", "IMAGE")).setup().get();
        GridView grid = gallery.findViewById(R.id.gridView1);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        View folder = grid.getAdapter().getView(0, null, grid);
        assertEquals("Camera photos", ((TextView) folder.findViewById(R.id.folder_name)).getText().toString());
        assertEquals("(2)", ((TextView) folder.findViewById(R.id.folder_count)).getText().toString());
        grid.performItemClick(folder, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());

        longClick(grid, indexOf(grid, "a.jpg"));
        gallery.findViewById(R.id.hide_unhide_text).performClick();
        Wait.until(() -> dialogText().equals("1 item hidden"));
        assertTrue(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "a.mig").exists());
        assertFalse(new File(camera, "a.jpg").exists());
        assertEquals(1, mediaRows());
        List<Row> normal = rows("normal");
        assertEquals(1, normal.size());
        assertTrue(normal.get(0).Data.startsWith("_display_name=a.jpg;_data=" + camera + "/a.jpg;datetaken=2000"));

        ShadowDialog.getLatestDialog().findViewById(R.id.button_continue).performClick();
        Wait.until(() -> grid.getAdapter().getCount() == 1);
        longClick(grid, 0);
        gallery.findViewById(R.id.unhide_layout).performClick();
        Wait.until(() -> dialogText().equals("1 item encrypted"));
        File encrypted = new File(AppConstent.ENCRYPT_IMAGE_PATH, "b.jpg");
        assertFalse(new File(camera, "b.jpg").exists());
        assertEquals(0, mediaRows());
        assertEquals(1, rows("encryption").size());
        File back = new File(camera, "back.jpg");
        new DesEncrypter().decryptFile(encrypted.getPath(), back.getPath());
        assertArrayEquals(jpeg(8, 6), Files.readAllBytes(back.toPath()));
    }

    @Test
    public void thePickersFileViewListsPhotosNewestFirst() throws Exception {
        for (int i = 1; i <= 6; i++) {
            photo("p" + i + ".jpg", i * 1000);
        }
        GalleryLoderActivity.viewType = "fileview";
        GalleryLoderActivity gallery = Robolectric.buildActivity(GalleryLoderActivity.class,
                new Intent().putExtra("mediaType", "IMAGE")).setup().get();
        GridView grid = gallery.findViewById(R.id.gridView1);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        for (int i = 0; i < 6; i++) {
            assertEquals("p" + (6 - i) + ".jpg", ((MediaData) grid.getAdapter().getItem(i)).getName());
        }
    }

    @Test
    public void theVaultAsksForThePasswordWhenTheUserComesBack() {
        ActivityController<NewGalleryLoaderActivity> vault = Robolectric.buildActivity(NewGalleryLoaderActivity.class,
                new Intent().putExtra("mediaType", "IMAGE")).setup();
        assertNull(Screens.opened(vault.get(), V2_Password_Page_New.class)); // opened from the menu
        vault.pause().stop().restart().start().resume(); // left for another app, then back
        assertNotNull(Screens.opened(vault.get(), V2_Password_Page_New.class));
    }

    /** A photo hidden earlier: its .mig file and its row with a 7x5 thumbnail. */
    private void hidden(String name, long date, String extra) throws Exception {
        String stem = name.substring(0, name.indexOf('.'));
        Files.write(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, stem + ".mig").toPath(), jpeg(8, 6));
        addRow("_display_name=" + name + ";_data=" + camera + "/" + name + ";datetaken=" + date
                + ";mime_type=image/jpeg" + extra, "normal");
    }

    @Test
    public void hiddenPhotosAreListedWithThumbnailsAndPreviewed() throws Exception {
        hidden("c.jpg", 5, "");
        new DataHandler(app).setScanValue(app, "NA");
        HideGalleryData vault = Robolectric.buildActivity(HideGalleryData.class,
                new Intent().putExtra("Mode_Type", true).putExtra("mediaType", "IMAGE")).setup().get();
        Dialog scanning = ShadowDialog.getLatestDialog();
        assertTrue(scanning.isShowing());

        // The storage scan ends as ScanDataService ends it.
        Utills.sendBroadCastToGalleryHider(app, "Scan_Complete");
        GridView grid = vault.findViewById(R.id.gridView1);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1 && !scanning.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the grid out
        ImageView thumb = grid.getChildAt(0).findViewById(com.fenririx.Engine.R.id.imageView1);
        Wait.until(() -> ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 7);

        grid.performItemClick(null, 0, 0);
        Intent[] view = new Intent[1];
        Wait.until(() -> (view[0] = shadowOf(vault).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("image/jpeg", view[0].getType());
        File copy = new File(view[0].getData().getPath());
        assertEquals(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "tempc.jpg"), copy);
        assertArrayEquals(jpeg(8, 6), Files.readAllBytes(copy.toPath()));
    }

    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.button_continue).performClick();
    }

    private static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void theAudioTabLoads() throws Exception {
        new DataHandler(app).setScanValue(app, "NA");
        HideGalleryData vault = Robolectric.buildActivity(HideGalleryData.class,
                new Intent().putExtra("Mode_Type", true).putExtra("mediaType", "IMAGE")).setup().get();
        Utills.sendBroadCastToGalleryHider(app, "Scan_Complete");
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        touch(vault.findViewById(R.id.audio_button));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Wait.until(() -> !loading.isShowing()); // the loader ends and closes it
    }

    @Test
    public void hiddenPhotosAreUnhiddenDecryptedMovedAndDeleted() throws Exception {
        for (int i = 0; i < 51; i++) {
            hidden(String.format("p%02d.jpg", i), i, i == 50 ? ";privatecamera=privatevalue" : "");
        }
        File plain = new File(camera, "plain");
        Files.write(plain.toPath(), jpeg(9, 9));
        new DesEncrypter().encryptFile(plain.getPath(), AppConstent.ENCRYPT_IMAGE_PATH + "e.jpg");
        addRow("_display_name=e.jpg;_data=" + camera + "/e.jpg;datetaken=7;mime_type=image/jpeg", "encryption");
        // As the main menu starts it.
        NewGalleryLoaderActivity host = Robolectric.buildActivity(NewGalleryLoaderActivity.class,
                new Intent().putExtra("mediaType", "IMAGE")).setup().get();
        HideGalleryDataNew photos = (HideGalleryDataNew) host.getSupportFragmentManager().getFragments().get(0);
        GridView grid = photos.getView().findViewById(R.id.gridView1);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 51);

        host.hide_unhide_text.performClick();
        assertEquals("Select some items first", ShadowToast.getTextOfLatestToast());
        assertEquals(51, rows("normal").size());

        // Select all, block "51 to 51": only the oldest photo is unhidden.
        photos.getView().findViewById(R.id.text_selectall).performClick();
        ListView blocks = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        assertEquals("51 to 51", ((TextView) blocks.getAdapter().getView(1, null, blocks)).getText().toString());
        blocks.performItemClick(null, 1, 1);
        TextView counter = photos.getView().findViewById(R.id.count_image);
        Wait.until(() -> counter.getText().toString().equals("1/51"));
        host.hide_unhide_text.performClick();
        ok();
        Wait.until(() -> dialogText().equals("1 photo unhidden"));
        assertArrayEquals(jpeg(8, 6), Files.readAllBytes(new File(camera, "p00.jpg").toPath()));
        assertEquals(50, rows("normal").size());

        ok();
        Wait.until(() -> grid.getAdapter().getCount() == 50);
        longClick(grid, indexOf(grid, "p50.jpg"));
        photos.getView().findViewById(R.id.hide_ecrypt_layout).performClick();
        Wait.until(() -> dialogText().equals("1 photo moved to encrypted"));
        assertFalse(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "p50.mig").exists());
        assertTrue(new File(AppConstent.ENCRYPT_IMAGE_PATH, "p50.jpg").exists());
        assertTrue(rows("encryption").get(0).Data.matches("_display_name=p50.jpg;.*;mime_type=image/jpeg;privatecamera=privatevalue;"));

        ok();
        Wait.until(() -> grid.getAdapter().getCount() == 49);
        longClick(grid, indexOf(grid, "p49.jpg"));
        host.delet_hide_data.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Wait.until(() -> dialogText().equals("1 photo deleted"));
        assertFalse(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "p49.mig").exists());
        assertFalse(new File(camera, "p49.jpg").exists());

        ok();
        Wait.until(() -> grid.getAdapter().getCount() == 48);
        touch(host.encryption_hidden);
        Wait.until(() -> grid.getAdapter().getCount() == 2);
        longClick(grid, indexOf(grid, "e.jpg"));
        host.hide_unhide_text.performClick();
        ok();
        Wait.until(() -> dialogText().equals("1 photo decrypted"));
        assertEquals(1, mediaRows());
        assertArrayEquals(jpeg(9, 9), Files.readAllBytes(new File(camera, "e.jpg").toPath()));
        assertFalse(new File(AppConstent.ENCRYPT_IMAGE_PATH, "e.jpg").exists());
        assertEquals(1, rows("encryption").size());
        assertEquals(48, rows("normal").size());
    }

    @Test
    public void switchingToVideosAndBackListsOnlyThatType() throws Exception {
        hidden("h.jpg", 3, "");
        NewGalleryLoaderActivity host = Robolectric.buildActivity(NewGalleryLoaderActivity.class,
                new Intent().putExtra("mediaType", "IMAGE")).setup().get();
        HideGalleryDataNew photos = (HideGalleryDataNew) host.getSupportFragmentManager().getFragments().get(0);
        GridView grid = photos.getView().findViewById(R.id.gridView1);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        touch(photos.getView().findViewById(R.id.video_button));
        Dialog loading = ShadowDialog.getLatestDialog();
        Wait.until(() -> !loading.isShowing());
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, photos.getView().findViewById(R.id.no_data_layout).getVisibility());

        touch(photos.getView().findViewById(R.id.image_button));
        Dialog reloading = ShadowDialog.getLatestDialog();
        Wait.until(() -> !reloading.isShowing());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("h.jpg", ((MediaData) grid.getAdapter().getItem(0)).getName());
    }

    @Test
    public void privateCameraHidesEachPhotoTaken() throws Exception {
        PrivateCameraOption option = Robolectric.buildActivity(PrivateCameraOption.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_camera).performClick();
        Intent next = shadowOf(option).getNextStartedActivity();
        assertEquals(PrivateCamera.class.getName(), next.getComponent().getClassName());
        assertTrue(option.isFinishing());

        PrivateCamera cam = Robolectric.buildActivity(PrivateCamera.class, next).setup().get();
        Intent capture = shadowOf(cam).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri taken = photo("IMG_1.jpg", 3000);
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(taken));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(cam).getNextStartedActivityForResult().intent.getAction());
        Wait.until(() -> "photo saved to gallery hider".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "IMG_1.mig").exists());
        assertEquals(0, mediaRows());
        assertTrue(rows("normal").get(0).Data.endsWith("/IMG_1.jpg;datetaken=3000;mime_type=image/jpeg;privatecamera=privatevalue"));

        shadowOf(cam).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(cam.isFinishing());
    }

    @Test
    public void sharedPhotoIsHiddenWithProgressNotification() throws Exception {
        Uri shared = photo("s.jpg", 4000);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared);
        ShareHiderActivity share = Robolectric.buildActivity(ShareHiderActivity.class, send).setup().get();
        assertTrue(share.isFinishing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ShareHiderService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildIntentService(ShareHiderService.class, service).create().get().onHandleIntent(service);
        assertTrue(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "s.mig").exists());
        assertFalse(new File(camera, "s.jpg").exists());
        assertEquals(0, mediaRows());
        assertEquals(1, rows("normal").size());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1000);
        assertEquals("Process Completed : 1/1", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(Utility.isHidingFromServices);
    }

    @Test
    public void aSharedPhotoTheMediaStoreKeepsIsStillHidden() throws Exception {
        Media.refuseDeletes = true;
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo("k.jpg", 4000));
        Robolectric.buildActivity(ShareHiderActivity.class, send).setup();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(ShareHiderService.class, service).create().get().onHandleIntent(service);
        assertTrue(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "k.mig").exists());
        assertEquals(1, rows("normal").size());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1000);
        assertEquals("Process Completed : 1/1", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
