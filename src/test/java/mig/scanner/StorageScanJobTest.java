package mig.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mig.Utility.Utility;
import mig.app.gallery.MainActivity;
import mig.app.galleryv2.DataHandler;
import mig.gallerloder.AppConstent;

/** The launcher starts the storage scan; its list is stored and its broadcast clears the scanning flag. */
@RunWith(RobolectricTestRunner.class)
public class StorageScanJobTest {

    @Test
    public void launcherScanListsHiddenFilesAndBroadcastClearsFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utility.createFolders();
        File mig = new File(AppConstent.INTERNALSDCARDPATH, "scan/scanned.mig");
        File enc = new File(AppConstent.IMAGE_PATH_NEW, "scanned.jpg");
        File plain = new File(AppConstent.INTERNALSDCARDPATH, "scan/plain.txt");
        mig.getParentFile().mkdirs();
        for (File f : new File[]{mig, enc, plain}) {
            Files.write(f.toPath(), new byte[]{1, 2, 3});
        }

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ScanDataService.class.getName(), start.getComponent().getClassName());

        Robolectric.buildIntentService(ScanDataService.class, start).handleIntent();
        ArrayList<String> scanned = StoreListForHiderData.dSerailizedArrayListScannedFile(app);
        assertTrue(scanned.contains(mig.getPath()));
        assertTrue(scanned.contains(enc.getPath()));
        assertFalse(scanned.contains(plain.getPath()));

        // The service's scan-complete broadcast reaches the manifest receiver, which clears the flag.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent done = sent.get(sent.size() - 1);
        assertEquals("Scan_Complete", done.getAction());
        assertEquals(app.getPackageName(), done.getPackage());
        DataHandler flags = new DataHandler(app);
        flags.setScanValue(app, "NA");
        app.sendBroadcast(done);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(flags.getScanValue(app));
    }
}
