package com.syrimex.ws.client;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Client side of TLS client authentication: the calls that follow offer the key pair in
 * .ClientKeystore.kst when the server asks for a client certificate.
 */
public class ClientAuthentication {

    public static void init() throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException,
            UnrecoverableKeyException, KeyManagementException {
        // This one password both opens the keystore and recovers its private keys. If a key
        // password differs, keyManagerFactory.init throws UnrecoverableKeyException.
        char[] keyPass = "<KEYSTORE_PASSWORD>".toCharArray();
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        // A relative path, so the keystore is looked up in the process's working directory.
        try (InputStream keystoreStream = new FileInputStream(".ClientKeystore.kst")) {
            keystore.load(keystoreStream, keyPass);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keystore, keyPass);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore also serves as the trust store, so the server certificate must chain
        // to an entry in it.
        trustManagerFactory.init(keystore);

        // keep the protocol that the client chose (-s) for the default context
        SSLContext sc = SSLContext.getInstance(SSLContext.getDefault().getProtocol());
        sc.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
        SSLContext.setDefault(sc);
        // Connections opened before init keep the factory they were given.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

}
