package mig.gallerloder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesEncrypterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final DesEncrypter des = new DesEncrypter();

    private byte[] read(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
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
