package mig.gallerloder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesEncrypterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final DesEncrypter des = new DesEncrypter();

    /** An output stream that remembers being closed. */
    private static class Sink extends ByteArrayOutputStream {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    private byte[] read(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
    }

    @Test
    public void everyEncryptRoundTripsThroughEveryDecrypt() throws Exception {
        byte[] plain = new byte[70001];
        new Random(3).nextBytes(plain);
        File src = tmp.newFile("a.jpg");
        Files.write(src.toPath(), plain);
        String image = tmp.getRoot() + "/enc/a.jpg";
        String video = tmp.getRoot() + "/enc/a.mp4";

        assertTrue(des.encryptFile(src.getPath(), image));
        assertTrue(des.encryptVideoFile(src.getPath(), video, (ProgressDialog) null));
        assertFalse(Arrays.equals(plain, read(new File(image))));

        for (String enc : new String[]{image, video}) {
            File out = new File(tmp.getRoot(), "out");
            assertTrue(des.decryptFile(enc, out.getPath()));
            assertArrayEquals(plain, read(out));

            File out2 = new File(tmp.getRoot(), "out2");
            assertTrue(des.decryptFile(new FileInputStream(enc), new FileOutputStream(out2)));
            assertArrayEquals(plain, read(out2));

            Sink sink = new Sink();
            assertTrue(des.unHide(enc, sink));
            assertTrue(sink.closed);
            assertArrayEquals(plain, sink.toByteArray());

            sink = new Sink();
            assertTrue(des.unHideVideo(enc, sink, null));
            assertArrayEquals(plain, sink.toByteArray());

            sink = new Sink();
            assertTrue(des.unHideVideo(enc, sink));
            assertArrayEquals(plain, sink.toByteArray());
        }
    }

    @Test
    public void passwordFileIsEncryptedAndDecryptedInPlace() throws Exception {
        File f = tmp.newFile("pass");
        String dummy = tmp.getRoot() + "/DUMMY";
        Files.write(f.toPath(), "1234".getBytes());

        des.encripytPassword(f.getPath(), dummy);
        assertFalse(Arrays.equals("1234".getBytes(), read(f)));
        des.decryptPassword(f.getPath(), dummy);
        assertArrayEquals("1234".getBytes(), read(f));
        assertFalse(new File(dummy).exists());
    }
}
