package com.android.volley.ssl;

import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its certificate is valid now and carries the public key of the
 * certificate given to the constructor (public-key pinning).
 */
public class PubKeyManager implements X509TrustManager {
    private final PublicKey pinnedKey;

    public PubKeyManager(InputStream cerFile) {
        try {
            pinnedKey = CertificateFactory.getInstance("X.509").generateCertificate(cerFile).getPublicKey();
        } catch (CertificateException e) {
            throw new IllegalArgumentException("cannot read the pinned certificate", e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        chain[0].checkValidity();
        if (!Arrays.equals(pinnedKey.getEncoded(), chain[0].getPublicKey().getEncoded())) {
            throw new CertificateException("server public key does not match the pinned key");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
