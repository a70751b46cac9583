/*
 * Builds an Apache HttpClient SSL socket factory whose sockets come from its own TLS context, with
 * trust decided by a PubKeyManager built from the given certificate stream. The key store reaches
 * only the parent constructor, and both overridden createSocket methods go through the TLS
 * context.
 */
package com.android.volley.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SecuredSSLSocketFactory extends SSLSocketFactory {
	SSLContext sslContext;

	public SecuredSSLSocketFactory(KeyStore truststore,
								   InputStream cerFile) throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException,
			UnrecoverableKeyException {
		super(truststore);

		sslContext = SSLContext.getInstance("TLS");

		// Null key managers and a null random source make the context use its provider defaults,
		// so the single trust manager is the only part supplied here.
		sslContext.init(null,
				new TrustManager[] { new PubKeyManager(cerFile) }, null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
							   boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
