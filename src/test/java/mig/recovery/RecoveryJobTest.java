package mig.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.gallerloder.DesEncrypter;
import mig.scanner.Utills;
import testsupport.Wait;

/** Recovery finds hidden photos and videos left on storage and recovers the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryJobTest {

    private static Set<String> names(ListView list) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.TextView_item_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static void touch(android.view.View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void listsPhotosAndVideosAndRecoversVideos() throws Exception {
        Utility.createFolders();
        Utills.initializeEncryptFolderPath();
        File dir = new File(AppConstent.INTERNALSDCARDPATH, "rec");
        dir.mkdirs();
        Files.write(new File(dir, "lost_photo.mig").toPath(), new byte[]{(byte) 255, (byte) 216, (byte) 255, 1});
        Files.write(new File(dir, "lost_video.mig").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        byte[] plain = "movie".getBytes();
        File src = new File(dir, "plain");
        Files.write(src.toPath(), plain);
        DesEncrypter des = new DesEncrypter();
        des.encryptFile(src.getPath(), AppConstent.ENCRYPT_IMAGE_PATH + "enc_photo.jpg");
        des.encryptFile(src.getPath(), AppConstent.ENCRYPT_VIDEO_PATH + "enc_video.mp4");
        src.delete();
        // A hidden photo named like the lost video, and an unrelated hidden video: each is its table's first row.
        DBHandler2 rows = new DBHandler2(RuntimeEnvironment.getApplication());
        rows.createImageRow("_display_name=lost_video.jpg;_data=" + AppConstent.NORMAL_IMAGE_FILE_PATH + "lost_video.mig", "normal", null);
        rows.createVideoRow("_display_name=party.mp4;_data=" + AppConstent.NORMAL_VIDEO_FILE_PATH + "party.mig", "normal", null);

        Recovery recovery = Robolectric.buildActivity(Recovery.class).setup().get();
        ListView list = recovery.findViewById(R.id.listView1);
        Wait.until(() -> list.getAdapter() != null && names(list).contains("lost_photo"));
        assertTrue(names(list).contains("enc_photo"));
        assertFalse(names(list).contains("enc_video"));

        android.view.View videos = recovery.findViewById(R.id.button_video);
        touch(videos, MotionEvent.ACTION_DOWN);
        touch(videos, MotionEvent.ACTION_UP);
        Wait.until(() -> names(list).contains("lost_video"));
        assertTrue(names(list).contains("enc_video"));
        assertFalse(names(list).contains("enc_photo"));

        recovery.findViewById(R.id.button_recover).performClick();
        File encrypted = new File(AppConstent.RECOVERY_ENCRYPT_PATH, "enc_video.mp4");
        Wait.until(() -> new File(AppConstent.RECOVERY_PATH, "lost_video.Mp4").exists() && encrypted.exists()
                && !new File(AppConstent.ENCRYPT_VIDEO_PATH, "enc_video.mp4").exists());
        assertFalse(new File(dir, "lost_video.mig").exists());
        assertArrayEquals(plain, Files.readAllBytes(encrypted.toPath()));
        assertTrue(new File(dir, "lost_photo.mig").exists());
        assertTrue(new DBHandler2(RuntimeEnvironment.getApplication()).fetchAllVideoRows().stream()
                .anyMatch(r -> r.Data.startsWith("_display_name=party.mp4;")));
    }
}
