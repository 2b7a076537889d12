/*
 * Implements an X509 trust manager that logs each client or server certificate check, then passes
 * the chain to the platform's default X509 trust manager, which either accepts it or throws
 * CertificateException. The default manager is looked up again on every check, and any lookup
 * failure is rethrown as a CertificateException, so callers only ever see that one exception type.
 */
package ru.briretix.kakhovka.utils;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AllowAllTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Log.d("SSL", "checkClientTrusted");
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Log.d("SSL", "checkServerTrusted");
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers; the checks above still go through the platform manager.
        return new X509Certificate[0];
    }

    // Validation is delegated to the system's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust anchors.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory yields; finishing the loop means
            // there is none.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}
