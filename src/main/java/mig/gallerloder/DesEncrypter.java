package mig.gallerloder;

import android.app.ProgressDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts vault files with AES (CBC, PKCS5 padding) under the app's own key. An encrypted file
 * is its random 16-byte IV followed by the cipher text, so every decrypt form opens what any
 * encrypt form wrote. Files written by earlier releases do not open. Failures are reported by a
 * false result, never thrown; a destination path left half-written is deleted.
 */
public class DesEncrypter {

    private static final byte[] KEY = {-108, -26, 101, -67, -53, -95, 108, 98, 50, -75, -108, 29, 105, 80, 114, -62};
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int COPY = 0;
    private static final SecureRandom RANDOM = new SecureRandom();

    public boolean encryptFile(String src, String dst) {
        return run(Cipher.ENCRYPT_MODE, src, dst);
    }

    /** The dialog is left alone: callers count finished items on it. */
    public boolean encryptVideoFile(String src, String dst, ProgressDialog progress) {
        return run(Cipher.ENCRYPT_MODE, src, dst);
    }

    public boolean decryptFile(String src, String dst) {
        return run(Cipher.DECRYPT_MODE, src, dst);
    }

    /** Closes both streams. */
    public boolean decryptFile(InputStream in, OutputStream out) {
        return run(Cipher.DECRYPT_MODE, in, out);
    }

    /** Decrypts the file at src into out, and closes out. */
    public boolean unHide(String src, OutputStream out) {
        try {
            return run(Cipher.DECRYPT_MODE, new FileInputStream(src), out);
        } catch (IOException e) {
            close(out);
            return false;
        }
    }

    public boolean unHideVideo(String src, OutputStream out, ProgressDialog progress) {
        return unHide(src, out);
    }

    public boolean unHideVideo(String src, OutputStream out) {
        return unHide(src, out);
    }

    /** Plain copy: files hidden in normal mode are not encrypted. */
    public boolean copyFileToHiddenpath(String src, String dst) {
        return run(COPY, src, dst);
    }

    /** Encrypts the file at path in place, through dummyPath. */
    public boolean encripytPassword(String path, String dummyPath) {
        return inPlace(Cipher.ENCRYPT_MODE, path, dummyPath);
    }

    /** Decrypts the file at path in place, through dummyPath; a file that does not open stays as it is. */
    public boolean decryptPassword(String path, String dummyPath) {
        return inPlace(Cipher.DECRYPT_MODE, path, dummyPath);
    }

    private boolean inPlace(int mode, String path, String dummyPath) {
        boolean done = run(mode, path, dummyPath) && new File(dummyPath).renameTo(new File(path));
        new File(dummyPath).delete();
        return done;
    }

    private boolean run(int mode, String src, String dst) {
        FileInputStream in;
        try {
            in = new FileInputStream(src);
        } catch (IOException e) {
            return false;
        }
        File target = new File(dst);
        try {
            File parent = target.getParentFile();
            if (parent != null)
                parent.mkdirs();
            if (run(mode, in, new FileOutputStream(target)))
                return true;
        } catch (IOException e) {
            close(in);
        }
        target.delete();
        return false;
    }

    /** Streams in through the cipher (or unchanged for COPY) into out, and closes both. */
    private boolean run(int mode, InputStream in, OutputStream out) {
        try {
            Cipher cipher = null;
            if (mode != COPY) {
                byte[] iv = new byte[16];
                if (mode == Cipher.ENCRYPT_MODE) {
                    RANDOM.nextBytes(iv);
                    out.write(iv);
                } else {
                    new DataInputStream(in).readFully(iv);
                }
                cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            }
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (cipher == null) {
                    out.write(buffer, 0, n);
                } else {
                    byte[] part = cipher.update(buffer, 0, n);
                    if (part != null)
                        out.write(part);
                }
            }
            if (cipher != null)
                out.write(cipher.doFinal());
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable stream) {
        try {
            if (stream != null)
                stream.close();
        } catch (IOException e) {
        }
    }
}
