/*
 * Reads this app's own signing certificates from the package manager, parses the first one as
 * X.509, hashes its encoded public key with SHA-1 and logs the result as lowercase hex under the
 * tag "Example". Each step hands its result to the next one. Each caught exception is printed with
 * a numbered marker and passed to Utility.printDevMode.
 */
package mig.app.galleryv2;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import mig.Utility.Utility;

// Logs the SHA1 hash of the app's signing certificate public key
public class SH1 extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String PACKAGE = getPackageName();

        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(PACKAGE, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("ex 1");
            Utility.printDevMode(e);
        }

        Signature[] signatures = info.signatures;

        // Only the first signature is used; any further signers are ignored.
        byte[] cert = signatures[0].toByteArray();

        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            Utility.printDevMode(e);
            System.out.println("ex 2");
        }

        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            Utility.printDevMode(e);
            System.out.println("ex 3");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The hash covers only the public key's encoded bytes, not the whole certificate, so
            // the result stays the same across certificates that share a key.
            byte[] publicKey = md.digest(c.getPublicKey().getEncoded());
            StringBuffer hexString1 = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 gives "ff" rather than
                // "ffffffff".
                String appendString = Integer.toHexString(0xFF & publicKey[i]);
                // Values below 16 get a leading zero, so 0x0a becomes "0a" and each byte adds
                // exactly two characters.
                if (appendString.length() == 1) hexString1.append("0");
                hexString1.append(appendString);
            }
            Log.d("Example","Cer: " + hexString1.toString());
        } catch (NoSuchAlgorithmException e1) {
            Utility.printDevMode(e1);
            System.out.println("ex 4");
        }
    }
}
