package mig.app.galleryv2.Document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.gallerloder.AppConstent;
import testsupport.Wait;

/** Documents: pick by category and by storage folder, hide, count per category, list and unhide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DocumentVaultJobTest {

    private File root;

    /** Runs the main looper (clock included, for the tile animations) until cond holds. */
    private static void waitFor(Wait.Condition cond) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.holds()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.gridView1);
    }

    private static void clickRow(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.fileName)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Before
    public void setUp() throws Exception {
        root = new File(AppConstent.INTERNALSDCARDPATH);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        com.fenririx.Engine.AppConstants.context = RuntimeEnvironment.getApplication();
        Utility.createFolders();
        // A hidden-data database from before the document tables: only the photo and video tables.
        File db = new File(AppConstent.SYSTEM_FOLDER_PATH, "newsystemplusnew");
        db.delete();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String t : new String[]{"IMAGETable", "VideoTable"}) {
            old.execSQL("create table " + t + "(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null)");
        }
        old.close();
    }

    @Test
    public void hideByCategoryAndByFolderThenCountListAndUnhide() throws Exception {
        File txt = new File(root, "notes/a.txt");
        File pdf = new File(root, "My.Docs/b.pdf");
        File docx = new File(root, "My.Docs/z.docx"); // no folder of its own: a document
        txt.getParentFile().mkdirs();
        pdf.getParentFile().mkdirs();
        Files.write(txt.toPath(), "hello".getBytes());
        Files.write(pdf.toPath(), "%PDF".getBytes());
        Files.write(docx.toPath(), "PK".getBytes());

        // Categories tab: the documents tile opens the picker with a.txt.
        DocumentLoaderActivity loader = Robolectric.buildActivity(DocumentLoaderActivity.class).setup().get();
        waitFor(() -> loader.findViewById(R.id.documentLl) != null
                && loader.findViewById(R.id.documentLl).hasOnClickListeners());
        loader.findViewById(R.id.documentLl).performClick();
        Intent pick = shadowOf(loader).getNextStartedActivity();
        assertEquals("document", pick.getStringExtra("mediaType"));

        DocumentLoderActivity picker = Robolectric.buildActivity(DocumentLoderActivity.class, pick).setup().get();
        waitFor(() -> list(picker).getChildCount() > 0);
        picker.findViewById(R.id.hide_unhide_text).performClick();
        assertEquals(picker.getString(R.string.select_some_data), ShadowToast.getTextOfLatestToast());
        clickRow(list(picker), "a.txt");
        picker.findViewById(R.id.hide_unhide_text).performClick();
        waitFor(() -> new File(AppConstent.NORMAL_DOC_FILE_PATH, "a.mig").exists());
        assertFalse(txt.exists());

        // Storage tab: open folder My.Docs and hide z.docx and b.pdf plainly; the .docx goes to
        // the doc folder, b.pdf to the ebook folder.
        ((TabLayout) loader.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View storage = null;
        for (androidx.fragment.app.Fragment f : loader.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentLoderActivityFragment) storage = f.getView();
        }
        RecyclerView srv = storage.findViewById(R.id.gridView1);
        waitFor(() -> srv.getChildCount() > 0);
        clickRow(srv, "My.Docs");
        waitFor(() -> srv.getChildCount() == 2);
        clickRow(srv, "z.docx");
        clickRow(srv, "b.pdf");
        storage.findViewById(R.id.hide_unhide_text).performClick();
        waitFor(() -> new File(AppConstent.NORMAL_EBOOK_FILE_PATH, "b.mig").exists());
        assertFalse(pdf.exists());
        assertTrue(new File(AppConstent.NORMAL_DOC_FILE_PATH, "z.mig").exists());
        assertFalse(docx.exists());

        // Hidden categories count two documents and one ebook; the document tile lists z.docx.
        Intent hidden = new Intent(RuntimeEnvironment.getApplication(), NewGalleryLoaderActivity_Doc.class)
                .putExtra("type_call", "categories");
        NewGalleryLoaderActivity_Doc vault = Robolectric.buildActivity(NewGalleryLoaderActivity_Doc.class, hidden).setup().get();
        waitFor(() -> ((TextView) vault.findViewById(R.id.apkCount)).getText().length() > 0);
        assertEquals("2", ((TextView) vault.findViewById(R.id.documentCount)).getText().toString());
        assertEquals("1", ((TextView) vault.findViewById(R.id.eBookCount)).getText().toString());
        vault.findViewById(R.id.documentLl).performClick();
        Intent inner = shadowOf(vault).getNextStartedActivity();
        assertEquals("document", inner.getStringExtra("media_type"));

        NewGalleryLoaderActivity_Doc documents = Robolectric.buildActivity(NewGalleryLoaderActivity_Doc.class, inner).setup().get();
        waitFor(() -> list(documents) != null && list(documents).getChildCount() == 2);
        clickRow(list(documents), "z.docx");
        documents.findViewById(R.id.tab_layout_bottom_).findViewById(R.id.hide_unhide_text).performClick();
        waitFor(docx::exists);
        assertFalse(new File(AppConstent.NORMAL_DOC_FILE_PATH, "z.mig").exists());
        assertEquals("PK", new String(Files.readAllBytes(docx.toPath())));
    }
}
