package mig.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.dropbox.core.android.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.myprogress.Row;
import mig.scanner.StoreListForHiderData;
import stubserver.DropboxServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class CloudBackupJobTest {
    private static final String TOKEN = "token-of-the-test-user";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private DropboxServer server;
    private Path remote;
    private Application app;

    @Before
    public void setUp() throws Exception {
        remote = tmp.newFolder("dropbox").toPath();
        server = new DropboxServer(0, remote, TOKEN).start();
        System.setProperty("dropbox.base", "http://127.0.0.1:" + server.port());
        app = RuntimeEnvironment.getApplication();
        AuthActivity.result = null;
        ApplockCloudActivity.GET_LIST_STATUS = false;
        File vault = new File(AppConstent.SYSTEM_FOLDER_PATH);
        if (vault.exists()) {
            Files.walk(vault.toPath()).sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        }
        Utility.createFolders(); // as the app's start does
        ShadowBitmapFactory.setAllowInvalidImageData(false); // no bitmap from a missing file, as on a device
    }

    @After
    public void tearDown() throws Exception {
        loadersIdle();
        server.stop();
        System.clearProperty("dropbox.base");
    }

    private static byte[] jpeg(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpeg", out);
        return out.toByteArray();
    }

    /** The cloud screen of a user who signed in before (the token is kept). */
    private ApplockCloudActivity signedIn() {
        app.getSharedPreferences("dropbox", 0).edit().putString("access_token", TOKEN).commit();
        return Robolectric.buildActivity(ApplockCloudActivity.class).setup().get();
    }

    /** Waits until the thumbnail loaders have nothing left to do (they rename remote files while they work). */
    private static void loadersIdle() throws Exception {
        Wait.until(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof CloudThumbnailLoader.PhotosLoader)
                .allMatch(t -> t.getState() == Thread.State.WAITING));
    }

    /** Checks the first cell, taps the action button and waits for the outcome's toast. */
    private static void checkFirstAndAct(ApplockCloudActivity cloud, String outcome) throws Exception {
        GridView grid = cloud.findViewById(R.id.cloud_grid);
        // the list is (re)read: its progress dialog is gone
        Wait.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> grid.getChildCount() == 1);
        loadersIdle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        int toasts = ShadowToast.shownToastCount();
        cloud.findViewById(R.id.cloud_action).performClick();
        Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(outcome, ShadowToast.getTextOfLatestToast());
    }

    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static int height(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight();
    }

    private List<Row> dropboxRows() {
        AppConstent.ROW_ID_DROPBOX_ROWS = 0;
        return new DBHandler2(app).fetchAllRowsDrobBox_("IMAGE");
    }

    @Test
    public void signInThenTheListShowsTheRemotePhotosWithThumbnails() throws Exception {
        Files.createDirectories(remote.resolve("IMAGE"));
        Files.write(remote.resolve("IMAGE/beach.mig"), jpeg(200, 200));
        Files.write(remote.resolve("IMAGE/snow.mig"), jpeg(300, 150));
        ActivityController<ApplockCloudActivity> screen = Robolectric.buildActivity(ApplockCloudActivity.class).setup();
        ApplockCloudActivity cloud = screen.get();

        cloud.findViewById(R.id.cloud_login).performClick();
        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class,
                shadowOf(cloud).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle(); // it opens the browser
        // The browser: the user allows access and Dropbox sends the browser back to the app.
        Uri page = shadowOf(auth.get()).getNextStartedActivity().getData();
        auth.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("db-" + cloud.getString(R.string.dropbox_app_key)
                + "://1/connect?oauth_token=oauth2:&oauth_token_secret=" + TOKEN + "&uid=7&state="
                + page.getQueryParameter("state"))));
        assertTrue(auth.get().isFinishing());
        screen.pause().resume();
        assertEquals(TOKEN, cloud.getSharedPreferences("dropbox", 0).getString("access_token", null));

        cloud.findViewById(R.id.cloud_download_tab).performClick();
        GridView grid = cloud.findViewById(R.id.cloud_grid);
        Wait.until(() -> grid.getChildCount() == 2);
        ImageView first = grid.getChildAt(0).findViewById(R.id.imageView1);
        ImageView second = grid.getChildAt(1).findViewById(R.id.imageView1);
        // Thumbnails the server made: 200x200 and 300x150 fitted into 64x64.
        Wait.until(() -> width(first) == 64 && height(second) == 32);
        loadersIdle();
        String[] names = remote.resolve("IMAGE").toFile().list();
        Arrays.sort(names);
        assertEquals(Arrays.asList("beach.mig", "snow.mig"), Arrays.asList(names));
    }

    @Test
    public void aRemoteFileThatIsNoImageKeepsItsName() throws Exception {
        byte[] noise = new byte[256];
        new Random(3).nextBytes(noise);
        Files.createDirectories(remote.resolve("IMAGE"));
        Files.write(remote.resolve("IMAGE/locked.mig"), noise);
        ApplockCloudActivity cloud = signedIn();
        cloud.findViewById(R.id.cloud_download_tab).performClick();

        GridView grid = cloud.findViewById(R.id.cloud_grid);
        Wait.until(() -> grid.getChildCount() == 1);
        // the server refuses the thumbnail: the bytes are no image
        Wait.until(() -> server.calls().stream().anyMatch(c -> c.startsWith("files/get_thumbnail")));
        loadersIdle();
        assertEquals(Arrays.asList("locked.mig"), Arrays.asList(remote.resolve("IMAGE").toFile().list()));
    }

    @Test
    public void uploadSendsTheCheckedHiddenPhotoOnce() throws Exception {
        byte[] photo = jpeg(120, 90);
        File hidden = new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "cat.mig");
        Files.write(hidden.toPath(), photo);
        // the scanned list as the storage scan leaves it
        StoreListForHiderData.SerailizedArrayListScannedFile(new ArrayList<>(Arrays.asList(hidden.getPath())), app);
        ApplockCloudActivity cloud = signedIn();

        checkFirstAndAct(cloud, ApplockCloudActivity.UPLOAD_STATUS);
        checkFirstAndAct(cloud, ApplockCloudActivity.UPLOAD_STATUS); // already there: skipped

        assertArrayEquals(photo, Files.readAllBytes(remote.resolve("IMAGE/cat.mig")));
        assertEquals(1, server.calls().stream().filter(c -> c.startsWith("files/upload")).count());
        List<Row> rows = dropboxRows();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).Data.startsWith("_display_name=cat.mig;_data=" + hidden.getPath() + ";"));
    }

    @Test
    public void downloadWritesTheCheckedRemotePhotoIntoTheVaultOnce() throws Exception {
        byte[] photo = jpeg(80, 80);
        Files.createDirectories(remote.resolve("IMAGE"));
        Files.write(remote.resolve("IMAGE/dog.mig"), photo);
        ApplockCloudActivity cloud = signedIn();
        cloud.findViewById(R.id.cloud_download_tab).performClick();

        checkFirstAndAct(cloud, ApplockCloudActivity.DOWNLOAD_STATUS);
        checkFirstAndAct(cloud, ApplockCloudActivity.DOWNLOAD_STATUS); // already in the vault: skipped

        assertArrayEquals(photo, Files.readAllBytes(new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "dog.mig").toPath()));
        assertEquals(1, server.calls().stream().filter(c -> c.startsWith("files/download")).count());
        List<Row> rows = new DBHandler2(app).fetchAllImageRowsAll("normal");
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).Data.startsWith("_display_name=dog.jpg;"));
    }

    @Test
    public void aFailedDownloadKeepsTheRow() throws Exception {
        File hidden = new File(AppConstent.NORMAL_IMAGE_FILE_PATH, "cat.mig");
        Files.write(hidden.toPath(), jpeg(120, 90));
        StoreListForHiderData.SerailizedArrayListScannedFile(new ArrayList<>(Arrays.asList(hidden.getPath())), app);
        ApplockCloudActivity cloud = signedIn();
        checkFirstAndAct(cloud, ApplockCloudActivity.UPLOAD_STATUS);
        Files.delete(hidden.toPath()); // gone from this phone's vault, so the download tab fetches it
        cloud.findViewById(R.id.cloud_download_tab).performClick();
        GridView grid = cloud.findViewById(R.id.cloud_grid);
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> grid.getChildCount() == 1);
        loadersIdle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        server.stop(); // the connection is lost after the list was read
        cloud.findViewById(R.id.cloud_action).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Wait.until(() -> !progress.isShowing());

        assertEquals(1, dropboxRows().size());
    }
}
